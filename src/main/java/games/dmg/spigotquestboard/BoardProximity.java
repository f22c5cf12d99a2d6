package games.dmg.spigotquestboard;

import java.util.UUID;

/** Answers whether a player is close enough to create quests from physical boards. */
@FunctionalInterface
interface BoardProximity {
    /**
     * True when the point lies within maximumDistance of a board in the given world.
     */
    boolean isWithin(UUID worldId, double x, double y, double z, double maximumDistance);
}
