// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.block;

public enum Biome {
    PLAINS, THE_END, BADLANDS, ERODED_BADLANDS, WOODED_BADLANDS
}
