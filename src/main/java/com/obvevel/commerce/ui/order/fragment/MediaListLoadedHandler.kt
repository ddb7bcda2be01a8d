package com.obvevel.commerce.ui.order.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.model.Resource

/**
 * Fills up to three thumbnail slots from the loaded media and shows a count label for the rest.
 */
internal class MediaListLoadedHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<ArrayList<BulkImageData>>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<ArrayList<BulkImageData>>,
    ) {
        // Loading stops before the empty check, so an empty or null list still clears the progress
        // state.
        fragment.viewModel.progressController.setLoading(false)
        if (!response.data.isNullOrEmpty()) {
            fragment.viewModel.bulkImages = response.data
            // Copies contentType and proofType from combinedMediaList onto bulk images with the
            // same key. Keys with no match are skipped.
            for (media in fragment.combinedMediaList) {
                fragment.viewModel.bulkImages?.find { it.key == media.key }?.contentType =
                    media.contentType
                fragment.viewModel.bulkImages?.find { it.key == media.key }?.proofType =
                    media.proofType
            }
            response.data?.forEachIndexed { index, media ->
                when (index) {
                    // Indexes 0 to 2 each fill one slot, and a slot's video marker appears only
                    // when its contentType contains "video", ignoring case.
                    0 -> {
                        fragment.orderDetailsFragmentBinding.l.b.visibility = View.VISIBLE
                        fragment.orderDetailsFragmentBinding.l.c.visibility = View.INVISIBLE
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.l.k.visibility = View.VISIBLE
                        }
                        Glide.f(fragment.requireContext()).j().I(media.url)
                            .o(R.drawable.default_image)
                            .G(fragment.orderDetailsFragmentBinding.l.e)
                    }

                    1 -> {
                        fragment.orderDetailsFragmentBinding.l.d.visibility = View.VISIBLE
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.l.m.visibility = View.VISIBLE
                        }
                        Glide.f(fragment.requireContext()).j().I(media.url)
                            .o(R.drawable.default_image)
                            .G(fragment.orderDetailsFragmentBinding.l.g)
                    }
                    2 -> {
                        fragment.orderDetailsFragmentBinding.l.c.visibility = View.VISIBLE
                        val isVideo =
                            fragment.viewModel.bulkImages?.let { it[index]?.contentType }
                                ?.contains("video", true) ?: false
                        if (isVideo) {
                            fragment.orderDetailsFragmentBinding.l.l.visibility = View.VISIBLE
                        }
                        Glide.f(fragment.requireContext()).j().I(media.url)
                            .o(R.drawable.default_image)
                            .G(fragment.orderDetailsFragmentBinding.l.f)
                    }
                    // The label counts the items past the three slots. With 7 items it shows 4.
                    // Indexes above 3 do nothing.
                    3 -> {
                        (response.data.size - 3).let {
                            fragment.orderDetailsFragmentBinding.l.j.visibility = View.VISIBLE
                            fragment.orderDetailsFragmentBinding.l.j.text =
                                fragment.getString(R.string.more_images, it)
                        }
                    }
                }
            }
        }
    }
}
