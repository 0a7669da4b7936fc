// Stand-in for Minecraft 1.20.1: the server: its commands, loot tables and printed output.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final LootDataManager lootData = new LootDataManager();
    protected final List<String> printed = new ArrayList<>();

    public Commands m_129892_() {
        return commands;
    }

    public LootDataManager m_278653_() {
        return lootData;
    }

    public void print(String line) {
        printed.add(line);
        System.out.println(line);
    }
}
