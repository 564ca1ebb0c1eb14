// Stands in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public boolean contains(String key) { return tags.containsKey(key); }
    /**
     * Prints the map form, e.g. {TickRate=5}; the game prints SNBT, e.g. {TickRate:5}.
     */
    public String toString() { return tags.toString(); }
}
