/*
 * Two constants naming the direction of a page change.
 */
package com.mivorio.dev98214.app99373;

enum PageDirection {

	TO_PREVIOUS,
	
	TO_NEXT

}
