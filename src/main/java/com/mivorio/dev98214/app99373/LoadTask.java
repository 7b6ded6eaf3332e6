/*
 * Worker body for ImageLoader's background thread. It removes queued requests front-first until
 * the list is empty. Requests already in the cache are handed to a CachedImageNotifier; the rest
 * are decoded from assets, cached and handed to a LoadedNotifier. Both notifiers are posted to the
 * loader's handler so callbacks leave the worker thread.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoadTask implements Runnable {
    final ImageLoader loader;

    LoadTask(ImageLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        synchronized (this) {
            // Requests are served in the order load queued them, and the loop ends when the list
            // is empty, which lets the thread terminate. The list is only touched under the
            // loader's lock, and a worker that ends leaves a new Thread for load to start, so a
            // request queued while it ends is not left waiting.
            while (true) {
                final ImageRequest request;
                synchronized (loader) {
                    if (loader.pendingRequests.isEmpty()) {
                        loader.loaderThread = new Thread(this);
                        break;
                    }
                    request = (ImageRequest) loader.pendingRequests.remove(0);
                }

                // The soft cache may keep a key whose bitmap was reclaimed, so both checks are
                // needed before taking the cached path.
                if (loader.cache.contains(request.url)
                        && loader.cache.get(request.url) != null) {
                    loader.handler.post(new CachedImageNotifier(this, request));
                } else {
                    Context context = null;
                    // If the context has already been collected, the request is dropped without
                    // any callback.
                    if (loader.contextRef != null) {
                        context = (Context) loader.contextRef.get();
                    }
                    if (context != null) {
                        try {
                            // request.url is a path inside the app's assets folder, for example
                            // "images/logo.png", not a network URL.
                            final InputStream is = context.getResources()
                                    .getAssets().open(request.url);
                            final BitmapDrawable bd = new BitmapDrawable(
                                    context.getResources(), is);
                            is.close();
                            // The bitmap is cached before notifying, so later load calls for the
                            // same path hit the cache.
                            loader.cache.put(request.url, bd.getBitmap());
                            // Posting through the handler runs the callback on the loader's thread
                            // rather than on this worker thread.
                            loader.handler.post(new LoadedNotifier(this,
                                    request, bd));
                        } catch (final IOException ioe) {
                            // asset could not be opened; skip this request
                        }
                    }

                }
            }
        }
    }
}
