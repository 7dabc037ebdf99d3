// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class), ITEM(Item.class), VILLAGER(Villager.class), ENDER_DRAGON(EnderDragon.class),
    /**
     * Bukkit gives each its own interface (Zombie, Blaze); this stub gives LivingEntity.
     */
    ENDERMAN(LivingEntity.class), ZOMBIE(LivingEntity.class), HUSK(LivingEntity.class),
    SKELETON(LivingEntity.class), STRAY(LivingEntity.class), SPIDER(LivingEntity.class),
    CREEPER(LivingEntity.class), IRON_GOLEM(LivingEntity.class), BLAZE(LivingEntity.class),
    WARDEN(LivingEntity.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
