package fr.valdatia.tetralibs;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomEnchantment {

    /** Enchants the stack with one random enchantment of the registry, at a random level of its range when randomLevel, else at its min level. */
    public static void apply(ItemStack stack, boolean randomLevel) {
        // The pick is not filtered by the stack's item, so any registered enchantment can land on
        // it.
        Enchantment enchantment = Util.pickRandom(ForgeRegistries.ENCHANTMENTS.getValues());
        // With randomLevel false, every call gives the same level for a given enchantment.
        int level = randomLevel ? Mth.m_216271_(RandomSource.m_216327_(), enchantment.m_44702_(), enchantment.m_6586_()) : enchantment.m_44702_();
        stack.m_41663_(enchantment, level);
    }
}
