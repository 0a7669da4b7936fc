// Stand-in for Minecraft 1.20.1: a stack of items, with its name and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private Component hoverName;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("1 " + ForgeRegistries.ITEMS.getKey(item));
        if (hoverName != null) {
            text.append(" \"").append(hoverName.getString()).append('"');
        }
        if (!enchantments.isEmpty()) {
            StringBuilder list = new StringBuilder();
            enchantments.forEach((enchantment, level) -> list.append(list.length() == 0 ? "" : ", ").append(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)).append(' ').append(level));
            text.append(" [").append(list).append(']');
        }
        return text.toString();
    }
}
