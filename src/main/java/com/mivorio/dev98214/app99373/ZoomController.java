/*
 * Forwards paging and zoom requests to a PhotoViewPager on behalf of one weakly held ImageView.
 * markZoomedIn and markZoomedOut tell the pager whether that view is zoomed, which stops or resumes
 * its paging, and goToPrevious and goToNext call the pager's own. isZoomed asks the pager whether
 * its current view is zoomed, and isHorizontalScrollBlocked whether the pager is taking the drag.
 * Each call does nothing, or returns false, when the pager is null or the view has been collected.
 */
package com.mivorio.dev98214.app99373;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ZoomController {

    private WeakReference imageRef = null;

    private PhotoViewPager pager = null;

    public ZoomController(PhotoViewPager pager) {
    	this.pager = pager;
        setImageView(null);
    }

    public final void setImageView(ImageView image) {
    	imageRef = new WeakReference(image);
    }
    
    private ImageView getImageView() {
    	if (imageRef != null) {
    		return (ImageView) imageRef.get();
    	} else {
    		return null;
    	}
    }

    public final void markZoomedIn() {
    	ImageView image = getImageView();
		if ((image != null) && (pager != null)) {
			pager.setViewZoomed(image, true);
		}
    }

    public final void markZoomedOut() {
    	ImageView image = getImageView();
		if ((image != null) && (pager != null)) {
			pager.setViewZoomed(image, false);
		}
    }

    public final void goToPrevious() {
    	if (pager != null) {
        	pager.goToPrevious();
    	}
    }

    public final void goToNext() {
    	if (pager != null) {
    		pager.goToNext();
    	}
    }

    public final boolean isHorizontalScrollBlocked() {
    	return (pager != null) && pager.isFakeDragging();
    }

    public final boolean isZoomed() {
    	boolean zoomed = false;
    	if (pager != null) {
    		zoomed = pager.isCurrentViewZoomed();
    	}
        return zoomed;
    }

}
