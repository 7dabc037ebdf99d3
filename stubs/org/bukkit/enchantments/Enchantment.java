// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment SHARPNESS = new Enchantment();
    public static final Enchantment KNOCKBACK = new Enchantment();
    public static final Enchantment QUICK_CHARGE = new Enchantment();
    public static final Enchantment PROTECTION = new Enchantment();
    public static final Enchantment FEATHER_FALLING = new Enchantment();
    public static final Enchantment EFFICIENCY = new Enchantment();
    public static final Enchantment UNBREAKING = new Enchantment();
    public static final Enchantment FORTUNE = new Enchantment();
}
