// Stand-in for the Paper server: loads the plugin as Paper does, then runs console lines.
package org.bukkit;

import io.papermc.paper.dialog.DialogResponseView;
import java.io.*;
import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInConsole {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Server server;

    public StandInConsole(Server server) throws ReflectiveOperationException {
        this.server = server;
        enable();
    }

    public static void main(String[] arguments) throws Exception {
        new StandInConsole(new Server(new File("plugins"))).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /**
     * plugin.yml comes from this classpath rather than a plugin jar, and onEnable is the only hook
     * called, whereas Paper calls onLoad before it.
     */
    private void enable() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> commands.put((String) name, new PluginCommand()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.commands = commands;
        plugin.onEnable();
    }

    public void run(BufferedReader input) throws IOException {
        for (String line; (line = input.readLine()) != null; server.tasks.forEach(Runnable::run)) {
            try {
                execute(line.stripLeading().split(" +", -1));
            } catch (Exception exception) {
                System.out.println("Error: " + exception);
            }
        }
    }

    private void execute(String[] words) throws Exception {
        String verb = words[0];
        if (verb.equals("join")) {
            server.players.putIfAbsent(words[1], new Player(words[1], server.world));
        }
        Player player = server.players.get(words.length > 1 && !words[1].startsWith("/") ? words[1] : verb);
        int[] at = Arrays.stream(words).filter(word -> word.matches("-?\\d+")).mapToInt(Integer::parseInt).toArray();
        Block block = at.length < 3 ? null : server.world.getBlockAt(at[0], at[1], at[2]);
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        switch (verb.isEmpty() || verb.startsWith("#") ? "#" : verb) {
            case "#" -> { }
            // Paper would call onDisable before enabling again; here only listeners and tasks are
            // dropped, while joined players and set blocks stay.
            case "restart" -> {
                server.disablePlugin(null);
                enable();
            }
            case "join" -> server.callEvent(new PlayerJoinEvent(player));
            case "block" -> block.setType(Material.valueOf(words[4]));
            case "tp" -> player.location = new Location(at[0], at[1], at[2]);
            case "look" -> player.target = block;
            case "click" -> server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
            case "give" -> {
                String name = String.join(" ", Arrays.copyOfRange(words, 4, words.length));
                player.getInventory().addItem(new ItemStack(Material.valueOf(rest[0]), at[0], name.isEmpty() ? null : Component.text(name)));
            }
            case "inv" -> player.sendMessage(Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList().toString());
            case "tab" -> player.sendMessage("Tab: " + command(rest[0]).completer
                    .onTabComplete(player, command(rest[0]), rest[0], Arrays.copyOfRange(rest, 1, rest.length)));
            case "press" -> {
                Map<String, String> inputs = new HashMap<>();
                Arrays.stream(rest).map(word -> word.split("=", 2)).filter(pair -> pair.length == 2).forEach(pair -> inputs.put(pair[0], pair[1]));
                String label = String.join(" ", Arrays.stream(rest).filter(word -> !word.contains("=")).toList());
                player.dialog.type.actions().stream().filter(button -> Player.plain(button.label()).equals(label))
                        .forEach(button -> button.action().callback().accept(new DialogResponseView(inputs), player));
            }
            default -> command(words[1]).executor.onCommand(
                    verb.equals("console") ? message -> System.out.println("[console] " + message) : player, command(words[1]), words[1], rest);
        }
    }

    private PluginCommand command(String slashed) {
        return commands.get(slashed.substring(1));
    }
}
