/*
 * Fills the return-reason card from the bulk media response with up to three thumbnails and a
 * count of the remaining items. The loader is stopped first, whatever the result. A null or empty
 * list leaves the card untouched. The list is stored on the view model and given contentType and
 * proofType from the fragment's combinedMediaList before the thumbnails read it, so the video
 * check depends on that merge.
 */
package com.obvevel.commerce.ui.order.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.model.Resource

internal class MediaListLoadedHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<ArrayList<BulkImageData>>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<ArrayList<BulkImageData>>,
    ) {
        fragment.viewModel.progressController.setLoading(false)
        if (!response.data.isNullOrEmpty()) {
            fragment.viewModel.bulkImages = response.data
            // Matching is by key. A local entry whose key is absent from the response is skipped,
            // and with duplicate keys only the first match is updated.
            for (media in fragment.combinedMediaList) {
                fragment.viewModel.bulkImages?.find { it.key == media.key }?.contentType =
                    media.contentType
                fragment.viewModel.bulkImages?.find { it.key == media.key }?.proofType =
                    media.proofType
            }
            // Slots are filled by position: indices 0 to 2 go to images one to three, index 3 sets
            // the overflow text, and any index above 3 is ignored.
            response.data?.forEachIndexed { index, media ->
                when (index) {
                    0 -> {
                        fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.flImageOne.visibility = View.VISIBLE
                        // Slot three is made INVISIBLE, which keeps its space, until index 2 shows
                        // it. A list of one or two items therefore leaves that space blank.
                        fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.flImageThree.visibility = View.INVISIBLE
                        // The video flag reads contentType from bulkImages at the same index and
                        // matches "video" ignoring case. A null content type counts as an image.
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.videoIconOne.visibility = View.VISIBLE
                        }
                        Glide.with(fragment.requireContext()).load(media.url)
                            .placeholder(R.drawable.default_image)
                            .into(fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.imageOne)
                    }

                    1 -> {
                        fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.flImageTwo.visibility = View.VISIBLE
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.videoIconTwo.visibility = View.VISIBLE
                        }
                        Glide.with(fragment.requireContext()).load(media.url)
                            .placeholder(R.drawable.default_image)
                            .into(fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.imageTwo)
                    }
                    2 -> {
                        fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.flImageThree.visibility = View.VISIBLE
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.videoIconThree.visibility = View.VISIBLE
                        }
                        Glide.with(fragment.requireContext()).load(media.url)
                            .placeholder(R.drawable.default_image)
                            .into(fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.imageThree)
                    }
                    // Runs only when there are at least four items. Example: six items give 6 - 3
                    // = 3 in the more-images text.
                    3 -> {
                        (response.data.size - 3).let {
                            fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.textMoreImages.visibility = View.VISIBLE
                            fragment.orderDetailsFragmentBinding.cardReturnReasonContainer.textMoreImages.text =
                                fragment.getString(R.string.more_images, it)
                        }
                    }
                }
            }
        }
    }
}
