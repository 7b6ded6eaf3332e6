/*
 * Receives a loaded image; delivery runs on ImageLoader's handler thread.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.drawable.BitmapDrawable;

public interface ImageCallback {
    public void onImageLoaded(BitmapDrawable d);
}
