package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderDetailBinding4
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.SplitFTLBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.DialogUtils.AttributeChangeDialog
import com.obvevel.commerce.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    AttributeChangeDialog {

    private var _binding: OrderDetailBinding4? = null
    lateinit var navController: NavController
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    var orderData: BucketOrderListData? = null
    var parentOrderId: String = ""
    var childOrderId: String? = null
    private var orderId: String? = null
    var cancelReasonsBottomSheetFragment: CancelReasonsBottomSheetFragment? = null
    private val pageName: String = SellerOrderDetailFragment::class.java.name
    var bottomSheetFragment: BookShipmentBottomSheetFragment? = null
    private var fromBucket: String? = null
    var docName = "SHIPPING_LABEL"
    var parentOrderData: FTLOrderDetailsData? = null
    private var isDisablePickListOption: Boolean = false
    private var isDisableShippingLabelOption: Boolean = false
    private var showOnlyPOD = true
    private var isIntracityApobWarehouse: Boolean = false
    private var enableAddMoreSheet: Boolean = false
    private val combinedMediaList = ArrayList<BulkImageData>()
    private var enteredInvoiceNumber: String? = null

    /**
     * The 'Z' is a quoted literal, not a zone pattern, so no UTC conversion happens.
     * SimpleDateFormat is not thread-safe, so use it from one thread only.
     */
    private val sdf: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    var infoApiConstant: String = "TCS_DYNAMIC_UI_CONFIG"


    private val sellerInfoConfigObserver = Observer<Resource<ApiResponse<Configs>>> {
        when (it) {
            is Resource.Success -> {
                it.data?.let {
                    bindInfoApiData(it)
                }
            }
            is Resource.Error -> {
            }
        }
    }

    private val podDownloadLinkObserver = Observer<Resource<ApiResponse<PodDownloadLink>>> {
        when (it) {
            is Resource.Success -> {
                it.data?.data?.let {
                    Utils.downloadFile(
                        requireContext(),
                        it.awbnumber,
                        it.url,
                        it.awbnumber.substring(
                            it.awbnumber.length - 8,
                            it.awbnumber.length
                        )
                    )
                }
            }
            is Resource.Error -> {
                // The message is taken from the debug message first, then the user message, then
                // the API message, then a fixed text.
                Toast.makeText(
                    requireContext(),
                    it.data?.error?.debugMessage ?: it.userMessage ?: it.data?.message
                    ?: "Pod download link is not available.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

    private val onSubmitClick = object : SplitFTLBottomSheetFragment.OnSubmitClickListener {
        override fun onSubmit(requestData: FTLOrderSplitRequest) {
            val viewModel = sellerBucketsViewModel
            // The loader turned on here is turned off by orderSplitLiveDataObserver once the split
            // response arrives.
            viewModel.loader.value = true
            viewModel.viewModelScope.launch {
                viewModel.ftlOrderSplitDetail(requestData)
            }
        }

    }

    private val orderSplitLiveDataObserver =
        Observer<Resource<ApiResponse<FTLOrderSplitResponseData>>> {
            when (it) {
                is Resource.Success -> {
                    // Status 0 is the success code here. On success the FTL details are fetched
                    // again so the split children appear.
                    if (it.data?.status == 0) {
                        it.data.data?.const?.let { it1 -> displayMessage(it1) }
                        orderId?.let { it1 -> sellerBucketsViewModel.ftlOrderDetailsCoroutine(it1) }
                    }

                    else {
                        Toast.makeText(requireContext(), it.data?.message, Toast.LENGTH_LONG).show()
                    }
                }
                is Resource.Error -> {
                    Toast.makeText(
                        requireContext(),
                        it.data?.error?.debugMessage ?: it.data?.message ?: "Failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is Resource.Loading -> {
                }

            }
            // The loader is cleared after every state, including Loading, so it stops as soon as
            // any result arrives.
            sellerBucketsViewModel.loader.value = false
        }

    private val ftlOrderDetailsLiveData =
        Observer<Resource<ApiResponse<FTLOrderDetailsData>>> {
            when (it) {
                is Resource.Success -> {
                    parentOrderData = it.data?.data

                    // With no parent data, a size of 0 is used and the child list is cleared.
                    calculatePageSize(it.data?.data?.child?.size ?: 0)
                    temp_list.clear()
                    temp_list.addAll(it.data?.data?.child ?: arrayListOf())
                    binding.frameLayout.visibility = View.GONE
                    binding.shimmerview.startShimmerAnimation()
                    binding.shimmerview.visibility = View.VISIBLE

                    // The counters are reset before setupParameters because each refresh replaces
                    // temp_list with the new child list.
                    previous = 0
                    page = 1
                    totalPages = 0

                    setupParameters(temp_list.size)
                    ftlOrderAdapter.addLoadingFooter()
                    ftlOrderAdapter.updateData(temp_second_list)
                    // Whole pages come first, and a partial page is added only when the list is
                    // longer than one page. With 10 items per page, 25 children give 2 + 1 = 3
                    // pages, 20 give 2, and 5 give 0.
                    totalPages = temp_list.size / itemsPerPage

                    if ((temp_list.size.rem(itemsPerPage) != 0) && temp_list.size > itemsPerPage) totalPages += 1
                    // The loading flag is cleared only when pages remain after page 1. Otherwise
                    // the footer added above is removed again, so a list of one page or less never
                    // shows it.
                    if (page < totalPages) {
                        isLoading = false;isLastPage = true
                    } else {
                        isLoading = true;isLastPage = true // Last page
                        ftlOrderAdapter.removeLoadingFooter()
                    }

                    ftlOrderAdapter.setPaginated(isLastPage, isLoading)

                    resetPagination()
                }
                is Resource.Error -> {
                    it.data?.error?.message?.let { it1 -> displayMessage(it1) }
                }
                is Resource.Loading -> {
                }
            }
        }

    private val cancelOrderDetailsObserver =
        Observer<Resource<ApiResponse<CancelResponse>>> {
            when (it) {
                is Resource.Success -> {
                    it.data?.data?.const?.let { it1 -> displayMessage(it1) }
                    orderId?.let { it1 -> sellerBucketsViewModel.ftlOrderDetailsCoroutine(it1) }
                    // Navigation up runs one second later, after the message is displayed and the
                    // details refresh is requested.
                    Handler().postDelayed(
                        { findNavController().navigateUp() }, 1000
                    )
                }
                is Resource.Error -> {
                    it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }
                }
                is Resource.Loading -> {
                }
            }
            sellerBucketsViewModel.loader.value = false
        }

    //generate invoice api observer
    private val generateInvoiceObserver =
        Observer<Resource<ApiResponse<GenerateInvoiceResponse>>> {
            when (it) {
                is Resource.Success -> {
                    handleGenerateInvoice(it)
                }
                is Resource.Error -> {
                    // Loading and Error toggle the loader here, while Success does not clear it in
                    // this observer.
                    sellerBucketsViewModel.loader.value = false
                    it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }
                }
                is Resource.Loading -> {
                    sellerBucketsViewModel.loader.value = true
                }
            }
        }

    private val bucketCountObserver = androidx.lifecycle.Observer<ApiResponse<BucketsCountData>> {
        it.let {
            // The count is copied into the view model so other screens that observe bucketCount
            // see it.
            sellerBucketsViewModel.bucketCount.value = it
        }
    }

    private val orderDetailsObserver = Observer<Resource<ApiResponse<BucketOrderListData>>> {
        when (it) {
            is Resource.Success -> {
                orderData = it.data?.data
                binding.mainGroup.visibility = View.VISIBLE
                bindData()

                if (orderData?.lineItems?.isNotEmpty() == true) {
                    // orderId comes from the first line item and is used for the FTL detail
                    // refreshes. childOrderId becomes the text "null" if orderData.id is null.
                    orderId = orderData?.lineItems?.get(0)?.orderId?.toString()
                    childOrderId = orderData?.id.toString()
                }

                // Media is collected only while the list is empty, so repeated order-detail
                // emissions do not append the same items again.
                if (combinedMediaList.isEmpty()) {
                    orderData?.lineItems?.get(0)?.let { orderItem ->
                        combinedMediaList.addAll(orderItem.media)
                        combinedMediaList.addAll(orderItem.bulkInvoiceData)
                    }
                    if (combinedMediaList.size > 0) {
                        handleEnterImeiButtonVisibility()
                    }
                }
            }
            is Resource.Error -> {
                it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }
            }
            is Resource.Loading -> {
            }
        }
    }

    /**
     * The label arrives as a raw OkHttp response body rather than an ApiResponse wrapper.
     */
    private val downloadShippingLabelData = Observer<Resource<okhttp3.m0>> {
        when (it) {
            is Resource.Success -> {
                handleDownloadLabel(it)
            }
            is Resource.Error -> {
                sellerBucketsViewModel.loader.value = false
                it.userMessage?.let { it1 -> displayMessage(it1) }
            }
            is Resource.Loading -> {
                sellerBucketsViewModel.loader.value = true
            }
        }
    }
    private val createManifestLiveDataObserver =
        Observer<Resource<ApiResponse<GenerateManifestData>>> {
            when (it) {
                is Resource.Success -> {
                    if (it.data?.status == 0) {
                        it.data.data?.const?.let { it1 -> displayMessage(it1) }
                        // A new manifest triggers a refetch of the FTL details, but only when
                        // orderId has already been set from a line item.
                        orderId?.let { it1 -> sellerBucketsViewModel.ftlOrderDetailsCoroutine(it1) }
                    } else {
                        displayMessage(
                            it.data?.error?.debugMessage ?: it.data?.message ?: getString(
                                R.string.apiFailed
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    displayMessage(
                        it.data?.error?.debugMessage ?: it.data?.message
                        ?: getString(R.string.apiFailed)
                    )
                }

                is Resource.Loading -> {
                }
            }
            sellerBucketsViewModel.loader.value = false
        }

    private val shipmentDetailsObserver =
        Observer<Resource<ApiResponse<ShipmentDetailsData>>> {
            when (it) {
                is Resource.Success -> {
                    if (it.data?.status == 0) {
                        // The label download waits 1.5 seconds after shipment details report
                        // status 0. It uses orderData as it stands when the delay ends.
                        Handler().postDelayed({
                            downloadShippingLabel(orderData)
                        }, 1500)
                    }
                    else {
                        displayMessage(
                            it.data?.error?.debugMessage ?: it.data?.message ?: getString(
                                R.string.apiFailed
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    displayMessage(
                        it.data?.error?.debugMessage ?: it.data?.message
                        ?: getString(R.string.apiFailed)
                    )
                }

                is Resource.Loading -> {}
            }
            sellerBucketsViewModel.loader.value = false
        }

    private val invoiceSaveClickListener = object : InvoiceNumberBottomSheetFragment.OnButtonClickListener {
        override fun onNumberSaved(invoiceNumber: String) {
            enteredInvoiceNumber = invoiceNumber
            // The saved number is kept so the IMEI screen decision can use it.
            decideImeiScreenAppearance(enteredInvoiceNumber)
        }
    }

    private val imeiIntentListener: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The IMEI button is disabled before uploading so it cannot start a second upload.
                // The loader is cleared for every result code.
                binding.todoImeiButton.isEnabled = false
                uploadData()
            }
            sellerBucketsViewModel.loader.value = false
        }

    private val cancelListItemClickListener = object : CancelReasonsBottomSheetFragment.ButtonClickListener {

        override fun onReasonsConfirmed(selectedList: ArrayList<String>, mEndOrderBtnText: String) {
            // Only the first selected reason is submitted, and only when the button text is
            // exactly "Cancel".
            if(mEndOrderBtnText =="Cancel" && selectedList.size > 0){
                submitCancelOrder(selectedList[0])
            }
        }

        override fun onBackButtonClicked(){
        }
    }

    private val bookShipmentObserver =
        Observer<Resource<ApiResponse<Any>>> {
            when (it) {
                is Resource.Success -> {
                    handleBookShipment(it)
                }
                is Resource.Error -> {
                    sellerBucketsViewModel.loader.value = false
                    it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }

                }
                is Resource.Loading -> {
                    sellerBucketsViewModel.loader.value = true
                }
            }
        }

    private val cancelOrderObserver =
        Observer<Resource<ApiResponse<Any>>> {
            when (it) {
                is Resource.Success -> {
                    binding.linearBtnLayout.visibility = View.VISIBLE
                    handleCancelOrderResponse(it)
                }
                is Resource.Error -> {
                    sellerBucketsViewModel.loader.value = false
                    it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }
                }
                is Resource.Loading -> {
                    sellerBucketsViewModel.loader.value = true
                }
            }
        }

    private val cancelReasonsObserver =
        Observer<Resource<ApiResponse<List<CancelReasonData>>>> {
            when (it) {
                is Resource.Success -> {
                    cancelReasonsBottomSheetFragment = CancelReasonsBottomSheetFragment.newInstance(
                        it.data?.data, resources.getString(R.string.submit)
                    )
                    activity?.supportFragmentManager?.let { it1 ->
                        cancelReasonsBottomSheetFragment?.show(it1, CancelReasonsBottomSheetFragment.TAG)
                    }
                    cancelReasonsBottomSheetFragment?.setButtonClickListener(cancelListItemClickListener)
                    // This response counts status 1 as success, whereas the split, manifest and
                    // shipment observers check for 0. The sheet is shown in both cases, and the
                    // message is added only when status is not 1.
                    if (it.data?.status != 1) {
                        displayMessage(
                            it.data?.error?.debugMessage ?: it.data?.message ?: getString(
                                R.string.apiFailed
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    it.data?.error?.debugMessage?.let { it1 -> displayMessage(it1) }
                }
                is Resource.Loading -> {
                }
            }
            sellerBucketsViewModel.loader.value = false
        }

}
