/*
 * Drives a paged product list from a shared map of applied filters and sends every server reply
 * back through static entry points. onSearchSubmitted rebuilds that map from its arguments, or
 * queues itself until the view exists; refreshList then builds a new Pager over
 * FilterSearchFactory, and the hit count comes back through onSelected. Add to cart is a chain of
 * requests whose replies reach the companion functions, which hand each Resource to a handler
 * class; the chain ends in one of the two variant sheets and makeAddToCartAPI. Address and pin
 * changes are saved to Pref and rerun the list.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.model.toAddress
import com.obvevel.commerce.ui.plp.adapter.ListToggleListener
import com.obvevel.commerce.ui.plp.adapter.ProductListCardAdapter
import com.obvevel.commerce.ui.plp.adapter.ProductPagingAdapter
import com.obvevel.commerce.ui.plp.adapter.SearchHeaderAdapter
import com.obvevel.commerce.ui.plp.listeners.ProductListListener
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.search.repo.FilterSearchFactory
import com.obvevel.commerce.ui.search.viewmodel.FetchCategoriesAction
import com.obvevel.commerce.ui.search.viewmodel.GetShareProductsAction
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.FilterAndSortingFeature
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The product results of a search, a category or a home widget: a paged grid built from the
 * applied filters (search term, categories, sellers, widget filters), with filter and sort sheets,
 * add to cart through the variant sheets, and selection of products to share. A shared list
 * (KEY_SHARED_PRODUCT_SHARE_ID) is shown instead of the paged results.
 */
@AndroidEntryPoint
class NewProductSearchFragment : Hilt_NewProductSearchFragment(), SearchResultListener, ListToggleListener,
    ProductSearchViewModel.SelectionListener, AddressBottomSheet.AddressSheetListener {

    /** The views the fragment and its handlers use. */
    class Views(val root: View) {
        val rootLayout: CoordinatorLayout = root.findViewById(R.id.rootLayout)
        /**
         * Same view as rootLayout, under a second name.
         */
        val coordinatorLayout: CoordinatorLayout = rootLayout
        val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        val subCategoryHeader: MaterialTextView = root.findViewById(R.id.subCategoryHeader)
        val subCategoryThumbnails: SolvMultiSelectThumbnailView<ProductCategory> = root.findViewById(R.id.subCategoryThumbnails)
        val filterSortBar: FilterAndSortingFeature = root.findViewById(R.id.filterSortBar)
        val emptyText: MaterialTextView = root.findViewById(R.id.emptyText)
        val btnShare: View = root.findViewById(R.id.btnShare)
    }

    private var _binding: Views? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView; paths that can run
     * then, such as onSearchSubmitted, refreshList and the block posted by onSelected, test
     * _binding first.
     */
    val binding get() = _binding!!

    /**
     * Used at once in onViewCreated, so it must be set before the view is created or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductSearchViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel

    override val pageName: String = "NewProductSearchFragment"
    override var path: String = "/search/products"

    var plpFragmentListener: ProductListListener? = null
    /**
     * Created in onViewCreated; refreshList checks isInitialized because a submission can arrive
     * before that.
     */
    lateinit var productsSearchAdapter: ProductPagingAdapter
    val headerAdapter = SearchHeaderAdapter(this)
    var sharedProductsAdapter: ProductListCardAdapter? = null
    var concatAdapter: ConcatAdapter? = null

    var searchString = ""
    var subCategoryId = ""
    private var l1CategoryId = ""
    private var leafCategoryId = ""
    private var sellers = ""
    private var titleDisplayString = ""
    /**
     * A non-empty value makes onSearchSubmitted load a shared list instead of the paged search;
     * getSecureProbForProductShare reports it as share_id.
     */
    private var sharedProductShareId: String? = null
    var moengagePLPPageType: String? = null
    var showOnlyTitle = false

    /**
     * Read from Pref once when the fragment is built; onSearchSubmitted and onPinCodeChanged
     * overwrite it.
     */
    var selectedPinCode: String = Pref.getSessionPin()
    var selectedCity: String = Pref.getSessionCity()
    /**
     * Stays -1 until an address is picked in the sheet; it is handed back to the sheet as the
     * current row.
     */
    var currentSelection = -1
    /**
     * -1 means no limit is known, and addNewAddressSelected then skips its check.
     */
    var maxAddressLimit = -1
    val addressBottomSheetUtil = AddressBottomSheet()
    var bottomSheet: CoordinatorContentBinding? = null

    var productDetailData: ProductDetailData? = null
    var clickedVariant: AttributesList? = null
    var clickedProduct: SearchResultData? = null
    var variantId = ""
    var addClickedPickupPinCode = ""
    var totalVariants = 0
    /**
     * Set to false when a share request is posted, so shareSelectedProducts ignores further taps
     * until something sets it true again.
     */
    var isSharingMultipleProduct = true
    /**
     * Ticked cards in tick order; toggling uses contains and remove, which rely on
     * SearchResultData equality.
     */
    private val selectedShareProducts = ArrayList<SearchResultData>()
    /**
     * Holds at most one deferred submission; a second early call replaces the first, so only the
     * latest arguments are applied.
     */
    private var pendingSubmission: (() -> Unit)? = null
    /**
     * The collection of the current pager, kept so the next refresh can cancel it.
     */
    private var pagingJob: Job? = null

    /**
     * Sends the chosen variants straight to cart; the listener's second value is not used here.
     */
    val setVariantBottomSheetClickListener = SetVariantDialogFragment.VariantSelectionListener { selected, _ ->
        makeAddToCartAPI(selected)
    }

    val dynamicLinkCreationCallback = object : DeepLinkHelper.LinkCreationListener {
        override fun onLinkCreationSuccess(uri: Uri?, args: Intent?) {
            // Uses the caller's intent when one is given, else a plain-text send; a null uri puts
            // a null text extra.
            val intent = args ?: Intent(Intent.ACTION_SEND).setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, uri?.toString())
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }

        override fun onLinkCreationFailure() {
            showError(R.string.something_went_wrong)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_product_search, container, false)
        _binding = Views(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.baseViewModel = svBaseViewModel
        productsSearchAdapter = ProductPagingAdapter(this)
        concatAdapter = ConcatAdapter(headerAdapter, productsSearchAdapter)
        // The cards stand after the header's row: their listener takes these rows off a card's position.
        productsSearchAdapter.pageCount = headerAdapter.itemCount
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = concatAdapter
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        binding.filterSortBar.onFilterClick = { openFilters() }
        binding.filterSortBar.onSortingClick = { openSortOptions() }
        viewModel.productDetails.observe(viewLifecycleOwner, ProductSearchResultObserver(this, 1))
        viewModel.category.observe(viewLifecycleOwner, ProductSearchResultObserver(this, 0))
        viewModel.seller.observe(viewLifecycleOwner, ProductSearchLoadingObserver(this, 1))
        viewModel.serviceability.observe(viewLifecycleOwner, ProductSearchLoadingObserver(this, 0))
        viewModel.cart.observe(viewLifecycleOwner, FragmentEventObserver(this, 24))
        viewModel.share.observe(viewLifecycleOwner, ProductSearchApiObserver(this, 0))
        viewModel.searchResults.observe(viewLifecycleOwner, NewProductSearchFragmentObserver(this, 0))
        viewModel.addressConfig.observe(viewLifecycleOwner, ProductSearchFilterObserver(this, 0))
        viewModel.shareSelectionMode.observe(viewLifecycleOwner, ProductSearchFilterObserver(this, 1))
        binding.btnShare.setOnClickListener { shareSelectedProducts() }
        // A null value is skipped; otherwise the list goes to AddressesLoadedAction.
        viewModel.addresses2.observe(viewLifecycleOwner) { it?.handleWith(AddressesLoadedAction(this)) }
        // Cleared before it runs, so the replayed onSearchSubmitted finds the binding, applies its
        // values and does not queue itself again.
        pendingSubmission?.let { pendingSubmission = null; it() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called by PLPNewSearchFragment with the launch arguments. The search term and the ids given
     * become applied filters, so the paged search and the filter sheet both start from them.
     */
    fun onSearchSubmitted(
        l1CategoryId: String, leafCategoryId: String, manualSearchTerm: String?, sellers: String,
        titleDisplayString: String, filterValue: String, filterType: String, rangeValue: String,
        subCategoryId: String, cityName: String?, cityPinCode: String?, productIds: String,
        categoryIds: String, sharedProductShareId: String?, searchType: String?, moengageVertical: String?,
        showDataInRecentSearch: Boolean, moengageLinkUrl: String?, moengageMediaSource: String?,
        moengagePLPPageType: String?, moengageSellerName: String?, showOnlyTitle: Boolean, inx: String
    ) {
        if (_binding == null) {
            // Submitted before this fragment was added and shown: applied once its view exists.
            pendingSubmission = {
                onSearchSubmitted(l1CategoryId, leafCategoryId, manualSearchTerm, sellers, titleDisplayString, filterValue,
                    filterType, rangeValue, subCategoryId, cityName, cityPinCode, productIds, categoryIds,
                    sharedProductShareId, searchType, moengageVertical, showDataInRecentSearch, moengageLinkUrl,
                    moengageMediaSource, moengagePLPPageType, moengageSellerName, showOnlyTitle, inx)
            }
            return
        }
        this.l1CategoryId = l1CategoryId
        this.leafCategoryId = leafCategoryId
        this.searchString = manualSearchTerm ?: ""
        this.sellers = sellers
        this.titleDisplayString = titleDisplayString
        this.subCategoryId = subCategoryId
        this.sharedProductShareId = sharedProductShareId
        this.moengagePLPPageType = moengagePLPPageType
        this.showOnlyTitle = showOnlyTitle
        // A null or empty pin keeps the pin and city read from Pref; a pin with a null city sets
        // the city to empty.
        if (!cityPinCode.isNullOrEmpty()) {
            selectedPinCode = cityPinCode
            selectedCity = cityName ?: ""
        }
        val applied = appliedFilterViewModel.appliedFilter.applied
        // Every applied filter is dropped, including ones picked earlier in the filter sheet, so
        // each submission starts only from its own arguments.
        applied.clear()
        fun put(key: String, values: String) {
            // Splits a comma list, trims it and drops blanks: "12, 34,,56" gives 12, 34 and 56,
            // while "" or " , " adds no key at all.
            val list = values.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (list.isNotEmpty()) applied[key] = SaveAppliedDynamicFilter().apply { lovsName.addAll(list) }
        }
        put("searchString", searchString)
        put("l1CategoryId", l1CategoryId)
        // Example: leaf "7", sub "" and categoryIds "8,9" join to "7,8,9", which put() then splits
        // into three values.
        put("categories", listOf(leafCategoryId, subCategoryId, categoryIds).filter { it.isNotEmpty() }.joinToString(","))
        put("sellerId", sellers)
        put("productId", productIds)
        // The range wins over the plain value: filterType "price" with rangeValue "100-500" stores
        // 100-500 under "price".
        if (filterType.isNotEmpty()) put(filterType, if (rangeValue.isNotEmpty()) rangeValue else filterValue)
        appliedFilterViewModel.searchQuery = searchString
        // First non-empty of the l1, leaf and sub ids: "", "", "5" gives "5", and all empty gives
        // "".
        appliedFilterViewModel.categoryId = l1CategoryId.ifEmpty { leafCategoryId.ifEmpty { subCategoryId } }
        appliedFilterViewModel.selectedFilterName = searchString
        // With no search term the header title falls back to titleDisplayString.
        headerAdapter.updateHeader(searchString.ifEmpty { titleDisplayString }, titleDisplayString)
        if (!sharedProductShareId.isNullOrEmpty()) {
            // This path never calls refreshList, so no pager starts and only the shared list is
            // loaded.
            svBaseViewModel?.setLoading(true)
            viewModel.viewModelScope.launch { GetShareProductsAction(viewModel, sharedProductShareId)() }
        } else {
            // Subcategory data is fetched only when a subcategory id was given, keyed by the l1 id
            // when there is one.
            if (subCategoryId.isNotEmpty()) viewModel.viewModelScope.launch { FetchCategoriesAction(viewModel, l1CategoryId.ifEmpty { subCategoryId })() }
            refreshList()
        }
    }

    /** Runs the paged search again with the applied filters and sort. */
    fun refreshList() {
        // Returns quietly before the view and adapter exist; the queued replay from
        // onSearchSubmitted reaches it again later.
        if (_binding == null || !this::productsSearchAdapter.isInitialized) return
        binding.refreshLayout.isRefreshing = true
        // Shallow copy: keys added or removed later in the applied map do not reach this pager,
        // though the value objects are shared.
        val filters = HashMap(appliedFilterViewModel.appliedFilter.applied)
        val sortOrders = appliedFilterViewModel.appliedFilter.sortOrderMap.values.toList()
        // The badge counts appliedFilterCount, a collection apart from the applied map.
        binding.filterSortBar.setFilterCount(appliedFilterViewModel.appliedFilter.appliedFilterCount.size)
        binding.filterSortBar.setSortingCount(sortOrders.size)
        // Pages of 10; the factory gets this fragment as its listener, which is how onSelected
        // receives the hit count.
        val flow = Pager(PagingConfig(pageSize = 10), pagingSourceFactory =
            FilterSearchFactory(filters, viewModel.searchRepository, this, sortOrders)).flow
        // Without the cancel, the old and new flows would both submit pages to the same adapter.
        pagingJob?.cancel()
        // Bound to the view's lifecycle, so collection stops when the view is destroyed.
        pagingJob = viewLifecycleOwner.lifecycleScope.launch { flow.collect(PagingDataCollector(this@NewProductSearchFragment)) }
    }

    /** Total hits of the search, reported by the paging source. */
    override fun onSelected(position: Int) {
        // The total is stored in pageIndex even when the view is already gone.
        appliedFilterViewModel.pageIndex = position
        // Posted to the main thread because the report may come from a paging thread; nothing runs
        // once the activity is gone.
        activity?.runOnUiThread {
            // The view can be destroyed between posting and running.
            if (_binding != null) showEmptyScreen(position)
        }
    }

    fun showEmptyScreen(count: Int) {
        // Example: 0 hits shows the text, 37 hits hide it.
        binding.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE
        binding.emptyText.text = getString(R.string.no_results_found)
    }

    private fun openFilters() {
        // A sheet already showing under this tag blocks a second one.
        if (childFragmentManager.findFragmentByTag("Global Filter") != null) return
        DynamicFilterFragment(appliedFilterViewModel).apply {
            onApplyFilterListener = object : DynamicFilterFragment.OnApplyFilterListener {
                override fun onFilterEvent(event: String) {}
                // Both apply and reset rerun the search with whatever the sheet left in the shared
                // filter model.
                override fun onApplyFilter() = refreshList()
                override fun onFilterReset() = refreshList()
            }
        }.show(childFragmentManager, "Global Filter")
    }

    private fun openSortOptions() {
        SortOptionsBottomFragment(appliedFilterViewModel).apply {
            setSortBySelectListener { refreshList() }
        }.show(childFragmentManager, "Sort")
    }

    override fun listToggle(isGridView: Boolean) {
        headerAdapter.isGridView = isGridView
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = if (isGridView) 2 else 1
        // Kept in step with the span count so each card lays out for one or two columns; every
        // card changes, hence the full refresh.
        productsSearchAdapter.columnCount = if (isGridView) 2 else 1
        productsSearchAdapter.notifyDataSetChanged()
    }

    override fun onListItemClick(searchResultData: SearchResultData, position: Int) {
        startActivity(
            ProductDetailActivity.createIntent(
                requireContext(), searchResultData.productId, searchResultData.categoryId,
                searchResultData.variantId, source = moengagePLPPageType ?: ""
            )
        )
    }

    /** Add to cart from the grid: fetches the product, then its seller, then serviceability. */
    override fun onAddClick(searchResultData: SearchResultData, position: Int) {
        // Saved before the request so later steps know the tapped card and variant; a null
        // productId stops after saving them.
        clickedProduct = searchResultData
        variantId = searchResultData.variantId ?: ""
        viewModel.getProductDetails(searchResultData.productId ?: return)
    }

    override fun onCheckBoxCheckListener(position: Int, searchResultData: SearchResultData?) {
        searchResultData ?: return
        if (selectedShareProducts.contains(searchResultData)) selectedShareProducts.remove(searchResultData)
        else selectedShareProducts.add(searchResultData)
        // The host gets the new count after each toggle.
        plpFragmentListener?.onProductSelectedListener(selectedShareProducts.size)
        showShareButton()
    }

    /** In selection mode the share button shows once a product is ticked. */
    fun showShareButton() {
        // attached is the selection-mode flag set by onShareButtonClickedAccept; the button needs
        // both it and a ticked product.
        binding.btnShare.visibility = if (productsSearchAdapter.attached && selectedShareProducts.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Shares the checked products, or the whole visible list when none is checked. */
    fun shareSelectedProducts() {
        val products = if (selectedShareProducts.isNotEmpty()) selectedShareProducts
        else ArrayList(productsSearchAdapter.snapshot().items.map { it.source.searchResultData })
        // Does nothing when there is nothing to share or a share is already posted.
        if (products.isEmpty() || !isSharingMultipleProduct) return
        isSharingMultipleProduct = false
        viewModel.postShareProducts(Pref.getOrgId(), ArrayList(products))
    }

    fun handlePostProductGet() {
        // Without loaded details the chain stops here.
        val product = productDetailData ?: return
        // A product whose seller is this org cannot be bought by it: loading is cleared and an
        // error shown instead of the seller request.
        if (product.sellerId == Pref.getOrgId()) {
            svBaseViewModel?.setLoading(false)
            showError(R.string.own_product_error)
            return
        }
        // A null seller id ends the chain without a request.
        product.sellerId?.let { viewModel.sellerDetail(it) }
    }

    fun showSetVariantDialogFragment(listener: SetVariantDialogFragment.VariantSelectionListener, data: ProductDetailData) {
        // canBuy has already opened onboarding when it returns false.
        if (!canBuy()) return
        val sheet = SetVariantDialogFragment()
        // The seller name comes from the tapped card, empty when none is stored.
        sheet.setParams(productDetailData = data, sellerName = clickedProduct?.seller ?: "", svBaseViewModel = svBaseViewModel)
        sheet.itemClickListener = listener
        svBaseViewModel?.setLoading(false)
        sheet.show(requireActivity().supportFragmentManager, "SetVariantDialogFragment")
    }

    fun showVariantDialogFragment() {
        val data = productDetailData ?: return
        if (!canBuy()) return
        val activity: FragmentActivity = activity ?: return
        val sheet = SelectVariantBottomSheet()
        sheet.setParams(
            product = data, preselectedList = null,
            onVariantSelect = { items, _, _ -> makeAddToCartAPI(SelectVariantBottomSheet.toSelectedVariants(items)) },
            onVariantPreSelect = null, sellerName = clickedProduct?.seller ?: "", svBaseViewModel = svBaseViewModel
        )
        svBaseViewModel?.setLoading(false)
        sheet.show(activity.supportFragmentManager, "SelectVariantBottomSheet")
    }

    /** Only registered buyers and sellers may order; everyone else is sent to onboarding. */
    private fun canBuy(): Boolean {
        val status = Pref.getOnboardingStatus()
        // Any other status, including an empty one, leads to onboarding.
        if (status == "REGISTERED" || status == "SELLER") return true
        svBaseViewModel?.setLoading(false)
        startActivity(Intent(requireContext(), OnBoardingLandingActivity::class.java))
        return false
    }

    fun showNonServiceableDialogue() {
        showError(R.string.no_serviceability)
    }

    fun makeAddToCartAPI(selectedVariants: ArrayList<SelectedVariants>) {
        val product = productDetailData ?: return
        // No product or seller id means no request is made.
        val sellerId = product.sellerId ?: return
        // The number of variants in this request, kept on the fragment.
        totalVariants = selectedVariants.size
        viewModel.postAddToMultiCartAsync(product.id, sellerId, PostVariants(selectedVariants))
    }

    fun getSecureProbForProductShare(products: List<SearchResultData>): HashMap<String, java.io.Serializable> {
        // Holds the product count, the ids joined by commas with a null id leaving an empty slot
        // (p1, null, p3 gives "p1,,p3"), and the shared list id or an empty string.
        return hashMapOf(
            "product_count" to products.size,
            "product_ids" to products.joinToString(",") { it.productId ?: "" },
            "share_id" to (sharedProductShareId ?: "")
        )
    }

    fun copyInventoryAddressToAddressList(list: MutableList<OnboardingAddress>): ArrayList<Address> {
        // Converts each address with toAddress into a new list, keeping the order.
        return ArrayList(list.map { it.toAddress() })
    }

    fun showAddressChangeBottomSheet() {
        // The sheet opens with the addresses already held and is filled again when the fetch below
        // returns.
        bottomSheet = addressBottomSheetUtil.inflateAndShow(
            requireContext(), viewModel.addressList, this, currentSelection, pageName, requireActivity()
        )
        // The sheet waits, its progress shown, for the addresses that AddressesLoadedAction fills in.
        bottomSheet?.progressBar?.visibility = View.VISIBLE
        viewModel.getAddresses()
    }

    override fun addressSelected(addressId: String, pinCode: String, position: Int) {
        currentSelection = position
        // A position outside the list keeps the current city alongside the new pin.
        val address = viewModel.addressList.getOrNull(position)
        onPinCodeChanged(pinCode, address?.city ?: selectedCity)
    }

    override fun pinCodeSubmitted(pincode: String) {
        // The list reruns at once with the new pin and the old city, without waiting for the
        // address config.
        viewModel.getAddressConfig(pincode)
        onPinCodeChanged(pincode, selectedCity)
    }

    override fun addNewAddressSelected(totalAddresses: Int, filteredAddresses: Int) {
        // Example: a limit of 5 with 5 saved addresses shows the error; -1 never does.
        if (maxAddressLimit != -1 && totalAddresses >= maxAddressLimit) {
            showError(R.string.something_went_wrong)
        }
    }

    private fun onPinCodeChanged(pinCode: String, city: String) {
        selectedPinCode = pinCode
        selectedCity = city
        // Saved to Pref, so a fragment built later starts from this pin and city.
        Pref.setSessionPin(pinCode)
        Pref.setSessionCity(city)
        plpFragmentListener?.updateCityInfo(city, pinCode)
        // Any pin change reruns the paged search.
        refreshList()
    }

    /**
     * Static entry points for the observer classes: each passes the fragment and the reply to a
     * handler class through handleWith.
     */
    companion object {
        @JvmStatic
        fun onSearchResult(fragment: NewProductSearchFragment, resource: Resource<*>) {
            // Loading is cleared before the handler runs, whatever the reply holds.
            fragment.svBaseViewModel?.setLoading(false)
            resource.handleWith(SharedListResponseHandler(fragment))
        }

        @JvmStatic
        fun onSearchSuggestions(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(SharedListResponseHandler(fragment))
        }

        @JvmStatic
        fun productCategoryObserverAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(CategoryListHandler(fragment))
        }

        @JvmStatic
        fun productSearchResultAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            fragment.svBaseViewModel?.setLoading(false)
            resource.handleWith(ProductDetailsHandler(fragment))
        }

        @JvmStatic
        fun getShareDataAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(ShareResponseHandler(fragment))
        }

        @JvmStatic
        fun fetchAddressDataResponseAccept(fragment: NewProductSearchFragment, response: ApiResponse<*>) {
            // The same response is passed as both the resource and the response argument.
            AddressesLoadedAction(fragment).invoke(response, response)
        }

        @JvmStatic
        fun serviceabilityAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(ServiceabilityResponseHandler(fragment))
        }

        @JvmStatic
        fun sellerDataAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(ProductDetailLoadedHandler(fragment))
        }

        @JvmStatic
        fun newProductSearchAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            resource.handleWith(MaxAddressLimitHandler(fragment))
        }

        @JvmStatic
        fun onShareButtonClickedAccept(fragment: NewProductSearchFragment, clicked: Boolean) {
            // The toolbar's share puts the cards in selection mode (tick boxes); its close ends it.
            fragment.productsSearchAdapter.attached = clicked
            // Unticks every selected card before the list is emptied, so no card stays marked.
            fragment.selectedShareProducts.forEach { it.isSelectedForShare = false }
            fragment.selectedShareProducts.clear()
            fragment.productsSearchAdapter.columnCount = 0
            // The host is told the count is back to zero.
            fragment.plpFragmentListener?.onProductSelectedListener(0)
            fragment.productsSearchAdapter.notifyDataSetChanged()
            fragment.showShareButton()
        }

        @JvmStatic
        fun postAddToMultiCartAccept(fragment: NewProductSearchFragment, resource: Resource<*>) {
            fragment.svBaseViewModel?.setLoading(false)
            // requireActivity() throws if the reply arrives after the fragment has left its
            // activity.
            resource.handleWith(AddToCartResponseHandler(fragment, fragment.requireActivity()))
        }
    }
}

/** Hands a resource to one of the page's (resource, response) handler classes. */
@Suppress("UNCHECKED_CAST")
internal fun Resource<*>.handleWith(handler: Any) =
    (this as Resource<Any?>).handle(handler as (Resource<Any?>, Any?) -> Unit)
