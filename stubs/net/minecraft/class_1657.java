// Minecraft stand-in: a player with an inventory and a selected slot.
package net.minecraft;

public class class_1657 {
	final class_1661 inventory = new class_1661();
	int selected;

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(hand == class_1268.field_5808 ? selected : 40);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
	}

	/**
	 * Fixed coordinates here; in Minecraft they follow the player's position.
	 */
	public double method_23317() {
		return 0;
	}

	public double method_23318() {
		return 64;
	}

	public double method_23321() {
		return 0;
	}
}
