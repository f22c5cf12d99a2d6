// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.*;
import io.papermc.paper.dialog.*;
import net.kyori.adventure.audience.*;
import net.kyori.adventure.dialog.*;
import net.kyori.adventure.text.*;
import net.kyori.adventure.text.serializer.plain.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender, Audience {
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;
    private final World world;
    public Location location = new Location(0, 0, 0);
    public Block target;
    public Dialog dialog;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Location getLocation() { return location; }
    public World getWorld() { return world; }
    public PlayerInventory getInventory() { return inventory; }
    @Override public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    /**
     * Returns the block last set by look if it is not air and within maxDistance of the player's
     * location; Bukkit instead ray-traces along the player's view.
     */
    public Block getTargetBlockExact(int maxDistance) {
        return target != null && !target.getType().isAir() && Math.hypot(Math.hypot(target.getX() - location.getX(),
                target.getY() - location.getY()), target.getZ() - location.getZ()) <= maxDistance ? target : null;
    }

    @Override
    public void showDialog(DialogLike shown) {
        dialog = (Dialog) shown;
        sendMessage(plain(dialog.base.title()) + ": " + plain(dialog.base.body().get(0).contents()) + "\nInputs "
                + dialog.base.inputs().stream().map(input -> input.key()).toList() + ", buttons "
                + dialog.type.actions().stream().map(button -> plain(button.label())).toList());
    }

    public static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }
}
