/*
 * Closes every quest that is due to expire and tells each issuer. A failed save is logged;
 * QuestService keeps nothing from the failed save, so those quests stay due for any later run.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.logging.*;

record QuestExpiryTask(QuestService quests, BukkitIssuerNotifier notifier, Clock clock, Logger logger)
        implements Runnable {
    @Override
    public void run() {
        try {
            quests.expire(clock.instant()).forEach(notifier::expired);
        } catch (IOException exception) {
            logger.log(Level.WARNING, "Could not save expired quests", exception);
        }
    }
}
