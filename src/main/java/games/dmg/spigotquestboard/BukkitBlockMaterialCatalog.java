/*
 * Lists the names of non-legacy materials that are both blocks and items, in Material declaration
 * order.
 */
package games.dmg.spigotquestboard;

import java.util.*;
import org.bukkit.*;

final class BukkitBlockMaterialCatalog {
    List<String> blockMaterials() {
        return Arrays.stream(Material.values()).filter(material -> !material.isLegacy() && material.isBlock() && material.isItem())
                .map(Material::name).toList();
    }
}
