/*
 * Loads images from the app's assets in the background. load returns a drawable at once on a cache
 * hit; otherwise it queues an ImageRequest, makes sure a worker thread is running LoadTask, and
 * returns null. LoadTask drains the queue, fills the shared cache and posts callbacks through
 * handler, so results arrive on the thread that created the loader.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    private final LoadTask loadTask = new LoadTask(this);

    /**
     * Created with the loader, so it binds to the constructing thread's Looper; that thread must
     * have one, and callbacks run there.
     */
    final Handler handler = new Handler();

    static final String TAG = ImageLoader.class.getName();
    WeakReference contextRef = null;

    Thread loaderThread = new Thread(loadTask);

    final ImageCache cache;

    final ArrayList pendingRequests;

    private ImageLoader(ImageCache cache, final Context context) {
        this.cache = cache;
        pendingRequests = new ArrayList();
        contextRef = new WeakReference(context);
    }

    public static final ImageLoader create(final Context context) {
        return new ImageLoader(new SoftImageCache(), context);
    }

    public final synchronized BitmapDrawable load(String url, ImageCallback callback) {
        if (cache.contains(url)) {
            final Bitmap bmp = cache.get(url);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }
        ImageRequest request = new ImageRequest(this);
        request.url = url;
        request.callback = callback;
        pendingRequests.add(request);

        // A Thread can be started only once, so a terminated worker is replaced by a new Thread
        // over the same LoadTask. A worker that is still running is left to drain the list; one
        // that found it empty has already put a new Thread in its place.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else if (loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(loadTask);
            loaderThread.start();
        }
        // A null return means the image will arrive later through the callback, not that the load
        // failed.
        return null;
    }
}
