// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private Logger logger;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Done by the server's plug-in loader: hands the plug-in its server and its plugin.yml. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description) {
        this.server = server;
        this.name = (String) description.get("name");
        // Bukkit hands out a PluginLogger, which prefixes each message with the plug-in's name;
        // this is a plain named Logger.
        this.logger = Logger.getLogger(name);
        Map<String, Map<String, Object>> declared =
                (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((command, settings) ->
                commands.put(command, new PluginCommand((String) settings.get("usage"))));
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void onEnable() {
    }

    public void onDisable() {
    }
}
