// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog.body;

import net.kyori.adventure.text.*;

public record DialogBody(Component contents) {
    public static DialogBody plainMessage(Component contents) { return new DialogBody(contents); }
}
