package fr.valdatia.tetralibs;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomItem {

    /** A random item of the registry. */
    public static Item getItem() {
        return Util.pickRandom(ForgeRegistries.ITEMS.getValues());
    }
}
