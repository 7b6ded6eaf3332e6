/*
 * Keyed bitmap store that ImageLoader and LoadTask consult to avoid reloading assets.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.Bitmap;

public interface ImageCache {
    boolean contains(String id);

    public Bitmap get(String id);

    public void put(String id, Bitmap bitmap);
}
