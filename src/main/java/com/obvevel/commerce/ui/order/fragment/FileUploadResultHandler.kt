/*
 * Handles an upload response. On success with data true, it wraps selectedFile and selectedFileKey
 * in a MediaData and appends it to the images, repacking-video or unboxing-video list, chosen by
 * mimeType and isRepackingVideoClick. It then refreshes that list's adapter and calls
 * updateImageVideoListView. A false data value shows the upload-failed message, and an
 * unsuccessful response shows the server's error text.
 */
package com.obvevel.commerce.ui.order.fragment

import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.order.data.MediaData
import com.obvevel.ui.components.snackbar.SnackbarHelper

class FileUploadResultHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<Boolean>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<Boolean>) {
        if (res1.isSuccess) {
            if (res1.data == true) {
                // When selectedFile is null nothing is added, but updateImageVideoListView below
                // still runs.
                fragment.selectedFile?.let {
                    if (fragment.mimeType == "video/*") {
                        if (fragment.isRepackingVideoClick) {
                            // Repacking entries pass the REPACKING tag, null and false explicitly,
                            // while the other lists use the two-argument MediaData form.
                            fragment.rePackingVideoList.add(
                                MediaData(
                                    fragment.selectedFileKey,
                                    it,
                                    "REPACKING",
                                    null,
                                    false,
                                )
                            )
                            // notifyDataSetChanged rebinds the whole list rather than just the
                            // appended row.
                            fragment.rePackingAdapter?.notifyDataSetChanged()
                        } else {
                            fragment.unBoxingVideoList.add(MediaData(fragment.selectedFileKey, it))
                            fragment.unBoxingAdapter?.notifyDataSetChanged()
                        }
                    } else if (fragment.mimeType == "image/*") {
                        fragment.imagesList.add(MediaData(fragment.selectedFileKey, it))
                        fragment.imagesAdapter?.notifyDataSetChanged()
                    }

                }
                fragment.updateImageVideoListView()
            } else {
                SnackbarHelper.make(
                    fragment.binding.root,
                    fragment.getString(R.string.upload_failed_please),
                    Snackbar.LENGTH_SHORT
                )?.show()
            }

        } else {
            SnackbarHelper.make(
                fragment.binding.root,
                res1.getErrorMessage(fragment.requireActivity()),
                Snackbar.LENGTH_SHORT
            )?.show()
        }
    }
}
