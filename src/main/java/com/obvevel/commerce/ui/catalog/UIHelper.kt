package com.obvevel.commerce.ui.catalog

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

/** Hands the preview screen's observed results to their handlers. */
object UIHelper {

    /** The response goes to block once; a missing result shows the server error instead. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handleResource(activity: PreviewActivity, resource: Resource<*>?, block: (Resource<*>, ApiResponse<*>) -> Unit) {
        if (resource == null) {
            activity.viewModel.getLoadingIndicator().showError(R.string.server_error)
            return
        }
        (resource as Resource<ApiResponse<*>>).handle(block)
    }
}
