/*
 * Click listener that hands its construction-time text to About7274.handleClick and ignores the
 * clicked view.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;

final class AboutClickListenerTwo implements View.OnClickListener {
    final About7274 about;
    final String text;

    AboutClickListenerTwo(About7274 about, String text) {
        this.about=about;
        this.text=text;
    }
    public final void onClick(View view) {
        about.handleClick(text);
    }
}
