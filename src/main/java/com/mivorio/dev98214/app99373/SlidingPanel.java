/*
 * A panel docked at the bottom of a RelativeLayout parent that opens and closes itself. Opening
 * makes it visible and can slide it up from one panel height below. Closing while on screen slides
 * it down and fades it, with the animation listener attached to the slide. Closing off screen, or
 * without animation, hides it at once. The animation length comes from styled attribute index 0,
 * with a default of 300 ms.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout
{
    private boolean isOpen;
    Animation.AnimationListener animationListener;
    private int duration = 300;
    private Animation fadeAnimation = null;
 
    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    	this.animationListener = new PanelAnimationListener(this);
    	this.isOpen = false;
    	TypedArray a = context.obtainStyledAttributes(attrs, SlidingPanelAttrs.panelAttrs, 0, 0 );
    	// The TypedArray is recycled right after the one value is read, as the platform requires.
    	this.duration = a.getInt(0, 300 );
    	a.recycle();
    	fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade ); 
    }
    
    public final void setOpen( boolean shouldOpen, boolean animate ) {
    	// Calls that ask for the current state do nothing, so no animation restarts.
    	if (shouldOpen != isOpen) {
    		Rect rc = new Rect();
    		// Checks whether any part of the panel is on screen. Only a visible panel animates its
    		// close.
    		boolean vis = getLocalVisibleRect ( rc ); 
    		
    		TranslateAnimation animation = null;
    		AnimationSet as = new AnimationSet( true );
    		isOpen = shouldOpen;
            if (isOpen) {
                // Replaces the layout params with bottom-aligned RelativeLayout params, which
                // requires the parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                setLayoutParams(params);
                setVisibility(View.VISIBLE);
            	if ( animate ) {
            		// Slide up from one panel height below to the final position.
            		animation = new TranslateAnimation(0, 0, 
            				getHeight(), 
            				0);
	            }
            } else {
            	if ( animate && vis ) {
            		// Slide down by one panel height while fading out.
                    animation = new TranslateAnimation(0, 0, 0, getHeight());
	            	animation.setAnimationListener(animationListener);
	            	as.addAnimation(fadeAnimation);
            	} else {
            		setVisibility(View.GONE);
            	}
            }
            // The slide, plus the fade when closing, shares one duration and one accelerate
            // interpolator, because the set shares its interpolator.
            if ( animate ) {
            	if ( animation != null ) {
		        	as.addAnimation(animation);
		        	as.setDuration( duration );
			        as.setInterpolator( new AccelerateInterpolator(1.0f) );
			        startAnimation(as);
				}
            }
        }
    }

    /**
     * Carries one int after the base view state. The constructor must read in the same order that
     * writeToParcel writes.
     */
    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        int savedValue;

        SavedState(Parcel in) {
            super(in);
            savedValue = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedValue);
        }

    }
}
