/*
 * Checks the plugin's items and loot through console commands and events. Crafted and given items
 * are read back by display name, and ore drops are read as ItemStack strings from every Item
 * entity in the world. Chest loot is triggered by firing ChunkLoadEvent by hand on Mars chunks
 * whose biome comes from MarsTerrainGenerator's provider.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Item;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Recipes, item effects, ore drops and structure loot. */
class ItemsAndLootTest extends ConsoleTestBase {

    /**
     * Reads the display name of whatever is in the main hand, which is where crafting and
     * /marsitem put the results these tests check.
     */
    private String held() {
        return player.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
    }

    @Test
    void recipesCraftThePluginsItems() {
        // The nine entries read row by row as a three-by-three grid, with "-" for an empty slot:
        // three copper ingots across the top over a stick column, in the shape of a pickaxe.
        console.handle("craft copper_ingot copper_ingot copper_ingot - stick - - stick -");
        assertEquals("Mars Pickaxe", held());
        console.handle("hold 1");
        // Two gold ingots stacked over a stick in the middle column.
        console.handle("craft - gold_ingot - - gold_ingot - - stick -");
        assertEquals("Titanium Sword", held());
    }

    @Test
    void heldItemsGiveTheirEffects() {
        console.handle("/marsitem quantum_helmet");
        console.handle("use");
        assertTrue(player.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.NIGHT_VISION));

        // The Plasma Blaster always adds 5 damage.
        console.handle("hold 1");
        console.handle("/marsitem plasma_blaster");
        console.handle("spawn zombie");
        console.handle("hit 1");
        // The hit deals 1 plus the blaster's 5, so the zombie falls from 20 to 14. The entity is
        // found as the first living one that is not the player, so any other mob in the world
        // would upset this.
        assertEquals(14, player.getWorld().getLivingEntities().stream()
                .filter(entity -> entity != player).findFirst().orElseThrow().getHealth());
    }

    /**
     * Places and breaks one ore at x 2, z 2 of the given height, then returns every item lying in
     * the player's world. The expected lists therefore hold only when no other drops are present.
     */
    private List<String> dropsOfGoldOre(int y) {
        console.handle("place 2 " + y + " 2 gold_ore");
        console.handle("break 2 " + y + " 2");
        return player.getWorld().getEntitiesByClass(Item.class).stream().map(item -> item.getItemStack().toString()).toList();
    }

    @Test
    void oreOnMarsDropsItsMarsMaterialOnlyAndElsewhereItsOwn() {
        // y -60 is in the overworld, where the ore drops itself.
        assertEquals(List.of("GOLD_ORE x1"), dropsOfGoldOre(-60));
        console.handle("/mars");
        // After /mars the player's world is Mars, and the ore is placed at the spawn height there.
        assertEquals(List.of("Titanium Ingot x1"), dropsOfGoldOre(mars().getSpawnLocation().getBlockY()));
    }

    /** The loot of ten empty chests placed at local 0, 0 of a chunk column, above y 60. */
    private List<ItemStack> lootInColumn(Predicate<Biome> biome) {
        World mars = mars();
        BiomeProvider biomes = new MarsTerrainGenerator().getDefaultBiomeProvider(mars);
        // Scans chunk x 0 to 399 along z 0, sampling each chunk's first block column at y 100, and
        // takes the first chunk whose biome passes the test. orElseThrow fails the test when no
        // chunk matches.
        int chunkX = IntStream.range(0, 400).filter(x -> biome.test(biomes.getBiome(mars, x << 4, 100, 0)))
                .findFirst().orElseThrow();
        Chunk chunk = mars.getChunkAt(chunkX, 0);
        // Ten chests are stacked from y 100 to 109, so the check sees more than one chest's worth
        // of loot.
        List<Block> chests = IntStream.range(100, 110).mapToObj(y -> mars.getBlockAt(chunkX << 4, y, 0)).toList();
        chests.forEach(block -> block.setType(Material.CHEST));
        // The true flag marks the chunk as new, which is the case in which loot is filled. The
        // last test checks the false case.
        Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(chunk, true));

        List<ItemStack> loot = new ArrayList<>();
        // Empty slots are null in getContents, so they are dropped before collecting.
        chests.forEach(block -> Arrays.stream(((Chest) block.getState()).getInventory().getContents())
                .filter(Objects::nonNull).forEach(loot::add));
        return loot;
    }

    private static boolean any(List<ItemStack> loot, Material... types) {
        // True when at least one stack is of one of the given materials.
        return loot.stream().anyMatch(item -> List.of(types).contains(item.getType()));
    }

    @Test
    void woodedBadlandsChestsGetForestLootAndOthersBaseLoot() {
        // Each biome must get its own item set and none of the other one's.
        List<ItemStack> forest = lootInColumn(biome -> biome == Biome.WOODED_BADLANDS);
        assertTrue(any(forest, Material.GLOW_BERRIES, Material.EXPERIENCE_BOTTLE));
        assertFalse(any(forest, Material.GOLD_INGOT, Material.GOLDEN_APPLE, Material.SHIELD));

        List<ItemStack> base = lootInColumn(biome -> biome != Biome.WOODED_BADLANDS);
        assertTrue(any(base, Material.GOLD_INGOT, Material.GOLDEN_APPLE, Material.SHIELD));
        assertFalse(any(base, Material.GLOW_BERRIES, Material.EXPERIENCE_BOTTLE));
    }

    @Test
    void anEmptyChestIsNotFilledWhenItsChunkLoadsAgain() {
        Block block = mars().getBlockAt(0, 100, 0);
        block.setType(Material.CHEST);
        // With newChunk false, the chest must stay empty.
        Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(block.getChunk(), false));
        assertTrue(((Chest) block.getState()).getInventory().isEmpty());
    }
}
