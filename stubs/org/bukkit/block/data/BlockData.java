// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
// The stand-in's chunks keep a block's material only, so its state (a door's half, a bed's part
// and facing) is not kept.
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {
    private final Material material;

    public BlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
