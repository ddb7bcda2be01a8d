/*
 * Hosts a tabbed pager of order buckets for one seller order status (delivered, cancelled,
 * archived, FTL, returned or retail-and-bulk), with a count badge on each tab and a toolbar that
 * opens a bucket picker sheet. onViewCreated fills missing view-model fields from the launch
 * arguments, then initViews observes the view model's LiveData, builds the pages for the current
 * orderStatus and inflates custom tab views from tabsMapping, a map from tab title to count. Count
 * responses reach bucketCountObserver, which rewrites tabsMapping for the current status and
 * rebuilds the tab views, or opens the bucket sheet after a toolbar tap. onResume and the sheet's
 * callback call updatePage, which rebuilds the pages and requests fresh counts for stateCode.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.LiveDataObserver
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.callback.PermissionCallback
import com.obvevel.commerce.databinding.TabPagerFrameBinding
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SellerBucketTabsFragment : Hilt_SellerBucketTabsFragment(), View.OnClickListener {
    override val pageName: String = SellerBucketTabsFragment::class.java.name
    private var adapter: TabFragmentAdapter? = null
    /**
     * Kept so setupViewPagerAdapter can unregister the previous callback before it registers a new
     * one on each rebuild.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept so setupTabLayout can remove the previous listener before it adds a new one, which it
     * does on every call.
     */
    private var tabSelectionListener: TabSelectionListener? = null
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    lateinit var navController: NavController
    /**
     * mutableMapOf keeps insertion order, so the nth entry labels the nth tab in setupTabLayout. A
     * put on an existing key keeps that key's old position, which is why full rebuilds clear the
     * map first.
     */
    private val tabsMapping = mutableMapOf<String, Int>()
    /**
     * Archived, FTL and delivered use fixed mode; cancelled and returned use scrollable;
     * retail-and-bulk starts fixed and becomes scrollable only when the pack page is added.
     */
    private val tabModeFixed: Int = TabLayout.MODE_FIXED
    /**
     * One sheet instance is created with the fragment and reused each time the toolbar title is
     * tapped, so it keeps whatever params it was last given.
     */
    private val ordersBucketsBottomSheetFragment = OrderBucketsBottomSheetFragment()
    private var _binding: TabPagerFrameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    /**
     * Set by headerTextChange from the status and passed as the first argument of every count
     * request; it becomes null for ARCHIVED and keeps its old value for an unknown status.
     */
    private var bucketType: String? = null
    private var tabScrollable = TabLayout.MODE_SCROLLABLE
    /**
     * -1 matches no page, so the first onPageSelected after initViews always records the position
     * and sets selectedStatus.
     */
    private var lastSelectedPosition = -1 // Initial position
    /**
     * Set by a tap on the toolbar title or value; the next successful count response then opens
     * the bucket sheet instead of updating the badges, and clears this flag.
     */
    private var isOrdersBucketShow = false
    private val myPermissionResultListener = PermissionResultListener()
    /**
     * Becomes true in initViews; until then the page callback leaves selectedStatus alone.
     */
    private var isViewModelInitialised = false
    lateinit var orderViewModel: OrderViewModel2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = TabPagerFrameBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set; once _binding is null the
        // binding getter would throw.
        binding.viewPager.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the pages and asks for fresh counts through updatePage, provided
        // the fragment is added and visible; on the first resume this repeats the build that
        // initViews just did.
        updatePage()
    }

    /**
     * Runs once per view, from onViewCreated, after the view-model fields are filled; every step
     * needs the binding, so it cannot run before onCreateView.
     */
    private fun initViews() {
        // Both view models report progress to the same base view model: orderViewModel here,
        // sellerBucketsViewModel through loader in onViewCreated.
        orderViewModel.progressController = svBaseViewModel
        isViewModelInitialised = true
        // Reset so the page callback treats the first page of this view as new and sets
        // selectedStatus again.
        lastSelectedPosition = -1
        sellerBucketsViewModel.selectedStatus = ""
        // Bound to viewLifecycleOwner, so the observers are removed in onDestroyView and added
        // again by the next initViews. The toolbar's count request answers in bucketsResponse.
        sellerBucketsViewModel.carrierList.observe(viewLifecycleOwner, livWareHouseAddress)
        sellerBucketsViewModel.orders.observe(viewLifecycleOwner, bucketCountObserver)
        sellerBucketsViewModel.bucketsResponse.observe(viewLifecycleOwner, LiveDataObserver(this, 27))
        val toolbarLayout = binding.includedToolbar
        toolbarLayout.leftIcon.setOnClickListener(this)
        toolbarLayout.titleText.setOnClickListener(this)
        toolbarLayout.valueText.setOnClickListener(this)
        toolbarLayout.rightIcon.setOnClickListener(this)
        Timber.d("Bucket Name == ${sellerBucketsViewModel.orderStatus}")
        // headerTextChange also sets bucketType, which callBucketCountAPI reads, so it must run
        // before any count request.
        headerTextChange(sellerBucketsViewModel.orderStatus)
        // The adapter and tabsMapping must be filled before setupTabLayout, which attaches the
        // tabs to the pager and labels them from the map.
        setupViewPagerAdapter()
        setupTabLayout()
        // Filled according to the CommerceUtils version checks: nothing in the first case, one
        // media permission in the second, and the two storage permissions otherwise.
        val permissionsList: ArrayList<String> = arrayListOf()
        when {
            CommerceUtils.isAndroid14OrLater() -> {
                // No storage permission is requested here
            }
            CommerceUtils.isAndroid13() -> {
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            else -> {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // The request is made only when the host is an SvBaseActivity; under any other activity no
        // permission is asked.
        if (activity is SvBaseActivity) {
            (activity as SvBaseActivity).requestPermissions(
                permissionsList,
                myPermissionResultListener
            )
        }
    }


    class PermissionResultListener : PermissionCallback {
        override fun onPermissionDismissed() {
        }

        override fun onPermissionResult(activity: Activity, permission: String) {
        }
    }

    /**
     * Creates a fresh adapter on each call and fills both the pages and tabsMapping for the
     * current orderStatus; any status outside the six handled values leaves the adapter empty and
     * the map untouched. Counts are written before the pages are added, and setupTabLayout applies
     * them again after the adapter is set.
     */
    private fun setupViewPagerAdapter() {
        adapter = TabFragmentAdapter(requireActivity())
        when (sellerBucketsViewModel.orderStatus) {
            "DELIVERED" -> {
                updateDeliveredBucketCountData()
                deliveredBucketsFragments()
            }
            "CANCELLED" -> {
                updateCancelledBucketCountData()
                cancelledBucketsFragments()
            }
            "ARCHIVED" -> {
                updateArchivedBucketCountData()
                archivedBucketsFragments()
            }
            "FTL" -> {
                updateFTLBucketCountData()
                fullTruckLoadBucketsFragments()
            }
            "RETURNED" -> {
                updateReturnedBucketCountData()
                returnBucketsFragments()
            }
            "RETAIL&BULK" -> {
                updateRetailBulkBucketCountData()
                retailBulkBucketsFragments()
            }
        }
        binding.viewPager.adapter = adapter
        // With saving off the pager does not restore its own page after recreation, so the page
        // always comes from selectedPosition or LAUNCH_TYPE in setupTabLayout.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter.takeIf { it != null }?.notifyDataSetChanged()
        ViewPagerUtils.setPageChangeListener(
            binding.viewPager,
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )

        // Without this, every rebuild would stack another callback, and all of them would fire on
        // each page change.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: opening on page 2 moves lastSelectedPosition from -1 to 2 and sets
                // selectedStatus to resolveOrderStatus(orderStatus, 2); a later call for page 2
                // changes nothing. If orderStatus were null, the let would give null and toString
                // would store the text "null".
                if (position != lastSelectedPosition && isViewModelInitialised) {
                    lastSelectedPosition = position
                    sellerBucketsViewModel.selectedStatus =
                        sellerBucketsViewModel.orderStatus?.let {
                            sellerBucketsViewModel.resolveOrderStatus(it, position)
                        }.toString()
                }

                // Only under this condition is page 1 a ToShipJITBucketFragment:
                // retailBulkBucketsFragments adds no pack page for intra-city sellers, so ship
                // sits at index 1. Its onPageSelected runs each time position 1 is selected, not
                // only on a change.
                if (sellerBucketsViewModel.orderStatus == "RETAIL&BULK" && position == 1 && Pref.isIntraCitySeller() && !sellerBucketsViewModel.isApState()) {
                    val adapterFragment =
                        (adapter?.fragments?.get(1) as ToShipJITBucketFragment?
                                )
                    adapterFragment?.onPageSelected()
                }
            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Binds the tab strip to the pager, replaces each tab's view with a custom one carrying the
     * title and count from tabsMapping, paints tab 0 as selected and moves the pager to the
     * remembered page. Every doTabRefresh calls it again, so all tab views are inflated anew and
     * the selection listener is swapped each time.
     */
    private fun setupTabLayout() {
        ViewPagerUtils.attachTabLayout(
            binding.tabLayout,
            binding.viewPager
        )
        // Tabs are matched to map entries by index; if the map holds more entries than the strip
        // has tabs, getTabAt returns null and the extra view is dropped.
        for (i in 0 until tabsMapping.size) {
            // These three statuses use the layout containing tabViewLayout, which tabColorChange
            // tints as a whole; the others use a layout where only the count view is restyled.
            val baseLayout = if (sellerBucketsViewModel.orderStatus == "ARCHIVED" || sellerBucketsViewModel.orderStatus == "FTL" || sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
                R.layout.seller_orders_tab_view
            else
                R.layout.bucket_tabs_layout

            val view =
                LayoutInflater.from(binding.tabLayout.context)
                    .inflate(baseLayout, binding.tabLayout, false)

            val view_count = view.findViewById<TextView>(R.id.textTabCount)
            val view_title = view.findViewById<TextView>(R.id.textTabTitle)
            view_title.text = tabsMapping.keys.elementAt(i)
            view_count.text = tabsMapping.values.elementAt(i).toString()
            binding.tabLayout.getTabAt(i)?.customView = view
        }
        // Removing the old listener keeps exactly one listener restyling tabs on selection.
        tabSelectionListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val listener = TabSelectionListener(
            binding,
            this@SellerBucketTabsFragment
        )
        tabSelectionListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)
        // Tab 0 is painted here because it is already selected when the listener is added, and the
        // listener is not called for a tab that is already selected.
        if (sellerBucketsViewModel.orderStatus == "ARCHIVED" || sellerBucketsViewModel.orderStatus == "FTL" || sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
            binding.tabLayout.getTabAt(0)?.customView?.let {
                tabColorChange(
                    it,
                    R.color.colorPrimary,
                    R.color.white100
                ,
                    R.color.white100,
                    R.color.blue400

                )
            }

        else
            binding.tabLayout.getTabAt(0)?.customView?.let {
                tabColorChange(
                    it,
                    R.color.orange_FF7711,
                    R.color.black,
                    R.color.white100,
                    R.color.orange_FF7711
                )
            }
        // Order of choice: selectedPosition, then the LAUNCH_TYPE argument, then 0. Bundle.getInt
        // returns 0 for a missing key, so the final 0 applies only when there are no arguments at
        // all.
        binding.viewPager.currentItem =
            sellerBucketsViewModel.selectedPosition ?: arguments?.getInt(
                "LAUNCH_TYPE"
            ) ?: 0
    }

    /**
     * Moves the pager and the view model to a tapped tab and swaps tab colours between selected
     * and unselected, using the same three-status split as setupTabLayout.
     */
    class TabSelectionListener(
        private val binding: TabPagerFrameBinding,
        private val fragment: SellerBucketTabsFragment

    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only tabs that already carry the custom view from setupTabLayout are handled; for
            // any other tab neither the pager nor selectedPosition changes.
            if (tab.customView != null) {
                binding.viewPager.currentItem = tab.position
                // Storing the position lets later rebuilds by setupTabLayout, doTabRefresh or
                // tabsChange return to this tab.
                fragment.sellerBucketsViewModel.selectedPosition = tab.position
                if (fragment.sellerBucketsViewModel.orderStatus == "ARCHIVED" || fragment.sellerBucketsViewModel.orderStatus == "FTL" || fragment.sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
                    fragment.tabColorChange(
                        tab.customView,
                        R.color.colorPrimary,
                        R.color.white100,
                        R.color.white100,
                        R.color.blue400

                    )
                else
                    fragment.tabColorChange(
                        tab.customView,
                        R.color.orange_FF7711,
                        R.color.black,
                        R.color.white100,
                        R.color.orange_FF7711
                    )
            }
        }

        /**
         * No null check is needed here because tabColorChange ignores a null view.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (fragment.sellerBucketsViewModel.orderStatus == "ARCHIVED" || fragment.sellerBucketsViewModel.orderStatus == "FTL" || fragment.sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
                fragment.tabColorChange(
                    tab.customView,
                    R.color.white100,
                    R.color.grey100,
                    R.color.black_80,
                    R.color.cb_grey

                )
            else
                fragment.tabColorChange(
                    tab.customView,
                    R.color.white100,
                    R.color.grey_600,
                    R.color.color_9B9B9B,
                    R.color.color_DDDDDD
                )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    /**
     * Restyles one custom tab view: viewBGColor tints the tab body in the boxed layout only,
     * textTitleColor colours the title, textCountColor the count text, and viewStroke tints the
     * count view's background. All four are colour resource ids resolved through the activity or
     * context, so the fragment must be attached when this runs.
     */
    internal fun tabColorChange(
        view: View?,
        viewBGColor: Int,
        textTitleColor: Int,
        textCountColor: Int,
        viewStroke: Int = R.color.cb_grey

    ) {
        if (view != null) {
            if (sellerBucketsViewModel.orderStatus == "ARCHIVED" || sellerBucketsViewModel.orderStatus == "FTL" || sellerBucketsViewModel.orderStatus == "RETAIL&BULK") {
                // The boxed layout must contain tabViewLayout and textTabCount; otherwise
                // findViewById returns null and the next use throws.
                val view_layout = view.findViewById<ConstraintLayout>(R.id.tabViewLayout)
                val view_count = view.findViewById<MaterialTextView>(R.id.textTabCount)
                view_layout.backgroundTintList =
                    requireActivity().getColorStateList(viewBGColor)
                view_count.setTextColor(
                    ContextCompat.getColorStateList(
                        view_count.context,
                        textCountColor
                    )
                )
                // This tint still applies after the background is replaced below, because a view
                // keeps its background tint list and applies it to a new background drawable.
                view_count.backgroundTintList = requireActivity().getColorStateList(viewStroke)
                view_layout.background =
                    requireActivity().getDrawable(R.drawable.background_blue_rectangle_solid)
            } else {
                val view_count = view.findViewById<MaterialTextView>(R.id.textTabCount)
                view_count.setTextColor(
                    ContextCompat.getColorStateList(
                        view_count.context,
                        textCountColor
                    )
                )
                view_count.backgroundTintList = requireActivity().getColorStateList(viewStroke)
                view_count.background =
                    requireActivity().getDrawable(R.drawable.circle_orange)
            }

            val view_title = view.findViewById<MaterialTextView>(R.id.textTabTitle)
            view_title.setTextColor(ContextCompat.getColor(requireContext(), textTitleColor))
        }
    }

    /**
     * Three pages with fixed status strings, not passed through toIntracityStatus; their order
     * must match the insertion order in updateArchivedBucketCountData, since the tab labels come
     * from tabsMapping.
     */
    private fun archivedBucketsFragments() {
        // The indicator is hidden because the boxed tabs show their selection through the colours
        // set in tabColorChange.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        binding.tabLayout.tabMode = tabModeFixed
        adapter?.addFragment(
            CommonBucketFragment(
                "ARCHIVED_DELIVERED",
                this@SellerBucketTabsFragment
            ),
            getString(R.string.delivered)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                "ARCHIVED_CANCELLED",
                this@SellerBucketTabsFragment
            ),
            getString(R.string.cancelled)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                "ARCHIVED_RETURN",
                this@SellerBucketTabsFragment
            ),
            getString(R.string.return_title)
        )
    }

    /**
     * Three pages whose status strings go through toIntracityStatus; their order matches
     * updateFTLBucketCountData.
     */
    private fun fullTruckLoadBucketsFragments() {
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        binding.tabLayout.tabMode = tabModeFixed
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("OPEN_FTL"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.open)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("CONFIRMED_FTL"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.confirmed)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("SHIPPED_FTL"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.shipped)
        )
    }

    /**
     * Two pages, return window then closed, in the same order as updateDeliveredBucketCountData.
     */
    private fun deliveredBucketsFragments() {
        binding.tabLayout.setSelectedTabIndicatorColor(
            resources.getColor(
                R.color.colorPrimary,
                binding.tabLayout.rootView.context.theme
            )
        )
        binding.tabLayout.tabMode = tabModeFixed

        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("UNDER_RETURN_WINDOW"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.returnWindow)
        )

        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("CLOSED"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.closed)
        )
    }

    private fun cancelledBucketsFragments() {
        binding.tabLayout.setSelectedTabIndicatorColor(
            resources.getColor(
                R.color.colorPrimary,
                binding.tabLayout.rootView.context.theme
            )
        )
        // Scrollable mode lets the four tabs take their own widths instead of sharing the strip
        // equally.
        binding.tabLayout.tabMode = tabScrollable

        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("REJECTED_BY_BUYER"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.rto)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("CANCELLED_BY_SELLER"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.byYou)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("CANCELLED_BY_BUYER"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.byBuyer)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("CANCELLED_BY_SOLV"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.bySolv)
        )
    }

    private fun returnBucketsFragments() {
        binding.tabLayout.setSelectedTabIndicatorColor(
            resources.getColor(
                R.color.colorPrimary,
                binding.tabLayout.rootView.context.theme
            )
        )
        binding.tabLayout.tabMode = tabScrollable
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("RETURN_INITIATED"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.initiated)
        )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("RETURN_SHIPPED"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.shipped)
        )

        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("RETURN_RECEIVED"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.received)
        )
    }

    /**
     * Builds three or five pages. Intra-city sellers get pick, ship and shipped; other sellers
     * also get pack between pick and ship and manifest between ship and shipped, and their strip
     * becomes scrollable. Only the ship page for intra-city sellers outside the isApState case is
     * a ToShipJITBucketFragment.
     */
    private fun retailBulkBucketsFragments() {
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        binding.tabLayout.tabMode = tabModeFixed
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("READY_TO_PICK"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.pick)
        )
        if (!Pref.isIntraCitySeller()) {
            binding.tabLayout.tabMode = tabScrollable
            adapter?.addFragment(
                CommonBucketFragment(
                    "READY_TO_PACK",
                    this@SellerBucketTabsFragment
                ),
                getString(R.string.pack)
            )
        }

        // This condition must match the one guarding the cast of page 1 in the page callback of
        // setupViewPagerAdapter.
        if (Pref.isIntraCitySeller() && !sellerBucketsViewModel.isApState())
            adapter?.addFragment(
                ToShipJITBucketFragment(
                    sellerBucketsViewModel.toIntracityStatus("READY_TO_SHIP"),
                    this@SellerBucketTabsFragment
                ),
                getString(R.string.ship)
            )
        else
            adapter?.addFragment(
                CommonBucketFragment(
                    sellerBucketsViewModel.toIntracityStatus("READY_TO_SHIP"),
                    this@SellerBucketTabsFragment
                ),
                getString(R.string.ship)
            )

        if (!Pref.isIntraCitySeller())
            adapter?.addFragment(
                ManifestBucketFragment(
                    "MANIFESTED",
                    this@SellerBucketTabsFragment
                ),
                getString(R.string.manifest)
            )
        adapter?.addFragment(
            CommonBucketFragment(
                sellerBucketsViewModel.toIntracityStatus("SHIPPED"),
                this@SellerBucketTabsFragment
            ),
            getString(R.string.shipped)
        )
    }

    /**
     * Overwrites one badge from outside this class and rebuilds all tab views through
     * doTabRefresh; if the map has no manifest entry yet, the put appends one at the end.
     */
    fun updateManifestBucketCount(manifest_count: Int) {
        tabsMapping[getString(R.string.manifest)] = manifest_count
        doTabRefresh()
    }

    /**
     * Same as updateManifestBucketCount for the ship badge; the ship entry keeps its position in
     * the map, so the badge stays on the same tab.
     */
    fun updateToShipJIT_BucketCount(ship_count: Int) {
        tabsMapping[getString(R.string.ship)] = ship_count
        doTabRefresh()
    }

    /**
     * Each updater reads bucketInfo and uses 0 for a missing bucketInfo or section, so with
     * bucketInfo null every badge shows 0.
     */
    private fun updateDeliveredBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.returnWindow)] =
                (this?.deliver?.underReturnWindowOrders ?: 0)
            tabsMapping[getString(R.string.closed)] = (this?.deliver?.closedOrders ?: 0)
        }
        doTabRefresh()
    }

    private fun updateCancelledBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.rto)] = (this?.cancel?.rejectedByBuyerOrders ?: 0)
            tabsMapping[getString(R.string.byYou)] = (this?.cancel?.cancelledBySellerOrders ?: 0)
            tabsMapping[getString(R.string.byBuyer)] = (this?.cancel?.cancelledByBuyerOrders ?: 0)
            tabsMapping[getString(R.string.bySolv)] = (this?.cancel?.cancelledBySolvOrders ?: 0)
        }
        doTabRefresh()
    }

    private fun updateArchivedBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.delivered)] =
                (this?.archiveOrder?.deliveredOrders ?: 0)
            tabsMapping[getString(R.string.cancelled)] =
                (this?.archiveOrder?.cancelledOrders ?: 0)
            tabsMapping[getString(R.string.return_title)] =
                (this?.archiveOrder?.returnedOrders ?: 0)
        }
        doTabRefresh()

    }

    private fun updateFTLBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.open)] = (this?.ftl?.openOrders ?: 0)
            tabsMapping[getString(R.string.confirmed)] =
                (this?.ftl?.confirmedFTLOrders ?: 0)
            tabsMapping[getString(R.string.shipped)] = (this?.ftl?.shippedOrders ?: 0)
        }
        doTabRefresh()

    }

    private fun updateReturnedBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.initiated)] =
                (this?.returnOrder?.initiatedOrders ?: 0)
            tabsMapping[getString(R.string.shipped)] =
                (this?.returnOrder?.shippedOrders ?: 0)
            tabsMapping[getString(R.string.received)] =
                (this?.returnOrder?.receivedOrders ?: 0)
        }
        doTabRefresh()
    }

    private fun updateRetailBulkBucketCountData() {
        sellerBucketsViewModel.bucketInfo.run {
            tabsMapping[getString(R.string.pick)] =
                (this?.retailBulk?.readyToPickOrders ?: 0)
            // Pack and manifest are written only for non-intra-city sellers, so the map order for
            // intra-city sellers is pick, ship, shipped, matching their three pages.
            if (!Pref.isIntraCitySeller())
                tabsMapping[getString(R.string.pack)] =
                    (this?.retailBulk?.readyToPackOrders ?: 0)

            tabsMapping[getString(R.string.ship)] =
                (this?.retailBulk?.readyToShipOrders ?: 0)

            if (!Pref.isIntraCitySeller())
                tabsMapping[getString(R.string.manifest)] =
                    (this?.retailBulk?.manifestedOrders ?: 0)

            tabsMapping[getString(R.string.shipped)] =
                (this?.retailBulk?.shippedOrders ?: 0)

        }
        doTabRefresh()
    }

    /**
     * Rebuilds the tab views, then fixes the colours: setupTabLayout always paints tab 0 as
     * selected, so when the remembered page is not 0 this paints that tab as selected and tab 0 as
     * unselected. Example: with selectedPosition 2 under RETAIL&BULK, tab 2 gets the colorPrimary
     * body and tab 0 the white100 one; with position 0 only tab 0 is painted, as selected.
     */
    private fun doTabRefresh() {
        setupTabLayout()
        val selected_position = sellerBucketsViewModel.selectedPosition
            ?: (arguments?.getInt(
                "LAUNCH_TYPE"
            ) ?: 0)
        if (sellerBucketsViewModel.orderStatus == "ARCHIVED" || sellerBucketsViewModel.orderStatus == "FTL" || sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
            binding.tabLayout.getTabAt(selected_position)?.customView?.let {
                tabColorChange(
                    it,
                    R.color.colorPrimary,
                    R.color.white100,
                    R.color.white100,
                    R.color.blue400

                )
            }
        else
            binding.tabLayout.getTabAt(selected_position)?.customView?.let {
                tabColorChange(
                    it,
                    R.color.orange_FF7711,
                    R.color.black,
                    R.color.white100,
                    R.color.orange_FF7711
                )
            }

        if (selected_position != 0)
            if (sellerBucketsViewModel.orderStatus == "ARCHIVED" || sellerBucketsViewModel.orderStatus == "FTL" || sellerBucketsViewModel.orderStatus == "RETAIL&BULK")
                binding.tabLayout.getTabAt(0)?.customView?.let {
                    tabColorChange(
                        it, R.color.white100,
                        R.color.grey100,
                        R.color.black_80,
                        R.color.cb_grey
                    )
                }

            else
                binding.tabLayout.getTabAt(0)?.customView?.let {
                    tabColorChange(
                        it, R.color.white100,
                        R.color.grey_600,
                        R.color.color_9B9B9B,
                        R.color.color_DDDDDD
                    )
                }
    }

    /**
     * Maps a status to the toolbar title and to bucketType for count requests; any other value
     * blanks the title and leaves bucketType as it was.
     */
    private fun headerTextChange(type: String?) {
        val title: String = when (type) {
            "DELIVERED" -> {
                bucketType = "DELIVER"
                "${getString(R.string.delivered_orders)}"
            }
            "CANCELLED" -> {
                bucketType = "CANCEL"
                "${getString(R.string.cancelled_orders)}"
            }
            "ARCHIVED" -> {
                bucketType = null
                "${getString(R.string.archive_orders)}"
            }
            "FTL" -> {
                bucketType = "FTL"
                "${getString(R.string.ftl_orders)}"
            }
            "RETURNED" -> {
                bucketType = "RETURN"
                "${getString(R.string.return_orders)}"
            }
            "RETAIL&BULK" -> {
                bucketType = "RETAIL_BULK"
                "${getString(R.string.retail_bulk)}"
            }
            else -> {
                ""
            }
        }
        binding.includedToolbar.titleText.text = title
        // The value text shows searchQuery, which onViewCreated defaults to the STORE_ADDRESS
        // argument or an empty string.
        binding.includedToolbar.valueText.text = sellerBucketsViewModel.searchQuery
    }

    /**
     * The argument fallbacks must run before initViews, which together with the page builders
     * reads these fields; the null checks let values already in the view model win over the
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // loader is what bucketCountObserver uses to clear the loading state.
        sellerBucketsViewModel.loader = svBaseViewModel
        showActionBar(false)

        // Fall back to the launch arguments for values the view model does not hold yet
        if(sellerBucketsViewModel.stateCode == null) {
            sellerBucketsViewModel.stateCode = arguments?.getString("WAREHOUSEID")
        }
        if(sellerBucketsViewModel.bucketInfo == null) {
            // bucketInfo may still be null after this; the count updaters then show 0 on every
            // tab.
            sellerBucketsViewModel.bucketInfo = arguments?.getParcelable("LAST_MODIFIED_DATE")
        }
        if(sellerBucketsViewModel.searchQuery == null) {
            sellerBucketsViewModel.searchQuery = arguments?.getString("STORE_ADDRESS") ?: ""
        }
        if(sellerBucketsViewModel.orderStatus == null) {
            // An empty orderStatus matches none of the status branches, which leaves no pages and
            // a blank title.
            sellerBucketsViewModel.orderStatus = arguments?.getString("BUCKET_NAME") ?: ""
        }
        if(sellerBucketsViewModel.selectedCarrier == null) {
            sellerBucketsViewModel.selectedCarrier = arguments?.getParcelable("WAREHOUSE_ADDRESS")
        }

        initViews()
    }

    /**
     * Back is handed to the activity. A title or value tap sets isOrdersBucketShow and asks for
     * warehouse addresses; the sheet opens only after the addresses arrive, trigger a count
     * request, and that count response comes back. The right icon opens global search with an
     * empty bundle.
     */
    override fun onClick(it: View?) {
        if (it == binding.includedToolbar.leftIcon) {
            activity?.onBackPressed()
        } else if (it == binding.includedToolbar.titleText || it == binding.includedToolbar.valueText) {
            isOrdersBucketShow = true
            sellerBucketsViewModel.getWarehouseAdress(if(Pref.isIntraCitySeller()) "ALL" else "NON_APOB")
        } else if (it == binding.includedToolbar.rightIcon) {
            val bundle = Bundle()
            navController.navigate(
                R.id.action_sellerBucketTabsFragment_to_globalSearchFragment,
                bundle
            )
        }
    }


    /**
     * Receives the sheet's choice: selectedStatus is resolved from the chosen bucket and tab, then
     * openBucketData switches the title and the pages.
     */
    private val topBucketSheetClickListener =
        object : OrderBucketsBottomSheetFragment.ClickListener {
            override fun onBucketClicked(bucketName: String, tabIndex: Int) {
                sellerBucketsViewModel.selectedStatus = sellerBucketsViewModel.resolveOrderStatus(bucketName,tabIndex)
                openBucketData(tabIndex,bucketName)
            }
            override fun onSearchClicked() {
                val bundle = Bundle()

                navController.navigate(
                    R.id.action_sellerBucketTabsFragment_to_globalSearchFragment,
                    bundle
                )
            }
        }

    /**
     * The title goes first because headerTextChange sets bucketType; tabsChange then repositions
     * or rebuilds the pages.
     */
    private fun openBucketData(default:Int = 0,ordeType:String?) {
        headerTextChange(ordeType)
        tabsChange(ordeType,default)
    }

    /**
     * Intra-city sellers go through fetchBucketsWithFilters and others through fetchBuckets, both
     * given the current bucketType, the false flag, the loading flag and an empty
     * ArchiveCommonRequest. The result comes back through the LiveData observed in initViews
     * rather than as a return value, and the coroutine is tied to the fragment's lifecycleScope.
     */
    private fun callBucketCountAPI(request: CountRequestData, loading: Boolean = true) {
        lifecycleScope.launch {
            if (Pref.isIntraCitySeller())
                sellerBucketsViewModel.fetchBucketsWithFilters(bucketType, request,false,loading, ArchiveCommonRequest())
            else
                sellerBucketsViewModel.fetchBuckets(bucketType, request,false,loading, ArchiveCommonRequest())
        }
    }

    /**
     * For the same status with a different tab, only the counts and the current page change; for
     * another status, or the same tab again, it clears the tabs and the adapter and rebuilds
     * everything. Example: in CANCELLED on tab 0, choosing CANCELLED tab 3 takes the first branch
     * and moves to page 3, while choosing RETURNED tab 1 builds the three return pages and opens
     * page 1.
     */
    private fun tabsChange(types: String?, default: Int = 0) {
        if (sellerBucketsViewModel.orderStatus == types && (sellerBucketsViewModel.selectedPosition == null || sellerBucketsViewModel.selectedPosition != default)) {
            sellerBucketsViewModel.selectedPosition = default
            when (types) {
                "DELIVERED" -> {
                    updateDeliveredBucketCountData()
                }
                "CANCELLED" -> {
                    updateCancelledBucketCountData()
                }
                "ARCHIVED" -> {
                    updateArchivedBucketCountData()
                }
                "FTL" -> {
                    updateFTLBucketCountData()
                }
                "RETURNED" -> {
                    updateReturnedBucketCountData()
                }
                "RETAIL&BULK" -> {
                    updateRetailBulkBucketCountData()
                }
            }
            // selectedPosition was set just above, so this always resolves to default.
            binding.viewPager.currentItem =
                sellerBucketsViewModel.selectedPosition ?: arguments?.getInt(
                    "LAUNCH_TYPE"
                ) ?: 0
        } else {
            // The map is cleared first because puts on existing keys would keep their old order
            // from the previous status.
            tabsMapping.clear()
            binding.tabLayout.removeAllTabs()
            binding.viewPager.adapter = null
            sellerBucketsViewModel.orderStatus = types
            sellerBucketsViewModel.selectedPosition =
                default
            setupViewPagerAdapter()
            setupTabLayout()
        }
    }

    /**
     * Does nothing unless the fragment is added and visible. The tab rebuild is posted to the main
     * looper, so it runs after the current call returns, while the count request starts at once.
     * With shouldRefreshTabs false the tabs are kept and the count is requested without the
     * loading indicator.
     */
    fun updatePage(shouldRefreshTabs:Boolean = true) {
        if (isAdded && isVisible) {
            Handler(Looper.getMainLooper()).post {
                if (shouldRefreshTabs) {
                    tabsMapping.clear()
                    binding.tabLayout.removeAllTabs()
                    binding.viewPager.adapter = null
                    setupViewPagerAdapter()
                    setupTabLayout()
                }
            }
            // Skipped when stateCode is null; shouldRefreshTabs doubles as the loading flag.
            sellerBucketsViewModel.stateCode?.let { callBucketCountAPI(CountRequestData(null, null, it, null, null), shouldRefreshTabs) }
        }
    }



    /**
     * Stores the addresses as carriers and chains a count request for the current stateCode; the
     * sheet opens from that count response, not here. A success with null data does nothing, and a
     * failure shows an error snackbar.
     */
    val livWareHouseAddress: Observer<ApiResponse<List<WareHouseAddress>>> = Observer {
        if (it.isSuccess) {
            val innerData = it.data
            if (innerData != null) {
                sellerBucketsViewModel.carriers = innerData
                sellerBucketsViewModel.stateCode?.let { stateCode ->
                    callBucketCountAPI(
                        CountRequestData(null, null, stateCode, null, null)
                    )
                }
            }
        } else {
            SnackbarHelper.snackbarBuilder.make(
                binding.rootLayout,
                it.getErrorMessage(requireContext()),
                isError = true
            )?.show()
        }
    }

    /**
     * Clears the loading state first for every response. On success it stores the counts in
     * bucketInfo, then either opens the bucket sheet once after a toolbar tap or rewrites the
     * badges for the current status; on failure the badges are left as they were.
     */
    private val bucketCountObserver: Observer<ApiResponse<BucketsCountData>> = Observer {
        sellerBucketsViewModel.loader.setLoading(false)
        if (!it.isSuccess) {
            SnackbarHelper.snackbarBuilder.make(
                binding.rootLayout,
                it.getErrorMessage(requireContext()),
                isError = true
            )?.show()
        }
        else {
            sellerBucketsViewModel.bucketInfo = it.data
            if (isOrdersBucketShow) {
                // Params are set only when carriers exist; without carriers the sheet still opens,
                // with the params from any earlier call.
                sellerBucketsViewModel.carriers?.let {
                    ordersBucketsBottomSheetFragment.setParams(
                        it,
                        sellerBucketsViewModel.bucketInfo,
                        sellerBucketsViewModel,
                        binding.includedToolbar.titleText.text.toString(), { updatePage() }
                    )
                }
                binding.frameContainer.isFocusable = true
                ordersBucketsBottomSheetFragment.clickListener = topBucketSheetClickListener
                OrderUtils.animateSlideDown(requireContext(), binding.frameContainer)
                // The sheet replaces whatever is in the activity's topSheet container, through the
                // activity's fragment manager rather than this fragment's child manager.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.topSheet, ordersBucketsBottomSheetFragment)
                    ?.commit()
                isOrdersBucketShow = false
                // Returning here leaves the badges on the previous counts; the new bucketInfo is
                // applied once a bucket is picked in the sheet or the page is refreshed.
                return@Observer
            }
            // A status outside the six leaves the badges unchanged.
            when (sellerBucketsViewModel.orderStatus ?: "") {
                "DELIVERED" -> {
                    updateDeliveredBucketCountData()
                }
                "CANCELLED" -> {
                    updateCancelledBucketCountData()
                }
                "ARCHIVED" -> {
                    updateArchivedBucketCountData()
                }
                "FTL" -> {
                    updateFTLBucketCountData()
                }
                "RETURNED" -> {
                    updateReturnedBucketCountData()
                }
                "RETAIL&BULK" -> {
                    updateRetailBulkBucketCountData()
                }
            }
        }
    }

    /**
     * The unchecked cast lets any response through, so a caller must pass one whose data is a
     * BucketsCountData, or storing it in bucketInfo fails.
     */
    companion object {
        /** LiveDataObserver case 27: the bucket counts, handled as bucketCountObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBucketCountResponse(fragment: SellerBucketTabsFragment, value: ApiResponse<*>) {
            (fragment.bucketCountObserver as Observer<Any?>).onChanged(value)
        }
    }
}
