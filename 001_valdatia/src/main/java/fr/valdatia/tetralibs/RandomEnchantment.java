package fr.valdatia.tetralibs;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomEnchantment {

    /** Enchants the stack with one random enchantment of the registry; flag = random level in its range, else its min level. */
    public static void apply(ItemStack stack, boolean flag) {
        Enchantment enchantment = Util.pickRandom(ForgeRegistries.ENCHANTMENTS.getValues());
        int level = flag ? Mth.m_216271_(RandomSource.m_216327_(), enchantment.m_44702_(), enchantment.m_6586_()) : enchantment.m_44702_();
        stack.m_41663_(enchantment, level);
    }
}
