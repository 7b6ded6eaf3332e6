/*
 * Checks the launcher and the way back to it under Robolectric. The dashboard lists two sections,
 * and a tap on the second starts the website activity. The gallery index's home button starts the
 * dashboard again with clear-top set.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherListsSectionsOpensThemAndHomeReturns() {
        MivorioDashboardActivity dashboard = Robolectric.setupActivity(MivorioDashboardActivity.class);
        ListView list = dashboard.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Photo Gallery", list.getAdapter().getItem(0).toString());
        assertEquals("Website", list.getAdapter().getItem(1).toString());

        // The click passes position 1 and id 1 with no row view. The shadow activity records the
        // intent instead of launching it, so getNextStartedActivity can read it back.
        list.performItemClick(null, 1, 1);
        assertEquals(Website50456.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        Gallery3398_Index index = Robolectric.setupActivity(Gallery3398_Index.class);
        index.findViewById(R.id.actionbar).findViewById(android.R.id.home).performClick();
        Intent home = shadowOf(index).getNextStartedActivity();
        assertEquals(MivorioDashboardActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the flag checks that clear-top is set, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
