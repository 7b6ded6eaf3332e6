/*
 * Receives Mobclix ad view events and holds the ad container weakly. On the failure event it hides
 * the ad view and reveals a fallback view in the same container, which it makes clickable with
 * itself. A click opens a fixed site and shows a toast if no app can open it. The other event
 * methods do nothing or return fixed values.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdViewListener;

import java.lang.ref.WeakReference;

public final class MobclixListener implements MobclixAdViewListener, View.OnClickListener {
	final WeakReference viewRef;
	final int adViewId;
	final int adContainerId;
	
	public MobclixListener(final View adContainer) {
		// The weak reference keeps the listener from pinning the layout; b() checks that the
		// container still exists before touching it.
		viewRef = new WeakReference(adContainer);
		adContainerId = R.id.mivorio_ad;
		adViewId = R.id.adView;;
	}

	public void a() {
	}

	/**
	 * Mobclix ad view failed to load - hide and show the ad container 
	 */
	public void b() {
		if (viewRef!=null) {
			final View adContainer = (View)viewRef.get();
			if (adContainer!=null) {
		        final View adv = adContainer.findViewById(adViewId);
		        if (adv!=null) {
		        	adv.setVisibility(View.GONE);
		        }

				// The fallback view is found by adContainerId inside the container, shown, and
				// given this listener, so taps on it reach onClick below.
				final View imb = adContainer.findViewById(adContainerId);
		        if (imb!=null) {
		        	imb.setVisibility(View.VISIBLE);
		        	imb.setOnClickListener(this);
		        }
			}
		}
	}

	public boolean c() {
		return false;
	}

	public void d() {
	}

	public void e() {
	}

	public String f() {
		return null;
	}

	public String g() {
		return null;
	}

	public void onClick(View view) {
		final Context context = view.getContext();
		if (context!=null) {
			// A missing handler for the link results in a short toast rather than an uncaught
			// exception.
			IntentHelper.openUrlOrToast(context, "http://www.appmaker.example");
		}
	}

}
