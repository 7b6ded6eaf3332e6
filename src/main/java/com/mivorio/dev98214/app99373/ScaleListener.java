/*
 * Receives a pinch's relative scale factor and the gesture's focus point.
 */
package com.mivorio.dev98214.app99373;

public interface ScaleListener {

    boolean onScale(float scaleFactor, float focusX, float focusY);

}
