/*
 * Shows the seller's orders as a paged list. On view creation it builds the adapter, wires
 * swipe-to-refresh and load-state handling, then starts collecting the view model's orders flow
 * for the "seller" role with the current filter and sort. Each call to setupOrdersFetchAPI cancels
 * the previous collection job before launching a new one, and a separate collector submits each
 * PagingData to the adapter. Load states drive the progress bar, the no-results group and the
 * refresh spinner. Orders opened from the adapter go through an activity-result launcher whose OK
 * results show a message.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.OrderListBinding
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.adapter.OrderSalesAdapter
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderSalesFragment : Hilt_OrderSalesFragment() {
    internal var adapter: OrderSalesAdapter? = null
    private var _fragmentOrderListBinding: OrderListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the load-state listener and
     * the collector depend on the view still existing.
     */
    internal val fragmentOrderListBinding get() = _fragmentOrderListBinding!!
    lateinit var viewModel: OrderViewModel2
    var orderFilter: OrderFilter? = OrderFilter("ALL")
    var sortBy: String = "updatedDate:DESC"
    /**
     * Holds the running flow collection so that a new fetch or the view's destruction can cancel
     * it.
     */
    private var job: Job? = null

    /**
     * The empty state appears only when the list is empty and the progress bar is not visible, so
     * an empty list during loading does not flash "no results"; in every other case the group is
     * hidden.
     */
    internal val handleEmptyList: (Boolean) -> Unit = { isEmpty ->
        if (isEmpty && fragmentOrderListBinding.progressBar.visibility != View.VISIBLE) {

            fragmentOrderListBinding.noResultsGroup.visibility = View.VISIBLE
        } else {
            fragmentOrderListBinding.noResultsGroup.hide()
        }
    }

    /**
     * Registered as a property initializer, because the launcher must be registered before the
     * fragment is started.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onOrderResult(result) }

    private fun onOrderResult(result: androidx.activity.result.ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or FROM extra compares as an empty string and falls to
                // the else branch. With FROM "Cancelled" and a message, a snackbar with an OK
                // action is shown; any other FROM with a message goes to
                // showSplitOrderMessageToCart.
                if ((result.data?.getStringExtra("FROM") ?: "") == "Cancelled") {
                    result.data?.getStringExtra("message")?.let {
                        // The snackbar is shown only while the fragment still has a view.
                        this.view?.let { rootView ->
                            CustomSnackbar.build(
                                view = rootView,
                                message = it,
                                duration = -2,
                                actionText = getString(R.string.ok)
                            ).show()
                        }
                    }
                } else {
                    result.data?.getStringExtra("message")?.let {
                        showSplitOrderMessageToCart(it)
                    }
                }
            }
    }

    private fun initAdapter() {
        adapter =
            OrderSalesAdapter(pageName)
        fragmentOrderListBinding.orderList.setHasFixedSize(true)
        fragmentOrderListBinding.orderList.adapter = adapter
        // The refresh state controls the progress bar. Loading forces the empty state off, while
        // Error and NotLoading show it only if the adapter holds no items, and both stop the swipe
        // spinner.
        adapter?.addLoadStateListener { loadState ->

            when (loadState.refresh) {
                is LoadState.Loading -> {
                    fragmentOrderListBinding.progressBar.visibility = View.VISIBLE
                    handleEmptyList(false)
                }
                is LoadState.Error -> {
                    fragmentOrderListBinding.progressBar.hide()
                    handleEmptyList(adapter?.itemCount == 0)
                    fragmentOrderListBinding.swipeRefresh.isRefreshing = false
                }
                else -> {
                    fragmentOrderListBinding.progressBar.hide()
                    handleEmptyList(adapter?.itemCount == 0)
                    fragmentOrderListBinding.swipeRefresh.isRefreshing = false
                }
            }

            // First paging error found among source and combined append/prepend states
            val errorState = when {
                loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                else -> null
            }
            // An append or prepend error gets the same cleanup as a finished refresh, so the
            // spinner does not stay on after a failed page load.
            errorState?.let {
                fragmentOrderListBinding.progressBar.hide()
                handleEmptyList(adapter?.itemCount == 0)
                fragmentOrderListBinding.swipeRefresh.isRefreshing = false
            }
        }

        // Pull-to-refresh both refreshes the adapter and restarts collection of the orders flow.
        fragmentOrderListBinding.swipeRefresh.setOnRefreshListener {
            adapter?.refresh()
            setupOrdersFetchAPI()
        }
    }


    private fun initViews() {
        if (Pref.isSellerRevamp()) {
            (activity as? OrdersActivity)?.setSortVisible(false)
        }
        fragmentOrderListBinding.filterLayout.rootLayout.hide()
        fragmentOrderListBinding.swipeRefresh.setColorSchemeColors(
            *resources.getIntArray(R.array.swipeRefreshColors))
        fragmentOrderListBinding.noResultDesc.text = getString(R.string.no_orders_desc_sales)
        // The adapter has to exist before its listener is set, so initAdapter must run first.
        initAdapter()
        adapter?.listener = object : OrderSalesAdapter.OrderActionListener {
            override fun onOrderAction(intent: Intent) {
                getResult.launch(intent)
            }
        }
    }

    private fun logAnalytics() {
        val attributes = hashMapOf<String, java.io.Serializable?>("source" to "bottom_navigation")
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "Browse",
                "order_management_sales_orders",
                attributes, "order_management_sales_orders")
        )
    }

    override val pageName: String = "OrderSalesFragment"

    /**
     * Must run after initViews, because the selectedRole observer and the first fetch use the
     * adapter created there. When the role becomes "seller", every row is redrawn.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        viewModel.selectedRole.observe(viewLifecycleOwner) { str ->
            if (str == "seller") adapter?.notifyDataSetChanged()
        }
        logAnalytics()
        setupOrdersFetchAPI()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _fragmentOrderListBinding = OrderListBinding.inflate(inflater, container)
        return fragmentOrderListBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        _fragmentOrderListBinding = null
    }

    /**
     * Every resume refreshes the adapter and restarts collection, so coming back from an order
     * screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        adapter?.refresh()
        setupOrdersFetchAPI()
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPostActivityCreated()
    }



    fun setupOrdersFetchAPI() {
        // Skips the fetch when the fragment is not attached, including when handleRefresh is
        // called on a detached fragment.
        if (!isAdded) {
            return
        }
        // Cancelling first keeps a single collector feeding the adapter at a time.
        job?.cancel()
        job = lifecycleScope.launch {
            // Collection runs in the fragment's lifecycleScope, not the view's, so onDestroyView
            // cancels it explicitly.
            viewModel.getOrdersFlow(orderFilter, sortBy, "seller").collect(OrderSalesFragmentCollector(this@OrderSalesFragment))
        }
    }

    // The shared dispatcher, collector and result classes call into the fragment here.
    companion object {
        @JvmStatic
        fun handleActivityResult(fragment: OrderSalesFragment, result: androidx.activity.result.ActivityResult) = fragment.onOrderResult(result)

        @JvmStatic
        fun handleRefresh(fragment: OrderSalesFragment) {
            fragment.adapter?.refresh()
            fragment.setupOrdersFetchAPI()
        }

        @JvmStatic
        fun forwardLiveDataValue(callback: Function1<Any?, Unit>, value: Any?) = callback.invoke(value)
    }
}
