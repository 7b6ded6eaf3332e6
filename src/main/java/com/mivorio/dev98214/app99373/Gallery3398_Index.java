/*
 * Shows the gallery's photos as a thumbnail grid whose column count and cell size are computed
 * from the display size. Tapping a photo opens the Gallery3398 pager at that position through the
 * "index_position" extra. A long press opens a context menu whose item id carries the grid
 * position. From it the photo can be shared through a content-URI chooser or, when enabled, set as
 * wallpaper from its asset stream. A wallpaper-change receiver is registered in onCreate and
 * unregistered in onDestroy. A position saved through ActivityHelper is read and written back on
 * create and passed to the action bar in onStart.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

import java.io.IOException;
import java.io.InputStream;

//Gallery3398_Index activity
public class Gallery3398_Index extends Activity {

	private boolean showAdBanner = true;
	private boolean wallpaperEnabled = false;
	private boolean shareEnabled = true;
	private Toast toast = null;
	/**
	 * Starts at -1 so onCreate loads the saved position; inside the grid click listener the
	 * parameter named position shadows this field, hence the qualified access there.
	 */
	int position = -1;
    private int lastPosition = -1;
	ThumbnailGridAdapter gridAdapter;
	boolean wallpaperPending = false;
	/**
	 * Registered for ACTION_WALLPAPER_CHANGED in onCreate and unregistered in onDestroy.
	 */
	private final BroadcastReceiver wallpaperReceiver = new WallpaperIndexReceiver(this);
	/**
	 * Cell edge in pixels, computed in onCreate and zero until then.
	 */
	int itemSize = 0;
	private int columnCount = 0;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Call the superclass implementation

		setContentView(R.layout.photo_index_gallery3398);

		// Register the wallpaper receiver
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		Gallery3398_Index.this.registerReceiver(wallpaperReceiver, intentFilter);

        // If no position has been set then use the saved one
        if (position == -1)
        	position = ActivityHelper.getSavedPosition(this);

		ActivityHelper.setupActionBar(this, position, MivorioDashboardActivity.createHomeIntent(this));
		
        // Create and initialize the grid view
        GridView gridview = (GridView) findViewById(R.id.gridview);
		if (gridview != null) {
	        // Get the screen dimensions
			final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			final Display display = windowManager.getDefaultDisplay();
			// Compute the GridView item size
	    	itemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3); // Set minimum item size
	    	// Columns are the width divided by that edge, rounded up: 1000 / 233 is 4 by integer
	    	// division, and 4 < 4.29 makes it 5.
	    	columnCount = display.getWidth() / itemSize; // Determine how many items will fit horizontally
	    	if ((double)columnCount < (double)display.getWidth() / (double)itemSize) // Round the number of columns up
	    		columnCount++;
	    	// The edge is then recomputed so the columns fill the width, minus 4 pixels each: 1000
	    	// / 5 - 4 = 196.
	    	itemSize = display.getWidth() / columnCount - 4; // Subtract some for spacing
	    	gridAdapter = new ThumbnailGridAdapter(this, this);
	    	gridview.setNumColumns(columnCount);
	        gridview.setAdapter(gridAdapter);
	        // The context menu is registered only when at least one of its two actions is enabled.
	        if (wallpaperEnabled || shareEnabled)
	        	registerForContextMenu(gridview);
		    gridview.setOnItemClickListener(new GridView.OnItemClickListener() {
		        // The clicked grid index becomes the pager's start page, while the position saved
		        // afterwards is the activity's own field.
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			    	// Pass the index of the clicked image to the image viewer
			        Intent imageProperties = new Intent(Gallery3398_Index.this, Gallery3398.class);
			        imageProperties.putExtra("index_position", position);
			        startActivity(imageProperties);
			        ActivityHelper.savePosition(Gallery3398_Index.this, Gallery3398_Index.this.position); // Save position
		        }
	        });
		}

		if (showAdBanner) {
			// Add advert to content layout
			View adview = AdHelper.inflateAd(getLayoutInflater());
			if (adview != null) {
				LinearLayout adlayout = (LinearLayout) findViewById(R.id.contentLayout);
				if (adlayout != null) {
					adlayout.addView(adview);
					if (AdHelper.isFullBannerSupported(this)) {
                		// If supported then use full banner
						AdHelper.setBannerSize(adview, AdHelper.getFullBannerSize());
					}
				}
			}
		}

		// The position read in onCreate is written back on every creation.
		ActivityHelper.savePosition(this, position);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregister the wallpaper receiver
		Gallery3398_Index.this.unregisterReceiver(wallpaperReceiver);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Select current page
        ActionBar ab = (ActionBar)findViewById(R.id.actionbar);
		if (ab != null) {
            // Runs on every start, so the same position is handed to the action bar again after
            // returning from the pager.
            ab.b(position);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // The cast holds because only the grid, an AdapterView, is registered for this menu.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The item id carries the grid position
            if (wallpaperEnabled)
	        	menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
            // Group 1 marks wallpaper and group 3 marks share, matching the switch in
            // onContextItemSelected.
            if (shareEnabled)
            	menu.add(3, info.position, 0, R.string.photo_context_menu_share);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    boolean result = true;
	    // The grid position comes back as the item id set in onCreateContextMenu; a long press on
	    // the third cell gives 2.
	    int itemPosition = item.getItemId();
	    if (itemPosition != -1) {
		    switch(item.getGroupId()) {
		    case 1:
		    	if (wallpaperEnabled) {
		    		if (wallpaperEnabled) {
		    			String mediaStr = getPhotoPath(itemPosition);
		    			// An empty path skips the wallpaper step entirely.
		    			if (mediaStr != "") {
		    				try {
		    					// The pending flag is raised before the asset is opened and is
		    					// lowered only if opening or setStream throws IOException.
		    					wallpaperPending = true;
		    					InputStream rawFileStream = getResources().getAssets().open(mediaStr);
		    					WallpaperManager.getInstance(Gallery3398_Index.this).setStream(rawFileStream);
		    				} catch (IOException e) {
		    					wallpaperPending = false;
		    					showToast("Failed to set wallpaper.");
		    				}
		    			}
		    		}
		    	}
		        result = true;
		        break;
		    // Group 2 is consumed without any action.
		    case 2:
		        result = true;
		        break;
		    case 3:
		    	if (shareEnabled) {
		    		Intent i = null;
		    		if (shareEnabled) {
		    			// Builds an image/jpeg ACTION_SEND intent with the provider URI for the
		    			// photo's asset and wraps it in a chooser. i is reset to null when the
		    			// path is empty, so nothing is started.
		    			i = new Intent(Intent.ACTION_SEND);
		    			i.setType("image/jpeg");
	
		    			String mediaStr = getPhotoPath(itemPosition);
		    			if (mediaStr != "") {
		    				Uri mediaUri = Uri.parse("content://com.mivorio.dev98214.app99373.provider.FileAssetProvider/" + mediaStr);
		    				i.putExtra(Intent.EXTRA_STREAM, mediaUri);
		    				i = Intent.createChooser(i, getString(R.string.share_using));
		    			}
		    			else
		    				i = null;
		    		}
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		boolean result = true;
		if (mi != null) {
			// Unlike the pager, this menu is used as inflated, with no items removed.
			mi.inflate(R.menu.photo_index_options_menu, menu);
		}

	    return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
		switch(item.getItemId()) {
		case R.id.about:
		    // The about item shows the dialog built in onCreateDialog.
		    showDialog(DIALOG_ABOUT);
		    result = true;
		    break;
		default:
		    result = super.onOptionsItemSelected(item);
		    break;
		}
		return result;
	}

	static final int DIALOG_ABOUT = 0;

   	@Override
   	protected Dialog onCreateDialog(int id) {
   		Dialog dialog;
   		switch (id) {
   			case DIALOG_ABOUT:
   				try {
   					// On NameNotFoundException from the factory, onCreateDialog returns null
   					// instead of a dialog.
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
	
   	/**
   	 * Builds the asset path under Gallery3398/gallery_99373_98214_3398/ from the photo_files
   	 * array. The position is used as an index directly, so it must lie within the array.
   	 */
   	private String getPhotoPath(int itemPosition) {
		String photoPath = "";
		
		String[] mediaFiles = getResources().getStringArray(R.array.Gallery3398_photo_files);
		if (mediaFiles[itemPosition] != "") {
            photoPath = "Gallery3398/" + "gallery_99373_98214_3398" + "/" + mediaFiles[itemPosition];
			}
		
		return photoPath;
    }
   	
   	// Helper functions
	void resetWallpaper() {
		// Clears the flag raised when a wallpaper is set from the context menu.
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
					toast = Toast.makeText(Gallery3398_Index.this, "", Toast.LENGTH_SHORT);
				if (toast != null) {
					toast.setText(statusMessage);
					toast.show();
				}
			}
		}
	}
}
