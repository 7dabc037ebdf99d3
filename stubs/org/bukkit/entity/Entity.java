// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private EntityType type;
    private Location location;
    private String customName;
    private Vector velocity = new Vector(0, 0, 0);

    /** Puts this new entity into the world at location; World.spawn and the console call it. */
    public void place(EntityType type, Location location) {
        this.type = type;
        teleport(location);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        if (this.location != null) getWorld().getEntities().remove(this);
        this.location = location.clone();
        getWorld().getEntities().add(this);
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /** Names always show in the console, so this changes nothing here. */
    public void setCustomNameVisible(boolean visible) {
    }
}
