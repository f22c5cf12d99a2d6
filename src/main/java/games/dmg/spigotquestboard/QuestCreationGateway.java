/*
 * Creates quests from player requests and suggests block names for a typed prefix.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.*;
import org.bukkit.entity.*;

interface QuestCreationGateway {
    Quest create(Player player, String material, int quantity, Instant now) throws IOException;

    List<String> suggestBlockMaterials(String prefix);
}
