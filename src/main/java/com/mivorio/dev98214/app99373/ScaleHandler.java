/*
 * Adapts the platform ScaleGestureDetector to the GestureHandler contract. Touch events go
 * straight to the detector, and its scale callbacks reach this handler's listener through a
 * ScaleListenerAdapter that holds this handler.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

final class ScaleHandler extends GestureHandler {

    private ScaleGestureDetector detector;

    public ScaleHandler(Context context) {
        ScaleListenerAdapter scaleDetectorListener = new ScaleListenerAdapter(
                this);
        detector = new ScaleGestureDetector(context, scaleDetectorListener);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }

    @Override
    public final boolean isInProgress() {
        return detector.isInProgress();
    }

}
