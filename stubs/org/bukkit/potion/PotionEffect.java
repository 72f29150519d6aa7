package org.bukkit.potion;

/**
 * Stand-in for a potion effect: its type, duration in ticks and amplifier.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type.getName() + " " + duration + " ticks, amplifier " + amplifier;
    }
}
