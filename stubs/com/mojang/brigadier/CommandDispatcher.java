// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            node = node.child(word, context);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }

    /**
     * Brigadier takes ParseResults and returns a future of Suggestions; this stub takes raw text
     * and returns plain strings matching the last word.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1; i++) {
            node = node.child(words[i], context);
        }
        SuggestionsBuilder builder = new SuggestionsBuilder();
        node.children.forEach(child -> child.suggestions.apply(context, builder));
        List<String> completions = builder.buildFuture().join();
        completions.removeIf(completion -> !completion.startsWith(words[words.length - 1]));
        return completions;
    }
}
