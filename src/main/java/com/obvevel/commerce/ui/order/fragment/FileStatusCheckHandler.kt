/*
 * Ignores its arguments and asks the view model for the status of selectedFileKey, the key that
 * UploadUrlResultHandler stores before uploading.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class FileStatusCheckHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<*>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<*>) {
        fragment.viewModel.checkFileStatus(fragment.selectedFileKey)
    }
}
