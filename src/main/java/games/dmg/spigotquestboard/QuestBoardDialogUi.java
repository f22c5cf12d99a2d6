/*
 * Builds and shows the quest board dialog: a listing of active quests, block and quantity inputs,
 * and buttons to create, claim, and complete or cancel the listed quests. Each button calls a
 * gateway at click time, using that response's inputs and a fresh instant. A quest may close
 * between opening and clicking; QuestService.active then throws, and the player sees its message.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.time.*;
import java.util.*;
import io.papermc.paper.dialog.*;
import io.papermc.paper.registry.data.dialog.*;
import io.papermc.paper.registry.data.dialog.action.*;
import io.papermc.paper.registry.data.dialog.body.*;
import io.papermc.paper.registry.data.dialog.input.*;
import io.papermc.paper.registry.data.dialog.type.*;
import net.kyori.adventure.text.*;
import net.kyori.adventure.text.event.*;
import org.bukkit.entity.*;

record QuestBoardDialogUi(QuestCreationGateway creator, QuestBrowser browser, QuestCompletionGateway completer,
        QuestCancellationGateway canceller, QuestClaimGateway claimant, Clock clock) {
    void open(Player player) {
        Instant now = clock.instant();
        List<ActionButton> buttons = new ArrayList<>(List.of(button(player, "Create", response -> {
            // strip accepts input such as " 32 "; empty, non-numeric or out-of-range text throws
            // NumberFormatException, while QuestCreationController refuses zero or less.
            Quest quest = creator.create(player, response.getText("block").strip(),
                    Integer.parseInt(response.getText("quantity").strip()), clock.instant());
            player.sendMessage("Quest " + quest.id() + " created. Your exact held stack is now escrowed.");
        }), button(player, "Claim", response -> claimant.collect(player))));
        // With the default completableQuestIds, every active quest gets a Complete button, the
        // viewer's own quests included.
        for (String id : browser.completableQuestIds(now)) {
            buttons.add(button(player, "Complete " + id, response -> completer.complete(player, id, clock.instant())));
        }
        for (String id : browser.cancellableQuestIds(player.getUniqueId(), now)) {
            buttons.add(button(player, "Cancel " + id, response -> canceller.cancel(player, id, clock.instant())));
        }
        String listing = QuestListingFormatter.formatAll(browser.activeQuests(now), now);
        DialogBase base = DialogBase.builder(Component.text("Quest board")).body(List.of(DialogBody.plainMessage(Component.text(listing))))
                .inputs(List.of(DialogInput.text("block", Component.text("Block")).build(),
                        DialogInput.text("quantity", Component.text("Quantity")).build())).build();
        player.showDialog(Dialog.create(factory -> factory.empty().base(base).type(DialogType.multiAction(buttons).build())));
    }

    /**
     * IOException and the rule errors become chat messages; any other exception escapes the
     * callback.
     */
    private static ActionButton button(Player player, String label, ButtonAction action) {
        return ActionButton.create(Component.text(label), null, 150, DialogAction.customClick((response, audience) -> {
            try {
                action.run(response);
            } catch (NumberFormatException exception) {
                player.sendMessage("Quest quantity must be a positive whole number.");
            } catch (IllegalArgumentException | IllegalStateException exception) {
                player.sendMessage(exception.getMessage());
            } catch (IOException exception) {
                player.sendMessage("The quest could not be saved.");
            }
        }, ClickCallback.Options.builder().build()));
    }

    /**
     * Lets an action throw IOException, which a Consumer would not allow.
     */
    private interface ButtonAction {
        void run(DialogResponseView response) throws IOException;
    }
}
