/*
 * Bootstraps the plugin: it loads or generates the Mars world, then builds the single BossManager,
 * wires commands, listeners and recipes, and finally hands Mars to the entity spawner. It also
 * holds the shared world-name constants, rebuilds Mars from scratch by evacuating, unloading,
 * deleting and regenerating it, and looks up the End world.
 */
package com.example.mars;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.plugin.java.JavaPlugin;

public class MarsPlugin extends JavaPlugin {

    public static final String MARS_WORLD = "Mars";
    public static final String END_WORLD = "world_the_end";
    public static final int METEOR_X = -34;
    public static final int METEOR_Y = 54;
    public static final int METEOR_Z = 18;

    private BossManager bossManager;

    @Override
    public void onEnable() {
        getLogger().info("MarsPlugin started");

        // Runs before the spawner lookup at the end of this method, so Mars is normally already
        // loaded by then.
        createMarsDimension();

        // Built before the boss command and boss listener so both receive this same instance.
        bossManager = new BossManager(this);

        // Commands
        getCommand("mars").setExecutor(new MarsCommand(this));
        getCommand("marsinfo").setExecutor(new MarsInfoCommand(this));
        getCommand("marslang").setExecutor(new MarsLangCommand());
        getCommand("marsbase").setExecutor(new MarsBaseCommand(this));
        getCommand("launchpad").setExecutor(new LaunchPadCommand());

        getCommand("rebuildmeteor").setExecutor(new RebuildMeteorCommand());
        getCommand("resetmars").setExecutor(new ResetMarsCommand(this));
        getCommand("marsitem").setExecutor(new ItemGiveCommand(this));
        getCommand("marsboss").setExecutor(new BossCommand(this, bossManager));

        // Listeners
        MarsEntitySpawner marsEntitySpawner = new MarsEntitySpawner(this);
        getServer().getPluginManager().registerEvents(marsEntitySpawner, this);
        getServer().getPluginManager().registerEvents(new MarsPortalListener(this), this);
        getServer().getPluginManager().registerEvents(new EndMeteorListener(this), this);
        getServer().getPluginManager().registerEvents(new MarsMobSpawner(this), this);
        getServer().getPluginManager().registerEvents(new MarsOreDrops(this), this);
        getServer().getPluginManager().registerEvents(new CustomItemsListener(this), this);
        getServer().getPluginManager().registerEvents(new BossListener(this, bossManager), this);
        getServer().getPluginManager().registerEvents(new MarsStructureListener(), this);

        // Recipes
        MarsRecipes recipes = new MarsRecipes(this);
        recipes.registerRecipes();

        World mars = Bukkit.getWorld(MARS_WORLD);
        if (mars != null) {
            marsEntitySpawner.enforceMarsSpawn(mars);
        }

        getLogger().info("MarsPlugin loaded");
    }

    @Override
    public void onDisable() {
        getLogger().info("MarsPlugin disabled");
    }

    /**
     * Does nothing when a world with this name is loaded; otherwise createWorld reads the folder
     * from disk if it exists, or generates a flat end-environment world with the custom generator.
     */
    public void createMarsDimension() {
        World existing = Bukkit.getWorld(MARS_WORLD);
        if (existing != null) return;

        WorldCreator creator = new WorldCreator(MARS_WORLD);
        creator.environment(World.Environment.THE_END);     // THE END dimension
        creator.type(WorldType.FLAT);
        creator.generator(new MarsTerrainGenerator());
        creator.createWorld();
    }

    public BossManager getBossManager() {
        return bossManager;
    }

    public boolean resetMarsDimension() {
        World mars = Bukkit.getWorld(MARS_WORLD);
        // The first loaded world not named Mars becomes the evacuation target; it is null when
        // Mars is the only world.
        World fallbackWorld = Bukkit.getWorlds().stream()
                .filter(world -> !world.getName().equals(MARS_WORLD))
                .findFirst()
                .orElse(null);

        if (mars != null && fallbackWorld != null) {
            // Moves to the centre of the spawn block and one block up, so players stand on it
            // rather than inside it.
            Location safeLocation = fallbackWorld.getSpawnLocation().add(0.5, 1.0, 0.5);
            mars.getPlayers().forEach(player -> player.teleport(safeLocation));
        }

        // Unloads without saving because the folder is deleted next. A failed unload, for example
        // with players still inside when no fallback world exists, stops the reset before anything
        // is deleted.
        if (mars != null && !Bukkit.unloadWorld(mars, false)) {
            return false;
        }

        Path worldFolder = getServer().getWorldContainer().toPath().resolve(MARS_WORLD);
        if (Files.exists(worldFolder)) {
            try (Stream<Path> paths = Files.walk(worldFolder)) {
                // Reverse order puts deeper paths such as Mars/region before their parent folders,
                // so each directory is empty when deleted.
                paths.sorted(Comparator.reverseOrder())
                        .forEach(path -> {
                            try {
                                Files.deleteIfExists(path);
                            } catch (IOException exception) {
                                // Wrapping lets the checked exception leave the lambda; the outer
                                // catch then logs it and returns false.
                                throw new RuntimeException(exception);
                            }
                        });
            } catch (Exception exception) {
                getLogger().warning("Could not delete Mars world folder: " + exception.getMessage());
                return false;
            }
        }

        createMarsDimension();
        return Bukkit.getWorld(MARS_WORLD) != null;
    }

    /**
     * Prefers the world named world_the_end, then any end-environment world; since Mars uses that
     * environment, the fallback can return Mars. Null if neither exists.
     */
    public static World getEndWorld() {
        World namedWorld = Bukkit.getWorld(END_WORLD);
        if (namedWorld != null) return namedWorld;

        return Bukkit.getWorlds().stream()
                .filter(world -> world.getEnvironment() == World.Environment.THE_END)
                .findFirst()
                .orElse(null);
    }
}
