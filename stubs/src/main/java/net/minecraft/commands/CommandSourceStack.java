// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public interface CommandSourceStack {
    void m_288197_(Supplier<Component> message, boolean broadcast);
}
