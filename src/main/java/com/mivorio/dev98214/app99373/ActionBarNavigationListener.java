/*
 * Listener of the action bar's section dropdown. Picking another section than the screen's own
 * location opens the activity named at that place of activity_classes, and the bar shows the
 * screen's own section again.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.content.Intent;

import com.markupartist.android.widget.ActionBar;

final class ActionBarNavigationListener implements android.app.ActionBar.OnNavigationListener {
	final Context context;
	final int location;
	final String packageName;
	final ActionBar actionBar;

	ActionBarNavigationListener(Context context, int location, String packageName, ActionBar actionBar) {
		this.context = context;
		this.location = location;
		this.packageName = packageName;
		this.actionBar = actionBar;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition != location) {
			final String classes[] = context.getResources().getStringArray(R.array.activity_classes);
			context.startActivity(new Intent().setClassName(context, packageName + "." + classes[itemPosition]));
			actionBar.b(location);
		}
		return true;
	}
}
