/*
 * Runs the orders screen. It inflates the layout by hand, wraps the views in a TabsBinding, and
 * fills a ViewPager2 with sales and purchases pages, or only purchases, depending on the seller
 * preference flags. The filter and sort listeners turn user choices into an OrderFilter through
 * buildOrderFilter. They then push that filter, with a sort key, into the sales fragment and start
 * a refetch. The last chosen status lives in viewModel.orderStatus and the last day range in
 * dateRangeDays, so a later sort keeps the last filter. Tab changes swap the toolbar icons and
 * post the selected role to the view model.
 */
package com.obvevel.commerce.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.moengage.widgets.NudgeView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.BadgeBinding
import com.obvevel.commerce.databinding.TabsBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher
import com.obvevel.commerce.ui.ims.ViewClickRouter
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedChangeObserver
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment
import com.obvevel.commerce.ui.order.fragment.OrdersFilterBottomSheetFragment
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.search.fragments.RecentlyUpdateBottomSheetDialog
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

/**
 * Receives purchase-page callbacks as an OrderPurchasesFragment.PurchasesActionListener, and owns
 * the toolbar, pager and tab state for both roles.
 */
class OrdersActivity : OrdersBaseActivity(), OrderPurchasesFragment.PurchasesActionListener {

    internal lateinit var binding: TabsBinding
    lateinit var viewModel: OrderViewModel2
    @JvmField val tag: String = "OrdersActivity"
    /**
     * Day window for the order filter, starting at 30. onFilterSelected overwrites it, and every
     * sort choice reads it back.
     */
    @JvmField var dateRangeDays = 30
    /**
     * Filled from intent extras in onCreate and null when the intent has no extras. Every check
     * compares with == true, so null behaves like false.
     */
    var fromMyOrders: Boolean? = false
    var fromSeeAllOrders: Boolean? = false
    /**
     * The same fragment instances are added to the pager and targeted by the listeners, so a
     * refetch reaches the page the user sees.
     */
    private val salesFragment = OrderSalesFragment()
    private val purchasesFragment = OrderPurchasesFragment()
    /**
     * Built only on the seller-revamp path, where it replaces salesFragment as the first page.
     */
    private val sellerBucketFragment by lazy { SellerOrdersBucketFragment() }
    internal var selectedSortOption: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shifts the current display date back by dateRange days. For status "ALL" and 30 days, it
     * gives fromDate = that start date and type = "submitted". For 1 day, both are null, which
     * yields OrderFilter(status, null, null). An empty start date also gives a null fromDate, and
     * any status other than "ALL" gives a null type.
     */
    fun buildOrderFilter(status: String, dateRange: Int): OrderFilter {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val currentDate = OrderUtils.getCurrentDisplayDate()
        val startDate = CommerceUtils.shiftDate(currentDate, -dateRange, format)
        var fromDate: String? = if (startDate.isNotEmpty() && dateRange != 1) startDate else null
        var type: String? = if (status == "ALL" && dateRange != 1) "submitted" else null
        return OrderFilter(status, fromDate, type)
    }

    /**
     * When the screen was opened from My Orders, the dashboard is started before the default back
     * handling finishes this activity.
     */
    override fun onBackPressed() {
        if(fromMyOrders == true)
            startActivity(Intent(this, DashboardActivity::class.java))
        super.onBackPressed()
    }

    /**
     * Logs a browse_filter_apply event, then stores the chosen status and day count so later sort
     * choices reuse them.
     */
    @JvmField val filterListener =
        object : OrdersFilterBottomSheetFragment.OrderFilterListener {
            override fun onFilterSelected(orderStatus: String, daysFilter: Int, buyerName: String) {

                val eventProperties = HashMap<String, java.io.Serializable?>()
                eventProperties["source"] = "hamburger menu"
                eventProperties["first_filter_set_option_name"] = orderStatus
                eventProperties["second_filter_set_option_name"] = daysFilter
                // The screen that opened the orders list, when the caller named one.
                intent.getStringExtra("FROM")?.let { eventProperties["source_screen"] = it }
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Order",
                        "browse_filter_apply",
                        eventProperties,
                        "Icon Click",
                    )
                )

                val filter = buildOrderFilter(orderStatus, daysFilter)
                viewModel.orderStatus = orderStatus
                dateRangeDays = daysFilter
                // Only sellers have salesFragment in the pager, so only they refetch. For buyers
                // the new status and range are merely stored.
                if (Pref.isSeller()) {
                    salesFragment.orderFilter = filter
                    salesFragment.setupOrdersFetchAPI()
                }
            }
        }

    /**
     * Shows or hides the filter button (menuImage) and the sortIcon view (closeImage) together.
     * These belong to the sales page.
     */
    fun setButtonsVisible(shouldShow: Boolean) {
        if (shouldShow) {
            binding.menuImage.visibility = View.VISIBLE
            binding.closeImage.visibility = View.VISIBLE
        } else {
            binding.menuImage.hide()
            binding.closeImage.hide()
        }
    }

    /**
     * Toggles the order search icon, which is shown only on the purchases page.
     */
    fun setSortVisible(shouldShow: Boolean) {
        if (shouldShow) {
            binding.searchImage.visibility = View.VISIBLE
        } else {
            binding.searchImage.hide()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the root is attached later through setSvChildContentView.
        val view = layoutInflater.inflate(R.layout.activity_orders, null, false)
        // Builds the error for an absent required view, naming its resource so a layout mismatch
        // is easy to trace.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            ?: throw missingView(R.id.backButton)
        val cartIcon = ViewBindings.findChildViewById<View>(view, R.id.cartIcon)
            ?: throw missingView(R.id.cartIcon)
        val toolbarBinding = BadgeBinding.bind(cartIcon)
        val menuImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.filterButton)
            ?: throw missingView(R.id.filterButton)
        // The result is discarded. This lookup, like the progress bar and background lookups, only
        // makes onCreate throw if the view is missing.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.homePageText)
            ?: throw missingView(R.id.homePageText)
        val searchImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgOrderSearch)
            ?: throw missingView(R.id.imgOrderSearch)
        val nudgeView = ViewBindings.findChildViewById<NudgeView>(view, R.id.nudge)
            ?: throw missingView(R.id.nudge)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.orderPager)
            ?: throw missingView(R.id.orderPager)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_circular)
            ?: throw missingView(R.id.progress_circular)
        val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sortIcon)
            ?: throw missingView(R.id.sortIcon)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
            ?: throw missingView(R.id.tabs)
        ViewBindings.findChildViewById<View>(view, R.id.viewBackground)
            ?: throw missingView(R.id.viewBackground)

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the TabsBinding constructor.
        binding = TabsBinding(
            root,
            backImage,
            toolbarBinding,
            menuImage,
            searchImage,
            nudgeView,
            viewPager,
            closeImage,
            tabLayout
        )
        setSvChildContentView(root)
        setActionBarVisible(false)

        with(viewModel) {
            // progressController must be assigned before its cartCount is observed on the next
            // lines.
            progressController = this@OrdersActivity.navigator
            buildOrderFilter(orderStatus, dateRangeDays)
            progressController.cartCount.observe(this@OrdersActivity, ordersObserver)
        }

        // Starts with the default label until the sort sheet reports a choice.
        selectedSortOption = getString(R.string.default_text)

        val fragmentAdapter = TabFragmentAdapter(this)
        // Page order matters for the later index checks. Sellers get sales at index 0 and
        // purchases at index 1. Everyone else gets a single purchases page with the tab strip
        // hidden.
        if (Pref.isSeller()) {
            if (Pref.isSellerRevamp()) {
                setSortVisible(false)
                fragmentAdapter.addFragment(sellerBucketFragment, getString(R.string.sales))
            } else {
                setButtonsVisible(true)
                setSortVisible(false)
                fragmentAdapter.addFragment(salesFragment, getString(R.string.sales))
            }
            fragmentAdapter.addFragment(purchasesFragment, getString(R.string.purchases))
        } else {
            binding.tabLayout.visibility = View.GONE
            setButtonsVisible(false)
            fragmentAdapter.addFragment(purchasesFragment, getString(R.string.purchases))
        }
        // getBoolean returns false when the key is absent, and the safe call yields null when
        // there are no extras at all.
        fromMyOrders = intent.extras?.getBoolean("fromMyOrders")
        fromSeeAllOrders = intent.extras?.getBoolean("fromSeeAllOrders")

        binding.viewPager.adapter = fragmentAdapter
        // Makes horizontal swipes less sensitive by scaling the pager's touch slop
        val pager = binding.viewPager
        // Reads the pager's private RecyclerView and its private touch slop by reflection, then
        // multiplies the slop by 7. A slop of 10 px becomes 70 px. Any failure is logged and the
        // pager keeps its default slop.
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(pager) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            touchSlopField.set(recyclerView, (touchSlopField.get(recyclerView) as Int) * 7)
        } catch (e: Exception) {
            Timber.e("Exception - Failed to reduce drag sensitivity", e.message.toString())
        }
        ViewPagerUtils.attachTabLayout(binding.tabLayout, binding.viewPager)


        binding.backImage.setOnClickListener(ViewClickRouter(this, 12))

        // Index 1 is the purchases page for sellers, so the sales-only buttons are hidden to
        // match.
        if (Pref.isSeller() && fromMyOrders == true) {
            binding.viewPager.setCurrentItem(1)
            setButtonsVisible(false)
        }

        // Opens on index 1 for any user, hiding the sales-only buttons.
        if (fromSeeAllOrders == true) {
            binding.viewPager.setCurrentItem(1)
            setButtonsVisible(false)
        }

        // Page swipes update the selected tab, and the tab listener below moves the pager.
        // Together they keep the two in step in both directions.
        ViewPagerUtils.setPageChangeListener(
            binding.viewPager,
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Index 0 is the sales page. In revamp mode it hides every toolbar action, and
            // otherwise it shows filter and close. Any other page shows search and hides those
            // buttons. The role goes out through postValue, so observers receive it on the main
            // thread.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position)
                if (binding.viewPager.currentItem == 0) {
                    if (Pref.isSellerRevamp()) {
                        setButtonsVisible(false)
                        setSortVisible(false)
                    } else {
                        setButtonsVisible(true)
                        setSortVisible(false)
                    }
                    viewModel.selectedRole.postValue("seller")
                } else {
                    setSortVisible(true)
                    setButtonsVisible(false)
                    viewModel.selectedRole.postValue("buyer")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
            // Wires the cart badge, search, filter and close clicks to their dispatchers.
            binding.toolbarBinding.rootLayout.setOnClickListener(OrderClickListener(this, 0))
            binding.searchImage.setOnClickListener(IndexedClickListener(this, 11))
            binding.menuImage.setOnClickListener(FilterClickDispatcher(this, 12))
            binding.closeImage.setOnClickListener(ViewClickDispatcher(this, 12))

        }


    /**
     * Property initializers run during construction, before onCreate, so this observer already
     * exists when cartCount is observed.
     */
    private val ordersObserver = IndexedChangeObserver(this, 11)

    /**
     * Runs each time the screen becomes visible, so the nudge view is initialised again and the
     * cart badge is refreshed with the current count.
     */
    override fun onStart() {
        super.onStart()
        binding.nudgeView.initialiseNudgeView(this)
        viewModel.progressController.updateCartBadge(binding.toolbarBinding.rootLayout)
    }
    /**
     * Reports the fixed tag "OrdersActivity" as the analytics screen name.
     */
    override fun getAnalyticsScreenName(): String = tag

    /**
     * Maps the chosen label to a sort key: expiring sooner gives "graceTAT:ASC", expiring later
     * gives "graceTAT:DESC", and any other label gives "updatedDate:DESC". Each branch rebuilds
     * the filter from the last status and day range. For sellers, it sets sortBy and orderFilter
     * before calling setupOrdersFetchAPI, so the fetch uses both.
     */
    internal val sortListener =
        object : RecentlyUpdateBottomSheetDialog.SortBySelectListener {
            override fun onSortSelected(sortOption: String) {
                selectedSortOption = sortOption

                if (sortOption == getString(R.string.expiring_sooner)) {
                    val filter = buildOrderFilter(viewModel.orderStatus, dateRangeDays)
                    if (Pref.isSeller()) {
                        salesFragment.sortBy = "graceTAT:ASC"
                        salesFragment.orderFilter = filter
                        salesFragment.setupOrdersFetchAPI()
                    }
                } else if (sortOption == getString(R.string.expiring_later)) {
                    val filter = buildOrderFilter(viewModel.orderStatus, dateRangeDays)
                    if (Pref.isSeller()) {
                        salesFragment.sortBy = "graceTAT:DESC"
                        salesFragment.orderFilter = filter
                        salesFragment.setupOrdersFetchAPI()
                    }
                } else {
                    val filter = buildOrderFilter(viewModel.orderStatus, dateRangeDays)
                    if (Pref.isSeller()) {
                        salesFragment.sortBy = "updatedDate:DESC"
                        salesFragment.orderFilter = filter
                        salesFragment.setupOrdersFetchAPI()
                    }
                }
            }
        }

    /**
     * Blocks or allows only user swipes. setCurrentItem calls still change pages while input is
     * disabled.
     */
    override fun enableSwipe(enable: Boolean) {
        binding.viewPager.isUserInputEnabled = enable
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
