/*
 * Five named constants for actions on a view matrix, with no behaviour attached.
 */
package com.mivorio.dev98214.app99373;

public enum MatrixAction {

	Center,
	
	Move,
	
	Zoom,
	
	Layout,

	Reset;

}
