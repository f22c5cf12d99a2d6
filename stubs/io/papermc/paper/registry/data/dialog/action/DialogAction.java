// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog.action;

import java.util.function.*;
import io.papermc.paper.dialog.*;
import net.kyori.adventure.audience.*;
import net.kyori.adventure.text.event.*;

public record DialogAction(BiConsumer<DialogResponseView, Audience> callback) {
    /**
     * Ignores options, which Paper applies to the callback.
     */
    public static DialogAction customClick(BiConsumer<DialogResponseView, Audience> callback, ClickCallback.Options options) {
        return new DialogAction(callback);
    }
}
