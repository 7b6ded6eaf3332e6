/*
 * Runnable that later applies a BitmapHolder's bitmap and rotation to an ImageViewTouchBase, using
 * the fitToScreen flag captured at creation.
 */
package com.mivorio.dev98214.app99373;

final class DeferredSetBitmap implements Runnable {
	
	final BitmapHolder rotatable;
	
	final boolean fitToScreen;
	
	final ImageViewTouchBase base;
	
	DeferredSetBitmap(ImageViewTouchBase base, BitmapHolder rotatable, boolean fitToScreen) {
		super();
		this.base = base;
		this.rotatable = rotatable;
		this.fitToScreen = fitToScreen;
	}

	@Override
	public final void run() {
		base.setBitmapWithRotation(rotatable.getBitmap(), rotatable.getRotation(), fitToScreen);
	}

}
