/*
 * A pager that hands touches to a zoomed image and lets that image's edge hits turn pages. While
 * the current image is not zoomed, paging works normally. While it is zoomed, the pager never
 * intercepts touches and only records the touch-down point. When the image reports an edge,
 * goToNext or goToPrevious begins a fake drag, and later moves feed fakeDragBy so the pages follow
 * the finger. Zoom state lives in a view tag, and the current image view is cached weakly until
 * clearImageView.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class PhotoViewPager extends ViewPager {
	private ZoomController zoomController = null;
	private float touchDownX;
	private int touchDownScrollX; 
	private PageDirection direction;
	private WeakReference imageViewRef = null;
	
	public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomController = new ZoomController( this );
	}
	
	@Override
	public final void endFakeDrag() {
		super.endFakeDrag();
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	boolean aGood = false;
    	if ( ev == null ) {
    		aGood = super.onInterceptTouchEvent(ev);
    	} else {
	    	// Ends any leftover fake drag so the ordinary gesture takes over.
	    	if ( !isCurrentViewZoomed() ) {
	    		// Image is not zoomed: the pager handles the event.
		    	if (isFakeDragging()) {
		        	super.endFakeDrag();
		        }
		        // The exception is swallowed and the event is not intercepted.
		        try {
		            aGood = super.onInterceptTouchEvent(ev);
		        } catch (ArrayIndexOutOfBoundsException e) {
		        }
	    	} else {
	    		// In the zoomed branch the result stays false, so the image keeps receiving the
	    		// gesture.
	    		int action = ev.getAction() & MotionEvent.ACTION_MASK;
	    		switch ( action ) {
					case MotionEvent.ACTION_DOWN: {
		    			touchDownX = ev.getX();
		    			touchDownScrollX = getScrollX();
		    			break;
		    		}
		    		case MotionEvent.ACTION_MOVE: {
		    			float ftouchMoveX = ev.getX();
		    			if ( isFakeDragging() ) {
		    				// If the finger moves back against the drag direction, the fake drag
		    				// ends and the image is marked zoomed again.
		    				if  ( ( ( direction == PageDirection.TO_PREVIOUS && ftouchMoveX < touchDownX ) || ( direction == PageDirection.TO_NEXT && ftouchMoveX > touchDownX ) ) ) {
		    	    			super.endFakeDrag();
		    	    			setViewZoomed( getCurrentImageView(), true );
		    	    		} else {
				    			// Makes the pager scroll follow the finger from touch-down. For
				    			// example, down at x 500 with scroll 1080, then a move to x 400,
				    			// gives a desired scroll of 1180. From scroll 1100 this passes
				    			// -80, which fakeDragBy turns into +80.
				    			float deltaX = ftouchMoveX - touchDownX;
				    			float desiredScrollX = touchDownScrollX - deltaX;
				    			float dScrollX = getScrollX() - desiredScrollX;
				    			if (isFakeDragging()) {
				                    fakeDragBy( dScrollX);
				                }
		    	    		}
		    			}
		    			break;
		    		}
		    		case MotionEvent.ACTION_UP: {
		    			if ( isFakeDragging() ) {
		    				super.endFakeDrag();
		    			}
		    			break;
		    		}
				}
	    	}
    	}
    	return aGood;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent aEvent) {
    	boolean aGood = false;
    	if ( !isCurrentViewZoomed() ) {
	        if (isFakeDragging()) {
		      super.endFakeDrag();
	        }
	        aGood = super.onTouchEvent(aEvent);
    	}
    	return aGood;
    }
    
    public final void goToPrevious() {
    	setDirection( PageDirection.TO_PREVIOUS  );
    }
    
    public final void goToNext() {
    	setDirection( PageDirection.TO_NEXT  );
    }
    
    private void setDirection( PageDirection aDirection ) {
    	direction = aDirection;
    	beginFakeDrag();
    }
    
    /**
     * Asks the adapter for the fragment at the current position, which must be a
     * PhotoViewerFragment. It caches that fragment's view and wires the pager's controller into
     * it.
     */
    private PhotoPagerImageView getCurrentImageView() {
		if ( imageViewRef == null ) {
			PhotoViewerFragment curFrag;
			curFrag = (PhotoViewerFragment) getAdapter().instantiateItem(this, getCurrentItem());
			PhotoPagerImageView aImageView = curFrag.getImageView();
			if ( aImageView != null ) {
				imageViewRef = new WeakReference( aImageView );
				aImageView.setZoomController(zoomController);
			}
		}
		return imageViewRef != null ? (PhotoPagerImageView) imageViewRef.get() : null;  
	}
    
    public final void clearImageView() {
    	imageViewRef = null;
    }

	/**
	 * Stores zoom state as a Boolean tag. Clearing the zoom also ends any fake drag in progress.
	 */
	public final void setViewZoomed(ImageView view, boolean zoomed) {
		view.setTag( R.id.pager_tag, Boolean.valueOf(zoomed));
    	if ( !zoomed ) {
    		if ( isFakeDragging() ) {
		    	super.endFakeDrag();
		    }
    	}
	}
	
	/**
	 * A missing view or missing tag counts as not zoomed.
	 */
	boolean isCurrentViewZoomed() {
		boolean isZoomed = false;
		PhotoPagerImageView aImageView = getCurrentImageView();
		if ( aImageView != null ) {
			Object aObj = aImageView.getTag( R.id.pager_tag );
			if ( aObj instanceof Boolean ) {
				isZoomed = (Boolean) aObj;
			}
		}
		return isZoomed;
	}
}
