/*
 * One page of the photo viewer. It reads the file name, title, caption and caption visibility from
 * its arguments. It then asks the ImageLoader for the bitmap and fills the title, the HTML caption
 * and a sliding caption panel. The loader either returns a drawable straight away or later reports
 * through an ImageLoadCallback that holds the view and the file name. Caption visibility is saved
 * in the instance state under the same key as the argument, so a restored value takes priority.
 */
package com.mivorio.dev98214.app99373;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PhotoViewerFragment extends Fragment {
	String fileName;
	private PhotoPagerImageView imageView = null;
	private boolean hasTitleOrCaption;
	/**
	 * Neither field is reassigned in this class, so every created view gets the context menu
	 * listener.
	 */
	private boolean contextMenuEnabled = false;
	private boolean dialogEnabled = true;
	private String title = "";
	private String caption = "";
	private boolean captionVisible = true;
	private boolean panelUpdatePending = false;
	/**
	 * Set only by newInstance. When the system recreates the fragment it is null, and onCreateView
	 * takes the gallery's loader instead.
	 */
	private ImageLoader imageLoader = null;
	 
	/**
	 * The arguments bundle survives recreation but the loader field does not. The caption key is
	 * spelled the same way everywhere it is read or written, and the spellings must stay
	 * identical.
	 */
	static PhotoViewerFragment newInstance(String aFilename, String aTitle, String aCaption, boolean aCaptionVisible, ImageLoader aLoader) {
		PhotoViewerFragment f = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString("filename", aFilename);
		args.putString("title", aTitle );
		args.putString("caption", aCaption );
		args.putBoolean("initial_caption_visibiliity", aCaptionVisible );
		f.setArguments(args);
		f.imageLoader = aLoader;
		return f;
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page falls back to a placeholder file name, empty text and a
        // visible caption.
        fileName = getArguments()!=null ? getArguments().getString("filename") : "missing.png";
        title = getArguments()!=null ? getArguments().getString("title") : "" ; 
        caption = getArguments()!=null ? getArguments().getString("caption") : "" ;
        captionVisible = getArguments()!=null ? getArguments().getBoolean("initial_caption_visibiliity") : true ;
        if ( savedInstanceState != null ) {
        	captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible  );
        }
        // True unless both title and caption are empty. Only then can the panel open.
        hasTitleOrCaption = !( title.equals("") && caption.equals(""));
    }
    
    @Override
    public final void onSaveInstanceState( Bundle outState ) {
    	super.onSaveInstanceState(outState);
    	// Writes the current visibility so that onCreate reads it back in place of the argument
    	// after recreation.
    	if ( outState != null ) {
    		outState.putBoolean("initial_caption_visibiliity", captionVisible );
    	}
    }
    
    @Override
    public final View onCreateView( LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState )
    {
        View view;
        // The view is not attached here, because the container attaches it itself.
        view = layoutinflater.inflate(R.layout.fragment_photo_viewer, viewgroup, false );

        if ( view != null ) {
	    	imageView = (PhotoPagerImageView) view.findViewById(R.id.photo);
	    	
	    	// Release any previous bitmap before loading a new one.
	    	imageView.recycle();
	    	
	    	// Clears any image and background left on the view before the new bitmap arrives.
	    	imageView.setImageDrawable( null );
	    	imageView.setBackgroundDrawable( null );
	    	
	    	// Pass image view and image filename to callback.
	    	// The view is tagged with the file name until its bitmap is set.
	    	ImageLoadCallback aCallback = new ImageLoadCallback( imageView, fileName );
	    	this.imageView.setTag(fileName);
	    	// A fragment that the system restores was not made by newInstance, so it takes its gallery's loader.
	    	if ( imageLoader == null ) {
	    		// This cast requires the hosting activity to be a Gallery3398.
	    		imageLoader = ((Gallery3398) getActivity()).photoLoader;
	    	}
	        // A non-null result means the bitmap was available at once. It is shown and the tag is
	        // cleared, because the callback is then not needed.
	        BitmapDrawable bitmap = imageLoader.load( fileName, aCallback );
	        if ( bitmap != null ) {
		    	imageView.setBitmap(bitmap.getBitmap());
	        	imageView.setTag( null );
		    }
			if (( contextMenuEnabled ) || (dialogEnabled)  ) {
		    	view.setOnCreateContextMenuListener( this );
	    	}
			
			TextView txtTitle = (TextView)view.findViewById(R.id.title);
			if ( txtTitle != null ) {
				txtTitle.setText(title);
			}
			
			TextView txtCaption = (TextView)view.findViewById(R.id.caption);
			if ( txtCaption != null ) {
				// The caption is rendered as HTML, while the title is set as plain text.
				txtCaption.setText(Html.fromHtml(caption));
			}
			
			if ( savedInstanceState != null ) {
	        	captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible  );
	        }
			
			SlidingPanel sp = ((SlidingPanel)view.findViewById(R.id.textHolder));
			if ( sp != null ) {
				boolean showTextAndPanel = ( captionVisible && hasTitleOrCaption ); 
				// The initial state is applied without animation.
				sp.setOpen( showTextAndPanel, false);
			}
		}
        
        return view;
    }
    
    @Override
	public final void onDestroyView()
    {
		// Dropping the reference means getImageView returns null once the view is destroyed.
		if ( imageView != null ) {
    		imageView.setImageDrawable(null);
    		imageView.setBackgroundDrawable(null);
    		imageView = null;
    	}
		super.onDestroyView();
    }

    /**
     * The value is kept even when no view exists, so the next onCreateView uses it. With a view,
     * the panel follows at once, animated if smoothly is true.
     */
    public final void setCaptionVisible( boolean aCaptionVisible, boolean smoothly ) {
    	captionVisible = aCaptionVisible;
    	View view = getView();
    	if ( view != null ) {
			panelUpdatePending = false;
			
			SlidingPanel sp = ((SlidingPanel)view.findViewById(R.id.textHolder));
			if ( sp != null ) {
				boolean showTextAndPanel = ( captionVisible && hasTitleOrCaption ); 
				sp.setOpen( showTextAndPanel, smoothly);
			}
		}
    }
    
    @Override
    public final void onDestroy() {
    	super.onDestroy();
    }
    
    public final PhotoPagerImageView getImageView() {
    	return imageView;
    }

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated( savedInstanceState );
	}
	
}
