/*
 * Public constant int arrays grouped by name. Other code can index into them by position, so their
 * entries keep a fixed order.
 */
package com.mivorio.dev98214.app99373;

public final class SlidingPanelAttrs {
    public static final int[] widthAttrs = { 2130771992 };
    public static final int[] heightAttrs = { 2130771993, 2130771994 };
    public static final int[] imageAttrs = { 2130771968, 2130771969, 2130771970,
	    2130771971, 2130771972, 2130771973, 2130771974,
	    2130771975, 2130771976, 2130771977, 2130771978,
	    2130771979, 2130771980 };
    public static final int[] panelAttrs = { 2130771995, 2130771996 };
    public static final int[] touchAttrs = { 2130771981, 2130771982,
	    2130771983, 2130771984, 2130771985, 2130771986,
	    2130771987, 2130771988, 2130771989, 2130771990,
	    2130771991 };
}
