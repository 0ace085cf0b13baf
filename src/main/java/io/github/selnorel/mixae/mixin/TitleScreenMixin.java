/*
 * Logs one fixed info message through Mixae.LOGGER each time init on class_442 returns, because
 * the hook is injected at the method's tail.
 */
package io.github.selnorel.mixae.mixin;

import io.github.selnorel.mixae.Mixae;

import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)

public class TitleScreenMixin {
    @Inject(method = "init", at = @At("TAIL"))
    public void mixae$onInit(CallbackInfo info) {
        Mixae.LOGGER.info("This line is printed by a Mixae mixin!");
    }
}
