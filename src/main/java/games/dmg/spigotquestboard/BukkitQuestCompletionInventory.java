/*
 * Takes a quest's requested blocks only when the player holds the full amount, and answers whether
 * it did; the inherited give hands back refunds and rewards.
 */
package games.dmg.spigotquestboard;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

final class BukkitQuestCompletionInventory extends BukkitQuestClaimInventory {
    boolean remove(Player player, ItemStack blocks) {
        boolean enough = player.getInventory().containsAtLeast(blocks, blocks.getAmount());
        if (enough) {
            player.getInventory().removeItem(blocks);
        }
        return enough;
    }
}
