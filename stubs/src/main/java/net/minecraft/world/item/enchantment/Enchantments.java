// Stand-in for Minecraft 1.20.1: a few vanilla enchantments.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

public class Enchantments {
    public static final Map<String, Enchantment> ALL = new LinkedHashMap<>();

    static {
        ALL.put("power", new Enchantment(1, 5));
        ALL.put("punch", new Enchantment(1, 2));
        ALL.put("flame", new Enchantment(1, 1));
        ALL.put("infinity", new Enchantment(1, 1));
        ALL.put("unbreaking", new Enchantment(1, 3));
        ALL.put("mending", new Enchantment(1, 1));
    }
}
