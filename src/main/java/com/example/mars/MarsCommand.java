/*
 * Makes sure Mars exists, then sends the player to its spawn with a welcome.
 */
package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /mars takes the player to the spawn of Mars.
 */
public class MarsCommand implements CommandExecutor {
    private final MarsPlugin plugin;

    public MarsCommand(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console has no location to teleport from, so it is refused.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Dit command kan alleen door spelers gebruikt worden!");
            return true;
        }

        Player player = (Player) sender;
        // Creates Mars only when it is not loaded.
        plugin.createMarsDimension();
        // Bukkit.getWorld gives null for a world that is not loaded, so this line relies on the
        // call above having loaded Mars.
        player.teleport(Bukkit.getWorld(MarsPlugin.MARS_WORLD).getSpawnLocation());
        player.sendMessage("§cWelkom op Mars!");
        return true;
    }
}
