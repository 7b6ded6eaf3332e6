/*
 * Broadcast receiver for the Gallery3398_Index screen. While index.wallpaperPending is set it
 * shows a success toast and calls resetWallpaper; otherwise it ignores the broadcast.
 */
package com.mivorio.dev98214.app99373;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WallpaperIndexReceiver extends BroadcastReceiver {

	final Gallery3398_Index index;
	
	WallpaperIndexReceiver(Gallery3398_Index index) {
		super();
		this.index = index;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (index.wallpaperPending) {
			index.showToast("Wallpaper set successfully.");
			index.resetWallpaper();
		}
	}

}
