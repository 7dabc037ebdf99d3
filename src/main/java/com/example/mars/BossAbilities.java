package com.example.mars;

import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The boss abilities that BossListener fires. Each one hits the players within RANGE blocks of the
 * boss, or acts on the boss itself, and tells the players near it what happened.
 */
public class BossAbilities {
    private static final double RANGE = 12;

    private static List<Player> nearbyPlayers(LivingEntity boss) {
        return boss.getWorld().getPlayers().stream()
                .filter(player -> player.getLocation().distance(boss.getLocation()) <= RANGE)
                .toList();
    }

    private static void hurtNearby(LivingEntity boss, double damage, String message) {
        for (Player player : nearbyPlayers(boss)) {
            player.damage(damage, boss);
            player.sendMessage(message);
        }
    }

    private static void effectNearby(LivingEntity boss, PotionEffect effect, String message) {
        for (Player player : nearbyPlayers(boss)) {
            player.addPotionEffect(effect);
            player.sendMessage(message);
        }
    }

    public static void titanRoar(LivingEntity boss) {
        effectNearby(boss, new PotionEffect(PotionEffectType.SLOWNESS, 100, 1), "§cThe Titan roars! You are slowed.");
    }

    /**
     * The slam hits harder in each phase: 4 damage in phase 1, up to 10 in phase 4.
     */
    public static void titanSlam(LivingEntity boss, BossData data) {
        int damage = 2 + data.getPhase() * 2;
        hurtNearby(boss, damage, "§cThe Titan slams the ground for " + damage + " damage!");
    }

    public static void voidTeleport(LivingEntity boss) {
        nearbyPlayers(boss).stream()
                .min(Comparator.comparingDouble(player -> player.getLocation().distance(boss.getLocation())))
                .ifPresent(player -> {
                    boss.teleport(player.getLocation().add(1, 0, 0));
                    player.sendMessage("§5The Void Guardian appears right beside you!");
                });
    }

    public static void voidBlast(LivingEntity boss) {
        hurtNearby(boss, 6, "§5A void blast hits you!");
    }

    public static void frostNova(LivingEntity boss) {
        effectNearby(boss, new PotionEffect(PotionEffectType.SLOWNESS, 100, 3), "§bA frost nova freezes you!");
    }

    /**
     * Resistance follows the phase: level I in phase 2, up to level III in phase 4.
     */
    public static void crystalShield(LivingEntity boss, BossData data) {
        boss.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 200, data.getPhase() - 1));
        nearbyPlayers(boss).forEach(player -> player.sendMessage("§bThe Crystal Sentinel raises a crystal shield!"));
    }

    public static void infernalExplosion(LivingEntity boss) {
        hurtNearby(boss, 8, "§6The Infernal Lord explodes in flames!");
    }

    public static void heavenlyStrike(LivingEntity boss) {
        hurtNearby(boss, 7, "§eA heavenly strike hits you from above!");
    }

    /**
     * Heals the boss by a tenth of its maximum health.
     */
    public static void blessedShield(LivingEntity boss) {
        boss.setHealth(Math.min(boss.getMaxHealth(), boss.getHealth() + boss.getMaxHealth() / 10));
        nearbyPlayers(boss).forEach(player -> player.sendMessage("§eThe Celestial Warden is healed by a blessed shield!"));
    }
}
