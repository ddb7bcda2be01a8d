package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.order.IMEIActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.utils.DialogUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.Listener {

    lateinit var navController: NavController


    var orderData: BucketOrderListData? = null
    private val combinedMediaList = ArrayList<BulkImageData>()

    /**
     * Registered in a property initializer so registration happens during fragment construction;
     * AndroidX throws IllegalStateException if registerForActivityResult is called once the
     * fragment is already started.
     */
    private val imeiIntentListener: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            sellerBucketsViewModel.updateIMEiCodes(result = result)
        }

    /**
     * Every button routes to this fragment's single onClick, so each view added here needs a
     * matching branch there.
     */
    private fun onClickListeners() {
        binding?.apply {
            primaryButton.setOnClickListener(this@SellerOrderDetailFragment)
            secondaryButton.setOnClickListener(this@SellerOrderDetailFragment)
            headerBinding.backButton.setOnClickListener(this@SellerOrderDetailFragment)
            headerBinding.helpButton.setOnClickListener(this@SellerOrderDetailFragment)
            summaryBinding.viewDetailsButton.setOnClickListener(this@SellerOrderDetailFragment)
            statusBinding.actionButton.setOnClickListener(this@SellerOrderDetailFragment)
            tabBinding.firstTab.setOnClickListener(this@SellerOrderDetailFragment)
            tabBinding.secondTab.setOnClickListener(this@SellerOrderDetailFragment)
            footerBinding.actionButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.toggleButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.copyButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.shareButton.setOnClickListener(this@SellerOrderDetailFragment)
            buttonBarBinding.actionButton.setOnClickListener(this@SellerOrderDetailFragment)

            emptyStateBinding.callButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.chatButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.copyButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.shareButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.mapButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.editButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.infoButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.viewAllButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.downloadButton.setOnClickListener(this@SellerOrderDetailFragment)

        }
    }

    /**
     * The result comes back through imeiIntentListener and is handed to updateIMEiCodes.
     */
    private fun openIMEIScreen() {
        val bundle = Intent(requireContext(), IMEIActivity::class.java)
        bundle.putExtra("imeidata", sellerBucketsViewModel.filterValues)
        bundle.putExtra("FROM_PUSH", true)
        // orderData is put as an extra even when it is still null.
        bundle.putExtra("SELLER_ORDER_DATA", orderData)
        imeiIntentListener.launch(bundle)
    }


    private fun playVideo(data: BulkImageData) {
        // A null contentType does not count as video, so such items fall through to the image
        // preview branch.
        if (data.contentType?.contains(
                "video",
                ignoreCase = true
            ) == true
        ) {
            // Prefers url and falls back to fileUrl; when both are null nothing is navigated to.
            val videoUrl = data.url ?: data.fileUrl
            videoUrl?.let {
                val bundle = Bundle().apply {
                    putString("VIDEO_URL", it)
                }
                navController.navigate(R.id.action_sellerOrderDetailFragment_to_videoFragment,bundle)
            }
        } else {
            // The preview receives every image in combinedMediaList, not only the tapped one;
            // IMAGE_URL marks which one was tapped.
            val images = ArrayList<String>()
            combinedMediaList.forEach {
                if (it.contentType?.contains("image", ignoreCase = true) == true) {
                    images.add(it.url ?: it.fileUrl.toString())
                }
            }
            // Skipped when the fragment is detached and has no context.
            context?.let {
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putStringArrayListExtra("IMAGE_IDS", images)
                intent.putExtra("IMAGE_URL", data.url ?: data.fileUrl)
                startActivity(intent)
            }

        }
    }

    companion object {



        /**
         * Each observer takes the fragment explicitly and calls getLoader().n(false) before
         * passing the response to its handler.
         */
        private fun orderDetailsObserver(
            fragment: SellerOrderDetailFragment,
            orderDetailsResponse: Resource<BucketOrderListData?>
        ) {

            fragment.sellerBucketsViewModel.getLoader().n(false)
            orderDetailsResponse.handle(
                OrderDetailsLoadedHandler(
                    fragment
                )
            )
        }


        private fun podDownloadLinkObserver(
            fragment: SellerOrderDetailFragment,
            it: Resource<*>
        ) {

            fragment.sellerBucketsViewModel.getLoader().n(false)
            it.handle(
                DocumentDownloadCallback(fragment)
            )
        }


        private fun sellerInfoConfigObserver(
            fragment: SellerOrderDetailFragment,
            orderDetailsResponse: Resource<*>
        ) {
            fragment.sellerBucketsViewModel.getLoader().n(false)

            orderDetailsResponse.handle(
                DynamicUiConfigCallback(fragment)
            )
        }
    }
}
