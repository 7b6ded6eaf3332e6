/*
 * Sets a view to GONE when an animation ends. It holds the view weakly, so the listener does not
 * keep a discarded view alive. Animation start and repeat are ignored.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimationListener implements Animation.AnimationListener {

	final int visibility;
	
	final WeakReference viewRef;

    public HideAfterAnimationListener(View view) {
    	viewRef = new WeakReference(view);
    	visibility = View.GONE;
    }

    @Override
	public final void onAnimationEnd(Animation anim) {
    	View view = (View) viewRef.get();
        // If the view has already been collected, nothing happens.
        if (view != null) {
        	view.setVisibility(visibility);
        }
	}

    @Override
	public final void onAnimationRepeat(Animation anim) {
	}
    
    @Override
	public final void onAnimationStart(Animation anim) {
	}

}
