/*
 * Cancels the given quest on a player's behalf at the given instant.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import org.bukkit.entity.*;

interface QuestCancellationGateway {
    void cancel(Player player, String questId, Instant now) throws IOException;
}
