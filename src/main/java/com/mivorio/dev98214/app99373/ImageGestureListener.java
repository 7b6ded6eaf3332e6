/*
 * Turns gestures on an ImageViewTouch into image actions. A confirmed single tap becomes
 * performClick, and a long press becomes a long click unless a pinch is dragging. One-finger
 * flings and scrolls pan the image, and a double tap animates toward a clamped scale. Flings and
 * scrolls are ignored while touchHandler reports a gesture in progress.
 */
package com.mivorio.dev98214.app99373;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

	ImageGestureListener(ImageViewTouch touchView) {
		super();
		this.touchView = touchView;
	}
	
	final ImageViewTouch touchView;

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
    	boolean consumed = touchView.performClick();
    	if (!consumed) {
    		consumed = super.onSingleTapConfirmed(e);
    	}
        return consumed;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (!touchView.dragging) {
        	touchView.performLongClick();
        	ImageViewTouch.notifyLongPress();
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean consumed = false;      
        if ((e1 == null) || (e2 == null)) {
            return false;
        }
        if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1)) {
            return false;
        }
        if (touchView.touchHandler.isInProgress()) {
            return false;
        }
        // Each velocity is divided by 3; a 900 px/s horizontal fling hands 300 to
        // postScrollAnimation.
        touchView.postScrollAnimation(velocityX / 3f, velocityY / 3f);
        touchView.invalidate();
        consumed = super.onFling(e1, e2, velocityX, velocityY);
        return consumed;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean consumed = false;
        if ((e1 == null) || (e2 == null)) {
            return false;
        }
        if ((e1.getPointerCount() > 1) || e2.getPointerCount() > 1) {
            return false;
        }
        if (touchView.touchHandler.isInProgress()) {
            return false;
        }
        // At a scale of exactly 1.0 the image is not panned and false is returned.
        if (touchView.getCurrentScale() == 1.0F) {
            return false;
        }
        // Distances are negated because GestureDetector reports the old position minus the new
        // one, so the image follows the finger.
        touchView.scrollBy(-distanceX, -distanceY);
        touchView.invalidate();
        consumed = super.onScroll(e1, e2, distanceX, distanceY);
        return consumed;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float scale = touchView.getCurrentScale();
        float targetScale = this.touchView.nextDoubleTapScale(scale, touchView.getZoomLimit());
        // The target is clamped between 0.9 and getZoomLimit. With getZoomLimit 3, a
        // nextDoubleTapScale result of 4 becomes 3 and a result of 0.5 becomes 0.9.
        targetScale = Math.min(touchView.getZoomLimit(), Math.max(targetScale, 0.9F));
        touchView.currentScale = targetScale;
        touchView.postZoomAnimation(targetScale, e.getX(), e.getY(), 200.0F);
        touchView.invalidate();
        return super.onDoubleTap(e);
    }
    
}
