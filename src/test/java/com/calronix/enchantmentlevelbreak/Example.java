// Stand-in for the host: joins the mixins as Mixin would and types /enchant lines into a small world.
package com.calronix.enchantmentlevelbreak;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.util.Annotations;

/**
 * Finds the mixin handlers listed in the mixins config and calls them directly on a four-entity
 * world, with arguments parsed from one text line.
 */
public class Example {
    final Map<String, Method> handlers = new HashMap<>();
    final Item sword = new Item("Iron Sword");
    /**
     * Only the sword is in the accepted set, so the Skeleton's Bow cannot take it. CommandTest
     * expects the 5 as the limit in "Level 6 is above 5".
     */
    final Enchantment sharpness = new Enchantment("Sharpness", 5, Set.of(sword));
    /**
     * Boat is a lambda for Entity's one abstract method, so it has a name but is not a
     * LivingEntity. Zombie's stack has a null item.
     */
    final Map<String, Entity> world = Map.of("Steve", living("Steve", sword), "Skeleton", living("Skeleton", new Item("Bow")), "Zombie", living("Zombie", null), "Boat", () -> new Component("Boat"));

    Example() throws Exception {
        var config = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/enchantmentlevelbreak.mixins.json"))).getAsJsonObject();
        for (var name : config.getAsJsonArray("mixins")) {
            var mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            var node = new ClassNode();
            // ASM reads the class bytes because the @Mixin annotation is looked up among invisible
            // annotations, which reflection cannot see.
            new ClassReader(mixin.getResourceAsStream(mixin.getSimpleName() + ".class")).accept(node, 0);
            // Only the first class in the annotation's value list is taken as the target.
            var target = Class.forName(Annotations.<List<Type>>getValue(Annotations.getInvisible(node, Mixin.class)).get(0).getClassName());
            for (var field : mixin.getDeclaredFields()) {
                if (field.isAnnotationPresent(Shadow.class)) {
                    var from = target.getDeclaredField(field.getName());
                    from.setAccessible(true);
                    field.setAccessible(true);
                    // Both fields are accessed with a null instance, so each @Shadow field and its
                    // same-named field in the target must be static. A target without that name
                    // makes getDeclaredField throw.
                    field.set(null, from.get(null));
                }
            }
            for (var handler : mixin.getDeclaredMethods()) {
                if (handler.isAnnotationPresent(Inject.class)) {
                    handler.setAccessible(true);
                    handlers.put(handler.getAnnotation(Inject.class).method()[0], handler);
                }
            }
        }
    }

    static LivingEntity living(String name, Item held) {
        // Each stack gets its own HashMap, so enchanting one entity leaves the others unchanged.
        return new LivingEntity(new Component(name), new ItemStack(held, new HashMap<>()));
    }

    String run(String line) throws Exception {
        var feedback = new StringBuilder();
        var words = line.split(" ");
        // Cancellable, so the handler can set a return value that getReturnValue reads afterwards.
        var callback = new CallbackInfoReturnable<>("enchant", true);
        try {
            // Each success message is appended with ", ", which gives "..., result 1". Only
            // "sharpness" maps to an enchantment; any other word gives a Holder of null. Unknown
            // entity names become null list entries, and the level defaults to 1.
            handlers.get("enchant").invoke(null, (CommandSourceStack) (message, broadcast) -> feedback.append(message.get().getString()).append(", "), Arrays.stream(words[0].split(",")).map(world::get).toList(), new Holder<>(Map.of("sharpness", sharpness).get(words[1])), words.length > 2 ? Integer.parseInt(words[2]) : 1, callback);
            return feedback + "result " + callback.getReturnValue();
        } catch (InvocationTargetException e) {
            // Invoke wraps what the handler throws; the cause's message, such as "Zombie holds no
            // item", becomes the output. A non-numeric level fails in parseInt before invoke and
            // is not caught.
            return e.getCause().getMessage();
        }
    }

    /**
     * Runs each line from standard input until it ends and prints what run returns.
     */
    public static void main(String[] args) throws Exception {
        var example = new Example();
        for (var in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.println(example.run(in.nextLine()));
        }
    }
}
