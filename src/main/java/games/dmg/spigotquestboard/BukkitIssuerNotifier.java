/*
 * Tells quest issuers when their quests close, and reminds joining players of waiting claims. An
 * offline issuer's message is only logged under their name and is not resent; onJoin checks the
 * claims in QuestService, so such an issuer is reminded on their next join.
 */
package games.dmg.spigotquestboard;

import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

record BukkitIssuerNotifier(QuestService quests, Server server, Logger logger) implements Listener {
    void completed(Quest quest) {
        tell(quest, "Your quest " + quest.id() + " was completed. Collect the blocks with /quests claim.");
    }

    void expired(Quest quest) {
        tell(quest, "Your quest " + quest.id() + " expired. Collect its reward with /quests claim.");
    }

    private void tell(Quest quest, String message) {
        // Server.getPlayer answers null for a player who is not online, hence the Optional.
        Optional.ofNullable(server.getPlayer(quest.issuerId())).ifPresentOrElse(
                issuer -> issuer.sendMessage(message), () -> logger.info("For " + quest.issuerName() + ", offline: " + message));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (!quests.claims(event.getPlayer().getUniqueId()).isEmpty()) {
            event.getPlayer().sendMessage("You have quest claims waiting. Collect them with /quests claim.");
        }
    }
}
