// Stand-in for Minecraft 1.20.1: the loot tables, read from data/<ns>/loot_tables/<path>.json of every mod.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceReader;

public class LootDataManager {
    public LootTable m_278676_(ResourceLocation id) {
        List<JsonElement> found = ResourceReader.readAll("data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json");
        return new LootTable(found.isEmpty() ? null : found.get(0).getAsJsonObject());
    }
}
