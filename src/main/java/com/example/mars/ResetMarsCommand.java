/*
 * Hands the reset to the plugin and reports its boolean result. Any sender may run it.
 */
package com.example.mars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /resetmars replaces Mars with a freshly generated world.
 */
public class ResetMarsCommand implements CommandExecutor {
    private final MarsPlugin plugin;

    public ResetMarsCommand(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a true result counts as success; false gets the failure message.
        if (plugin.resetMarsDimension()) {
            sender.sendMessage("§aMars is gereset.");
        } else {
            sender.sendMessage("§cMars kon niet gereset worden: het unloaden of het verwijderen van de map is mislukt.");
        }
        return true;
    }
}
