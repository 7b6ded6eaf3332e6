/*
 * Bridges MoveGestureDetector scale callbacks to the owner handler's ScaleListener, passing on
 * only the scale factor and the focus point.
 */
package com.mivorio.dev98214.app99373;

final class GestureListenerAdapter extends GestureListener {
    final GestureDetectorImpl owner;
    GestureListenerAdapter(GestureDetectorImpl owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScale(MoveGestureDetector detector) {
        // The listener is read from the owner on every event, so it must be set on the handler
        // before scaling starts, or the call below throws on null.
        ScaleListener listener = owner.listener;
        float scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        return listener.onScale(scaleFactor, focusX, focusY);
    }

}
