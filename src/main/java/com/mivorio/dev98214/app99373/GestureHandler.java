/*
 * Defines the common shape of touch gesture handlers that report pinch scaling to a ScaleListener.
 */
package com.mivorio.dev98214.app99373;

import android.view.MotionEvent;

/**
 * Base class for GestureHandler subclasses.
 */
public abstract class GestureHandler {
    ScaleListener listener;

    public abstract boolean onTouchEvent(MotionEvent ev);

    public abstract boolean isInProgress();
}
