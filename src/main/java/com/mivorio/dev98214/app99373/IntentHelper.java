/*
 * Opens addresses in other apps through a view intent.
 */
package com.mivorio.dev98214.app99373;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class IntentHelper {
	/**
	 * Throws ActivityNotFoundException when no app can open the address.
	 */
	static final void openUrl(final Context context, final String url) throws ActivityNotFoundException {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens the address, or shows a short toast when no app can open it.
	 */
	static final void openUrlOrToast(final Context context, final String url) {
		try {
			openUrl(context, url);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
		}
	}
}
