/*
 * Holds the filter state shared by the filter screens and builds the analytics events they send.
 * appliedFilter and filterState are AppliedDynamicFilter objects; addLovsName, setLovsNames and
 * resetFilter edit their applied maps. loadFilter is a single LoadFilter that the show and hide
 * methods mutate and post to mutableLoadState. The loaded filterModel and the selection fields
 * selectedAttribute and selectedFilterPairs are plain mutable fields that callers set before
 * tracking. trackSelectedFilters and trackFilterRemoved read those fields, flatten them into
 * comma-joined strings and send one MoeAnalyticsEvent through AnalyticsTracker2, while the apply
 * and open events run as jobs in viewModelScope.
 */
package com.obvevel.commerce.ui.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter
import com.obvevel.commerce.api.model.dynamicFilter.LoadFilter
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.ui.filter.repo.FilterDataRepository
import com.obvevel.commerce.ui.filter.ui.viewpager.FilterPagerAdapter
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SharedFilterViewModel(internal val repository: FilterDataRepository) : BaseViewModel() {
        
    var hasPendingChanges: Boolean = false
    @JvmField var isDirty: Boolean = false
    var filterJob: Job? = null

    @JvmField var pageIndex = 0
    var pageSize = 0
    var totalCount = 0

    @JvmField val filtersLiveData = MutableLiveData<List<GlobalFilter>>()
    @JvmField val selectedFilterLiveData = MutableLiveData<String>()

    /**
     * This is the public mutable backing of filterResponse. Writers set it here and observers
     * should use filterResponse.
     */
    val mutableFilterResponse = MutableLiveData<ApiResponse<FilterModel>>()
    val filterResponse: LiveData<ApiResponse<FilterModel>> = mutableFilterResponse

    val mutableLoadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = mutableLoadingState

    // Which part of the filter screen is shown: right panel, progress bar or error state
    val mutableLoadState = MutableLiveData<LoadFilter>()

    /**
     * Every show and hide call reuses this one instance. Observers receive the same object each
     * time, so they must read its flags when notified rather than keep a reference and compare
     * later.
     */
    val loadFilter = LoadFilter()
    /**
     * trackFilterRemoved reads this to list the sub-filter values of the selected attribute. If it
     * is null, that event reports no sub-filters and a product count of 0.
     */
    var filterModel: FilterModel? = null
    var isCategoryFilter: Boolean = false
    var isInitialLoad = true
    /**
     * This is the default target of addLovsName and setLovsNames.
     */
    @JvmField var appliedFilter = com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter()
    /**
     * This is the state sent with filter requests. ParticularDynamicFilterViewModel writes
     * buyerPinCode into it before each fetch.
     */
    @JvmField var filterState = com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter()
    var categoryId = ""
    var selectedFilterName: String = ""

    /**
     * A fixed, read-only list of seven attribute ids for callers to check against.
     */
    val excludedAttributeIds: List<String> = listOf(
        "ecb85a9d-f017-476c-86c4-0ea2fdc3d99d",
        "16abecae-91a8-4096-821f-e77d3703a020",
        "00c96728-87dd-42d2-95b4-8a5e2a08d43a",
        "4abdf317-305e-464d-b800-b2490e085ce9",
        "a33571a6-5000-4901-8e1c-e8e308c3e6bd",
        "af07e2a8-f218-4697-bb0c-9f240c5bc1d3",
        "b0726a3e-388d-40ab-be53-6ac00e5e98f6"
    )

    /**
     * Each of the three show methods leaves exactly one of loadFilter's flags true. postValue
     * allows calls from any thread, and several posts made before the main thread dispatches reach
     * observers as one update.
     */
    fun showRightPanel() {
        loadFilter.loadRightPanel = true
        loadFilter.loadOnlyProgressBar = false
        loadFilter.loadErrorState = false
        mutableLoadState.postValue(loadFilter)
    }

    fun showProgressBar() {
        loadFilter.loadOnlyProgressBar = true
        loadFilter.loadRightPanel = false
        loadFilter.loadErrorState = false
        mutableLoadState.postValue(loadFilter)
    }

    fun showLoadError() {
        loadFilter.loadErrorState = true
        loadFilter.loadOnlyProgressBar = false
        loadFilter.loadRightPanel = false
        mutableLoadState.postValue(loadFilter)
    }

    /**
     * Clears all three flags, for a screen state where no panel, progress bar or error is shown.
     */
    fun hideAllStates() {
        loadFilter.loadRightPanel = false
        loadFilter.loadOnlyProgressBar = false
        loadFilter.loadErrorState = false
        mutableLoadState.postValue(loadFilter)
    }

    /**
     * Adds one lov name under lovsKey, creating the entry when needed. Example: with lovsName
     * ["Red"], adding "Blue" gives ["Red","Blue"], adding "Red" again changes nothing, and adding
     * "Blue" with clearAll gives ["Blue"]. The default map is read at call time, so callers may
     * pass another map such as filterState.applied.
     */
    fun addLovsName(
        lovsKey: String,
        name: String?,
        clearAll: Boolean = false,
        appliedFilter: HashMap<String, SaveAppliedDynamicFilter> = this.appliedFilter.applied
    ) {
        // A null or empty name returns before any entry is created, so clearAll has no effect in
        // that case either.
        if (name.isNullOrEmpty()) return
        // Creates the entry with createSaveFilter only when the key is missing; an existing entry
        // keeps its other values.
        val saveAppliedDynamicFilter = appliedFilter.getOrPut(lovsKey) { createSaveFilter() }

        if (clearAll) saveAppliedDynamicFilter.lovsName.clear()

        // Looks up the entry that getOrPut just guaranteed. The contains check keeps each name at
        // most once.
        appliedFilter[lovsKey]?.lovsName?.apply {
            if (!contains(name)) {
                add(name)
            }
        }
    }

    // Replaces the stored lov names of the key with the given ones; a null or empty list leaves them untouched
    fun setLovsNames(lovsKey: String, names: ArrayList<String>?) {
        val applied = appliedFilter.applied
        if (names.isNullOrEmpty()) return
        // Unlike addLovsName, names are copied as given, so duplicates inside the list are kept.
        applied.getOrPut(lovsKey) { createSaveFilter() }.lovsName.clear()
        applied[lovsKey]?.lovsName?.addAll(names)
    }

    /**
     * New entries start with collectionLovs, range and selectedRange set to null and only the
     * lov-name list in use.
     */
    private fun createSaveFilter(): SaveAppliedDynamicFilter {
        return SaveAppliedDynamicFilter().apply {

            collectionLovs = null
            range = null
            selectedRange = null
        }
    }

    /**
     * Empties the object that is passed in, not necessarily this.appliedFilter. Its applied map
     * and counts are cleared and selected becomes an empty string.
     */
    fun resetFilter(appliedFilter: AppliedDynamicFilter) {
        appliedFilter.applied.clear()
        appliedFilter.appliedFilterCount.clear()
        appliedFilter.selected = ""
    }


// Call this method when you want to track the filter event

    fun trackAppliedFilters(
        pageType: String,
        activityHolder: ActivityHolder,
        categoryName: String?,
        categoryId: String?,
        searchedChar: String?,
        searchedTermCount: Int?,
        searchedType: String?,
        city: String?,
        currentCity: String?,
        currentPincode: String?,
        pincode: String?,
        filters: ArrayList<*>?
    ) {
        // The job object is built and invoked inside a coroutine in viewModelScope, so it stops
        // when the view model is cleared. The view model itself is passed so the job can read its
        // state.
        viewModelScope.launch {
            ApplyFilterMoengageEventJob(
                this@SharedFilterViewModel,
                filters,
                "c_filters_applied",
                activityHolder,
                "Product",
                categoryName,
                categoryId,
                searchedChar,
                searchedTermCount,
                searchedType,
                "grid",
                city,
                currentCity,
                currentPincode,
                pincode,
                pageType
            )()

        }


    }

    /**
     * Sends the "p_filters" event through OpenFilterMoengageEventJob in viewModelScope, with the
     * product count and the listed global filters.
     */
    fun trackPartFilters(
        categoryName: String,
        productCount: Int,
        pageType: String,
        globalFilters: List<GlobalFilter>?,
        activityHolder: ActivityHolder
    ) {
        viewModelScope.launch {
            OpenFilterMoengageEventJob(
                this@SharedFilterViewModel,
                "p_filters",
                productCount,
                pageType,
                globalFilters,
                categoryName,
                activityHolder
            )()
        }


    }

    // Sends the sort screen event with grid view and no sorting option selected
    fun trackSortViewed(
        activityHolder: ActivityHolder,
        categoryName: String?,
        categoryId: String?,
        searchedChar: String?,
        searchedTermCount: Int?,
        searchedType: String?,
        pincode: String?,
        city: String?,
        currentPincode: String?,
        currentCity: String?,
        numberOfProductListed: Int?,
        pageType: String
    ) {
        // Because this reuses trackSelectedFilters, the sort event also carries the current
        // selectedFilterPairs summary.
        trackSelectedFilters(
            "p_sort",
            activityHolder,
            categoryName,
            categoryId,
            searchedChar,
            searchedTermCount,
            searchedType,
            "grid",
            pincode,
            city,
            currentPincode,
            currentCity,
            numberOfProductListed,
            pageType,
            0,
            null
        )
    }


    /**
     * Turns selectedFilterPairs into comma-joined event strings. Example: [("Brand-2",
     * [("Nike","15"), ("Puma",null)])] gives main names "Brand", positions "2", sub names
     * "Nike,Puma", attributes "Brand_Nike,Brand_Puma" and counts "Brand_Nike_15,Brand_Puma".
     */
    fun trackSelectedFilters(
        eventName: String,
        activityHolder: ActivityHolder,
        categoryName: String?,
        categoryId: String?,
        searchedChar: String?,
        searchedTermCount: Int?,
        searchedType: String?,
        toggleView: String?,
        pincode: String?,
        city: String?,
        currentPincode: String?,
        currentCity: String?,
        numberOfProductListed: Int?,
        pageType: String,
        countSortingOptionSelected: Int?,
        sortingOptionSelected: String?
    ) {
        val mainFilterNamesList = mutableListOf<String>()
        val mainFilterPositionsList = mutableListOf<String>()
        val subFilterNamesList = mutableListOf<String>()
        val subFilterAttributesList = mutableListOf<String>()
        val subFilterCountsList = mutableListOf<String>()

        val mainFilterCount: Int
        val subFilterCount: Int

        // Set to "Yes" only when at least one main filter pair is stored.
        val isFilterSelected = if (selectedFilterPairs.isNotEmpty()) "Yes" else "No"
        // This counts every pair, including pairs skipped below because their name does not split
        // into exactly two parts.
        mainFilterCount = selectedFilterPairs.size
        for (pair in selectedFilterPairs) {
            val (mainName, subFilters) = pair

            // The name must be "name-position". "Brand-2" splits into two parts and is used.
            // "T-Shirt-3" splits into three parts, so its sub-filters are left out.
            val mainParts = mainName.split("-")
            if (mainParts.size == 2) {
                val cleanMainName = mainParts[0]
                val position = mainParts[1]

                mainFilterNamesList.add(cleanMainName)
                mainFilterPositionsList.add(position)

                for (subFilter in subFilters) {
                    val subName = subFilter.first
                    val attributeCount = subFilter.second

                    subFilterNamesList.add(subName)
                    subFilterAttributesList.add("${cleanMainName}_$subName")

                    // A null or empty count leaves the entry as main_sub with no count suffix.
                    if (attributeCount.isNullOrEmpty()) {
                        subFilterCountsList.add("${cleanMainName}_$subName")
                    } else {
                        subFilterCountsList.add("${cleanMainName}_${subName}_$attributeCount")
                    }
                }
            }
        }
        subFilterCount = subFilterNamesList.size

        val subFilterNamesString = subFilterNamesList.joinToString(",")
        val subFilterAttributesString = subFilterAttributesList.joinToString(",")
        val subFilterCountsString = subFilterCountsList.joinToString(",")

        val mainFilterNamesString = mainFilterNamesList.joinToString(",")
        val mainFilterPositionsString = mainFilterPositionsList.joinToString(",")

        val params = HashMap<String, Any?>()
        // This runs first, so any key it adds that is also set below ends with the value set
        // below.
        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, activityHolder, params, null, null, 12)
        params["searched_type"] = searchedType
        params["searched_term_count"] = searchedTermCount
        params["category_name"] = categoryName
        params["category_id"] = categoryId
        params["pincode"] = pincode
        params["searched_char"] = searchedChar
        params["toggle_view"] = toggleView
        params["seller_id"] = null
        params["seller_name"] = null
        params["City"] = city
        params["current_city"] = currentCity
        params["pincode"] = pincode
        params["current_pincode"] = currentPincode
        params["Vertical"] = "Product"
        params["Page_type"] = pageType
        params["number_of_product_listed"] = numberOfProductListed
        // A fixed count matching the four options in the next entry, sent whatever was selected.
        params["count_sorting_option"] = 4
        params["sorting_option "] =
            "Price - Low to High, Price- High to Low, Discount- Low to High, Discount- High to Low"
        params["count_sorting_option_selected"] = countSortingOptionSelected
        params["sorting_option_selected"] = sortingOptionSelected
        params["filter_selected_status"] = isFilterSelected
        params["sequence_main_filter_selected"] = mainFilterNamesString
        params["main_filter_selected_position"] = mainFilterPositionsString
        params["count_of_main_filter_selected"] = mainFilterCount.toString()
        params[" sub_filter_selected"] = subFilterNamesString
        params[" count_of_sub_filter_selected"] = subFilterCount.toString()
        params["filter_selected_sub_section_attribute_name"] = subFilterAttributesString
        params["filter_selected_sub_section_attribute_count"] = subFilterCountsString
        // Every value put into the map is a String, an Int or null, so the cast matches the
        // event's Serializable map.
        AnalyticsTracker2.trackEvent(MoeAnalyticsEvent(eventName, params as Map<String, java.io.Serializable?>))
    }

    var selectedValue = ""
    /**
     * trackFilterRemoved uses this both to find the attribute's display type and as the prefix of
     * each listed sub-filter.
     */
    @JvmField var selectedAttribute=""
    /**
     * Each entry is a main filter name in the form "name-position" with its list of (sub-filter
     * name, optional count) pairs, which trackSelectedFilters reads.
     */
    var selectedFilterPairs = ArrayList<Pair<String, ArrayList<Pair<String, String?>>>>()

    /**
     * Builds the "c_filters_removed" event. It lists every attribute type in globalFilters, works
     * out how the selected attribute is displayed, and from filterModel lists its sub-filter
     * values as selectedAttribute_title while summing their product counts.
     */
    fun trackFilterRemoved(
        filterRemoved: String,
        pageType: String,
        globalFilters: List<GlobalFilter>?,
        activityHolder: ActivityHolder,
        categoryName: String?,
        categoryId: String?,
        searchedChar: String?,
        searchedTermCount: Int?,
        searchedType: String?,
        toggleView: String?,
        pincode: String?,
        city: String?,
        currentPincode: String?,
        currentCity: String?,
        numberOfProductListed: Int?,
        vertical: String
    ) {
        // If no global filter matches, this stays empty, none of the branches below runs, and the
        // event has no sub-filters and a counter of 0.
        var filterType: String?=""
        val filterAttributesList = ArrayList<String>()
        val selectedSubFilterList = ArrayList<String>()
        // Copying the property into a local val lets the null checks below smart-cast it, and
        // later writes to the property do not affect this event.
        val filterModel=filterModel
        val selectedFilter=selectedAttribute
        var subFilterTitles = ""
        var filterNames = ""


        var counter = 0
        // Every non-null attributeType is listed. filterType is overwritten on each match, so the
        // last matching global filter decides it.
        globalFilters?.forEach { global->
            global.attributeType?.let {
                filterAttributesList.add(it)
                if( f.g(global.attributeType, selectedFilter)){
                    filterType=global.displayAs
                }


            }
        }

        // The branch is chosen by f.g against each FilterPagerAdapter filter type in turn.
        if (f.g(
                filterType,
                FilterPagerAdapter.FilterType.MULTI_SELECT_ACCORDION.filterType
            )
        ) {

            // Category filters list the top-level category titles first, then any sub-category
            // titles.
            filterModel?.categoryValues?.categoryList?.forEach {

                selectedSubFilterList.add(
                    selectedFilter + "_" + it.title
                )
                // A count whose toInt conversion throws is skipped. Counts "12", "x" and "3" add
                // up to 15.
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                }

            }

            //check for subchild
            if (filterModel?.categoryValues?.subCategoryValueList != null && filterModel.categoryValues!!.subCategoryValueList!!.isNotEmpty()) {
                filterModel.categoryValues!!.subCategoryValueList!!.forEach {
                    selectedSubFilterList.add(
                        selectedFilter + "_" + it.title
                    )
                    try {
                        counter += it.count.toInt()
                    } catch (_: Exception) {
                    }
                }
            }

        } else if (f.g(
                filterType,
                FilterPagerAdapter.FilterType.MULTI_SELECT_COMO_CHECKBOX.filterType
            )
        ) {
            // Combo-checkbox filters list only the lov counts; any range counts are not listed.
            filterModel?.genericValues?.lovcount?.forEach {
                    selectedSubFilterList.add(
                        selectedFilter + "_" + it.title
                    )
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                }

            }

        } else if (f.g(
                filterType,
                FilterPagerAdapter.FilterType.RANGE.filterType
            )
        ) {
            // Range filters list only the first range entry, as its min and its max. They add
            // nothing to the counter.
            filterModel?.genericValues?.rangeCount?.firstOrNull()?.let {

                selectedSubFilterList.add(
                    selectedFilter + "_" + it.min
                )
                selectedSubFilterList.add(
                    selectedFilter + "_" + it.max
                )



            }
        } else if (f.g(
                filterType,
                FilterPagerAdapter.FilterType.MULTI_SELECT_COLOR.filterType
            ) ||
            f.g(
                filterType,
                FilterPagerAdapter.FilterType.MULTI_SELECT.filterType
            )
        ) {

            // Multi-select filters list the lov counts and then the range counts, summing both.
            filterModel?.genericValues?.lovcount?.forEach {

                selectedSubFilterList.add(
                    selectedFilter + "_" + it.title
                )
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                    }

            }
            filterModel?.genericValues?.rangeCount?.forEach {
                selectedSubFilterList.add(
                    selectedFilter + "_" + it.title
                )
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                }

            }

        } else if (f.g(
                filterType,
                FilterPagerAdapter.FilterType.SINGLE_SELECT.filterType
            ) ||
            f.g(
                filterType,
                FilterPagerAdapter.FilterType.SINGLE_SELECT_COLOR.filterType
            )
        ) {

            // Single-select filters follow the same listing and summing as the multi-select
            // branch.
            filterModel?.genericValues?.lovcount?.forEach {

                selectedSubFilterList.add(
                    selectedFilter + "_" + it.title
                )
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                    }

            }
            filterModel?.genericValues?.rangeCount?.forEach {
                selectedSubFilterList.add(
                    selectedFilter + "_" + it.title
                )
                try {
                    counter += it.count.toInt()
                } catch (_: Exception) {
                }

            }

        }

        // Joins the attribute types into main_filter_listed and the sub-filter strings into
        // sub_filters_listed.
        try {
            filterNames = filterAttributesList.joinToString(",")
            subFilterTitles= selectedSubFilterList.joinToString(",")
        } catch (e:Exception){

        }


        val params = HashMap<String, Any?>()
        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, activityHolder, params, null, null, 12)
        params["Filter_removed"] = filterRemoved
        params["Page_type"] = pageType
        params["main_filter_listed"] = filterNames
        params["sub_filters_listed"] = subFilterTitles
        // This is the number of listed sub-filter strings. In the range branch the min and max
        // count as two.
        params["count_of_sub_filter_listed"] = selectedSubFilterList.size
        params["count_of_attribute_listed_product_count"] = counter
        params["searched_type"] = searchedType
        params["searched_term_count"] = searchedTermCount
        params["category_name"] = categoryName
        params["category_id"] = categoryId
        params["pincode"] = pincode
        params["searched_char"] = searchedChar
        params["toggle_view"] = toggleView
        params["City"] = city
        params["current_city"] = currentCity
        params["pincode"] = pincode
        params["current_pincode"] = currentPincode
        params["Vertical"] = vertical
        params["number_of_product_listed"] = numberOfProductListed
        AnalyticsTracker2.trackEvent(MoeAnalyticsEvent("c_filters_removed", params as Map<String, java.io.Serializable?>))

    }

    @JvmField var searchQuery : String = ""

    /** The sort values of the seller store, joined for its sort event (SmeSortListener). */
    @JvmField var selectedCity: String = ""

    /** The name the listing screens give trackSortViewed. */
    fun trackSortEvent(
        activityHolder: ActivityHolder, categoryName: String?, categoryId: String?, searchedChar: String?,
        searchedTermCount: Int?, searchedType: String?, pincode: String?, city: String?,
        currentPincode: String?, currentCity: String?, numberOfProductListed: Int?, pageType: String
    ) = trackSortViewed(
        activityHolder, categoryName, categoryId, searchedChar, searchedTermCount, searchedType, pincode,
        city, currentPincode, currentCity, numberOfProductListed, pageType
    )

    /** The name the listing screens give trackFilterRemoved. */
    fun trackFilterEvent(
        filterRemoved: String, pageType: String, globalFilters: List<GlobalFilter>?,
        activityHolder: ActivityHolder, categoryName: String?, categoryId: String?, searchedChar: String?,
        searchedTermCount: Int?, searchedType: String?, toggleView: String?, pincode: String?, city: String?,
        currentPincode: String?, currentCity: String?, numberOfProductListed: Int?, vertical: String
    ) = trackFilterRemoved(
        filterRemoved, pageType, globalFilters, activityHolder, categoryName, categoryId, searchedChar,
        searchedTermCount, searchedType, toggleView, pincode, city, currentPincode, currentCity,
        numberOfProductListed, vertical
    )

    companion object {
        // @JvmStatic lets Java call SharedFilterViewModel.trackSortEvent(viewModel, ...) without
        // going through Companion. The call goes to the same trackSortViewed.
        @JvmStatic
        fun trackSortEvent(
            viewModel: SharedFilterViewModel, activityHolder: ActivityHolder, categoryName: String?,
            categoryId: String?, searchedChar: String?, searchedTermCount: Int?, searchedType: String?,
            pincode: String?, city: String?, currentPincode: String?, currentCity: String?,
            numberOfProductListed: Int?, pageType: String
        ) = viewModel.trackSortViewed(
            activityHolder, categoryName, categoryId, searchedChar, searchedTermCount, searchedType,
            pincode, city, currentPincode, currentCity, numberOfProductListed, pageType
        )
    }
}
