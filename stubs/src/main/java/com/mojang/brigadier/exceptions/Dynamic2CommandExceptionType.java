// Brigadier stand-in.
package com.mojang.brigadier.exceptions;

/**
 * Brigadier defines this as a class built from a function.
 */
public interface Dynamic2CommandExceptionType {
    CommandSyntaxException create(Object first, Object second);
}
