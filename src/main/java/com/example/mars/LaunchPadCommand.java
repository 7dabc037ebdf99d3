package com.example.mars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /launchpad builds a launch pad where the player stands: a 3x3 iron platform with a lodestone
 * marker at its centre and a heavy pressure plate on the marker. MarsPortalListener knows the pad by
 * that plate over that marker.
 */
public class LaunchPadCommand implements CommandExecutor {
    public static final Material PLATE = Material.HEAVY_WEIGHTED_PRESSURE_PLATE;
    public static final Material MARKER = Material.LODESTONE;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Dit command kan alleen door spelers gebruikt worden!");
            return true;
        }

        Player player = (Player) sender;
        Location feet = player.getLocation();
        World world = feet.getWorld();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.getBlockAt(feet.getBlockX() + x, feet.getBlockY() - 1, feet.getBlockZ() + z).setType(Material.IRON_BLOCK);
            }
        }
        world.getBlockAt(feet.getBlockX(), feet.getBlockY() - 1, feet.getBlockZ()).setType(MARKER);
        world.getBlockAt(feet.getBlockX(), feet.getBlockY(), feet.getBlockZ()).setType(PLATE);
        player.sendMessage("§aLaunch pad gebouwd! Stap op de plaat om te vertrekken.");
        return true;
    }
}
