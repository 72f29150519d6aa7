package org.bukkit.potion;

/**
 * Stand-in for the potion effect types, indexed by their 1.12 effect id; only the one the bundled
 * files and tests use.
 */
public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    private static final PotionEffectType[] byId = {null, SPEED};

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType[] values() {
        return byId.clone();
    }
}
