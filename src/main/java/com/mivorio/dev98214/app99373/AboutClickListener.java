/*
 * Forwards every click to the owner's openUrl, passing the URL fixed when the listener was built.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final About7274 owner;
	final String url;
	AboutClickListener(About7274 aAbout7274, String url) {
		this.owner = aAbout7274;
		this.url = url;
	}
	@Override
	public final void onClick(View v) {
	  owner.openUrl(this.url);
	}
}
