/*
 * Pinch detector for platforms before 2.2, which lack ScaleGestureDetector. While two fingers are
 * down it tracks their distance (the span) and midpoint (the focus), and reports each move to its
 * GestureListener with the factor between this span and the last consumed one.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.MotionEvent;

final class MoveGestureDetector {
	private final GestureListener listener;
	private boolean inProgress = false;
	private float currentSpan;
	private float previousSpan;
	private float focusX;
	private float focusY;

	MoveGestureDetector(Context context, GestureListener listener) {
		this.listener = listener;
	}

	final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			if (!inProgress && event.getPointerCount() >= 2) {
				measure(event);
				previousSpan = currentSpan;
				inProgress = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				measure(event);
				if (listener.onScale(this)) {
					previousSpan = currentSpan;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			break;
		}
		return true;
	}

	private void measure(MotionEvent event) {
		final float x0 = event.getX(0);
		final float y0 = event.getY(0);
		final float x1 = event.getX(1);
		final float y1 = event.getY(1);
		currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
		focusX = (x0 + x1) / 2f;
		focusY = (y0 + y1) / 2f;
	}

	final boolean isInProgress() {
		return inProgress;
	}

	final float getScaleFactor() {
		return previousSpan > 0f ? currentSpan / previousSpan : 1f;
	}

	final float getFocusX() {
		return focusX;
	}

	final float getFocusY() {
		return focusY;
	}
}
