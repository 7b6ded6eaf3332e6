/*
 * Pinch handler that multiplies ImageViewTouch.currentScale by the gesture's factor and clamps the
 * result between 0.9 and getZoomLimit. It then zooms at the focus point and sets dragging, which
 * stops ImageGestureListener from firing a long press.
 */
package com.mivorio.dev98214.app99373;

final class ZoomGestureListener implements ScaleListener {
	
	ZoomGestureListener(ImageViewTouch touchView) {
		super();
		this.touchView = touchView;
	}

	final ImageViewTouch touchView;

	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY) {
		touchView.dragging = true;
        float target = touchView.currentScale * scaleFactor;
        target = Math.min(touchView.getZoomLimit(), Math.max(target, 0.9F));
        touchView.zoomAt(target, focusX, focusY);
        touchView.currentScale = Math.min(touchView.getZoomLimit(), Math.max(target, 0.9F));
        touchView.zoomDirection = 1;
        touchView.invalidate();
		return true;
	}

}
