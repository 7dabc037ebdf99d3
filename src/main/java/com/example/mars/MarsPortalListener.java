package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A step on a launch pad's plate sends the player to Mars, or from Mars back to the first loaded
 * world that is not Mars.
 */
public class MarsPortalListener implements Listener {
    private final MarsPlugin plugin;

    public MarsPortalListener(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onLaunchPadStep(PlayerInteractEvent event) {
        Block plate = event.getClickedBlock();
        if (event.getAction() != Action.PHYSICAL || plate.getType() != LaunchPadCommand.PLATE
                || plate.getWorld().getBlockAt(plate.getX(), plate.getY() - 1, plate.getZ()).getType() != LaunchPadCommand.MARKER) {
            return;
        }

        Player player = event.getPlayer();
        if (!plate.getWorld().getName().equals(MarsPlugin.MARS_WORLD)) {
            plugin.createMarsDimension();
            player.teleport(Bukkit.getWorld(MarsPlugin.MARS_WORLD).getSpawnLocation());
            player.sendMessage("§cLancering geslaagd: welkom op Mars!");
            return;
        }

        // The same fallback that resetMarsDimension uses: the first loaded world not named Mars.
        World home = Bukkit.getWorlds().stream()
                .filter(world -> !world.getName().equals(MarsPlugin.MARS_WORLD))
                .findFirst()
                .orElse(null);
        if (home == null) return;
        player.teleport(home.getSpawnLocation());
        player.sendMessage("§aLancering geslaagd: welkom terug in " + home.getName() + "!");
    }
}
