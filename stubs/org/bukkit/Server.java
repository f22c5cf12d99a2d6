// Stand-in for Paper's API.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

/** Also the plugin manager and the scheduler. */
public class Server {
    final World world = new World();
    final Map<String, Player> players = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final List<Runnable> tasks = new ArrayList<>();
    private final File pluginsFolder;

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public File getPluginsFolder() { return pluginsFolder; }
    public World getWorld(UUID id) { return world.getUID().equals(id) ? world : null; }
    public Player getPlayer(UUID id) { return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findAny().orElse(null); }
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Delay and period are ignored, and the task runs once after every console line rather than
     * every period ticks as in Bukkit.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(task); }

    /**
     * Clears every listener and task, whatever plugin is passed.
     */
    public void disablePlugin(JavaPlugin plugin) {
        listeners.clear();
        tasks.clear();
    }

    void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
            }
        }
    }
}
