/*
 * Sets the SlidingPanel to GONE when its animation ends, so the panel takes no space in the layout
 * afterwards. The other callbacks do nothing.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;
import android.view.animation.Animation;

final class PanelAnimationListener implements Animation.AnimationListener {

	final SlidingPanel panel;
	
	PanelAnimationListener(SlidingPanel panel) {
		super();
		this.panel = panel;
	}
	
    @Override
    public final void onAnimationEnd(Animation animation) {
    	panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
