/*
 * Robolectric tests of the action bar's section dropdown, which ActivityHelper.setupActionBar
 * fills from activity_titles. barChild finds a direct child of the bar by type, and the tests use
 * it to read the bar's Spinner. The tests check that each screen selects its own index in
 * activity_classes and that picking another entry starts that activity through
 * ActionBarNavigationListener and resets the selection. They also check that a recreated index
 * screen keeps its own section.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SectionDropdownTest {

    /** The action bar's child of the given type, such as its dropdown or progress indicator. */
    static <T extends View> T barChild(Activity activity, Class<T> type) {
        // Only direct children of the actionbar view are searched, and the first view of the type
        // wins. Null means the bar has no such child.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.actionbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (type.isInstance(bar.getChildAt(i))) {
                return type.cast(bar.getChildAt(i));
            }
        }
        return null;
    }

    private static Spinner dropdown(Activity activity) {
        return barChild(activity, Spinner.class);
    }

    @Test
    public void eachBarShowsItsOwnSectionAndPickingAnotherOpensIt() {
        Activity index = Robolectric.setupActivity(Gallery3398_Index.class);
        Activity website = Robolectric.setupActivity(Website50456.class);
        // The index screen's section is 0 and the website's is 1, their places in activity_classes
        // and activity_titles.
        assertEquals(0, dropdown(index).getSelectedItemPosition());
        assertEquals(1, dropdown(website).getSelectedItemPosition());
        assertEquals("Website", dropdown(website).getSelectedItem().toString());

        Spinner spinner = dropdown(index);
        // The spinner's listener is called directly. Position 1 is not the index's location 0, so
        // the listener starts Website50456 and calls b(location), which puts the selection back to
        // 0.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        assertEquals(Website50456.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, spinner.getSelectedItemPosition());

        spinner = dropdown(website);
        // The reverse pick, position 0 from the website screen, must start the gallery index.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertEquals(Gallery3398_Index.class.getName(), shadowOf(website).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedIndexStillShowsItsSectionAfterAGridClick() {
        ActivityController<Gallery3398_Index> controller = Robolectric.buildActivity(Gallery3398_Index.class).setup();
        GridView grid = (GridView) controller.get().findViewById(R.id.gridview);
        // After a grid click on position 3 and a recreation, the dropdown must still select
        // section 0, the index's own entry, not the clicked grid position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        controller.recreate();
        assertEquals(0, dropdown(controller.get()).getSelectedItemPosition());
    }
}
