/*
 * Runnable that starts a prepared animation on a view when posted. It keeps the view only through
 * a weak reference and checks that the view is still alive and not GONE, so a delayed post cannot
 * animate a view that was collected or hidden in the meantime.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Abstraction for a delayed animation on a view. Checks
 * that the view still exists and isn't gone
 * before running the animation.
 */
final class DelayedAnimationRunner implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;
    
    public DelayedAnimationRunner(final View adContainer, final Animation anim) {
        viewRef = new WeakReference(adContainer);
        animation = anim;
    }

	public final void run() {
        final View adView = (View)viewRef.get();
        // INVISIBLE views still animate; only GONE ones, or a missing view or animation, are
        // skipped.
        if (adView!=null && animation!=null && adView.getVisibility()!=View.GONE) {
            adView.startAnimation(animation);
        }
	}
}
