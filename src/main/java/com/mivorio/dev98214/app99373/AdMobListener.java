/*
 * Receives AdMob ad view events through the library's listener interface. It holds the ad
 * container weakly; the only event with work hides the ad view inside the container, and the rest
 * do nothing. As a click listener, it opens a fixed site and shows a toast when no app can open
 * it.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Handler for AdMob ad events and clicks.
 */
public final class AdMobListener implements com.google.ads.b, View.OnClickListener {
	final WeakReference viewRef;
	final int adViewId;
	final int adContainerId;
	
	public AdMobListener(final View adContainer) {
		// The weak reference lets the container be collected while the ad library still holds this
		// listener, so every use must check for null.
		viewRef = new WeakReference(adContainer);
		adContainerId = R.id.mivorio_ad;
		adViewId = R.id.adView;
	}
	public void a() {
	}

	/**
	 * AdMob ad view failed to load - hide the ad view
	 */
	public void b() {
		if (viewRef!=null) {
			// The container may already be gone, in which case the event is ignored.
			final View adContainer = (View)viewRef.get();
			if (adContainer!=null) {
		        final View adv = adContainer.findViewById(adViewId);
		        if (adv!=null) {
		        	adv.setVisibility(View.GONE);
		        }
			}
		}
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	public void onClick(final View view) {
		final Context context = view.getContext();
		if (context!=null) {
			// When nothing can open the link, a short toast shows instead of a crash.
			IntentHelper.openUrlOrToast(context, "http://www.appmaker.example");
		}
	}	
}
