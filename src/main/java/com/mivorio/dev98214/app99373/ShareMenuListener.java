/*
 * Menu handler that builds a share intent for the gallery's current pager position and starts it. It
 * does nothing when the adapter yields no fragment there or when no intent is built.
 */
package com.mivorio.dev98214.app99373;

import android.content.Intent;
import android.view.MenuItem;

final class ShareMenuListener implements MenuItem.OnMenuItemClickListener {

	ShareMenuListener(Gallery3398 gallery) {
		super();
		this.gallery = gallery;
	}
	final Gallery3398 gallery;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PhotoViewerFragment photoFrag = (PhotoViewerFragment) gallery.pagerAdapter.instantiateItem(
                gallery.pager, gallery.pager.getCurrentItem());
        if (photoFrag != null) {
            Intent intent = gallery.createShareIntent(gallery.pager.getCurrentItem());
            if (intent != null) {
                gallery.startActivity(intent);
            }
        }
        return true;
    }
	
}
