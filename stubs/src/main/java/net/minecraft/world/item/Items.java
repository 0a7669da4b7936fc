// Stand-in for Minecraft 1.20.1: the bow and the vanilla items the loot tables name.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class Items {
    public static final Map<String, Item> ALL = new LinkedHashMap<>();

    public static final Item f_42411_ = item("bow");

    static {
        for (String id : new String[] {"arrow", "bone", "rotten_flesh", "iron_ingot", "gold_ingot", "diamond", "emerald", "netherite_ingot", "golden_apple",
                "enchanted_golden_apple", "experience_bottle", "nether_star", "totem_of_undying"}) {
            item(id);
        }
    }

    private static Item item(String id) {
        Item item = new Item();
        ALL.put(id, item);
        return item;
    }
}
