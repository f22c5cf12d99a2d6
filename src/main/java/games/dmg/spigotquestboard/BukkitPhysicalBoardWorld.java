/*
 * Reads the material at a board's coordinates in the wrapped world; the BoardId's world UUID is
 * not consulted.
 */
package games.dmg.spigotquestboard;

import org.bukkit.*;

record BukkitPhysicalBoardWorld(World world) {
    Material materialAt(BoardId block) {
        return world.getBlockAt(block.x(), block.y(), block.z()).getType();
    }
}
