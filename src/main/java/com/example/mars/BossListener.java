/*
 * Handles hits on and deaths of entities that BossManager tracks as bosses. On each hit,
 * onBossDamage steps the boss's phase from 1 up to 4 as health falls below 75, 50 and 25 percent,
 * fires that boss type's phase ability through BossAbilities, and on a 3-second cooldown fires one
 * of two random abilities. On death, onBossDeath plays a sound, drops a reward chosen by boss
 * type, broadcasts the defeat and removes the boss from BossManager.
 */
package com.example.mars;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class BossListener implements Listener {
    private MarsPlugin plugin;
    private BossManager bossManager;

    public BossListener(MarsPlugin plugin, BossManager bossManager) {
        this.plugin = plugin;
        this.bossManager = bossManager;
    }

    @EventHandler
    public void onBossDamage(EntityDamageByEntityEvent event) {
        // A null result means the damaged entity is not a tracked boss, so ordinary mobs pass
        // through untouched.
        BossData bossData = bossManager.getBossData(event.getEntity().getUniqueId());
        if (bossData == null) return;

        LivingEntity boss = bossData.getEntity();
        double healthPercent = bossData.getHealthPercent();

        // Phase transitions
        if (healthPercent < 75 && bossData.getPhase() == 1) {
            bossData.setPhase(2);
            triggerPhase2Ability(boss, bossData);
        }
        // The three checks are not else-if, so one heavy hit can cascade. At phase 1 with 20
        // percent health, the first check moves to phase 2, the second to phase 3 and the third to
        // phase 4, and every phase ability fires in the same event. The phase equality test keeps
        // each transition from firing twice.
        if (healthPercent < 50 && bossData.getPhase() == 2) {
            bossData.setPhase(3);
            triggerPhase3Ability(boss, bossData);
        }
        if (healthPercent < 25 && bossData.getPhase() == 3) {
            bossData.setPhase(4);
            triggerPhase4Ability(boss, bossData);
        }

        // Random ability on hit, at most once every 3 seconds
        if (System.currentTimeMillis() - bossData.getLastAbilityTime() > 3000) {
            // The cooldown is measured against the stored timestamp. A hit 2500 ms after the last
            // ability does nothing, while a hit after 3001 ms fires one and resets the clock.
            triggerRandomAbility(boss, bossData);
            bossData.setLastAbilityTime(System.currentTimeMillis());
        }
    }

    @EventHandler
    public void onBossDeath(EntityDeathEvent event) {
        BossData bossData = bossManager.getBossData(event.getEntity().getUniqueId());
        if (bossData == null) return;

        LivingEntity boss = event.getEntity();
        boss.getWorld().playSound(boss.getLocation(), Sound.ENTITY_WITHER_DEATH, 2, 0.5f);

        // Drop rewards based on boss type
        ItemStack reward = getReward(bossData.getBossType());
        boss.getWorld().dropItem(boss.getLocation(), reward);

        Bukkit.broadcastMessage("§c§l✓ " + bossData.getBossType().getName() + " §cis defeated!");

        // Removal comes last, after the reward and the broadcast have used the boss data, so later
        // events for this UUID find no data.
        bossManager.removeBoss(boss.getUniqueId());
    }

    private void triggerPhase2Ability(LivingEntity boss, BossData bossData) {
        // Maps each boss type to its first-phase ability; a type with no case here does nothing.
        switch (bossData.getBossType()) {
            case TITAN:
                BossAbilities.titanRoar(boss);
                break;
            case VOID_GUARDIAN:
                BossAbilities.voidTeleport(boss);
                break;
            case CRYSTAL_SENTINEL:
                BossAbilities.frostNova(boss);
                break;
            case INFERNAL_LORD:
                BossAbilities.infernalExplosion(boss);
                break;
            case CELESTIAL_WARDEN:
                BossAbilities.heavenlyStrike(boss);
                break;
        }
    }

    private void triggerPhase3Ability(LivingEntity boss, BossData bossData) {
        switch (bossData.getBossType()) {
            case TITAN:
                BossAbilities.titanSlam(boss, bossData);
                break;
            case VOID_GUARDIAN:
                BossAbilities.voidBlast(boss);
                break;
            case CRYSTAL_SENTINEL:
                BossAbilities.crystalShield(boss, bossData);
                break;
            case INFERNAL_LORD:
                BossAbilities.infernalExplosion(boss);
                break;
            case CELESTIAL_WARDEN:
                BossAbilities.blessedShield(boss);
                break;
        }
    }

    private void triggerPhase4Ability(LivingEntity boss, BossData bossData) {
        // Combine abilities in final phase
        triggerPhase2Ability(boss, bossData);
        // Phase 4 replays the phase 2 ability first and then the phase 3 ability, both for the
        // same boss type.
        triggerPhase3Ability(boss, bossData);
    }

    private void triggerRandomAbility(LivingEntity boss, BossData bossData) {
        // Math.random() is in [0, 1), so doubling and truncating gives 0 or 1 with equal odds,
        // choosing between two abilities per type.
        int ability = (int)(Math.random() * 2);
        switch (bossData.getBossType()) {
            case TITAN:
                if (ability == 0) BossAbilities.titanSlam(boss, bossData);
                else BossAbilities.titanRoar(boss);
                break;
            case VOID_GUARDIAN:
                if (ability == 0) BossAbilities.voidTeleport(boss);
                else BossAbilities.voidBlast(boss);
                break;
            case CRYSTAL_SENTINEL:
                if (ability == 0) BossAbilities.crystalShield(boss, bossData);
                else BossAbilities.frostNova(boss);
                break;
            case INFERNAL_LORD:
                if (ability == 0) BossAbilities.infernalExplosion(boss);
                else BossAbilities.infernalExplosion(boss);
                break;
            case CELESTIAL_WARDEN:
                if (ability == 0) BossAbilities.heavenlyStrike(boss);
                else BossAbilities.blessedShield(boss);
                break;
        }
    }

    /**
     * Each case builds a fresh CustomItems reward; the default branch returns a plain diamond for
     * any type not listed.
     */
    private ItemStack getReward(MarsBosse bossType) {
        switch (bossType) {
            case TITAN:
                return CustomItems.getTitaniumIngot();
            case VOID_GUARDIAN:
                return CustomItems.getAlienGem();
            case CRYSTAL_SENTINEL:
                return CustomItems.getQuantumCrystal();
            case INFERNAL_LORD:
                return CustomItems.getTitaniumSword();
            case CELESTIAL_WARDEN:
                return CustomItems.getAlienBlade();
            default:
                return new ItemStack(Material.DIAMOND);
        }
    }
}
