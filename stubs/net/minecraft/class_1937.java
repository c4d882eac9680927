// Minecraft stand-in: a world, client or server side.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;

	class_1937(boolean client) {
		field_9236 = client;
	}

	public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		System.out.println("[sound] " + sound + " " + category + " " + volume + " " + pitch);
	}
}
