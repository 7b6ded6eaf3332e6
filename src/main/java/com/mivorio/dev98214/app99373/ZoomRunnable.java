/*
 * One step of a zoom animation, posted repeatedly to base.handler. It changes the scale linearly
 * from startScale by scaleStep per millisecond around (targetX, targetY) until duration has
 * elapsed.
 */
package com.mivorio.dev98214.app99373;

final class ZoomRunnable implements Runnable {
	
	final float duration;
	
	final long startTime;

	final float startScale;

	final float scaleStep;
	
	final float targetX;
	
	final float targetY;
	
	final ImageViewTouchBase base;
	
	ZoomRunnable(ImageViewTouchBase base, float duration, long startTime, float startScale, float scaleStep, 
			float targetX, float targetY) {
		super();
		this.base = base;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleStep = scaleStep;
		this.targetX = targetX;
		this.targetY = targetY;
	}

	@Override
	public final void run() {
    	long now = System.currentTimeMillis();
        float currentMS = Math.min(duration, now - startTime);
        // With startScale 1, scaleStep 0.005 and duration 200, the scale is 1.5 at 100 ms and 2 at
        // the end, because currentMS is capped at duration.
        float newScale = startScale + (scaleStep * currentMS);
        base.zoomAt(newScale, targetX, targetY);
        if (currentMS < duration) {
            base.handler.post(this);
        }
	}

}
