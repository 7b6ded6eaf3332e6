/*
 * Steers a WebView for the Website50456 screen. Page start and finish toggle the screen's progress
 * display and its optional refresh action, and finishing also flushes cookies. Link clicks are
 * routed by scheme: dial, mail, map and store links go to other apps, and the remaining links
 * depend on whether the website is configured. Every failed hand-off falls back to loading the
 * link in the view.
 */
package com.mivorio.dev98214.app99373;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebBrowserClient extends WebViewClient {
    final Website50456 website;

    WebBrowserClient(Website50456 website) {
        this.website = website;
    }

    /**
     * Set to the target URL whenever shouldOverrideUrlLoading routes a link, whichever branch
     * handles it.
     */
    String lastUrl = "";

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (website.refreshAction != null) {
            // The refresh action is signalled with false when a page starts and with true when it
            // finishes, and it is skipped when the screen has none.
            website.refreshAction.a(false);
        }
        website.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        website.hideProgress();
        // Flushes in-memory cookies to persistent storage after each finished page, so sessions
        // survive a restart.
        CookieSyncManager.getInstance().sync();
        if (website.refreshAction != null) {
            website.refreshAction.a(true);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
            String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel: links open the dialer with the number filled in rather than placing a call. If
        // starting the activity throws, the link is loaded in the web view instead.
        if (url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                website.startActivity(intent);
                lastUrl = url;
            } catch (Exception e) {
                view.loadUrl(url);
                lastUrl = url;
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:")
                || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                website.startActivity(intent);
                lastUrl = url;
            } catch (Exception e) {
                view.loadUrl(url);
                lastUrl = url;
            }
        } else if (website.configured) {

            // For a configured website, asset URLs stay in the view and every other link goes to
            // IntentHelper.openUrl. A missing handler, or any other exception, falls back to the
            // web view.
            try {
                if (URLUtil.isAssetUrl(url)) {

                    view.loadUrl(url);
                    lastUrl = url;
                } else {
                    try {
                        IntentHelper.openUrl(view.getContext(), url);
                        lastUrl = url;
                    } catch (ActivityNotFoundException e) {
                        view.loadUrl(url);
                        lastUrl = url;
                    }
                }
            } catch (Exception e) {
                view.loadUrl(url);
                lastUrl = url;
            }
        } else {
            // An unconfigured website loads every non-special link inside its own web view.
            view.loadUrl(url);
            lastUrl = url;
        }
        // Returning true tells WebView that this client has dealt with the URL, so WebView never
        // loads it by itself. That is why each branch calls loadUrl explicitly whenever the page
        // should stay in the view.
        return true;
    }
}
