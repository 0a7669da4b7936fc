package fr.valdatia.tetralibs;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Gives the toggles of config/tetra_libs.json as the file says them. */
public class ConfigManager {

    static final String FILE = "config/tetra_libs.json";

    static Path loadedFrom;
    private static MinecraftServer loadedBy;
    private static TetraConfig loaded;

    // Read on first use by each server, and again when the game folder changes or a toggle is added
    public static TetraConfig getLoadedConfig() {
        Path file = FMLPaths.GAMEDIR.get().resolve(FILE);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (!file.equals(loadedFrom) || server != loadedBy) {
            loaded = new TetraConfig(Util.readJson(file));
            loadedFrom = file;
            loadedBy = server;
        }
        return loaded;
    }
}
