/*
 * Handles the admin command. The board form registers the block the sending player looks at, then
 * runs the physical board upgrade with a world factory limited to that world. The playercommands
 * form shows or sets the player-command switch. Arguments are joined, lower-cased and matched as a
 * whole. Any failed save becomes one message, and true is always returned, so Bukkit adds no usage
 * text.
 */
package games.dmg.spigotquestboard;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;

record QuestAdminCommand(BoardRegistry boards, PlayerCommandSettings playerCommands)
        implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
        // For example, the arguments PlayerCommands and ON become "playercommands on".
        String form = String.join(" ", arguments).toLowerCase(Locale.ROOT);
        // Null for the console, and also when no block lies within 5 blocks.
        Block target = sender instanceof Player player ? player.getTargetBlockExact(5) : null;
        try {
            if (!form.equals("board") && !form.matches("playercommands( on| off)?")) {
                sender.sendMessage("Usage: /questadmin board | playercommands [on|off]");
            } else if (!form.equals("board")) {
                // Only the on and off forms contain a space, and of those only the on form ends
                // with "on".
                if (form.contains(" ")) {
                    playerCommands.setEnabled(form.endsWith("on"));
                }
                sender.sendMessage("Player quest commands are " + (playerCommands.enabled() ? "enabled." : "disabled."));
            } else if (target == null) {
                sender.sendMessage("Look at a block within 5 blocks.");
            } else if (boards.register(new RegisteredBoard(BoardId.of(target)))
                    == BoardRegistrationResult.ALREADY_REGISTERED) {
                sender.sendMessage("That block is already a quest board.");
            } else {
                World world = target.getWorld();
                // The factory answers with a world only for the target's world and gives null for
                // any other.
                SpigotQuestBoardPlugin.upgradePhysicalBoards(
                        boards, worldId -> worldId.equals(world.getUID()) ? new BukkitPhysicalBoardWorld(world) : null);
                sender.sendMessage("Quest board registered at " + target.getX() + " " + target.getY() + " " + target.getZ() + ".");
            }
        } catch (IOException exception) {
            sender.sendMessage("The change could not be saved.");
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] arguments) {
        List<String> options = arguments.length == 1 ? List.of("board", "playercommands")
                : arguments.length == 2 && "playercommands".equalsIgnoreCase(arguments[0]) ? List.of("on", "off") : List.of();
        return QuestCommand.startsWith(options, arguments[arguments.length - 1]);
    }
}
