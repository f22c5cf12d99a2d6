// Stand-in for Paper's API.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, EquipmentSlot getHand) {
    /**
     * Does nothing, so cancelling has no effect here.
     */
    public void setCancelled(boolean cancel) { }
}
