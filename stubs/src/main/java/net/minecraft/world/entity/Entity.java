// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public interface Entity {
    Component m_7755_();

    default Component m_5446_() {
        return m_7755_();
    }
}
