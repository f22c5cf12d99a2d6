/*
 * One quest: the requested material name and amount, the escrowed reward items, the expiry instant
 * and the status.
 */
package games.dmg.spigotquestboard;

import java.time.*;
import java.util.*;

record Quest(String id, UUID issuerId, String issuerName, String requestedMaterial, int requestedAmount,
        List<EscrowItem> reward, Instant expiresAt, QuestStatus status) {
}
