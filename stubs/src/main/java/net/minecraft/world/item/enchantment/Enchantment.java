// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(String name, int m_6586_, Set<Item> items) {
    public boolean m_6081_(ItemStack stack) {
        return items.contains(stack.m_41720_());
    }

    public Component m_44700_(int level) {
        return new Component(name + " " + level);
    }
}
