/*
 * Registers two shaped crafting recipes, a titanium sword from gold ingots and sticks and a mars
 * pickaxe from copper ingots and sticks, each keyed under this plugin's namespace.
 */
package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class MarsRecipes {

    private final MarsPlugin plugin;

    public MarsRecipes(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * In each grid a space is an empty slot, and every other letter is bound to the material
     * listed after it.
     */
    public void registerRecipes() {

        // -------------------------------
        // SWORD
        // -------------------------------
        registerRecipe("titanium_sword", CustomItems.getTitaniumSword(), new String[]{
                " T ",
                " T ",
                " S "
        }, 'T', Material.GOLD_INGOT, 'S', Material.STICK);


        // -------------------------------
        // COPPER PICKAXE
        // -------------------------------
        registerRecipe("mars_pickaxe", CustomItems.getMarsPickaxe(), new String[]{
                "CCC",
                " S ",
                " S "
        }, 'C', Material.COPPER_INGOT, 'S', Material.STICK);

        plugin.getLogger().info("Mars recipes registered.");
    }


    // Helper method to add recipes
    private void registerRecipe(String key, ItemStack result, String[] shape, char c1, Material m1, char c2, Material m2) {

        // The key only has to be unique within this plugin's namespace.
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(plugin, key), result);

        // The shape is set before the ingredients because setIngredient rejects a symbol that does
        // not appear in the shape.
        recipe.shape(shape);
        recipe.setIngredient(c1, m1);
        recipe.setIngredient(c2, m2);

        Bukkit.addRecipe(recipe);
    }
}
