// Minecraft stand-in: the sounds the mod plays.
package net.minecraft;

public enum class_3417 {
	field_14865, field_14627
}
