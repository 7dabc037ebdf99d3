/*
 * Gives custom items their effects by reading the display name of the item in the player's main
 * hand. onPlayerInteract grants potion effects for held armor, and onEntityDamage changes damage
 * and movement when a player hits with one of the weapons. Matching uses contains, so any item
 * whose name includes the text qualifies.
 */
package com.example.mars;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CustomItemsListener implements Listener {
    private MarsPlugin plugin;

    public CustomItemsListener(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Speciale abilities voor custom items
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The empty default keeps every contains check false for items without metadata, such as
        // an empty hand.
        String itemName = "";

        if (player.getInventory().getItemInMainHand().hasItemMeta()) {
            itemName = player.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
        }

        // Quantum Helmet - Night vision
        if (itemName.contains("Quantum Helmet")) {
            // Durations are in ticks, at 20 per second, so 1000 ticks is 50 seconds; amplifier 0
            // is level I. The helmet is checked in the hand, not in the armor slot.
            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1000, 0));
        }

        // Quantum Chestplate - Speed boost
        if (itemName.contains("Quantum Chestplate")) {
            // 600 ticks is 30 seconds, and amplifier 1 means Speed II.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
            player.sendMessage("§b⚡ Quantum Jump activated!");
        }

        // Quantum Boots - Double jump
        if (itemName.contains("Quantum Boots")) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, 300, 2));
            player.sendMessage("§bDouble Jump ready!");
        }
    }

    /**
     * Speciale abilities voor wapens
     */
    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Only hits whose damager is the player entity itself pass. Damage from a projectile has
        // the projectile as its damager.
        if (!(event.getDamager() instanceof Player)) return;

        Player attacker = (Player) event.getDamager();
        String itemName = "";

        if (attacker.getInventory().getItemInMainHand().hasItemMeta()) {
            itemName = attacker.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
        }

        // Alien Blade - Teleport strike
        if (itemName.contains("Alien Blade")) {
            // random() > 0.7 holds about 30 percent of the time. Damage is multiplied, so 8
            // becomes 12.
            if (Math.random() > 0.7) {
                event.setDamage(event.getDamage() * 1.5);
                attacker.sendMessage("§d✨ Mystical strike!");
                
                // Teleport richting doelwit
                Vector direction = event.getEntity().getLocation().toVector()
                    .subtract(attacker.getLocation().toVector()).normalize();
                // The normalized direction times 3 moves the attacker 3 blocks toward the target
                // from where they stand.
                attacker.teleport(attacker.getLocation().add(direction.multiply(3)));
            }
        }

        // Titanium Sword - Kans op bonus damage
        if (itemName.contains("Titanium Sword")) {
            // About 40 percent of hits add a flat 3, so 7 becomes 10.
            if (Math.random() > 0.6) {
                event.setDamage(event.getDamage() + 3);
                attacker.sendMessage("§6⚡ Titanium power!");
            }
        }

        // Plasma Blaster - High damage
        if (itemName.contains("Plasma Blaster")) {
            // Applies to every qualifying hit with no roll. It adds 5 damage, then replaces the
            // target's velocity with a push of length 1.5 away from the attacker.
            event.setDamage(event.getDamage() + 5);
            
            // Knockback effect
            Vector knockback = event.getEntity().getLocation().toVector()
                .subtract(attacker.getLocation().toVector()).normalize().multiply(1.5);
            event.getEntity().setVelocity(knockback);
            attacker.sendMessage("§c⚡ Plasma blast!");
        }
    }
}
