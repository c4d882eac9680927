// Minecraft stand-in: an item stack with its own components.
package net.minecraft;

import java.util.*;

public class class_1799 {
	static final class_1799 EMPTY = new class_1799(null);
	private final class_1792 item;
	private final Map<Object, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	/**
	 * EMPTY gives null here; Minecraft returns air instead.
	 */
	public class_1792 method_7909() {
		return item;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(Object type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public void method_57379(Object type, Object value) {
		components.put(type, value);
	}
}
