// Minecraft stand-in.
package net.minecraft.server.commands;

import com.mojang.brigadier.exceptions.*;

public class EnchantCommand {
    /**
     * Minecraft builds these errors from translatable text; this stub hard-codes English messages.
     */
    private static final DynamicCommandExceptionType f_137002_ = name -> new CommandSyntaxException(name + " is not living");
    private static final DynamicCommandExceptionType f_137003_ = name -> new CommandSyntaxException(name + " holds no item");
    private static final DynamicCommandExceptionType f_137004_ = item -> new CommandSyntaxException(item + " cannot take it");
    private static final Dynamic2CommandExceptionType f_137005_ = (level, max) -> new CommandSyntaxException("Level " + level + " is above " + max);
    private static final SimpleCommandExceptionType f_137006_ = () -> new CommandSyntaxException("Nothing was enchanted");
}
