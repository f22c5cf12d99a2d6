/*
 * Owns all quest data: the quest list and, for each player, the escrow items waiting to be
 * claimed. Closing a quest sets its status and credits the issuer's claims in one save. On
 * completion the issuer gets the requested blocks; on cancellation or expiry they get back the
 * escrowed reward. Quests are never removed, only given a new status.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/** Saves each change before keeping it, so a failed save changes nothing. */
final class QuestService implements QuestBrowser {
    private final YamlQuestRepository repository;
    private QuestState state;

    QuestService(YamlQuestRepository repository) throws IOException {
        this.repository = repository;
        this.state = repository.load();
    }

    QuestState state() {
        return state;
    }

    Quest create(UUID issuerId, String issuerName, String material, int amount,
            List<EscrowItem> reward, Instant now) throws IOException {
        // Ids count up as text ("1", "2" and so on) and stay distinct because this service never
        // removes quests.
        Quest quest = new Quest(String.valueOf(state.quests().size() + 1), issuerId, issuerName,
                material, amount, reward, now.plus(Duration.ofDays(7)), QuestStatus.ACTIVE);
        save(Stream.concat(state.quests().stream(), Stream.of(quest)).toList(), state.claims());
        return quest;
    }

    Quest complete(String id, Instant now) throws IOException {
        return close(List.of(active(id, now)), QuestStatus.COMPLETED, quest -> List.of(
                new EscrowItem(quest.requestedMaterial(), quest.requestedAmount(), null))).get(0);
    }

    Quest cancel(String id, UUID issuerId, Instant now) throws IOException {
        Quest quest = active(id, now);
        // Checked before anything changes; the message reaches the player through the dialog.
        if (!quest.issuerId().equals(issuerId)) {
            throw new IllegalStateException("Only " + quest.issuerName() + " can cancel quest " + id + ".");
        }
        return close(List.of(quest), QuestStatus.CANCELLED, Quest::reward).get(0);
    }

    List<Quest> expire(Instant now) throws IOException {
        // Uses the opposite time test to activeQuests: with expiresAt at 12:00, the quest is no
        // longer active at 12:00 and expires at that moment.
        return close(state.quests().stream().filter(quest -> quest.status() == QuestStatus.ACTIVE
                && !now.isBefore(quest.expiresAt())).toList(), QuestStatus.EXPIRED, Quest::reward);
    }

    List<EscrowItem> claims(UUID playerId) {
        return state.claims().getOrDefault(playerId, List.of());
    }

    void clearClaims(UUID playerId) throws IOException {
        Map<UUID, List<EscrowItem>> claims = new HashMap<>(state.claims());
        claims.remove(playerId);
        save(state.quests(), claims);
    }

    /**
     * Throws IllegalArgumentException for an id that is unknown, closed or already expired.
     */
    Quest active(String id, Instant now) {
        return activeQuests(now).stream().filter(quest -> quest.id().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No active quest " + id + "."));
    }

    @Override
    public List<Quest> activeQuests(Instant now) {
        return state.quests().stream().filter(quest -> quest.status() == QuestStatus.ACTIVE && now.isBefore(quest.expiresAt())).toList();
    }

    private List<Quest> close(List<Quest> closing, QuestStatus status, Function<Quest, List<EscrowItem>> owed)
            throws IOException {
        Map<UUID, List<EscrowItem>> claims = new HashMap<>(state.claims());
        // merge appends to any claims the issuer already has, so two expiring quests of one issuer
        // leave one list holding both rewards.
        closing.forEach(quest -> claims.merge(quest.issuerId(), owed.apply(quest),
                (pending, added) -> Stream.concat(pending.stream(), added.stream()).toList()));
        // When nothing closes, as in an expiry run with no due quests, nothing is written.
        if (!closing.isEmpty()) {
            save(state.quests().stream().map(quest -> !closing.contains(quest) ? quest : new Quest(quest.id(),
                    quest.issuerId(), quest.issuerName(), quest.requestedMaterial(), quest.requestedAmount(),
                    quest.reward(), quest.expiresAt(), status)).toList(), claims);
        }
        // The quests are returned with their old status, as they were before closing.
        return closing;
    }

    private void save(List<Quest> quests, Map<UUID, List<EscrowItem>> claims) throws IOException {
        QuestState next = new QuestState(quests, claims);
        repository.save(next);
        state = next;
    }
}
