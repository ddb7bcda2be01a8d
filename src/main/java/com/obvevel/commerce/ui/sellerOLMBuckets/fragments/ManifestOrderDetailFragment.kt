/*
 * Shows one shipping manifest: its carrier, its total order value, its order count and its order
 * list, with actions to download documents and to edit the manifest. onViewCreated reads the
 * MANIFEST_ID argument and subscribes to two view model streams, and onResume then requests the
 * manifest details. A successful details result stops the shimmer and hands the response to
 * ManifestDetailCoroutine. initView fills the views and stores the data in orderData, which the
 * edit sheet and the picklist and shipping-label requests read later. The returned document bodies
 * arrive through downloadResult and are saved as PDFs named by selectedDocName, so that name must
 * be set before each request.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.helper.ServerSetting
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CardButtonsBinding2
import com.obvevel.commerce.databinding.ContactCardBinding
import com.obvevel.commerce.databinding.ImageTextBinding2
import com.obvevel.commerce.databinding.IssueCardBinding
import com.obvevel.commerce.databinding.MaterialCardItemBinding
import com.obvevel.commerce.databinding.ShimmerContentBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ManifestOrderAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody

@AndroidEntryPoint
class ManifestOrderDetailFragment : Hilt_ManifestOrderDetailFragment(), DialogUtils.AttributeChangeDialog {
    /**
     * Holds a value only between onCreateView and onDestroyView, and binding throws if it is read
     * outside that window.
     */
    private var _binding: ShimmerContentBinding? = null
    internal val binding: ShimmerContentBinding get() = _binding!!
    private val pageName: String = ManifestOrderDetailFragment::class.java.name
    private var manifestId: String? = null
    /**
     * Set by each download action before its request starts, because downloadManifestData reads it
     * later to name the saved PDF.
     */
    var selectedDocName: String = ""
    /**
     * Must be assigned before onViewCreated runs, because that method reads it at once.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * Stays null until initView receives non-null data, and while it is null the document requests
     * and the edit sheet do nothing.
     */
    private var orderData: ManifestOrderListData? = null
    private lateinit var navController: NavController
    /**
     * Turns on the loading state before the request, and getManifestDetailObserver turns it off
     * when the result arrives.
     */
    private fun callManifestDetailApi(manifestId: String) {
        sellerBucketsViewModel.svBaseViewModel.setLoading(true)
        sellerBucketsViewModel.manifestGetDetail(manifestId)
    }

    private fun downloadDocs(url: String, manifestId: String) {
        // The relative path and the manifest id are joined with no separator, so the path must end
        // with its query key, as the path passed from firstButton does.
        val fullUrl = ServerSetting.url("https://api.commerce.example/$url$manifestId")
        // The pattern gives day, short month name and two-digit year, then 12-hour hour, minute
        // and second, with no AM/PM marker, so two downloads twelve hours apart can get the same
        // timestamp.
        val timeStamp = SimpleDateFormat(
            "dd-MMM-yy_hh-mm-ss",
            Locale.getDefault()
        ).format(Date())
        // The download title is the document name, a space, then the timestamp, and the final true
        // is passed through unchanged to CommerceUtils.downloadFile.
        val id = CommerceUtils.downloadFile(
            requireContext(),
            Uri.parse(fullUrl),
            "$selectedDocName $timeStamp",
            selectedDocName, true
        )
        (activity as? SvBaseActivity)?.addDownloadId(id)
    }

    private fun downloadManifest(orderId: String) {
        sellerBucketsViewModel.svBaseViewModel.setLoading(true)
        lifecycleScope.launch {
            sellerBucketsViewModel.downloadManifest(arrayListOf(orderId))
        }
    }

    private fun handleClicks() {
        with(binding) {
            // Passing this fragment as the dialog callback means the user's choice comes back
            // through downloadPickList, downloadShippingLabel and the other overrides below.
            headerInclude.rightIcon.setOnClickListener {
                DialogUtils.showDownloadOptionsDialog(
                    requireContext(),
                    this@ManifestOrderDetailFragment,
                    requireContext().getString(R.string.select_one),
                    null,
                    false,
                    hideTrackingRows = false
                )
            }

            placeholderInclude.callButton.setOnClickListener {
            }

            placeholderInclude.messageButton.setOnClickListener {
            }

            // Downloads go through the system download path built in downloadDocs, not through the
            // view model, and nothing happens while manifestId is null.
            bodyInclude.firstButton.setOnClickListener {
                selectedDocName = "MANIFEST"
                manifestId?.let {
                    downloadDocs(
                        "pauth/seller-revamp/api/v1/docs/mobile/manifest/bulk-download?manifestIds=",
                        it
                    )
                }
            }
            bodyInclude.secondButton.setOnClickListener {
                showManifestBottomSheet()
            }


            itemInclude.plannedPickupTitle.setOnClickListener {
            }
            // Hands the back press to the host activity instead of calling navController directly.
            headerInclude.leftIcon.setOnClickListener {
                activity?.onBackPressed()
            }
        }

    }

    /**
     * A null argument leaves the views and orderData unchanged, and each optional field updates
     * its view only when it is present.
     */
    internal fun initView(orderData: ManifestOrderListData?) {
        if (orderData != null) {
            this.orderData = orderData
            with(binding) {
                orderData.carrierName?.let { footerInclude.titleText.text = it }
                orderData.carrierLogo?.let {
                    ImageLoaderUtils.loadImageWithCallback(
                        footerInclude.image,
                        it
                    )
                }
                orderData.manifestId?.let { headerInclude.label.text = it }
                orderData.updatedDate?.let {
                    val date = it
                    footerInclude.subtitleText.text = DateUtils2.formatDateTime(
                        date,
                        "HH:mm, dd MMM yy",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        "IST"
                    )
                }

                // Adds every non-null orderValue as a double and skips null values, so values
                // 120.5, null and 79.6 give 200.1, which roundToInt shows as 200.
                var total = 0.0
                orderData.orders?.forEach { order ->
                    total = order.orderValue?.toDouble()?.plus(total) ?: total
                }
                bodyInclude.textPrimary.setText(bodyInclude.textPrimary.context.getString(R.string.price_with_rupee_symbol, CommerceUtils.formatIntWithCommas(total.roundToInt())))
                // The order count both chooses the plural form and fills it in, and a null list
                // counts as 0.
                bodyInclude.textSecondary.setText(bodyInclude.textSecondary.context.resources.getQuantityString(R.plurals.order_plurals, orderData.orders?.size?:0, orderData.orders?.size?:0))


                orderData.orders?.let {
                    // An empty list installs no adapter, so the RecyclerView keeps whatever
                    // adapter it had before.
                    if (it.isNotEmpty()) {
                        val adapter = ManifestOrderAdapter(
                            it
                        )
                        bodyInclude.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        bodyInclude.itemList.adapter = adapter
                    }
                }

            }
        }
    }

    private fun prepareAndCallDocDownloadApi(docType: String) {
        // Builds the request from the orders that initView stored, and does nothing if none have
        // been loaded.
        val orderList = orderData?.orders?.map { it.orderId }
        // The limit is strict: 11 orders show an error snackbar and send nothing, while 10 orders
        // are still sent.
        if ((orderList?.size ?: 0) > 10) {
            CommerceUtils.apply {
                showSnackbar(getString(R.string.more_than_ten_items_error),binding.rootLayout,true,true)
            }
        }else{
            orderList?.let { list ->
                lifecycleScope.launch {
                    val req=DownloadShippingLabelRequest().apply {
                        orderIdList = list as ArrayList<String>
                    }
                    // Only SHIPPING_LABEL and PICKLIST start a request, and any other docType
                    // sends nothing.
                    when(docType == "SHIPPING_LABEL"){
                        true ->{
                            sellerBucketsViewModel.downloadShippingLabel(req)
                        }
                        false ->{
                            if(docType == "PICKLIST"){
                                sellerBucketsViewModel.downloadPickList(req)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Clears the loading state before it checks the result. A non-null body is saved as a PDF
     * under the current selectedDocName, and a null body or a failure while saving shows the
     * generic error snackbar.
     */
    private val downloadManifestData =
        Observer { it: Resource<ResponseBody?>? ->
            sellerBucketsViewModel.svBaseViewModel.setLoading(false)
            it?.handleResult { _, response ->
                if (response != null) {
                    try {
                        CommerceUtils.savePdfToDownloads(
                            response,
                            selectedDocName,
                            requireContext()
                        )

                    } catch (e: Exception) {
                        CommerceUtils.apply {
                            e.printStackTrace()
                            showSnackbar(requireContext().getString(R.string.something_went_wrong),binding.rootLayout,true,true)
                        }
                    }
                } else {
                    CommerceUtils.showSnackbar(getString(R.string.something_went_wrong),binding.rootLayout,true,true)
                }
            }
        }


    /**
     * A successful response stops the shimmer and processes the data in a coroutine tied to the
     * fragment's lifecycle. An unsuccessful one shows the error message taken from the response.
     */
    private val getManifestDetailObserver =
        Observer { result: Resource<ApiResponse<ManifestOrderListData>?>? ->
            sellerBucketsViewModel.svBaseViewModel.setLoading(false)
            result?.handleResult { _, response ->
                if (response!!.isSuccess) {
                    showShimmer(false)
                    lifecycleScope.launch {
                        ManifestDetailCoroutine(this@ManifestOrderDetailFragment, response).run()
                    }
                } else {
                    CommerceUtils.
                    showSnackbar(
                        response.getErrorMessage(
                            binding.rootLayout.context
                        ),
                        binding.rootLayout,
                        true,
                        true
                    )
                }
            }
        }

    /**
     * The sheet is shown only after initView has stored orderData, and a missing manifest id is
     * passed as an empty string.
     */
    private fun showManifestBottomSheet() {
        val sheet = EditManifestBottomSheetFragment()
        orderData?.let {
            sheet.setData(it.manifestId ?: "", sellerBucketsViewModel)
            sheet.show(childFragmentManager, "")
        }
    }

    /**
     * True starts the placeholder animation and hides the scroll view, while false only stops the
     * animation and does not change the scroll view's visibility.
     */
    private fun showShimmer(status: Boolean) {
        when (status) {
            true -> {
                binding.shimmerLayout.startShimmer()
                binding.scrollView.hide()
            }

            else -> {
                binding.shimmerLayout.stopShimmer()
            }
        }
    }

    // Interface function overrides for download options
    override fun downloadPickList() {
        // The name is set before the request so that downloadManifestData names the saved PDF
        // after this document type.
        selectedDocName = "PICKLIST"
        prepareAndCallDocDownloadApi("PICKLIST")
    }

    override fun downloadShippingLabel() {
        selectedDocName = "SHIPPING_LABEL"
        prepareAndCallDocDownloadApi("SHIPPING_LABEL")
    }

    override fun downloadInvoice() {
    }

    override fun downloadPOD(podUrl: String) {
    }

    override fun downloadPickupSheet() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_manifest_order_detail, container, false)

        // Binds the layout by hand; a missing view fails with its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each lookup must find its view or missingView throws. Some results are discarded, but
        // those lookups still require the view to exist in the layout.
        val actionbarTitleGroup = ViewBindings.findChildViewById<View>(view, R.id.actionbarTitleGroup)
            ?: missingView(view, R.id.actionbarTitleGroup)
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(actionbarTitleGroup, R.id.imgBack)
            ?: missingView(actionbarTitleGroup, R.id.imgBack)
        val ivDownload = ViewBindings.findChildViewById<AppCompatImageView>(actionbarTitleGroup, R.id.ivDownload)
            ?: missingView(actionbarTitleGroup, R.id.ivDownload)
        val textToolbarTitle = ViewBindings.findChildViewById<MaterialTextView>(actionbarTitleGroup, R.id.textToolbarTitle)
            ?: missingView(actionbarTitleGroup, R.id.textToolbarTitle)
        ViewBindings.findChildViewById<View>(actionbarTitleGroup, R.id.toolbarBg)
            ?: missingView(actionbarTitleGroup, R.id.toolbarBg)
        // The header, body and overview bindings are built directly from the views found, while
        // helpDetails and rm are bound to their own subtrees.
        val header = ImageTextBinding2(
            actionbarTitleGroup as ConstraintLayout,
            imgBack,
            ivDownload,
            textToolbarTitle
        )

        val manifestOrderDetails = ViewBindings.findChildViewById<View>(view, R.id.manifestOrderDetails)
            ?: missingView(view, R.id.manifestOrderDetails)
        val buttonDownload = ViewBindings.findChildViewById<MaterialButton>(manifestOrderDetails, R.id.buttonDownload)
            ?: missingView(manifestOrderDetails, R.id.buttonDownload)
        val buttonEditManifest = ViewBindings.findChildViewById<MaterialButton>(manifestOrderDetails, R.id.buttonEditManifest)
            ?: missingView(manifestOrderDetails, R.id.buttonEditManifest)
        ViewBindings.findChildViewById<MaterialTextView>(manifestOrderDetails, R.id.orderTitle)
            ?: missingView(manifestOrderDetails, R.id.orderTitle)
        val productVariantList = ViewBindings.findChildViewById<RecyclerView>(manifestOrderDetails, R.id.productVariantList)
            ?: missingView(manifestOrderDetails, R.id.productVariantList)
        ViewBindings.findChildViewById<MaterialTextView>(manifestOrderDetails, R.id.textExpected)
            ?: missingView(manifestOrderDetails, R.id.textExpected)
        val textManifestValue = ViewBindings.findChildViewById<MaterialTextView>(manifestOrderDetails, R.id.textManifestValue)
            ?: missingView(manifestOrderDetails, R.id.textManifestValue)
        val textOrderCount = ViewBindings.findChildViewById<MaterialTextView>(manifestOrderDetails, R.id.textOrderCount)
            ?: missingView(manifestOrderDetails, R.id.textOrderCount)
        ViewBindings.findChildViewById<MaterialTextView>(manifestOrderDetails, R.id.textPickList)
            ?: missingView(manifestOrderDetails, R.id.textPickList)
        val body = CardButtonsBinding2(
            manifestOrderDetails as MaterialCardView,
            buttonDownload,
            buttonEditManifest,
            productVariantList,
            textManifestValue,
            textOrderCount
        )

        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
            ?: missingView(view, R.id.nestedScrollView)

        val orderHelpDetails = ViewBindings.findChildViewById<View>(view, R.id.orderHelpDetails)
            ?: missingView(view, R.id.orderHelpDetails)
        val helpDetails = IssueCardBinding.bind(orderHelpDetails)

        val overviewInfo = ViewBindings.findChildViewById<View>(view, R.id.overviewInfo)
            ?: missingView(view, R.id.overviewInfo)
        ViewBindings.findChildViewById<MaterialCardView>(overviewInfo, R.id.card_iv_main)
            ?: missingView(overviewInfo, R.id.card_iv_main)
        ViewBindings.findChildViewById<Guideline>(overviewInfo, R.id.gl1)
            ?: missingView(overviewInfo, R.id.gl1)
        ViewBindings.findChildViewById<Guideline>(overviewInfo, R.id.gl2)
            ?: missingView(overviewInfo, R.id.gl2)
        val ivMain = ViewBindings.findChildViewById<AppCompatImageView>(overviewInfo, R.id.iv_main)
            ?: missingView(overviewInfo, R.id.iv_main)
        ViewBindings.findChildViewById<MaterialTextView>(overviewInfo, R.id.overviewTitle)
            ?: missingView(overviewInfo, R.id.overviewTitle)
        val textShippingPartnerName = ViewBindings.findChildViewById<MaterialTextView>(overviewInfo, R.id.textShippingPartnerName)
            ?: missingView(overviewInfo, R.id.textShippingPartnerName)
        ViewBindings.findChildViewById<MaterialTextView>(overviewInfo, R.id.textShippingPartnerTitle)
            ?: missingView(overviewInfo, R.id.textShippingPartnerTitle)
        val textStatusDetail = ViewBindings.findChildViewById<MaterialTextView>(overviewInfo, R.id.textStatusDetail)
            ?: missingView(overviewInfo, R.id.textStatusDetail)
        ViewBindings.findChildViewById<MaterialTextView>(overviewInfo, R.id.textStatusTitle)
            ?: missingView(overviewInfo, R.id.textStatusTitle)
        val overview = MaterialCardItemBinding(
            overviewInfo as MaterialCardView,
            ivMain,
            textShippingPartnerName,
            textStatusDetail
        )

        val rmDetails = ViewBindings.findChildViewById<View>(view, R.id.rmDetails)
            ?: missingView(view, R.id.rmDetails)
        val rm = ContactCardBinding.bind(rmDetails)

        val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrameLayout)
            ?: missingView(view, R.id.shimmerFrameLayout)

        // The root view is cast to ConstraintLayout, so the layout's top element must be one, and
        // the binding's rootLayout is this same inflated view.
        _binding = ShimmerContentBinding(
            view as ConstraintLayout,
            header,
            body,
            nestedScrollView,
            helpDetails,
            overview,
            rm,
            shimmerFrameLayout
        )
        return binding.rootLayout


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later access through binding fail instead of
        // reaching destroyed views.
        _binding =null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the details are fetched again each time the user returns to
        // this screen, including after the edit sheet closes.
        manifestId?.let {
            callManifestDetailApi(it)
       }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // The shared loading state must be attached before any request, and onResume, which sends
        // the first request, runs after this method.
        sellerBucketsViewModel.svBaseViewModel = svBaseViewModel
        showShimmer(true)
        // A missing argument becomes an empty string instead of null, so onResume still requests
        // details, using an empty id.
        manifestId = arguments?.getString("MANIFEST_ID")?:""
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed,
        // the same moment the binding is cleared.
        sellerBucketsViewModel.settlementData.observe(viewLifecycleOwner, getManifestDetailObserver)
        sellerBucketsViewModel.downloadResult.observe(viewLifecycleOwner,downloadManifestData)
        handleClicks()
    }

    override fun getPageName(): String {
       return pageName
    }

    /**
     * A non-null id shows a confirmation with that id and fetches the details again. A null id
     * pops this screen off the back stack instead.
     */
    fun showSuccessMessage(manifestId: String?) {
        manifestId?.let {
         SnackbarHelper.make(binding.rootLayout.rootView,getString(R.string.msg_manifest_modified,it),0)?.show()
            callManifestDetailApi(it)
        }?:kotlin.run {
            findNavController().popBackStack()
        }

    }

    companion object {
        /** ClickDispatcher case 23: the manifest download action. */
        @JvmStatic
        fun onActionClicked(fragment: ManifestOrderDetailFragment, view: View) {
            // Simulating a click runs the same path as a user tap: it sets MANIFEST as the
            // document name and starts the download if manifestId is set.
            fragment.binding.bodyInclude.firstButton.performClick()
        }
        /** ObserverDispatcher case 26: the manifest details. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onManifestDetail(fragment: ManifestOrderDetailFragment, value: Resource<*>) {
            (fragment.getManifestDetailObserver as Observer<Any?>).onChanged(value)
        }
    }
}
