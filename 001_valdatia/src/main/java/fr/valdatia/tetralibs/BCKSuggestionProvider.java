package fr.valdatia.tetralibs;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;

public class BCKSuggestionProvider {

    /** Suggests those of the strings that match what was typed. */
    public static SuggestionProvider<CommandSourceStack> createSuggestionProviderFromList(String[] list) {
        return (context, builder) -> SharedSuggestionProvider.m_82970_(Arrays.asList(list), builder);
    }
}
