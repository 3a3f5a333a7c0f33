// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record Item(String name) {
    public Component m_7626_(ItemStack stack) {
        return new Component(name);
    }
}
