/*
 * Loads and saves the whole set of registered boards; either call may fail with IOException.
 */
package games.dmg.spigotquestboard;

import java.io.*;

interface BoardRepository {
    BoardState load() throws IOException;

    void save(BoardState state) throws IOException;
}
