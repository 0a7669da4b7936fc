// Stand-in for Brigadier: holds the command tree, runs and completes command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public CommandDispatcher() {
    }

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node;
        while (true) {
            node = match(children, reader, source, arguments, input);
            if (!reader.canRead()) {
                break;
            }
            reader.skip();
            if (!reader.canRead()) {
                throw unknown(input);
            }
            children = node.getChildren();
        }
        if (node.getCommand() == null) {
            throw unknown(input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        Set<String> result = new LinkedHashSet<>();
        try {
            StringReader reader = new StringReader(input);
            Map<String, Object> arguments = new HashMap<>();
            List<? extends ArgumentBuilder<S, ?>> children = roots;
            while (true) {
                suggest(children, reader.getCursor(), source, arguments, input, result);
                if (!reader.getRemaining().contains(" ")) {
                    break;
                }
                ArgumentBuilder<S, ?> node = match(children, reader, source, arguments, input);
                if (!reader.canRead()) {
                    break;
                }
                reader.skip();
                children = node.getChildren();
            }
        } catch (Exception e) {
            // unknown input: keep what was found so far
        }
        return new ArrayList<>(result);
    }

    private void suggest(List<? extends ArgumentBuilder<S, ?>> children, int cursor, S source, Map<String, Object> arguments,
                         String input, Set<String> result) {
        String rest = input.substring(cursor);
        boolean lastWord = !rest.contains(" ");
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.getRequirement().test(source)) {
                continue;
            }
            if (child instanceof LiteralArgumentBuilder<?> literal) {
                if (lastWord && literal.getLiteral().startsWith(rest)) {
                    result.add(literal.getLiteral());
                }
                continue;
            }
            RequiredArgumentBuilder<S, ?> argument = asArgument(child);
            if (argument.getSuggestionsProvider() != null && (lastWord || consumesAll(argument, input, cursor))) {
                try {
                    result.addAll(argument.getSuggestionsProvider().getSuggestions(
                            new CommandContext<>(source, arguments), new SuggestionsBuilder(input, cursor)).join().getList());
                } catch (Exception e) {
                    // a failing provider suggests nothing
                }
            }
        }
    }

    private boolean consumesAll(RequiredArgumentBuilder<S, ?> argument, String input, int cursor) {
        StringReader reader = new StringReader(input);
        reader.setCursor(cursor);
        try {
            argument.getType().parse(reader);
            return !reader.canRead();
        } catch (Exception e) {
            return false;
        }
    }

    // Finds the child matching the input at the cursor and moves the cursor past it.
    private ArgumentBuilder<S, ?> match(List<? extends ArgumentBuilder<S, ?>> children, StringReader reader, S source,
                                        Map<String, Object> arguments, String input) throws CommandSyntaxException {
        String rest = reader.getRemaining();
        for (ArgumentBuilder<S, ?> child : children) {
            if (child instanceof LiteralArgumentBuilder<?> literal && child.getRequirement().test(source)) {
                String name = literal.getLiteral();
                if (rest.startsWith(name) && (rest.length() == name.length() || rest.charAt(name.length()) == ' ')) {
                    reader.setCursor(reader.getCursor() + name.length());
                    return child;
                }
            }
        }
        int start = reader.getCursor();
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> child : children) {
            if (child instanceof RequiredArgumentBuilder<?, ?> && child.getRequirement().test(source)) {
                RequiredArgumentBuilder<S, ?> argument = asArgument(child);
                try {
                    Object value = argument.getType().parse(reader);
                    if (!reader.canRead() || reader.peek() == ' ') {
                        arguments.put(argument.getName(), value);
                        return child;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
                reader.setCursor(start);
            }
        }
        throw error != null ? error : unknown(input);
    }

    @SuppressWarnings("unchecked")
    private RequiredArgumentBuilder<S, ?> asArgument(ArgumentBuilder<S, ?> node) {
        return (RequiredArgumentBuilder<S, ?>) node;
    }

    private static CommandSyntaxException unknown(String input) {
        return new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
