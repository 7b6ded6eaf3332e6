/*
 * Broadcast receiver that, while gallery.wallpaperPending is set, shows a success toast and calls
 * resetWallpaper. Broadcasts that arrive when nothing is pending are ignored.
 */
package com.mivorio.dev98214.app99373;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WallpaperSetReceiver extends BroadcastReceiver {

	final Gallery3398 gallery;
	
	WallpaperSetReceiver(Gallery3398 gallery) {
		super();
		this.gallery = gallery;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperPending) {
			gallery.showToast("Wallpaper set successfully.");
			gallery.resetWallpaper();
		}
	}

}
