/*
 * Activity whose About links and buttons open their addresses in other apps, with a short toast
 * when no app can open them.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;

public class About7274 extends Activity {

	final void openUrl(String url) {
		IntentHelper.openUrlOrToast(this, url);
	}

	final void openLink(String url) {
		openUrl(url);
	}

	final void handleClick(String url) {
		openUrl(url);
	}
}
