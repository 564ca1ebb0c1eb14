// Stands in for the game's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent BUCKET_FILL = new SoundEvent("item.bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = new SoundEvent("item.bucket.fill_lava");
}
