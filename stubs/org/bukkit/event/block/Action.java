// Stand-in for Paper's API.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
