/*
 * Removes the file at the fragment's deletedPosition from the media list the current selection
 * targets, then tells that list's adapter, once a delete response arrives. mimeType picks videos
 * or images, and isRepackingVideoClick picks between the repacking and unboxing video lists. Any
 * other mimeType changes nothing.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class FileDeleteResultHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<*>, kotlin.Unit> {

    /**
     * Neither argument is read, so the removal happens for any response passed in. deletedPosition
     * must be a valid index in the chosen list, or removeAt throws.
     */
    override fun invoke(p1: Resource<*>, res1: ApiResponse<*>) {
        if (fragment.mimeType == "video/*") {
            if (fragment.isRepackingVideoClick) {
                fragment.rePackingVideoList.removeAt(fragment.deletedPosition)
                fragment.rePackingAdapter?.notifyItemRemoved(fragment.deletedPosition)
                fragment.rePackingAdapter?.notifyItemRangeChanged(
                    fragment.deletedPosition,
                    fragment.rePackingVideoList.size
                )
            } else {
                fragment.unBoxingVideoList.removeAt(fragment.deletedPosition)
                fragment.unBoxingAdapter?.notifyItemRemoved(fragment.deletedPosition)
                fragment.unBoxingAdapter?.notifyItemRangeChanged(
                    fragment.deletedPosition,
                    fragment.unBoxingVideoList.size
                )
            }
        } else if (fragment.mimeType == "image/*") {
            fragment.imagesList.removeAt(fragment.deletedPosition)
            fragment.imagesAdapter?.notifyItemRemoved(fragment.deletedPosition)
            fragment.imagesAdapter?.notifyItemRangeChanged(
                fragment.deletedPosition,
                fragment.imagesList.size
            )
        }
    }
}
