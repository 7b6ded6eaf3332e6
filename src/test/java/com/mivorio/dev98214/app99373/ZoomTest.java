/*
 * Tests photo zoom in the gallery pager with synthetic touches sent to the pager rather than the
 * photo, so paging and zoom handling both see each gesture. Setup opens the gallery at page 2 and
 * waits for its photo to load. It then idles the looper and uses the photo's vertical middle as
 * the touch y.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    private Gallery3398 gallery;
    private PhotoPagerImageView photo;
    private float y;

    @Before
    public void open() throws Exception {
        gallery = PhotoViewerTest.open(2).get();
        photo = (PhotoPagerImageView) PhotoViewerTest.page(gallery, 2).findViewById(R.id.photo);
        PhotoIndexTest.awaitLoaded(photo);
        PhotoViewerTest.idle();
        y = photo.getHeight() / 2f;
    }

    /**
     * Reads the horizontal translation from the image matrix, which a pan of a zoomed photo
     * changes.
     */
    private float translateX() {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void doubleTapZoomsAndAZoomedPhotoPansThenTurnsThePageAtItsEdge() {
        assertEquals(1f, photo.getCurrentScale(), 0.001f);
        Touch.on(gallery.pager).doubleTap(5, y);
        PhotoViewerTest.idle();
        assertTrue(photo.getCurrentScale() > 2f);
        // The test expects the pager tag to be TRUE once the photo is zoomed, and FALSE again back
        // at scale 1.
        assertEquals(Boolean.TRUE, photo.getTag(R.id.pager_tag));

        float before = translateX();
        // A 60 px drag to the left in 6 steps must pan the photo by more than 30 px while the page
        // stays at 2.
        Touch.on(gallery.pager).drag(200, y, -60, 0, 6);
        assertTrue(translateX() < before - 30);
        assertEquals(2, gallery.pager.getCurrentItem());

        // A 300 px drag to the right from near the left edge runs the pan into the photo's edge.
        // The pager then takes over and turns back to page 1.
        Touch.on(gallery.pager).drag(10, y, 300, 0, 30);
        assertEquals(1, gallery.pager.getCurrentItem());
    }

    @Test
    public void doubleTapsStepUpToTheBoundThenBackToOne() {
        float[] scales = new float[3];
        for (int i = 0; i < scales.length; i++) {
            // Three double taps at the same point: the first zooms past 1, the second reaches the
            // zoom limit, and the third returns to 1.
            Touch.on(gallery.pager).doubleTap(160, y);
            PhotoViewerTest.idle();
            scales[i] = photo.getCurrentScale();
        }
        assertTrue(scales[0] > 1f && scales[0] < scales[1]);
        assertEquals(photo.getZoomLimit(), scales[1], 0.01f);
        assertEquals(1f, scales[2], 0.01f);
        assertEquals(Boolean.FALSE, photo.getTag(R.id.pager_tag));
    }

    private void pinchesZoomWithinTheBound() {
        // The fingers start at y 100 and 240 and each moves 50 px outward, so their gap grows from
        // 140 to 240. That is a ratio of about 1.7, above the 1.3 that the check requires.
        Touch.on(gallery.pager).pinch(160, 100, 240, 50);
        PhotoViewerTest.idle();
        float scale = photo.getCurrentScale();
        assertTrue("scale " + scale, scale > 1.3f);
        // Ten more pinches would push the scale well past the limit without a cap, so ending
        // exactly at the limit shows the bound holds.
        for (int i = 0; i < 10; i++) {
            Touch.on(gallery.pager).pinch(160, 100, 240, 50);
            PhotoViewerTest.idle();
        }
        assertEquals(photo.getZoomLimit(), photo.getCurrentScale(), 0.01f);
        assertFalse(photo.touchHandler.isInProgress());
    }

    @Test
    public void pinchZoomsWithinTheBound() {
        pinchesZoomWithinTheBound();
    }

    @Test
    public void pinchZoomsWithTheDetectorForPlatformsBefore22() {
        // Replaces the photo's touch handler with a GestureDetectorImpl wired to the photo's own
        // scale listener, then runs the same pinch checks through it.
        GestureDetectorImpl handler = new GestureDetectorImpl(gallery);
        handler.listener = photo.scaleListener;
        photo.touchHandler = handler;
        pinchesZoomWithinTheBound();
    }
}
