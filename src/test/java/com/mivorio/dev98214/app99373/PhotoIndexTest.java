/*
 * Robolectric tests of the gallery index grid, the background ImageLoader and FileAssetProvider.
 * awaitLoaded and sharedPhoto are also used by PhotoViewerTest. awaitLoaded relies on a view's tag
 * being cleared once its image is set, and sharedPhoto checks a share chooser and returns the JPEG
 * stream URI that the provider serves. The tests cover grid sizing and thumbnails, opening the
 * viewer at a position, closing every asset after a load, and reading a shared photo back through
 * the provider, including a FileNotFoundException for a missing asset.
 */
package com.mivorio.dev98214.app99373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PhotoIndexTest {

    /** Idles the main looper until the background loader has filled the view, or fails. */
    static void awaitLoaded(ImageView view) throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about two seconds, and idles the main looper
        // each time so that work posted by the loader thread runs. The loop ends as soon as the
        // tag is null.
        for (int i = 0; i < 200 && view.getTag() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull("image not loaded", view.getTag());
    }

    /** The stream of a share chooser: a JPEG at the provider's URI, which reads back the photo. */
    static Uri sharedPhoto(Intent chooser, String file) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the provider's class name, and the path after it is the asset path,
        // which openAssetFile gets by dropping the leading slash.
        assertEquals("content://com.mivorio.dev98214.app99373.provider.FileAssetProvider/Gallery3398/gallery_99373_98214_3398/" + file, uri.toString());
        return uri;
    }

    @Test
    public void gridShowsSizedThumbnailsFromAssetsAndOpensTheViewer() throws Exception {
        Gallery3398_Index index = Robolectric.setupActivity(Gallery3398_Index.class);
        GridView grid = (GridView) index.findViewById(R.id.gridview);
        // Four photos in four columns make one row, so all four cells exist as children and can be
        // inspected.
        assertEquals(4, grid.getAdapter().getCount());
        // A 320 x 470 display: four columns of (320 / 4 - 4) px.
        assertEquals(76, index.itemSize);
        assertEquals(4, grid.getNumColumns());
        assertEquals(4, grid.getChildCount());
        ImageView thumbnail = (ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail);
        assertEquals(76, thumbnail.getLayoutParams().width);
        awaitLoaded(thumbnail);
        // The loaded thumbnail bitmap is 300 px wide, although its cell is 76 px.
        assertEquals(300, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // A click on position 2 must start Gallery3398 with "index_position" 2, the extra that
        // PhotoViewerTest passes to open the viewer at a page.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent viewer = shadowOf(index).getNextStartedActivity();
        assertEquals(Gallery3398.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("index_position", -1));
    }

    @Test
    public void aPhotoLoadedFromAssetsLeavesNoAssetOpen() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // mNumRefs is a private AssetManager count, read by reflection. Requiring it to return to
        // its earlier value means the loader must close every asset stream it opens.
        Field openAssets = AssetManager.class.getDeclaredField("mNumRefs");
        openAssets.setAccessible(true);
        int before = openAssets.getInt(assets);
        String file = "Gallery3398/gallery_99373_98214_3398/photo4.jpg";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(file);
        // For a photo not yet loaded, load must return null and leave the result to
        // ThumbnailLoadCallback. awaitLoaded then waits for the tag set just above to be cleared.
        assertNull(ImageLoader.create(RuntimeEnvironment.getApplication()).load(file, new ThumbnailLoadCallback(view, file)));
        awaitLoaded(view);
        assertEquals(1200, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertEquals(before, openAssets.getInt(assets));
    }

    @Test
    public void contextMenuSharesThatPhotoReadableThroughTheProvider() throws Exception {
        Gallery3398_Index index = Robolectric.setupActivity(Gallery3398_Index.class);
        // With this item id and group id, onContextItemSelected must report the item handled and
        // share photo2.jpg.
        RoboMenuItem share = new RoboMenuItem(1);
        share.setGroupId(3);
        assertTrue(index.onContextItemSelected(share));
        Uri uri = sharedPhoto(shadowOf(index).getNextStartedActivity(), "photo2.jpg");

        // Bytes read through the content resolver, which reaches the provider's openAssetFile,
        // must equal the asset read directly. The non-empty check keeps two empty reads from
        // passing.
        try (InputStream shared = index.getContentResolver().openInputStream(uri);
             InputStream asset = index.getAssets().open("Gallery3398/gallery_99373_98214_3398/photo2.jpg")) {
            byte[] expected = asset.readAllBytes();
            assertTrue(expected.length > 0);
            assertTrue(java.util.Arrays.equals(expected, shared.readAllBytes()));
        }
        assertEquals("image/jpeg", index.getContentResolver().getType(uri));
    }

    /**
     * No asset matches this path, so openFd throws IOException, and the provider turns it into the
     * expected FileNotFoundException.
     */
    @Test(expected = java.io.FileNotFoundException.class)
    public void providerRefusesAMissingAsset() throws Exception {
        Robolectric.setupActivity(Gallery3398_Index.class).getContentResolver()
                .openInputStream(Uri.parse("content://com.mivorio.dev98214.app99373.provider.FileAssetProvider/Gallery3398/none.jpg"));
    }
}
