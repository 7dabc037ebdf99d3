/*
 * Handles the item command. A player passes one item key, which is lowercased and matched against
 * a fixed table that calls the matching CustomItems factory; the new item is then added to the
 * player's inventory with a confirmation. With no key or an unknown key, the player gets the help
 * list instead. Every path returns true, so Bukkit never prints the command's usage text.
 */
package com.example.mars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemGiveCommand implements CommandExecutor {
    private final MarsPlugin plugin;

    public ItemGiveCommand(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console and command blocks are turned away, because the item needs a player
        // inventory.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Dit command kan alleen door spelers gebruikt worden!");
            return true;
        }

        Player player = (Player) sender;

        if (args.length == 0) {
            showHelp(player);
            return true;
        }

        // Lowercasing lets Titanium_Sword match titanium_sword. Only the first argument is read,
        // and any others are ignored.
        String itemType = args[0].toLowerCase();
        ItemStack item;

        switch (itemType) {
            // WAPENS
            case "titanium_sword":
                item = CustomItems.getTitaniumSword();
                break;
            case "alien_blade":
                item = CustomItems.getAlienBlade();
                break;
            case "plasma_blaster":
                item = CustomItems.getPlasmaBlaster();
                break;

            // ARMOR
            case "quantum_helmet":
                item = CustomItems.getQuantumHelmet();
                break;
            case "quantum_chestplate":
                item = CustomItems.getQuantumChestplate();
                break;
            case "quantum_leggings":
                item = CustomItems.getQuantumLeggings();
                break;
            case "quantum_boots":
                item = CustomItems.getQuantumBoots();
                break;

            // TOOLS
            case "mars_pickaxe":
                item = CustomItems.getMarsPickaxe();
                break;
            case "mars_axe":
                item = CustomItems.getMarsAxe();
                break;
            case "mars_shield":
                item = CustomItems.getMarsShield();
                break;

            // MATERIALEN
            case "red_copper":
                item = CustomItems.getRedCopperIngot();
                break;
            // The key is titanium, not titanium_ingot, while red_copper returns the Red Copper
            // Ingot.
            case "titanium":
                item = CustomItems.getTitaniumIngot();
                break;
            case "quantum_crystal":
                item = CustomItems.getQuantumCrystal();
                break;
            case "alien_gem":
                item = CustomItems.getAlienGem();
                break;
            case "starlite_core":
                item = CustomItems.getStarliteCore();
                break;

            default:
                // Returning here means item is assigned on every path that reaches addItem.
                player.sendMessage("§cOnbekend item: " + itemType);
                showHelp(player);
                return true;
        }

        player.getInventory().addItem(item);
        // The confirmation reads the name from the item's metadata, so it shows the display name
        // set in CustomItems.
        player.sendMessage("§aJe hebt ontvangen: §f" + item.getItemMeta().getDisplayName());
        return true;
    }

    /**
     * The keys listed here mirror the switch cases, so a key added to one should be added to the
     * other.
     */
    private void showHelp(Player player) {
        player.sendMessage("§6=== Mars Custom Items ===");
        player.sendMessage("§7/marsitem <type>");
        player.sendMessage("");
        player.sendMessage("§cWapens:");
        player.sendMessage("§7  titanium_sword, alien_blade, plasma_blaster");
        player.sendMessage("");
        player.sendMessage("§bArmor:");
        player.sendMessage("§7  quantum_helmet, quantum_chestplate, quantum_leggings, quantum_boots");
        player.sendMessage("");
        player.sendMessage("§eTools:");
        player.sendMessage("§7  mars_pickaxe, mars_axe, mars_shield");
        player.sendMessage("");
        player.sendMessage("§dMaterialen:");
        player.sendMessage("§7  red_copper, titanium, quantum_crystal, alien_gem, starlite_core");
    }
}
