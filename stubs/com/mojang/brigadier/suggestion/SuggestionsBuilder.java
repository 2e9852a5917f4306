// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder extends ArrayList<String> {
    public SuggestionsBuilder suggest(String text) {
        add(text);
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() {
        // Completes with this list, not Suggestions.
        return CompletableFuture.completedFuture(this);
    }
}
