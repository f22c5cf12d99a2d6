/*
 * All quests, plus the escrow items each player, keyed by UUID, may claim.
 */
package games.dmg.spigotquestboard;

import java.util.*;

record QuestState(List<Quest> quests, Map<UUID, List<EscrowItem>> claims) {
}
