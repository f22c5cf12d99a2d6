/*
 * Gives stacks to a player; Inventory.addItem returns the stacks that did not fit, and each of
 * those is dropped at the player's location.
 */
package games.dmg.spigotquestboard;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

class BukkitQuestClaimInventory {
    void give(Player player, List<ItemStack> stacks) {
        player.getInventory().addItem(stacks.toArray(ItemStack[]::new)).values().forEach(
                leftover -> player.getWorld().dropItemNaturally(player.getLocation(), leftover));
    }
}
