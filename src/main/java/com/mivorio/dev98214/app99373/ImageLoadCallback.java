/*
 * Hands an asynchronously loaded image to a PhotoPagerImageView as a bitmap. It does so only if
 * the view is still reachable and its String tag matches the requested name, ignoring case. The
 * tag is then cleared.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class ImageLoadCallback implements ImageCallback {

	private final String cacheKey;
	
	private final SoftReference imageRef;

    public ImageLoadCallback(PhotoPagerImageView image, String name) {
        imageRef = new SoftReference(image);
        cacheKey = name;
    }

    @Override
	public final void onImageLoaded(BitmapDrawable image) {
        PhotoPagerImageView imageView = (PhotoPagerImageView) imageRef.get();
		if (imageView != null) {
			Object tag = imageView.getTag();
			// A missing or non-String tag means the view no longer expects this image, so the
			// result is dropped.
			if ((tag == null) || !(tag instanceof String)) {
				return;
			}
			String matchFileName = (String) tag;
			boolean matched = (matchFileName != null) ? matchFileName.equalsIgnoreCase(cacheKey) : true; 
			if (matched) {
	    	    imageView.setBitmap(image.getBitmap());
				imageView.setTag(null);
			}
		}
	}

}
