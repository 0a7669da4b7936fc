// Stand-in for Minecraft 1.20.1: starts the dedicated server (--gameDir DIR, else the working folder) and runs each line typed at it.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.api.distmarker.Dist;

public class Main {
    public static void main(String[] args) throws IOException {
        Path gameDir = Path.of("");
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        DedicatedServer server = DedicatedServer.start(gameDir, Dist.DEDICATED_SERVER);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Unlike Minecraft, stop here ends the loop, not a command.
        for (String line = input.readLine(); line != null && !line.strip().equals("stop"); line = input.readLine()) {
            if (!line.isBlank()) {
                server.type(line);
            }
        }
        server.stop();
        System.out.println("Stopping the server");
    }
}
