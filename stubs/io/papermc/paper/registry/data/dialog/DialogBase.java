// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog;

import java.util.*;
import io.papermc.paper.registry.data.dialog.body.*;
import io.papermc.paper.registry.data.dialog.input.*;
import net.kyori.adventure.text.*;

public record DialogBase(Component title, List<? extends DialogBody> body, List<? extends DialogInput> inputs) {
    public static DialogBase builder(Component title) { return new DialogBase(title, List.of(), List.of()); }
    public DialogBase body(List<? extends DialogBody> value) { return new DialogBase(title, value, inputs); }
    public DialogBase inputs(List<? extends DialogInput> value) { return new DialogBase(title, body, value); }
    public DialogBase build() { return this; }
}
