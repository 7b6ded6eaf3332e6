/*
 * Delivers a freshly decoded drawable to the request's callback when run on the loader's handler
 * thread; requests without a callback are skipped.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.drawable.BitmapDrawable;

final class LoadedNotifier implements Runnable {
    final BitmapDrawable drawable;
    final LoadTask task;
    final ImageRequest request;

    LoadedNotifier(LoadTask task, ImageRequest request,
            BitmapDrawable drawable) {
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
