/*
 * Completes a quest on behalf of the delivering player at the given instant.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import org.bukkit.entity.*;

interface QuestCompletionGateway {
    void complete(Player player, String questId, Instant now) throws IOException;
}
