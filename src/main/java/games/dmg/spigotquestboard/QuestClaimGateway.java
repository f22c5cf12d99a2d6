/*
 * Delivers a player's pending quest claims to them.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import org.bukkit.entity.*;

interface QuestClaimGateway {
    void collect(Player player) throws IOException;
}
