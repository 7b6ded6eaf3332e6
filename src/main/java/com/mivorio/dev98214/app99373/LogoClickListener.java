/*
 * Click handler for the About dialog's logo and banner: opens the maker's site, with a short toast
 * when no app can open it.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.view.View;

final class LogoClickListener implements View.OnClickListener {
	final Context context;

	LogoClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		IntentHelper.openUrlOrToast(context, "http://www.appmaker.example");
	}
}
