/*
 * Builds the plugin's custom items with static factories. Each method creates a fresh ItemStack of
 * a vanilla material, sets a display name, a custom model data number from the constants below,
 * lore lines and sometimes enchantments, and then writes the metadata back. The methods share no
 * state beyond those constants, so every call returns an independent item. BossListener uses
 * several of them as boss rewards and ItemGiveCommand hands them out by key. CustomItemsListener
 * recognises weapons and armor by substrings of the display name, so renaming an item here changes
 * which effects it gets.
 */
package com.example.mars;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItems {
    
    // Custom Model Data values
    private static final int TITANIUM_SWORD_MODEL = 1001;
    /**
     * Each of the numbers 1001 to 1015 is used by exactly one factory method. They set these items
     * apart from vanilla stacks of the same material, for example Alien Gem from an ordinary
     * diamond.
     */
    private static final int ALIEN_BLADE_MODEL = 1002;
    private static final int PLASMA_BLASTER_MODEL = 1003;
    private static final int QUANTUM_HELMET_MODEL = 1004;
    private static final int QUANTUM_CHESTPLATE_MODEL = 1005;
    private static final int QUANTUM_LEGGINGS_MODEL = 1006;
    private static final int QUANTUM_BOOTS_MODEL = 1007;
    private static final int MARS_PICKAXE_MODEL = 1008;
    private static final int MARS_AXE_MODEL = 1009;
    private static final int MARS_SHIELD_MODEL = 1010;
    private static final int RED_COPPER_MODEL = 1011;
    private static final int TITANIUM_INGOT_MODEL = 1012;
    private static final int QUANTUM_CRYSTAL_MODEL = 1013;
    private static final int ALIEN_GEM_MODEL = 1014;
    private static final int STARLITE_CORE_MODEL = 1015;

    /**
     * Titanium Zwaard - Krachtig wapen voor Mars
     */
    public static ItemStack getTitaniumSword() {
        // The base material sets the vanilla behaviour, so this item has diamond sword base
        // damage. The lore bonuses below are display text only; no attribute modifiers are set.
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
        // getItemMeta returns a copy, so changes to meta reach the item only through setItemMeta
        // at the end. If meta is null, the item is returned with no name, model data or lore.
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Titanium Sword");
            meta.setCustomModelData(TITANIUM_SWORD_MODEL);
            meta.setLore(Arrays.asList(
                "§7Rare Mars Weapon",
                "§c+15 Attack Damage",
                "§e+5% Critical Chance"
            ));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Alien Blade - Legendarisch wapen
     * Speciale ability: Teleport naar doelwit
     */
    public static ItemStack getAlienBlade() {
        ItemStack item = new ItemStack(Material.NETHERITE_SWORD);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Alien Blade");
            meta.setCustomModelData(ALIEN_BLADE_MODEL);
            meta.setLore(Arrays.asList(
                "§7Legendary Mars Weapon",
                "§c+20 Attack Damage",
                "§dAbility: Teleport Strike"
            ));
            // The true flag ignores the vanilla level cap. Knockback 3 is above the normal maximum
            // of 2.
            meta.addEnchant(Enchantment.SHARPNESS, 5, true);
            meta.addEnchant(Enchantment.KNOCKBACK, 3, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Plasma Blaster - Ranged weapon
     */
    public static ItemStack getPlasmaBlaster() {
        // The +10 damage in the lore is text only. CustomItemsListener separately adds 5 damage
        // when a player holding this item is the direct damager of a hit.
        ItemStack item = new ItemStack(Material.CROSSBOW);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Plasma Blaster");
            meta.setCustomModelData(PLASMA_BLASTER_MODEL);
            meta.setLore(Arrays.asList(
                "§7Epic Mars Weapon",
                "§c+10 Attack Damage"
            ));
            meta.addEnchant(Enchantment.QUICK_CHARGE, 3, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Quantum Helmet - Betere visie
     */
    public static ItemStack getQuantumHelmet() {
        // The armor pieces share one pattern: a netherite base, a Protection enchant, and a lore
        // protection figure that is not applied as an attribute.
        ItemStack item = new ItemStack(Material.NETHERITE_HELMET);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Quantum Helmet");
            meta.setCustomModelData(QUANTUM_HELMET_MODEL);
            meta.setLore(Arrays.asList(
                "§7Legendary Mars Armor",
                "§b+5 Protection"
            ));
            meta.addEnchant(Enchantment.PROTECTION, 4, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Quantum Chestplate - Hoofdbeschermer
     */
    public static ItemStack getQuantumChestplate() {
        ItemStack item = new ItemStack(Material.NETHERITE_CHESTPLATE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Quantum Chestplate");
            meta.setCustomModelData(QUANTUM_CHESTPLATE_MODEL);
            meta.setLore(Arrays.asList(
                "§7Legendary Mars Armor",
                "§b+8 Protection"
            ));
            // Protection 5 is above the vanilla maximum of 4, which only the true flag allows.
            meta.addEnchant(Enchantment.PROTECTION, 5, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Quantum Leggings - Been beschermer
     */
    public static ItemStack getQuantumLeggings() {
        ItemStack item = new ItemStack(Material.NETHERITE_LEGGINGS);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Quantum Leggings");
            meta.setCustomModelData(QUANTUM_LEGGINGS_MODEL);
            meta.setLore(Arrays.asList(
                "§7Legendary Mars Armor",
                "§b+6 Protection"
            ));
            meta.addEnchant(Enchantment.PROTECTION, 4, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Quantum Boots - Voet beschermer met double jump
     */
    public static ItemStack getQuantumBoots() {
        ItemStack item = new ItemStack(Material.NETHERITE_BOOTS);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Quantum Boots");
            meta.setCustomModelData(QUANTUM_BOOTS_MODEL);
            meta.setLore(Arrays.asList(
                "§7Legendary Mars Armor",
                "§b+4 Protection"
            ));
            meta.addEnchant(Enchantment.PROTECTION, 4, true);
            // Feather Falling 4 is the vanilla maximum. The jump effect comes from
            // CustomItemsListener, which gives Jump Boost III for 15 seconds when a player
            // interacts while holding these boots in the main hand.
            meta.addEnchant(Enchantment.FEATHER_FALLING, 4, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Mars Pickaxe - Sneller mining
     */
    public static ItemStack getMarsPickaxe() {
        ItemStack item = new ItemStack(Material.NETHERITE_PICKAXE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Mars Pickaxe");
            meta.setCustomModelData(MARS_PICKAXE_MODEL);
            meta.setLore(Arrays.asList(
                "§7Epic Mars Tool",
                "§e+50% Mining Speed"
            ));
            meta.addEnchant(Enchantment.EFFICIENCY, 5, true);
            // Unbreaking 4 is one level above the vanilla cap of 3 and goes through only because
            // of the true flag. The speed figure in the lore is text; the speed change set here is
            // Efficiency 5.
            meta.addEnchant(Enchantment.UNBREAKING, 4, true);
            meta.addEnchant(Enchantment.FORTUNE, 3, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Mars Axe - Efficiënter hakken
     */
    public static ItemStack getMarsAxe() {
        ItemStack item = new ItemStack(Material.NETHERITE_AXE);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Mars Axe");
            meta.setCustomModelData(MARS_AXE_MODEL);
            meta.setLore(Arrays.asList(
                "§7Epic Mars Tool",
                "§e+40% Chopping Speed"
            ));
            meta.addEnchant(Enchantment.EFFICIENCY, 5, true);
            // Sharpness works on axes in vanilla, so level 3 raises melee damage alongside the
            // Efficiency 5 chopping speed.
            meta.addEnchant(Enchantment.SHARPNESS, 3, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Mars Shield - Verdediging item
     */
    public static ItemStack getMarsShield() {
        ItemStack item = new ItemStack(Material.SHIELD);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Mars Shield");
            meta.setCustomModelData(MARS_SHIELD_MODEL);
            meta.setLore(Arrays.asList(
                "§7Rare Mars Equipment",
                "§b+8 Defense"
            ));
            // The +8 Defense in the lore is text only. Unbreaking 4 is the only change this method
            // makes beyond the name and model data.
            meta.addEnchant(Enchantment.UNBREAKING, 4, true);
            item.setItemMeta(meta);
        }
        return item;
    }

    // ===== CRAFTING MATERIALS =====

    /**
     * Red Copper Ingot - Ruw materiaal van Mars
     */
    public static ItemStack getRedCopperIngot() {
        // The crafting materials carry a name, model data and one lore line but no enchantments.
        // Because an ordinary copper ingot has no model data or name, it does not stack with this
        // one.
        ItemStack item = new ItemStack(Material.COPPER_INGOT);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Red Copper Ingot");
            meta.setCustomModelData(RED_COPPER_MODEL);
            meta.setLore(Arrays.asList("§7Raw material from Mars"));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Titanium Ingot - Ruw materiaal van Mars
     */
    public static ItemStack getTitaniumIngot() {
        // A renamed gold ingot, dropped by the TITAN boss in BossListener.
        ItemStack item = new ItemStack(Material.GOLD_INGOT);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Titanium Ingot");
            meta.setCustomModelData(TITANIUM_INGOT_MODEL);
            meta.setLore(Arrays.asList("§7Raw material from Mars"));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Quantum Crystal - Zeldzaam materiaal
     */
    public static ItemStack getQuantumCrystal() {
        // Dropped by the CRYSTAL_SENTINEL boss in BossListener.
        ItemStack item = new ItemStack(Material.EMERALD);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Quantum Crystal");
            meta.setCustomModelData(QUANTUM_CRYSTAL_MODEL);
            meta.setLore(Arrays.asList("§7Legendary Mars Material"));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Alien Gem - Zeldzaam materiaal
     */
    public static ItemStack getAlienGem() {
        // Dropped by the VOID_GUARDIAN boss. Its model data sets it apart from the plain diamond
        // that BossListener drops for unlisted types.
        ItemStack item = new ItemStack(Material.DIAMOND);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Alien Gem");
            meta.setCustomModelData(ALIEN_GEM_MODEL);
            meta.setLore(Arrays.asList("§7Legendary Mars Material"));
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Starlite Core - Materiaal uit een zeldzaam Mars erts
     */
    public static ItemStack getStarliteCore() {
        // Handed out by the starlite_core key of ItemGiveCommand; no boss in BossListener drops
        // it.
        ItemStack item = new ItemStack(Material.AMETHYST_SHARD);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName("Starlite Core");
            meta.setCustomModelData(STARLITE_CORE_MODEL);
            meta.setLore(Arrays.asList("§7Extracted from a rare Mars ore"));
            item.setItemMeta(meta);
        }
        return item;
    }
}
