/*
 * Sorts android.util.Size values from smallest to largest area.
 */
package com.obvevel.commerce.utils;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by their pixel area.
 */
public final class SizeAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        Size otherSize = (Size) second;
        // Areas are computed as long so large dimensions cannot overflow int; 1920x1080 against
        // 1280x720 gives 1, and equal areas of different shapes give 0.
        return Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) otherSize.getWidth() * otherSize.getHeight()));
    }
}
