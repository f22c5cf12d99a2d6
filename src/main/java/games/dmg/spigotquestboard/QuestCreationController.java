/*
 * Creates a quest from a player's request and escrows their main-hand stack as the reward. The
 * material and the quantity are checked before the hand is touched. The hand is emptied before
 * saving and restored if the save fails.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

record QuestCreationController(
        QuestService quests, BukkitBlockMaterialCatalog materials, BukkitHeldRewardInventory inventory)
        implements QuestCreationGateway {
    @Override
    public Quest create(Player player, String material, int quantity, Instant now) throws IOException {
        // Upper-casing matches Material names, so oak_planks becomes OAK_PLANKS, which is also the
        // form stored in the quest.
        String requested = material.toUpperCase(Locale.ROOT);
        if (!materials.blockMaterials().contains(requested)) {
            throw new IllegalArgumentException("Unknown block: " + material + ".");
        }
        if (quantity <= 0) {
            throw new IllegalArgumentException("Quest quantity must be a positive whole number.");
        }
        ItemStack held = inventory.held(player);
        EscrowItem reward = EscrowItem.fromItemStack(held);
        inventory.setHeld(player, null);
        try {
            return quests.create(player.getUniqueId(), player.getName(), requested, quantity, List.of(reward), now);
        } catch (IOException exception) {
            inventory.setHeld(player, held);
            throw exception;
        }
    }

    @Override
    public List<String> suggestBlockMaterials(String prefix) {
        // Suggestions are lower-cased; create upper-cases the chosen name again.
        return QuestCommand.startsWith(
                materials.blockMaterials().stream().map(name -> name.toLowerCase(Locale.ROOT)).toList(), prefix);
    }
}
