/*
 * Runs the search entry screen: a search field with an animated placeholder hint, a category
 * picker in the top bar, a Products/Sellers pager and a suggestion list laid over it. Text typed
 * into the field drives the suggestion requests on the search view model, and the
 * searchSuggestionObserver rebuilds the suggestion adapters from each response. A keyboard search
 * or a tap on a suggestion goes through performSearch, which navigates to the results container
 * and hides the keyboard. onCreateView must bind the views before onViewCreated wires the
 * observers and builds the pager and tooltip, and every view access goes through binding, which is
 * only valid between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.ShowAlignBottomRunnable
import com.skydoves.balloon.OutsideTouchListenerAdapter
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.searchsuggestion.SavedSearchData
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.CategorySuggest
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.ProductSuggest
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SearchSuggestions
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SellerSuggest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.SearchToolbarBinding2
import com.obvevel.commerce.databinding.TabbedPagerBinding
import com.obvevel.commerce.ui.bottomsheet.category.CategoryBottomSheet
import com.obvevel.commerce.ui.bottomsheet.category.CategorySelectListener
import com.obvevel.commerce.ui.search.adapters.CategorySuggestAdapter
import com.obvevel.commerce.ui.search.adapters.ProductSuggestAdapter
import com.obvevel.commerce.ui.search.adapters.SellerSuggestAdapter
import com.obvevel.commerce.ui.search.listeners.ItemClickListener
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel
import com.obvevel.commerce.ui.search.RecentSearchViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerAdapter
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the click listener for the header buttons, the item listener for all three suggestion
 * adapters and the listener of each SearchResultsFragment page.
 */
@AndroidEntryPoint
class NewRecentSearchFragment : Hilt_NewRecentSearchFragment(), View.OnClickListener,
    ItemClickListener,
    SearchResultsFragment.SearchResultsListener {

    /**
     * The page most recently built by SearchPagerAdapter.createFragment, which is not necessarily
     * the page on screen.
     */
    private var searchResultFragment: SearchResultsFragment? = null
    /**
     * Pages keyed by pager position (0 products, 1 sellers), so a tab selection can refresh the
     * matching page.
     */
    private val searchResultFragments = mutableMapOf<Int, SearchResultsFragment>()
    /**
     * Cached by setCategoryNameOnTopBar; while it is set, onResume reuses it instead of fetching
     * the categories again.
     */
    private var activityScopedBusinessCategory: BusinessCategory? = null
    lateinit var navController: NavController
    lateinit var viewModel: RecentSearchViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: TabbedPagerBinding? = null
    private val binding: TabbedPagerBinding
        get() = _binding!!
    private var categoryData: ProductCategory? = null
    private var categoryBottomSheet: CategoryBottomSheet? = null
    lateinit var searchViewModel: SearchViewModel
    /**
     * Empty placeholders until the first suggestion response replaces them; the text listener
     * still updates their query for 1 or 2 character inputs.
     */
    private var searchSuggestionSellerAdapter: SellerSuggestAdapter =
        SellerSuggestAdapter(emptyList(), "", this)
    private var searchSuggestionsProductAdapter: ProductSuggestAdapter =
        ProductSuggestAdapter(emptyList(), "", this)
    private var searchSuggestionsCategoryAdapter: CategorySuggestAdapter =
        CategorySuggestAdapter(emptyList(), "", this)
    /**
     * Kept so the previous divider can be removed before a new one is added on each rebuild.
     */
    private var dividerItemDecoration: DividerItemDecoration? = null
    private val pageName = "RecentSearchFragment"
    var balloon: Balloon? = null
    /**
     * The running hint animation; it is cancelled before a new one starts so two loops never write
     * the hint at once.
     */
    private var placeholderJob: Job? = null
    /**
     * Filled by the results pages through showSearchHints and read in turn by
     * updatePlaceholderHint.
     */
    private val popularCategories = mutableListOf<String>()

    /**
     * Read from the arguments and saved in onPause, so setupViewPager reopens the same tab when
     * the view is rebuilt.
     */
    private var isProductTabSelected = true

    companion object {

        /**
         * Pref key that, once true, stops the tooltip from being shown again.
         */
        private const val KEY_SEARCH_TOOL_TIP = "KEY_SEARCH_TOOLTIP"

        /* The shared dispatchers (OrderClickListener, ViewClickRouter, IndexedChangeObserver, the
           onboarding ObserverDispatcher) hand their clicks and values here. */

        /** The tooltip's clear button: it is not shown again. */
        @JvmStatic
        fun dismissSearchTooltipOnClick(fragment: NewRecentSearchFragment, view: View) {
            // Same effect as the tooltip's own clear button handler in initViews.
            Pref.putBoolean(KEY_SEARCH_TOOL_TIP, true)
            fragment.balloon?.dismiss()
        }

        /** The search field's clear icon. */
        @JvmStatic
        fun clearSearchTextOnClick(fragment: NewRecentSearchFragment, view: View) {
            // Clearing the text fires the text listener with an empty value, which hides the
            // suggestions and restarts the hint animation.
            if (fragment.binding.includedHeader.searchInput.length() != 0) {
                fragment.binding.includedHeader.searchInput.text?.clear()
            }
        }

        /**
         * The cast is not checked at runtime, so a response with another payload type only fails
         * when the observer reads its data.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBusinessCategoryResponse(fragment: NewRecentSearchFragment, response: ApiResponse<*>) =
            fragment.businessCategoryObserver.onChanged(response as ApiResponse<BusinessCategory>)

        /** The suggestions, recent searches included. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRecentSearchResponse(fragment: NewRecentSearchFragment, response: ApiResponse<*>) =
            fragment.searchSuggestionObserver.onChanged(response as ApiResponse<SearchSuggestions>)
    }

    /**
     * Sets the top bar title to the session's selected category and, if the picker sheet is open,
     * hands it the fresh list; an empty or null data payload does nothing.
     */
    private val businessCategoryObserver =
        Observer<ApiResponse<BusinessCategory>> { response ->
            response.data?.children?.let { businessCategoryList ->
                for (businessCategory in businessCategoryList) {
                    // Only the first child whose id equals the session selection is used; with no
                    // match the title keeps its current text.
                    if (Pref.getCategorySelectionForSession() == businessCategory.id) {
                        setCategoryNameOnTopBar(businessCategory)
                        break
                    }
                }
                // onClick shows the sheet before requesting the categories, so the response
                // normally finds the sheet open and updates it.
                if (categoryBottomSheet?.dialog?.isShowing == true) {
                    businessCategoryList.let { businessCategories ->
                        categoryBottomSheet?.updateCategories(businessCategories)
                    }
                }
            }
        }

    private fun initViewModel() {
        viewModel.progress = svBaseViewModel
        searchViewModel.businessCategories.observe(viewLifecycleOwner, businessCategoryObserver)
    }

    /**
     * Handles a pick from the category sheet: records the change, stores the new selection and
     * refreshes the title and the results page.
     */
    private val businessCategorySelectListener = object : CategorySelectListener {
        override fun onCategorySelected(businessCategory: BusinessCategory, flag: Boolean?) {
            // Runs before Pref.setCategorySelection, so the Pref reads here still give the
            // previous category and the event carries both old and new.
            AnalyticsTracker.trackCategoryChange(
                "c_category_selected",
                getTabNameFor(binding.tabLayout.selectedTabPosition),
                ActivityHolder(requireActivity()),
                Pref.getSelectedCategoryNameForSession(),
                Pref.getCategorySelectionForSession(),
                businessCategory.title,
                businessCategory.id
            )
            Pref.setCategoryImage(businessCategory.imageKey ?: "")
            // From here on Pref.getCategorySelectionForSession returns the new id, which later
            // suggestion fetches and searches use.
            Pref.setCategorySelection(businessCategory.id, businessCategory.title)
            setCategoryNameOnTopBar(businessCategory)
            // The secureProps getter builds a new map on each read, so this local copy can be
            // filled without touching other events.
            val secureProps = secureProps
            secureProps["category_name"] = businessCategory.title

            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Search",
                    eventName = "search_category_selection",
                    secureProps = secureProps
                )
            )
            // Only the last created results page is refreshed.
            searchResultFragment?.updateScreenData()
        }
    }

    private fun initViews() {
        // The suggestion list and clear icon start hidden; the text listener shows them once there
        // is text.
        binding.includedHeader.searchInput.requestFocus()
        binding.includedHeader.searchLayout.isEndIconVisible = false
        setupViewPager()
        binding.includedHeader.title.setOnClickListener(this)
        binding.includedHeader.backButton.setOnClickListener(this)

        // Keyboard search: an empty query becomes null, so performSearch skips navigation and only
        // hides the keyboard.
        ViewUtils2.setOnSearchAction(binding.includedHeader.searchInput) {
            val query = binding.includedHeader.searchInput.text.toString()

            // Positional arguments: "search" fills merchantCategory, "keyboard search" fills
            // source and true fills isProductTabSelected.
            performSearch(
                query.ifEmpty {
                    null
                }, "search", "keyboard search",
                true
            )
            val secureProps = secureProps
            secureProps["search_input_keywords"] = query
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = "Search", eventName = "search_bar", secureProps = secureProps))

            // Position 1 is the seller tab, where an empty query is not recorded. In the else
            // branch, the live tab position is checked again before tracking.
            if (binding.tabLayout.selectedTabPosition == 1 && query.isNotEmpty()) {
                Pref.setRecentSellerSearches(
                    Pref.getRecentSearches().orEmpty() +
                            SavedSearchData(searchQuery = query, searchMode = "search")
                )
            } else {
                if (binding.tabLayout.selectedTabPosition == 0)
                    trackMoengageEventForKeyBoardSearch(query)
            }
        }


        // Each text change dismisses the tooltip and picks one of three paths by length: empty, 1
        // to 2 characters, or 3 and more.
        ViewUtils2.addTextChangeListener(binding.includedHeader.searchInput) { text ->
            balloon?.dismiss()
            binding.includedHeader.searchLayout.isEndIconVisible = text.isNotEmpty()

            // Empty text shows the animated hint again and hides the list.
            if (text.isEmpty()) {
                startUpdatingPlaceholderHint()
                ViewUtils2.hide(binding.recyclerView)
            } else {

                stopUpdatingPlaceholderHint()
                // Only queries of 3 characters or more are sent; for example "sh" never reaches
                // fetchSearchSuggestions but "sho" does.
                if (text.length >= 3) {
                    searchViewModel.fetchSearchSuggestions(
                        text,
                        Pref.getCategorySelectionForSession()
                    )
                } else {
                    // Below 3 characters the adapters keep their previous lists and only the query
                    // they show is updated.
                    searchSuggestionsCategoryAdapter.searchQuery = text
                    searchSuggestionsCategoryAdapter.notifyDataSetChanged()
                    searchSuggestionsProductAdapter.searchQuery = text
                    searchSuggestionsProductAdapter.notifyDataSetChanged()
                    searchSuggestionSellerAdapter.searchQuery = text
                    searchSuggestionSellerAdapter.notifyDataSetChanged()
                }
            }
        }


        // Same clear behaviour as clearSearchTextOnClick.
        binding.includedHeader.searchLayout.setEndIconOnClickListener {
            if (binding.includedHeader.searchInput.length() != 0) {
                binding.includedHeader.searchInput.text?.clear()
            }
        }

        // The tooltip is built on every initViews call, so each new view gets a fresh instance
        // stored in balloon.
        val tooltipContext = binding.tabLayout.context
        val tooltipBuilder = Balloon.Builder(tooltipContext)
        tooltipBuilder.setLayout(R.layout.layout_search_tooltip)
        // Sizes are converted from dp with the system display metrics; for example 10 dp is 30 px
        // at density 3.0.
        tooltipBuilder.setArrowSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setPaddingLeft(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setPaddingRight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setPaddingTop(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setPaddingBottom(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt())
        tooltipBuilder.setArrowPosition(0.6f)
        tooltipBuilder.setCornerRadius(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, Resources.getSystem().displayMetrics))
        tooltipBuilder.setAlpha(0.9f)
        // A touch outside the tooltip is forwarded as a click on the touched view
        tooltipBuilder.setOnBalloonOutsideTouchListener(OutsideTouchListenerAdapter { balloonView: View, _: MotionEvent ->
            balloonView.callOnClick()
        })
        // Outside touches do not close the tooltip; it closes on a click, on its clear button, on
        // choosing the seller tab or in onDestroyView.
        tooltipBuilder.setDismissWhenTouchOutside(false)
        tooltipBuilder.setDismissWhenClicked(true)
        tooltipBuilder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)

        val tooltip = tooltipBuilder.build()
        this.balloon = tooltip
        // The clear button marks the tooltip as seen before dismissing, so later views never show
        // it.
        tooltip.getContentView().findViewById<AppCompatImageButton>(R.id.imgBtnClear)?.let {
            it.setOnClickListener {
                Pref.putBoolean(KEY_SEARCH_TOOL_TIP, true)
                balloon?.dismiss()
            }
        }
        // Shown only while the seen flag is still false.
        if (!Pref.getBoolean(KEY_SEARCH_TOOL_TIP)) {
            balloon?.let { shownBalloon ->
                val singleTabView =
                    ((binding.tabLayout.getChildAt(0) as ViewGroup)).getChildAt(
                        1
                    ) // Get the second tab (index 1)
                // Posted so the tab view has been laid out before the tooltip is placed under it.
                singleTabView.post(ShowAlignBottomRunnable(singleTabView, shownBalloon))
            }
        }
    }


    /**
     * Navigates to the results container only when query is non-null, then hides the keyboard in
     * both cases.
     */
    private fun performSearch(
        query: String?,
        merchantCategory: String = "",
        source: String,
        isProductTabSelected: Boolean,
        subCategoryTitle: String? = null,
        inXKeyword: String = ""
    ) {
        // The source parameter is not read in this method.
        query?.let {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Search",
                    action = "enter_text_field",
                    name = query,
                    path = path
                )
            )

            // isProductsSearch follows the live tab, while showDataInRecentSearch takes the passed
            // flag, so the two can differ; for example a seller suggestion tapped on tab 0 gives
            // true and false.
            navController.navigate(
                R.id.actionRecentSearchToNewSearchContainerFragment,
                NewSearchContainerFragment.buildArguments(
                    l1CategoryId = Pref.getCategorySelectionForSession(),
                    subCategoryId = subCategoryTitle ?: "",
                    manualSearchTerm = query,
                    searchType = merchantCategory,
                    isProductsSearch = binding.tabLayout.selectedTabPosition == 0,
                    showDataInRecentSearch = isProductTabSelected,
                    moengagePLPPageType = "search PLP Screen",
                    inX = inXKeyword
                )
            )
        }
        // The keyboard is hidden only if the field accepts focus.
        binding.includedHeader.searchInput.also { view ->
            if (view.requestFocus()) {
                view.context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as? InputMethodManager }
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * The category title opens the picker sheet; the back button defers to the activity's back
     * handling.
     */
    override fun onClick(v: View?) {
        if (v == binding.includedHeader.title) {
            // The sheet is kept in categoryBottomSheet so businessCategoryObserver can push
            // categories into it while it is showing.
            categoryBottomSheet = CategoryBottomSheet(
                requireContext(),
                Pref.getCategorySelectionForSession(),
                businessCategorySelectListener,
                false,
                getTabNameFor(binding.tabLayout.selectedTabPosition),
                requireActivity(),
                8
            ).apply {
                show(true)
            }
            // The sheet is shown before this request so the answer finds it open.
            searchViewModel.fetchBusinessCategories()
            ch.qos.logback.classic.gaffer.SessionFlags.b_3 = true
        } else if (v == binding.includedHeader.backButton) {
            activity?.onBackPressed() // same as the user pressing back
        }

    }

    /**
     * Caches the category and shows it as the title with a white dropdown arrow at its end.
     */
    private fun setCategoryNameOnTopBar(businessCategory: BusinessCategory) {
        activityScopedBusinessCategory = businessCategory
        val addressIcon = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_arrow_dropdown
        )

        if (addressIcon != null) {
            DrawableCompat.setTint(
                addressIcon,
                ContextCompat.getColor(requireActivity(), R.color.white100)
            )
            binding.includedHeader.title.setCompoundDrawablesWithIntrinsicBounds(
                null, null, addressIcon, null
            )
        }
        // A null or blank translated title falls back to title; for example translatedTitle ""
        // shows title.
        binding.includedHeader.title.text =
            businessCategory.translatedTitle.takeUnless { it.isNullOrBlank() }
                ?: businessCategory.title
    }

    /**
     * Rebuilds all three adapters with the current field text and shows the ones that belong to
     * the selected tab.
     */
    private fun setupAutoCompleteSuggestion(
        categorySuggestList: List<CategorySuggest>?,
        productSuggestList: List<ProductSuggest>?,
        sellerSuggestList: List<SellerSuggest>?
    ) {

        // New adapter instances replace the old ones, so the keyboard search tracking and the item
        // count analytics read this latest response.
        searchSuggestionsCategoryAdapter = CategorySuggestAdapter(
            categorySuggestList,
            binding.includedHeader.searchInput.text.toString(),
            this
        )

        searchSuggestionsProductAdapter = ProductSuggestAdapter(
            productSuggestList,
            binding.includedHeader.searchInput.text.toString(),
            this
        )

        searchSuggestionSellerAdapter = SellerSuggestAdapter(
            sellerSuggestList,
            binding.includedHeader.searchInput.text.toString(),
            this
        )

        // Tab 0 shows category suggestions followed by product suggestions in one list; tab 1
        // shows only sellers.
        if (binding.tabLayout.selectedTabPosition == 0) binding.recyclerView.adapter = ConcatAdapter(
            searchSuggestionsCategoryAdapter,
            searchSuggestionsProductAdapter
        ) else binding.recyclerView.adapter = searchSuggestionSellerAdapter

        // Without this removal each response would stack another divider on the list.
        dividerItemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.line_divider)
            ?.let { drawable ->
                dividerItemDecoration =
                    DividerItemDecoration(binding.recyclerView.context, RecyclerView.VERTICAL)

                // The divider is inset by DP16 on the left and right only.
                val inset = resources.getDimensionPixelSize(R.dimen.DP16)
                val inDrawable = InsetDrawable(drawable, inset, 0, inset, 0)

                dividerItemDecoration?.setDrawable(inDrawable)
                dividerItemDecoration?.let { binding.recyclerView.addItemDecoration(it) }
            }
    }


    /**
     * Reads the arguments, inflates the layout and binds each required view by id, throwing
     * NullPointerException with the name of the first id not found.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A missing isProductTabSelected key reads as false; with no arguments at all the field
        // stays true.
        arguments?.let {
            categoryData = it.getParcelable("key_category")
            isProductTabSelected = it.getBoolean("isProductTabSelected")
        }
        // Binds the layout's views by id, failing on the first missing one
        val rootView = inflater.inflate(R.layout.new_recent_search_fragment, container, false)
        // missingId is moved to the next id just before each lookup, so a throw names the view
        // that was not found.
        var missingId = R.id.pager
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.pager)
        if (viewPager != null) {
            missingId = R.id.searchContainer
            val searchContainer = ViewBindings.findChildViewById<View>(rootView, R.id.searchContainer)
            if (searchContainer != null) {
                val appBarLayout = searchContainer as AppBarLayout
                // The header views are tracked in their own missingHeaderId and reported against
                // the search container's resources.
                var missingHeaderId = R.id.autoCompleteTextView
                val searchInput = ViewBindings.findChildViewById<AppCompatAutoCompleteTextView>(
                    searchContainer, R.id.autoCompleteTextView
                )
                if (searchInput != null) {
                    missingHeaderId = R.id.btnCategoryPicker
                    val title = ViewBindings.findChildViewById<MaterialTextView>(
                        searchContainer, R.id.btnCategoryPicker
                    )
                    if (title != null) {
                        missingHeaderId = R.id.cardSearchContainer
                        if (ViewBindings.findChildViewById<MaterialCardView>(
                                searchContainer, R.id.cardSearchContainer
                            ) != null
                        ) {
                            missingHeaderId = R.id.imgBackBtn
                            val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(
                                searchContainer, R.id.imgBackBtn
                            )
                            if (backButton != null) {
                                missingHeaderId = R.id.textInputLayoutSearch
                                val searchLayout = ViewBindings.findChildViewById<TextInputLayout>(
                                    searchContainer, R.id.textInputLayoutSearch
                                )
                                if (searchLayout != null) {
                                    missingHeaderId = R.id.toolbarSearch
                                    if (ViewBindings.findChildViewById<Toolbar>(
                                            searchContainer, R.id.toolbarSearch
                                        ) != null
                                    ) {
                                        // cardSearchContainer and toolbarSearch are only checked
                                        // for presence; they are not kept in the header binding.
                                        val includedHeader = SearchToolbarBinding2(
                                            appBarLayout, searchInput, title, backButton, searchLayout
                                        )
                                        missingId = R.id.searchSuggestions
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                                            rootView, R.id.searchSuggestions
                                        )
                                        if (recyclerView != null) {
                                            missingId = R.id.tabs
                                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(
                                                rootView, R.id.tabs
                                            )
                                            if (tabLayout != null) {
                                                // The one success path; every earlier failure falls
                                                // through to one of the throws below.
                                                _binding = TabbedPagerBinding(
                                                    rootView as ConstraintLayout,
                                                    viewPager,
                                                    includedHeader,
                                                    recyclerView,
                                                    tabLayout
                                                )
                                                return binding.rootLayout
                                            }
                                        }
                                        // Reached when the suggestion list or the tabs are missing
                                        // after the header bound fully.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                    rootView.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any header view is missing.
                throw NullPointerException(
                    "Missing required view with ID: " +
                            searchContainer.resources.getResourceName(missingHeaderId)
                )
            }
        }
        // Reached when the pager or the search container is missing.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * The nav controller and the suggestion observer must be ready before initViews, since views
     * set up there can trigger searches and fetches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Bound to the view lifecycle, so the observer stops before binding is cleared.
        searchViewModel.searchSuggestions.observe(
            viewLifecycleOwner,
            searchSuggestionObserver
        )
        initViews()
        initPostActivityCreated()
    }

    /**
     * Failed responses, and successes without data, leave the current list as it is.
     */
    private val searchSuggestionObserver = Observer<ApiResponse<SearchSuggestions>> { response ->
        if (response.isSuccess) {
            response.data?.let { data ->
                binding.recyclerView.visibility = View.VISIBLE
                // Null entries are dropped and empty lists are passed as null.
                setupAutoCompleteSuggestion(
                    data.categorySuggestList?.filterNotNull()?.takeIf { it.isNotEmpty() },
                    data.productSuggestList?.filterNotNull()?.takeIf { it.isNotEmpty() },
                    data.sellerSuggestList?.filterNotNull()?.takeIf { it.isNotEmpty() }
                )
            }
        }
    }

    /**
     * The tooltip and hint loop both touch the views, so they are stopped before the binding is
     * released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        balloon?.dismiss()
        placeholderJob?.cancel()
        _binding = null
    }


    /**
     * Performs item click callback and saves search queries.
     */
    override fun onItemClickChange(obj: Any, pos: Int, name: String?) {
        // This stays the default instance when the clicked product or seller has no name, and is
        // then left out of the recent searches.
        var savedSearchData = SavedSearchData()

        // Each suggestion type starts its own search and fills savedSearchData for the recent
        // list.
        when (obj) {
            is CategorySuggest -> {
                // A null categoryName still reaches performSearch, which then skips navigation and
                // only hides the keyboard.
                performSearch(
                    obj.categoryName, merchantCategory = "CATEGORY", source = "search option",
                    isProductTabSelected = true
                )
                savedSearchData = SavedSearchData(searchQuery = obj.categoryName, searchMode = "CATEGORY")
                trackSearchOptionEvents(obj.categoryName, pos)
            }

            is ProductSuggest -> {
                // Products without a name start no search and are not tracked.
                if (obj.productName.isNullOrEmpty().not()) {
                    // inX is sent lowercased as the keyword and as-is as merchantCategory; for
                    // example "Shoes" gives "shoes" and "Shoes".
                    val inXKeyword = obj.inX?.lowercase(Locale.ROOT) ?: ""
                    val savedProductSearch = obj.inX ?: ""
                    performSearch(
                        obj.productName,
                        savedProductSearch,
                        "search option",
                        true,
                        inXKeyword = inXKeyword
                    )
                    savedSearchData = SavedSearchData(
                        searchQuery = obj.productName,
                        category = obj.inX,
                        categoryId = obj.categoryName,
                        searchMode = obj.inX
                    )
                    trackSearchOptionEvents(obj.productName, pos)
                }
            }

            is SellerSuggest -> {
                // Seller searches send "SELLER" as merchantCategory and false as
                // showDataInRecentSearch.
                if (obj.sellerName.isNullOrEmpty().not()) {
                    performSearch(obj.sellerName, "SELLER", "seller option", false)
                    savedSearchData = SavedSearchData(searchQuery = obj.sellerName, searchMode = "SELLER")
                }
            }
        }

        // Stored only on the seller tab and only when the click produced a query.
        if (binding.tabLayout.selectedTabPosition == 1 && savedSearchData.searchQuery != null) {
            Pref.setRecentSellerSearches(
                Pref.getRecentSearches().orEmpty() + savedSearchData
            )
        }

        // The event records the typed text, the count shown by the current adapter (the sum of
        // both lists on tab 0) and the clicked position.
        val secureProps = secureProps
        secureProps["search_input_keywords"] = binding.includedHeader.searchInput.text.toString()
        secureProps["search_suggestions_count"] = binding.recyclerView.adapter?.itemCount
        secureProps["position"] = pos

        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Search",
                eventName = "search_suggestion_item_click",
                secureProps = secureProps
            )
        )
    }

    /**
     * Saved so the same tab is selected when the view is rebuilt.
     */
    override fun onPause() {
        super.onPause()
        isProductTabSelected = binding.tabLayout.selectedTabPosition == 0

    }

    /**
     * Hides any open suggestions, refreshes the last created results page and restores the top bar
     * title.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils2.hide(binding.recyclerView)
        // Skips the refresh while the fragment is not added or not visible.
        if (isAdded && isVisible) {
            searchResultFragment?.updateScreenData()
        }

        // Without a cached category the title is filled later by businessCategoryObserver once the
        // fetched list arrives.
        activityScopedBusinessCategory?.let {
            setCategoryNameOnTopBar(it)
        } ?: run {
            searchViewModel.fetchBusinessCategories()
        }
    }

    /**
     * Sets up the ViewPager with SearchResultsFragment instances for products and sellers.
     */
    private fun setupViewPager() {
        // The pager gets no adapter if the fragment is detached from its activity.
        activity?.let { activity ->
            val adapter = SearchPagerAdapter(activity)

            binding.viewPager.adapter = adapter
        }

        // The tabs are tied to the pager before the starting page is chosen.
        ViewPagerUtils.attachTabLayout(binding.tabLayout, binding.viewPager)

        // Position 0 is products and 1 is sellers, matching the SearchPagerAdapter and
        // getTabNameFor.
        if (isProductTabSelected) {
            binding.viewPager.setCurrentItem(0)
        } else {
            binding.viewPager.setCurrentItem(1)
        }
        ViewPagerUtils.setPageChangeListener(
            binding.viewPager, TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )

        // Only tab selection has behaviour; unselect and reselect are ignored.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The list is fetched again for the new tab so the adapter matches it, since
            // setupAutoCompleteSuggestion picks adapters by tab; text under 3 characters just
            // hides the list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Handle tab select
                if (binding.includedHeader.searchInput.text.toString().length >= 3) {
                    searchViewModel.fetchSearchSuggestions(
                        binding.includedHeader.searchInput.text.toString(),
                        Pref.getCategorySelectionForSession()
                    )
                } else {
                    ViewUtils2.hide(binding.recyclerView)
                }

                // Pages not yet created are absent from the map and are skipped.
                searchResultFragments[tab.position]?.setIsProductTabSelected(tab.position == 0)
                searchResultFragments[tab.position]?.updateScreenData()

                // Opening the seller tab counts as seeing the tooltip, so it is marked seen and
                // closed.
                if (!Pref.getBoolean(KEY_SEARCH_TOOL_TIP)) {
                    if (tab.position == 1) {
                        Pref.putBoolean(KEY_SEARCH_TOOL_TIP, true)
                        balloon?.dismiss()
                    }
                }
                // The other tab is derived as the opposite of the selected one, which assumes
                // exactly two tabs.
                AnalyticsTracker.`trackVerticalChange$default`(
                    "c_vertical_change",
                    getTabNameFor(binding.tabLayout.selectedTabPosition),
                    ActivityHolder(requireActivity()),
                    getTabNameFor(binding.tabLayout.selectedTabPosition),
                    getTabNameFor(if (binding.tabLayout.selectedTabPosition == 0) 1 else 0),
                    null, null, 0
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Starts updating the search hint in the input field.
     */
    private fun startUpdatingPlaceholderHint() {
        placeholderJob?.cancel()
        // Launched on the view lifecycle scope, so it also ends when the view is destroyed.
        placeholderJob = viewLifecycleOwner.lifecycleScope.launch {
            updatePlaceholderHint()
        }
    }

    /**
     * Stops updating the search hint in the input field.
     */
    private fun stopUpdatingPlaceholderHint() {
        placeholderJob?.cancel()
    }

    /**
     * Types each popular category into the hint, waits, erases it and moves to the next, looping
     * until its job is cancelled.
     */
    private suspend fun updatePlaceholderHint() {
        var currentIndex = 0
        // With no categories the loop never runs and the hint is left as is.
        while (currentIndex < popularCategories.size) {

            // Each category is shown in double quotes after the hint format text; for example
            // Shoes is typed as 7 characters.
            val startText = "\"${popularCategories[currentIndex]}\""
            var hintFormat = getString(com.obvevel.commerce.R.string.search_hint_format)
            var currentText = ""
            // One character every 150 ms; a 7 character text takes about 1050 ms to type.
            for (char in startText) {
                currentText += char
                withContext(Dispatchers.Main) {

                    with(binding.includedHeader.searchInput) {
                        hint = hintFormat + currentText

                    }
                }
                delay(150)
            }
            // The full text stays for one second before erasing begins.
            delay(1000)
            var str = currentText
            // Erased one character every 100 ms down to the bare format text; 7 characters take
            // about 700 ms.
            while (str.isNotEmpty()) {
                // Trim the last character
                str = str.dropLast(1)
                withContext(Dispatchers.Main) {
                    with(binding.includedHeader.searchInput) {
                        hint = hintFormat + str
                    }
                }
                delay(100)
            }
            // Wraps to 0 after the last category, so the loop keeps cycling; for example with 3
            // categories the order is 0, 1, 2, 0.
            currentIndex = (currentIndex + 1) % popularCategories.size
            delay(700)
        }
    }

    /**
     * Builds the two result pages and wires each to this fragment as its listener and hint source.
     */
    private inner class SearchPagerAdapter(activity: FragmentActivity) :
        ViewPagerAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            // Each call overwrites searchResultFragment, so it ends up pointing at the most
            // recently created page.
            searchResultFragment = SearchResultsFragment()
            searchResultFragment?.setListener(this@NewRecentSearchFragment)
            searchResultFragment?.setIsProductTabSelected(position == 0)
            searchResultFragment?.onSearchHintAnimationListener = (object :
                SearchResultsFragment.SearchHintAnimationListener {
                override fun showSearchHints(popularCategoriesList: List<String>) {
                    // The list is replaced, not extended, and the animation restarts from the
                    // first entry.
                    popularCategories.clear()
                    popularCategories.addAll(popularCategoriesList)
                    startUpdatingPlaceholderHint()
                }
            })
            // A page created again for the same position replaces the earlier entry.
            searchResultFragments[position] = searchResultFragment!!
            return searchResultFragment!!
        }

        /**
         * Fixed at two pages; the tab checks across the class rely on positions 0 and 1.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) getString(R.string.tab_title_products)
            else getString(R.string.tab_title_sellers)
        }
    }


    /**
     * Any position other than 0 is treated as the seller tab.
     */
    fun getTabNameFor(position: Int): String {
        return if (position == 0) "Product" else "Seller"
    }

    override fun getPageName(): String {
        return pageName
    }

    /**
     * Called from onViewCreated after initViews.
     */
    fun initPostActivityCreated() {
        initViewModel()
    }

    override fun navigateToSearchWithQuery(
        query: String?,
        imageUrl: String?,
        source: String,
        isProductTabSelected: Boolean,
        resetVoice: String?
    ) {
        performSearch(
            query, imageUrl ?: "", source,
            isProductTabSelected,
            resetVoice
        )
    }

    private fun trackMoengageEventForKeyBoardSearch(query: String) {
        val rawSuggestions = ArrayList<String>()
        // Below 3 characters the adapters may still hold the lists of an earlier, longer query, so
        // no suggestions are collected.
        if (query.length >= 3) {
            // map is used only to fill rawSuggestions; its result is discarded.
            searchSuggestionsCategoryAdapter.categories?.map {
                (it as? CategorySuggest)?.categoryName?.let { categoryName ->
                    rawSuggestions.add(categoryName)
                }
            }
            searchSuggestionsProductAdapter.productSuggests?.map {
                (it as? ProductSuggest)?.productName?.let { productName ->
                    rawSuggestions.add(productName)
                }
            }
        }
        // "YES" is sent when no suggestions were collected, otherwise "NO"; the source is fixed as
        // "keyboard search" with no position.
        AnalyticsTracker.trackSearched(
            getTabNameFor(binding.tabLayout.selectedTabPosition),
            ActivityHolder(requireActivity()),
            getTabNameFor(binding.tabLayout.selectedTabPosition),
            rawSuggestions,
            rawSuggestions.size,
            if (rawSuggestions.isEmpty()) "YES" else "NO",
            query,
            query.length,
            "keyboard search",
            null,
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            Pref.getPincode(),
            Pref.getCity()
        )
    }

    /**
     * Like the keyboard tracking, but always collects the current category and product suggestions
     * and sends the tapped name and its position.
     */
    private fun trackSearchOptionEvents(name: String?, position: Int) {
        val rawSuggestions = ArrayList<String>()
        searchSuggestionsCategoryAdapter.categories?.map {
            (it as? CategorySuggest)?.categoryName?.let { categoryName ->
                rawSuggestions.add(categoryName)
            }
        }
        searchSuggestionsProductAdapter.productSuggests?.map {
            (it as? ProductSuggest)?.productName?.let { productName ->
                rawSuggestions.add(productName)
            }
        }
        AnalyticsTracker.trackSearched(
            getTabNameFor(binding.tabLayout.selectedTabPosition),
            ActivityHolder(requireActivity()),
            getTabNameFor(binding.tabLayout.selectedTabPosition),
            rawSuggestions,
            rawSuggestions.size,
            if (rawSuggestions.isEmpty()) "YES" else "NO",
            name,
            name?.length,
            "search option",
            position,
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            Pref.getPincode(),
            Pref.getCity()
        )
    }

    /**
     * Each read returns a new map holding only the page name, so callers can add keys without
     * affecting other events.
     */
    private val secureProps: HashMap<String, Serializable?>
        get() {
            val map = HashMap<String, Serializable?>()
            map["page-name"] = "Recent Search"
            return map
        }
}
