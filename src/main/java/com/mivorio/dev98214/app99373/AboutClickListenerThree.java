/*
 * Click listener that forwards the stored text to About7274.handleClick on every click, regardless
 * of which view fired.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;

final class AboutClickListenerThree implements View.OnClickListener {
    final About7274 about;
    final String text;

    AboutClickListenerThree(About7274 about, String text) {
        this.about=about;
        this.text=text;
    }
    public final void onClick(View view) {
        about.handleClick(text);
    }
}
