// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Chunk getChunk() {
        return world.getChunkAt(x >> 4, z >> 4);
    }

    public Material getType() {
        return getChunk().getType(x & 15, y, z & 15);
    }

    public void setType(Material type) {
        getChunk().setBlock(x & 15, y, z & 15, type);
    }

    public Biome getBiome() {
        return world.getBiome(x, y, z);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /**
     * Gives the chunk's live state for a chest, barrel or spawner, where Bukkit gives a snapshot.
     */
    public BlockState getState() {
        BlockState state = getChunk().getTileEntity(x & 15, y, z & 15);
        return state != null ? state : new BlockState(this);
    }
}
