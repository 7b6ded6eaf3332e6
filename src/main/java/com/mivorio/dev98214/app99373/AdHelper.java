/*
 * Creates banner ad views and animates ad containers. inflateAd picks a Mobclix or AdMob layout
 * from two static flags, attaches a listener that holds the container weakly, and for AdMob sends
 * a load request immediately. The slide helpers build 500 ms vertical translations and post them
 * after a delay through DelayedAnimationRunner, which skips views that are gone or collected.
 * isSmallScreen and getAdDelay supply the values callers need around these; newRequest, loadAd
 * and the banner size members serve screens that load or size their ad view themselves.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.ads.AdView;
import com.mobclix.android.sdk.MobclixAdView;

import java.util.Random;

public final class AdHelper {
	/**
	 * Both flags are set only by their initializers, so with these values inflateAd always takes
	 * the AdMob branch.
	 */
	private static boolean useMobclix = false;
	private static boolean useAdMob = true;
	/**
	 * Inflates a Mobclix or AdMob ad layout and sets up its ad view.
	 * @param inflater inflater used for the ad layout
	 * @return the inflated ad layout, or null
	 */
	public static final View inflateAd(final LayoutInflater inflater) {
		View container;
		// The Mobclix path inflates its layout and attaches a listener that reacts to the ad
		// view's events; no request is built here.
		if (useMobclix) {
			container = inflater.inflate(R.layout.mobclix_user, null);		
			if (container!=null) {
				final MobclixAdView adView = (MobclixAdView) container.findViewById(R.id.adView);
				if (adView!=null) {
					final MobclixListener mobclixListener = new MobclixListener(container); 
					adView.a(mobclixListener);
				}
			}			
		} else {
			// add an AdMob ad view
			final int layoutId;
			if (useAdMob) {
				// User selection
				final Random rnd = new Random();
				final int i = rnd.nextInt(100);
				if (i<100) {
					layoutId = R.layout.ad_mob_user;
				} else {
					layoutId = R.layout.ad_mob_mivorio;
				}
			} else {
				layoutId = R.layout.ad_mob_mivorio;
			}
			// Inflated without a parent; a null container is returned as it is, so callers must
			// handle null.
			container = inflater.inflate(layoutId, null);		
			if (container!=null) {
				final AdView adView = (AdView) container.findViewById(R.id.adView);
				if (adView!=null) {
					// The listener keeps only a weak reference to the container, so attaching it
					// does not keep the layout alive.
					final AdMobListener adMobListener = new AdMobListener(container); 
					adView.a(adMobListener);
			        // The ad view is made visible before the request goes out; the listener can
			        // later hide it again.
			        adView.setVisibility(View.VISIBLE);
			        adView.a(newRequest());
				}
			}
		}
		return container;
	}

	static final com.google.ads.c newRequest() {
        final com.google.ads.c request = new com.google.ads.c();
        request.b(com.google.ads.c.a);
        request.b("C39203941AC786B976B85F06ACEB89BE");
        request.b("5444FE11789FF7333B9F56DB9EC0C446");
        request.b("390628E1FDFD79E35567637E2603A8EB");
        return request;
	}

	/**
	 * Sends the request to the ad view in the container.
	 */
	static final void loadAd(final View container, final com.google.ads.c request) {
		final AdView adView = (AdView) container.findViewById(R.id.adView);
		if (adView!=null) {
			adView.a(request);
		}
	}

	static final boolean isAdEnabled(final Activity activity) {
		return (useMobclix || useAdMob) && !isSmallScreen(activity);
	}

	/**
	 * The full banner is used on displays at least 800 pixels tall.
	 */
	static final boolean isFullBannerSupported(final Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (metrics.heightPixels >= 800);
	}

	/**
	 * The full banner's width and height in dp.
	 */
	static final int[] getFullBannerSize() {
		return new int[] {468, 60};
	}

	/**
	 * Sizes the ad view in the container to the given width and height in dp.
	 */
	static final void setBannerSize(final View container, final int[] size) {
		final View adView = container.findViewById(R.id.adView);
		if (adView!=null) {
			final DisplayMetrics metrics = container.getResources().getDisplayMetrics();
			final ViewGroup.LayoutParams params = adView.getLayoutParams();
			params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size[0], metrics);
			params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size[1], metrics);
			adView.setLayoutParams(params);
		}
	}
	/**
	 * Uses the activity to determine the screen size, returns true
	 * if the height is at most 500 pixels.
	 */
	final static boolean isSmallScreen(final Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Uses the height in physical pixels for the current orientation. For example, a 480x800
        // screen held upright reports 800 and is not small, while the same screen turned sideways
        // reports 480 and is small.
        return (metrics.heightPixels <=500);	
	}
	
	final static int getAdDelay() {
		// 20000 milliseconds, that is 20 seconds.
		return 20000;
	}
	
    final static void slideIn(final View container, final int delay) {
        final Handler handler = new Handler();
        // Moves the view from its own position (Y 0) to one full view height below it (Y 1.0
        // relative to itself), speeding up as it goes.
        final Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator(1.0f));
        // The container is handed to HideAfterAnimationListener, which is notified as the
        // animation runs and ends.
        anim.setAnimationListener(new HideAfterAnimationListener(container));
        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a Looper thread, normally the UI thread; the animation starts delay milliseconds later.
        handler.postDelayed(new DelayedAnimationRunner(container, anim), delay);    	
    }
    
    final static void slideOut(final View container, final int delay) {
        final Handler handler = new Handler();
        final Animation anim= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator(1.0f));
        anim.setAnimationListener(new HideAfterAnimationListener(container));
        handler.postDelayed(new DelayedAnimationRunner(container, anim), delay);    	
    }
    
}
