/*
 * Stores the registered boards under a boards key in one YAML file, read and written whole through
 * YamlFiles.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/** Keeps each board as [world, x, y, z]. */
record YamlBoardRepository(Path file) implements BoardRepository {
    @Override
    public BoardState load() throws IOException {
        // A missing boards key loads as no boards. A malformed entry throws inside the reader,
        // which YamlFiles.read turns into an IOException. Duplicate entries collapse into one in
        // the set.
        return YamlFiles.read(file, data -> new BoardState(((List<?>) data.getOrDefault("boards", List.of())).stream()
                .map(entry -> (List<?>) entry).map(board -> new RegisteredBoard(new BoardId(UUID.fromString((String) board.get(0)),
                        (Integer) board.get(1), (Integer) board.get(2), (Integer) board.get(3)))).collect(Collectors.toSet())));
    }

    @Override
    public void save(BoardState state) throws IOException {
        YamlFiles.write(file, Map.of("boards", state.boards().stream().map(RegisteredBoard::id)
                .map(id -> List.of(id.worldId().toString(), id.x(), id.y(), id.z())).toList()));
    }
}
