/*
 * Wraps a Bitmap together with a rotation in degrees and stores the width and height of its
 * bounding box after rotation. setBitmap and setRotation both recompute that box.
 * getRotationMatrix builds the transform that rotates the bitmap about its centre and shifts it
 * into the rotated box. It returns the identity matrix when rotation is 0.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class BitmapHolder {

    private Bitmap bitmap;
    
    private int height;
    
    private int rotatedWidth;
    
    private int rotatedHeight;
    
    private int rotation;

    private int width;

    public BitmapHolder(Bitmap bitmap, int rotation) {
    	super();
        // The constructor reduces the angle modulo 360. setRotation stores the angle as given, and
        // getRotation reduces it when read.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final int getRotatedHeight() {
        return rotatedHeight;
    }

    public final int getRotatedWidth() {
        return rotatedWidth;
    }

    public final int getRotation() {
        return rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous width, height and rotated bounds in place.
        if (this.bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            updateBounds();
        }
    }

    public final void setRotation(int newRotation) {
        this.rotation = newRotation;
        updateBounds();
    }
    
    private void updateBounds() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(width / 2), -(height / 2));
        matrix.postRotate(rotation);
        matrix.postTranslate(width / 2, width / 2);
        RectF rotatedRect = new RectF(0F, 0F, width, height);
        matrix.mapRect(rotatedRect);
        // For a 400x200 bitmap at 90 degrees, the mapped rect is 200 wide and 400 tall.
        rotatedWidth = (int) rotatedRect.width();
        rotatedHeight = (int) rotatedRect.height();
    }

    public final Matrix getRotationMatrix() {
        Matrix result = new Matrix();
        if (rotation != 0) {
            result.preTranslate(-(width / 2), -(height / 2));
            result.postRotate(rotation);
            result.postTranslate(rotatedWidth / 2, rotatedHeight / 2);
        }
        return result;
    }
    
}
