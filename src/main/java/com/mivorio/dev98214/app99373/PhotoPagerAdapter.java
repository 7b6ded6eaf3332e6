/*
 * Supplies one PhotoViewerFragment per photo listed in the Gallery3398 string-array resources.
 * Each fragment gets its asset path, title and caption, the gallery's current caption visibility
 * and its shared photoLoader. Fragments returned by instantiateItem are tracked by position as
 * weak references, so getExistingFragment can reach live pages without keeping them in memory.
 * destroyItem clears that entry when a page is removed.
 */
package com.mivorio.dev98214.app99373;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Maps a position to a WeakReference to the fragment last instantiated there. Entries are
     * cleared but never removed, so a lookup can find a reference whose get() returns null.
     */
    private Map fragmentRefs;

    final Gallery3398 gallery;
    
    public PhotoPagerAdapter(Gallery3398 gallery, android.support.v4.app.FragmentManager fm) {
        super(fm);
        fragmentRefs = new HashMap();
     	this.gallery = gallery;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources res = gallery.getResources();
        
        if (res != null) {
	        String[] photoFiles = res.getStringArray(R.array.Gallery3398_photo_files);
	        String[] photoTitles = res.getStringArray(R.array.Gallery3398_photo_titles);
	        String[] photoCaptions = res.getStringArray(R.array.Gallery3398_photo_captions);
	        // All three arrays are read at the same position, so titles and captions need at least
	        // as many entries as files; a shorter one throws ArrayIndexOutOfBoundsException. With
	        // no Resources, null is returned.
	        if ((photoFiles != null) && (photoTitles != null) && (photoCaptions != null)) { 
		        String photoPath = "Gallery3398/gallery_99373_98214_3398/" + photoFiles[position];
		        fragment = PhotoViewerFragment.newInstance(photoPath, photoTitles[position],
		                photoCaptions[position], gallery.captionVisible, gallery.photoLoader);
	        }
        }
        
        return fragment;
    }

    @Override
    public final int getCount() {
        Resources res = gallery.getResources();
        // The count comes only from the files array, so getItem will be asked for every index below
        // that length.
        return res.getStringArray(R.array.Gallery3398_photo_files).length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment f = (PhotoViewerFragment) obj;
            WeakReference oldRef = (WeakReference) fragmentRefs.get(position);
            if (oldRef != null) {
                oldRef.clear();
            }
            fragmentRefs.put(position, new WeakReference(f));
        }
        return obj;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference oldRef = (WeakReference) fragmentRefs.get(position);
        if (oldRef != null) {
            oldRef.clear();
        }
    }

    public final Fragment getExistingFragment(int position) {
        Fragment f = null;
        WeakReference ref = (WeakReference) fragmentRefs.get(position);
        if (ref != null) {
            f = (Fragment) ref.get();
        }
        return f;
    }
}
