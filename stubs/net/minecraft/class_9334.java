// Minecraft stand-in: the component types, plain keys of a stack's components.
package net.minecraft;

public class class_9334 {
	public static final Object field_49628 = new Object();
}
