/*
 * Defines an item that toggles a boolean flag stored in its stack's NBT component and, on the
 * server, switches the world between an unending thunderstorm and clear weather. The use handler
 * reads the flag, inverts it, writes it back, then sends an action-bar message, sets weather and
 * plays a sound. Glint and tooltip both read the same flag through isEternalRainActive, so that
 * flag on the stack is the only state. ServerWorldMixin reads it the same way to keep the storm
 * going.
 */
package melsanex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class EternalDownpourItem extends class_1792 {

    /**
     * Single key shared by the getter and setter; renaming it makes existing stacks read as
     * inactive.
     */
    private static final String ETERNAL_RAIN_KEY = "EternalRain";

    public EternalDownpourItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server changes the flag and weather; the client skips this block but still
        // returns the same result below.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Toggle eternal rain state
            boolean currentState = isEternalRainActive(stack);
            // First use on a fresh stack reads false, so it becomes true and starts the storm.
            boolean newState = !currentState;
            setEternalRainActive(stack, newState);

            if (newState) {
                // Activate eternal rain
                user.method_7353(class_2561.method_43470("Eternal Downpour activated! Rain will never stop.").method_27692(class_124.field_1075), true);
                // Zero clear ticks and Integer.MAX_VALUE rain ticks with raining and thundering
                // set; ServerWorldMixin re-issues this same call whenever the storm lapses while
                // the flag is on.
                serverWorld.method_27910(0, Integer.MAX_VALUE, true, true); // Start rain and keep it forever
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14865, class_3419.field_15252, 1.0f, 1.0f);
            } else {
                // Deactivate eternal rain
                user.method_7353(class_2561.method_43470("Eternal Downpour deactivated. Weather returns to normal.").method_27692(class_124.field_1054), true);
                // 6000 ticks of clear weather is five minutes at 20 ticks per second, after which
                // the normal weather cycle resumes.
                serverWorld.method_27910(6000, 0, false, false); // Clear weather
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14627, class_3419.field_15248, 1.0f, 1.2f);
            }
        }

        // Same success result on both sides and in both branches, so client and server agree the
        // use happened.
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Show glint while eternal rain is active
        return isEternalRainActive(stack);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Status indicator
        if (isEternalRainActive(stack)) {
            // Translation keys are resolved by the language files; the status and hint lines
            // depend on the flag, the rest are always added.
            textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.status.active")
                    .method_27695(class_124.field_1060, class_124.field_1067));
            textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.active.description")
                    .method_27692(class_124.field_1075));
        } else {
            textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.status.inactive")
                    .method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.inactive.instruction")
                    .method_27692(class_124.field_1062));
        }

        // Main description
        textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.description")
                .method_27692(class_124.field_1063));

        // Details
        textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.details.line1")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.details.line2")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.eternal-downpour-ohknx73s.melsanex.tooltip.details.line3")
                .method_27695(class_124.field_1061, class_124.field_1056));

        // Extra info when advanced tooltips are enabled
        if (type.method_8035()) {
            // Plain literal text, not translation keys, so these two lines are not localized.
            textConsumer.accept(class_2561.method_43470("Weather Control Range: Global")
                    .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Power Level: Infinite")
                    .method_27692(class_124.field_1064));
        }
    }

    // Helper methods to manage the NBT data
    public static boolean isEternalRainActive(class_1799 stack) {
        // A stack without the component gets the default empty one, so the lookup finds no key and
        // orElse yields false.
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return nbtComponent.method_57463().method_10577(ETERNAL_RAIN_KEY).orElse(false);
    }

    public static void setEternalRainActive(class_1799 stack, boolean active) {
        class_9279 currentNbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        // The compound is edited here and stored back below; writing the key again overwrites the
        // previous value.
        class_2487 nbt = currentNbt.method_57461();
        nbt.method_10556(ETERNAL_RAIN_KEY, active);
        // The component is replaced on the stack; without this the change would not reach the
        // stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
