/*
 * Drives the search landing screen, which runs in one of two modes chosen by isProductTabSelected.
 * In product mode it requests the search page app config and renders the returned widget list in a
 * HomeAdapter, then fills each widget as its data arrives. In the other mode it shows saved
 * searches from Pref and categories from the media store, using a ConcatAdapter. Clicks on widgets
 * are sent to the SearchResultsListener and logged to analytics. The apiDataCountForMoengage
 * entries, built from the widget list and then marked as each widget reports, decide when the one
 * page level event is sent.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.home.CategorySearchData
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.home.PopularSearchData
import com.obvevel.commerce.api.model.home.RecentSearchData
import com.obvevel.commerce.api.model.recentsearch.DeleteRecentSearchResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SearchResultsFragmentBinding
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity
import com.obvevel.commerce.ui.dashboard.home.HomeItemType
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter
import com.obvevel.commerce.ui.dashboard.home.listeners.HomeItemListener
import com.obvevel.commerce.ui.dashboard.viewmodels.getAppConfig
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.search.getMediaStore
import com.obvevel.commerce.ui.search.RecentSearchViewModel
import com.obvevel.commerce.ui.search.adapters.CategoryListAdapter
import com.obvevel.commerce.ui.search.adapters.SavedSearchAdapter
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * onViewCreated needs viewModel and homeViewModel already assigned, because initViewModel reads
 * both there.
 */
class SearchResultsFragment : Hilt_SearchResultsFragment(), HomeItemListener {

    private var _binding: SearchResultsFragmentBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because _binding
     * is null.
     */
    private val binding get()=_binding!!
    private var categoryData: ProductCategory? = null
    /**
     * lateinit, so reading it before it is assigned throws; initViewModel is the first reader.
     */
    lateinit var viewModel: RecentSearchViewModel
    lateinit var homeViewModel:HomeViewModel
    var onResultsItemInteractionsListener:SearchResultsListener?=null
    var onSearchHintAnimationListener: SearchHintAnimationListener?=null
    private var homeAdapter: HomeAdapter? = null
    /**
     * Read only by updateScreenData and homeItemObserver, so call setIsProductTabSelected before
     * updateScreenData for the choice to take effect.
     */
    private var isProductTabSelected:Boolean = true

    interface SearchHintAnimationListener {
        fun showSearchHints(hints:List<String>)
    }
    interface SearchResultsListener {
        fun navigateToSearchWithQuery(value:String?,type:String?,origin:String,isFromRecentSearch:Boolean,categoryId:String?)
    }

    /**
     * Adapters get this lambda instead of the listener itself, so a listener set later through
     * setListener is still reached; while the listener is null, clicks are dropped without any
     * error.
     */
    private val navigateToSearchWithQuery: (String?, String?, String, Boolean, String?) -> Unit = { value,type,origin,isFromRecentSearch,categoryId ->
       onResultsItemInteractionsListener?.navigateToSearchWithQuery(value,type,origin,isFromRecentSearch,categoryId)
    }

    /**
     * Swaps the ":" + category_id placeholder in the widget's dataUri for value and the ":" + city
     * placeholder for the all_caps string, then strips every apostrophe before the fetch. A widget
     * with no dataUri is skipped.
     */
    override fun getWidgetComponent(value: String, item: HomeModel) {
        item.dataUri?.let {
            var url = it.replace(":"+getString(R.string.category_id), value)
            url = url.replace(":"+getString(R.string.city), getString(R.string.all_caps))
            url = url.replace("'","")
            homeViewModel.getWidgetComponent(url, item)
        }
    }

    override fun getDataFromNetworkForRowAt(position: Int, item: HomeModel) {
        //DO nothing
    }

    override fun repeatOrderListener(component: String, item: HomeData) {
       //Do nothing here
    }

    /**
     * Rebuilds the tracking list from scratch with one uncaptured entry per widget that has a
     * component name. If two widgets share a name, logMoengageEvent's find only reaches the first
     * entry, so the second is never marked captured.
     */
    private fun addDataToCaptureMongageEvent(list: List<HomeModel>) {
        apiDataCountForMoengage.clear()
        println("Event Namessss apiDataCountForMoengage---- " + apiDataCountForMoengage.size)
        list.forEach {
            var obj = it.componentTypeObj
            if (obj != null) {
              var name = obj.name
                if (name != null) {
                    val entry = MoengageEventEntry()
                    entry.name = name
                    entry.items = ArrayList()
                    apiDataCountForMoengage.add(entry)
                }
            }
        }
    }

    /**
     * Starts the search page config request ("SEARCHPAGE", "ALL") on homeViewModel's scope;
     * success and delete handlers both call this to reload the screen.
     */
    fun getAppConfig(onBoardingStatus: String) {
        homeViewModel.launch {
            homeViewModel.getAppConfig(
                onBoardingStatus,
                "SEARCHPAGE",
                "ALL"
            )
        }
    }

    /**
     * Runs on each dynamicList emission. Each run builds a new HomeAdapter and replaces whatever
     * adapter the recycler had, including the ConcatAdapter used in the other mode.
     */
    private fun initAdapter(list: List<HomeModel>) {
        val adapter = HomeAdapter(
            list,
            onItemClick,
            this,
            onFavouriteItemClick,
            Pref.getCategorySelectionForSession()
        )
        homeAdapter = adapter
        adapter.setValidStates(Pref.getUserStates())
        binding.recyclerView.adapter = homeAdapter
        // Set after the adapter is attached, and to the literal text shown rather than a session
        // value.
        homeAdapter?.currentFilter = "selectedCategoryName"

        adapter.actionListener = object : HomeAdapter.HomeActionListener {
            override fun onItemClick(type: HomeAdapter.HomeActionType, item: Any) {
                when (type) {
                    HomeAdapter.HomeActionType.CATEGORY_SEARCH -> {
                        val searchHomeItem = item as? CategorySearchData?: return
                        // If createIntent gives null, the handler returns at once, so no activity
                        // starts and no click event is tracked.
                        requireContext().startActivity(CategoryLevelActivity.createIntent(requireContext(),searchHomeItem.parentId,"") ?: return)
                        AnalyticsTracker.trackMapEvent(
                            ActivityHolder(requireActivity()),
                            hashMapOf("Vertical" to "Product", "Component_name" to searchHomeItem.widgetName,
                                "pincode" to Pref.getPincode()),
                            "c_element_clicked"
                        )
                    }
                    else -> {
                    }
                }
            }

            override fun onViewAllClick(
                type: HomeAdapter.HomeActionType,
                item: HomeModel?,
                groupedItemType: String?,
            ) {

            }

            override fun onClearAll(type: HomeAdapter.HomeActionType, item: List<*>?) {
                when (type) {
                   HomeAdapter.HomeActionType.DELETE_RECENT_SEARCH -> {
                        // Passes null as the term, unlike the single-item delete below, which
                        // passes the chosen term. The analytics after it lists every
                        // RecentSearchData term in item as the cleared searches.
                        viewModel.deleteRecentSearch(null, Pref.getCategorySelectionForSession())

                       val searches = ArrayList<String?>()
                       item?.forEach {
                           (it as? RecentSearchData)?.run {
                               searches.add(term)
                           }
                       }
                       AnalyticsTracker.INSTANCE.trackDeleteRecentSearch(
                           ActivityHolder(requireActivity()),
                           "Product",
                           null,
                           "clear all",
                           null,
                           Pref.getSelectedCategoryNameForSession(),
                           Pref.getCategorySelectionForSession(),
                           Pref.getPincode(),
                           Pref.getCity(),
                           searches,
                           searches.size
                       )
                    }

                    else -> {
                    }
                }
            }

            override fun onSearchItemClick(type: HomeAdapter.HomeActionType, item: Any, groupedItemList: List<Any>?) {
                when (type) {
                    HomeAdapter.HomeActionType.ITEM_CLICK_RECENT_SEARCH ->{
                        val searchItem = item as? RecentSearchData?: return
                        // Passes the term as the query and the filterValue as the type, with
                        // isFromRecentSearch true and no category id.
                        navigateToSearchWithQuery(searchItem.term,searchItem.filterValue, "recent search", true,null)
                        val searches = ArrayList<String?>()
                        groupedItemList?.forEach {
                            (it as? RecentSearchData)?.run {
                                searches.add(term)
                            }
                        }
                        // indexOf uses equality over the whole grouped list, so it is -1 if the
                        // item is absent and null if no list was passed.
                        val positionSearched = groupedItemList?.indexOf(searchItem)
                        val params = HashMap<String, Any?>()
                        // The default-argument helper fills shared params first, so the keys set
                        // below override any key it also wrote.
                        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, ActivityHolder(requireActivity()), params, null, null, 12)
                        params["Current_vertical_name"] = "Product"
                        params["Recent_search_keywords"] = searches
                        params["Recent_search_keywords_count"] = searches.size
                        params["Recent_searched_key_word"] = searchItem.term
                        params["Recent_searched_key_word_count"] = searchItem.term.length
                        params["Position_searched_option"] = positionSearched
                        params["category_name"] = Pref.getSelectedCategoryNameForSession()
                        params["category_id"] = Pref.getCategorySelectionForSession()
                        params["pincode"] = Pref.getPincode()
                        params["City"] = Pref.getCity()
                        params["searched_type"] = "recent_search"
                        params["Vertical"] = "Product"
                        AnalyticsTracker2.trackEvent(MoeAnalyticsEvent("c_searched", params as Map<String, Serializable?>))
                    }
                    HomeAdapter.HomeActionType.ITEM_CLICK_POPULAR_SEARCH ->{
                        val searchItem = item as? PopularSearchData?: return
                        // The child category name is passed as both the query and the type, and
                        // the child category id is passed as the category.
                        navigateToSearchWithQuery(searchItem.childCategoryName,searchItem.childCategoryName, "popular search", false,searchItem.childCategoryId)
                        val searches = ArrayList<String?>()
                        groupedItemList?.forEach {
                            (it as? PopularSearchData)?.run {
                                searches.add(childCategoryName)
                            }
                        }
                        val positionSearched = groupedItemList?.indexOf(searchItem)
                        val params = HashMap<String, Any?>()
                        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, ActivityHolder(requireActivity()), params, null, null, 12)
                        params["Current_vertical_name"] = "Product"
                        params["Popular_search_keywords"] = searches
                        params["Popular_search_keywords_count"] = searches.size
                        params["Popular_searched_key_word"] = searchItem.childCategoryName
                        params["Popular_searched_key_word_count"] = searchItem.childCategoryName.length
                        params["Position_searched_option"] = positionSearched
                        params["category_name"] = Pref.getSelectedCategoryNameForSession()
                        params["category_id"] = Pref.getCategorySelectionForSession()
                        params["pincode"] = Pref.getPincode()
                        params["City"] = Pref.getCity()
                        params["searched_type"] = "popular_search"
                        params["Vertical"] = "Product"
                        AnalyticsTracker2.trackEvent(MoeAnalyticsEvent("c_searched", params as Map<String, Serializable?>))
                    }

                    HomeAdapter.HomeActionType.DELETE_RECENT_SEARCH ->{
                        val searchItem = item as? RecentSearchData ?: return
                        val selectedTerm = searchItem.term?:return
                        val searches = ArrayList<String?>()
                        // Position of the deleted term among the recent searches, -1 if absent
                        var recentSearchIndex = -1
                        // index counts every element, not just RecentSearchData ones, and a later
                        // match overwrites an earlier one. For example, with terms [a, b, a] and
                        // "a" selected, the index ends as 2.
                        groupedItemList?.forEachIndexed {index, element ->
                            (element as? RecentSearchData)?.run {
                                searches.add(term)
                                val isEqual = selectedTerm == term
                                recentSearchIndex = if(isEqual) index else recentSearchIndex
                            }
                        }
                        // Tracked before the delete request, so it is logged even if the delete
                        // later fails.
                        AnalyticsTracker.INSTANCE.trackDeleteRecentSearch(
                            ActivityHolder(requireActivity()),
                            "Product",
                            selectedTerm,
                            "manually",
                            if(recentSearchIndex == -1) null else recentSearchIndex,
                            Pref.getSelectedCategoryNameForSession(),
                            Pref.getCategorySelectionForSession(),
                            Pref.getPincode(),
                            Pref.getCity(),
                            searches,
                            searches.size
                        )
                        // On success, getDeleteRecentSearchObserver reloads the config, which
                        // rebuilds the widget list.
                        viewModel.deleteRecentSearch(selectedTerm, Pref.getCategorySelectionForSession())
                    }
                    else -> {
                    }
                }
            }
        }

    }

    override val pageName = "RecentSearchFragment"
    /**
     * Built at construction with a copy of Pref's recent searches, or an empty list;
     * updateScreenData refills the same list in place later.
     */
    private var savedSearchesAdapter: SavedSearchAdapter? = SavedSearchAdapter(
        Pref.getRecentSearches()?.let { ArrayList(it) } ?: ArrayList(),
        navigateToSearchWithQuery,
        path
    )
    var recentSearchAdapter: CategoryListAdapter? = CategoryListAdapter()
    /**
     * Rebuilt in updateScreenData; the media store observer attaches whichever instance this field
     * holds at that time.
     */
    var concatAdapter = ConcatAdapter(savedSearchesAdapter, recentSearchAdapter)
    private var apiDataCountForMoengage = ArrayList<MoengageEventEntry>()
    /**
     * name matches a widget component type, items holds the keywords that widget reported, and
     * captured turns true once logMoengageEvent has filled it.
     */
    class MoengageEventEntry {
        var name: String = ""
        var items = ArrayList<String>()
        var captured = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the category passed under "key_category", if the fragment was given arguments.
        arguments?.let { arguments ->
            categoryData = arguments.getParcelable("key_category")
        }
        _binding = SearchResultsFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; observers tied to
        // viewLifecycleOwner stop along with it.
        _binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
        // The observers must be registered before updateScreenData starts requests, so that their
        // results are received.
        updateScreenData()
    }

    fun updateScreenData() {
        if (isProductTabSelected) {
            getAppConfig(Pref.getOnboardingStatus())

        } else {
            // Loading is turned off only in getMediaStoreObserver, when a resource arrives.
            viewModel.progress.setLoading(true)
            viewModel.getMediaStore()
            // Cleared and refilled in place so the adapter keeps its own list instance. The change
            // notice covers only the new size, from 0 to that size.
            savedSearchesAdapter?.savedSearches?.clear()
            Pref.getRecentSearches()?.let { ArrayList(it) }?.forEach { recentSearch ->
                savedSearchesAdapter?.savedSearches?.add(recentSearch)
            }
            savedSearchesAdapter?.notifyItemRangeChanged(
                0,
                savedSearchesAdapter?.savedSearches?.size ?: 0)

            // Both adapters are detached from the old ConcatAdapter before a new one wraps them,
            // and the recycler then gets the new instance.
            savedSearchesAdapter?.let { concatAdapter.removeAdapter(it) }
            recentSearchAdapter?.let { concatAdapter.removeAdapter(it) }
            concatAdapter = ConcatAdapter(savedSearchesAdapter, recentSearchAdapter)
            binding.recyclerView.adapter = concatAdapter
        }
    }

    fun initPostActivityCreated() {
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.progress = svBaseViewModel
        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and start again for the
        // next view.
        viewModel.mediaStoreData.observe(viewLifecycleOwner, getMediaStoreObserver)
        viewModel.deleteRecentSearchData.observe(viewLifecycleOwner, getDeleteRecentSearchObserver)
        homeViewModel.dynamicList.observe(viewLifecycleOwner,appScreenItemsItemsObserver)
        homeViewModel.home.observe(viewLifecycleOwner,homeItemObserver)
    }

    private val getMediaStoreObserver =
        Observer<Resource<ApiResponse<ProductCategory>>> { resource ->
            if (null == resource){
                viewModel.progress.setLoading(false)
            }else{
                resource.handleResult { _, res ->
                    viewModel.progress.setLoading(false)
                    // Empty children count as no data. In that case the adapter keeps its previous
                    // categories, and the recycler adapter is not swapped.
                    var categories = res.data?.run {
                        if (children.isNullOrEmpty()) {
                            null
                        } else {
                            this.children
                        }
                    }

                    categories?.let {
                        recentSearchAdapter?.let { adapter ->
                            adapter.categories = it
                            adapter.notifyDataSetChanged()
                        }
                        // Attaches the ConcatAdapter even in product mode, if a media store result
                        // arrives there.
                        binding.recyclerView.adapter = concatAdapter
                    }
                }
            }
        }

    private val getDeleteRecentSearchObserver =
        Observer<Resource<ApiResponse<DeleteRecentSearchResponse>>> { resource ->
            if (null == resource){
                viewModel.progress.setLoading(false)
            }else{
                resource.handleResult { _, res ->
                    viewModel.progress.setLoading(false)
                    if(res.isSuccess){
                        // Only a successful delete reloads the config; a failure just ends
                        // loading.
                        getAppConfig(Pref.getOnboardingStatus())
                    }
                }
            }
        }

    /**
     * No-op handlers: HomeAdapter needs callbacks, but this screen reacts to clicks through
     * actionListener instead.
     */
    private val onItemClick =
        { _: HomeModel, _: HomeData -> }
    private val onFavouriteItemClick =
        { _: HomeModel, _: Category -> }
    /**
     * Both steps need the same list: the tracking entries are rebuilt before the adapter that will
     * later ask for widget data.
     */
    private val appScreenItemsItemsObserver = Observer<ApiResponse<List<HomeModel>>>{ response ->
        response.data?.let { list ->
            addDataToCaptureMongageEvent(list)
            initAdapter(list)
        }
    }

    private val homeItemObserver = Observer<ApiResponse<HomeModel>>{ response ->
        response.data?.let { homeModel ->
            if(homeModel.popularSearchDataList.isNotEmpty()){
                // Hints use only child category names, and only when the list is not empty, so an
                // empty reply leaves the earlier hints in place.
                onSearchHintAnimationListener?.showSearchHints(homeModel.popularSearchDataList.map { it.childCategoryName })
            }
            if(isProductTabSelected) {
                logMoengageEvent(homeModel)
            }
            // Runs in both modes, after the analytics step; with no HomeAdapter built yet, the
            // update is dropped.
            homeAdapter?.refreshItem(homeModel)
        }
    }

    // Records the widget's keywords and sends the search home page event once every widget has reported
    private fun logMoengageEvent(homeModel: HomeModel) {
        // A model whose component name matches no entry, or one of a type other than the three
        // below, changes nothing, but the completeness check still runs.
        val event1 = apiDataCountForMoengage.find { it.name == homeModel.componentTypeObj?.name }
        event1?.run {
            val temp = ArrayList<String>()
            when (this.name) {
                HomeItemType.ITEM_RECENT_SEARCH.type -> {
                    temp.addAll(homeModel.recentSearchDataList.map { it.term })
                    this.items = temp
                    this.captured = true
                }

                HomeItemType.ITEM_POPULAR_SEARCH.type -> {
                    temp.addAll(homeModel.popularSearchDataList.map { it.childCategoryName })
                    this.items = temp
                    this.captured = true
                }

                HomeItemType.ITEM_CATEGORY_SEARCH.type -> {
                    temp.addAll(homeModel.searchCategoryDataList.map { it.parentName })
                    this.items = temp
                    this.captured = true
                }
            }
        }
        // Sends once every entry is captured. With entries for recent, popular and category
        // widgets, the first two reports send nothing (2 of 3), and the third sends. After that,
        // each further report sends again. An empty list matches at once (0 of 0), so the event is
        // sent on every call.
        val temp = apiDataCountForMoengage.filter { it.captured }
        if (temp.size == apiDataCountForMoengage.size) {
            val activityHolder = ActivityHolder(requireActivity())
            // Keywords and counts are null when the page has no such widget, not an empty list and
            // 0.
            val popularSearch = apiDataCountForMoengage.find { it.name == HomeItemType.ITEM_POPULAR_SEARCH.type }?.items
            val popularSearchCount = apiDataCountForMoengage.find { it.name == HomeItemType.ITEM_POPULAR_SEARCH.type }?.items?.size
            val recentSearch = apiDataCountForMoengage.find { it.name == HomeItemType.ITEM_RECENT_SEARCH.type }?.items
            val recentSearchCount = apiDataCountForMoengage.find { it.name == HomeItemType.ITEM_RECENT_SEARCH.type }?.items?.size
            val params = HashMap<String, Any?>()
            AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, activityHolder, params, null, null, 12)
            params["Category_selected_name"] = Pref.getSelectedCategoryNameForSession()
            params["Category_selected_id"] = Pref.getCategorySelectionForSession()
            params["Vertical"] = "Product"
            params["Popular_search_keywords"] = popularSearch
            params["Popular_search_keywords_count"] = popularSearchCount
            params["Recent_search_keywords"] = recentSearch
            params["Recent_search_keywords_count"] = recentSearchCount
            params["pincode"] = Pref.getPincode()
            params["City"] = Pref.getCity()
            AnalyticsTracker2.trackEvent(MoeAnalyticsEvent("p_search_home_page", params as Map<String, Serializable?>))
        }

    }

    fun setIsProductTabSelected(isProductTabSelected: Boolean) {
        this.isProductTabSelected = isProductTabSelected
    }

    /**
     * Replaces any earlier listener; only one receives navigation at a time.
     */
    fun setListener(onSearchItemDismiss: SearchResultsListener) {
        onResultsItemInteractionsListener = onSearchItemDismiss
    }

    companion object {
        /** The shared FragmentEventObserver hands the home widgets here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHomeItemChanged(fragment: SearchResultsFragment, response: ApiResponse<*>) =
            fragment.homeItemObserver.onChanged(response as ApiResponse<HomeModel>)

        /** IndexedChangeObserver case 18: the home screen's widget list. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onAppScreenItemsChanged(fragment: SearchResultsFragment, response: ApiResponse<*>) =
            fragment.appScreenItemsItemsObserver.onChanged(response as ApiResponse<List<HomeModel>>)

        /** The onboarding ObserverDispatcher hands the media store categories here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onMediaStoreChanged(fragment: SearchResultsFragment, resource: Resource<*>) =
            fragment.getMediaStoreObserver.onChanged(resource as Resource<ApiResponse<ProductCategory>>)

        /** The help ObserverDispatcher case 21: the result of deleting recent searches. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSearchResult(fragment: SearchResultsFragment, resource: Resource<*>) =
            fragment.getDeleteRecentSearchObserver.onChanged(resource as Resource<ApiResponse<DeleteRecentSearchResponse>>)
    }
}
