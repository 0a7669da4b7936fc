// Stand-in for Minecraft 1.20.1: translations read from every loaded namespace's assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceReader;

public class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void load(String namespace) {
        ResourceReader.readAll("assets/" + namespace + "/lang/en_us.json")
                .forEach(json -> json.getAsJsonObject().entrySet().forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString())));
    }

    public static String get(String key) {
        if (TRANSLATIONS.isEmpty()) {
            load("minecraft");
        }
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
