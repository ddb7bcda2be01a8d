/*
 * Callback that takes a config response for the order details screen, copies its info message into
 * a view model field chosen by the fragment's infoApiConstant, and shows that message on the
 * fragment. Failed responses and null data change nothing.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs

class DynamicUiConfigHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            val data = response.data as Configs?
            data?.let { config ->
                if (fragment.infoApiConstant == "TDS_DYNAMIC_UI_CONFIG") {
                    fragment.viewModel.filterStatus =
                        config.configs?.infoMessage
                } else if (fragment.infoApiConstant == "TCS_DYNAMIC_UI_CONFIG") {
                    fragment.viewModel.searchKeyword =
                        config.configs?.infoMessage
                }
                config.configs?.infoMessage?.let {
                    fragment.showInfoMessage(it)
                }
            }
        }
    }

}
