/*
 * Hands the website screen's downloads to another app, with a short toast when no app can take
 * them.
 */
package com.mivorio.dev98214.app99373;

import android.webkit.DownloadListener;

final class WebDownloadListener implements DownloadListener {
	final Website50456 website;

	WebDownloadListener(Website50456 website) {
		this.website = website;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		IntentHelper.openUrlOrToast(website, url);
	}
}
