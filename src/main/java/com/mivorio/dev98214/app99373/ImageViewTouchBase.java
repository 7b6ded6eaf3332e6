/*
 * Shows a bitmap through a two-matrix scheme so it can be zoomed and panned. baseMatrix fits the
 * rotated bitmap inside the view, centred, with its scale capped at maxScale. suppMatrix holds the
 * user's zoom and pan on top of that fit. Every change rebuilds the shown matrix as base followed
 * by supp. A bitmap set before the view has a width is kept as a pending runnable and applied in
 * onLayout. After each zoom or scroll, centerIfNeeded pulls the image back into place. Subclasses
 * react to scale changes and edge hits by overriding the empty hooks.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    /**
     * Upper limit on the scale used to fit the bitmap, so a small image is enlarged at most
     * twofold.
     */
    protected final float maxScale = 2.0f;
    /**
     * Upper limit on the zoom that zoomAt accepts, measured as a factor on top of the fitted size.
     * It is recomputed on each set.
     */
    protected float zoomLimit;
    protected Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and translation. getCurrentScale reads its x-scale entry as the
     * zoom factor.
     */
    protected Matrix suppMatrix = new Matrix();
    protected Handler handler = new Handler();
    /**
     * Holds a bitmap set that was deferred because the view had no width yet. onLayout runs it
     * once.
     */
    protected Runnable pendingRunnable = null;
    /**
     * One matrix reused on every recomputation, so each caller of computeDisplayMatrix gets this
     * same instance.
     */
    protected final Matrix displayMatrix = new Matrix();
    protected final float[] matrixValues = new float[9];
    /**
     * Stays -1 until the first onLayout. The zoomLimit formula divides by these values.
     */
    protected int viewWidth = -1;
    protected int viewHeight = -1;
    private ImageChangeListener changeListener;
    /**
     * Tracks the bitmap and rotation actually shown. setBitmapInternal updates it, and the layout,
     * bounds and zoom code read it.
     */
    protected final BitmapHolder bitmapHolder = new BitmapHolder( null, 0 );

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void initialize() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
	protected void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = r - l;
        viewHeight = b - t;
        // The field is cleared before the runnable runs, so a set that defers again can store a
        // new pending runnable without having it wiped afterwards.
        Runnable r2 = this.pendingRunnable;
        if (r2 != null) {
            this.pendingRunnable = null;
            r2.run();
        }
        // After a resize the fit matrix is recomputed for the new size, while the user's
        // suppMatrix is kept.
        if (bitmapHolder.getBitmap() != null) {
            computeFitMatrix(bitmapHolder, this.baseMatrix);
            setImageMatrix(computeDisplayMatrix());
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        setBitmapHolder(new BitmapHolder( bitmap, 0 ), true);
    }

    public final void setBitmapWithRotation(Bitmap bitmap, int rotation, boolean andReset) {
        setBitmapHolder(new BitmapHolder( bitmap, rotation ), andReset);
    }

    /**
     * With andReset true the user zoom and pan are dropped. With false they carry over onto the
     * new bitmap.
     */
    public void setBitmapHolder(BitmapHolder aBitmapHolder, boolean andReset) {
        // A view that has not been laid out cannot compute a fit, so the call is replayed from
        // onLayout.
        if (getWidth() <= 0) {
            pendingRunnable = new DeferredSetBitmap(this, aBitmapHolder, andReset);
        } else {
            if (aBitmapHolder.getBitmap() != null) {
                computeFitMatrix(aBitmapHolder, baseMatrix);
                setBitmapInternal(aBitmapHolder.getBitmap(), aBitmapHolder.getRotation());
            } else {
                baseMatrix.reset();
                setImageBitmap(null);
            }
            if (andReset) {
            	suppMatrix.reset();
            }
            setImageMatrix(computeDisplayMatrix());
            // Reads the holder that setBitmapInternal just filled. For example, a 2000x1000 bitmap
            // in a 1000x500 view gives 4 × max(2, 2) = 8. Without a bitmap the limit is 1.
            this.zoomLimit = bitmapHolder.getBitmap() == null ? 1.0f : 4.0f * Math.max(((float) bitmapHolder.getRotatedWidth()) / ((float) this.viewWidth), ((float) bitmapHolder.getRotatedHeight()) / ((float) this.viewHeight));
            if (this.changeListener != null) {
                ImageChangeListener rcl = this.changeListener;
                aBitmapHolder.getBitmap();
            }
        }
    }
    
    public final float getZoomLimit() {
        return this.zoomLimit;
    }
    
    @Override
	public void setImageBitmap(Bitmap bitmap) {
        setBitmapInternal(bitmap, 0);
    }

    /**
     * Every bitmap path ends here, which keeps bitmapHolder in step with what the ImageView draws.
     */
    private void setBitmapInternal(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }
        bitmapHolder.setBitmap(bitmap );
        bitmapHolder.setRotation(rotation);
    }

    private Matrix computeDisplayMatrix() {
        Matrix m = this.displayMatrix;
        m.set(this.baseMatrix);
        m.postConcat(this.suppMatrix);
        return m;
    }

    /**
     * Rotates the bitmap first, then scales it uniformly, then centres it. For example, a 400x300
     * bitmap in a 1000x600 view gives scale min(2.5, 2, 2) = 2, a drawn size of 800x600 and a
     * translation of (100, 0).
     */
    private void computeFitMatrix(BitmapHolder aBitmapHolder, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = aBitmapHolder.getRotatedWidth();
        float h = aBitmapHolder.getRotatedHeight();
        matrix.reset();

        float scale = Math.min(Math.min(viewWidth / w, maxScale), Math.min(viewHeight / h, maxScale));
        matrix.postConcat(aBitmapHolder.getRotationMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - (w * scale)) / 2.0f, (viewHeight - (h * scale)) / 2.0f);
    }

    /**
     * Maps the unrotated bitmap bounds through the full display matrix, giving the on-screen
     * rectangle. Returns null when there is no bitmap.
     */
    private RectF getBitmapRect() {
        if (bitmapHolder.getBitmap() == null) {
            return null;
        }
        Matrix m = computeDisplayMatrix();
        RectF rect = new RectF(0.0f, 0.0f, bitmapHolder.getBitmap().getWidth(), bitmapHolder.getBitmap().getHeight() );
        m.mapRect(rect);
        return rect;
    }

    /**
     * Returns the zoom relative to the fitted size, so 1 means no user zoom.
     */
    public final float getCurrentScale() {
        this.suppMatrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    private void centerIfNeeded() {
        if (bitmapHolder.getBitmap() != null) {
            RectF rect = getCenterOffset();
            if (rect.left != 0.0f || rect.top != 0.0f) {
                translateBy(rect.left, rect.top);
            }
        }
    }

    /**
     * Only left and top carry meaning here: they hold dx and dy. On each axis an image smaller
     * than the view is centred, and a larger one has any gap at an edge closed. For example, a
     * rect 300 high at top 50 in a 600-high view gives dy = 150 - 50 = 100.
     */
    protected final RectF getCenterOffset() {
        if (bitmapHolder.getBitmap() == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        RectF bitmapRect = getBitmapRect();
        float deltaX = 0.0f; 
        float deltaY = 0.0f; 
        
        float heightOfBitmapRect = bitmapRect.height();
        float widthOfBitmapRect = bitmapRect.width();
        int height = getHeight(); 
        if (heightOfBitmapRect < height) {
            deltaY = (height - heightOfBitmapRect) / 2.0f - bitmapRect.top;
        } else if ( bitmapRect.top > 0.0f ) {
            deltaY = -bitmapRect.top;
        } else if ( bitmapRect.bottom < height) {
            deltaY = getHeight() - bitmapRect.bottom;
        }

        int width = getWidth();
        if (widthOfBitmapRect < width) {
            deltaX = (width - widthOfBitmapRect) / 2.0f - bitmapRect.left;
        } else if ( bitmapRect.left > 0.0f ) {
            deltaX = -bitmapRect.left;
        } else if ( bitmapRect.right < width) {
            deltaX = width - bitmapRect.right;
        }
        return new RectF(deltaX, deltaY, 0.0f, 0.0f);
    }

    private void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(computeDisplayMatrix());
    }

    public final void zoomTo(float targetScale, float durationMs) {
        postZoomAnimation(targetScale, getWidth() / 2.0f, getHeight() / 2.0f, durationMs);
    }

    /**
     * The requested scale is absolute. It is clamped to zoomLimit and turned into a factor
     * relative to the current scale: going from 2 to 3 posts a scale of 1.5 around the focal
     * point.
     */
    protected final void zoomAt(float scale, float focalX, float focalY) {
        float nextScale;
        if (scale > this.zoomLimit) {
            nextScale = this.zoomLimit;
        } else {
            nextScale = scale;
        }
        scale = nextScale / getCurrentScale();
        suppMatrix.postScale(scale, scale, focalX, focalY);
        setImageMatrix(computeDisplayMatrix());
        onScaleChanged(getCurrentScale());
        centerIfNeeded();
    }

    /**
     * Hook that subclasses override to stop horizontal panning, for example while a pager drag is
     * in progress.
     */
    protected boolean shouldBlockHorizontalScroll() {
        return false;
    }

    protected void onLeftEdge() {
    }

    protected void onRightEdge() {
    }

    protected void onScaleChanged(float scale) {
    }

    protected static void notifyLongPress() {
    }

    public final void scrollBy(float deltaX, float deltaY) {
        scrollWithBounds(deltaX, deltaY);
    }

    /**
     * Zeroes any axis on which the image already fits the view, then limits the delta so no image
     * edge moves inside the view edge. For example, with top -20 and dy 50, dy becomes 20 so the
     * top lands at 0.
     */
    protected final void scrollWithBounds(float deltaX, float deltaY) {
        if (shouldBlockHorizontalScroll()) {
        	deltaX = 0.0f;
        }
        RectF rect = getBitmapRect();
        RectF deltaRect = new RectF(deltaX, deltaY,0.0f, 0.0f); 

        // A negative deltaX moves the content left, which reveals its right side, so it is
        // recorded as RIGHT.
        ScrollDirection scrollDirection = ScrollDirection.NONE;
        if (deltaX < 0.0f) {
            scrollDirection = ScrollDirection.RIGHT;
        } else if (deltaX > 0.0f) {
            scrollDirection = ScrollDirection.LEFT;
        }

        int width = getWidth();
        int height = getHeight();

        if (rect.top >= 0.0f && rect.bottom <= height) {
            deltaRect.top = 0.0f;
        }
        if (rect.left >= 0.0f && rect.right <= width) {
            deltaRect.left = 0.0f;
        }
        // Clamped offsets are truncated to whole pixels.
        if (rect.top + deltaRect.top >= 0.0f && rect.bottom > height) {
        	deltaRect.top = (int) -rect.top;
        }
        if (rect.bottom + deltaRect.top <= height && rect.top < 0.0f) {
        	deltaRect.top = (int) (height - rect.bottom);
        }
        // These horizontal clamps run without the overflow checks used vertically, and
        // centerIfNeeded afterwards restores centring.
        if (rect.left + deltaRect.left >= 0.0f) {
        	deltaRect.left = (int) -rect.left;
        }
        if (rect.right + deltaRect.left <= width) {
        	deltaRect.left = (int) (width - rect.right);
        }
        translateBy(deltaRect.left, deltaRect.top );
        centerIfNeeded();
        // A horizontal scroll that was fully clamped means the image sits at an edge, so the
        // matching edge hook fires for the subclass.
        if (deltaRect.left == 0.0f && scrollDirection != ScrollDirection.NONE) {
            if (scrollDirection == ScrollDirection.RIGHT) {
                onRightEdge();
            } else {
                onLeftEdge();
            }
        }
    }

    protected final void postScrollAnimation(float velocityX, float velocityY) {
        long time = System.currentTimeMillis();
        this.handler.post(new ScrollRunnable(this, time, velocityX, velocityY));
    }

    protected final void postZoomAnimation(float targetScale, float zoomCenterX, float focalY, float durationMs) {
        long time = System.currentTimeMillis();
        // Rate of scale change per millisecond: going from 1 to 3 over 300 ms gives about 0.00667.
        // The start time and start scale let the runnable interpolate.
        float zoomLength = (targetScale - getCurrentScale()) / durationMs;
        float startScale = getCurrentScale();
        this.handler.post(new ZoomRunnable(this, durationMs, time, startScale, zoomLength, zoomCenterX, focalY));
    }

    /**
     * Recycles the bitmap only if it is not already recycled. It then clears the view through
     * setBitmap(null), which also resets the user matrix.
     */
    public final void recycle() {
        if (bitmapHolder.getBitmap() != null && !bitmapHolder.getBitmap().isRecycled()) {
            bitmapHolder.getBitmap().recycle();
        }
        setBitmap(null);
    }
}
