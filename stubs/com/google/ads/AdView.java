/*
 * Stand-in for the AdMob SDK's ad view (not served by any registry here), under the shortened
 * names this project calls. There is no ad network here: every request tells the listener that no
 * ad came.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private b listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener. */
    public void a(b listener) {
        this.listener = listener;
    }

    /** Takes a request; no ad can come, so the listener hears that at once. */
    public void a(c request) {
        if (listener != null) {
            listener.b();
        }
    }
}
