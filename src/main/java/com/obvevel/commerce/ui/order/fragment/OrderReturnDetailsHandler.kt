/*
 * Callback for an order's return request details. It turns off loading, fills the return section
 * with reason, sub-reason and remarks, and gathers all media entries into the fragment's
 * combinedMediaList. When the last admin action has a reason list, it opens the add-evidence view.
 * If any media has a key, it turns loading back on and starts a bulk image fetch in the view model
 * scope.
 */
package com.obvevel.commerce.ui.order.fragment

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImagesRequest
import com.obvevel.commerce.api.model.order.OrderReturnRequestData
import com.obvevel.commerce.base.model.Resource

class OrderReturnDetailsHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        fragment.viewModel.progressController.setLoading(false)
        val reason =
            (response.data as OrderReturnRequestData?)?.reason
        val subReason =
            (response.data as OrderReturnRequestData?)?.subReason
        // The section stays hidden, and nothing else runs, unless both reason and sub-reason are
        // non-empty. The response is not checked for success, so only the data decides.
        if (!reason.isNullOrEmpty() && !subReason.isNullOrEmpty()) {
            fragment.orderDetailsFragmentBinding.returnSection.root.visibility =
                View.VISIBLE
            fragment.orderDetailsFragmentBinding.returnSection.reasonSection.reasonText.text =
                (response.data as OrderReturnRequestData?)?.reason
            val subReason =
                (response.data as OrderReturnRequestData?)?.subReason ?: ""
            // Sub-reason and remarks join as one line: "Damaged" and "box torn" give "Damaged: box
            // torn". Without remarks, only the sub-reason is shown.
            val stringBuilder = StringBuilder(subReason)
            (response.data as OrderReturnRequestData?)?.let {
                it.remarks?.let {
                    stringBuilder.append(": $it")
                }
            }
            fragment.seeMore(stringBuilder.toString())
            // Clearing first keeps media from an earlier response from piling up. Entries go in as
            // buyer, admin, then the last admin action's buyer and admin insufficient-media lists.
            fragment.combinedMediaList.clear()
            (response.data as OrderReturnRequestData?)?.let { returnData ->
                returnData.buyerUploadedMediaMeta?.let {
                    fragment.combinedMediaList.addAll(
                        it
                    )
                }
                returnData.adminUploadedMediaMeta?.let {
                    fragment.combinedMediaList.addAll(it)
                }
                returnData.lastAdminActionDetail?.let {
                    fragment.combinedMediaList.addAll(it.buyerUploadedInsufficientMediaMeta)
                    fragment.combinedMediaList.addAll(it.adminUploadedInsufficientMediaMeta)
                    it.remarks?.let { remarks ->
                        fragment.orderDetailsFragmentBinding.remarksSection.remarksText.visibility =
                            View.VISIBLE
                        fragment.orderDetailsFragmentBinding.remarksSection.remarksText.text =
                            remarks
                    }
                    // Evidence upload allows 100 files when filesAllowed is null.
                    it.reasonList?.let { reasons ->
                        fragment.showAddEvidenceView(
                            ArrayList(reasons),
                            (response.data as OrderReturnRequestData).filesAllowed ?: 100,
                            (response.data as OrderReturnRequestData).buyerEvidenceActionTat
                        )
                    }
                }
            }
            // Media without a key is dropped. If no keys remain, the fetch is skipped and loading
            // stays off.
            val imageKeys =
                fragment.combinedMediaList.takeIf { it.isNotEmpty() }?.mapNotNull { it.key }
            imageKeys?.takeIf { it.isNotEmpty() }?.let {
                val viewModel = fragment.viewModel
                viewModel.progressController.setLoading(true)
                viewModel.viewModelScope.launch {
                    com.obvevel.commerce.ui.order.viewmodel.GetBulkImages(viewModel, BulkImagesRequest(it)).run()
                }
            }
        }
    }

}
