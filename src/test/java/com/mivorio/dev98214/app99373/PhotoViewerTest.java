/*
 * Robolectric tests of the Gallery3398 photo viewer, a pager with one fragment page per photo.
 * open starts the viewer at the "index_position" extra, page reaches a page's view through the
 * pager adapter, and idle runs a second of main-looper time so pager moves and posted work finish
 * before the checks. The tests cover each page's title, caption and loaded photo width, and the
 * caption toggle across pages and recreation. They also cover reloading after the process is gone,
 * and sharing the current photo from the action bar, the options menu and a long press.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    static ActivityController<Gallery3398> open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery3398.class).putExtra("index_position", index);
        return Robolectric.buildActivity(Gallery3398.class, intent).setup();
    }

    static View page(Gallery3398 gallery, int position) {
        return gallery.pagerAdapter.getExistingFragment(position).getView();
    }

    static void idle() {
        // idleFor moves the looper clock forward one second and runs delayed messages such as the
        // pager's scroll. A plain idle would run only messages that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int panel(View page) {
        return page.findViewById(R.id.textHolder).getVisibility();
    }

    @Test
    public void opensAtTheExtraIndexAndPagesShowEachPhotoWithTitleAndCaption() throws Exception {
        Gallery3398 gallery = open(2).get();
        assertEquals(2, gallery.pager.getCurrentItem());
        // Each row gives a page's title, caption and expected bitmap width, checked for pages 2
        // and 3 in turn.
        String[][] expected = {{"Blue", "A square blue photo.", "500"}, {"Gold", "A large gold photo.", "1200"}};
        for (int i = 0; i < expected.length; i++) {
            View page = page(gallery, 2 + i);
            assertEquals(expected[i][0], text(page, R.id.title));
            assertEquals(expected[i][1], text(page, R.id.caption));
            assertEquals(View.VISIBLE, panel(page));
            PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
            PhotoIndexTest.awaitLoaded(photo);
            assertEquals(Integer.parseInt(expected[i][2]), photo.bitmapHolder.getBitmap().getWidth());
            // Both passes set the pager to 3. The first moves it from 2 to 3 before the second row
            // is checked, and the second leaves it there, as the final assertion confirms.
            gallery.pager.setCurrentItem(3);
            idle();
        }
        assertEquals(3, gallery.pager.getCurrentItem());
    }

    @Test
    public void captionActionTogglesThePanelOnEveryPageAndSurvivesRecreation() {
        ActivityController<Gallery3398> controller = open(1);
        Gallery3398 gallery = controller.get();
        // The item_refresh action turns captionVisible false. The pages already created and page
        // 3, reached afterwards, must all hide their panel.
        gallery.findViewById(R.id.item_refresh).performClick();
        idle();
        assertFalse(gallery.captionVisible);
        for (int i = 0; i <= 2; i++) {
            assertEquals(View.GONE, panel(page(gallery, i)));
        }
        gallery.pager.setCurrentItem(3);
        idle();
        assertEquals(View.GONE, panel(page(gallery, 3)));

        // recreate saves and restores instance state, so the hidden caption must come back from
        // that state instead of resetting. A second click then shows the panel again.
        controller.recreate();
        gallery = controller.get();
        idle();
        assertFalse(gallery.captionVisible);
        assertEquals(View.GONE, panel(page(gallery, gallery.pager.getCurrentItem())));

        gallery.findViewById(R.id.item_refresh).performClick();
        idle();
        assertEquals(View.VISIBLE, panel(page(gallery, gallery.pager.getCurrentItem())));
    }

    @Test
    public void pagesRestoredInANewProcessLoadTheirPhotos() throws Exception {
        ActivityController<Gallery3398> before = open(0);
        Bundle state = new Bundle();
        // The saved bundle outlives the destroyed activity and is handed to a new one, as when the
        // system restores a screen in a new process.
        before.saveInstanceState(state).pause().stop().destroy();
        // A new process starts with no static state.
        for (Field field : PhotoViewerFragment.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ImageLoader.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Gallery3398 gallery = Robolectric.buildActivity(Gallery3398.class, before.getIntent()).setup(state).get();
        PhotoPagerImageView photo = (PhotoPagerImageView) page(gallery, 0).findViewById(R.id.photo);
        PhotoIndexTest.awaitLoaded(photo);
        assertEquals(800, photo.bitmapHolder.getBitmap().getWidth());
    }

    @Test
    public void shareActionOptionsMenuAndLongPressShareTheCurrentPhoto() throws Exception {
        Gallery3398 gallery = open(2).get();
        // The action bar's share button must share the current page, which is photo3.jpg at
        // position 2.
        gallery.findViewById(R.id.item_share).performClick();
        PhotoIndexTest.sharedPhoto(shadowOf(gallery).getNextStartedActivity(), "photo3.jpg");

        // Passing false jumps straight to page 0 without the scroll animation, and the options
        // menu's share then follows the new current page.
        gallery.pager.setCurrentItem(0, false);
        idle();
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.share));
        PhotoIndexTest.sharedPhoto(shadowOf(gallery).getNextStartedActivity(), "photo1.jpg");

        View photo = page(gallery, 0).findViewById(R.id.photo);
        // The press at the photo's centre is followed by a second of idle time with no release. It
        // must open a dialog whose first item, Share, shares that photo.
        Touch.on(gallery.pager).down(photo.getWidth() / 2f, photo.getHeight() / 2f);
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Share", shadowOf(menu).getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        PhotoIndexTest.sharedPhoto(shadowOf(gallery).getNextStartedActivity(), "photo1.jpg");

        // Positions outside the four photos, above or below, give no share intent.
        assertNull(gallery.createShareIntent(4));
        assertNull(gallery.createShareIntent(-1));
    }
}
