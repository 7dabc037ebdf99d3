/*
 * Tests travel between worlds. The meteor in the End stands once its area is loaded, and a click
 * on it, unlike a click on plain End ground, takes the player to Mars. /rebuildmeteor restores a
 * broken meteor block. A pressure plate works as a launch pad only after /launchpad, and carries
 * the player from world to Mars and back.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** The meteor in the End and the launch pads. */
class TravelTest extends ConsoleTestBase {

    private Material meteorCentre() {
        return console.getPlugin().getServer().getWorld(MarsPlugin.END_WORLD).getBlockAt(-34, 54, 18).getType();
    }

    @Test
    void meteorStandsOnChunkLoadAndAClickOnItLeadsToMars() {
        // Teleporting to the meteor's area touches and loads its chunk before the centre block is
        // read.
        console.handle("tp world_the_end -34 60 18");
        assertEquals(Material.MAGMA_BLOCK, meteorCentre());

        // A click on the flat End ground at y 3 leaves the player in the End.
        console.handle("click -30 3 18");
        assertEquals(MarsPlugin.END_WORLD, player.getWorld().getName());
        console.handle("click -34 52 18");
        assertEquals(mars(), player.getWorld());
    }

    @Test
    void rebuildMeteorRestoresABrokenBlock() {
        console.handle("tp world_the_end -34 60 18");
        console.handle("break -34 54 18");
        assertEquals(Material.AIR, meteorCentre());
        console.handle("/rebuildmeteor");
        assertEquals(Material.MAGMA_BLOCK, meteorCentre());
    }

    @Test
    void launchPadTravelsBothWaysAndAPlainPlateDoesNot() {
        // A heavy weighted plate placed by hand is no launch pad, so walking on it keeps the
        // player in world.
        console.handle("place 3 -60 3 heavy_weighted_pressure_plate");
        console.handle("walk 3 -60 3");
        assertEquals("world", player.getWorld().getName());

        console.handle("tp world 5 -60 5");
        console.handle("/launchpad");
        console.handle("walk 5 -60 5");
        assertEquals(mars(), player.getWorld());

        // The spawn height on Mars, where the second /launchpad and the walk back to world take
        // place.
        int y = mars().getSpawnLocation().getBlockY();
        console.handle("/launchpad");
        console.handle("walk 0 " + y + " 0");
        assertEquals("world", player.getWorld().getName());
    }
}
