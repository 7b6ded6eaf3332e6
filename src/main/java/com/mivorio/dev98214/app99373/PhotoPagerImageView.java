/*
 * Connects this image view's zoom and edge hooks to a ZoomController held by weak reference.
 * Horizontal scrolling is blocked when the controller says so. Reaching the left or right edge
 * asks the controller for the previous or next page. Each scale change marks the controller zoomed
 * in when the scale is above 1, and zoomed out otherwise.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

public class PhotoPagerImageView extends ImageViewTouch {
	/**
	 * Weak, so this view never keeps the controller alive. getZoomController returns null once it
	 * has been collected.
	 */
	private WeakReference zoomControllerRef = null;

    public PhotoPagerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected final boolean shouldBlockHorizontalScroll() {
		ZoomController aZoomController = getZoomController();
		return aZoomController != null ? aZoomController.isHorizontalScrollBlocked() : false;
	}
	
	@Override
	protected final void onLeftEdge() {
		ZoomController aZoomController = getZoomController();
		if ( aZoomController != null ) {
			aZoomController.goToPrevious();
		}
	}

	@Override
	protected final void onRightEdge() {
		ZoomController aZoomController = getZoomController();
		if ( aZoomController != null ) {
			aZoomController.goToNext();
		}
	}
	
	@Override
	protected final void onScaleChanged(float aScale) {
		super.onScaleChanged(aScale);
		if ( isZoomedIn() ) {
			ZoomController aZoomController = getZoomController();
			if ( aZoomController != null ) {
				aZoomController.markZoomedIn();
			}
		} else {
			ZoomController aZoomController = getZoomController();
			if ( aZoomController != null ) {
				aZoomController.markZoomedOut();
			}
		}
	}
	
	private boolean isZoomedIn() {
		return currentScale > 1.0;
	}

	/**
	 * Registers this view with the new controller and at once passes on the current zoom state, so
	 * the controller does not wait for the next scale change.
	 */
	public final void setZoomController( ZoomController aZoomController ) {
		zoomControllerRef = null;
		if ( aZoomController != null ) {
			zoomControllerRef = new WeakReference( aZoomController );
			aZoomController.setImageView( this );
			if ( isZoomedIn() ) {
				aZoomController.markZoomedIn();
			} else {
				aZoomController.markZoomedOut();
			}
		}
	}

	private ZoomController getZoomController() {
		return zoomControllerRef != null ? (ZoomController) zoomControllerRef.get() : null;
	}

}
