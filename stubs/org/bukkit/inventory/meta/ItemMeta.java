// Stand-in for Paper's API.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.*;

public record ItemMeta(Component customName) {
    public boolean hasCustomName() { return customName != null; }
}
