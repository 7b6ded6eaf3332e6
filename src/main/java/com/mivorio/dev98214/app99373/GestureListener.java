/*
 * Receives the pinch steps of a MoveGestureDetector. Returning true consumes a step, so the next
 * scale factor is measured from the span of this one.
 */
package com.mivorio.dev98214.app99373;

class GestureListener {
	GestureListener() {
	}

	public boolean onScale(MoveGestureDetector detector) {
		return false;
	}
}
