// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
// The state of a chest, barrel or spawner is kept live per block, so update has nothing to write.
package org.bukkit.block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean update() {
        return true;
    }
}
