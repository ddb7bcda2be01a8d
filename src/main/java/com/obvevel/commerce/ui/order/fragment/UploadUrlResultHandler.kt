/*
 * Takes the response carrying an upload URL and key for selectedFile. A URL longer than 10
 * characters stores the key in selectedFileKey and starts uploading the file to that URL, while a
 * shorter one posts the error message through progressController. A null URL or a null
 * selectedFile does nothing.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.model.Resource

class UploadUrlResultHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<BulkImageData>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<BulkImageData>) {
        fragment.selectedFile?.let {
            if (res1.data?.url != null) {
                if (res1.data?.url?.length!! > 10) {
                    fragment.selectedFileKey = res1.data?.key.orEmpty()

                    fragment.viewModel.uploadFile(
                        res1.data?.url.orEmpty(),
                        it
                    )
                } else {
                    fragment.viewModel.progressController.postMessage(
                        res1.getErrorMessage(
                            fragment.requireActivity()
                        )
                    )
                }
            }

        }
    }
}
