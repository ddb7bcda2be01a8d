/*
 * Searches the user's orders as they type and lets them repeat a past order. Typing three or more
 * characters restarts a paged order query whose pages go into OrderListAdapter, and its load-state
 * callbacks switch the progress bar and no-results group. Repeating a row runs a chain of calls:
 * doRepeatOrder stores the order and its variants, the seller slab response requests variant
 * details, and the details response totals the orderable variants and creates a reorder PO. A
 * successful PO sends one analytics event per product and opens the cart, while results from
 * launched activities show a message.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.compat.p
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.api.model.repeatorder.VariantList
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentOrderPurchaseSearchBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.order.adapter.OrderListAdapter
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderPurchaseSearchFragment : Hilt_OrderPurchaseSearchFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws, so callbacks that can outlive the view must not touch it.
     */
    private var _binding: FragmentOrderPurchaseSearchBinding? = null
    private val binding get() = _binding!!
    override fun getPageName(): String {
        return pageName
    }

    private val pageName: String = OrderPurchaseSearchFragment::class.java.name
    private var job: Job? = null
    /**
     * The filter and sort order are passed unchanged into every search fetch.
     */
    var orderFilter: OrderFilter? = OrderFilter("ALL")
    var sortBy: String = "submittedDate:DESC"
    /**
     * Holds the slabs for the current order's seller. It stays empty when the slab call fails or
     * CommerceUtils.isScfProgramSaveEnabled() returns true, and then no discount is attached.
     */
    private var smeSlabList: ArrayList<SmeSlabItem> = ArrayList()
    /**
     * Holds the running price total of orderable variants. Each variant details response resets it
     * to 0.0 before summing.
     */
    private var repeatOrderAmount: Double? = 0.0
    lateinit var viewModel: OrderViewModel2
    var adapter: OrderListAdapter? = null
    /**
     * Filled by doRepeatOrder. The ids go to the variant details request, and the line items
     * supply the quantity of each variant.
     */
    private val variantIds: ArrayList<String> = ArrayList()
    private val lineItems: ArrayList<LineItem> = ArrayList()
    private var order: Order? = null
    private var removedOrderVariants: List<VariantList>? = null
    /**
     * Captured while the reorder request is built, then handed to the cart intent.
     */
    private var reorderAddress: Address? = null


    /**
     * Called by the adapter when a row's repeat action fires. Clearing both lists first stops ids
     * from earlier repeats from piling up. For example, an order with two product entries holding
     * 2 and 1 line items yields 3 variant ids. The observers use the view lifecycle, so they
     * detach when the view is destroyed.
     */
    private val doRepeatOrder: (Order) -> Unit = { resultOrder ->
        order = resultOrder
        variantIds.clear()
        lineItems.clear()
        order?.poData?.products?.values?.forEach {
            variantIds.addAll(it.lineItems.map { item -> item.variantId })
            lineItems.addAll(it.lineItems)
        }
        viewModel.variantDetailsResultView.observe(viewLifecycleOwner,variantDetailsObserver)
        viewModel.poDataResultView.observe(viewLifecycleOwner,createPOObserver)
        getSellerSlabDetails()
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment reaches STARTED.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        handleActivityResult(activityResult)
    }

    // Shows the "no results" state only while nothing is loading
    private val handleEmptyList: (Boolean) -> Unit = { isEmpty: Boolean ->
        if (isEmpty && binding.progressBar.visibility != View.VISIBLE) {
            // While the progress bar is visible this branch is skipped, so a query that is still
            // loading never shows the empty state.
            binding.groupNoResults.visibility = View.VISIBLE
        } else {
            hide(binding.groupNoResults)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderPurchaseSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    private fun initPostActivityCreated() {
        // viewModel is lateinit and must already be set at this point, otherwise this line throws.
        // Later steps use the same progressController for slab data, loading state and error
        // messages.
        viewModel.progressController = svBaseViewModel
        listeners()
        initAdapter()
    }

    private fun listeners() {
        // Queries of three or more characters start a fetch. One or two characters clear the list
        // and show no-results. Empty text only hides no-results and leaves the last list in place.
        // For example, "ab" shows the empty state and "abc" fetches.
        addTextChangeListener(binding.incSearchView.autoCompleteTextView) { string ->
            if(string.length>=3){
                setupOrdersFetchAPI(string)
            }else if(string.isNotEmpty()){
                adapter?.submitData(lifecycle, PagingData.empty())
                handleEmptyList(true)
            }else{
                handleEmptyList(false)
            }
        }
        binding.incSearchView.searchCloseIcon.setOnClickListener {
            // The close icon in the search bar acts as back navigation.
            handleBackNavigation(it)
        }
    }

    private fun handleBackNavigation(view: View?) {
        // navigateUp returns false when there is no destination to return to, so the activity's
        // own back handling runs instead.
        if (!findNavController().navigateUp()) {
            requireActivity().onBackPressed()
        }
    }

    private fun initAdapter() {
        adapter =  OrderListAdapter(pageName, doRepeatOrder)
        binding.recyclerViewOrderPurchaseItems.setHasFixedSize(true)
        binding.recyclerViewOrderPurchaseItems.adapter = adapter
        // The refresh state controls the progress bar and the empty state. Append or prepend
        // errors, from either the source or the combined state, also hide the bar so a failed page
        // load does not leave it spinning.
        adapter?.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    handleEmptyList(false)
                }

                is LoadState.Error -> {
                    hide(binding.progressBar)
                    handleEmptyList(adapter?.itemCount == 0)
                }

                else -> {
                    hide(binding.progressBar)
                    handleEmptyList(adapter?.itemCount == 0)
                }
            }
            val hasError = listOf(
                loadState.source.append,
                loadState.source.prepend,
                loadState.append,
                loadState.prepend
            ).any { it is LoadState.Error }
            if (hasError) {
                hide(binding.progressBar)
                handleEmptyList(adapter?.itemCount == 0)
            }
        }
        // Rows hand back ready intents. Launching them through getResult routes their results to
        // handleActivityResult.
        adapter?.intentListener =  object : OrderListAdapter.IntentCallback{
            override fun onIntentReady(intent: Intent) {
               getResult.launch(intent)
            }
        }
    }

    private fun setupOrdersFetchAPI(query:String?=null) {
        if (!isAdded) return
        // Cancelling the previous collection keeps pages from an older query from replacing the
        // results of the newer one. The new collection is tied to the view lifecycle.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getOrdersFlow(orderFilter, sortBy, searchQuery = query).collect {
                adapter?.submitData(it)
                handleEmptyList(adapter?.itemCount == 0)
            }
        }
    }

    // Method to handle the result from the activity
    private fun handleActivityResult(activityResult: ActivityResult) {
        // Only RESULT_OK is handled. When the "FROM" extra is "Cancelled", an indefinite snackbar
        // with an OK action shows the message. Any other result sends its message to
        // showSplitOrderMessageToCart. Without a message nothing is shown.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            val result = data?.getStringExtra("FROM") ?: ""
            if (result == "Cancelled") {
                val message = activityResult.data?.getStringExtra("message")
                if (message != null) {
                    view?.let { CustomSnackbar.build(it, message, Snackbar.LENGTH_INDEFINITE, getString(R.string.ok)).show() }
                }
            } else {
                activityResult.data?.getStringExtra("message")?.let {
                    showSplitOrderMessageToCart(it)
                }
            }
        }
    }
    private val smeSlabListDataObserver = Observer<ApiResponse<SmeSlabList>> { apiResponse: ApiResponse<SmeSlabList> ->
        handleSmeSlabListResponse(apiResponse)
    }

    private fun getSellerSlabDetails() {
        // Observes with the fragment itself as owner, not the view lifecycle.
        viewModel.progressController.smeSlabList.observe(this, smeSlabListDataObserver)
        // With no sellerId no slab fetch is requested, so the chain goes on only if the observed
        // slab data emits on its own.
        order?.poData?.sellerId?.let{
            val sellerIds = arrayListOf(it)
            viewModel.progressController.fetchSmeSlabList(sellerIds)
        }
    }

    private fun handleSmeSlabListResponse(apiResponse: ApiResponse<SmeSlabList>) {
        // Slabs are kept only on success with the flag off. Variant details are requested either
        // way, so a failed slab call still leads to a reorder without a discount.
        if (apiResponse.isSuccess && !CommerceUtils.isScfProgramSaveEnabled()) {
            smeSlabList = apiResponse.data?.sellerIdAndSlabsMap?.get(order?.poData?.sellerId) ?: ArrayList()
        }

        // Proceed with variant details
        viewModel.getVariantDetails(variantIds)
    }

    private val variantDetailsObserver = Observer<Resource<ApiResponse<VariantDetails>>> { response: Resource<ApiResponse<VariantDetails>> ->
        handleVariantDetailsResponse(response)
    }

    private fun handleVariantDetailsResponse(response: Resource<ApiResponse<VariantDetails>>) {
        // Loading is turned off before any branch, so every response, including an error, clears
        // the progress state.
        viewModel.progressController.setLoading(false)

        // A non-success response shows its error, but any data it carries is still processed
        // below.
        response.handle { _, apiResponse ->
            if (!apiResponse.isSuccess) {
                showError(apiResponse.getErrorMessage(requireContext()))
            }
            apiResponse.data?.let { orderVariants ->
                if (orderVariants.list.isNullOrEmpty()) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = appContext?.let {
                        val locale = p.h(Pref.getPreferredLanguage())
                        val configuration = Configuration(it.resources.configuration)
                        configuration.setLocale(locale)
                        it.createConfigurationContext(configuration)
                    }
                    val errorMessage = localizedContext?.resources?.getString(R.string.reorder_failed) ?: ""
                    showError(errorMessage)
                } else {
                    removedOrderVariants = orderVariants.list
                    // Builds one "name - displayName" label for each variant that cannot be
                    // ordered. Variants with no name are dropped from the label list.
                    val variantsWithoutStock = removedOrderVariants
                        ?.filter { !it.orderable }
                        ?.mapNotNull { variant -> variant.name?.let { "$it - ${variant.variantDisplayName}" } }
                        ?: emptyList<String>()
                    if (removedOrderVariants != null) {
                        repeatOrderAmount = 0.0
                    }
                    removedOrderVariants?.filter { it.orderable }?.forEach {
                        // A variant with no matching line item counts as quantity 1. For example,
                        // sellingPrice 100 at quantity 3 adds 300. A campaign variant with
                        // campaignOfferPrice "80" adds 240, and an offer price that cannot be
                        // parsed falls back to sellingPrice.
                        val quantity = lineItems.find { item -> item.variantId == it.variantId }?.orderQuantity ?: 1
                        val repeatOrderValue = if (it.campaignAssociated) {
                            (CommerceUtils.parseDoubleOrNull(it.campaignOfferPrice) ?: it.sellingPrice)?.times(quantity)
                        } else {
                            it.sellingPrice?.times(quantity)
                        }
                        // If a variant has no price, the total becomes null, and createReOrderPO
                        // then picks no slab.
                        repeatOrderAmount = repeatOrderValue?.let { value -> repeatOrderAmount?.plus(value) }
                    }
                    // If any variant is unavailable, the user must confirm in a dialog before the
                    // PO is created.
                    if (variantsWithoutStock.isNotEmpty()) {
                        showUnavailableProduct(variantsWithoutStock)
                    } else {
                        createReOrderPO()
                    }
                }
            }
        }
    }

    private fun showUnavailableProduct(variantsWithoutStock: List<String>) {
        // The title uses a plural resource, so the wording follows the count of unavailable
        // variants.
        DialogUtils.showProductStockOrderDialog(
            requireContext(),
            resources.getQuantityString(R.plurals.numberOfProducts,variantsWithoutStock.size,variantsWithoutStock.size),
            0,
            getString(R.string.str_continue),
            getString(R.string.go_back),
           object : DialogUtils.DialogActionCallback {
               // Only this action (Continue) goes on to create the reorder PO. The negative and
               // close actions just close the dialog.
               override fun onPositiveClick() {
                   createReOrderPO()
               }

               override fun onNegativeClick() {
               }

               override fun onCloseClick() {
               }
           },
            variantsWithoutStock
        )
    }

    /**
     * Builds the reorder request and sends it with the original orderId. It returns without a
     * request when the buyer or seller id is missing or empty.
     */
    private fun createReOrderPO() {
        val poData = order?.poData
        val buyerId = poData?.buyerId
        val sellerId = poData?.sellerId
        if (buyerId.isNullOrEmpty() || sellerId.isNullOrEmpty()) return

        val request = CreatePORequest().apply {
            // The qualified this sets the fragment's reorderAddress, not a field of the request.
            this@OrderPurchaseSearchFragment.reorderAddress = order?.deliveryDetails?.deliveryAddress
            // Picks the slab whose range holds the total. A null total or no matching index leaves
            // discountDetail null.
            val smeSlab = repeatOrderAmount?.let {
                CommerceUtils.findSlabIndexContaining(it, smeSlabList)
                    ?.let { index -> smeSlabList[index] }
            }
            val discountDetail = smeSlab?.let {
                // Copies only these fields of the slab into the discount sent with the request.
                DiscountDetail(
                    it.discountCode,
                    SmeSlabItem(
                        id = it.id,
                        discountType = it.discountType,
                        discountValue = it.discountValue,
                        max = it.max,
                        maxDiscountLimit = it.maxDiscountLimit,
                        min = it.min
                    )
                )
            }
            this.buyerId = buyerId
            this.sellerId = sellerId
            this.discountDetail = discountDetail
            // Keeps the original order's type and falls back to "BUYNOW_PURCHASE".
            this.type = order?.poData?.type ?: "BUYNOW_PURCHASE"
        }
        // Without an orderId, no reorder request is sent.
        order?.orderData?.orderId?.let {
            viewModel.reorderPO(request,it)
        }
    }

    private val createPOObserver = Observer<Resource<ApiResponse<PoData>>> { response: Resource<ApiResponse<PoData>> ->
        handleCreatePOResponse(response)
    }

    /**
     * On success, one analytics event is sent for each product in the PO, and then the cart opens
     * with the PO data, the session pin and the captured address. A failure, or a success with no
     * data, posts the API error message instead.
     */
    private fun handleCreatePOResponse(response: Resource<ApiResponse<PoData>>) {
        viewModel.progressController.setLoading(false)
        response.handle { _, apiResponse ->
            val data = apiResponse.data
            if (apiResponse.isSuccess && data!= null) {
                data.products?.forEach {
                    val eventData = HashMap<String, java.io.Serializable?>().apply {
                        put("prod_name", it.value.itemName)
                        put("product_id", it.value.productId)
                        it.value.categoryId?.let { id -> put("category", id) }
                        put("selected_variants", getReorderVariantList(it.value))
                        put("po_id",data.id)
                        put("order_id",data.orderId)
                }
                val analyticsEvent = AnalyticsEvent(
                    "Search",
                    "reorder_proceed_button",
                    eventData,
                    "Reorder Buy Proceed",
                    it.value.itemName,
                    path = path,
                )
                AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent)
            }
                activity?.let { activity ->
                    val intent = context?.let { CartActivity.createIntent(it, data, Pref.getSessionPin(), reorderAddress) }
                    activity.startActivity(intent)
                }
            } else {
                context?.let {
                    viewModel.progressController.postMessage(apiResponse.getErrorMessage(it))
                }
            }
        }
    }

    /**
     * Maps each line item to its ordered quantity and variant id, in line-item order, for the
     * analytics payload.
     */
    internal fun getReorderVariantList(products: Products): ArrayList<SelectedVariants> {
        return ArrayList<SelectedVariants>().apply {
            products.lineItems.forEach {
                this.add(SelectedVariants(it.orderQuantity, it.variantId))
            }
        }
    }

    // The shared dispatcher and observer classes call into the fragment here.
    companion object {
        /**
         * deliver casts each observer to Observer<Any?> so any value compiles. A value of the
         * wrong type fails with a ClassCastException inside the handler rather than at the call.
         */
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        @JvmStatic fun handleVariantDetailsResponse(fragment: OrderPurchaseSearchFragment, value: Any?) = deliver(fragment.variantDetailsObserver, value)
        @JvmStatic fun handleCreatePOResponse(fragment: OrderPurchaseSearchFragment, value: Any?) = deliver(fragment.createPOObserver, value)
        /**
         * Despite its name, this forwards to the seller slab observer.
         */
        @JvmStatic fun onSkuListChanged(fragment: OrderPurchaseSearchFragment, value: Any?) = deliver(fragment.smeSlabListDataObserver, value)
        @JvmStatic fun handleActivityResult(fragment: OrderPurchaseSearchFragment, result: ActivityResult) = fragment.handleActivityResult(result)
        @JvmStatic fun handleBackNavigation(fragment: OrderPurchaseSearchFragment, view: View) = fragment.handleBackNavigation(view)
    }
}
