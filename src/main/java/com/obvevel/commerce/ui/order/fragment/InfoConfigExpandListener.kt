/*
 * Shows TCS or TDS info text when an info item is tapped. It uses a value already held on the view
 * model when there is one, and otherwise saves the config constant and fetches the text.
 */
package com.obvevel.commerce.ui.order.fragment

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.ui.order.adapter.expand.StringValueCallback

internal class InfoConfigExpandListener(private val fragment: OrderDetailsFragment) : StringValueCallback {
    override fun onTextSelected(
        text: String,
    ) {
        val type = text
        // Text other than the two config keys is ignored. For TCS the stored text is read from
        // searchKeyword, and for TDS from filterStatus.
        if (f.g(type, "TCS_DYNAMIC_UI_CONFIG")) {
            val tcs = fragment.viewModel.searchKeyword
            if (tcs != null) {
                fragment.showInfoMessage(tcs)
            } else {
                fragment.infoApiConstant = "TCS_DYNAMIC_UI_CONFIG"
                fragment.getDataInfoMessage(fragment.infoApiConstant)
            }
        } else if (f.g(type, "TDS_DYNAMIC_UI_CONFIG")) {
            val tds = fragment.viewModel.filterStatus
            if (tds != null) {
                fragment.showInfoMessage(tds)
            } else {
                fragment.infoApiConstant = "TDS_DYNAMIC_UI_CONFIG"
                fragment.getDataInfoMessage(fragment.infoApiConstant)
            }
        }
    }
}
