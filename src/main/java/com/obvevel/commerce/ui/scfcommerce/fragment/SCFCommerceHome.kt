/*
 * Shows one seller's profile header above a paged, searchable product grid inside a collapsing app
 * bar. onCreateView binds the views by hand. onViewCreated reads the seller org id, and
 * initViewModels starts the profile load; the profile observer fills the header and calls
 * initAdapters, which builds the grid adapter and starts the first paged fetch. Each search edit
 * cancels the running fetch job and starts a new Pager for the current text, while the adapter's
 * load states switch between shimmer, grid and empty views. App bar offset changes and grid
 * scrolling move between the expanded and collapsed heading layouts, and a product detail result
 * marks the opened item as in cart.
 */
package com.obvevel.commerce.ui.scfcommerce.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.moengage.core.Properties
import com.moengage.widgets.NudgeView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.LottieStatusBinding
import com.obvevel.commerce.databinding.FragmentScfCommerceHomeScreenBinding
import com.obvevel.commerce.databinding.SellerInfoBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.sme.profile.adapter.ProductGridAdapter
import com.obvevel.commerce.ui.sme.profile.repo.SmeProfileDataFactory
import com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.PurchaseOrderUtilsKt.savePoProducts
import dagger.hilt.android.AndroidEntryPoint
import com.obvevel.commerce.ui.sme.profile.data.ProductDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Acts as its own click, app bar offset and product click listener. View work only happens while
 * binding is non-null, between onCreateView and onDestroyView.
 */
@AndroidEntryPoint
class SCFCommerceHome : Hilt_SCFCommerceHome(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    ProductGridAdapter.ProductClickListener {
    /**
     * Stays null until a profile response reaches initAdapters, so ProductsFlowCollector submits
     * pages only after that.
     */
    var adapter: ProductGridAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; safe calls make late callbacks do nothing,
     * except where the code uses !!.
     */
    internal var binding: FragmentScfCommerceHomeScreenBinding? = null
    /**
     * Read from the "KEY_SELLERS" argument, empty when absent, and used for the profile load, the
     * paging source and analytics.
     */
    private var smeOrgId = ""
    private var stateBoolean = false
    /**
     * Company name from the profile response, handed to each new ProductGridAdapter and shown in
     * the header.
     */
    var sellerName: String = ""
    /**
     * The coroutine that collects the current Pager flow; it is cancelled before each new fetch so
     * only one search's pages reach the adapter.
     */
    private var job: Job? = null
    var smeProfileData: SmeProfile? = null
    /**
     * Running sum of every dy seen by scrollListener, so 0 means the grid is back where scrolling
     * started.
     */
    private var currentScrollVal = 0
    private var previousScrollDy = 0
    /**
     * Taken from the first loaded product's totalListCount and reset to 0 on load errors; the
     * subtitle text shows it.
     */
    private var totalProductsCount = 0
    /**
     * prodId and selectedPosition are recorded by productViewClick so the detail result can find
     * the product key and the grid row.
     */
    private var prodId = ""
    private var selectedPosition = 0
    /**
     * Last collapse state applied by onOffsetChanged; null means none applied yet for this view,
     * so the first offset callback always lays out.
     */
    private var toolbarCollapsed: Boolean? = null

    lateinit var viewModel: SmeProfileViewModel

    override val pageName: String = "SCFCommerceHomeFragment"
    override var path: String = "/SCFCommerceHomeFragment"

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 down to -totalScrollRange, so true is passed only when the
        // bar has scrolled its full range. Any partial offset passes false. Every layout pass
        // reports the offset again, and setupSearchView asks for another layout, so it runs only
        // when the state changes.
        val collapsed = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
        if (collapsed == toolbarCollapsed) return else toolbarCollapsed = collapsed
        // A fully collapsed bar takes the isExpanded = true branch of setupSearchView, so that
        // flag means collapsed here.
        if (collapsed) {
            setupSearchView(true)
        } else {
            setupSearchView(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume with smeOrgId, which onViewCreated has already read by then.
        val properties = Properties()
        properties.addAttribute("page-name", "Profile")
        properties.addAttribute("object-id", smeOrgId)
        AnalyticsTracker2.trackMoeEvent("Browse Page View", properties)
        // Rebinds all rows from the adapter's current data; before initAdapters there is no
        // adapter and nothing happens.
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
        // initAdapters registers this same listener as well.
        binding?.appBar?.addOnOffsetChangedListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, with the host activity.
        binding?.nudgeView?.initialiseNudgeView(requireActivity())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.headerView?.separator?.let { ViewUtils2.hide(it) }
        binding?.filterView?.secondaryButton?.let { ViewUtils2.hide(it) }

        arguments?.let { bundle ->
            smeOrgId = bundle.getString("KEY_SELLERS", "")
        }
        (activity as DashboardActivity).binding.appBarMain.headerBar.tvSolv.textSize = 14f

        // smeOrgId must already be set here because initViewModels loads the profile with it, and
        // the search listeners are in place before any result arrives.
        initViews()
        initViewModels()
    }

    /**
     * Passed to the adapter as a callback that does nothing.
     */
    private val onCheckBoxClicked: (Int, ProductDetailData?) -> Unit = { _, _ -> }

    /**
     * Passed to the adapter; unlike handleEmptyList, it toggles only the empty-state root and
     * leaves the grid as it is.
     */
    private val shouldShowNoProducts: (Boolean) -> Unit = { noProducts ->
        if (noProducts) {
            binding?.filterView?.rootLayout?.visibility = View.VISIBLE
        } else {
            binding?.filterView?.rootLayout?.let { ViewUtils2.hide(it) }
        }
    }

    /**
     * Ends the loading state and hides the snooze banner before each result, so a banner from an
     * earlier result is cleared. Resource.handle then passes the response to
     * SmeProfileResponseHandler. It is internal so the companion can forward results to it.
     */
    internal val smeDataObserver = Observer<Resource<ApiResponse<SmeProfile>>> { resource ->
        viewModel.loadingHandler?.setLoading(false)
        binding?.headerView?.snoozeLayout?.let { ViewUtils2.hide(it) }
        resource.handle(SmeProfileResponseHandler(this))
    }

    private fun initViews() {
        // Starts collapsed with no animation; the profile handler later expands the bar with
        // animation.
        binding?.appBar?.setExpanded(false, false)

        // Focusing the search field collapses the bar with animation.
        binding?.searchInput?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                binding?.appBar?.setExpanded(false, true)
        }

        binding?.searchInput?.setOnClickListener(View.OnClickListener {
                binding?.searchInput?.requestFocus()
                binding?.appBar?.setExpanded(false, true)
        })

        // Only afterTextChanged acts; the other two callbacks are empty.
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (isAppBarExpanded(binding!!.appBar)) {
                    // Collapse the AppBarLayout while searching
                    binding?.appBar?.setExpanded(false, true)
                }
                // Every edit restarts paging with the new text, including the clear done by
                // onClick, so each keystroke cancels the previous fetch job.
                setupProductsFetchAPI()
            }
        })
        binding?.filterView?.let { ImageLoaderUtils.loadLottieAnimation(it.animationView,  "noSearchResults.lottie") }
        // onClick clears the search text when this button is pressed.
        binding?.filterView?.primaryButton?.setOnClickListener(this)
    }

    /**
     * True only when the offset is exactly 0, so a bar moved by even one pixel counts as not
     * expanded. Without an AppBarLayout.Behavior the result is always false.
     */
    private fun isAppBarExpanded(appBarLayout: AppBarLayout): Boolean {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        return if (behavior is AppBarLayout.Behavior) {
            // AppBarLayout is expanded if the top and bottom offsets are zero
            behavior.topAndBottomOffset == 0
        } else {
            // Behavior is not an instance of AppBarLayout.Behavior
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container supplies only the layout params.
        val view: View = inflater.inflate(R.layout.fragment_scf_commerce_home_screen, container, false);

        // Every required view must be present in the inflated layout
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup below either returns the view or throws via missingView. Views that are
        // looked up but not kept, such as imageProductStub or view3 to view9, must still exist in
        // the layout.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
            ?: missingView(view, R.id.appBarLayout)
        val content = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.content)
            ?: missingView(view, R.id.content)
        val editTextSearch = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editTextSearch)
            ?: missingView(view, R.id.editTextSearch)
        val includeLayout = ViewBindings.findChildViewById<View>(view, R.id.includeLayout)
            ?: missingView(view, R.id.includeLayout)
        val btnClearSearch = ViewBindings.findChildViewById<MaterialButton>(includeLayout, R.id.btnClearSearch)
            ?: missingView(includeLayout, R.id.btnClearSearch)
        val btnSearchOtherStores = ViewBindings.findChildViewById<MaterialButton>(includeLayout, R.id.btnSearchOtherStores)
            ?: missingView(includeLayout, R.id.btnSearchOtherStores)
        val grpNoProducts = ViewBindings.findChildViewById<Group>(includeLayout, R.id.grpNoProducts)
            ?: missingView(includeLayout, R.id.grpNoProducts)
        val grpNoSearchResults = ViewBindings.findChildViewById<Group>(includeLayout, R.id.grpNoSearchResults)
            ?: missingView(includeLayout, R.id.grpNoSearchResults)
        ViewBindings.findChildViewById<AppCompatImageView>(includeLayout, R.id.imageProductStub)
            ?: missingView(includeLayout, R.id.imageProductStub)
        val lottieNoResults = ViewBindings.findChildViewById<LottieAnimationView>(includeLayout, R.id.lottieNoResults)
            ?: missingView(includeLayout, R.id.lottieNoResults)
        val textLookForAlternative = ViewBindings.findChildViewById<MaterialTextView>(includeLayout, R.id.textLookForAlternative)
            ?: missingView(includeLayout, R.id.textLookForAlternative)
        ViewBindings.findChildViewById<MaterialTextView>(includeLayout, R.id.textNoProductAdded)
            ?: missingView(includeLayout, R.id.textNoProductAdded)
        val textNoSearchResultsTitle = ViewBindings.findChildViewById<MaterialTextView>(includeLayout, R.id.textNoSearchResultsTitle)
            ?: missingView(includeLayout, R.id.textNoSearchResultsTitle)
        ViewBindings.findChildViewById<View>(includeLayout, R.id.viewLottieBottomLine)
            ?: missingView(includeLayout, R.id.viewLottieBottomLine)
        // includeLayout must be a ConstraintLayout or the cast throws.
        val filterView = LottieStatusBinding(
            includeLayout as ConstraintLayout, btnClearSearch, btnSearchOtherStores, grpNoProducts,
            grpNoSearchResults, lottieNoResults, textLookForAlternative, textNoSearchResultsTitle
        )
        val includeSmeLayout = ViewBindings.findChildViewById<View>(view, R.id.includeSmeLayout)
            ?: missingView(view, R.id.includeSmeLayout)
        val headerView = SellerInfoBinding.bind(includeSmeLayout)
        ViewBindings.findChildViewById<View>(view, R.id.name) ?: missingView(view, R.id.name)
        val nudge = ViewBindings.findChildViewById<NudgeView>(view, R.id.nudge)
            ?: missingView(view, R.id.nudge)
        val recyclerViewSmeProducts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewSmeProducts)
            ?: missingView(view, R.id.recyclerViewSmeProducts)
        val shimmerProfile = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerProfile)
            ?: missingView(view, R.id.shimmerProfile)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutSearch)
            ?: missingView(view, R.id.textInputLayoutSearch)
        val textSearchHeading = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSearchHeading)
            ?: missingView(view, R.id.textSearchHeading)
        val textSearchSubHeading = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSearchSubHeading)
            ?: missingView(view, R.id.textSearchSubHeading)
        val toolbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbarContainer)
            ?: missingView(view, R.id.toolbarContainer)
        ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarSearch)
            ?: missingView(view, R.id.toolbarSearch)
        ViewBindings.findChildViewById<View>(view, R.id.view3) ?: missingView(view, R.id.view3)
        ViewBindings.findChildViewById<View>(view, R.id.view4) ?: missingView(view, R.id.view4)
        ViewBindings.findChildViewById<View>(view, R.id.view5) ?: missingView(view, R.id.view5)
        ViewBindings.findChildViewById<View>(view, R.id.view6) ?: missingView(view, R.id.view6)
        ViewBindings.findChildViewById<View>(view, R.id.view7) ?: missingView(view, R.id.view7)
        ViewBindings.findChildViewById<View>(view, R.id.view8) ?: missingView(view, R.id.view8)
        ViewBindings.findChildViewById<View>(view, R.id.view9) ?: missingView(view, R.id.view9)

        // The inflated root must be a ConstraintLayout for this cast.
        binding = FragmentScfCommerceHomeScreenBinding(
            view as ConstraintLayout, appBarLayout, content, editTextSearch, filterView, headerView, nudge,
            recyclerViewSmeProducts, shimmerProfile, textSearchHeading, textSearchSubHeading, toolbarContainer
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Resetting to null lets the next view's first offset callback apply its state, even if it
        // matches the old one.
        toolbarCollapsed = null
    }

    /**
     * When the list is empty, it shows the empty-state root and hides the grid. With no search
     * text it shows the content group; otherwise it shows the empty group with both texts built
     * from the search term. When the list is not empty, it hides the empty-state root and shows
     * the grid.
     */
    private fun handleEmptyList(isNoProductsShown: Boolean) {
        binding?.apply {
            if (isNoProductsShown) {
                filterView.rootLayout.visibility = View.VISIBLE
                ViewUtils2.hide(recyclerView)
                // Null text gives false, so a null text takes the search-results branch.
                val isSearchTextEmpty = searchInput.text?.isEmpty() ?: false
                if (isSearchTextEmpty) {
                    filterView.contentGroup.visibility = View.VISIBLE
                    ViewUtils2.hide(filterView.emptyGroup)
                } else {
                    hideKeyBoard()
                    filterView.emptyGroup.visibility = View.VISIBLE
                    ViewUtils2.hide(filterView.secondaryButton)
                    ViewUtils2.hide(filterView.contentGroup)
                    // Both strings take the search text as a format argument and are parsed as
                    // legacy HTML.
                    filterView.subtitleText.text = HtmlCompat.fromHtml(getString(R.string.search_no_results, searchInput.text?.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    filterView.titleText.text = HtmlCompat.fromHtml(getString(R.string.look_for_alternatives, searchInput.text?.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else {
                ViewUtils2.hide(filterView.rootLayout)
                binding?.recyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows exactly one of the shimmer and the main coordinator layout.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding?.shimmerLayout?.visibility = View.VISIBLE
            binding?.coordinatorLayout?.let { ViewUtils2.hide(it) }
        }else{
            binding?.coordinatorLayout?.visibility = View.VISIBLE
            binding?.shimmerLayout?.let { ViewUtils2.hide(it) }
        }
    }

    private fun initViewModels() {
        // The observer uses this handler to end loading, and the response handler uses it to show
        // errors.
        viewModel.loadingHandler = svBaseViewModel
        this.viewModel.smeProfileData.observe(this, smeDataObserver)
        // Called after the observer is attached, so the result has a receiver.
        viewModel.loadSmeProfile(smeOrgId)
        val displayItems = ArrayList<String>()
            displayItems.add(smeOrgId)
    }


    /**
     * Positions the heading texts against listLayout. The true branch sets the title top to
     * listLayout.y plus 8dp, which is 16px at density 2.0. The false branch uses 16dp (32px at
     * density 2.0), resets x, tints the list background and makes both texts full width. In both
     * branches the subtitle sits directly under the title.
     */
    private fun setupSearchView(isExpanded: Boolean) {
        binding?.apply {
            if (isExpanded) {
                emptyTitleText.y =
                    listLayout.y + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        SolvApplication.appContext.resources.displayMetrics
                    ).toInt()
                emptySubtitleText.y = emptyTitleText.y + emptyTitleText.height
                setTextForSearchHeading()
            } else {
                emptyTitleText.x = 0f
                emptySubtitleText.x = 0f

                emptyTitleText.y =
                    listLayout.y + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        SolvApplication.appContext.resources.displayMetrics
                    ).toInt()
                emptySubtitleText.y = emptyTitleText.y + emptyTitleText.height

                listLayout.run {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey180
                        )
                    )
                }
                // Posted to the main looper, so the width change runs after the current callback
                // and layout pass return.
                Handler(Looper.getMainLooper()).post {
                    emptyTitleText.layoutParams = emptyTitleText.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                    emptySubtitleText.layoutParams = emptySubtitleText.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                }
                setTextForSearchHeading()

            }
        }
    }

    private fun setTextForSearchHeading() {
        // Returns early when the view is gone.
        val isExpanded = isAppBarExpanded(binding?.appBar ?: return)
        if (isExpanded) {
            if (!binding?.searchInput?.text.isNullOrEmpty()) {
                binding?.emptyTitleText?.text = HtmlCompat.fromHtml(
                    getString(R.string.search_results_formatted_text,binding?.searchInput?.text), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding?.emptyTitleText?.text =
                    getString(R.string.all_products)
            }
        } else {
            // A collapsed bar shows the company name from the stored response, which is null until
            // SmeProfileResponseHandler stores it.
            binding?.emptyTitleText?.text = viewModel.smeProfileResponse?.data?.companyName()
        }
        setTotalProductsText()
    }

    /**
     * The first value assigned is always replaced. Only a collapsed bar with search text gets the
     * search subheading, for example the count 42 together with the search term; every other case
     * shows the plain item count.
     */
    private fun setTotalProductsText() {
        binding?.apply {
            var subTitle = getString(R.string.items_formatted, totalProductsCount)
            val isExpanded = isAppBarExpanded(appBar)
            subTitle = if (isExpanded) {
                getString(R.string.items_formatted, totalProductsCount)
            } else if (!searchInput.text.isNullOrEmpty()) {
                getString(
                    R.string.search_subheading_text_formatted, totalProductsCount, binding?.searchInput?.text
                )
            } else {
                getString(R.string.items_formatted, totalProductsCount)
            }
            emptySubtitleText.text = subTitle
        }

    }

    override fun onClick(view: View?) {
        // Clearing the text fires afterTextChanged, which refetches the unfiltered list.
        if (view == binding?.filterView?.primaryButton) {
            binding?.searchInput?.setText("")
        }
    }

    /**
     * Called by SmeProfileResponseHandler on each profile it accepts. Each call builds a new
     * adapter, registers the offset and scroll listeners again and starts a fetch.
     */
    fun initAdapters() {
        binding?.apply {
            appBar.addOnOffsetChangedListener(this@SCFCommerceHome)
            adapter = ProductGridAdapter(sellerName, shouldShowNoProducts, this@SCFCommerceHome, onCheckBoxClicked)
            // Load states drive the whole screen: refresh Loading shows the shimmer; refresh Error
            // shows the empty state with a count of 0; any other refresh state shows the grid and
            // sets the count.
            adapter?.addLoadStateListener { state ->
                when(state.refresh) {
                    is LoadState.Loading -> {
                        isLoading(true)
                        handleEmptyList(false)
                    }
                    is LoadState.Error -> {
                        isLoading(false)
                        totalProductsCount = 0
                        setTextForSearchHeading()
                        handleEmptyList(true)
                    }

                    else -> {
                        isLoading(false)
                        // The total comes from item 0's totalListCount, so an empty list gives 0.
                        totalProductsCount = adapter?.getProductAt(0)?.totalListCount ?: 0
                        setTextForSearchHeading()
                        handleEmptyList(adapter?.itemCount == 0)
                        if (!binding?.searchInput?.text.isNullOrEmpty()) {
                            // Keeps the cursor in the search field after a filtered load finishes.
                            binding?.searchInput?.requestFocus() //focus the search cursor if the search term is present
                        }
                    }
                }
                // A failed later or earlier page also clears the count and shows the empty state,
                // even if the refresh succeeded.
                val errorState = state.source.append as? LoadState.Error
                    ?: state.source.prepend as? LoadState.Error
                    ?: state.append as? LoadState.Error
                    ?: state.prepend as? LoadState.Error
                errorState?.let {
                    isLoading(false)
                    totalProductsCount = 0
                    handleEmptyList(true)
                    setTextForSearchHeading()
                }
            }

            recyclerView.adapter = this@SCFCommerceHome.adapter
            recyclerView.addOnScrollListener(scrollListener)
            setupProductsFetchAPI()
        }
    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires registering
     * before the fragment is started.
     */
    private val addProductIntentListener: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val poData = data?.getSerializableExtra(
                "ADD_PRODUCT"
            )
            if (poData is PoData) {
                val poDataConverted = poData
                poDataConverted.products?.let {
                    // Acts only on the entry whose key matches prodId, the product opened last.
                    for ((key, value) in it) {
                        if (key == prodId) {
                            savePoProducts(poDataConverted)
                            val adapterGrid = binding?.recyclerView?.adapter as? ProductGridAdapter
                            if (adapterGrid != null) {
                                val position = selectedPosition
                                // One variant per line item; a product returned with 3 line items
                                // shows a variant count of 3.
                                val variantCount = value.lineItems.size
                                // Refresh the adapter's stored cart products, then mark the opened product as in cart
                                val productsJson = Pref.getString("ADD_PRODUCT", "")
                                adapterGrid.addedList = productsJson
                                productsJson.takeIf { json -> json.isNotEmpty() }?.let { json ->
                                    Gson().fromJson<HashMap<*, *>>(json, adapterGrid.collectionType)
                                }
                                // Uses the row recorded at click time to mark the item as in cart,
                                // then redraws only that row.
                                adapterGrid.getProductAt(position)?.cartAvailable = true
                                adapterGrid.getProductAt(position)?.cartVariantCount = variantCount
                                adapterGrid.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the product and row for the result callback, then opens the detail screen with an
     * empty state and PO id.
     */
    override fun productViewClick(position: Int, storeId: String, data: ProductDetailData) {
        prodId = data.id
        selectedPosition = position
        val intent = Intent(requireContext(), ProductDetailActivity::class.java)
        intent.putExtra("CATEGORY_ID", data.category)
        intent.putExtra("PRODUCT_ID", data.id)
        intent.putExtra("state","")
        intent.putExtra("POId", "")
        addProductIntentListener.launch(intent)
    }

    override fun addItemClick(position: Int, storeId: String, data: ProductDetailData) {
    }

    /* AppBarLayout States */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Any downward dy collapses the bar. Expanding needs the running sum back at 0, an upward
        // step larger than 10px and an upward previous step. Example: after scrolling down 30,
        // steps of -15 and -15 bring the sum to 0 with dy -15 and a previous step of -15, so the
        // bar expands.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            currentScrollVal += dy
            if (currentScrollVal == 0 && dy < -10 && previousScrollDy < 0) {
                binding?.appBar?.setExpanded(true, true)
            } else if (dy > 0) {
                binding?.appBar?.setExpanded(false, true)
            }
            previousScrollDy = dy
        }
    }

    private fun setupProductsFetchAPI() {
        // Stops the previous search's collection before a new Pager starts.
        job?.cancel()
        job = lifecycleScope.launch {
            val smeViewModel = viewModel
            // The text is read once per launch; later edits start a new job.
            val searchText = "${binding?.searchInput?.text}"
            val repository = smeViewModel.repository
            // The first load asks for 60 items and later loads ask for 20; a new page is fetched
            // when the user is within 20 items of the loaded end.
            Pager(
                PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 60),
                pagingSourceFactory = { SmeProfileDataFactory(repository, searchText, smeOrgId)() as ProductDataSource }
            ).flow.cachedIn(this)
                .collect(ProductsFlowCollector(this@SCFCommerceHome))
        }
    }

    /**
     * Passes each PagingData emitted by the Pager to the fragment's current adapter.
     */
    class ProductsFlowCollector(private val home: SCFCommerceHome) : FlowCollector<PagingData<ProductDetailData>> {
        override suspend fun emit(pagingData: PagingData<ProductDetailData>) {
            home.adapter?.submitData(pagingData)
        }

    }

    /**
     * Applies a profile response to the fragment and starts the product grid; the fragment's view
     * must still exist because the app bar and avatar lookups use !!.
     */
    class SmeProfileResponseHandler(private val home: SCFCommerceHome) : (Resource<ApiResponse<SmeProfile>>, ApiResponse<SmeProfile>) -> Unit {
        override fun invoke(resource: Resource<ApiResponse<SmeProfile>>, response: ApiResponse<SmeProfile>) {
            // With no data it shows the response's error message and stops, so no grid is built.
            val profileData = response.data ?: run {
                home.viewModel.loadingHandler?.showError(response.getErrorMessage(home.requireContext()))
                return
            }
            
            // A profile without sme data returns here without building the header or the grid.
            val smeData = profileData.sme ?: return
            home.smeProfileData = profileData
            val appBar = home.binding?.appBar!!
            appBar.setExpanded(true, true)
            smeData.orgId

            // Stored for setTextForSearchHeading, which reads the company name from it.
            home.viewModel.smeProfileResponse = response

            // The avatar loads only when a customer name exists; the initials of that name are
            // passed with the logo file key, which is empty when there is no logo.
            profileData.customerDetail?.let { customerDetail ->
                customerDetail.customerName?.let { name ->
                    val avtarUrl = home.binding?.headerView?.smeImage
                    ImageLoaderUtils.loadShapedImage(
                        avtarUrl!!, smeData.logo?.filekey.orEmpty(),
                        OrderUtils.getInitials(name)
                    )
                }
            }

            val status = Pref.getOnboardingStatus()
            // The snooze banner shows only for these onboarding states, only for another org's
            // profile, and only when snoozed with at least one date.
            if (status == "REGISTERED" || status == "SELLER") {
                if (smeData.orgId != Pref.getOrgId()) {
                    if (response.data?.sme != null && response.data?.sme?.snoozeDetails?.snoozed == true) {
                        response.data?.sme?.snoozeDetails?.let { snoozeDetails ->
                            if (snoozeDetails.dates?.size != null && snoozeDetails.dates?.size!! > 0) {
                                home.binding?.headerView?.snoozeLayout?.visibility = View.VISIBLE
                                home.binding?.headerView?.snoozeText?.text = HtmlCompat.fromHtml(
                                    home.resources.getString(R.string.snooze_alert_for_buyer),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )

                            }
                        }
                    }
                }
            }
            home.sellerName = profileData.companyName()
            // Runs after sellerName is set because the new adapter takes it.
            home.initAdapters()

            if (home.sellerName.isNotEmpty()) {
                home.binding?.headerView?.smeName?.text = home.sellerName
                home.binding?.headerView?.verifiedImage?.visibility = View.VISIBLE
            }

            // Translated types win over raw ones. With types A and B plus both city and pin
            // present, the text reads "A, B, city, pin"; if either is missing it reads "A, B".
            // Nothing is written when the type list is empty or there is no address.
            val businessTypes = (smeData.translatedBusinessType ?: smeData.businessType)
            businessTypes?.takeIf { it.isNotEmpty() }?.let { nonNullBusinessType ->
                profileData.addressList?.firstOrNull()?.let { address ->
                    if (address.city.isNullOrEmpty().not() &&
                        address.pin.isNullOrEmpty().not()) {
                        home.binding?.headerView?.smeType?.text =
                            "${nonNullBusinessType.joinToString { it }}, ${address.city}, ${address.pin}"
                    } else {
                        home.binding?.headerView?.smeType?.text =
                            (nonNullBusinessType.joinToString { it })
                    }
                }
            }
        }

    }


    /**
     * Forwards a profile result to the fragment's observer, as if the LiveData had emitted it.
     */
    companion object {
        /** The seller profile result, when it comes through the shared observer. */
        @JvmStatic
        fun onSmeDataChanged(home: SCFCommerceHome, resource: Resource<ApiResponse<SmeProfile>>) =
            home.smeDataObserver.onChanged(resource)
    }
}
