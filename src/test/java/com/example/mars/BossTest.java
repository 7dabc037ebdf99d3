/*
 * Drives boss fights through console commands and the command API, then checks phase changes,
 * rewards and untracked targets. Each test spawns through /marsboss and reads the fight state back
 * from BossManager.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class BossTest extends ConsoleTestBase {

    /**
     * Returns the first living entity of that type in the player's world, not the closest one. It
     * throws when there is none.
     */
    private LivingEntity nearest(EntityType type) {
        return player.getWorld().getLivingEntities().stream()
                .filter(entity -> entity.getType() == type).findFirst().orElseThrow();
    }

    @Test
    void titanFightMovesThroughPhasesAndDropsItsReward() {
        console.handle("/marsboss titan");
        LivingEntity titan = nearest(EntityType.IRON_GOLEM);
        BossData data = plugin.getBossManager().getBossData(titan.getUniqueId());
        assertEquals("Titan", data.getBossType().getName());
        // Matches MarsBosse's 300, which spawnBoss sets as both the maximum and the current
        // health.
        assertEquals(300, titan.getHealth());

        // The event fires before the damage is taken: the hit after 80 damage finds 73 %.
        console.handle("hit 80");
        // After 80 damage the Titan has 220 of 300 health, which getHealthPercent gives as 73.3.
        assertEquals(1, data.getPhase());
        console.handle("hit 1");
        assertEquals(2, data.getPhase());
        // The test expects the player to be slowed once phase 2 starts, which is the effect
        // titanRoar applies.
        assertTrue(player.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.SLOWNESS));

        // 500 damage is more than the 220 left, so the Titan dies; its BossData must be gone and a
        // Titanium Ingot must lie in the world.
        console.handle("hit 500");
        assertNull(plugin.getBossManager().getBossData(titan.getUniqueId()));
        assertEquals(0, plugin.getBossManager().getBossCount());
        assertTrue(player.getWorld().getEntitiesByClass(Item.class).stream()
                .anyMatch(item -> item.getItemStack().getItemMeta().getDisplayName().equals("Titanium Ingot")));
    }

    @Test
    void unknownTypeOrNoTypeSpawnsNothing() {
        // A sender that is not a player keeps its messages without colour codes, so the refusal
        // text can be matched.
        Sender sender = new Sender();
        // "dragon" matches no MarsBosse constant, so the command only lists the types.
        run(player, "marsboss", "dragon");
        run(player, "marsboss");
        assertEquals(0, plugin.getBossManager().getBossCount());
        assertTrue(run(sender, "marsboss", "titan").get(0).contains("alleen door spelers"));
    }

    @Test
    void hitOnUntrackedEntityFiresNoAbility() {
        console.handle("spawn zombie");
        console.handle("hit 5");
        // A zombie starts at 20 health, so 5 damage leaves 15. The player's unchanged 20 health
        // and empty effects show that no ability fired, because getBossData returns null for the
        // zombie.
        assertEquals(15, nearest(EntityType.ZOMBIE).getHealth());
        assertEquals(20, player.getHealth());
        assertTrue(player.getActivePotionEffects().isEmpty());
    }
}
