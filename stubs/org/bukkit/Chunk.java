// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
// A chunk holds its blocks, and the state of its chests, barrels and spawners, in memory. It is
// also the ChunkData that the world's generator fills.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.BlockData;
import org.bukkit.generator.ChunkGenerator;

public class Chunk implements ChunkGenerator.ChunkData {
    private final World world;
    private final int x;
    private final int z;
    private final Material[] blocks;
    private final Map<Integer, BlockState> tileEntities = new LinkedHashMap<>();

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
        this.blocks = new Material[16 * 16 * (world.getMaxHeight() - world.getMinHeight())];
        Arrays.fill(blocks, Material.AIR);
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public BlockState[] getTileEntities() {
        return tileEntities.values().toArray(new BlockState[0]);
    }

    /** The state kept for the block at local x, y, z, or null when it keeps none. */
    public BlockState getTileEntity(int x, int y, int z) {
        return inside(x, y, z) ? tileEntities.get(index(x, y, z)) : null;
    }

    @Override
    public int getMinHeight() {
        return world.getMinHeight();
    }

    @Override
    public int getMaxHeight() {
        return world.getMaxHeight();
    }

    @Override
    public Material getType(int x, int y, int z) {
        return inside(x, y, z) ? blocks[index(x, y, z)] : Material.AIR;
    }

    @Override
    public void setBlock(int x, int y, int z, Material material) {
        if (!inside(x, y, z)) return;
        int index = index(x, y, z);
        blocks[index] = material;
        tileEntities.remove(index);
        Block block = world.getBlockAt((this.x << 4) + x, y, (this.z << 4) + z);
        switch (material) {
            case CHEST -> tileEntities.put(index, new Chest(block));
            case BARREL -> tileEntities.put(index, new Barrel(block));
            case SPAWNER -> tileEntities.put(index, new CreatureSpawner(block));
            default -> { }
        }
    }

    @Override
    public void setBlock(int x, int y, int z, BlockData blockData) {
        setBlock(x, y, z, blockData.getMaterial());
    }

    private boolean inside(int x, int y, int z) {
        return x == (x & 15) && z == (z & 15) && y >= getMinHeight() && y < getMaxHeight();
    }

    private int index(int x, int y, int z) {
        return ((y - getMinHeight()) * 16 + z) * 16 + x;
    }
}
