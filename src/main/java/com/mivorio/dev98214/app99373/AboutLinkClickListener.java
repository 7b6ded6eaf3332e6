/*
 * Click handler bound to one URL, which it passes to About7274.openLink when the view is tapped.
 */
package com.mivorio.dev98214.app99373;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {

	final About7274 about;
	
	final String url;
	
	AboutLinkClickListener(About7274 about, String url) {
		super();
		this.about = about;
		this.url = url;
	}
	
	@Override
	public final void onClick(View view) {
		about.openLink(url);
	}

}
