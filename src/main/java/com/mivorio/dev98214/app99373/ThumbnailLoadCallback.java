/*
 * Delivers an asynchronously loaded thumbnail to an ImageView only if the view still exists and
 * its String tag matches the requested file name, ignoring case. The tag is then cleared, so the
 * view counts as filled.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailLoadCallback implements ImageCallback {

	private final String cacheKey;
	
	private final SoftReference imageRef;

    public ThumbnailLoadCallback(ImageView image, String name) {
        imageRef = new SoftReference(image);
        cacheKey = name;
    }

	@Override
	public final void onImageLoaded(BitmapDrawable image) {
		ImageView imageView = (ImageView) imageRef.get();
		if (imageView != null) {
			Object tag = imageView.getTag();
			// A null or non-String tag means the view was already filled or reused, so the result
			// is dropped.
			if ((tag == null) || !(tag instanceof String)) {
				return;
			}
			String matchFileName = (String) tag;
			boolean matched = (matchFileName != null) ? matchFileName.equalsIgnoreCase(cacheKey) : true; 
			if (matched) {
				imageView.setImageDrawable(image);
				imageView.setTag(null);
			}
		}
	}

}
