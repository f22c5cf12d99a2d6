// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog.input;

import net.kyori.adventure.text.*;

public record DialogInput(String key) {
    /**
     * Drops the label, which Paper's input keeps.
     */
    public static DialogInput text(String key, Component label) { return new DialogInput(key); }
    public DialogInput build() { return this; }
}
