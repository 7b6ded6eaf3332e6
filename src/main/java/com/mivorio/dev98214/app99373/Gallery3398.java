/*
 * Shows the gallery's photos one per page in a swiping pager. It opens at the position passed in
 * the launch intent's "index_position" extra, and applies one shared caption flag to the pages on
 * screen as they scroll or are selected. Sharing wraps an ACTION_SEND intent in a chooser; the
 * intent carries a content URI built from the photo's asset path. Setting a wallpaper streams that
 * asset into WallpaperManager, but only when a feature flag allows it, and that flag is false
 * here. A wallpaper-change receiver is registered in onCreate and unregistered in onDestroy, and
 * the caption flag survives recreation through the saved-instance bundle under "CaptionState".
 */
package com.mivorio.dev98214.app99373;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

import java.io.IOException;
import java.io.InputStream;

// Gallery3398 activity
public class Gallery3398 extends FragmentActivity implements android.support.v4.view.ViewPager.OnPageChangeListener {
	
	// Data variables
	int startIndex = -1;
	
	// Feature settings
	private boolean useIntentIndex = true;
	/**
	 * While this is false, onCreateOptionsMenu removes the wallpaper item, onCreateContextMenu
	 * adds no wallpaper entry, and setAsWallpaper does nothing.
	 */
	private boolean wallpaperEnabled = false;
	/**
	 * Gates the share action-bar button, the share options item, the share context entry and
	 * createShareIntent, which returns null when this is false.
	 */
	private boolean shareEnabled = true;
	/**
	 * Caption visibility used when there is no saved state; it also decides whether the caption
	 * button is added to the action bar.
	 */
	private boolean captionDefault = true;
	/**
	 * Built with this activity so it can reach it; the registration in onCreate is paired with the
	 * unregistration in onDestroy.
	 */
	private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver(this);
	
	// Controls
	PhotoViewPager pager;
	PhotoPagerAdapter pagerAdapter;
	private com.markupartist.android.widget.e shareItem;
	private com.markupartist.android.widget.e refreshItem;
	
	// Adverts
	private boolean showAdBanner = true;
	
	// Status feedback
	private Toast toast = null;
	
	// Helpers
	private ZoomController pageHelper = null;
	
	// Other variables
	boolean wallpaperPending = false;
	boolean captionVisible = captionDefault; // Initialise caption visibility to default
	ImageLoader photoLoader = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer);

        // After recreation the saved flag wins; a bundle without the key yields true, not
        // captionDefault.
        if (savedInstanceState != null)
        	captionVisible = savedInstanceState.getBoolean("CaptionState", true); // Restore caption visibility
        else
        	captionVisible = captionDefault; // Initialise caption visibility to default
        
		// Create photo loader
		photoLoader = ImageLoader.create(this);
		
		// Register the wallpaper receiver
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		Gallery3398.this.registerReceiver(wallpaperReceiver, intentFilter);
		
        // Create and initialise the fragment page adapter
        pagerAdapter = new PhotoPagerAdapter(this, getSupportFragmentManager());

        // Initialise pager
        pager = (PhotoViewPager) findViewById(R.id.pager);
		// Set the page margin/gap between pages
        pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
    	// The adapter is attached before setCurrentItem below, so the pager has pages to move to.
    	pager.setAdapter(pagerAdapter);
    	// Registers this activity so onPageScrolled and onPageSelected can push captionVisible to
    	// the pages.
    	pager.setOnPageChangeListener(this);
		
		// Start at a specific photo so load the required photo
        if (useIntentIndex) {
        	// Missing extras or a missing key both leave index at -1, so the pager stays on its
        	// first page; an extra of 4 opens the fifth photo.
        	Bundle b = getIntent().getExtras();
    		int index = -1;
    		if (b != null) {
    			index = b.getInt("index_position", -1);
    		}
    		if (index != -1) {
    			pager.setCurrentItem(index);
    		}
        }

		// Initialise action bar
		ActionBar ab = (ActionBar)findViewById(R.id.actionbar);
		if (ab != null) {
			ab.a("Photo Gallery");
			ab.b(ab.h().a(R.drawable.ic_title_home_default).a(MivorioDashboardActivity.createHomeIntent(this)));
	        // The caption button exists only when captions start visible by default, and its
	        // listener is given this activity.
	        if (captionDefault) {
	        	// Initialise caption refresh button
	        	refreshItem = ab.c(R.id.item_refresh).a(R.drawable.ic_collections_labels);
	        	if (refreshItem != null) {
	        		refreshItem.a(new ToggleOverlayListener(this));
					ab.a(refreshItem);
	        	}
	        }
			// The share button is added only when sharing is enabled; its listener also receives
			// this activity.
			if (shareEnabled) {
				// Initialise share button
				shareItem = ab.c(R.id.item_share).a(R.drawable.ic_title_share_default);
				if (shareItem != null) {
					shareItem.a(new ShareMenuListener(this));
					ab.a(shareItem);
				}
			}
		}
	    
		// Display height picks the banner. It is added only above 500 pixels and switched to the
		// full size from 800 up. A 480-pixel-tall display gets none, 600 gets the default size,
		// and 1280 gets the full size.
		if (showAdBanner) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			final boolean shouldAdBanner = (dm.heightPixels > 500);
			final boolean useFullBanner = shouldAdBanner && (dm.heightPixels >= 800);
			if (shouldAdBanner) {
				// Add advert to content layout
				View adview = AdHelper.inflateAd(getLayoutInflater());
				// Either the inflated advert or its holder layout may be absent; in both cases no
				// banner is added.
				if (adview != null) {
					LinearLayout adlayout = (LinearLayout) findViewById(R.id.photoAdHolder);
					if (adlayout != null) {
						adlayout.addView(adview);
						if (useFullBanner) {
		        			// Use full banner on tall displays
		        			AdHelper.setBannerSize(adview, AdHelper.getFullBannerSize());
						}
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregister the wallpaper receiver
		Gallery3398.this.unregisterReceiver(wallpaperReceiver);
	}

	/**
	 * Builds an image/jpeg ACTION_SEND intent whose EXTRA_STREAM is the provider URI followed by
	 * the photo's asset path, and wraps it in a chooser. It returns null when sharing is disabled
	 * or the position gives no path.
	 */
	public final Intent createShareIntent(int itemPosition) {
		Intent i = null;
		if (shareEnabled) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/jpeg");
	
			String mediaStr = getPhotoPath(itemPosition);
			if (mediaStr != "") {
		    	// For an entry "a.jpg" the URI ends in Gallery3398/gallery_99373_98214_3398/a.jpg.
		    	Uri mediaUri = Uri.parse("content://com.mivorio.dev98214.app99373.provider.FileAssetProvider/" + mediaStr);
		    	send.putExtra(Intent.EXTRA_STREAM, mediaUri);
				i = Intent.createChooser(send, getString(R.string.share_using));
			}
		}
		return i;
	}
	
	/**
	 * Maps a pager position to an asset path under Gallery3398/gallery_99373_98214_3398/ using the
	 * photo_files string array. Positions outside the array give an empty string, which callers
	 * treat as no photo.
	 */
	private String getPhotoPath(int itemPosition) {
		String[] mediaFiles = getResources().getStringArray(R.array.Gallery3398_photo_files);
		String photoPath = "";
		if ((itemPosition >= 0) && (itemPosition < mediaFiles.length))
			if (mediaFiles[itemPosition] != "")
				photoPath = "Gallery3398/" + "gallery_99373_98214_3398" + "/" + mediaFiles[itemPosition];
		return photoPath;
	}
	
	// Caption helper functions
	final void refreshFragment(int index, boolean visible, boolean animate) {
		// Out-of-range positions are ignored, which matters because onPageScrolled asks for
		// position + 1 even on the last page.
		if ((index >= 0) && (index < pagerAdapter.getCount())) {
			// The adapter supplies the fragment for that position, so the caption state can reach
			// a page before it settles on screen.
			PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, index);
			if (fragment != null) {
				fragment.setCaptionVisible(visible, animate);
			}
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Keep the captions of the current and next page in step while scrolling
		refreshFragment(position, captionVisible, false);
		// On the last page position + 1 equals the page count, and refreshFragment skips it.
		refreshFragment(position + 1, captionVisible, false);
	}

	@Override
	public final void onPageScrollStateChanged(int position) {
	}

	@Override
	public final void onPageSelected(int position) {
		pager.clearImageView();
		refreshFragment(position, captionVisible, false);
	}

    /**
     * Id passed to showDialog by the about options item and matched in onCreateDialog.
     */
    static final int DIALOG_ABOUT = 0;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog;
		switch (id) {
			case DIALOG_ABOUT:
				// If AboutDialogFactory throws NameNotFoundException, the method returns null
				// instead of a dialog.
				try {
					dialog = AboutDialogFactory.createAboutDialog(this);
				} catch (PackageManager.NameNotFoundException e) {
					dialog = null;
				}
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		boolean result = true;
		if (mi != null) {
			mi.inflate(R.menu.photo_viewer_options_menu, menu);
			// Each optional item is removed when its flag is off; with the current flags the
			// wallpaper item goes and share stays.
			if (menu != null) {
			    // Remove unsupported menu items
			    if (!wallpaperEnabled)
			    	menu.removeItem(R.id.set_as_wallpaper);
			    if (!shareEnabled) {
			        menu.removeItem(R.id.share);
			    }
			}
		}
	        
	    return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
		switch(item.getItemId()) {
		case R.id.about:
		    showDialog(DIALOG_ABOUT);
		    break;
		case R.id.set_as_wallpaper:
            // The options items act on the page currently shown in the pager.
            setAsWallpaper(pager.getCurrentItem());
		    break;
		case R.id.share:
		    startActivity(createShareIntent(pager.getCurrentItem()));
		    break;
		default:
		    result = super.onOptionsItemSelected(item);
		    break;
		}
		return result;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // Group ids encode the action, 1 for wallpaper and 3 for share, with item id 0;
        // onContextItemSelected switches on the group id.
        if (wallpaperEnabled)
		    menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
		if (shareEnabled)
		    menu.add(3, 0, 0, R.string.photo_context_menu_share);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    boolean result = true;
	    // Context items here carry no position, so the pager's current page decides which photo is
	    // used.
	    int itemPosition = pager.getCurrentItem(); // Use the pager's current position
	    	if (itemPosition != -1) {
		    switch(item.getGroupId()) {
		    case 1:
		    	if (wallpaperEnabled)
		    		setAsWallpaper(itemPosition);
		        result = true;
		        break;
		    // Group 2 is consumed without any action.
		    case 2:
		        result = true;
		        break;
		    case 3:
		    	if (shareEnabled) {
		    		Intent i = createShareIntent(itemPosition);
		    		// A null chooser, meaning no photo path or sharing off, is not started.
		    		if (i != null)
		    			startActivity(i);
		    	}
		        result = true;
		        break;
		    default:
		        result = super.onContextItemSelected(item);
		        break;
		    }
	    }
	    else {
		    result = super.onContextItemSelected(item);
	    }
	
	    return result;
	}
	
	/**
	 * Opens the photo's asset and hands the stream to WallpaperManager.setStream. wallpaperPending
	 * is raised first and lowered only if opening or setting throws, so after a success it stays
	 * set until resetWallpaper clears it.
	 */
	private void setAsWallpaper(int itemPosition) {
		if (wallpaperEnabled) {
			String mediaStr = getPhotoPath(itemPosition);
			if (mediaStr != "") {
				try
				{
					wallpaperPending = true;
					InputStream rawFileStream = this.getResources().getAssets().open(mediaStr);
					WallpaperManager myWallpaperManager = WallpaperManager.getInstance(Gallery3398.this);
					myWallpaperManager.setStream(rawFileStream);
				}
				catch(IOException e) {
					// An IOException from either the asset open or setStream lands here, clearing
					// the pending flag and showing a toast.
					wallpaperPending = false;
					showToast("Failed to set wallpaper.");
				}
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
        // The caption flag is written under the same "CaptionState" key that onCreate and
        // onRestoreInstanceState read.
        super.onSaveInstanceState(savedInstanceState);
	    
		// Save caption visibility
		if (savedInstanceState != null)
			savedInstanceState.putBoolean("CaptionState", captionVisible);
    }
	
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		// Restore caption visibility
		if (savedState != null)
			captionVisible = savedState.getBoolean("CaptionState", true);
        
        super.onRestoreInstanceState(savedState);
	}
	
	@Override
	protected void onStart() {
    	super.onStart();
    }

	// Helper functions
	void resetWallpaper() {
		// Clears the flag raised by setAsWallpaper.
		wallpaperPending = false;
	}

	/**
	 * Reuses one Toast, created on first use with empty text, and replaces its text each time;
	 * null or empty messages show nothing.
	 */
	void showToast(String statusMessage) {
		if (statusMessage != null) {
			if (statusMessage.length() > 0) {
				if (toast == null)
					toast = Toast.makeText(Gallery3398.this, "", Toast.LENGTH_SHORT);
				if (toast != null) {
					toast.setText(statusMessage);
					toast.show();
				}
			}
		}
	}
}
