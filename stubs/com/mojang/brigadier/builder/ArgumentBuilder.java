// Stand-in for Brigadier's builders and nodes; a literal has no type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;
    public BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
        suggestions = (context, builder) -> (type == null ? builder.suggest(name) : builder).buildFuture();
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) {
        suggestions = provider;
        return this;
    }

    // The child that takes the word: a literal by name, an argument by type
    public ArgumentBuilder<S> child(String word, CommandContext<S> context) {
        RuntimeException error = new IllegalArgumentException("Unknown command at: " + word);
        // Children are tried in registration order and the first argument that parses wins,
        // whereas Brigadier prefers a matching literal over arguments.
        for (ArgumentBuilder<S> child : children) {
            try {
                if (child.type != null) context.arguments().put(child.name, child.type.parse(word));
                if (child.type != null || child.name.equals(word)) return child;
            } catch (IllegalArgumentException e) {
                error = e;
            }
        }
        throw error;
    }
}
