/*
 * Reads and replaces the stack in a player's main hand, which is the stack quest creation escrows
 * as the reward.
 */
package games.dmg.spigotquestboard;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

final class BukkitHeldRewardInventory {
    ItemStack held(Player player) {
        return player.getInventory().getItemInMainHand();
    }

    void setHeld(Player player, ItemStack stack) {
        player.getInventory().setItemInMainHand(stack);
    }
}
