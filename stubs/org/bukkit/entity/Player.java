// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements org.bukkit.command.CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to player] " + message.replaceAll("§.", ""));
    }

    /** The chunks around the new position load, as they do for a player in the game. */
    @Override
    public boolean teleport(Location location) {
        super.teleport(location);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                getWorld().getChunkAt((location.getBlockX() >> 4) + x, (location.getBlockZ() >> 4) + z);
            }
        }
        return true;
    }

    /** A player who dies respawns at the spawn of the world, with full health. */
    @Override
    protected void die() {
        sendMessage("You died.");
        setHealth(getMaxHealth());
        teleport(getWorld().getSpawnLocation());
    }
}
