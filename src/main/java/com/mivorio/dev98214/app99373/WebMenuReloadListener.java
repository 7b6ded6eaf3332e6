/*
 * Menu click handler that reloads the website screen's web view and returns true to mark the click
 * as handled.
 */
package com.mivorio.dev98214.app99373;

import android.view.MenuItem;

final class WebMenuReloadListener implements MenuItem.OnMenuItemClickListener {
    final Website50456 website;

    WebMenuReloadListener(Website50456 website) {
        this.website = website;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        website.webView.reload();
        return true;
    }

}
