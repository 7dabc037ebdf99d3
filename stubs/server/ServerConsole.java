// Stand-in for the Minecraft server (see README): a console that does the server's part and no
// more. It makes the worlds, loads and enables the plug-in named by plugin.yml, puts one player at
// the spawn of "world", and reads that player's actions from standard input, one a line.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Container;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {
    static final String USAGE = "Lines: /COMMAND ARGS | tp WORLD X Y Z | hold SLOT | use | click X Y Z | walk X Y Z"
            + " | place X Y Z MATERIAL | break X Y Z | hit DAMAGE | spawn ENTITYTYPE | craft M1 .. M9 (- is empty)"
            + " | tick N | look | block X Y Z";

    private final Server server;
    private final JavaPlugin plugin;
    private final Player player = new Player();

    public ServerConsole(File worldContainer) throws ReflectiveOperationException {
        server = new Server(worldContainer);
        Bukkit.setServer(server);
        new WorldCreator("world").createWorld();
        new WorldCreator("world_the_end").environment(World.Environment.THE_END).createWorld();

        Map<String, Object> description = new Yaml().load(ServerConsole.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, description);
        server.getPluginManager().enablePlugin(plugin);

        player.place(EntityType.PLAYER, Bukkit.getWorld("world").getSpawnLocation());
    }

    public Player getPlayer() {
        return player;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        ServerConsole console = new ServerConsole(new File("worlds"));
        System.out.println("Player at the spawn of world. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            try {
                console.handle(line);
            } catch (RuntimeException exception) {
                System.out.println("Not understood (" + exception + "). " + USAGE);
            }
        }
    }

    /** One thing the player does. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        World world = player.getWorld();
        switch (words[0]) {
            // Unlike the game, no PlayerTeleportEvent fires for this move.
            case "tp" -> player.teleport(new Location(Bukkit.getWorld(words[1]), number(words[2]), number(words[3]), number(words[4])));
            // No PlayerItemHeldEvent fires here, unlike the game.
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
            case "use" -> server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
            case "click" -> server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words)));
            case "walk" -> {
                Block block = block(words);
                player.teleport(block.getLocation());
                // Only pressure plates fire PHYSICAL here; in the game tripwire, farmland and
                // redstone ore do too.
                if (block.getType().name().endsWith("PRESSURE_PLATE")) {
                    server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, block));
                }
            }
            // Sets the block directly, with no BlockPlaceEvent as a player's placing fires in the
            // game.
            case "place" -> block(words).setType(Material.valueOf(words[4].toUpperCase()));
            case "break" -> breakBlock(block(words));
            case "hit" -> hit(number(words[1]));
            case "spawn" -> world.spawn(player.getLocation().add(2, 0, 0), EntityType.valueOf(words[1].toUpperCase()),
                    CreatureSpawnEvent.SpawnReason.NATURAL);
            case "craft" -> craft(Arrays.copyOfRange(words, 1, 10));
            case "tick" -> server.getScheduler().tick(Integer.parseInt(words[1]));
            case "look" -> look();
            case "block" -> showBlock(block(words));
            default -> command(words);
        }
    }

    private void command(String[] words) {
        PluginCommand command = words[0].startsWith("/") ? plugin.getCommand(words[0].substring(1)) : null;
        if (command == null) throw new IllegalArgumentException("unknown line " + words[0]);
        command.execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    private Block block(String[] words) {
        return player.getWorld().getBlockAt((int) number(words[1]), (int) number(words[2]), (int) number(words[3]));
    }

    private void breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        Material type = block.getType();
        block.setType(Material.AIR);
        System.out.println("Broke " + type);
        // One item of the block's own material drops; in the game the drop depends on block and
        // tool, so stone mined with a pickaxe gives cobblestone.
        if (event.isDropItems() && !type.isAir()) block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(type));
    }

    /** The player strikes the nearest living entity within 6 blocks. */
    private void hit(double damage) {
        Location here = player.getLocation();
        // Reach is 6 blocks here; a survival player in the game hits entities only within about 3.
        LivingEntity target = player.getWorld().getLivingEntities().stream()
                .filter(entity -> entity != player && entity.getLocation().distance(here) <= 6)
                .min(Comparator.comparingDouble(entity -> entity.getLocation().distance(here)))
                .orElse(null);
        if (target == null) {
            System.out.println("Nothing to hit.");
            return;
        }
        target.damage(damage, player);
        System.out.println("Hit " + describe(target));
    }

    /** The grid is matched, row by row, against each registered shaped recipe. */
    private void craft(String[] grid) {
        for (Iterator<Recipe> recipes = Bukkit.recipeIterator(); recipes.hasNext(); ) {
            if (recipes.next() instanceof ShapedRecipe recipe && matches(recipe, grid)) {
                player.getInventory().addItem(recipe.getResult());
                System.out.println("Crafted " + recipe.getResult());
                return;
            }
        }
        System.out.println("No recipe matches.");
    }

    /**
     * The shape must sit at the top-left of the grid, unmirrored; in the game a smaller shape may
     * sit anywhere in the grid and be mirrored.
     */
    private static boolean matches(ShapedRecipe recipe, String[] grid) {
        String[] shape = recipe.getShape();
        Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int column = i % 3;
            char key = row < shape.length && column < shape[row].length() ? shape[row].charAt(column) : ' ';
            ItemStack wanted = ingredients.get(key);
            Material given = grid[i].equals("-") ? null : Material.valueOf(grid[i].toUpperCase());
            if ((wanted == null ? null : wanted.getType()) != given) return false;
        }
        return true;
    }

    private void look() {
        Location here = player.getLocation();
        System.out.printf("World %s at %.1f %.1f %.1f, health %.1f/%.1f%n", here.getWorld().getName(),
                here.getX(), here.getY(), here.getZ(), player.getHealth(), player.getMaxHealth());
        player.getActivePotionEffects().forEach(effect -> System.out.printf("  effect %s %d for %d ticks%n",
                effect.getType().getName(), effect.getAmplifier() + 1, effect.getDuration()));
        ItemStack[] contents = player.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                String held = slot == player.getInventory().getHeldItemSlot() ? " (held)" : "";
                System.out.println("  slot " + slot + ": " + contents[slot] + held);
            }
        }
        player.getWorld().getLivingEntities().stream()
                .filter(entity -> entity != player && entity.getLocation().distance(here) <= 48)
                .forEach(entity -> System.out.println("  near: " + describe(entity)));
    }

    private static String describe(LivingEntity entity) {
        String name = entity.getCustomName() == null ? "" : " \"" + entity.getCustomName().replaceAll("§.", "") + "\"";
        Location at = entity.getLocation();
        return String.format("%s%s, health %.1f/%.1f, at %d %d %d", entity.getType(), name, entity.getHealth(),
                entity.getMaxHealth(), at.getBlockX(), at.getBlockY(), at.getBlockZ());
    }

    private void showBlock(Block block) {
        System.out.println("Block " + block.getX() + " " + block.getY() + " " + block.getZ() + ": " + block.getType());
        BlockState state = block.getState();
        if (state instanceof Container container) {
            Arrays.stream(container.getInventory().getContents()).filter(item -> item != null)
                    .forEach(item -> System.out.println("  holds " + item));
        }
    }
}
