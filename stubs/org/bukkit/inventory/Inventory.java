// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /** Each stack takes the first empty slot; what finds none comes back by its argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) leftover.put(i, items[i]);
            else contents[slot] = items[i].clone();
        }
        return leftover;
    }

    public boolean isEmpty() {
        return Arrays.stream(contents).allMatch(Objects::isNull);
    }
}
