/*
 * Routes a WebView's page events and link clicks for the Website50456 activity. Page start and
 * page finish switch its refresh action and notify it, and finishing also syncs cookies. Dial,
 * mail, map and store links are handed to other apps. Any other link opens through IntentHelper or
 * inside the same WebView, depending on activity.configured. Every handled link is stored
 * in lastUrl, and any failure to launch an outside app falls back to loading the URL in the
 * WebView.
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

final class PageWebViewClient extends WebViewClient {

    /**
     * Holds the last URL that shouldOverrideUrlLoading handled. It starts empty and is written on
     * every branch, whether or not the link left the app.
     */
    String lastUrl;
    
    final Website50456 activity;

    PageWebViewClient(Website50456 actRef) {
        super();
        lastUrl = "";
        activity = actRef;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The refresh action may be absent, so it is null-checked before being disabled;
        // onPageFinished does the same before enabling it.
        if (activity.refreshAction != null) {
            activity.refreshAction.a(false);
        }
        activity.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.hideProgress();

        // Persist cookies once the page has finished loading
        CookieSyncManager.getInstance().sync();
        if (activity.refreshAction != null) {
            activity.refreshAction.a(true);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel: links open the dialer with the number filled in rather than placing a call. If no
        // activity accepts the intent, the WebView tries the URL itself.
        if (url.startsWith("tel:")) {
        	try {
	            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		        activity.startActivity(intent);
		        lastUrl = url;
        	} catch (Exception ex) {
        	    view.loadUrl(url);
	            lastUrl = url;        	    
        	}
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
        	try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        		activity.startActivity(intent);
	            lastUrl = url;
        	} catch (Exception ex) {
        	    view.loadUrl(url);
	            lastUrl = url;        	    
        	}
        } else {
        	// Any other scheme, such as http or https, is routed by the activity's
        	// configured flag.
        	boolean loadInExternalBrowser = activity.configured;

        	if (loadInExternalBrowser) {
        		try {
        			// Asset URLs always stay in the WebView, even when external browsing is on,
        			// because they point into the app's own packaged assets.
        			if (!URLUtil.isAssetUrl(url)) {
	    	            try {
	    	            	IntentHelper.openUrl(view.getContext(), url);
	    	            	lastUrl = url;
	    	            } catch (ActivityNotFoundException ex) {
	    	        	    view.loadUrl(url);
	    	            	lastUrl = url;        	    	
	    	            }
        			} else {
	        		    view.loadUrl(url);
	                	lastUrl = url;        	    	            			
        			}
        		} catch (Exception ex) {
        		    view.loadUrl(url);
                	lastUrl = url;        	    
        		}
        	} else {
                view.loadUrl(url);
                lastUrl = url;
        	}
        }
        // Always returns true, so the WebView never runs its own default navigation; each branch
        // has already launched an intent or called loadUrl.
        return true;
    }

}
