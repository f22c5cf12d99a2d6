/*
 * Cancels a quest for the clicking player through QuestService, which refuses anyone but the
 * issuer, then tells the player the reward is waiting as a claim.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import org.bukkit.entity.*;

record QuestCancellationController(QuestService quests) implements QuestCancellationGateway {
    @Override
    public void cancel(Player player, String questId, Instant now) throws IOException {
        quests.cancel(questId, player.getUniqueId(), now);
        player.sendMessage("Quest " + questId + " cancelled. Collect its reward with /quests claim.");
    }
}
