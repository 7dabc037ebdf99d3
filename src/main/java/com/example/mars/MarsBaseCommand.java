/*
 * Rebuilds the spawn base on the already loaded Mars world and then moves the sender there if it
 * is a player. The console gets the rebuild and the message without any teleport. Unlike /mars,
 * this never creates Mars when it is absent.
 */
package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /marsbase rebuilds the spawn base on Mars and takes a player there.
 */
public class MarsBaseCommand implements CommandExecutor {
    private final MarsPlugin plugin;

    public MarsBaseCommand(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This is only a lookup, so an unloaded Mars stops the command here.
        World mars = Bukkit.getWorld(MarsPlugin.MARS_WORLD);
        if (mars == null) {
            sender.sendMessage("§cMars is niet geladen!");
            return true;
        }

        // The base is built before the teleport, so a player arrives on the restored floor.
        MarsSpawnBaseBuilder.build(mars);
        if (sender instanceof Player player) {
            player.teleport(mars.getSpawnLocation());
        }
        sender.sendMessage("§aDe spawn base op Mars is hersteld.");
        return true;
    }
}
