// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.potion;

/**
 * Only five of Bukkit's effect types are defined here.
 */
public class PotionEffectType {
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType("NIGHT_VISION");
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType JUMP_BOOST = new PotionEffectType("JUMP_BOOST");
    public static final PotionEffectType SLOWNESS = new PotionEffectType("SLOWNESS");
    public static final PotionEffectType RESISTANCE = new PotionEffectType("RESISTANCE");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
