/*
 * Turns active quests into chat text, one line per quest joined by newlines, and returns "No
 * active quests." for an empty list. Each line shows the quest id, the requested amount and
 * material, the rewards joined by " + ", the issuer, and a compact remaining time. Any quest that
 * is not ACTIVE, or has expired at the given instant, makes formatting throw, so callers must pass
 * only quests that are currently live.
 */
package games.dmg.spigotquestboard;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/** Pure chat formatting for quest-board listings. */
final class QuestListingFormatter {
    private QuestListingFormatter() {}

    static String formatAll(List<Quest> quests, Instant now) {
        Objects.requireNonNull(quests, "quests");
        Objects.requireNonNull(now, "now");
        if (quests.isEmpty()) {
            return "No active quests.";
        }
        return quests.stream()
                .map(quest -> format(quest, now))
                .collect(Collectors.joining("\n"));
    }

    static String format(Quest quest, Instant now) {
        Objects.requireNonNull(quest, "quest");
        Objects.requireNonNull(now, "now");
        // An expiry equal to now already counts as expired.
        if (quest.status() != QuestStatus.ACTIVE || !now.isBefore(quest.expiresAt())) {
            throw new IllegalArgumentException("Only active, unexpired quests can be listed");
        }
        String reward =
                quest.reward().stream()
                        .map(QuestListingFormatter::formatReward)
                        .collect(Collectors.joining(" + "));
        return quest.id()
                + " — "
                + quest.requestedAmount()
                + " × "
                + quest.requestedMaterial()
                + " | Reward: "
                + reward
                + " | Issuer: "
                + quest.issuerName()
                + " | Time remaining: "
                + formatRemaining(now, quest.expiresAt());
    }

    private static String formatReward(EscrowItem item) {
        // A named reward shows its name, with the material in parentheses so the real item type
        // stays visible.
        if (item.customName() != null) {
            return item.amount()
                    + " × "
                    + item.customName()
                    + " ("
                    + item.material()
                    + ")";
        }
        return item.amount()
                + " × "
                + item.material()
                + (item.serializedItem() == null ? "" : " (with exact item data)");
    }

    private static String formatRemaining(Instant now, Instant expiresAt) {
        Duration duration = Duration.between(now, expiresAt);
        // Partial seconds round up, so an unexpired quest never shows zero time remaining.
        long seconds =
                duration.getSeconds() + (duration.getNano() == 0 ? 0 : 1);
        // For example, 90,061.5 seconds rounds up to 90,062, which splits into 1 day, 3,662
        // seconds, 1 hour, 62 seconds, 1 minute and 2 seconds, giving "1d 1h 1m 2s".
        long days = seconds / 86_400;
        long hours = seconds % 86_400 / 3_600;
        long minutes = seconds % 3_600 / 60;
        long remainingSeconds = seconds % 60;
        StringBuilder result = new StringBuilder();
        appendUnit(result, days, "d");
        appendUnit(result, hours, "h");
        appendUnit(result, minutes, "m");
        appendUnit(result, remainingSeconds, "s");
        return result.toString();
    }

    private static void appendUnit(StringBuilder result, long amount, String unit) {
        // Zero units are left out, so exactly one hour prints as "1h". A space goes only between
        // units, never at the start.
        if (amount > 0) {
            if (!result.isEmpty()) {
                result.append(' ');
            }
            result.append(amount).append(unit);
        }
    }
}
