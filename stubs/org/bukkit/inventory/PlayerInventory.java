// Stand-in for Paper's API.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

/** 36 slots of stacks of at most 64; slot 0 is the main hand. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItemInMainHand() { return Objects.requireNonNullElse(slots[0], new ItemStack(Material.AIR, 0)); }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public ItemStack[] getContents() { return slots; }
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) { return move(items, 1); }
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) { return move(items, -1); }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return Arrays.stream(slots).filter(item::isSimilar).mapToInt(ItemStack::getAmount).sum() >= amount;
    }

    /**
     * Slots are walked once in order, using whichever similar or empty slot comes first; Bukkit
     * tops up similar stacks before empty ones and uses each material's own stack limit rather
     * than 64.
     */
    private HashMap<Integer, ItemStack> move(ItemStack[] items, int direction) {
        HashMap<Integer, ItemStack> leftovers = new HashMap<>();
        for (int index = 0; index < items.length; index++) {
            int remaining = items[index].getAmount();
            for (int slot = 0; slot < 36 && remaining > 0; slot++) {
                int held = slots[slot] == null ? 0 : slots[slot].getAmount();
                if (items[index].isSimilar(slots[slot]) || held == 0 && direction > 0) {
                    int moved = Math.min(direction > 0 ? 64 - held : held, remaining);
                    remaining -= moved;
                    held += direction * moved;
                    slots[slot] = held == 0 ? null : items[index].asQuantity(held);
                }
            }
            if (remaining > 0) {
                leftovers.put(index, items[index].asQuantity(remaining));
            }
        }
        return leftovers;
    }
}
