// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return stack.enchantments();
    }

    public static boolean m_44859_(Collection<Enchantment> present, Enchantment enchantment) {
        return !present.contains(enchantment);
    }
}
