// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.entity;

public class Villager extends LivingEntity {
    public enum Profession {
        CLERIC
    }

    private Profession profession;

    public void setProfession(Profession profession) {
        this.profession = profession;
    }
}
