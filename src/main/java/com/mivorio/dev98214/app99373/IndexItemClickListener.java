/*
 * Opens the Gallery3398 activity at the tapped grid position, passing that position as the
 * index_position extra.
 */
package com.mivorio.dev98214.app99373;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {

	IndexItemClickListener(Gallery3398_Index index) {
		super();
		this.indexActivity = index;
	}
	
	final Gallery3398_Index indexActivity;
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	Class galleryClass;
        try {
            // The class is looked up by name at run time; if the lookup fails, the click silently
            // does nothing.
            galleryClass = Class.forName("com.mivorio.dev98214.app99373.Gallery3398");
            Intent intent = new Intent(indexActivity, galleryClass);
            // CLEAR_TOP removes activities above an existing gallery in the task instead of
            // stacking another instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            indexActivity.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    	
	}

}
