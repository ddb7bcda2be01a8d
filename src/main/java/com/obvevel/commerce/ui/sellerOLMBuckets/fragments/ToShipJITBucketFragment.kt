/*
 * Shows a to-ship bucket as two pages in a ViewPager2, orders first and pickup IDs second, each
 * with a custom tab showing a title and a count. When the view is created, the fragment observes
 * the view model's bucket state and returnPage LiveData, then posts one count request, sent only
 * when stateCode is set. A successful count response stores both counts, then rebuilds the
 * adapter, child fragments and tab views on the main looper and reports the active tab's count to
 * the parent tabs fragment. The view model's pageSize serves as the selected tab index: tab
 * selection writes it, and each rebuild and count report reads it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.FragmentToShipJITBucketBinding
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * bucketName goes to the orders page's CommonBucketFragment; sellerBucketTabsFragment receives the
 * count for whichever tab is active.
 */
@AndroidEntryPoint
class ToShipJITBucketFragment(
    private val bucketName: String,
    private val sellerBucketTabsFragment: SellerBucketTabsFragment?
) : Hilt_ToShipJITBucketFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor after a rotation or a
     * process restore. An instance made this way has an empty bucketName and no tabs fragment, so
     * it reports no count; the tabs fragment builds its pages anew.
     */
    constructor() : this("", null)

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws while it is null, so code
     * that can run after the view is gone checks _binding first.
     */
    private var _binding: FragmentToShipJITBucketBinding? = null

    private val binding get() = _binding!!

    /**
     * Both counts come from the latest successful response and stay 0 until one arrives; pageSize
     * 0 selects this one, any other value pickupIdItemCount.
     */
    private var ordersItemCount = 0

    private var pickupIdItemCount = 0

    override fun getPageName(): String = ToShipJITBucketFragment::class.java.name

    /**
     * Must be assigned before onViewCreated reads it; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel

    /**
     * Null until the first successful count response builds pages; onResume does nothing while it
     * is null.
     */
    private var adapter: TabFragmentAdapter? = null

    /**
     * Kept so each rebuild can remove the previous listener; otherwise every response would add
     * another listener and a selection would reset filters and report counts several times.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Insertion order matters: entry i labels tab i, so orders must be added before pickup IDs,
     * matching the page order in setupViewPagerAdapter.
     */
    private val tabsMapping = linkedMapOf<String, String>()

    lateinit var navController: NavController

    /**
     * Reports the stored count for the active tab, not the emitted value: with pageSize 1 it sends
     * pickupIdItemCount.
     */
    internal fun observeOrderListCount(integer: Int?) {

       if (sellerBucketsViewModel.pageSize == 0){
           sellerBucketTabsFragment?.updateToShipJIT_BucketCount(ordersItemCount)
       }else{
           sellerBucketTabsFragment?.updateToShipJIT_BucketCount(pickupIdItemCount)
       }
    }

    /**
     * Runs from a posted callback, so the view may have been destroyed in between; the guard stops
     * binding from throwing then.
     */
    private fun observeBucketCountPage(response: ApiResponse<BucketsCountData>) {
        if(isAdded && context != null && _binding != null) {
            if (sellerBucketsViewModel.pageSize == 0) {
                setUpPage(response.data!!)
                sellerBucketTabsFragment?.updateToShipJIT_BucketCount(ordersItemCount)
            } else {
                setUpPage(response.data!!)
                // A non-zero pageSize is reapplied after the rebuild so the saved tab (for example
                // 1, pickup IDs) stays in front.
                binding.viewPager.currentItem = sellerBucketsViewModel.pageSize
                sellerBucketTabsFragment?.updateToShipJIT_BucketCount(pickupIdItemCount)
            }
        }
    }

    private val orderListCountObserver = Observer<Int> {
        observeOrderListCount(it)
    }

    /**
     * The loader is cleared first so it stops on both failure and success.
     */
    private val bucketCountObserver = Observer<ApiResponse<BucketsCountData>> {
        sellerBucketsViewModel.loader.setLoading(false)
        // On failure the stored counts and existing pages are left as they were.
        if (!it.isSuccess) {
            CommerceUtils.instance.showSnackbar(
                it.getErrorMessage(requireContext()),
                binding.rootLayout,
                showAt = true,
                isError = true
            )
        } else {
            // Counts are stored at once, so a returnPage emission arriving before the posted
            // rebuild already reports the new numbers.
            ordersItemCount = it.data?.retailBulk?.readyToShipOrders ?: 0
            pickupIdItemCount = it.data?.retailBulk?.pickupOrders ?: 0
            if (isAdded && context != null) {
                // Posting runs the rebuild on a later main-looper turn, after this observer
                // returns.
                Handler(Looper.getMainLooper()).post {
                    observeBucketCountPage(it)
                }
            }
        }
    }

    /**
     * With no stateCode no request is sent, so no pages or tabs are built and both counts stay 0.
     */
    private fun requestBucketCountOnViewCreated() {
        val stateCode = sellerBucketsViewModel.stateCode
        if (stateCode != null) {
            callBucketCountAPI(
                CountRequestData(null, null, stateCode, null, null)
            )
        }
    }

    /**
     * Counts are read again from the response data; they match the fields the observer has just
     * set.
     */
    private fun setUpPage(data: BucketsCountData) {
        val ordersCount = data.retailBulk?.readyToShipOrders ?: 0
        val pickupIdCount = data.retailBulk?.pickupOrders ?: 0
        setupViewPagerAdapter(ordersCount, pickupIdCount)
        setupTabLayout()
    }

    private fun setupViewPagerAdapter(
        toShipCount: Int,
        shippedCount: Int,
    ) {
        // A new adapter and new child fragments are created on every count response. They are
        // this fragment's children, so they go with it.
        adapter = TabFragmentAdapter(this)
        // Tab labels must be in tabsMapping before setupTabLayout reads them.
        updateBucketCountData(toShipCount, shippedCount)
        adapter?.apply {
            // Page 0 must be CommonBucketFragment and page 1 PickupCommonFragment; onResume casts
            // by that index.
            addFragment(CommonBucketFragment(bucketName, null), getString(R.string.order))
            addFragment(
                PickupCommonFragment(),
                getString(R.string.pickup_id)
            )
        }

        // Set adapter and listeners
        binding.viewPager.adapter = adapter
        // Keeps the tab strip in step when the user swipes between pages.
        ViewPagerUtils.setPageChangeListener(
            binding.viewPager,
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        // Restores the tab last chosen, held in the view model across rebuilds.
        binding.viewPager.setCurrentItem(sellerBucketsViewModel.pageSize)
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        ViewPagerUtils.attachTabLayout(tabLayout, binding.viewPager)

        // For each label pair, missingId records the lookup that failed so the exception names the
        // first absent view.
        for (i in 0 until tabsMapping.size) {
            val tabView =
                LayoutInflater.from(tabLayout.context).inflate(R.layout.to_ship_jit_tab_view, tabLayout, false)
            // Every child view of the tab layout is required
            var missingId = R.id.llToShipContainer
            if (ViewBindings.findChildViewById<LinearLayout>(tabView, R.id.llToShipContainer) != null) {
                missingId = R.id.textToShipTabCount
                val tabCount = ViewBindings.findChildViewById<MaterialTextView>(tabView, R.id.textToShipTabCount)
                if (tabCount != null) {
                    missingId = R.id.textToShipTabTitle
                    val tabTitle = ViewBindings.findChildViewById<MaterialTextView>(tabView, R.id.textToShipTabTitle)
                    if (tabTitle != null) {
                        val tabRoot = tabView as ConstraintLayout
                        tabTitle.text = tabsMapping.keys.elementAt(i)
                        tabCount.text = "${tabsMapping.values.elementAt(i)}"
                        // If the tab layout has no tab at i, the custom view is not set and the
                        // loop goes on.
                        tabLayout.getTabAt(i)?.customView = tabRoot
                        // Skips the throw below; it is reached only when a child view was not
                        // found.
                        continue
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(missingId))
        }

        // setupTabLayout runs on every count response, so the old listener is detached before the
        // new one is added.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Selecting a tab resets all filter state (sections, stored prefs, active count, date
            // type "Order Date") before switching pages, so filters never carry over between tabs.
            override fun onTabSelected(tab: TabLayout.Tab) {
                sellerBucketsViewModel.filterSections = null
                Pref.clearFilterData()
                sellerBucketsViewModel.activeFilterCount = 0
                sellerBucketsViewModel.dateFilterType = "Order Date"
                binding.viewPager.currentItem = tab.position
                // Stored so later rebuilds and count reports follow this tab.
                sellerBucketsViewModel.pageSize = tab.position
                tabColorChange(tab.customView, R.color.white100, true)
                // Position 0 reports the orders count; any other position reports the pickup
                // count.
                when (tab.position) {
                    0 -> {
                        sellerBucketTabsFragment?.updateToShipJIT_BucketCount(ordersItemCount)
                    }

                    else -> {
                        sellerBucketTabsFragment?.updateToShipJIT_BucketCount(pickupIdItemCount)
                    }
                }
             }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabColorChange(tab.customView, R.color.color_888888, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { tabLayout.addOnTabSelectedListener(it) }
        // Adding a listener does not fire it for the tab already selected, so the selected colours
        // are applied here by hand.
        val selectedTab = tabLayout.getTabAt(sellerBucketsViewModel.pageSize)
        tabColorChange(selectedTab?.customView, R.color.white100, true)
    }

    /**
     * A null view or a missing child throws inside the try; the error is printed and the tab keeps
     * its old look.
     */
    private fun tabColorChange(
        view: View?,
        textColor: Int,
        isSelected: Boolean,
    ) {
        try {
            val tabView = view!!.findViewById<LinearLayout>(R.id.llToShipContainer)
            val tabTitle = view.findViewById<MaterialTextView>(R.id.textToShipTabTitle)
            val tabCount = view.findViewById<MaterialTextView>(R.id.textToShipTabCount)

            if (isSelected) {
                tabView.setBackgroundResource(R.drawable.pickup_selected_tab)
            } else {
                tabView.setBackgroundResource(R.drawable.pickup_unselected_tab)
            }

            tabTitle.setTextColor(ContextCompat.getColor(requireContext(), textColor))
            tabCount.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateBucketCountData(toShipCount: Int, shippedCount: Int) {
        // Keys are the same each time, so entries are overwritten and the map keeps two labels.
        tabsMapping[getString(R.string.order)] = getString(R.string.manifest_count, toShipCount)
        tabsMapping[getString(R.string.pickup_id)] = getString(R.string.manifest_count, shippedCount)
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, and the first one
     * missing throws with its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_to_ship_j_i_t__bucket, container, false)
        // Every child view of the layout is required
        var missingId = R.id.cardTab
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardTab) != null) {
            missingId = R.id.textToShipBucketHeader
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textToShipBucketHeader) != null) {
                missingId = R.id.toShipTabPager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.toShipTabPager)
                if (pager != null) {
                    missingId = R.id.toShipTabs
                    val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.toShipTabs)
                    if (tabs != null) {
                        _binding = FragmentToShipJITBucketBinding(view as ConstraintLayout, pager, tabs)
                        return binding.rootLayout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so posted callbacks and guards see the view as gone.
        _binding = null
    }

    fun onPageSelected() {
        adapter?.apply {
            val currentTabIndex = binding.viewPager.currentItem
        }
    }

    /**
     * Forwards onResume to the active child page, since the pager does not do it here.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            val currentItem = binding.viewPager.currentItem
            if (adapter?.fragments?.isEmpty() == true) {
                return
            }
            // The casts rely on page order: index 0 is CommonBucketFragment, any other index
            // PickupCommonFragment.
            if (currentItem == 0) {
                (adapter?.fragments?.get(currentItem) as CommonBucketFragment).onResume()
            } else {
                (adapter?.fragments?.get(currentItem) as PickupCommonFragment).onResume()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = NavHostFragment.findNavController(this)
        // Observers follow the view lifecycle, so they detach in onDestroyView; on re-observe,
        // LiveData redelivers its latest value, which rebuilds the pages for a new view.
        sellerBucketsViewModel.bucketsState.observe(viewLifecycleOwner, bucketCountObserver)
        sellerBucketsViewModel.returnPage.observe(
            viewLifecycleOwner,
            orderListCountObserver
        )
        showActionBar(false)
        // The count request is posted to run after onViewCreated returns.
        Handler(Looper.getMainLooper()).post {
            requestBucketCountOnViewCreated()
        }
    }

    private fun callBucketCountAPI(countRequestData: CountRequestData) {
        // The coroutine is tied to the fragment's lifecycle, not the view's, so it can finish
        // after the view is destroyed.
        lifecycleScope.launch {
            sellerBucketsViewModel.fetchBucketCount(
                "RETAIL_BULK",
                countRequestData
            )
        }
    }

    companion object
}
