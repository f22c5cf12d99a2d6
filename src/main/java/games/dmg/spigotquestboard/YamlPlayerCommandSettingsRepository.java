/*
 * Stores the player-command switch under player-commands in its own file; a missing file or key
 * means the commands are enabled.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.nio.file.*;
import java.util.*;

record YamlPlayerCommandSettingsRepository(Path file) {
    boolean load() throws IOException {
        return YamlFiles.read(file, data -> (Boolean) data.getOrDefault("player-commands", true));
    }

    void save(boolean enabled) throws IOException {
        YamlFiles.write(file, Map.of("player-commands", enabled));
    }
}
