// Stand-in for Paper's API.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    AIR, CAVE_AIR, VOID_AIR, WATER, STONE, DIRT, OAK_PLANKS, OAK_LOG, COBBLESTONE, DIAMOND, EMERALD, BREAD;

    /**
     * Exact names only, ignoring case; Bukkit's matchMaterial also accepts a minecraft: prefix.
     */
    public boolean isAir() { return name().endsWith("AIR"); }
    public boolean isBlock() { return compareTo(COBBLESTONE) <= 0; }
    public boolean isItem() { return !isAir() && this != WATER; }
    public boolean isLegacy() { return false; }

    public static Material matchMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equalsIgnoreCase(name)).findAny().orElse(null);
    }
}
