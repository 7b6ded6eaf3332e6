/*
 * Activity whose About links and buttons open their addresses in other apps, with a short toast
 * when no app can open them.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

public class About7274 extends Activity {

	final void openUrl(String url) {
		try {
			IntentHelper.openUrl(this, url);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Error loading URL", Toast.LENGTH_SHORT).show();
		}
	}

	final void openLink(String url) {
		openUrl(url);
	}

	final void handleClick(String url) {
		openUrl(url);
	}
}
