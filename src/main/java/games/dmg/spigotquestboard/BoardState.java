/*
 * Holds the registered boards as a set, which is the unit a board repository loads and saves.
 */
package games.dmg.spigotquestboard;

import java.util.*;

record BoardState(Set<RegisteredBoard> boards) {
}
