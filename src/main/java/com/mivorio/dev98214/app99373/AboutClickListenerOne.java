/*
 * Click listener that passes the fixed text it was built with to About7274.handleClick, whatever
 * view was clicked.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;

final class AboutClickListenerOne implements View.OnClickListener {
    final About7274 about;
    final String text;

    AboutClickListenerOne(About7274 about, String text) {
        this.about=about;
        this.text=text;
    }
    public final void onClick(View view) {
        about.handleClick(text);
    }
}
