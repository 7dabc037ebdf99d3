package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkLoadEvent;

/**
 * The meteor in the End is the way to Mars. It stands at METEOR_X/Y/Z in the End world, is put up
 * when its chunk loads without it, and a right-click on it takes the player to Mars.
 */
public class EndMeteorListener implements Listener {
    private static final int RADIUS = 3;
    private final MarsPlugin plugin;

    public EndMeteorListener(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * A rough ball of blackstone and magma around the centre, with gaps where the surface is
     * uneven.
     */
    public static void buildMeteor(World world) {
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    int distance = dx * dx + dy * dy + dz * dz;
                    if (distance > RADIUS * RADIUS || (distance > 6 && (dx + dy * 3 + dz * 5) % 4 == 0)) continue;
                    Material material = (dx + dy + dz) % 2 == 0 ? Material.MAGMA_BLOCK : Material.BLACKSTONE;
                    world.getBlockAt(MarsPlugin.METEOR_X + dx, MarsPlugin.METEOR_Y + dy, MarsPlugin.METEOR_Z + dz)
                            .setType(material);
                }
            }
        }
    }

    private static boolean isMeteorBlock(Block block) {
        int dx = block.getX() - MarsPlugin.METEOR_X;
        int dy = block.getY() - MarsPlugin.METEOR_Y;
        int dz = block.getZ() - MarsPlugin.METEOR_Z;
        return dx * dx + dy * dy + dz * dz <= RADIUS * RADIUS
                && (block.getType() == Material.MAGMA_BLOCK || block.getType() == Material.BLACKSTONE);
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        World world = event.getWorld();
        if (world != MarsPlugin.getEndWorld()
                || event.getChunk().getX() != MarsPlugin.METEOR_X >> 4
                || event.getChunk().getZ() != MarsPlugin.METEOR_Z >> 4) return;

        // The centre block stands for the whole meteor.
        if (world.getBlockAt(MarsPlugin.METEOR_X, MarsPlugin.METEOR_Y, MarsPlugin.METEOR_Z).getType() != Material.MAGMA_BLOCK) {
            buildMeteor(world);
        }
    }

    @EventHandler
    public void onMeteorClick(PlayerInteractEvent event) {
        Block block = event.getClickedBlock();
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || block.getWorld() != MarsPlugin.getEndWorld()
                || !isMeteorBlock(block)) return;

        plugin.createMarsDimension();
        event.getPlayer().teleport(Bukkit.getWorld(MarsPlugin.MARS_WORLD).getSpawnLocation());
        event.getPlayer().sendMessage("§cDe meteoriet brengt je naar Mars!");
    }
}
