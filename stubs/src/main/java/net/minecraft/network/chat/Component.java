// Stands in for the game's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.Map;

public class Component {
    private final String key;
    private final StringBuilder appended = new StringBuilder();

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    public Component append(String text) { appended.append(text); return this; }

    public String getString() {
        String[] parts = key.split("\\.");
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + (parts.length > 1 ? parts[1] : "") + "/lang/en_us.json")) {
            Map<String, String> language = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
            return language.getOrDefault(key, key) + appended;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
