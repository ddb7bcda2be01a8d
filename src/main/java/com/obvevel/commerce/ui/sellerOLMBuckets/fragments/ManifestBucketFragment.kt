/*
 * Shows a bucket as a two-page pager, a manifest page and an order page, under a tab strip whose
 * custom tabs each carry a count. Once the view exists, the fragment posts a "RETAIL_BULK" count
 * request for the view model's stateCode. When bucketsResponse delivers a success, it rebuilds the
 * adapter and tabs, keeps both counts and reports the count for the current page to the optional
 * tabs fragment. Filter, sort and page state live in the shared SellerBucketsViewModel and in
 * Pref, and are reset on resume and on every tab selection. Sort and filter taps go to whichever
 * child page is current.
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
import androidx.constraintlayout.widget.Group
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
import com.obvevel.commerce.databinding.FragmentManifestBucketBinding
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * bucketName selects the banner shown in the header and is handed to the order page.
 * sellerBucketTabsFragment receives the count for the visible page; every call to it is null-safe,
 * so a null parent only means counts are not reported.
 */
@AndroidEntryPoint
class ManifestBucketFragment(
    private val bucketName: String, private val sellerBucketTabsFragment: SellerBucketTabsFragment?
) : Hilt_ManifestBucketFragment() {
    /**
     * The framework recreates fragments through a no-argument constructor after a rotation or a
     * process restore. An instance made this way has an empty bucketName and no tabs fragment, so
     * it reports no count; the tabs fragment builds its pages anew.
     */
    constructor() : this("", null)

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * NullPointerException through the !! in its getter.
     */
    private var _binding: FragmentManifestBucketBinding? = null
    private val binding: FragmentManifestBucketBinding
        get() = _binding!!
    /**
     * Must be assigned before onViewCreated or onResume runs; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * Insertion order is page order: manifest first, then order. Putting the same two titles again
     * only replaces the values, so the map keeps two entries in the same order.
     */
    private val tabsMapping: LinkedHashMap<String, String> = LinkedHashMap()
    private var adapter: TabFragmentAdapter? = null
    /**
     * Last counts from a successful response, 0 until one arrives. orderListCountObserver and
     * onTabSelected use them to pick the number for page 0 or page 1.
     */
    private var manifestDocs = 0
    private var manifestOrders = 0
    lateinit var navController: NavController
    override val pageName: String
        get() = ManifestBucketFragment::class.java.name

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assembled by hand from looked-up views, so a missing id fails here with
        // the resource name rather than later.
        val view = inflater.inflate(R.layout.fragment_manifest_bucket, container, false)
        // The card and group are not kept; these lookups only require that the layout contains
        // them.
        requireChildView<MaterialCardView>(view, R.id.cardTab)
        requireChildView<Group>(view, R.id.filterGroup)
        val titleText = requireChildView<MaterialTextView>(view, R.id.filtersView)
        val pager = requireChildView<ViewPager2>(view, R.id.manifestTabPager)
        val tabLayout = requireChildView<TabLayout>(view, R.id.manifestTabs)
        val firstText = requireChildView<MaterialTextView>(view, R.id.sortingView)
        val secondText = requireChildView<MaterialTextView>(view, R.id.textBucketHeader)
        // The argument order must match the binding's constructor: filtersView becomes titleText,
        // sortingView becomes firstText and textBucketHeader becomes secondText.
        _binding = FragmentManifestBucketBinding(
            view as ConstraintLayout, titleText, pager, tabLayout, firstText, secondText
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clears filters and restores ascending "Order Date" sorting whenever the screen returns,
        // so the label and the arrow start plain.
        sellerBucketsViewModel.activeFilterCount = 0
        sellerBucketsViewModel.filterSections = null
        Pref.clearFilterData()
        sellerBucketsViewModel.sortAscending = true
        sellerBucketsViewModel.dateFilterType = "Order Date"
        binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.arrow_upward, 0, 0, 0
        )
        if (sellerBucketsViewModel.activeFilterCount == 0) {
            binding.titleText.text = getString(R.string.filter)
        } else {
            binding.titleText.text =
                getString(R.string.filter) + " (" + sellerBucketsViewModel.activeFilterCount + ")"
        }
        // Before the first count response there is no adapter, so nothing is refreshed.
        if (adapter != null) {
            val position = binding.pager.currentItem
            val isEmpty = adapter?.fragments?.isEmpty() ?: false
            if (isEmpty) return
            // The casts depend on the add order in setupViewPagerAdapter, where index 0 is
            // ManifestCommonFragment and index 1 is CommonBucketFragment.
            if (position == 0) {
                val fragment = adapter?.fragments?.get(position)
                (fragment as ManifestCommonFragment).refreshScreen()
            } else {
                val fragment = adapter?.fragments?.get(position)
                (fragment as CommonBucketFragment).refreshPageList()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException if this fragment is not inside a NavHostFragment.
        navController = NavHostFragment.findNavController(this)
        sellerBucketsViewModel.bucketsResponse.observe(
            this,
            bucketCountObserver
        )
        sellerBucketsViewModel.settlementPage.observe(viewLifecycleOwner, orderListCountObserver)
        showActionBar(false)
        // Posting defers the request to a later main-thread message, after view creation has
        // finished.
        Handler(Looper.getMainLooper()).post {
            onBucketCountRequested()
        }
        binding.firstText.setOnClickListener {
            onSortClicked(it)
        }
        binding.titleText.setOnClickListener {
            onFilterClicked(it)
        }
        // Matches the first banner whose bucketName equals this one, ignoring case. With no match
        // or a null message, secondText keeps its layout visibility.
        Pref.getSellerConfigs()?.configs?.banners?.find { it.bucketName.equals(bucketName, true) }?.let {
            it.message?.let { message ->
                binding.secondText.visibility = View.VISIBLE
                binding.secondText.text = message
            }
        }
    }

    /**
     * The callback runs after the sheet applies. The manifest page also resets sorting to
     * ascending "Order Date", while the order page only updates the label. For example,
     * activeFilterCount 3 gives the filter text followed by " (3)".
     */
    private fun onFilterClicked(it: View) {
        if (adapter == null) return
        val position = binding.pager.currentItem
        if (position == 0) {
            val fragment = adapter?.fragments?.get(position)
            (fragment as ManifestCommonFragment).showFilterBottomSheet {
                sellerBucketsViewModel.sortAscending = true
                sellerBucketsViewModel.dateFilterType = "Order Date"
                binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.arrow_upward, 0, 0, 0
                )
                if (sellerBucketsViewModel.activeFilterCount == 0) {
                    binding.titleText.text = getString(R.string.filter)
                } else {
                    binding.titleText.text =
                        getString(R.string.filter) + " (" + sellerBucketsViewModel.activeFilterCount + ")"
                }
            }
        } else {
            val fragment = adapter?.fragments?.get(position)
            (fragment as CommonBucketFragment).showFilterSheet {
                if (sellerBucketsViewModel.activeFilterCount == 0) {
                    binding.titleText.text = getString(R.string.filter)
                } else {
                    binding.titleText.text =
                        getString(R.string.filter) + " (" + sellerBucketsViewModel.activeFilterCount + ")"
                }
            }
        }
    }

    /**
     * After either sort sheet closes, the arrow is redrawn from sortAscending.
     */
    private fun onSortClicked(it: View) {
        if (adapter == null) return
        val currentPagePos = binding.pager.currentItem
        if (currentPagePos == 0) {
            val fragment = adapter?.fragments?.get(currentPagePos)
            (fragment as ManifestCommonFragment).showSortingBottomSheet {
                getHandleSortingIconOrientation()
            }
        } else {
            val fragment = adapter?.fragments?.get(currentPagePos)
            (fragment as CommonBucketFragment).showSortingBottomSheet {
                getHandleSortingIconOrientation()
            }
        }
    }

    /**
     * The emitted value is ignored. pageNumber decides which cached count is sent: manifestDocs
     * for 0, and manifestOrders for anything else.
     */
    private val orderListCountObserver = Observer<Int> {
        sellerBucketTabsFragment?.updateManifestBucketCount(if (sellerBucketsViewModel.pageNumber == 0) manifestDocs else manifestOrders)
    }

    private val bucketCountObserver = Observer<ApiResponse<BucketsCountData?>> {
        onBucketCountReceived(it)
    }

    /**
     * Null data or a null retailBulk turns both counts into 0. Page building is posted and happens
     * only while the fragment is added.
     */
    private fun onBucketCountReceived(response: ApiResponse<BucketsCountData?>) {
        sellerBucketsViewModel.loader.setLoading(false)
        if (response.isSuccess) {
            manifestDocs = response.data?.retailBulk?.manifestDocuments ?: 0
            manifestOrders = response.data?.retailBulk?.manifestedOrders ?: 0
            if (isAdded) {
                Handler(Looper.getMainLooper()).post {
                    // Example: manifestDocuments 5, manifestedOrders 12 and pageNumber 1 build
                    // both pages, move the pager to page 1 and report 12.
                    if (sellerBucketsViewModel.pageNumber == 0) {
                        setUpPage(response.data!!)
                        sellerBucketTabsFragment?.updateManifestBucketCount(manifestDocs)
                    } else {
                        setUpPage(response.data!!)
                        binding.pager.setCurrentItem(sellerBucketsViewModel.pageNumber)
                        sellerBucketTabsFragment?.updateManifestBucketCount(manifestOrders)
                    }
                }
            }
        } else {
            // Uses binding.root, so it relies on the view still existing when the failure arrives.
            CommerceUtils.showSnackbar(
                response.getErrorMessage(requireContext()), binding.root, true, true
            )
        }
    }


    private fun setUpPage(b: BucketsCountData) {
        val manifestCount: Int = b.retailBulk?.manifestDocuments ?: 0
        val ordersCount: Int = b.retailBulk?.manifestedOrders ?: 0
        setupViewPagerAdapter(manifestCount, ordersCount)
        setupTabLayout()
    }

    /**
     * Each tab gets a custom view whose title is the map key and whose count is the map value,
     * taken by the same index so that tab i matches page i.
     */
    private fun setupTabLayout() {
        binding.run {
            ViewPagerUtils.attachTabLayout(this.tabLayout, pager)
            repeat(tabsMapping.size) { pageIndex ->
                val view = LayoutInflater.from(binding.tabLayout.context)
                    .inflate(R.layout.manifest_tab_view, binding.tabLayout, false)
                requireChildView<LinearLayout>(view, R.id.llContainer)
                val textManifestTabCount =
                    requireChildView<MaterialTextView>(view, R.id.textManifestTabCount)
                val textManifestTabTitle =
                    requireChildView<MaterialTextView>(view, R.id.textManifestTabTitle)
                textManifestTabTitle.text = tabsMapping.keys.elementAt(pageIndex)
                textManifestTabCount.text =
                    tabsMapping.values.elementAt(pageIndex).toString()
                tabLayout.getTabAt(pageIndex)?.customView = view
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Each tab switch drops filters and resets sorting before the pager moves, so
                    // the new page starts unfiltered and ascending.
                    sellerBucketsViewModel.filterSections= null
                    Pref.clearFilterData()
                    sellerBucketsViewModel.activeFilterCount = 0
                    this@ManifestBucketFragment.binding.titleText.setText(getString(R.string.filter))
                    this@ManifestBucketFragment.binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_upward, 0, 0, 0
                    )
                    sellerBucketsViewModel.dateFilterType = "Order Date"
                    sellerBucketsViewModel.sortAscending = true
                    pager.currentItem = tab.position
                    // Stored so that the next count response reopens this page.
                    sellerBucketsViewModel.pageNumber = tab.position
                    tabColorChange(tab.customView, R.color.white100, true)
                    sellerBucketTabsFragment?.updateManifestBucketCount(if (tab.position == 0) manifestDocs else manifestOrders)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tabColorChange(tab?.customView, R.color.grey_700, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // Only the tab at pageNumber is styled as selected here; the other tab keeps its
            // inflated look until an unselect callback restyles it.
            tabColorChange(
                tabLayout.getTabAt(sellerBucketsViewModel.pageNumber)?.customView,
                R.color.white100,
                true
            )
        }
    }

    /**
     * A new adapter and fresh child fragments are created on every count response; they are this
     * fragment's children, so they go with it. The add order sets the page indices that the casts
     * elsewhere rely on.
     */
    private fun setupViewPagerAdapter(manifestDocuments: Int, manifestedOrders: Int) {
        // A new adapter on each response replaces the previous pages, since the pager takes the
        // new adapter below.
        adapter = TabFragmentAdapter(this)
        updateBucketCountData(manifestDocuments, manifestedOrders)
        adapter?.apply {
            addFragment(ManifestCommonFragment(), getString(R.string.manifest))
            addFragment(CommonBucketFragment(bucketName, null), getString(R.string.order))
        }
        binding.pager.adapter = adapter
        // Page changes feed TabLayoutOnPageChangeListener, so a swipe moves the tab strip's
        // selection along with the page.
        ViewPagerUtils.setPageChangeListener(
            binding.pager, TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        binding.pager.currentItem = sellerBucketsViewModel.pageNumber
    }

    /**
     * A null view fails the cast to LinearLayout and is caught, so nothing is restyled and only a
     * stack trace is printed.
     */
    private fun tabColorChange(tabSelectedView: View?, tabTextColor: Int, isSelectedTab: Boolean) {
        try {

            val buttonContainer =
                tabSelectedView?.findViewById<LinearLayout>(R.id.llContainer) as LinearLayout
            val txtTab =
                tabSelectedView.findViewById<MaterialTextView>(R.id.textManifestTabTitle)
            val txtTabCount =
                tabSelectedView.findViewById<MaterialTextView>(R.id.textManifestTabCount)
            buttonContainer.background =
                if (isSelectedTab) requireActivity().getDrawable(R.drawable.manifest_selected_tab)
                else requireActivity().getDrawable(R.drawable.manifest_unselected_tab)
            txtTab.setTextColor(ContextCompat.getColor(requireContext(), tabTextColor))
            txtTabCount.setTextColor(ContextCompat.getColor(requireContext(), tabTextColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Titles come from the same string resources used as page titles. Each count is formatted into
     * the manifest_count resource, so 5 documents give that resource's text with 5.
     */
    private fun updateBucketCountData(manifestDocuments: Int, manifestedOrders: Int) {
        tabsMapping[getString(R.string.manifest)] =
            getString(R.string.manifest_count, manifestDocuments)
        tabsMapping[getString(R.string.order)] =
            getString(R.string.manifest_count, manifestedOrders)
    }

    /**
     * With a null stateCode no request is sent, so no adapter or tabs are ever built.
     */
    private fun onBucketCountRequested() {
        sellerBucketsViewModel.stateCode?.let {
            val reqBody =
                CountRequestData(null, null, it, true, null)
            callBucketCountAPI(reqBody)
        }
    }

    private fun callBucketCountAPI(requestData: CountRequestData) {
        // The coroutine belongs to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed. The result of fetchBuckets is not used here; counts are handled when
        // bucketsResponse emits.
        lifecycleScope.launch {
            sellerBucketsViewModel.fetchBuckets(
                "RETAIL_BULK", requestData
            )

        }
    }

    /**
     * Up arrow for ascending, down arrow for descending, read after the sort sheet has updated
     * sortAscending.
     */
    private fun getHandleSortingIconOrientation() {
        if (sellerBucketsViewModel.sortAscending)
            binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.arrow_upward, 0, 0, 0
            )
        else
            binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.arrow_downward_24px, 0, 0, 0
            )
    }

    // Finds a child view that the inflated layout must contain, failing the way a view binding does.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * These static functions let callers outside the class reach private members. Each one passes
     * its arguments straight on without other work.
     */
    companion object {
        /** ClickDispatcher case 22: the sort action, as the first text does. */
        @JvmStatic
        fun onActionClicked(fragment: ManifestBucketFragment, view: View) {
            // The view passed in is forwarded as is, and onSortClicked does not read it.
            fragment.onSortClicked(view)
        }
        /** ObserverDispatcher case 25: the order count. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCountChanged(fragment: ManifestBucketFragment, value: Int?) {
            (fragment.orderListCountObserver as Observer<Any?>).onChanged(value)
        }

        /** FragmentEventObserver's default case: a bucket count response. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBucketCountReceived(fragment: ManifestBucketFragment, response: ApiResponse<*>) =
            fragment.onBucketCountReceived(response as ApiResponse<BucketsCountData?>)
    }
}
