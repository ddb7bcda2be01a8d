/*
 * Passes a selected download id to the hosting activity when it is an SvBaseActivity; otherwise
 * the id is dropped.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.ui.order.adapter.expand.LongValueCallback

internal class ExpandItemClickListener(private val fragment: OrderDetailsFragment) : LongValueCallback {
    override fun onIdSelected(id: Long) {
        (fragment.activity as? SvBaseActivity)?.addDownloadId(id)
    }
}
