// Minecraft stand-in: a text, literal or translated through the language loaded at start; the
// formatting is left to the renderer, which is not here.
package net.minecraft;

import java.util.*;

public class class_2561 {
	static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;

	private class_2561(String text) {
		this.text = text;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(LANGUAGE.getOrDefault(key, key));
	}

	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	public class_2561 method_27695(class_124... formatting) {
		return this;
	}

	@Override
	public String toString() {
		return text;
	}
}
