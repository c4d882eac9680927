/*
 * Injects at the start of the server world's tick to keep a thunderstorm running while any player
 * in that world carries an active item. A per-world counter limits the scan to once every 20
 * ticks. Each player's main hand, off hand, then each inventory slot is checked for the registered
 * item with its flag on, stopping at the first match. If one is found and the world is not both
 * raining and thundering, the same weather call the item makes on activation is reissued;
 * otherwise weather is left alone.
 */
package melsanex.mixin;

import melsanex.EternalDownpour;
import melsanex.item.EternalDownpourItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerWorldMixin {
    /**
     * Injected into each world instance, so every dimension counts its own ticks from 0.
     */
    private int eternal_downpour$tickCounter = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void eternal_downpour$maintainEternalRain(CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;

        // Only check every 20 ticks (1 second)
        eternal_downpour$tickCounter++;
        // The counter hits 20 on the 20th tick, is reset, and the scan runs on ticks 20, 40, 60
        // and so on.
        if (eternal_downpour$tickCounter < 20) {
            return;
        }
        eternal_downpour$tickCounter = 0;

        // Check if any player in this world has active Eternal Downpour
        boolean hasActiveEternalDownpour = false;

        for (class_1657 player : world.method_18456()) {
            // Check main hand
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            if (mainHand.method_7909() == EternalDownpour.ETERNAL_DOWNPOUR_ITEM &&
                    EternalDownpourItem.isEternalRainActive(mainHand)) {
                hasActiveEternalDownpour = true;
                // Breaks only the player loop; one active item anywhere in the world is enough.
                break;
            }

            // Check off hand
            class_1799 offHand = player.method_5998(class_1268.field_5810);
            if (offHand.method_7909() == EternalDownpour.ETERNAL_DOWNPOUR_ITEM &&
                    EternalDownpourItem.isEternalRainActive(offHand)) {
                hasActiveEternalDownpour = true;
                break;
            }

            // Check player inventory
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909() == EternalDownpour.ETERNAL_DOWNPOUR_ITEM &&
                        EternalDownpourItem.isEternalRainActive(stack)) {
                    hasActiveEternalDownpour = true;
                    // Exits just the slot loop; the check below carries the result out of the
                    // player loop.
                    break;
                }
            }

            if (hasActiveEternalDownpour) break;
        }

        // If eternal downpour is active and it isn't both raining and thundering, restart the storm
        if (hasActiveEternalDownpour && (!world.method_8419() || !world.method_8546())) {
            // No weather reset happens when nothing is found, so turning the item off leaves its
            // own clear-weather call in effect.
            world.method_27910(0, Integer.MAX_VALUE, true, true);
        }
    }
}
