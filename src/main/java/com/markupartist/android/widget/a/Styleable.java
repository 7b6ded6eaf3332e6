/*
 * Groups integer attribute ids into shared constant arrays, each in ascending order, together
 * covering one unbroken run of consecutive values with no overlap.
 */
package com.markupartist.android.widget.a;

/* Attribute id arrays used when reading styled attributes of the widgets. */
public final class Styleable {
    public static final int[] SINGLE_ATTR = {2130771992};
    public static final int[] ATTR_PAIR = {2130771993, 2130771994};
    /**
     * Thirteen consecutive ids, the lowest in the whole run.
     */
    public static final int[] LARGE_ATTR_GROUP = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
    public static final int[] SECOND_ATTR_PAIR = {2130771995, 2130771996};
    /**
     * Eleven ids that continue straight after the large group.
     */
    public static final int[] MEDIUM_ATTR_GROUP = {2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
}
