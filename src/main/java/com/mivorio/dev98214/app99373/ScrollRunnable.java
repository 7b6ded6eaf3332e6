/*
 * One step of a scroll animation, posted repeatedly to base.handler. Each run eases the offset
 * toward (targetX, targetY) over 500 ms and scrolls by the change since the previous run. On the
 * final step it scrolls by any nonzero getCenterOffset amount.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.RectF;

final class ScrollRunnable implements Runnable {
	
	float currentX;
	
	float currentY;
	
	final float duration;
	
	final long startTime;
	
	final float targetX;
	
	final float targetY;
	
	final ImageViewTouchBase base;
	
	ScrollRunnable(ImageViewTouchBase base, long startTime, float targetX, float targetY) {
		super();
		this.base = base;
		this.duration = 500f;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		currentX = 0f;
		currentY = 0f;
	}

	@Override
	public final void run() {
    	long now = System.currentTimeMillis();
        float currentMS = Math.min(duration, now - startTime);
        float newX = Easing.easeOutCubic(currentMS, targetX, duration);
        float newY = Easing.easeOutCubic(currentMS, targetY, duration);
        // Only the delta is applied, because currentX and currentY hold how far earlier steps have
        // already moved.
        base.scrollWithBounds(newX - currentX, newY - currentY);
        currentX = newX;
        currentY = newY;
        if (currentMS < duration) {
            base.handler.post(this);
        } else {
            RectF centerRect = base.getCenterOffset();
            if ((centerRect.left != 0f) || (centerRect.top != 0f)) {
            	base.scrollBy(centerRect.left, centerRect.top);
            }
        }		
	}

}
