/*
 * Hands a player every item owed to them in QuestService claims, turning each escrow item into a
 * stack.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

record QuestClaimController(QuestService quests, BukkitQuestClaimInventory inventory) implements QuestClaimGateway {
    @Override
    public void collect(Player player) throws IOException {
        List<ItemStack> stacks = quests.claims(player.getUniqueId()).stream().map(EscrowItem::toItemStack).toList();
        if (stacks.isEmpty()) {
            player.sendMessage("You have nothing to claim.");
            return;
        }
        // Claims are cleared and saved before anything is given, so a failed save hands out
        // nothing and keeps the claims.
        quests.clearClaims(player.getUniqueId());
        inventory.give(player, stacks);
        player.sendMessage("You collected " + stacks.size() + " claimed stack(s).");
    }
}
