/*
 * The launcher and the target of every home button. It lists the sections of activity_titles, and
 * tapping one opens the activity named at the same place of activity_classes.
 */
package com.mivorio.dev98214.app99373;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MivorioDashboardActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.activity_titles, R.layout.actionbar_list_dropdown_item));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		final String classes[] = getResources().getStringArray(R.array.activity_classes);
		startActivity(new Intent().setClassName(this, getPackageName() + "." + classes[position]));
	}

	/**
	 * The intent that returns to the dashboard, clearing the screens above it.
	 */
	static final Intent createHomeIntent(final Context context) {
		return new Intent(context, MivorioDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
