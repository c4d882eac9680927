// Minecraft stand-in: the tooltip display.
package net.minecraft;

public class class_10712 {
}
