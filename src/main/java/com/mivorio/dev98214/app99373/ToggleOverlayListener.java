/*
 * Menu handler that flips the gallery's captionVisible flag. It pushes the new value to the page
 * at the pager's current item through refreshFragment, then to every other position counted by
 * the adapter's getCount()
 * whose fragment is still held.
 */
package com.mivorio.dev98214.app99373;

import android.view.MenuItem;

final class ToggleOverlayListener implements MenuItem.OnMenuItemClickListener {

	ToggleOverlayListener(Gallery3398 gallery) {
		super();
		this.gallery = gallery;
	}

	final Gallery3398 gallery;
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		gallery.captionVisible = !gallery.captionVisible;
        int curPage = gallery.pager.getCurrentItem();
        gallery.refreshFragment(curPage, gallery.captionVisible, true);
        for (int i = 0; i < gallery.pagerAdapter.getCount(); i++) {
            PhotoViewerFragment photoFrag = (PhotoViewerFragment) gallery.pagerAdapter
                    .getExistingFragment(i);

            // Skips the page already refreshed above, and positions whose fragment was never
            // created or has been collected.
            if ((i != curPage) && (photoFrag != null)) {
                photoFrag.setCaptionVisible(gallery.captionVisible, false);
            }
        }

        return true;
	}

}
