// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.block;

public class Chest extends Container {
    public Chest(Block block) {
        super(block);
    }
}
