/*
 * Lists the quests active at an instant; the defaults derive from that list the ids anyone may
 * complete and the ids a given issuer may cancel.
 */
package games.dmg.spigotquestboard;

import java.time.*;
import java.util.*;

interface QuestBrowser {
    List<Quest> activeQuests(Instant now);

    default List<String> completableQuestIds(Instant now) {
        return activeQuests(now).stream().map(Quest::id).toList();
    }

    default List<String> cancellableQuestIds(UUID issuerId, Instant now) {
        return activeQuests(now).stream().filter(quest -> quest.issuerId().equals(issuerId)).map(Quest::id).toList();
    }
}
