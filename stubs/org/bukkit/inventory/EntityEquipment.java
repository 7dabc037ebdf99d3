// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.inventory;

public class EntityEquipment {
    private ItemStack helmet;
    private float helmetDropChance = 1;

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setHelmetDropChance(float chance) {
        helmetDropChance = chance;
    }
}
