// Stand-in for Paper's API.
package org.bukkit.inventory;

import java.nio.charset.*;
import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.meta.*;

public record ItemStack(Material getType, int getAmount, Component name) {
    public ItemStack(Material type, int amount) { this(type, amount, null); }
    public boolean hasItemMeta() { return name != null; }
    public ItemMeta getItemMeta() { return new ItemMeta(name); }
    public ItemStack asQuantity(int amount) { return new ItemStack(getType, amount, name); }
    public boolean isSimilar(ItemStack other) { return other != null && getType == other.getType && Objects.equals(name, other.name); }
    /**
     * Returns this rather than a copy as Bukkit does.
     */
    @Override public ItemStack clone() { return this; }

    /**
     * Only type, amount and the plain-text name are kept, so name styling is lost on
     * deserializing.
     */
    public byte[] serializeAsBytes() {
        return (getType + "\n" + getAmount + "\n" + (name == null ? "" : Player.plain(name))).getBytes(StandardCharsets.UTF_8);
    }

    public static ItemStack deserializeBytes(byte[] bytes) {
        String[] lines = new String(bytes, StandardCharsets.UTF_8).split("\n", -1);
        return new ItemStack(Material.valueOf(lines[0]), Integer.parseInt(lines[1]), lines[2].isEmpty() ? null : Component.text(lines[2]));
    }

    @Override
    public String toString() {
        return getAmount + " " + getType + (name == null ? "" : " \"" + Player.plain(name) + "\"");
    }
}
