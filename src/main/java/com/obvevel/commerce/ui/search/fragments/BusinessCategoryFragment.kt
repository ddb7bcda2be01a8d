/*
 * Shows a paged list of sellers for one category, read from the CATEGORY_ID and CATEGORY_NAME
 * arguments, with sort, order and seller-city filters. Each filter writes into the one shared
 * sellerStoreSearchParams, logs a c_filter analytics event and calls setupSearchAPI.
 * setupSearchAPI cancels the previous paging job and collects a fresh Pager over SmeDataFactory
 * into SellerListAdapter. The setSellerCount callback updates the toolbar count, the analytics and
 * the empty view. Tapping a seller opens SmeProfileActivity and starts a profile fetch.
 * smeDataObserver logs c_catalog for the seller stored in selectedSellerDetails, so it relies on a
 * click having happened first.
 */
package com.obvevel.commerce.ui.search.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.newsearch.SellerCity
import com.obvevel.commerce.api.model.product.SellerStoreSearchParams
import com.obvevel.commerce.api.model.searchsuggestion.SellerListData
import com.obvevel.commerce.api.model.sellercityfilter.SellerCityList
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentBusinessCategoryBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.search.listeners.SearchTermChecker
import com.obvevel.commerce.ui.search.repo.SmeDataFactory
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel
import com.obvevel.commerce.ui.search.viewmodel.smeProfileCoroutine
import com.obvevel.commerce.ui.sme.adapter.SellerListAdapter
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsEventTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BusinessCategoryFragment : Hilt_BusinessCategoryFragment(), View.OnClickListener {
    /**
     * Display label last picked in the sort sheet. It is handed back to the sheet to preselect it,
     * and sortBySelectListener maps it to the sortBy API value.
     */
    var recentlyUpdatedSelected: String? = null
    /**
     * Last value picked in the order sheet, kept so the next sheet opens with it preselected.
     */
    var otherSelectedFilter: String? = null
    var searchFragmentListener: SearchTermChecker? = null
    /**
     * Must be assigned before onViewCreated runs, because initViewModel reads it right away and
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchViewModel
    var requestId: String = ""
    private lateinit var orderFilter: OrderFilterBottomSheetDialog
    private var isAnimateCartBadge = false
    /**
     * Set only in onItemClicked. smeDataObserver reads it, so a profile result that arrives before
     * any seller tap would throw on access.
     */
    private lateinit var selectedSellerDetails: SellerListData
    /**
     * One query object shared by every filter, so choices add up: picking a city keeps the current
     * sort and order. Each new SmeDataFactory receives this same object.
     */
    private var sellerStoreSearchParams = SellerStoreSearchParams()
    lateinit var categoryId: String
    lateinit var categoryName: String

    /**
     * The adapter is held by the fragment and outlives any single view, which is why onDestroyView
     * detaches it and removes its load-state listener.
     */
    private val adapter: SellerListAdapter by lazy { SellerListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBusinessCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters below. categoryName must be read before setupAppBar puts it in the title.
        // sortBy must be set, and the observers attached, before setupSearchAPI starts the first
        // page load.
        binding.searchBusinessList.setHasFixedSize(true)
        initAdapter()
        // If the argument is missing, calling toString on the null result gives the text "null",
        // and that text becomes categoryId.
        categoryId = arguments?.getString("CATEGORY_ID").toString()
        categoryName = arguments?.getString("CATEGORY_NAME").toString()
        sellerStoreSearchParams.categoryId = categoryId
        initViewModel()

        setupAppBar()
        sellerStoreSearchParams.sortBy = getString(R.string.catalog_modified_date)
        binding.searchBusinessList.adapter = adapter
        setObservers()
        setupSearchAPI()
        filterListenerInit()
    }

    private fun filterListenerInit() {
        binding.filterLayout.recentlyUpdate.setOnClickListener(onClickListener)
        binding.filterLayout.filterSellerCity.setOnClickListener(onClickListener)
        binding.filterLayout.filterOrder.setOnClickListener(onClickListener)
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.filterLayout.recentlyUpdate -> {
                showSortByFilter()
            }

            binding.filterLayout.filterSellerCity -> {
                // The city list is fetched only while nothing is cached. After the first
                // selection, itemsSelected, with its selected flags, is reopened directly and no
                // request is made.
                if (itemsSelected.isEmpty()) {
                    viewModel.getSellerCityList()
                } else {
                    showSellerCityBottomSheet(itemsSelected)
                }
            }

            binding.filterLayout.filterOrder -> {
                showOrderFilter()
            }
        }
    }

    /**
     * Show order filter
     */
    private fun showOrderFilter() {
        // A new dialog is built on every tap, so it carries no state between showings except what
        // setParam passes in.
        orderFilter = OrderFilterBottomSheetDialog()
        otherSelectedFilter?.let {
            orderFilter.setParam(it)
        }
        orderFilter.setOrderBySelectListener(orderBySelectListener)
        orderFilter.show(requireActivity().supportFragmentManager, orderFilter.tag)
    }

    /**
     * Show filter for sort by
     */
    private fun showSortByFilter() {
        val recentlyUpdateBottomSheetDialog = RecentlyUpdateBottomSheetDialog()
        recentlyUpdatedSelected?.let {
            recentlyUpdateBottomSheetDialog.setParam(it)
        }
        recentlyUpdateBottomSheetDialog.setTextInViews(
            getString(R.string.recently_updated),
            getString(R.string.order_count),
            getString(R.string.a_z)
        )
        recentlyUpdateBottomSheetDialog.setSortBySelectListener(sortBySelectListener)
        recentlyUpdateBottomSheetDialog.show(requireActivity().supportFragmentManager,  recentlyUpdateBottomSheetDialog.tag)
    }

    private val sortBySelectListener =
        object : RecentlyUpdateBottomSheetDialog.SortBySelectListener {
            override fun onSortSelected(selected: String) {
                recentlyUpdatedSelected = selected
                binding.filterLayout.recentlyUpdate.text = selected
                // This matches the English display labels. Any other label, such as A–Z, falls
                // through to sorting by seller name. For example, picking "Order Count" sets
                // sortBy to the orders_count string resource and then reloads.
                when (recentlyUpdatedSelected) {
                    "Recently Updated" -> sellerStoreSearchParams.sortBy =
                        getString(R.string.catalog_modified_date)
                    "Order Count" -> sellerStoreSearchParams.sortBy =
                        getString(R.string.orders_count)
                    else -> sellerStoreSearchParams.sortBy = getString(R.string.sellerName)
                }
                filterEventCaptured()
                setupSearchAPI()
            }
        }

    private val orderBySelectListener = object : OrderFilterBottomSheetDialog.OrderBySelectListener{
        override fun onOrderSelected(selected: String) {
            otherSelectedFilter = selected
            binding.filterLayout.filterOrder.text = selected
            // The picked label is sent unchanged as orderBy, with no mapping, unlike the sort
            // choice.
            sellerStoreSearchParams.orderBy = selected
            filterEventCaptured()
            setupSearchAPI()
        }
    }

    private fun showSellerCityBottomSheet(items: ArrayList<SellerCity>) {
        val cityDisplayBottomSheet = SellerCityBottomSheetDialog()
        // When earlier choices exist, they replace the items argument, so the sheet shows the
        // previous selected flags and not the freshly built list.
        if (itemsSelected.isNotEmpty()) {
            cityDisplayBottomSheet.setParam(itemsSelected)
        } else {
            cityDisplayBottomSheet.setParam(items)
        }
        cityDisplayBottomSheet.setCitySelectedListener(selectedListener)
        cityDisplayBottomSheet.show(requireActivity().supportFragmentManager, cityDisplayBottomSheet.tag)
    }

    private val selectedListener = object : SellerCityBottomSheetDialog.CitySelectedListener{
        override fun onCitiesSelected(items: ArrayList<SellerCity>) {
            // The whole list is kept, unselected cities included, so the next
            // showSellerCityBottomSheet can restore every checkbox.
            itemsSelected = items
            var cities = ""
            items.forEach { item ->
                if (item.selectedCity) {
                    cities += item.cityName + ","
                }
            }
            // For example, with A and C selected and B not, this builds "A,C," and trims it to
            // "A,C". With nothing selected, cityList becomes an empty string, which clears the
            // city filter.
            sellerStoreSearchParams.cityList = cities.removeSuffix(",")
            filterEventCaptured()
            setupSearchAPI()
        }
    }

    /** binding */
    private var _binding: FragmentBusinessCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var searchString = ""
    private var filterValue: String? = ""
    private var job: Job? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onDestroyView() {
        // Teardown runs before _binding is cleared. Cancelling the job stops submitData, and
        // removing the listener stops callbacks that read binding and would throw once _binding is
        // null.
        job?.cancel()
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Detaching lets the RecyclerView release the long-lived adapter rather than the adapter
        // keeping the old view alive.
        binding.searchBusinessList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    var itemsSelected: ArrayList<SellerCity> = arrayListOf()
    /**
     * The count callback is handed to SmeDataFactory. Each reported count rewrites the toolbar
     * text, logs p_seller_catalog, and shows the empty view for zero.
     */
    private val setSellerCount: (Int) -> Unit = { sellerCount ->
        binding.toolbarBusiness.totalCountSeller.text = getString(R.string.seller_count, sellerCount)

        //Created a inner Hashmap to send the category as props in the Analytics event p_seller_catalog
        val hashMap = hashMapOf<String, Serializable>().apply {
            put("category", categoryName)
            put("Seller_count", sellerCount)
        }

        AnalyticsTracker.trackMapEvent(ActivityHolder(requireActivity()), hashMap, "p_seller_catalog")
        if (sellerCount == 0) {
            binding.noResultLayout.root.visibility = View.VISIBLE
        } else {
            ViewUtils.hide(binding.noResultLayout.root)
        }
    }

    /**
     * Function to capture filter event with the applied filters in properties
     */
    private fun filterEventCaptured() {
        AnalyticsTracker.trackMapEvent(ActivityHolder(requireActivity()), getSecureProps(), "c_filter")
    }

    /**
     * Function to return a map  of all the settings of filtering operations for Analytics.
     */
    fun getSecureProps(): HashMap<String, Serializable> {
        // For example, with sortBy and cityList set and orderBy empty, the list prints as
        // "[recently_updated, seller_city]". Stripping the brackets gives "recently_updated,
        // seller_city".
        val selectedFilters = mutableListOf<String>()
        val properties = hashMapOf<String, Serializable>()

        with(sellerStoreSearchParams) {
            if (sortBy.isNotEmpty()) {
                selectedFilters.add("recently_updated")
            }
            if (cityList.isNotEmpty()) {
                selectedFilters.add("seller_city")
            }
            if (orderBy.isNotEmpty()) {
                selectedFilters.add("order")
            }
        }

        properties["filter_selected"] = selectedFilters.toString()
            .replace("[", "").replace("]", "")
        // Raw values are logged even when empty, so every event carries all three keys.
        properties["recently_updated_value"] = sellerStoreSearchParams.sortBy
        properties["seller_city_value"] = sellerStoreSearchParams.cityList
        properties["order_value"] = sellerStoreSearchParams.orderBy

        return properties
    }

    private fun initAdapter() {
        binding.searchBusinessList.adapter = adapter
        // Only the refresh state drives the spinner and the error view. Append or prepend errors,
        // from the source or the combined state, just hide the spinner and leave the list as it
        // is.
        val listener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->
            when (loadState.refresh) {
                is LoadState.Error -> {
                    ViewUtils.hide(binding.progressBar)
                    binding.noResultLayout.root.visibility = View.VISIBLE
                }
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LoadState.NotLoading -> {
                    ViewUtils.hide(binding.progressBar)
                }
            }
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
            errorState?.let {
                ViewUtils.hide(binding.progressBar)
            }
        }
        // The reference is kept so onDestroyView can remove this exact lambda instance.
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    private fun initViewModel() {
        // The shared session from svBaseViewModel is attached first, because the cart observer and
        // getCartCount both go through viewModel.session.
        viewModel.session = svBaseViewModel
        viewModel.session.cartCount.observe(viewLifecycleOwner, cartCountObserver)
        // This reaches updateCartBadge only if the toolbar menu already holds a cart item with an
        // action view. The menu_search inflation happens later, in setupAppBar, which calls this
        // again.
        getCartCount()
    }

    override var path: String = "/search/business"
    override val pageName: String = "BusinessSearchFragment"

    private fun setupAppBar() {
        binding.toolbarBusiness.actionbarTitle.text = categoryName
        ViewUtils.hide(binding.toolbarBusiness.groupSubtitle)
        binding.toolbarBusiness.imgArrow.setOnClickListener(this)
        binding.toolbarBusiness.clickableArea.setOnClickListener(this)

        binding.toolbarBusiness.toolbarSecondary.inflateMenu(R.menu.menu_search)
        // The cart item uses a custom action view, so its taps go to this listener rather than to
        // onMenuItemClick.
        binding.toolbarBusiness.toolbarSecondary.menu?.findItem(R.id.cart)?.actionView?.setOnClickListener {
            openCart()
        }

        binding.toolbarBusiness.toolbarSecondary.setOnMenuItemClickListener { item -> onMenuItemClick(item) }

        getCartCount()
    }

    private fun openCart() {
        activity?.let { activity ->
            AnalyticsEventTracker.trackAnalyticsEvent(
                AnalyticsEvent("Homepage", "cart_icon", null, "icon_click", "cart_icon")
            )
            activity.startActivity(Intent(activity, CartActivity::class.java))
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            activity?.apply {
                val searchIntent = Intent(this, NewProductListingActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NewProductListingActivity in the
                // task, clearing whatever sits above it. The extra opens it on the non-product
                // tab.
                searchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                searchIntent.putExtra("isProductTabSelected", false)
                startActivity(searchIntent)
                if (isAdded){
                    if (activity != null) {
                        AnalyticsTracker.`trackCategorySelectWithDefaults$default`(
                            "c_search_click",
                            Pref.getSelectedCategoryNameForSession(),
                            null, null, null, ActivityHolder(requireActivity()), 28)
                    }
                }
            }
        }
        // False is returned in every case, so the click is never reported as consumed.
        return false
    }

    private fun setupSearchAPI() {
        // The guard stops paging from starting for a detached fragment, for example when a sheet
        // callback arrives late.
        if (!isAdded) {
            return
        }
        // The current search text and filter are published through the view model's shared static
        // fields.
        SearchViewModel.lastQuery = searchString
        SearchViewModel.lastSmeId = filterValue ?: ""
        // Only one paging stream may feed the adapter. Without the cancel, an older query's pages
        // could still be submitted after a filter change.
        job?.cancel()
        job = lifecycleScope.launch {
            // Each call builds a new Pager with pages of 6 over the current params. cachedIn(this)
            // ties the cache to this launch, so it is dropped when the job is cancelled.
            Pager(PagingConfig(pageSize = 6), null, SmeDataFactory(viewModel.searchRepository, sellerStoreSearchParams,
                setSellerCount)
            ).flow.cachedIn(this).collect { pagingData -> adapter.submitData(pagingData) }
        }
    }

    /**
     * A null count shows as 0 on the badge. The animation flag is reset after each update, so at
     * most one update animates per time it is set.
     */
    private val cartCountObserver = Observer<ApiResponse<Int>> { response ->
        binding.toolbarBusiness.toolbarSecondary.menu.findItem(R.id.cart)?.actionView?.findViewById<MaterialTextView>(
            R.id.badge
        )?.let { view ->
            BadgeUtils.updateBadge(
                requireContext(), view, response.data ?: 0, isAnimateCartBadge
            )
        }
        isAnimateCartBadge = false
    }

    fun getCartCount() {
        binding.toolbarBusiness.toolbarSecondary.menu.findItem(R.id.cart)?.actionView?.let {
            viewModel.session.updateCartBadge(it)
        }
    }

    private val cityListObserver = Observer<ApiResponse<SellerCityList>> {
        if (it.isSuccess && it.data != null) {
            // A successful response with a null cityList still opens the sheet, with an empty
            // list.
            val cityList = it.data?.cityList ?: arrayListOf()
            val cities: ArrayList<SellerCity> = arrayListOf()

            // Each city gets its position in the list as id
            cityList.forEachIndexed { id, city ->
                city.city?.let { name ->
                    cities.add(
                        SellerCity(name, id.toString(), false)
                    )
                }
            }
            showSellerCityBottomSheet(cities)
        } else {
            val snackbar = SnackbarHelper.createSnackbar(
                binding.root,
                resources.getString(R.string.something_went_wrong),
                0
            )
            snackbar?.show()
        }
    }

    private val smeDataObserver = Observer<Resource<ApiResponse<SmeProfile>>> {
        // The properties start from the current filter map and add the category name and seller
        // name of the last tapped seller.
        it.consume { _, response ->
            val properties = getSecureProps()

            properties["category"] = CommerceUtils.categoryIdToName(selectedSellerDetails.categoryID)
            properties["seller_name"] = selectedSellerDetails.sellerName ?: ""

            // The seller's solv id comes from the SME, else from the customer detail
            (response.data as? SmeProfile)?.sme?.solvId?.let {
                properties["Seller solv id"] = it
            } ?: run {
                (response.data as? SmeProfile)?.customerDetail?.solvId?.let {
                    properties["Seller solv id"] = it
                }
            }

            AnalyticsTracker.trackMapEvent(ActivityHolder(requireActivity()), properties, "c_catalog")
        }
    }

    private fun setObservers() {
        viewModel.sellerCities.observe(this.viewLifecycleOwner, cityListObserver)
        viewModel.noResultLiveData.observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                if (searchFragmentListener?.isSearchTermEntered() == true) {
                    binding.noResultLayout.root.visibility = View.VISIBLE
                }
            } else {
                ViewUtils.hide(binding.noResultLayout.root)
            }
        }

        viewModel.smeProfile.observe(viewLifecycleOwner, smeDataObserver)
        adapter.listener = object : SellerListAdapter.SellerListListener {
            override fun onItemBinding() {
                ViewUtils.hide(binding.noResultLayout.root)
            }
            override fun onItemClicked(data: SellerListData?) {
                data?.let {
                    selectedSellerDetails = data
                    // A store opened with no order context adds to the cart (launch type 3).
                    val intent = Intent(requireActivity(), SmeProfileActivity::class.java).putExtra("LAUNCH_TYPE", 3)
                    data.sellerId?.let {
                        // The profile request runs in the view model's scope alongside opening the
                        // activity, so it is not tied to this fragment's view.
                        viewModel.launch { viewModel.smeProfileCoroutine(it) }
                        intent.putExtra("ORG_ID", it)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Both the toolbar arrow and the clickable area are registered with this, so any click
        // here acts as back.
        activity?.onBackPressed()
    }

    /**
     * Static entry points that forward values and clicks from outside into this fragment's private
     * listeners. Because generic types are erased, the unchecked casts always succeed at the call.
     * A payload of the wrong type fails only later, when the observer reads its data.
     */
    companion object {
        /** LiveDataObserver case 22: the seller cities, handled as cityListObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCityListUpdated(fragment: BusinessCategoryFragment, response: ApiResponse<*>) =
            fragment.cityListObserver.onChanged(response as ApiResponse<SellerCityList>)

        /* The shared dispatchers (androidx.activity.result.b, ViewClickDispatcher,
           ViewClickRouter, IndexedChangeObserver, FragmentResultObserver, SearchFragmentObserver)
           hand their clicks and values here. */

        @JvmStatic
        fun onSearchMenuItemSelected(fragment: BusinessCategoryFragment, item: MenuItem): Boolean =
            fragment.onMenuItemClick(item)

        /**
         * The view passed in must be one of the three filter views, or the when in onClickListener
         * does nothing.
         */
        @JvmStatic
        fun onFilterClick(fragment: BusinessCategoryFragment, view: View) = fragment.onClickListener.onClick(view)

        /**
         * The view argument is ignored. Any call opens the cart, the same as tapping the cart
         * action view.
         */
        @JvmStatic
        fun onCartIconClick(fragment: BusinessCategoryFragment, view: View) = fragment.openCart()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSmeDataUpdated(fragment: BusinessCategoryFragment, resource: Resource<*>) =
            fragment.smeDataObserver.onChanged(resource as Resource<ApiResponse<SmeProfile>>)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCartCountUpdated(fragment: BusinessCategoryFragment, response: ApiResponse<*>) =
            fragment.cartCountObserver.onChanged(response as ApiResponse<Int>)

        /**
         * Invokes the callback with the value unchanged, and the fragment is not involved.
         */
        @JvmStatic
        fun onLiveDataChanged(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}
