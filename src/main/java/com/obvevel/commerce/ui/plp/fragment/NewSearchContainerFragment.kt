/*
 * Hosts a product search screen. It reads its launch arguments into fields, binds a container
 * layout holding a delivery toolbar and a product selection bar, and places a PLPNewSearchFragment
 * into holderView with the same arguments. The child reports back through ProductListListener
 * callbacks, which become toolbar changes such as title text, city and pin code, cart badge and
 * back navigation. The share menu item sets the view model flag shareSelectionMode to true and the
 * close icon sets it back to false, and the two toolbars swap visibility to match. Cart count and
 * share icon visibility arrive as LiveData observed against the view lifecycle, and every view
 * access goes through the nullable binding.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ContainerBinding
import com.obvevel.commerce.databinding.DeliveryToolbarBinding
import com.obvevel.commerce.databinding.SelectProductActionBarBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel
import com.obvevel.commerce.ui.plp.listeners.ProductListListener
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class NewSearchContainerFragment : Hilt_NewSearchContainerFragment(), View.OnClickListener,
    ProductListListener {

    /**
     * Returns null whenever the fragment is not added, even if _binding still holds views, so
     * callers must chain every view access with ?.
     */
    private val binding: ContainerBinding?
        get() = if (isAdded) _binding else null

    /**
     * Set by navigateView and cleared in onDestroyView; onClick forwards delivery clicks to it, so
     * it must not outlive the view.
     */
    private var newSearchFragment: PLPNewSearchFragment? = null

    private var l1CategoryId: String? = null
    private var searchType: String? = null

    private var sharedProductShareId: String? = null

    private var leafCategoryId: String? = null
    private var manualSearchTerm: String? = null

    /**
     * Set by updateCartCount so that the next cart count emission animates the badge;
     * cartCountObserver resets it after each emission.
     */
    private var isAnimateCartBadge = false

    /**
     * The fields below mirror the argument keys. Missing non-null strings fall back to "", and
     * missing showBusinessSearch and isProductsSearch fall back to true, matching the defaults of
     * buildArguments.
     */
    private var sellers: String = ""
    private var titleDisplayString: String = ""
    private var showOnlyTitle = false
    private var filterValue: String = ""
    private var filterType: String = ""
    private var showBusinessSearch = true
    private var isProductsSearch = true
    private var rangeValue: String = ""
    private var subCategoryId: String = ""
    private var cityName: String? = null
    private var cityPinCode: String? = null
    private var productIds: String = ""
    private var categoryIds: String = ""

    private var inX: String? = null
    private var moengageVertical: String? = null
    private var showDataInRecentSearch: Boolean = false

    private var moengageLinkUrl: String? = null
    private var moengageMediaSource: String? = null
    private var moengagePLPPageType: String? = null
    private var moengageSellerName: String? = null

    private var _binding: ContainerBinding? = null
    /**
     * Exposed through getPath and setPath and sent as the path of the share analytics event.
     */
    private var path: String = "Dashboard/search"
    private val pageName = "New Search"

    /**
     * Neither view model is assigned in this class; both must be set before onViewCreated runs
     * initViewModel, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductSearchViewModel
    lateinit var searchViewModel: SearchViewModel

    companion object {
        /** LiveDataObserver case 19: the cart count, handled as cartCountObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCartCountChanged(fragment: NewSearchContainerFragment, response: ApiResponse<*>) =
            fragment.cartCountObserver.onChanged(response as ApiResponse<Int>)

        /** The shared toolbar-menu lambda hands items here (androidx.activity.result.a). */
        @JvmStatic
        fun onToolbarMenuItemClick(fragment: NewSearchContainerFragment, item: MenuItem): Boolean =
            fragment.onMenuItemClick(item)

        /** ClickDispatcher case 14: the app bar's clicks, handled as onClick does. */
        @JvmStatic
        fun onSearchActionClicked(fragment: NewSearchContainerFragment, view: View) = fragment.onClick(view)

        /** The onboarding ObserverDispatcher hands the share icon's visibility here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatchShareIconVisible(fragment: NewSearchContainerFragment, resource: Resource<*>) =
            fragment.shareIconVisibleObserver.onChanged(resource as Resource<Boolean>)

        /**
         * Builds the bundle that onCreateView reads back. Each key here must match the key read
         * there and the key written again in navigateView; note that moengageLinkUrl goes under
         * "LINK_URL", moengageMediaSource under "LINK_TYPE" and moengageSellerName under
         * "SELLER_NAME". inX defaults to "" here, so a bundle built by this method stores a
         * non-null inX.
         */
        fun buildArguments(
            l1CategoryId: String? = null,
            leafCategoryId: String? = null,
            manualSearchTerm: String? = null,
            sellers: String = "",
            titleDisplayString: String = "",
            showOnlyTitle: Boolean = false,
            filterValue: String = "",
            filterType: String = "",
            showBusinessSearch: Boolean = true,
            isProductsSearch: Boolean = true,
            rangeValue: String = "",
            subCategoryId: String = "",
            cityName: String? = null,
            cityPinCode: String? = null,
            productIds: String = "",
            categoryIds: String = "",
            sharedProductShareId: String? = null,
            searchType: String? = null,
            moengageVertical: String? = null,
            showDataInRecentSearch: Boolean = false,
            moengageLinkUrl: String? = null,
            moengageMediaSource: String? = null,
            moengagePLPPageType: String? = null,
            moengageSellerName: String? = null,
            inX: String = ""
        ): Bundle {
            val args = Bundle()
            args.putString("INX", inX)
            args.putString("leaf_category_id", leafCategoryId)
            args.putString("l1_category_id", l1CategoryId)
            args.putString("key_manual_search_term", manualSearchTerm)
            args.putString("KEY_SELLERS", sellers)
            args.putString("KEY_TITLE", titleDisplayString)
            args.putBoolean("KEY_SHOW_ONLY_TITLE", showOnlyTitle)
            args.putString("KEY_FILTER_VALUE", filterValue)
            args.putString("KEY_FILTER_TYPE", filterType)
            args.putBoolean("KEY_SHOW_BUSINESS_SEARCH", showBusinessSearch)
            args.putBoolean("KEY_IS_PRODUCTS_SEARCH", isProductsSearch)
            args.putString("KEY_RANGE_VALUE", rangeValue)
            args.putString("SUB_CATEGORY_ID", subCategoryId)
            args.putString("KEY_CITY_NAME", cityName)
            args.putString("KEY_CITY_PIN_CODE", cityPinCode)
            args.putString("PRODUCT_IDS", productIds)
            args.putString("CATEGORY_IDS", categoryIds)
            args.putString("KEY_SHARED_PRODUCT_SHARE_ID", sharedProductShareId)
            args.putString("searchType", searchType)
            args.putString("moengageVertical", moengageVertical)
            args.putBoolean("key_to_show_data_in_recent_search", showDataInRecentSearch)
            args.putString("LINK_URL", moengageLinkUrl)
            args.putString("KEY_MOENGAGE_PLP_PAGE_TYPE", moengagePLPPageType)
            args.putString("LINK_TYPE", moengageMediaSource)
            args.putString("SELLER_NAME", moengageSellerName)
            return args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When arguments is null, every field keeps its initializer; getBoolean for
        // key_to_show_data_in_recent_search yields false when the key is absent.
        arguments?.let {
            l1CategoryId = it.getString("l1_category_id")
            leafCategoryId = it.getString("leaf_category_id")
            inX = it.getString("INX")
            manualSearchTerm = it.getString("key_manual_search_term")
            sellers = it.getString("KEY_SELLERS") ?: ""
            titleDisplayString = it.getString("KEY_TITLE") ?: ""
            showOnlyTitle = it.getBoolean("KEY_SHOW_ONLY_TITLE", false)
            filterValue = it.getString("KEY_FILTER_VALUE") ?: ""
            filterType = it.getString("KEY_FILTER_TYPE") ?: ""
            showBusinessSearch = it.getBoolean("KEY_SHOW_BUSINESS_SEARCH", true)
            isProductsSearch = it.getBoolean("KEY_IS_PRODUCTS_SEARCH", true)
            rangeValue = it.getString("KEY_RANGE_VALUE") ?: ""
            subCategoryId = it.getString("SUB_CATEGORY_ID") ?: ""
            cityName = it.getString("KEY_CITY_NAME")
            cityPinCode = it.getString("KEY_CITY_PIN_CODE")
            productIds = it.getString("PRODUCT_IDS") ?: ""
            categoryIds = it.getString("CATEGORY_IDS") ?: ""
            sharedProductShareId = it.getString("KEY_SHARED_PRODUCT_SHARE_ID")
            searchType = it.getString("searchType")
            moengageVertical = it.getString("moengageVertical")
            showDataInRecentSearch = it.getBoolean("key_to_show_data_in_recent_search")

            moengageLinkUrl = it.getString("LINK_URL")
            moengagePLPPageType = it.getString("KEY_MOENGAGE_PLP_PAGE_TYPE")
            moengageMediaSource = it.getString("LINK_TYPE")
            moengageSellerName = it.getString("SELLER_NAME")
        }

        // Bind the layout by hand, failing on the first required child view that is missing
        val view = inflater.inflate(R.layout.fragment_search_container, container, false)
        // missingId always holds the id being checked next, so a failed lookup names that view in
        // the thrown message; for example, if holderView is found but
        // recyclerViewSearchSuggestions is not, missingId is already recyclerViewSearchSuggestions
        // at the throw.
        var missingId = R.id.holderView
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.holderView) != null) {
            missingId = R.id.recyclerViewSearchSuggestions
            if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewSearchSuggestions) != null) {
                missingId = R.id.selectProductsToolbar
                val selectProductsToolbar = ViewBindings.findChildViewById<View>(view, R.id.selectProductsToolbar)
                if (selectProductsToolbar != null) {
                    // selectProductsToolbar becomes headerBinding and toolbarSearchContainer
                    // becomes footerBinding; the rest of the class uses headerBinding for the
                    // selection bar and footerBinding for the delivery toolbar.
                    val headerBinding = SelectProductActionBarBinding.bind(selectProductsToolbar)
                    missingId = R.id.textTitle
                    // textTitle and recyclerViewSearchSuggestions are only checked for presence;
                    // neither is kept in the binding.
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTitle) != null) {
                        missingId = R.id.toolbarSearchContainer
                        val toolbarSearchContainer =
                            ViewBindings.findChildViewById<View>(view, R.id.toolbarSearchContainer)
                        if (toolbarSearchContainer != null) {
                            val footerBinding = DeliveryToolbarBinding.bind(toolbarSearchContainer)
                            // The cast requires the inflated root to be a ConstraintLayout, or it
                            // throws ClassCastException. The view is returned through the binding
                            // getter, so the result depends on isAdded being true at this point.
                            _binding = ContainerBinding(view as ConstraintLayout, headerBinding, footerBinding)
                            return binding?.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; getResourceName turns the id into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The child reference is dropped first and _binding only after super.onDestroyView, so the
     * views stay reachable through the binding during the parent's teardown.
     */
    override fun onDestroyView() {
        newSearchFragment = null
        super.onDestroyView()
        _binding = null
    }

    override fun navigateToDashboard() {
        // Goes through onClick's imgArrow branch, which calls the activity's back press
        // dispatcher.
        binding?.footerBinding?.imgArrow?.performClick()
    }

    /**
     * A positive count shows a singular or plural title: 1 gives one_select_products, 3 gives
     * count_select_products formatted with 3. The elvis fallback applies only when the first
     * getString yields null, which happens when context is null, and then the fallback is null
     * too.
     */
    override fun onProductSelectedListener(selectedCount: Int) {
        if (selectedCount > 0) {
            binding?.headerBinding?.actionbarTitle?.let { tv ->
                tv.text =
                    context?.getString(if (selectedCount == 1) R.string.one_select_products else R.string.count_select_products,
                        selectedCount) ?: context?.getString(R.string.select_products)
            }
        } else {
            // -1 acts as a signal to leave selection mode: the imgClose click runs onClick, which
            // shows the delivery toolbar, hides the selection bar and sets shareSelectionMode to
            // false. Zero only resets the title.
            if (selectedCount == -1) {
                binding?.headerBinding?.imgClose?.performClick()
            }
            binding?.headerBinding?.actionbarTitle?.let { it.text = context?.getString(R.string.select_products) }
        }
    }

    /**
     * The child is added to this fragment's childFragmentManager and placed into holderView
     * inside this fragment's layout. The class-name tag means each replace swaps out the previous
     * instance.
     */
    private fun navigateView() {
        // Each call builds a new child instance and registers this fragment as its callback
        // target. It then runs initViewModel and initViews again, after onViewCreated has already
        // run them once.
        newSearchFragment = PLPNewSearchFragment()
        newSearchFragment?.setFragmentCallBacks(this)
        initViewModel()
        initViews()
        val transaction = childFragmentManager.beginTransaction()
        val fragment = newSearchFragment

        fragment?.let {
            // Copies every launch field into the child's arguments under the same keys used by
            // buildArguments, so the child sees the same search context; the arguments are set
            // before the transaction commits.
            val args = Bundle()
            args.putString("INX", inX)
            args.putString("l1_category_id", l1CategoryId)
            args.putString("leaf_category_id", leafCategoryId)
            args.putString("key_manual_search_term", manualSearchTerm)
            args.putString("KEY_SELLERS", sellers)
            args.putString("KEY_TITLE", titleDisplayString)
            args.putBoolean("KEY_SHOW_ONLY_TITLE", showOnlyTitle)
            args.putString("KEY_FILTER_VALUE", filterValue)
            args.putString("KEY_FILTER_TYPE", filterType)
            args.putBoolean("KEY_SHOW_BUSINESS_SEARCH", showBusinessSearch)
            args.putBoolean("KEY_IS_PRODUCTS_SEARCH", isProductsSearch)
            args.putString("KEY_RANGE_VALUE", rangeValue)
            args.putString("SUB_CATEGORY_ID", subCategoryId)
            args.putString("KEY_CITY_NAME", cityName)
            args.putString("KEY_CITY_PIN_CODE", cityPinCode)
            args.putString("PRODUCT_IDS", productIds)
            args.putString("CATEGORY_IDS", categoryIds)
            args.putString("KEY_SHARED_PRODUCT_SHARE_ID", sharedProductShareId)
            args.putString("searchType", searchType)
            args.putString("moengageVertical", moengageVertical)
            args.putBoolean("key_to_show_data_in_recent_search", showDataInRecentSearch)
            args.putString("LINK_URL", moengageLinkUrl)
            args.putString("KEY_MOENGAGE_PLP_PAGE_TYPE", moengagePLPPageType)
            args.putString("LINK_TYPE", moengageMediaSource)
            args.putString("SELLER_NAME", moengageSellerName)
            fragment.arguments = args
        }

        fragment?.let {
            // Tagged with the class name, so the child can be looked up by that tag in
            // childFragmentManager.
            transaction?.replace(R.id.holderView, it,
                PLPNewSearchFragment::class.java.name
            )
        }
        // commit only schedules the transaction, so the child is not yet attached when
        // navigateView returns.
        transaction?.commit()
    }

    /**
     * Observers and the child are set up first, and setupAppBar runs last because it inflates the
     * toolbar menu; badge lookups made before that find no cart item unless the toolbar already
     * has one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
        navigateView()
        setupAppBar()
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun getPath(): String {
        return path
    }

    override fun setPath(value: String) {
        path = value
    }

    private fun initViews() {
        handleNavigationFromHome()
    }

    private fun setupAppBar() {
        showActionBar(false)

        binding?.footerBinding?.actionbarTitle?.text = titleDisplayString
        // City and pin code are read from Pref once here; later changes arrive through
        // updateCityInfo.
        updateCityInfo(Pref.getCity(), Pref.getPincode())
        binding?.footerBinding?.imgArrow?.setOnClickListener(this)
        binding?.headerBinding?.imgClose?.setOnClickListener(this)
        binding?.footerBinding?.deliveryLayout?.setOnClickListener(this)

        val toolbar = binding?.footerBinding?.toolbar
        toolbar?.inflateMenu(R.menu.buyer_campaign_menu)
        // The share item starts visible only for product searches. The shared-id check below hides
        // it again, so a non-blank sharedProductShareId takes precedence over isProductsSearch.
        if (isProductsSearch) {
            toolbar?.menu?.findItem(R.id.share)?.isVisible = true
        }

        // The cart item uses an action view, and clicks on an action view do not reach the menu
        // item listener, so it needs its own click handler.
        toolbar?.menu?.findItem(R.id.cart)?.actionView?.setOnClickListener { navigateToCart() }

        toolbar?.setOnMenuItemClickListener { onMenuItemClick(it) }

        // Called after the menu is inflated so that the cart action view exists for the badge
        // update.
        getCartCount()
        if (!sharedProductShareId.isNullOrBlank()) {
            toolbar?.menu?.findItem(R.id.share)?.isVisible = false
            toolbar?.menu?.findItem(R.id.search)?.isVisible = false
        }
    }

    /**
     * Returns false for every item, including share and search.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // Switch the toolbar into product selection mode for sharing
                binding?.footerBinding?.root?.visibility = View.INVISIBLE
                binding?.headerBinding?.container?.visibility = View.VISIBLE
                viewModel.shareSelectionMode.value = true
                AnalyticsTracker.logEvent(
                    AnalyticsEvent(
                        category = "Sharing",
                        action = "Share_multiple_products_menu_button_click",
                        secureProps = HashMap<String, java.io.Serializable?>(),
                        name = "Button Click",
                        path = path
                    )
                )
            }

            R.id.search -> {
                activity?.let { hostActivity ->
                    val intent = Intent(hostActivity, NewProductListingActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                    // NewProductListingActivity in the task instead of stacking a new copy;
                    // isProductsSearch tells it which tab to select.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("isProductTabSelected", isProductsSearch)
                    hostActivity.startActivity(intent)
                    // requireActivity throws when the fragment is detached, so the event is logged
                    // only while the fragment is still added after startActivity.
                    if (isAdded && activity != null) {
                        AnalyticsTracker.trackEvent(
                            "c_search_click",
                            ActivityHolder(requireActivity())
                        )
                    }
                }
            }
        }
        return false
    }

    private fun handleNavigationFromHome() {
        // The elvis means the call runs only when newSearchFragment is null, and then on a fresh
        // PLPNewSearchFragment created on this line; once navigateView has set newSearchFragment,
        // nothing is called.
        newSearchFragment ?: PLPNewSearchFragment().handleNavigationFromHome()
    }

    override fun updateCartCount() {
        // The flag makes the badge update that follows animate; cartCountObserver clears it.
        isAnimateCartBadge = true
        getCartCount()
    }

    /**
     * Does nothing while the toolbar menu has no cart item with an action view, such as before
     * setupAppBar inflates the menu.
     */
    fun getCartCount() {
        val toolbar = binding?.footerBinding?.toolbar

        val view = toolbar?.menu?.findItem(R.id.cart)?.actionView
        view?.let { searchViewModel.session.updateCartBadge(it) }
    }

    private fun navigateToCart() {
        // Nothing happens when the fragment has no activity; otherwise the click is logged before
        // CartActivity starts.
        activity?.let {
            AnalyticsTracker.logEvent(
                AnalyticsEvent(
                    category = "Homepage",
                    action = "cart_icon",
                    name = "icon_click",
                    path = "cart_icon"
                )
            )
            it.startActivity(Intent(it, CartActivity::class.java))
        }
    }

    override fun onClick(view: View) {
        // Each branch compares the clicked view with a bound view; with no binding every branch
        // evaluates to null and none matches.
        when (view) {
            binding?.footerBinding?.imgArrow -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            binding?.headerBinding?.imgClose -> {
                binding?.footerBinding?.root?.visibility = View.VISIBLE
                binding?.headerBinding?.container?.visibility = View.GONE
                viewModel.shareSelectionMode.value = false
            }

            binding?.footerBinding?.deliveryLayout -> {
                // Pin code changes are handled by the child; if the child reference is null, the
                // click is ignored.
                newSearchFragment?.onPinCodeChangeClick()
            }
        }
    }

    override fun updateCityInfo(cityName: String, pinCode: String) {
        // The label is built from the hyphen_separated_string resource with the city name first
        // and the pin code second.
        binding?.footerBinding?.pinCodeText?.text =
            getString(R.string.hyphen_separated_string, cityName, pinCode)
    }

    /**
     * Writes into the delivery toolbar title, replacing titleDisplayString; a count of 1 selects
     * the singular string and any other count the plural one.
     */
    override fun updateActionBarTitleForSharedList(selectedProductCount: Int) {
        binding?.footerBinding?.actionbarTitle?.text =
            context?.getString(if (selectedProductCount == 1) R.string.one_shared_products_count else R.string.shared_products_count,
                selectedProductCount)
    }

    private fun initViewModel() {
        // The session is taken again from getSvBaseViewModel on each run. Observers are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed, and calling this before the
        // view exists throws.
        searchViewModel.session = getSvBaseViewModel()
        searchViewModel.session.cartCount.observe(viewLifecycleOwner, cartCountObserver)
        viewModel.shareIconVisible.observe(viewLifecycleOwner, shareIconVisibleObserver)
        getCartCount()
    }

    /**
     * A missing data value counts as 0. The animate flag is cleared after every emission, even
     * when the badge view is not found.
     */
    private val cartCountObserver = Observer<ApiResponse<Int>> { response ->
        binding?.footerBinding?.toolbar?.menu?.findItem(R.id.cart)?.actionView
            ?.findViewById<MaterialTextView>(R.id.badge)?.let { badge ->
                BadgeUtils.updateBadge(requireContext(), badge, response.data ?: 0, isAnimateCartBadge)
            }
        isAnimateCartBadge = false
    }

    /**
     * Passes a handler to Resource.handle; the handler holds the fragment so it can reach the
     * binding when it runs.
     */
    private val shareIconVisibleObserver = Observer<Resource<Boolean>> { resource ->
        resource.handle(ShareIconVisibleHandler(this))
    }

    /**
     * Implements the two-argument function type so it can be passed to handle; it ignores the
     * resource and uses only the Boolean to set the share item's visibility.
     */
    private class ShareIconVisibleHandler(private val fragment: NewSearchContainerFragment) :
        (Resource<Boolean>, Boolean) -> Unit {
        override fun invoke(resource: Resource<Boolean>, visible: Boolean) {
            val menuItem = fragment.binding?.footerBinding?.toolbar?.menu?.findItem(R.id.share)
            menuItem?.isVisible = visible
        }
    }
}
