// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public Server server;
    public String name;
    public Map<String, PluginCommand> commands;

    /**
     * Only onEnable exists; no onLoad or onDisable hooks are called.
     */
    public abstract void onEnable();
    public File getDataFolder() { return new File(server.getPluginsFolder(), name); }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public PluginCommand getCommand(String command) { return commands.get(command); }
}
