// Stand-in for Paper's API.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public record PlayerJoinEvent(Player getPlayer) {
}
