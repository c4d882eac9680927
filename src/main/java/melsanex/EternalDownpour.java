/*
 * Registers one custom item under the mod's namespace at startup and adds it to a creative
 * inventory tab. onInitialize builds an identifier and registry key, passes them with a settings
 * object and a constructor function to registerItem, and stores the registered item in a static
 * field. A tab callback then appends that stored item to the tab's entries. The static field stays
 * null until onInitialize runs, and ServerWorldMixin compares stacks against it by reference.
 */
package melsanex;

import melsanex.item.EternalDownpourItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EternalDownpour implements ModInitializer {
	public static final String MOD_ID = "eternal-downpour-ohknx73s";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Set exactly once in onInitialize; ServerWorldMixin uses == against this instance, so the
     * value must be the registered item and not a fresh copy.
     */
    public static class_1792 ETERNAL_DOWNPOUR_ITEM;
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Eternal Downpour Mod!");

		// Create the item identifier
		class_2960 itemId = class_2960.method_60655(MOD_ID, "melsanex");

		// Create the registry key with explicit namespace specification
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the item with explicit namespace
		ETERNAL_DOWNPOUR_ITEM = registerItem(itemKey, settings -> new EternalDownpourItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			// Runs when the tab's entries are built, not at registration time, so it reads the
			// field after onInitialize has assigned it.
			entries.method_45421(ETERNAL_DOWNPOUR_ITEM);
		});
	}

	/**
	 * Attaches the key to the settings, lets the factory build the item from those settings, then
	 * registers it under the same key and returns the registered instance so callers keep its
	 * concrete type T.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 settingsWithId = settings.method_63686(key);
		T item = factory.apply(settingsWithId);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
