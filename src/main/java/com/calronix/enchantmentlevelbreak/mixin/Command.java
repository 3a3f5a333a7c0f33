/*
 * Runs its own version of EnchantCommand's enchant in place of the command's body. It first checks
 * the requested level against enchantment.m_6586_(), then walks the targets and changes each
 * living target's stack that passes two checks, counting them. Finally it sends a feedback message
 * and hands the count back as the command result. If there is exactly one target, a problem with
 * it throws at once; if there are several, unsuitable targets are skipped.
 */
package com.calronix.enchantmentlevelbreak.mixin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.EnchantCommand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantCommand.class)
public class Command {
    @Shadow @Final
    private static DynamicCommandExceptionType f_137004_;
    @Shadow @Final
    private static DynamicCommandExceptionType f_137003_;
    @Shadow @Final
    private static DynamicCommandExceptionType f_137002_;
    @Shadow @Final
    private static SimpleCommandExceptionType f_137006_;
    @Shadow @Final
    private static Dynamic2CommandExceptionType f_137005_;

    // Replaces the vanilla enchant logic entirely and returns the number of enchanted targets
    @Inject(method = "enchant", at = @At("HEAD"), cancellable = true)
    private static void tooHigh(CommandSourceStack source, Collection<? extends Entity> targets, Holder<Enchantment> enchantmentHolder, int level, CallbackInfoReturnable<Integer> cir) throws CommandSyntaxException {
        Enchantment enchantment = enchantmentHolder.m_203334_();
        
        // A level equal to m_6586_() passes and only a larger one throws. For example, if
        // m_6586_() returns 5, level 6 throws f_137005_ carrying 6 and 5.
        if (level > enchantment.m_6586_()) {
            throw f_137005_.create(level, enchantment.m_6586_());
        } else {
            int enchantedCount = 0;
            // The size checks below make a failing target abort the command only when it is the
            // sole target. With several targets, that target is just left uncounted.
            for (Entity entity : targets) {
                if (entity instanceof LivingEntity livingEntity) {
                    ItemStack itemstack = livingEntity.m_21205_();
                    if (!itemstack.m_41619_()) {
                        // The stack is changed only if both m_6081_ on the stack and m_44859_
                        // against the keys already on it pass.
                        if (enchantment.m_6081_(itemstack) && EnchantmentHelper.m_44859_(EnchantmentHelper.m_44831_(itemstack).keySet(), enchantment)) {
                            itemstack.m_41663_(enchantment, level);
                            ++enchantedCount;
                        } else if (targets.size() == 1) {
                            throw f_137004_.create(itemstack.m_41720_().m_7626_(itemstack).getString());
                        }
                    } else if (targets.size() == 1) {
                        throw f_137003_.create(livingEntity.m_7755_().getString());
                    }
                } else if (targets.size() == 1) {
                    throw f_137002_.create(entity.m_7755_().getString());
                }
            }

            // The count can be zero here only with an empty collection or several targets, because
            // a lone failing target has already thrown.
            if (enchantedCount == 0) {
                throw f_137006_.create();
            } else {
                // The message branches on the target count, not the enchanted count. A sole target
                // is named, while several give, for example, "applied to 3 items" when 3 of 5 were
                // enchanted.
                if (targets.size() == 1) {
                    String enchantName = enchantment.m_44700_(level).getString();
                    String targetName = targets.iterator().next().m_5446_().getString();
                    Component finalMessage = Component.m_237119_()
                                                      .m_130946_(enchantName)
                                                      .m_130946_(" has been applied to ")
                                                      .m_130946_(targetName);
                    source.m_288197_(() -> finalMessage, true);
                } else {
                    String enchantName = enchantment.m_44700_(level).getString();
                    Component finalMessage = Component.m_237119_()
                                                      .m_130946_(enchantName)
                                                      .m_130946_(" has been applied to ")
                                                      .m_130946_(String.valueOf(enchantedCount))
                                                      .m_130946_(" items");
                    source.m_288197_(() -> finalMessage, true);
                }
                // Success is the only path that reaches this line, since every failure leaves by
                // an exception, so the command's own body never runs.
                cir.setReturnValue(enchantedCount);
                cir.cancel(); 
            }
        }
    }
}
