// Stand-in for Paper's API.
package org.bukkit;

/**
 * Unlike Bukkit's Location, this one has no world.
 */
public record Location(double getX, double getY, double getZ) {
}
