/*
 * Stand-in for the Mobclix SDK's ad view (not served by any registry here), under the shortened
 * names this project calls. There is no ad network here: a listener hears at once that no ad came.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobclixAdView extends View {

    public MobclixAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a listener, which hears that no ad came. */
    public void a(MobclixAdViewListener listener) {
        listener.b();
    }
}
