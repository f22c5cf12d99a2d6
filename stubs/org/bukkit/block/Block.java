// Stand-in for Paper's API.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World getWorld, int getX, int getY, int getZ) {
    public Material getType() { return getWorld.blocks.getOrDefault(this, Material.AIR); }
    /**
     * No physics update, unlike Bukkit.
     */
    public void setType(Material type) { getWorld.blocks.put(this, type); }
}
