/*
 * Completes a quest for the delivering player: it takes the requested blocks, closes the quest,
 * hands over the reward and notifies the issuer. If the save fails, the blocks are given back,
 * which leaves the inventory and the quest as they were.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

record QuestCompletionController(
        QuestService quests, BukkitQuestCompletionInventory inventory, BukkitIssuerNotifier notifier)
        implements QuestCompletionGateway {
    @Override
    public void complete(Player player, String questId, Instant now) throws IOException {
        Quest quest = quests.active(questId, now);
        List<ItemStack> reward = quest.reward().stream().map(EscrowItem::toItemStack).toList();
        ItemStack delivered = new ItemStack(Material.matchMaterial(quest.requestedMaterial()), quest.requestedAmount());
        // Nothing is taken when the player holds fewer than requestedAmount.
        if (!inventory.remove(player, delivered)) {
            throw new IllegalStateException("You need " + quest.requestedAmount() + " × "
                    + quest.requestedMaterial() + " to complete quest " + questId + ".");
        }
        try {
            quests.complete(questId, now);
        } catch (IOException exception) {
            inventory.give(player, List.of(delivered));
            throw exception;
        }
        inventory.give(player, reward);
        player.sendMessage("Quest " + questId + " completed.");
        // quest still shows ACTIVE because it was read before closing; the notifier uses only its
        // id and issuer.
        notifier.completed(quest);
    }
}
