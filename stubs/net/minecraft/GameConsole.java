// Minecraft stand-in: the game console, playing the player's and the server's part.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class GameConsole {
	private static final class_1937 CLIENT = new class_1937(true);
	private static final class_3218 SERVER = new class_3218();
	private static final class_1657 PLAYER = new class_1657();

	public static void run(Map<String, String> language) {
		class_2561.LANGUAGE.putAll(language);
		SERVER.players.add(PLAYER);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] args = in.nextLine().trim().split("\\s+");
			try {
				command(args);
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}

	private static void command(String[] args) {
		switch (args[0]) {
			case "give" -> {
				String[] id = args[1].split(":");
				class_1792 item = class_7923.field_41178.get(class_2960.method_60655(id[0], id[1]));
				PLAYER.inventory.slots[slot(args[2])] = new class_1799(Objects.requireNonNull(item, "unknown item " + args[1]));
			}
			case "use" -> {
				int slot = slot(args[1]);
				class_1268 hand = slot == 40 ? class_1268.field_5810 : class_1268.field_5808;
				if (slot < 40) PLAYER.selected = slot;
				class_1792 item = Objects.requireNonNull(PLAYER.method_5998(hand).method_7909(), "the slot is empty");
				item.method_7836(CLIENT, PLAYER, hand);
				item.method_7836(SERVER, PLAYER, hand);
			}
			case "look" -> {
				class_1799 stack = PLAYER.inventory.slots[slot(args[1])];
				class_1792 item = Objects.requireNonNull(stack.method_7909(), "the slot is empty");
				System.out.println(name(item) + (item.method_7886(stack) ? " (glint)" : " (no glint)"));
				class_1836 type = List.of(args).contains("advanced") ? class_1836.ADVANCED : class_1836.BASIC;
				// The tooltip context and display component are null here, whereas Minecraft
				// passes real objects for both.
				item.method_67187(stack, null, null, line -> System.out.println("  " + line), type);
			}
			case "tick" -> {
				for (int i = Integer.parseInt(args[1]); i > 0; i--) SERVER.tick();
			}
			case "weather" -> {
				if (List.of(args).contains("clear")) SERVER.method_27910(6000, 0, false, false);
				System.out.println("raining: " + SERVER.method_8419() + ", thundering: " + SERVER.method_8546());
			}
			case "tab" -> ItemGroupEvents.EVENTS.forEach((tab, event) -> {
				ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
				event.forEach(listener -> listener.accept(entries));
				System.out.println("tab " + tab.id().path() + ":");
				entries.forEach(stack -> System.out.println("  " + name(stack.method_7909())));
			});
			default -> throw new IllegalArgumentException("unknown command " + args[0]);
		}
	}

	private static int slot(String slot) {
		return Objects.checkIndex(Integer.parseInt(slot), PLAYER.inventory.method_5439());
	}

	private static class_2561 name(class_1792 item) {
		class_2960 id = item.settings.key.id();
		return class_2561.method_43471("item." + id.namespace() + "." + id.path());
	}
}
