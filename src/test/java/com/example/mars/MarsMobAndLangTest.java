/*
 * Tests that a natural spawn on Mars becomes one named mob of four kinds while an ender dragon is
 * not added, that spawns in other worlds keep their type and stay unnamed, and that marslang
 * answers with converted text or, with no words, its usage.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class MarsMobAndLangTest extends ConsoleTestBase {

    /**
     * Leaves out the player and all villagers, so the base's villagers never count as spawned
     * mobs.
     */
    private List<LivingEntity> creatures() {
        return player.getWorld().getLivingEntities().stream()
                .filter(entity -> entity != player && entity.getType() != EntityType.VILLAGER).toList();
    }

    @Test
    void naturalSpawnOnMarsBecomesANamedMarsMob() {
        console.handle("/mars");
        console.handle("spawn enderman");
        List<LivingEntity> mobs = creatures();
        assertEquals(1, mobs.size());
        assertTrue(List.of(EntityType.HUSK, EntityType.SKELETON, EntityType.SPIDER, EntityType.CREEPER)
                .contains(mobs.get(0).getType()));
        assertTrue(mobs.get(0).getCustomName() != null);

        // The count stays at one, so the dragon spawned on Mars is not added.
        console.handle("spawn ender_dragon");
        assertEquals(1, creatures().size());
    }

    @Test
    void spawnsElsewhereAreLeftAlone() {
        console.handle("spawn zombie");
        assertEquals(EntityType.ZOMBIE, creatures().get(0).getType());
        assertNull(creatures().get(0).getCustomName());
    }

    @Test
    void marsLangTranslatesTheTextOrTellsTheUsage() {
        // The reply holds the converted words followed by the original text in brackets.
        assertEquals(List.of("Mars: svool nzih (hello mars)"), run(new Sender(), "marslang", "hello", "mars"));
        assertTrue(run(new Sender(), "marslang").get(0).contains("/marslang"));
    }
}
