/*
 * Runs on the handler thread to deliver a cached image. It re-reads the bitmap at delivery time
 * because the soft cache may have cleared it after LoadTask checked, and it skips the callback
 * when the bitmap is gone or no callback was set.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedImageNotifier implements Runnable {
    final LoadTask task;
    final ImageRequest request;

    CachedImageNotifier(LoadTask task, ImageRequest request) {
        this.task = task;
        this.request = request;
    }

    public final void run() {
        if (request.callback != null) {
            final Bitmap bitmap = task.loader.cache.get(request.url);
            if (bitmap != null) {
                final BitmapDrawable d = new BitmapDrawable(bitmap);
                request.callback.onImageLoaded(d);
            }
        }
    }
}
