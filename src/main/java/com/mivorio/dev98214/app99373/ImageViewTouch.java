/*
 * Image view that sends each touch to a scale handler chosen by platform version and, while no
 * pinch is in progress, to a gesture detector. On finger release it snaps the scale back into the
 * range from 1 to the zoom limit. The scale reached outside a pinch is kept in currentScale.
 * Double-tap zoom is stepped by nextDoubleTapScale using zoomStep and zoomDirection.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

// ImageViewTouch class: image view with touch zooming
public class ImageViewTouch extends ImageViewTouchBase {

	/**
	 * The zoom limit is divided by this to get zoomStep, so three steps span the limit.
	 */
	static final float MAX_ZOOM = 3.0f;

	/**
	 * Receives every event; its isInProgress state gates both the gesture detector and the
	 * recording of currentScale.
	 */
	GestureHandler touchHandler;
	protected ScaleListener scaleListener;
	protected GestureDetector gestureDetector;
	protected ImageGestureListener gestureListener;
	/**
	 * 1 while double taps zoom in, -1 once the limit is reached so the next double tap returns to
	 * 1.
	 */
	protected int zoomDirection;
	protected float currentScale;
	protected float zoomStep;
	protected boolean dragging;

	protected int touchSlop;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initialize() {
		super.initialize();
		touchSlop = ViewConfiguration.getTouchSlop();
		gestureListener = new ImageGestureListener(this);
		scaleListener = new ZoomGestureListener(this);

		// Pick the touch handler supported by the platform version
		Context context = getContext();
		GestureHandler handler;
		// Below Froyo (API 8) GestureDetectorImpl is used, otherwise ScaleHandler; both report to
		// the same scale listener.
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
			handler = new GestureDetectorImpl(context);
		} else {
			handler = new ScaleHandler(context);
		}
		handler.listener = scaleListener;
		touchHandler = handler;

		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
			gestureDetector = new GestureDetector(getContext(), gestureListener);
		} else {
			// The four-argument constructor, with no handler and multitouch ignored, exists only
			// from Froyo, hence the second version check.
			gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
		}

		currentScale = 1.0f;
		zoomDirection = 1;
	}

	@Override
	public final void setBitmapHolder(final BitmapHolder bitmapHolder, final boolean fitVertical) {
		super.setBitmapHolder(bitmapHolder, fitVertical);
		// Recomputed whenever a bitmap is set, since the zoom limit depends on it; a limit of 3
		// gives a step of 1.0.
		zoomStep = this.getZoomLimit() / (MAX_ZOOM);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		touchHandler.onTouchEvent(event);
		// While a pinch is in progress the gesture detector gets no events, so a two-finger
		// gesture isn't also read as a scroll or tap.
		if (!touchHandler.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}

		// Masking drops the pointer index, so any finger going down or up matches these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			dragging = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			if (getCurrentScale() < 1f) {
				zoomTo(1f, 50);
			}

			if (getCurrentScale() > getZoomLimit()) {
				zoomTo(getZoomLimit(), 500);
			}

			break;
		}
		return true;
	}

	@Override
	protected void onScaleChanged(final float scale) {
		super.onScaleChanged(scale);
		// Scales reported mid-pinch are not recorded, so currentScale holds only values reached
		// outside a pinch.
		if (touchHandler.isInProgress()) {
			return;
		}
		currentScale = scale;
	}

	/**
	 * Steps up while two more steps still fit, then jumps to the limit and flips direction; the
	 * next call returns 1. With a limit of 3 and a step of 1, successive calls from 1 give 2, then
	 * 3 (since 2 + 2 > 3), then 1.
	 */
	protected final float nextDoubleTapScale(final float currentScale, final float zoomLimit) {
		if (zoomDirection == 1) {
			if (currentScale + zoomStep * 2.0f <= zoomLimit) {
				return currentScale + zoomStep;
			} else {
				zoomDirection = -1;
			}
		} else {
			zoomDirection = 1;
			return 1f;
		}
		return zoomLimit;
	}

}
