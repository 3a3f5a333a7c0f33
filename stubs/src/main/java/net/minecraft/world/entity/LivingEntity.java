// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record LivingEntity(Component m_7755_, ItemStack m_21205_) implements Entity {
}
