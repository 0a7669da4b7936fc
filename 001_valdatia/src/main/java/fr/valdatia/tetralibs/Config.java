package fr.valdatia.tetralibs;

import java.nio.file.Path;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

/** Declares the on/off toggles of config/tetra_libs.json under the game folder. */
public class Config {

    public void addConfiguration(String name, boolean defaultOn) {
        Path file = FMLPaths.GAMEDIR.get().resolve(ConfigManager.FILE);
        Map<String, Object> toggles = Util.readJson(file);
        if (!toggles.containsKey(name)) {
            toggles.put(name, defaultOn);
            Util.writeJson(file, toggles);
            ConfigManager.loadedFrom = null;
        }
    }
}
