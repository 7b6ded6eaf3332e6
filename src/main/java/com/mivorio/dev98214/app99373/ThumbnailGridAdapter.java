/*
 * Grid adapter for the Gallery3398_Index screen that shows one square thumbnail per name in the
 * photo_index_files array, each sized to index.itemSize. Cells reuse recycled views through a
 * ThumbnailHolder kept in the view's tag. Images come from an ImageLoader: a cached drawable is
 * set at once, otherwise a ThumbnailLoadCallback fills the ImageView later, but only if its tag
 * still names the same file.
 */
package com.mivorio.dev98214.app99373;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ThumbnailGridAdapter extends BaseAdapter {

	final Gallery3398_Index index;
	
    private Context context;
    
    int fileArrayId;

    String[] fileNames;

    private final LayoutInflater inflater;
    
    Resources resources;

    private ImageLoader thumbnailLoader;

    public ThumbnailGridAdapter(Gallery3398_Index index, Context context) {
    	super();
    	
    	thumbnailLoader = null;
    	
    	this.index = index;
    	
        // File names are read once here, and getCount and getView both rely on this snapshot.
        fileArrayId = R.array.Gallery3398_photo_index_files;
        resources = index.getResources(); 
        
        fileNames = resources.getStringArray(fileArrayId);
        
        this.context = context;
        inflater = LayoutInflater.from(context);
        
        thumbnailLoader = ImageLoader.create(context);
    }

    @Override
    public final int getCount() {
        return fileNames.length;
    }

    @Override
    public final Object getItem(int position) {
        // No item objects are exposed; callers use the position, which getItemId also returns as
        // the id.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailHolder holder;
        View view = null;
        
        // A negative position returns null without inflating anything.
        if (position >= 0) {
	        // A holder is created only on fresh inflation, because recycled views already carry
	        // theirs as a tag.
	        if (convertView == null) {
	        	if (inflater != null) {
		            view = inflater.inflate(R.layout.index_grid_entry, parent, false);
		            if (view != null) {
		            	holder = new ThumbnailHolder();
			            holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
			            holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(index.itemSize, index.itemSize));			            
			            view.setTag(holder);
		            }
	        	}
	        } else {
	            view = convertView;
	        }
	        
	        if (view != null) {
	            holder = (ThumbnailHolder) view.getTag();
	            
	            if (holder != null) {
	            	if (holder.thumbnail != null) {
	            		String fileName = "Gallery3398/gallery_99373_98214_3398/" + fileNames[position];
		                ImageCallback callback = new ThumbnailLoadCallback(holder.thumbnail, fileName);
		                // The file name is set as the tag before loading, so a late callback can
		                // tell whether the view has been reused for another file. The tag is
		                // cleared once an image is shown.
		                holder.thumbnail.setTag(fileName);
		                BitmapDrawable thumbnail = thumbnailLoader.load(fileName, callback);
		                if (thumbnail != null) {
		                	holder.thumbnail.setImageDrawable(thumbnail);
			                holder.thumbnail.setTag(null);
		                }
	            	}
	            }
	        }
        }

        return view;
    }
}
