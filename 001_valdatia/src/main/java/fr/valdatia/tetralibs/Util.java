package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class Util {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static boolean isModInstalled(String modid) {
        return ModList.get().isLoaded(modid);
    }

    /** Sends the text to the entity as a chat message when it is a player. */
    public static void sendTellraw(String text, Entity entity, LevelAccessor world, double x, double y, double z) {
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237113_(text), false);
        }
    }

    static <T> T pickRandom(Collection<T> values) {
        List<T> list = List.copyOf(values);
        return list.get(Mth.m_216271_(RandomSource.m_216327_(), 0, list.size() - 1));
    }

    // The JSON object of the file, empty when there is no file
    static Map<String, Object> readJson(Path file) {
        try {
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), new TypeToken<Map<String, Object>>() {}.getType()) : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void writeJson(Path file, Map<String, Object> values) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
