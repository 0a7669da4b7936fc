// Stand-in for Minecraft 1.20.1: the dedicated server: loads the mods, opens the overworld, logs in one operator player and runs what is typed as that player.
package net.minecraft.server.dedicated;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.StandInCommands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

public class DedicatedServer extends MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;
    private final ServerPlayer player;

    private DedicatedServer(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
        this.layers = layers;
        ServerLifecycleHooks.handleServerAboutToStart(this);
        StandInCommands.register(m_129892_().getDispatcher());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(m_129892_().getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
        player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        player.permissionLevel = 4;
        player.setPos(0, 64, 0);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        print("Done: Player (operator) logged in at 0 64 0. Type commands; a line ending in TAB lists completions; stop ends.");
    }

    /** Loads the mods on the class path for that side, with the game folder gameDir, and starts the server. */
    public static DedicatedServer start(Path gameDir, Dist dist) {
        FMLPaths.loadAbsolutePaths(gameDir);
        return new DedicatedServer(ModLoader.load(dist));
    }

    /** Runs the line as the player's command, or lists the completions of its last word when it ends in a TAB; returns what was printed. */
    public List<String> type(String line) {
        int from = printed.size();
        if (line.endsWith("\t")) {
            String input = line.substring(line.startsWith("/") ? 1 : 0, line.length() - 1);
            m_129892_().getDispatcher().getCompletionSuggestions(input, player.m_20203_()).forEach(this::print);
        } else {
            m_129892_().m_230957_(player.m_20203_(), line);
        }
        return new ArrayList<>(printed.subList(from, printed.size()));
    }

    public void stop() {
        ServerLifecycleHooks.handleServerStopped(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerPlayer player() {
        return player;
    }

    /** The model layers a client load registered. */
    public Map<ModelLayerLocation, Supplier<LayerDefinition>> layers() {
        return layers;
    }
}
