package fr.valdatia.tetralibs;

import net.minecraftforge.server.ServerLifecycleHooks;

public class GameModeHandler {

    /** Runs the code only while a server is running. */
    public static void executeServerOnlyCode(Runnable code) {
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            code.run();
        }
    }
}
