/*
 * Wraps a MoveGestureDetector so that touch events and in-progress queries go straight to it. The
 * detector's scale callbacks come back through a GestureListenerAdapter bound to this handler,
 * which forwards them to the inherited listener.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.MotionEvent;

final class GestureDetectorImpl extends GestureHandler {

    private MoveGestureDetector detector;

    public GestureDetectorImpl(Context context) {
        detector = new MoveGestureDetector(context, new GestureListenerAdapter(this));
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
