// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
// The server keeps its worlds, recipes, listeners and timer tasks in memory.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File worldContainer;
    private final List<World> worlds = new ArrayList<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(File worldContainer) {
        this.worldContainer = worldContainer;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public File getWorldContainer() {
        return worldContainer;
    }

    public World getWorld(String name) {
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    public World createWorld(WorldCreator creator) {
        World world = getWorld(creator.name());
        if (world != null) return world;
        world = new World(creator.name(), creator.environment(), creator.generator());
        worlds.add(world);
        new File(worldContainer, creator.name()).mkdirs();
        pluginManager.callEvent(new WorldLoadEvent(world));
        return world;
    }

    /**
     * Any world can be unloaded here, the default world too, and no WorldUnloadEvent is fired,
     * unlike a real server.
     */
    public boolean unloadWorld(World world, boolean save) {
        if (!world.getPlayers().isEmpty()) return false;
        return worlds.remove(world);
    }

    /**
     * Prints to standard output only; players are counted but sent nothing.
     */
    public int broadcastMessage(String message) {
        System.out.println("[broadcast] " + message.replaceAll("§.", ""));
        return worlds.stream().mapToInt(world -> world.getPlayers().size()).sum();
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }
}
