// Stand-in for Paper's API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.inventory.*;

public class World {
    public final Map<Block, Material> blocks = new HashMap<>();

    public UUID getUID() { return new UUID(0, 1); }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    /**
     * Only prints; no item entity is spawned.
     */
    public void dropItemNaturally(Location location, ItemStack item) { System.out.println(item + " dropped"); }
}
