package fr.valdatia.tetralibs;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Server values kept in tetra_libs/serverdata.json under the game folder. */
public class Serverdata {

    private static final String FILE = "tetra_libs/serverdata.json";

    private static Path loadedFrom;
    private static MinecraftServer loadedBy;
    private static Map<String, Object> values;

    public static Object data(String key) {
        return new DataWrapper(values().get(key));
    }

    public static Object data(String key, String action, Object value) {
        if (action.equals("set")) {
            values().put(key, value);
            Util.writeJson(loadedFrom, values);
        }
        return data(key);
    }

    // Read on first use by each server, and again when the game folder changes
    private static Map<String, Object> values() {
        Path file = FMLPaths.GAMEDIR.get().resolve(FILE);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (!file.equals(loadedFrom) || server != loadedBy) {
            values = Util.readJson(file);
            loadedFrom = file;
            loadedBy = server;
        }
        return values;
    }
}
