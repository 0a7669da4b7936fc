// Stand-in for Minecraft 1.20.1: an argument that takes the rest of the line.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<String> {
    public static MessageArgument m_96832_() {
        return new MessageArgument();
    }

    public static Component m_96835_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // Unlike Minecraft, leaves selectors such as @e unresolved.
        return Component.m_237113_(context.getArgument(name, String.class));
    }

    @Override
    public String parse(StringReader reader) {
        String message = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return message;
    }
}
