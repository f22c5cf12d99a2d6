/*
 * Grows registered boards into the touching blocks of the same material. upgrade flood-fills from
 * each board in a world got from the WorldFactory and drops positions that are already registered.
 * It then registers every new position in a single registerAll call.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.util.*;
import org.bukkit.*;

/** Registers the touching blocks (at most 64) of each board's material; counts the boards that grew. */
record PhysicalBoardUpgrader(BoardRegistry boards, WorldFactory worlds) {
    private static final int[][] FACES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    int upgrade() throws IOException {
        Set<BoardId> registered = boards.registeredBoards().keySet();
        Set<BoardId> additions = new HashSet<>();
        int upgraded = 0;
        for (BoardId board : registered) {
            BukkitPhysicalBoardWorld world = worlds.create(board.worldId());
            Set<BoardId> group = new HashSet<>();
            if (world != null) {
                collect(world, world.materialAt(board), board, group);
            }
            group.removeAll(registered);
            // False when the group adds nothing new: in a plank row A B C with A and B registered,
            // both boards find {C}, so only A counts.
            upgraded += additions.addAll(group) ? 1 : 0;
        }
        boards.registerAll(additions.stream().map(RegisteredBoard::new).toList());
        return upgraded;
    }

    private static void collect(BukkitPhysicalBoardWorld world, Material material, BoardId block, Set<BoardId> group) {
        // The cap counts the start block and registered blocks as well, because they are removed
        // only afterwards.
        if (!material.isAir() && group.size() < 64 && world.materialAt(block) == material && group.add(block)) {
            for (int[] face : FACES) {
                collect(world, material, new BoardId(block.worldId(), block.x() + face[0], block.y() + face[1], block.z() + face[2]), group);
            }
        }
    }

    /** Answers null when the world is not loaded. */
    interface WorldFactory {
        BukkitPhysicalBoardWorld create(UUID worldId);
    }
}
