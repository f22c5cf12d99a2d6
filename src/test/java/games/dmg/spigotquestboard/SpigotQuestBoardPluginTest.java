/*
 * Replays each scripted session from src/test/resources against a fresh temporary folder and
 * checks that its expected lines appear on stdout in order.
 */
package games.dmg.spigotquestboard;

import static org.junit.jupiter.api.Assertions.*;
import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.jupiter.api.io.*;
import org.junit.jupiter.params.*;
import org.junit.jupiter.params.provider.*;

class SpigotQuestBoardPluginTest {
    @TempDir
    Path folder;

    /** Types "> " lines; "!break F" makes saving F fail or work; "!expire F" ends quests; others start printed lines. */
    @ParameterizedTest
    @ValueSource(strings = {"boards", "quests"})
    void replays(String session) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        StandInConsole console = new StandInConsole(new Server(folder.toFile()));
        int next = 0;
        for (String line : Files.readAllLines(Path.of("src/test/resources", session + ".txt"))) {
            Path file = folder.resolve("SpigotQuestBoard").resolve(line.substring(line.indexOf(' ') + 1));
            if (line.startsWith("> ")) {
                console.run(new BufferedReader(new StringReader(line.substring(2))));
            } else if (line.startsWith("!break") && !Files.deleteIfExists(Path.of(file + ".tmp"))) {
                Files.createDirectories(Path.of(file + ".tmp"));
            } else if (line.startsWith("!expire")) {
                // Every single-quoted value that starts with a year from 2000 to 2999 and a dash
                // becomes 2000-01-01T00:00:00Z, so those quests count as past their expiry.
                Files.writeString(file, Files.readString(file).replaceAll("'2\\d{3}-.*?'", "'2000-01-01T00:00:00Z'"));
            } else if (!line.startsWith("!")) {
                // The newline on both sides anchors each match to the start of a line, and next
                // moves past each match. For example, expecting b in "a\nb" finds index 2 of
                // "\na\nb", so next becomes 3.
                next = ("\n" + printed).indexOf("\n" + line, next) + 1;
                assertTrue(next > 0, line + " is not in order in\n" + printed);
            }
        }
    }
}
