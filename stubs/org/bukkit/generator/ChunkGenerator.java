// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public abstract class ChunkGenerator {
    public void generateNoise(WorldInfo worldInfo, Random random, int chunkX, int chunkZ, ChunkData chunkData) {
    }

    public BiomeProvider getDefaultBiomeProvider(WorldInfo worldInfo) {
        return null;
    }

    /**
     * Bukkit's ChunkData also has setRegion and getBlockData, absent here.
     */
    public interface ChunkData {
        int getMinHeight();

        int getMaxHeight();

        void setBlock(int x, int y, int z, Material material);

        void setBlock(int x, int y, int z, BlockData blockData);

        Material getType(int x, int y, int z);
    }
}
