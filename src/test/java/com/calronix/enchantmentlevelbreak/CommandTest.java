/*
 * Runs text commands through Example and checks both the returned feedback or error text and the
 * enchantments left on held stacks. JUnit 4 makes a new instance, and so a new world, for each
 * test method.
 */
package com.calronix.enchantmentlevelbreak;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import net.minecraft.world.entity.LivingEntity;
import org.junit.Test;

public class CommandTest {
    final Example example;

    public CommandTest() throws Exception {
        example = new Example();
    }

    /**
     * The cast means asking for Boat would throw ClassCastException rather than return a map.
     */
    Map<?, ?> heldBy(String name) {
        return ((LivingEntity) example.world.get(name)).m_21205_().enchantments();
    }

    @Test
    public void enchantsOneTarget() throws Exception {
        assertEquals("Sharpness 3 has been applied to Steve, result 1", example.run("Steve sharpness 3"));
        assertEquals(Map.of(example.sharpness, 3), heldBy("Steve"));
    }

    @Test
    public void enchantsSeveralTargets() throws Exception {
        // With several targets the expected text reports no error and counts 1: only Steve's sword
        // takes Sharpness, and the others are passed over.
        assertEquals("Sharpness 1 has been applied to 1 items, result 1", example.run("Steve,Skeleton,Zombie,Boat sharpness"));
        assertEquals(Map.of(), heldBy("Skeleton"));
    }

    @Test
    public void refusals() throws Exception {
        // The level is refused before any target is touched, so Steve's map is still empty.
        assertEquals("Level 6 is above 5", example.run("Steve,Skeleton sharpness 6"));
        assertEquals(Map.of(), heldBy("Steve"));
        assertEquals("Boat is not living", example.run("Boat sharpness"));
        assertEquals("Zombie holds no item", example.run("Zombie sharpness"));
        // Enchants Steve once so the next call finds Sharpness already on the sword.
        example.run("Steve sharpness");
        assertEquals("Iron Sword cannot take it", example.run("Steve sharpness"));
        assertEquals("Nothing was enchanted", example.run("Steve,Skeleton sharpness"));
    }
}
