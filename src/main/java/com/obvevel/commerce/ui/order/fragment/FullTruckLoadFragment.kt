/*
 * Lets the user choose which line items and quantities of a full-truck-load order to keep, shows
 * running totals, and submits the choice as a split request. onCreateView binds the layout by
 * hand, then onViewCreated runs initView, which wires ProductAdapter to the items list, requests
 * the order details and starts observing two LiveData results. The order observer fills items and
 * presets every line to its full ordered quantity, while selection changes and select-all clicks
 * recompute totals and redraw the list. On submit, a selection that differs from the full order
 * goes through a confirmation dialog before postSelectedProduct, and the split observer then
 * finishes the activity with a result message or shows a snackbar.
 */
package com.obvevel.commerce.ui.order.fragment

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.order.post.ParentOrderQuantity
import com.obvevel.commerce.api.model.order.post.PostVariantsRequest
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentFullTruckLoadBinding
import com.obvevel.commerce.databinding.StatusItemBinding
import com.obvevel.commerce.ui.order.adapter.ProductAdapter
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The Hilt_FullTruckLoadFragment base class is the one that AndroidEntryPoint injection expects.
 */
@AndroidEntryPoint
class FullTruckLoadFragment : Hilt_FullTruckLoadFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading ftlBinding outside that
     * window throws through the !! operator.
     */
    private var _ftlBinding: FragmentFullTruckLoadBinding? = null
    internal val ftlBinding get() = _ftlBinding!!
    private val pageName = "FullTruckLoadFragment"
    /**
     * Stays empty unless the "Order Id" argument is a non-empty string, and initView passes it to
     * orderDetail as it is.
     */
    var orderId = ""
    /**
     * The adapter receives this same list, so the shown code refills it in place with clear and
     * addAll rather than replacing it.
     */
    var items: ArrayList<Products> = ArrayList()
    /**
     * Kept from the last response that had products; postSelectedProduct takes the seller, buyer,
     * order and location ids from it.
     */
    var productsData: PoData? = null
    private var fullTruckLoadAdapter: ProductAdapter? = null
    lateinit var navController: NavController
    /**
     * initView reads this lateinit, so it must be set before onViewCreated; if it is not, the
     * access error is caught and logged in initView.
     */
    lateinit var viewModel: OrderViewModel2
    /**
     * Set on every submit click from isSplitOrderRequired, sent in the split request, and checked
     * again when a CONFIRMED response decides whether to return a message.
     */
    private var splitOrderStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_full_truck_load, container, false)
        // Binds each required child view; the id of the first missing one is reported
        var missingId = R.id.bottomHolder
        // A labelled do-while(false) gives a block that break can leave early, and the code after
        // the block runs only when a lookup came back null.
        root@ do {
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottomHolder) ?: break@root
            missingId = R.id.btnSubmit
            val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit) ?: break@root
            missingId = R.id.constraintLayout
            val constraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) ?: break@root
            missingId = R.id.constraintLayout2
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout2) ?: break@root
            missingId = R.id.glVariantSheet
            ViewBindings.findChildViewById<Guideline>(view, R.id.glVariantSheet) ?: break@root
            missingId = R.id.productItems
            val productItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.productItems) ?: break@root
            missingId = R.id.textNote
            val textNote = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textNote) ?: break@root
            missingId = R.id.textTotal
            val textTotal = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTotal) ?: break@root
            missingId = R.id.textTotalUnits
            val textTotalUnits =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTotalUnits) ?: break@root
            missingId = R.id.titleLayout
            val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.titleLayout) ?: break@root
            // The title children are searched inside titleLayout with their own missing id, so an
            // error names the title view that is absent.
            var titleMissingId = R.id.backPressImage
            title@ do {
                val backPressImage =
                    ViewBindings.findChildViewById<AppCompatImageView>(titleLayout, R.id.backPressImage)
                        ?: break@title
                titleMissingId = R.id.textFullTruckLoad
                ViewBindings.findChildViewById<MaterialTextView>(titleLayout, R.id.textFullTruckLoad)
                    ?: break@title
                titleMissingId = R.id.textSelectAll
                val textSelectAll =
                    ViewBindings.findChildViewById<MaterialTextView>(titleLayout, R.id.textSelectAll)
                        ?: break@title
                titleMissingId = R.id.viewToolbar
                ViewBindings.findChildViewById<View>(titleLayout, R.id.viewToolbar) ?: break@title
                // Only backPressImage and textSelectAll are kept; textFullTruckLoad and
                // viewToolbar are looked up only to confirm they exist.
                val titleBinding =
                    StatusItemBinding(titleLayout as ConstraintLayout, backPressImage, textSelectAll)
                _ftlBinding = FragmentFullTruckLoadBinding(
                    view as CoordinatorLayout, btnSubmit, constraintLayout, productItems,
                    textNote, textTotal, textTotalUnits, titleBinding
                )
                // Returning here leaves both blocks, so the two throws run only after a break.
                return ftlBinding.coordinatorRoot
            } while (false)
            throw NullPointerException(
                "Missing required view with ID: " + titleLayout.resources.getResourceName(titleMissingId)
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later access through ftlBinding throws instead of
        // touching destroyed views.
        _ftlBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the view to be attached to a navigation graph; it runs before initView so
        // navController is set before any click can arrive.
        navController = Navigation.findNavController(view)
        initView()
    }

    /**
     * Acts only on what resource.handle passes to its callback; items is replaced only when the
     * response has a non-empty product map, but the list refresh and the loading reset happen
     * either way.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val orderLiveDataObserver: Observer<Resource<ApiResponse<Order>>> =
        Observer {
            it?.let { resource ->
                resource.handle { _, apiResponse ->
                    if (apiResponse.data?.poData?.products?.isNotEmpty() == true) {
                        productsData = apiResponse.data?.poData
                        // The products come from the values of a map, so their order follows the
                        // map's iteration order.
                        productsData?.products?.values?.let { values -> items.clear(); items.addAll(values) }
                        // Presets each line to its full amount, for example a line ordered at 10
                        // starts with selectedQuantity 10, so an untouched selection does not
                        // count as a split.
                        for(item in items){
                            for(item2 in item.lineItems){
                                item2.selectedQuantity = item2.orderQuantity
                            }
                        }
                        // These views were hidden in initView and appear only once products have
                        // loaded.
                        ftlBinding.titleText.visibility = View.VISIBLE
                        ftlBinding.footer.labelText.visibility = View.VISIBLE
                    }
                    refreshList()
                    viewModel.progressController.setLoading(false)
                }
            }
        }

    private val orderSplitLiveDataObserver: Observer<ApiResponse<FTLOrderSplitResponseData>> =
        Observer {
            // Loading is turned off first so the indicator clears whatever the outcome.
            viewModel.progressController.setLoading(false)

            if (it.isSuccess) {
                // String?.equals is null-safe, so a missing data or state falls through to the
                // next branch.
                if (it.data?.parentOrderState.equals("CONFIRMED")) {
                    // A CONFIRMED parent returns a message only when a split was requested, but
                    // the activity finishes in both cases.
                    if (splitOrderStatus) {
                        val intent = Intent()
                        intent.putExtra("message", getString(R.string.order_split_order_created))
                        activity?.setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.finish()
                } else if (it.data?.parentOrderState.equals("FTL_BUYER_ACCEPTANCE_PENDING") && it.data?.childOrderState.equals("CANCELLED")) {
                    val intent = Intent()
                    intent.putExtra(
                        "message",
                        getString(R.string.ftl_order_split_done_buyer_confirmation_pending)
                    )
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else showErrorWithSnackBar()
            } else showErrorWithSnackBar()
        }

    /**
     * totalUnits counts every line's orderQuantity, while price and selected units count only
     * selected lines at selectedQuantity. For example, a selected line at price 50 with 2 of 4
     * chosen, plus an unselected line of 3, gives a total price of 100.0 and "2 of 7" units.
     */
    private fun getPriceUpdateUI(): Unit {
        var totalUnits = 0
        var selectedUnit = 0
        var totalPrice: Double = 0.00
        for (item in items) {
            for (value in item.lineItems) {
                if (value.lineItemSelected) {
                    totalPrice += value.orderPrice * value.selectedQuantity
                    selectedUnit += value.selectedQuantity
                }
                totalUnits += value.orderQuantity
            }
        }
        // The submit button is enabled only when the selected price is non-zero, so a selection
        // made up only of zero-priced lines keeps it disabled.
        ftlBinding.actionButton.isEnabled = totalPrice != 0.0
        ftlBinding.subtitleText.text = getString(R.string.price_with_value, totalPrice)
        ftlBinding.footerText.text = getString(R.string.total_and_selected_unit, selectedUnit, totalUnits)
    }

    private fun initView(): Unit {
        showActionBar(false)
        try {
            arguments?.let { arguments ->
                arguments.getString("Order Id")?.takeIf { it.isNotEmpty() }
                    ?.also { orderId = it }
            }
            fullTruckLoadAdapter = ProductAdapter(items)
            ftlBinding.itemList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            ftlBinding.itemList.adapter = fullTruckLoadAdapter
            // The request is made before observing; LiveData hands an observer its latest value
            // when it becomes active, so an early result still arrives.
            viewModel.orderDetail(orderId)
            viewModel.orderDetailResultView.observe(
                viewLifecycleOwner, orderLiveDataObserver
            )
            viewModel.ftlSplitResultView.observe(viewLifecycleOwner, orderSplitLiveDataObserver)
            ftlBinding.titleText.hide()
            ftlBinding.footer.labelText.hide()
            ftlBinding.footer.statusIcon.setOnClickListener(onClickListener)
            ftlBinding.footer.labelText.setOnClickListener(onClickListener)
            ftlBinding.actionButton.setOnClickListener(onClickListener)
            // items is still empty at this point, so the first run shows zero totals and leaves
            // the button disabled.
            getPriceUpdateUI()
            fullTruckLoadAdapter?.selectionListener =
                object : ProductAdapter.SelectionListener {
                    override fun onSelectionChanged() {
                        getPriceUpdateUI()
                        refreshList()
                        // The label offers select all while any product is unselected; with an
                        // empty list it shows unselect.
                        if (items.firstOrNull { !it.productSelected } != null) {
                            ftlBinding.footer.labelText.text =
                                activity?.getString(R.string.select_all)
                        } else {
                            ftlBinding.footer.labelText.text = activity?.getString(R.string.unselect)
                        }
                    }
                }
        } catch (e: Throwable) {
            // Any failure during setup is only logged, which can leave the screen partly wired.
            Timber.e(e)
        }
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            ftlBinding.footer.statusIcon -> activity?.onBackPressed()
            ftlBinding.footer.labelText -> {
                // The label offering select all selects every line; any other text takes the
                // unselect path.
                if (ftlBinding.footer.labelText.text.equals(activity?.getString(R.string.select_all))) {
                    selectUnselectAll(true)
                    ftlBinding.footer.labelText.text =
                        activity?.getString(R.string.unselect)
                } else {
                    selectUnselectAll(false)
                    ftlBinding.footer.labelText.text =
                        activity?.getString(R.string.select_all)
                }
                // Totals and the list are refreshed after the flags change so the price and the
                // checkboxes agree.
                getPriceUpdateUI()
                refreshList()
            }

            ftlBinding.actionButton -> {
                splitOrderStatus = isSplitOrderRequired()
                if (splitOrderStatus) {
                    showSubmitFTLDialogue()
                } else {
                    postSelectedProduct()
                }
            }
        }
    }

    /**
     * Returns true at the first line that is unselected or reduced, for example ordered 10 but
     * selected 8. The return inside the inline forEach leaves the whole function, and an empty
     * list yields false.
     */
    private fun isSplitOrderRequired(): Boolean {
        items.forEach { products ->
            products.lineItems.forEach { item ->
                if (item.selectedQuantity < item.orderQuantity || !item.lineItemSelected) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Builds one ParentOrderQuantity per product with an entry for every line item; unselected
     * lines are sent with quantity 0 rather than left out.
     */
    private fun postSelectedProduct() {
        var parentOrderQuantity: ArrayList<ParentOrderQuantity> = ArrayList()
        var childOrderQuantity: ArrayList<PostVariantsRequest>
        items.forEach() { products ->
            childOrderQuantity = ArrayList()
            products.lineItems.forEach { item ->
                if (item.lineItemSelected) {
                    childOrderQuantity.add(
                        PostVariantsRequest(
                            item.selectedQuantity, item.variantId, item.orderPrice.toString()
                        )
                    )

                } else {
                    childOrderQuantity.add(
                        PostVariantsRequest(
                            0, item.variantId, item.orderPrice.toString()
                        )
                    )
                }
            }
            parentOrderQuantity.add(
                ParentOrderQuantity(
                    products.productId,
                    childOrderQuantity
                )
            )
        }
        // With no items nothing is sent and the loading indicator stays off.
        if (parentOrderQuantity.isNotEmpty()) {
            val sellerId = productsData?.sellerId
            val buyerId = productsData?.buyerId
            // This local shadows the orderId field, so the request carries the order id from the
            // response, not the argument.
            val orderId = productsData?.orderId
            val orderLocationId = productsData?.id
            val requestBody =
                if (sellerId == null || buyerId == null || orderId == null || orderLocationId == null) {
                    null
                } else {
                    FTLOrderSplitRequest(
                        orderId,
                        orderLocationId,
                        sellerId,
                        buyerId,
                        splitOrderStatus,
                        parentOrderQuantity
                    )
                }
            requestBody?.let {
                viewModel.progressController.setLoading(true)
                // Runs in viewModelScope, which is cancelled when the ViewModel is cleared, not
                // when this view is destroyed.
                viewModel.viewModelScope.launch {
                    com.obvevel.commerce.ui.order.viewmodel.FtlOrderSplitDetail(viewModel, it).run()
                }
            }
        }
    }

    /**
     * Sets both the product flags and the line flags, but leaves selectedQuantity unchanged.
     */
    private fun selectUnselectAll(boolean: Boolean) {
        items.forEach {
            it.productSelected = boolean
            it.lineItems.forEach { lineItem ->
                lineItem.lineItemSelected = boolean
            }
        }
    }

    private fun showErrorWithSnackBar() {
        SnackbarHelper.snackbarBuilder.createSnackbar(
            ftlBinding.contentLayout,
            getString(R.string.something_went_wrong),
            0
        )?.show()
    }

    private fun showSubmitFTLDialogue() {
        // Returns early when detached, because getString needs an attached context.
        if (!isAdded) return
        activity?.let { activity ->
            DialogUtils.showGenericDialog(context = activity,
                msg = getString(R.string.ftl_submit_dialog_message),
                label = 0,
                positiveBtnTxt = getString(R.string.str_continue),
                negativeBtnTxt = getString(R.string.go_back),
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        postSelectedProduct()
                    }
                    // Going back or closing the dialog sends nothing and keeps the current
                    // selection.
                    override fun onNegativeClick() {}

                    override fun onCloseClick() {}
                })
        }
    }

    internal fun refreshList() {
        // Posting defers the refresh until pending layout work has finished; if the list is still
        // computing layout when the post runs, the refresh is skipped, since notifying then
        // throws.
        ftlBinding.itemList.post {
            if (!ftlBinding.itemList.isComputingLayout) {
                fullTruckLoadAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getPageName(): String = pageName

    // The shared dispatcher and observer classes call into the fragment here.
    companion object {
        /**
         * The unchecked cast lets any value reach the observer; a value of the wrong type fails
         * only when the observer's code uses it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)
        /**
         * These helpers feed values and clicks straight into the private observers and listener,
         * without LiveData or the views.
         */
        @JvmStatic fun onOrderLoaded(fragment: FullTruckLoadFragment, value: Any?) = deliver(fragment.orderLiveDataObserver, value)
        @JvmStatic fun onSplitOrderResponse(fragment: FullTruckLoadFragment, value: Any?) = deliver(fragment.orderSplitLiveDataObserver, value)
        @JvmStatic fun onTruckLoadViewClick(fragment: FullTruckLoadFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
