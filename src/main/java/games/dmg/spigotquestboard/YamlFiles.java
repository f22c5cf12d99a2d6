/*
 * Reads and writes one YAML map per file for the repositories. Writing moves a finished .tmp
 * sibling over the target, so a failed write leaves the old file in place.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import org.yaml.snakeyaml.*;

/** A missing file reads as an empty map; a file of another shape is an IOException. */
interface YamlFiles {
    static <T> T read(Path file, Function<Map<String, Object>, T> reader) throws IOException {
        try {
            // SnakeYAML loads an empty file as null, which is then read the same way as a missing
            // file.
            Object data = Files.exists(file) ? new Yaml().load(Files.readString(file)) : null;
            return reader.apply(data == null ? Map.of() : (Map<String, Object>) data);
        } catch (RuntimeException exception) {
            throw new IOException("Could not read " + file, exception);
        }
    }

    static void write(Path file, Map<String, ?> data) throws IOException {
        Path temporary = Files.createDirectories(file.getParent()).resolve(file.getFileName() + ".tmp");
        Files.writeString(temporary, new Yaml().dump(data));
        Files.move(temporary, file, StandardCopyOption.ATOMIC_MOVE);
    }
}
