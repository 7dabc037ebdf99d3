// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit;

import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /**
     * Replaces any server already set; Bukkit throws UnsupportedOperationException when the server
     * is set a second time.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static World createWorld(WorldCreator creator) {
        return server.createWorld(creator);
    }

    public static boolean unloadWorld(World world, boolean save) {
        return server.unloadWorld(world, save);
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.addRecipe(recipe);
    }

    public static Iterator<Recipe> recipeIterator() {
        return server.recipeIterator();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
