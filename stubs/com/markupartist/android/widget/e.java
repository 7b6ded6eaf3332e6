/*
 * Stand-in for the markupartist action bar's action item, under the shortened name this project
 * calls: a handle on one item of the bar's Menu.
 */
package com.markupartist.android.widget;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

public class e {
    final ActionBar bar;
    final MenuItem item;

    e(ActionBar bar, MenuItem item) {
        this.bar = bar;
        this.item = item;
    }

    /** Sets the icon. */
    public e a(int drawable) {
        item.setIcon(drawable);
        return this;
    }

    /** Sets the intent that a tap starts when no click listener takes it. */
    public e a(Intent intent) {
        item.setIntent(intent);
        return this;
    }

    /** Called with the menu item when tapped. */
    public void a(MenuItem.OnMenuItemClickListener listener) {
        item.setOnMenuItemClickListener(listener);
    }

    /** Enables or disables the item and its button. */
    public void a(boolean enabled) {
        item.setEnabled(enabled);
        final View button = bar.findViewById(item.getItemId());
        if (button != null) {
            button.setEnabled(enabled);
        }
    }
}
