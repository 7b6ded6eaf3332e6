/*
 * Forwards platform pinch callbacks to the owner handler's ScaleListener, reading the listener
 * fresh on each event.
 */
package com.mivorio.dev98214.app99373;

import android.view.ScaleGestureDetector;

final class ScaleListenerAdapter extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ScaleHandler owner;

    ScaleListenerAdapter(ScaleHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        ScaleListener listener = owner.listener;
        float scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // ScaleGestureDetector treats a true return as consumed and resets its previous span, so
        // later factors are relative to the last handled event.
        return listener.onScale(scaleFactor, focusX, focusY);
    }

}
