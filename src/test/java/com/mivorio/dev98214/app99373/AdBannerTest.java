/*
 * Robolectric checks of the ad banners. Each screen's AdView exists but is hidden after its
 * request, and its size follows the display. The default display gives a normal 320 px banner on
 * the index and none in the photo viewer, and a taller display gives a full banner.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /**
     * Looks for the banner inside the given container only, so a view with the same id placed
     * elsewhere in the layout does not count.
     */
    private static View adView(Activity activity, int containerId) {
        return activity.findViewById(containerId).findViewById(R.id.adView);
    }

    @Test
    public void eachScreenHoldsItsAdViewHiddenAfterTheRequest() {
        View index = adView(Robolectric.setupActivity(Gallery3398_Index.class), R.id.contentLayout);
        View web = adView(Robolectric.setupActivity(Website50456.class), R.id.contentLayout);
        for (View ad : new View[] {index, web}) {
            assertEquals(AdView.class, ad.getClass());
            assertEquals(View.GONE, ad.getVisibility());
        }
        // The default display is 470 px tall: a normal banner, and none in the photo viewer.
        assertEquals(320, index.getLayoutParams().width);
        assertNull(adView(Robolectric.setupActivity(Gallery3398.class), R.id.photoAdHolder));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void tallDisplayGetsTheFullBanner() {
        for (Activity activity : new Activity[] {Robolectric.setupActivity(Gallery3398_Index.class), Robolectric.setupActivity(Gallery3398.class)}) {
            ViewGroup.LayoutParams params = activity.findViewById(R.id.adView).getLayoutParams();
            // On a 480 x 800 dp display both the index and the viewer hold a hidden 468 x 60
            // banner, and the viewer has one here although it had none at the default size.
            assertEquals(468, params.width);
            assertEquals(60, params.height);
            assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        }
    }
}
