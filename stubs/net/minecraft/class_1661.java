// Minecraft stand-in: a player's inventory, slots 0-39 and the off hand at 40.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
	final class_1799[] slots = Collections.nCopies(41, class_1799.EMPTY).toArray(new class_1799[0]);

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}
}
