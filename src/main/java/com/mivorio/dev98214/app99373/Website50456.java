/*
 * An activity that shows a web page from a string resource in a WebView with JavaScript, DOM
 * storage, plugins and zoom enabled. It also adds an action bar refresh action, an optional ad
 * banner and an About dialog. The back key steps through web history before leaving the activity.
 * The saved position and the WebView history survive recreation, the WebView is paused and resumed
 * by reflection, and cookie sync stops on pause and restarts on resume.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.markupartist.android.widget.ActionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website50456 extends Activity
{
  WebView webView;
  com.markupartist.android.widget.e refreshAction;
  
  /**
   * -1 means not yet known, so onCreate loads the saved value.
   */
  int position = -1;
  private int pendingStatus = -1;
  private boolean showAdBanner = true;
  
  boolean configured = false;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.website50456);
    
    if (position == -1) 
    	position = ActivityHelper.getSavedPosition(this);
    
    ActivityHelper.setupActionBar(this, position, MivorioDashboardActivity.createHomeIntent(this));
    
    ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
    if (actionBar != null) {
    	refreshAction = actionBar.c(R.id.item_refresh).a(R.drawable.ic_title_refresh_default);
    	// The refresh action is wired and added only if one was created.
    	if (refreshAction != null) { 
    		refreshAction.a(new WebMenuReloadListener(this));
	        actionBar.a(refreshAction);
    	}
    }

    // Creates the sync manager that onPause and onResume later fetch with getInstance.
    CookieSyncManager.createInstance(this);
    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new PageWebViewClient(this));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    // API level 7 and below only has setPluginsEnabled. Later levels use setPluginState.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
      webView.getSettings().setPluginsEnabled(true);
    } else {
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.setDownloadListener(new WebDownloadListener(this));
    // A restored state brings back the page and its history in place of a fresh load.
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } else {
      webView.loadUrl(getString(R.string.Website50456_webview_content));
    }
    
    // The banner is always added when one inflates and the layout exists, but an ad is requested
    // only when ads are enabled.
    if ( showAdBanner ) {
      // Add the banner view to the content layout
      View currentAd = AdHelper.inflateAd(getLayoutInflater());
      if ( currentAd != null ) {
	      LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.contentLayout);
	      if ( bottomLayout != null ) {
	    	  bottomLayout.addView(currentAd);
	    	  if ( AdHelper.isAdEnabled( this )) {
	    		  AdHelper.loadAd( currentAd, AdHelper.newRequest());
	    	  }
	      }
      }
  	} 
    ActivityHelper.savePosition(this, position);
    
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves WebView history into the bundle that onCreate restores from.
    webView.saveState(outState);
  }

  protected final void showProgress() {
		ActionBar actionBar = (ActionBar) findViewById( R.id.actionbar );
		if ( actionBar != null ) {
			actionBar.d(View.VISIBLE);
		}
  }

  protected final void hideProgress() {
	ActionBar actionBar = (ActionBar) findViewById( R.id.actionbar );
	if ( actionBar != null ) {
		actionBar.d( View.GONE);
	}
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed only while there is web history. Otherwise it finishes the activity as
    // usual.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
    if (actionBar != null) {
    	actionBar.b(position);
    }
  }
  
  @Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog dialog = null;
    switch (id) {
      // Id 0 is the About dialog that the menu opens. If the package lookup fails, null is
      // returned and no dialog is shown.
      case 0:
        try {
          dialog = AboutDialogFactory.createAboutDialog(this);
        } catch (PackageManager.NameNotFoundException ignored) {
        	// OK, we'll just not show the About box
        }
        break;
      default:
        dialog = super.onCreateDialog(id);
    }

    return dialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.default_options_menu, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.about:
        showDialog(0);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  @Override
  protected void onResume() {
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
  }
  
  /**
   * Looks the method up by name at runtime and calls it. Does nothing when there is no WebView,
   * and ignores a missing method or a failure.
   */
  private void invokeWebViewMethod(String methodName) {
    if (webView == null) {
     return;
    }
    try {
        Method method = WebView.class.getMethod(methodName);
        method.invoke(webView);
    } catch (NoSuchMethodException ignored) {
    } catch (IllegalAccessException ignored) {
    } catch (InvocationTargetException ignored) {
    }
  }
}
