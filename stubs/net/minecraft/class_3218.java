// Minecraft stand-in: the server world, its players and weather.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
	final List<class_1657> players = new ArrayList<>();
	private int rainTime;
	private boolean raining, thundering;

	class_3218() {
		super(false);
	}

	/**
	 * clearTime is ignored here, while Minecraft also keeps a clear-weather timer.
	 */
	public void method_27910(int clearTime, int rainTime, boolean raining, boolean thundering) {
		this.rainTime = rainTime;
		this.raining = raining;
		this.thundering = thundering;
	}

	public boolean method_8419() {
		return raining;
	}

	public boolean method_8546() {
		return thundering;
	}

	public List<class_1657> method_18456() {
		return players;
	}

	public void tick() {
		if (rainTime > 0 && --rainTime == 0) {
			raining = thundering = false;
		}
	}
}
