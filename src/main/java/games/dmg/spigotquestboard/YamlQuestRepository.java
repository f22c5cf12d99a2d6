/*
 * Maps QuestState to and from a YAML file that holds a claims map, keyed by player UUID text, and
 * a list of quests stored as positional entries. Load and save must keep each entry's field order
 * in step. Load errors of any kind surface as IOException through YamlFiles.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;

/** Keeps quests as [id, issuer, issuer name, material, amount, reward, expiry, status], and claims. */
record YamlQuestRepository(Path file) {
    QuestState load() throws IOException {
        return YamlFiles.read(file, data -> {
            Map<UUID, List<EscrowItem>> claims = new HashMap<>();
            ((Map<?, ?>) data.getOrDefault("claims", Map.of())).forEach(
                    (player, items) -> claims.put(UUID.fromString((String) player), readItems(items)));
            // The list keeps every quest in file order, and its size gives the service's next id.
            // Instant.parse reads back the ISO-8601 text that Instant.toString writes.
            return new QuestState(((List<?>) data.getOrDefault("quests", List.of())).stream().map(entry -> (List<?>) entry)
                    .map(quest -> new Quest((String) quest.get(0), UUID.fromString((String) quest.get(1)), (String) quest.get(2),
                            (String) quest.get(3), (Integer) quest.get(4), readItems(quest.get(5)), Instant.parse((String) quest.get(6)),
                            QuestStatus.valueOf((String) quest.get(7)))).toList(), claims);
        });
    }

    void save(QuestState state) throws IOException {
        Map<String, Object> claims = new HashMap<>();
        state.claims().forEach((player, items) -> claims.put(player.toString(), writeItems(items)));
        // The status is stored by enum name, which is the form QuestStatus.valueOf reads back.
        YamlFiles.write(file, Map.of("claims", claims, "quests", state.quests().stream().map(quest -> List.of(quest.id(),
                quest.issuerId().toString(), quest.issuerName(), quest.requestedMaterial(), quest.requestedAmount(),
                writeItems(quest.reward()), quest.expiresAt().toString(), quest.status().name())).toList()));
    }

    /** Each item is [material, amount, serialized item, custom name]; the last two may be null. */
    private static List<EscrowItem> readItems(Object items) {
        return ((List<?>) items).stream().map(entry -> (List<?>) entry).map(item -> new EscrowItem(
                (String) item.get(0), (Integer) item.get(1), (String) item.get(2), (String) item.get(3)).inferCustomName()).toList();
    }

    private static List<List<Object>> writeItems(List<EscrowItem> items) {
        // Arrays.asList is used rather than List.of because the serialized item and the custom
        // name may be null.
        return items.stream().map(item -> Arrays.<Object>asList(item.material(), item.amount(), item.serializedItem(), item.customName())).toList();
    }
}
