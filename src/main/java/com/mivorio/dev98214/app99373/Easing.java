/*
 * Cubic ease-out: at t=d/2 it gives 0.875b, and at t=d it gives exactly b.
 */
package com.mivorio.dev98214.app99373;

public final class Easing {
	// cubic ease-out from 0 towards b over duration d
	public static float easeOutCubic(float t, float b, float d) {
		return b * ((t = t / d - 1) * t * t + 1);
	}

}
