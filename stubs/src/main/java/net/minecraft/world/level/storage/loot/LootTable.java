// Stand-in for Minecraft 1.20.1: a loot table: pools of weighted item entries, rolled a number of times each.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    private final List<JsonObject> pools = new ArrayList<>();

    LootTable(JsonObject json) {
        if (json != null && json.has("pools")) {
            json.getAsJsonArray("pools").forEach(pool -> pools.add(pool.getAsJsonObject()));
        }
    }

    public List<ItemStack> m_287195_(LootParams params) {
        RandomSource random = RandomSource.m_216327_();
        List<ItemStack> items = new ArrayList<>();
        for (JsonObject pool : pools) {
            JsonElement rolls = pool.get("rolls");
            int count = rolls.isJsonObject()
                    ? Mth.m_216271_(random, rolls.getAsJsonObject().get("min").getAsInt(), rolls.getAsJsonObject().get("max").getAsInt())
                    : rolls.getAsInt();
            List<JsonObject> entries = new ArrayList<>();
            pool.getAsJsonArray("entries").forEach(entry -> entries.add(entry.getAsJsonObject()));
            int totalWeight = entries.stream().mapToInt(LootTable::weight).sum();
            for (int roll = 0; roll < count && totalWeight > 0; roll++) {
                int pick = random.nextInt(totalWeight);
                for (JsonObject entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()))));
                        break;
                    }
                }
            }
        }
        return items;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }
}
