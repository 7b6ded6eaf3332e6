/*
 * Maps activities to positions in the parallel activity_classes and activity_titles resource
 * arrays, and sets up the top action bar. The setup inflates the action bar menu, wires the home
 * item, and fills a list-mode dropdown of titles with the current screen selected.
 * findActivityIndex supplies the index that getActivityTitle and setupActionBar expect, and
 * savePosition keeps it so that getSavedPosition finds it again for a recreated screen.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

import junit.framework.Assert;

final class ActivityHelper { 
	private static final int NULL_ACTIVITY_INDEX=0;
	private static final String PREFERENCES = "ActivityHelper";
	/**
	 * Returns the top-level menu ordinal for the current activity,
	 * or -1 if it is not listed.
	 */
	static final int findActivityIndex(final Context context) {
		// Entries are class names relative to the package. For example, an entry "Website50456" at
		// index 2 matches only when the context's class is the package name plus ".Website50456",
		// and then 2 is returned.
		final String strings[] = context.getResources().getStringArray(R.array.activity_classes);
		final String thisClassName = context.getClass().getName();
		String localClassName = context.getPackageName() + ".";
        int len = strings.length;
        for (int i = NULL_ACTIVITY_INDEX; i < len; i++) {
            if (thisClassName.equals(localClassName + strings[i])) {
                return i;
            }
        }
        
        return -1;
	}

	static final int getSavedPosition(final Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
				.getInt(context.getClass().getName(), findActivityIndex(context));
	}

	static final void savePosition(final Context context, int position) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(context.getClass().getName(), position).commit();
	}

	static final String getActivityTitle(final Context context, int idx) {
		final String titles[] = context.getResources().getStringArray(R.array.activity_titles);
		// Out-of-range indexes, including the -1 that findActivityIndex returns for unlisted
		// activities, give an empty title instead of throwing.
		if (titles!=null && idx>=0 && idx<titles.length) {
			return titles[idx];
		}
		return "";
	}

	static final void setupActionBar(final Context context, int location, final Intent home) {
		// Contexts that are not activities, or activities without an actionbar view, are left
		// untouched.
		if (context instanceof Activity) {	    
		    final ActionBar actionBar = (ActionBar) ((Activity) context).findViewById(R.id.actionbar);
		    if (actionBar!=null) {
		    	final Activity activity = (Activity)context;
		    	activity.getMenuInflater().inflate(R.menu.actionbar, actionBar.f());
		    	final com.markupartist.android.widget.e homeItem = actionBar.g();
		    	// When the bar has no home item, a short toast reports it and the rest of the
		    	// setup still runs.
		    	if (homeItem!=null) {	    	
		    		homeItem.a(home);
		    		actionBar.d();
		    	} else {
		    		Toast.makeText(context, "No home icon for this activity.", Toast.LENGTH_SHORT).show();
		    	}
		    	actionBar.c();
		    	actionBar.b();

		    	final String packageName = context.getPackageName();
		    	// location must be non-negative, so passing -1 from findActivityIndex fails this
		    	// assertion; only listed indexes may be passed.
		    	Assert.assertTrue(location>=NULL_ACTIVITY_INDEX);	    		

    	        actionBar.a(android.app.ActionBar.NAVIGATION_MODE_LIST);
    	        actionBar.b(location);
    	        // The dropdown is built from activity_titles, the same array getActivityTitle
    	        // reads, so its positions match the indexes of activity_classes.
    	        final ArrayAdapter<CharSequence> listAdapter = ArrayAdapter.createFromResource(
    	                context,
    	                R.array.activity_titles, 
    	                R.layout.actionbar_list_mode_title 
    	        );
    	        listAdapter.setDropDownViewResource(R.layout.actionbar_list_dropdown_item);
    	        // The navigation listener receives the current location, the package name and the
    	        // bar itself.
    	        actionBar.a(listAdapter, new ActionBarNavigationListener(context, location, packageName, actionBar));
		    }
		}		
	}       	
}
