/*
 * Drives the website activity's WebView by calling its callbacks directly instead of loading real
 * pages. Each test opens a fresh activity and takes the WebViewClient that the activity registered
 * on its view. Assertions read what the shadow WebView and shadow activity recorded: loaded URLs,
 * reload and back calls, started intents and toasts.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    private Website50456 website;
    private WebView webView;
    private WebViewClient client;

    /**
     * Runs before each test, so every test starts with a new activity and empty records of intents
     * and invocations.
     */
    @Before
    public void open() {
        website = Robolectric.setupActivity(Website50456.class);
        webView = (WebView) website.findViewById(R.id.webView1);
        // This is the client the activity set on its view, so calling its methods stands in for
        // page events.
        client = shadowOf(webView).getWebViewClient();
    }

    private ProgressBar progress() {
        return SectionDropdownTest.barChild(website, ProgressBar.class);
    }

    @Test
    public void loadsItsAddressWithProgressAndRefresh() {
        assertEquals("http://www.appmaker.example", shadowOf(webView).getLastLoadedUrl());
        View refresh = website.findViewById(R.id.item_refresh);

        // A started page must show the progress bar and disable refresh, and a finished page
        // reverses both. The favicon argument is null here.
        client.onPageStarted(webView, "http://www.appmaker.example", null);
        assertEquals(View.VISIBLE, progress().getVisibility());
        assertFalse(refresh.isEnabled());

        client.onPageFinished(webView, "http://www.appmaker.example");
        assertEquals(View.GONE, progress().getVisibility());
        assertTrue(refresh.isEnabled());

        refresh.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInThePageHistory() {
        shadowOf(webView).setCanGoBack(true);
        // With history available, the back key is consumed, so onKeyDown returns true, and goBack
        // is called exactly once.
        assertTrue(website.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void linksToOtherAppsLeaveTheViewOthersStay() {
        // A tel: link returns true and starts a dial intent carrying the same URI. The mailto:,
        // geo: and market: links each start a view intent instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        Intent dial = shadowOf(website).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getDataString());
        for (String url : new String[] {"mailto:a@b.example", "geo:1,2", "market://details?id=x"}) {
            client.shouldOverrideUrlLoading(webView, url);
            Intent view = shadowOf(website).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // An http link starts no activity and is loaded in the view itself.
        client.shouldOverrideUrlLoading(webView, "http://www.appmaker.example/page");
        assertNull(shadowOf(website).getNextStartedActivity());
        assertEquals("http://www.appmaker.example/page", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void withNoAppForALinkTheViewLoadsIt() {
        // With activity checking on, starting an intent that nothing resolves fails, so the mailto
        // link falls back to loading in the view.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "mailto:a@b.example");
        assertEquals("mailto:a@b.example", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void downloadGoesToAnotherAppOrToasts() {
        // The download has empty user-agent and content-disposition strings and a length of 1. The
        // started intent carries the file URL as its data.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://www.appmaker.example/f.zip", "", "", "application/zip", 1);
        assertEquals("http://www.appmaker.example/f.zip", shadowOf(website).getNextStartedActivity().getDataString());

        // With checking on, no app takes the second download, so the activity shows an error toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart("http://www.appmaker.example/g.zip", "", "", "application/zip", 1);
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }
}
