/*
 * Replaces the vanilla drops of five ore blocks broken in the Mars world with one custom item and
 * a chat message to the breaker. Blocks in other worlds, and any other block type that falls to
 * the default branch, break as normal.
 */
package com.example.mars;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class MarsOreDrops implements Listener {

    private final MarsPlugin plugin;

    public MarsOreDrops(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // The world is matched by exact, case-sensitive name against the same constant MarsPlugin
        // uses to create it.
        if (!event.getBlock().getWorld().getName().equals(MarsPlugin.MARS_WORLD)) return;

        Material mat = event.getBlock().getType();

        switch (mat) {

            case GOLD_ORE:
                dropCustomOre(event, CustomItems.getTitaniumIngot(), "§6Je hebt Titanium gevonden!");
                break;

            case COPPER_ORE:
                dropCustomOre(event, CustomItems.getRedCopperIngot(), "§cJe hebt Red Copper gevonden!");
                break;

            case EMERALD_ORE:
                dropCustomOre(event, CustomItems.getQuantumCrystal(), "§bJe hebt een Quantum Crystal gevonden!");
                break;

            case DIAMOND_ORE:
                dropCustomOre(event, CustomItems.getAlienGem(), "§dJe hebt een Alien Gem gevonden!");
                break;

            case CRYING_OBSIDIAN:
                dropCustomOre(event, CustomItems.getStarliteCore(), "§bJe hebt een Starlite Core gevonden!");
                break;

            default:
                break;
        }
    }

    private void dropCustomOre(BlockBreakEvent event, ItemStack item, String msg) {
        // Only item drops are switched off, so the ore's normal loot does not appear beside the
        // custom item, while the block itself is still broken.
        event.setDropItems(false);
        // The custom item lands at the broken block's location with the usual small random
        // scatter.
        event.getBlock().getWorld().dropItemNaturally(
                event.getBlock().getLocation(),
                item
        );
        event.getPlayer().sendMessage(msg);
    }
}
