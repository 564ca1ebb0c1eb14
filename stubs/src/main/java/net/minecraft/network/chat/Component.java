// Stands in for the game's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;
    private final StringBuilder appended = new StringBuilder();

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    public Component append(String text) { appended.append(text); return this; }

    /**
     * Reads only en_us, from the namespace after the key's first dot; the game uses the chosen
     * language.
     */
    public String getString() {
        String[] parts = key.split("\\.");
        return LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "", Component::language).getOrDefault(key, key) + appended;
    }

    private static Map<String, String> language(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
