package fr.valdatia.tetralibs;

import java.util.Map;

/** The loaded on/off toggles. */
public class TetraConfig {

    private final Map<String, Object> toggles;

    TetraConfig(Map<String, Object> toggles) {
        this.toggles = toggles;
    }

    public boolean isConfigurationEnabled(String name) {
        return Boolean.TRUE.equals(toggles.get(name));
    }
}
