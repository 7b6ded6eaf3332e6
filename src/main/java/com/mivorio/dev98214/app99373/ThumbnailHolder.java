/*
 * Per-cell holder, stored as a grid view's tag, that keeps the cell's thumbnail ImageView.
 */
package com.mivorio.dev98214.app99373;

import android.widget.ImageView;

final class ThumbnailHolder {
	ImageView thumbnail;
	
	ThumbnailHolder() {
		thumbnail = null;
	}
}
