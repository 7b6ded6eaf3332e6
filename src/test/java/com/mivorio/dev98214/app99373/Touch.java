package com.mivorio.dev98214.app99373;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Predicate;

/** Sends timed touch events, one or two fingers, to a view as a user's gesture would. */
final class Touch {
    private final Predicate<MotionEvent> target;
    private long downTime;
    private long time;

    Touch(Predicate<MotionEvent> target) {
        this.target = target;
        time = SystemClock.uptimeMillis();
    }

    static Touch on(View view) {
        return new Touch(view::dispatchTouchEvent);
    }

    /** Sends the event after the given pause; xy holds each finger's x and y. */
    Touch send(long pause, int action, float... xy) {
        time += pause;
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = time;
        }
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        target.test(event);
        event.recycle();
        return this;
    }

    Touch down(float x, float y) {
        return send(0, MotionEvent.ACTION_DOWN, x, y);
    }

    /** A one-finger drag from (x, y) by dx, dy in steps of 10 ms, then the finger lifts. */
    Touch drag(float x, float y, float dx, float dy, int steps) {
        down(x, y);
        for (int i = 1; i <= steps; i++) {
            send(10, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
        }
        return send(10, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Two fingers at (x, y1) and (x, y2) move apart to (x, y1 - spread) and (x, y2 + spread), then lift. */
    Touch pinch(float x, float y1, float y2, float spread) {
        down(x, y1).send(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y1, x, y2);
        for (int i = 1; i <= 10; i++) {
            send(10, MotionEvent.ACTION_MOVE, x, y1 - spread * i / 10, x, y2 + spread * i / 10);
        }
        send(10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y1 - spread, x, y2 + spread);
        return send(10, MotionEvent.ACTION_UP, x, y1 - spread);
    }

    /** Two taps; the looper runs after each event, as on a device, so an animation that one starts plays before the next. */
    Touch doubleTap(float x, float y) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long[] pauses = {0, 50, 100, 50};
        for (int i = 0; i < actions.length; i++) {
            send(pauses[i], actions[i], x, y);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }
}
