// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location add(Vector vector) {
        return add(vector.getX(), vector.getY(), vector.getZ());
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    /**
     * The worlds are ignored here; Bukkit throws IllegalArgumentException when the two locations
     * lie in different worlds.
     */
    public double distance(Location other) {
        return toVector().subtract(other.toVector()).length();
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}
