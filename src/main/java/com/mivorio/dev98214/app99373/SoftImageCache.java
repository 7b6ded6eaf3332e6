/*
 * Holds bitmaps through soft references so the VM can reclaim them under memory pressure. A key
 * can therefore be contained while get returns null, which is why callers check both.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftImageCache implements ImageCache {
    private final HashMap entries = new HashMap();

    public final synchronized Bitmap get(String id) {
        return (Bitmap) ((SoftReference) entries.get(id)).get();
    }

    public final synchronized boolean contains(String id) {
        return entries.containsKey(id);
    }

    public final synchronized void put(String id, Bitmap bitmap) {
        entries.put(id, new SoftReference(bitmap));
    }
}
