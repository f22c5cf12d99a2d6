// Stand-in for Paper's API.
package io.papermc.paper.registry.data.dialog.type;

import java.util.*;
import io.papermc.paper.registry.data.dialog.*;

public record DialogType(List<ActionButton> actions) {
    public static DialogType multiAction(List<ActionButton> actions) { return new DialogType(actions); }
    public DialogType build() { return this; }
}
