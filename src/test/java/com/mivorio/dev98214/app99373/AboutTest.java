/*
 * Robolectric tests of the About features: the options-menu About dialog on the gallery index,
 * website and photo viewer screens, its logo and banner links, and the About7274 click listeners.
 * Each test checks the view intent started for an address. After activity checking is turned on,
 * each test also checks the "Error loading URL" toast that IntentHelper.openUrlOrToast shows when
 * no app can open it.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Takes the next intent the activity started, asserts that it is a view intent and returns its
     * address. Taking it also removes it from Robolectric's queue, so each call checks a later
     * start.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void optionsMenuAboutShowsVersionDeveloperAndLogoOpensSite() {
        // The same checks run on all three screens, so every screen's About item must show the
        // same version and developer text and open the same site from the logo.
        for (Class<? extends Activity> screen : new Class[] {Gallery3398_Index.class, Website50456.class, Gallery3398.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
            assertEquals("Developed by Mivorio", ((TextView) dialog.findViewById(R.id.app_developer)).getText().toString());

            dialog.findViewById(R.id.mivorio_logo).performClick();
            assertEquals("http://www.appmaker.example", opened(activity));
        }
    }

    @Test
    public void logoToastsWhenNoAppCanOpenTheSite() {
        Activity activity = Robolectric.setupActivity(Website50456.class);
        shadowOf(activity).clickMenuItem(R.id.about);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves, which drives the toast branch of the banner's click. It is
        // turned on only after the dialog is showing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.mivorio_banner).performClick();
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void about7274ListenersOpenTheirAddresses() {
        About7274 about = Robolectric.buildActivity(About7274.class).create().get();
        // Each listener gets its own address, so the order of the opened addresses shows that each
        // one opened the address it was given.
        View.OnClickListener[] listeners = {
            new AboutClickListener(about, "http://a.example"),
            new AboutLinkClickListener(about, "http://b.example"),
            new AboutClickListenerOne(about, "http://c.example"),
            new AboutClickListenerTwo(about, "http://d.example"),
            new AboutClickListenerThree(about, "http://e.example"),
        };
        String[] letters = {"a", "b", "c", "d", "e"};
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onClick(null);
            assertEquals("http://" + letters[i] + ".example", opened(about));
        }
        // Once activity checking is on, the first listener's start fails, and it must fall back to
        // the short toast instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        listeners[0].onClick(null);
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }
}
