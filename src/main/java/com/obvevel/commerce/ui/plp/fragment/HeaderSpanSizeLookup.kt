/*
 * Returns a span size of 2 for adapter position 0 and 1 for every other position.
 */
package com.obvevel.commerce.ui.plp.fragment

import androidx.recyclerview.widget.GridLayoutManager

internal class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
