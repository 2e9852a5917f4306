// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            int value = Integer.parseInt(word);
            // Brigadier throws CommandSyntaxException here; this stub throws
            // IllegalArgumentException.
            if (value < min || value > max) throw new IllegalArgumentException(value + " is not from " + min + " to " + max);
            return value;
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }
}
