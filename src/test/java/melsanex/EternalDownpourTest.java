/*
 * Runs the whole mod through its text console. play feeds a script to standard input, runs
 * Launcher.main and returns each printed line. The tests compare those lines with
 * assertLinesMatch, where "\\[sound].*" matches as a regex and ">> n >>" skips n lines.
 */
package melsanex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.*;
import java.util.List;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

// Each test types a script into the start and reads what the game prints.
class EternalDownpourTest {
	private static final String GIVE = "give eternal-downpour-ohknx73s:melsanex ";
	private static final String CLEAR = "raining: false, thundering: false";
	private static final String STORM = "raining: true, thundering: true";

	private static List<String> play(String... script) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", script).getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			// Each call makes a new game class loader, so the world, player and inventory start
			// fresh, while the mixins are set up only on the first call.
			Launcher.main(null);
		} finally {
			// Restored in finally so that a failing run does not leave later tests printing into
			// the buffer.
			System.setOut(out);
		}
		return printed.toString().lines().toList();
	}

	@Test
	void startPutsTheItemInTheCreativeTab() throws Exception {
		assertLinesMatch(List.of("tab tools:", "  Eternal Downpour"), play("tab"));
	}

	@Test
	void useTogglesTheStorm() throws Exception {
		assertLinesMatch(List.of("[action bar] Eternal Downpour activated! Rain will never stop.", "\\[sound].*", STORM,
				"[action bar] Eternal Downpour deactivated. Weather returns to normal.", "\\[sound].*", CLEAR),
				play(GIVE + 0, "use 0", "weather", "use 0", "weather"));
	}

	@Test
	void tooltipAndGlintShowTheState() throws Exception {
		List<String> printed = play(GIVE + 0, "look 0", "use 0", "look 0", "look 0 advanced");
		// The basic tooltip has six lines, so the first skip covers its last four plus the two
		// lines that "use 0" prints.
		assertLinesMatch(List.of("Eternal Downpour (no glint)", "  Status: Inactive", "  Right-click to activate.", ">> 6 >>",
				"Eternal Downpour (glint)", "  Status: ACTIVE", "  Rain will never stop.", ">> 4 >>",
				"Eternal Downpour (glint)", ">> 6 >>", "  Weather Control Range: Global", "  Power Level: Infinite"), printed);
		// No line may show a raw translation key, which is what a missing language entry prints.
		assertFalse(printed.toString().contains("item."));
	}

	@Test
	void activeStackInTheInventoryBringsTheStormBackAtTheTwentiethTick() throws Exception {
		// Skips the activation message, its sound and the empty-slot error from "use 1", which
		// still moves the selection off the active stack.
		assertLinesMatch(List.of(">> 3 >>", CLEAR, CLEAR, STORM),
				play(GIVE + 0, "use 0", "use 1", "weather clear", "tick 19", "weather", "tick 1", "weather"));
	}

	@Test
	void eachStackHasItsOwnStateAndOnlyAnActiveOneBringsTheStormBack() throws Exception {
		assertLinesMatch(List.of(">> 4 >>", CLEAR, ">> 2 >>", CLEAR, STORM),
				play(GIVE + 0, "use 0", "use 0", "tick 40", "weather", GIVE + 40, "use 40", "weather clear", "tick 20", "weather"));
		assertLinesMatch(List.of(">> 2 >>", "Eternal Downpour (no glint)", ">> 6 >>", "Eternal Downpour (glint)", ">> 6 >>"),
				play(GIVE + 0, GIVE + 1, "use 0", "look 1", "look 0"));
	}
}
