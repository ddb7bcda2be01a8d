/*
 * Hosts the dashboard's order pages in a ViewPager2 and keeps the order filter and sort state that
 * the sales page fetches with. Sellers get a sales page (the bucket page or the sales list) at
 * index 0 and purchases at index 1; other users get only purchases, with the tabs hidden. The view
 * model's saveEnabled and submitEnabled flags open the filter and sort bottom sheets. Their
 * listeners store the chosen status, time value and sort in the view model and in this fragment.
 * They then build an OrderFilter and, for sellers, push it to the sales fragment and start a
 * fetch.
 */
package com.obvevel.commerce.ui.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.OrderFragmentBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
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
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class OrderFragment : Hilt_OrderFragment(), OrderPurchasesFragment.PurchasesActionListener{

	private var _binding: OrderFragmentBinding? = null
	/**
	 * Throws if used outside the window from onCreateView to onDestroyView.
	 */
	private val binding get() = _binding!!
	lateinit var viewModel: OrderViewModel2
	/**
	 * Passed to CommerceUtils.shiftDate negated, so 30 shifts the current date back by 30 units; 1
	 * means no from-date at all.
	 */
	var filterTimeValue: Int = 30
	var recentlyUpdatedSelected: String? = "Default"
	override val pageName = "OrderFragment"

	/**
	 * The purchases page gets this fragment as its swipe controller, so it can turn pager swiping
	 * off and on through enableSwipe.
	 */
	val orderPurchasesFragment: OrderPurchasesFragment by lazy {
		OrderPurchasesFragment().apply {
			setSwipeControlInterface(this@OrderFragment)
		}
	}
	val orderSalesFragment: OrderSalesFragment by lazy { OrderSalesFragment() }
	private val sellerOrdersBucketFragment by lazy { SellerOrdersBucketFragment() }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// The inflater is cloned with the no-action-bar theme, so the layout takes that style
		// whatever the activity theme is.
		val view = inflater.cloneInContext(
			ContextThemeWrapper(activity, R.style.AppCompatNoActionBar)
		).inflate(
			R.layout.order_fragment,
			container,
			false
		)
		_binding = OrderFragmentBinding.bind(view)
		return binding.rootLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		// Resets the status so the next view's resetFilter and filter sheet start again from
		// "ALL".
		viewModel.orderStatus = "ALL"
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Safe-call because the state may be saved after the view is gone; the page index is read
		// back in restoreState.
		_binding?.let { outState.putInt("current_item", it.viewPager.currentItem) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initPostActivityCreated(savedInstanceState)
	}

	private fun initPostActivityCreated(savedInstanceState: Bundle?) {
		setupViewPager()
		setupTabLayout()
		// Runs after the adapter and tabs are attached, so the saved index points at a page that
		// already exists.
		restoreState(savedInstanceState)
		setupObservers()
		resetFilter()
	}

	private fun setupViewPager() {
		// The pages are this fragment's children, so they go with it.
		val adapter = TabFragmentAdapter(this)
		setupAdapter(adapter)
		binding.viewPager.adapter = adapter
		reduceDragSensitivity(binding.viewPager)
	}

	private fun setupAdapter(adapter: TabFragmentAdapter) {
		if (Pref.isSeller()) setupSellerFragments(adapter)
		else {
			ViewUtils2.hide(binding.tabLayout)
			adapter.addFragment(orderPurchasesFragment, getString(R.string.purchases))
			(activity as DashboardActivity).setHeaderVisibility(false, true)
		}
	}

	/**
	 * The sales page is added first, so it is index 0 and purchases is index 1, which
	 * handleTabSelected relies on.
	 */
	private fun setupSellerFragments(adapter: TabFragmentAdapter) {
		val showFilter = if (Pref.isSellerRevamp()) {
			adapter.addFragment(sellerOrdersBucketFragment, getString(R.string.sales))
			false
		}
		else {
			adapter.addFragment(orderSalesFragment, getString(R.string.sales))
			true
		}
		(activity as DashboardActivity).updateHeaderState(showFilter)
		adapter.addFragment(orderPurchasesFragment, getString(R.string.purchases))
	}

	private fun setupTabLayout() {
		ViewPagerUtils.setPageChangeListener(
			binding.viewPager, TabLayout.TabLayoutOnPageChangeListener(
				binding.tabLayout
			)
		)
		ViewPagerUtils.attachTabLayout(binding.tabLayout, binding.viewPager)
		binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				binding.viewPager.currentItem = tab.position
				handleTabSelected(tab.position)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				// Do nothing
			}

			override fun onTabReselected(tab: TabLayout.Tab) {
				// Do nothing
			}
		})
	}

	private fun restoreState(savedInstanceState: Bundle?) {
		savedInstanceState?.let {
			binding.viewPager.currentItem = it.getInt("current_item", 0)
		}
	}

	private fun setupObservers() {
		// A true value left from an earlier view would reopen the sheet as soon as the new
		// observer starts. Clearing it first means only a later true opens the filter sheet.
		viewModel.saveEnabled.value = false
		viewModel.saveEnabled.observe(viewLifecycleOwner) {
			if (it == true) {
				trackFilterEvent()
				showFilterDialogFragment()
			}
		}
		viewModel.submitEnabled.observe(viewLifecycleOwner) {
			if (it == true) showSortDialogFragment()
		}
		// Cleared after observing; since the observer only gets the latest value once the view
		// starts, the sort sheet likewise opens only on a later true.
		viewModel.submitEnabled.value = false
	}

	private fun showFilterDialogFragment() {
		OrdersFilterBottomSheetFragment().apply {
			setItemClickListener(filterApplyClickListener)
			setOrderTypeValue(viewModel.orderStatus)
			// Preselects the last applied status and time so the sheet shows the current filter.
			setTimeFilterValue(filterTimeValue)
		}.also {
			it.show(requireActivity().supportFragmentManager, "")
		}
	}

	private fun showSortDialogFragment() {
		RecentlyUpdateBottomSheetDialog().apply {
			recentlyUpdatedSelected?.let { setParam(it) }
			setTextInViews(
				this@OrderFragment.getString(R.string.default_text),
				this@OrderFragment.getString(R.string.expiring_sooner),
				this@OrderFragment.getString(R.string.expiring_later)
			)
			setSortBySelectListener(this@OrderFragment.sortBySelectListener)
		}.also {
			it.show(requireActivity().supportFragmentManager, it.tag)
		}
	}

	/**
	 * Stores the chosen status and time so the next sheet and later sort fetches reuse them. Only
	 * sellers' sales page refetches; a purchases-only user just keeps the values.
	 */
	private val filterApplyClickListener = object   : OrdersFilterBottomSheetFragment.OrderFilterListener{
		override fun onFilterSelected(
			orderType: String,
			timeValue: Int,
			orderRadioButton: String
		) {
			logAnalyticsForApplyFilter(orderType, timeValue)
			val orderFilter = createOrderFilter(orderType, timeValue)
			viewModel.orderStatus = orderType
			filterTimeValue = timeValue
			if (Pref.isSeller()) {
				orderSalesFragment.orderFilter = orderFilter
				orderSalesFragment.setupOrdersFetchAPI()
			}
		}

	}
	private val sortBySelectListener = object : RecentlyUpdateBottomSheetDialog.SortBySelectListener{
		override fun onSortSelected(sortBy: String) {
			recentlyUpdatedSelected = sortBy
			// Matched by the displayed strings: expiring sooner gives "graceTAT:ASC", expiring
			// later "graceTAT:DESC", and anything else, including the default text, gives
			// "updatedDate:DESC".
			when {
				recentlyUpdatedSelected == getString(R.string.expiring_sooner) -> {
					fetchOrders("graceTAT:ASC")
				}
				recentlyUpdatedSelected == getString(R.string.expiring_later) -> {
					fetchOrders("graceTAT:DESC")
				}
				else -> {
					fetchOrders("updatedDate:DESC")
				}
			}
		}

	}
	private fun logAnalyticsForApplyFilter(orderType: String, timeValue: Int) {
		val map = hashMapOf<String, java.io.Serializable?>("source" to "bottom_navigation_order",
			"first_filter_set_option_name" to orderType)
		// The time value is added as a boxed Int, which fits the map's Serializable value type.
		map["second_filter_set_option_name"] = timeValue
		AnalyticsTracker2.trackAnalyticsEvent(
			AnalyticsEvent("Order", "browse_filter_apply",
			map, "Icon Click", path = path
			)
		)
	}

	/**
	 * For example, "ALL" with 30 gives the shifted date as fromDate and "submitted" as toDate. Any
	 * status with 1 gives null for both. A null status becomes "ALL" in the filter but leaves
	 * toDate null, since the "ALL" check sees null.
	 */
	private fun createOrderFilter(orderType: String?, timeValue: Int): OrderFilter {
		val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
		val currentDate = OrderUtils.getCurrentDisplayDate()
		val shiftedFromDate: String = CommerceUtils.shiftDate(currentDate, -timeValue, format)
		// An empty result from shiftDate is treated as no lower bound.
		val fromDate = if (shiftedFromDate.isNotEmpty() && timeValue != 1) {
		shiftedFromDate
		} else null
		val toDate =
			if (orderType == "ALL" && timeValue != 1) "submitted" else null
		return OrderFilter(orderType ?: "ALL", fromDate, toDate)
	}
	private fun fetchOrders(sortBy: String){
		// Rebuilt from the stored status and time, so a new sort keeps the filter last applied.
		val orderFilter = createOrderFilter(viewModel.orderStatus, filterTimeValue)
		if (Pref.isSeller()) {
			orderSalesFragment.sortBy = sortBy
			orderSalesFragment.orderFilter = orderFilter
			orderSalesFragment.setupOrdersFetchAPI()
		}
	}
	/**
	 * Reads the pager's inner RecyclerView and its touch slop through reflection. It multiplies
	 * the slop by 6 (a slop of 8 pixels becomes 48), so a drag must travel farther before the
	 * pager starts paging.
	 */
	private fun reduceDragSensitivity(viewPager2: ViewPager2) {
		try {
			//mRecyclerView is field inside ViewPager2
			val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
			recyclerViewField.isAccessible = true
			val recyclerView: RecyclerView = recyclerViewField.get(viewPager2) as RecyclerView
			val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
			touchSlopField.isAccessible = true
			val touchSlop: Int = touchSlopField.get(recyclerView) as Int
			//increasing the touch slop reduces drag sensitivity
			//if you want to completely disable drag , set this to very high value.
			touchSlopField.set(recyclerView, touchSlop * 6)
		} catch (e: Exception) {
			Timber.e("Exception - Failed to reduce drag sensitivity", e.message.toString())
		}
	}

	/**
	 * Gives the sales fragment a filter built from the current status and time when the view is
	 * created. This runs for buyers too, so the lazy sales fragment gets created even when it is
	 * not a page.
	 */
	private fun resetFilter() {
		val orderFilter = createOrderFilter(viewModel.orderStatus, filterTimeValue)
		orderSalesFragment.orderFilter = orderFilter
	}
	private fun handleTabSelected(position: Int) {
		// Index 0 is the sales page in the seller layout. Revamp sellers keep the filter off in
		// the header, and others get the header shown with the filter. The posted account type
		// tells observers which side is showing.
		if (position == 0) {
			if (Pref.isSellerRevamp()) (activity as DashboardActivity).updateHeaderState(false)
			else (activity as DashboardActivity).setHeaderVisibility(true, false)
			viewModel.accountType.postValue("seller")
		} else {
			(activity as DashboardActivity).setHeaderVisibility(false, true)
			viewModel.accountType.postValue("buyer")
		}
	}

	override fun enableSwipe(enableSwipe: Boolean) {
		// Called by the purchases page to lock or unlock swiping between pages.
		binding.viewPager.isUserInputEnabled = enableSwipe
	}

	private fun trackFilterEvent() {
		val map = hashMapOf("source" to "bottom_navigation_order")
		AnalyticsTracker2.trackAnalyticsEvent(
			AnalyticsEvent("Order", "browse_filter", map, "Icon Click",
			path = path
			)
		)
		// Logs a page view for this fragment each time the filter sheet is about to open.
		AnalyticsTracker2.instance.trackPageView(pageName, null)
	}

	companion object {
		/** Observed values handed on to the fragment's lambda observers. */
		@JvmStatic
		fun forwardFilterObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)
	}
}
