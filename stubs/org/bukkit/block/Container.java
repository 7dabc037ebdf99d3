// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Container extends BlockState {
    private final Inventory inventory = new Inventory(27);

    public Container(Block block) {
        super(block);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
