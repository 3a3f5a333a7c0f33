// Brigadier stand-in.
package com.mojang.brigadier.exceptions;

/**
 * Brigadier defines this as a class holding a fixed Message.
 */
public interface SimpleCommandExceptionType {
    CommandSyntaxException create();
}
