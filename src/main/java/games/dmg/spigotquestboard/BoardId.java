/*
 * Identifies a block by its world's UUID and its coordinates; of copies both from a Bukkit block.
 */
package games.dmg.spigotquestboard;

import java.util.*;
import org.bukkit.block.*;

record BoardId(UUID worldId, int x, int y, int z) {
    static BoardId of(Block block) {
        return new BoardId(block.getWorld().getUID(), block.getX(), block.getY(), block.getZ());
    }
}
