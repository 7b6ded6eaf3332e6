/*
 * Three constants for a scroll direction, where NONE means no direction.
 */
package com.mivorio.dev98214.app99373;

enum ScrollDirection {

	NONE,
	
	LEFT,
	
	RIGHT

}
