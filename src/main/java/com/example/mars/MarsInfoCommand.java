/*
 * Prints a status report that any sender, the console included, may ask for. When Mars is not
 * loaded it stops after the status line. Otherwise it adds the environment, the spawn block, the
 * player count and the boss count.
 */
package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /marsinfo tells whether Mars is loaded, and if so its environment, spawn, players and bosses.
 */
public class MarsInfoCommand implements CommandExecutor {
    private final MarsPlugin plugin;

    public MarsInfoCommand(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This is a plain lookup, so asking for info never loads or creates Mars.
        World mars = Bukkit.getWorld(MarsPlugin.MARS_WORLD);
        sender.sendMessage("§6=== Mars Info ===");
        if (mars == null) {
            sender.sendMessage("§7Status: §cniet geladen");
            return true;
        }

        Location spawn = mars.getSpawnLocation();
        sender.sendMessage("§7Status: §ageladen");
        sender.sendMessage("§7Omgeving: §f" + mars.getEnvironment());
        // Block coordinates are floored, so a spawn at x -0.5 shows as -1.
        sender.sendMessage("§7Spawn: §f" + spawn.getBlockX() + ", " + spawn.getBlockY() + ", " + spawn.getBlockZ());
        // Counts only the players who are in the Mars world.
        sender.sendMessage("§7Spelers: §f" + mars.getPlayers().size());
        // This counts every tracked boss from BossManager, whatever world it stands in.
        sender.sendMessage("§7Bosses: §f" + plugin.getBossManager().getBossCount());
        return true;
    }
}
