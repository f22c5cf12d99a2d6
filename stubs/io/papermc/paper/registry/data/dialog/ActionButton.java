// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.registry.data.dialog.action.*;
import net.kyori.adventure.text.*;

public record ActionButton(Component label, DialogAction action) {
    /**
     * Drops the tooltip and width, which Paper's ActionButton keeps.
     */
    public static ActionButton create(Component label, Component tooltip, int width, DialogAction action) {
        return new ActionButton(label, action);
    }
}
