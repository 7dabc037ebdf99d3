// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
// A world keeps its chunks and entities in memory. A chunk is made, and loads as a new chunk, the
// first time it is touched: by the world's generator, or flat when it has none.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.WorldInfo;
import org.bukkit.inventory.ItemStack;

public class World implements WorldInfo {
    public enum Environment {
        NORMAL, THE_END
    }

    private final String name;
    private final Environment environment;
    private final long seed;
    private final ChunkGenerator generator;
    private final BiomeProvider biomeProvider;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Location spawn;

    public World(String name, Environment environment, ChunkGenerator generator) {
        this.name = name;
        this.environment = environment;
        // The seed is the name's hash, so each world of one name generates the same terrain here;
        // a WorldCreator without a seed gives a random one in Bukkit.
        this.seed = name.hashCode();
        this.generator = generator;
        this.biomeProvider = generator == null ? null : generator.getDefaultBiomeProvider(this);
        this.spawn = new Location(this, 0, getHighestBlockYAt(0, 0) + 1, 0);
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    public int getMinHeight() {
        return environment == Environment.THE_END ? 0 : -64;
    }

    public int getMaxHeight() {
        return environment == Environment.THE_END ? 256 : 320;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public Chunk getChunkAt(int x, int z) {
        long key = ((long) x << 32) ^ (z & 0xFFFFFFFFL);
        Chunk chunk = chunks.get(key);
        if (chunk != null) return chunk;

        chunk = new Chunk(this, x, z);
        chunks.put(key, chunk);
        if (generator != null) {
            // Only generateNoise runs here; a real server also runs the generator's surface,
            // bedrock and cave steps and its populators.
            generator.generateNoise(this, new Random(seed ^ key), x, z, chunk);
        } else {
            for (int bx = 0; bx < 16; bx++) {
                for (int bz = 0; bz < 16; bz++) {
                    chunk.setBlock(bx, getMinHeight(), bz, Material.BEDROCK);
                    chunk.setBlock(bx, getMinHeight() + 1, bz, Material.DIRT);
                    chunk.setBlock(bx, getMinHeight() + 2, bz, Material.DIRT);
                    chunk.setBlock(bx, getMinHeight() + 3, bz,
                            environment == Environment.THE_END ? Material.END_STONE : Material.GRASS_BLOCK);
                }
            }
        }
        Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(chunk, true));
        return chunk;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public int getHighestBlockYAt(int x, int z) {
        for (int y = getMaxHeight() - 1; y > getMinHeight(); y--) {
            if (!getBlockAt(x, y, z).getType().isAir()) return y;
        }
        return getMinHeight();
    }

    public Biome getBiome(int x, int y, int z) {
        if (biomeProvider != null) return biomeProvider.getBiome(this, x, y, z);
        return environment == Environment.THE_END ? Biome.THE_END : Biome.PLAINS;
    }

    /** The live list of the entities in this world. */
    public List<Entity> getEntities() {
        // Bukkit returns a new list, but here teleport and remove edit this one directly.
        return entities;
    }

    public List<LivingEntity> getLivingEntities() {
        return getEntitiesByClass(LivingEntity.class).stream().toList();
    }

    public List<Player> getPlayers() {
        return getEntitiesByClass(Player.class).stream().toList();
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls) {
        return entities.stream().filter(cls::isInstance).map(cls::cast).toList();
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == clazz) {
                return clazz.cast(spawn(location, type, CreatureSpawnEvent.SpawnReason.CUSTOM));
            }
        }
        throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName());
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type, CreatureSpawnEvent.SpawnReason.CUSTOM);
    }

    /** Spawns an entity for a reason; a creature whose spawn event is cancelled is removed again. */
    public Entity spawn(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
        Entity entity;
        try {
            entity = type.getEntityClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalArgumentException("Cannot spawn " + type, exception);
        }
        entity.place(type, location);
        if (entity instanceof LivingEntity living) {
            CreatureSpawnEvent event = new CreatureSpawnEvent(living, reason);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) entity.remove();
        }
        return entity;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(item);
        drop.place(EntityType.ITEM, location);
        System.out.println("[drop] " + item + " at " + location.getBlockX() + " "
                + location.getBlockY() + " " + location.getBlockZ());
        return drop;
    }

    /**
     * Drops at the exact location; Bukkit adds a small random offset within the block.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[sound] " + sound);
    }
}
