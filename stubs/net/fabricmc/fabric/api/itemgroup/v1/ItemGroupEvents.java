// Fabric API stand-in: one entries event per creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

/**
 * Stores listeners per tab key; unlike Fabric API, this class itself never invokes them.
 */
public final class ItemGroupEvents {
	public static final Map<class_5321<?>, Event> EVENTS = new LinkedHashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event());
	}

	public static final class Event extends ArrayList<Consumer<Entries>> {
		public void register(Consumer<Entries> listener) {
			add(listener);
		}
	}

	public static final class Entries extends ArrayList<class_1799> {
		public void method_45421(class_1792 item) {
			add(new class_1799(item));
		}
	}
}
