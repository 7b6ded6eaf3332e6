/*
 * Stand-in for the markupartist action bar widget, which no registry here serves; written from
 * this project's calls, under the shortened names they use. A bar with a home button, a title, a
 * section dropdown, a progress indicator and action buttons. Its items live in a Menu, and tapping
 * a button performs its item: the item's click listener, or else the item's intent.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class ActionBar extends LinearLayout {
    private final Menu menu;
    private final ImageButton home;
    private final TextView title;
    private final Spinner list;
    private final ProgressBar progress;
    private final LinearLayout actions;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        home = new ImageButton(context);
        home.setVisibility(GONE);
        addView(home);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        list = new Spinner(context);
        list.setVisibility(GONE);
        addView(list, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress);
        actions = new LinearLayout(context);
        addView(actions);
    }

    /** Shows the title. */
    public void a(CharSequence text) {
        title.setText(text);
    }

    /** Navigation mode: list mode puts the section dropdown in the title's place. */
    public void a(int mode) {
        final boolean listMode = mode == android.app.ActionBar.NAVIGATION_MODE_LIST;
        list.setVisibility(listMode ? VISIBLE : GONE);
        title.setVisibility(listMode ? GONE : VISIBLE);
    }

    /** Fills the dropdown; the listener is called with the picked position. */
    public void a(SpinnerAdapter adapter, final android.app.ActionBar.OnNavigationListener listener) {
        list.setAdapter(adapter);
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onNavigationItemSelected(position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Selects a dropdown position. */
    public void b(int position) {
        list.setSelection(position);
    }

    /** Shows or hides the progress indicator. */
    public void d(int visibility) {
        progress.setVisibility(visibility);
    }

    public Menu f() {
        return menu;
    }

    /** The menu's home item as an action item, or null. */
    public e g() {
        final MenuItem item = menu.findItem(android.R.id.home);
        return item != null ? new e(this, item) : null;
    }

    /** A new action item. */
    public e h() {
        return new e(this, menu.add(Menu.NONE, View.generateViewId(), Menu.NONE, ""));
    }

    /** The action item for a menu id, added when the menu lacks it. */
    public e c(int id) {
        final MenuItem item = menu.findItem(id);
        return new e(this, item != null ? item : menu.add(Menu.NONE, id, Menu.NONE, ""));
    }

    /** Makes the item the home button. */
    public void b(e item) {
        bind(home, item.item);
        home.setVisibility(VISIBLE);
    }

    /** Makes the menu's home item the home button. */
    public void d() {
        b(g());
    }

    /** Puts the item on the bar as a button. */
    public void a(e item) {
        final ImageButton button = new ImageButton(getContext());
        bind(button, item.item);
        actions.addView(button);
    }

    /** Removes the action buttons. */
    public void c() {
        actions.removeAllViews();
    }

    /** Adds a button for each menu item but the home item. */
    public void b() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() != android.R.id.home) {
                a(new e(this, menu.getItem(i)));
            }
        }
    }

    private void bind(ImageButton button, final MenuItem item) {
        button.setId(item.getItemId());
        button.setImageDrawable(item.getIcon());
        button.setContentDescription(item.getTitle());
        button.setEnabled(item.isEnabled());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        });
    }
}
