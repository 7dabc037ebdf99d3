/*
 * Fills the chests and barrels of freshly generated Mars chunks with custom loot and retunes their
 * monster spawners. Each container gets one of three loot tables, chosen by position and then
 * biome. Every entry in a table is rolled on its own chance and stack size from the one shared
 * Random.
 */
package com.example.mars;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MarsStructureListener implements Listener {

    private final Random random = new Random();

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        // Only a freshly generated Mars chunk is populated, so a container emptied by a player is
        // not refilled when its chunk loads again.
        if (!event.getWorld().getName().equals(MarsPlugin.MARS_WORLD) || !event.isNewChunk()) return;
        populateChunk(event.getChunk());
    }

    private void populateChunk(Chunk chunk) {
        // Shifting left by 4 multiplies by 16, giving the chunk's lowest block coordinate; chunk
        // -2 gives -32.
        int minX = chunk.getX() << 4;
        int minZ = chunk.getZ() << 4;

        // Container inventories of placed block states write straight to the world, so only
        // spawners need an update call.
        for (BlockState state : chunk.getTileEntities()) {
            if (state instanceof Chest chest) {
                fillIfNeeded(chest.getBlock(), chest.getInventory(), minX, minZ);
            } else if (state instanceof Barrel barrel) {
                fillIfNeeded(barrel.getBlock(), barrel.getInventory(), minX, minZ);
            } else if (state instanceof CreatureSpawner spawner) {
                configureSpawner(spawner);
            }
        }
    }

    private void fillIfNeeded(Block block, Inventory inventory, int chunkMinX, int chunkMinZ) {
        // A container that already holds items is left alone; for a double chest both halves share
        // one inventory, so the second half is skipped.
        if (!inventory.isEmpty()) return;

        // Position is checked before biome, so a deep container in wooded badlands still gets
        // dungeon loot.
        boolean dungeon = isDungeonLoot(block, chunkMinX, chunkMinZ);
        if (dungeon) {
            fillDungeonLoot(inventory);
        } else if (block.getBiome() == Biome.WOODED_BADLANDS) {
            fillForestLoot(inventory);
        } else {
            fillBaseLoot(inventory);
        }
    }

    /**
     * Dungeon loot covers anything below y 60 and the central columns, local 3 to 12 on both axes;
     * block x -25 in chunk -2 has local x -25 - (-32) = 7.
     */
    private boolean isDungeonLoot(Block block, int chunkMinX, int chunkMinZ) {
        int localX = block.getX() - chunkMinX;
        int localZ = block.getZ() - chunkMinZ;
        return block.getY() < 60
                || (localX >= 3 && localX <= 12 && localZ >= 3 && localZ <= 12);
    }

    private void fillBaseLoot(Inventory inventory) {
        addItem(inventory, maybe(0.85, CustomItems.getTitaniumIngot(), randomAmount(2, 6)));
        addItem(inventory, maybe(0.75, CustomItems.getRedCopperIngot(), randomAmount(3, 8)));
        addItem(inventory, maybe(0.55, CustomItems.getQuantumCrystal(), randomAmount(1, 2)));
        addItem(inventory, maybe(0.35, new ItemStack(Material.GOLDEN_APPLE), randomAmount(1, 2)));
        addItem(inventory, maybe(0.25, CustomItems.getMarsShield(), 1));
        addItem(inventory, maybe(0.01, CustomItems.getMarsPickaxe(), 1));
    }

    private void fillDungeonLoot(Inventory inventory) {
        addItem(inventory, maybe(0.90, CustomItems.getTitaniumIngot(), randomAmount(3, 7)));
        addItem(inventory, maybe(0.70, CustomItems.getAlienGem(), randomAmount(1, 2)));
        addItem(inventory, maybe(0.55, new ItemStack(Material.ENDER_PEARL), randomAmount(2, 5)));
        addItem(inventory, maybe(0.45, CustomItems.getPlasmaBlaster(), 1));
        addItem(inventory, maybe(0.01, CustomItems.getAlienBlade(), 1));
        addItem(inventory, maybe(0.01, CustomItems.getQuantumBoots(), 1));
    }

    private void fillForestLoot(Inventory inventory) {
        addItem(inventory, maybe(0.85, CustomItems.getRedCopperIngot(), randomAmount(4, 9)));
        addItem(inventory, maybe(0.65, CustomItems.getQuantumCrystal(), randomAmount(1, 3)));
        addItem(inventory, maybe(0.55, new ItemStack(Material.GLOW_BERRIES), randomAmount(3, 8)));
        addItem(inventory, maybe(0.45, new ItemStack(Material.EXPERIENCE_BOTTLE), randomAmount(2, 5)));
        addItem(inventory, maybe(0.01, CustomItems.getQuantumHelmet(), 1));
        addItem(inventory, maybe(0.01, CustomItems.getMarsAxe(), 1));
    }

    private void configureSpawner(CreatureSpawner spawner) {
        // Each spawner gets a 50/50 skeleton or enderman roll when its chunk is generated.
        spawner.setSpawnedType(random.nextBoolean() ? EntityType.SKELETON : EntityType.ENDERMAN);
        // Delays are in ticks: 120 to 280 ticks is 6 to 14 seconds at 20 ticks per second.
        spawner.setMinSpawnDelay(120);
        spawner.setMaxSpawnDelay(280);
        spawner.setSpawnCount(2);
        spawner.setMaxNearbyEntities(5);
        spawner.setRequiredPlayerRange(18);
        // The spawner is a snapshot block state, so none of these settings reach the world until
        // update is called.
        spawner.update();
    }

    private ItemStack maybe(double chance, ItemStack item, int amount) {
        // nextDouble lies in [0, 1), so the item is kept with probability of about chance; with
        // 0.85, a roll of 0.9 returns null. The caller rolls the amount even when the item is
        // skipped.
        if (random.nextDouble() > chance) return null;
        // Cloning leaves the stack passed in unchanged.
        ItemStack clone = item.clone();
        clone.setAmount(amount);
        return clone;
    }

    private int randomAmount(int min, int max) {
        // Both bounds are inclusive: (2, 6) calls nextInt(5), which gives 0 to 4, so the result is
        // 2 to 6.
        return min + random.nextInt((max - min) + 1);
    }

    private void addItem(Inventory inventory, ItemStack item) {
        // Null marks a failed roll in maybe and is skipped.
        if (item != null) inventory.addItem(item);
    }
}
