/*
 * Opens the quest board dialog on a main-hand right-click of a registered board block, and cancels
 * the click; the hand check stops the off-hand event for the same click from opening a second
 * dialog.
 */
package games.dmg.spigotquestboard;

import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

record QuestBoardInteractionListener(BoardRegistry boards, QuestBoardDialogUi dialog) implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getHand() == EquipmentSlot.HAND
                && boards.contains(BoardId.of(event.getClickedBlock()))) {
            event.setCancelled(true);
            dialog.open(event.getPlayer());
        }
    }
}
