/*
 * Shows the filter panel for one category key and keeps the shared filter state in step with the
 * user's ticks. A fetch goes through ParticularDynamicFilterViewModel, and its LiveData response
 * is rendered in one of three ways: as a flat list of categories, as an expandable list of
 * subcategories with synthetic header and "Select All" rows, or as nothing but the category name.
 * Checking or unchecking an expandable row writes ids into the SharedFilterViewModel's filterState
 * maps under the fragment's key. It also updates selectedFilterPairs and then signals through
 * selectedFilterLiveData. The observer is attached in onResume and removed in onPause, and each
 * resume starts a fresh fetch.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.dynamicFilter.Children
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SubCategoryValueList
import com.obvevel.commerce.databinding.FragmentCategoryFilterBinding
import com.obvevel.commerce.ui.filter.ui.adaptor.CategoryExpandableAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.SubCategoryAdapter
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.cache.ResponseCacheUtils

class CategoryFragment : Hilt_CategoryFragment(),
    CategoryExpandableAdapter.OnCategoryCheckedListener {
    /**
     * Throws once _binding is null, so this is only usable between onCreateView and onDestroyView.
     */
    private val binding: FragmentCategoryFilterBinding get() = _binding!!
    private lateinit var categoryFilterAdapter: CategoryExpandableAdapter
    private var _binding: FragmentCategoryFilterBinding? = null
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    lateinit var shareFilterViewModel: ParticularDynamicFilterViewModel
    /**
     * Rows of the flat category list call onItemSelected, which switches the shared model to that
     * category and refetches.
     */
    private val filterCategoryAdapter = SubCategoryAdapter(::onItemSelected)
    /**
     * Kept as one instance so that onPause can remove exactly the observer that onResume added.
     */
    private val particularFilterLiveData: Observer<ApiResponse<FilterModel>> =
        Observer { response -> handleFilterResponse(response) }
    /**
     * The response most recently handled; its data has already been rebuilt in place.
     */
    private var lastHandledResponse: ApiResponse<FilterModel>? = null
    /**
     * Set in onViewCreated from the "KEY" argument. It scopes every read and write to the
     * filterState maps and the selectedFilterPairs prefix.
     */
    private lateinit var key: String
    /**
     * Must run after onCreateView, because it reads binding.
     */
    private fun categoryListAdapterInit() {
        categoryFilterAdapter = CategoryExpandableAdapter(this)
        binding.expandableList.setAdapter(categoryFilterAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is assembled by hand: each required child is looked up in turn, and the
        // first one that is missing is named in the exception.
        val view = inflater.inflate(R.layout.fragment_category_filter, container, false)
        // Tracks the view id reported when a required child view is missing
        var missingId = R.id.categoryList
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.categoryList)
        if (recyclerView != null) {
            missingId = R.id.categoryName
            val categoryName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.categoryName)
            if (categoryName != null) {
                missingId = R.id.expandableCategoryFilter
                val expandableList =
                    ViewBindings.findChildViewById<ExpandableListView>(view, R.id.expandableCategoryFilter)
                if (expandableList != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    _binding = FragmentCategoryFilterBinding(
                        view as ConstraintLayout, recyclerView, categoryName, expandableList
                    )
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes any later use of binding fail, so view work must stay inside
        // the view lifecycle.
        _binding = null
    }

    /**
     * Applies a tick or untick from the expandable list to the applied filter stored under key.
     * Event pairs are updated first. The row, or its whole section for "Select All", is then added
     * to or removed from both lovsName/collectionLovs and the count set. Example: unticking
     * "Select All" in group "Brand" removes every "Brand" row whose count is not blank.
     */
    override fun onItemCheckedForCategory(
        itemSelected: Boolean, item: Children, list: SubCategoryValueList
    ) {
        addItemForMoengageEvent(itemSelected, item, list)
        // If a set is already stored, it is mutated in place. The fallback set only reaches the
        // model through the write-back below. Stored values must be mutable sets, or the cast
        // fails.
        val filterCount =
            appliedFilterViewModel.filterState.appliedFilterCount.getOrElse(key) { mutableSetOf<String>() } as MutableSet<String>
        val appliedFilter =
            appliedFilterViewModel.filterState.applied.getOrElse(key) { SaveAppliedDynamicFilter() }
        // Items without a header belong to the ungrouped section, others to their header's group
        val isHeaderBlank = item.header.isBlank()
        // Header rows are built with an empty count and "Select All" rows are excluded by title,
        // so locList holds only real selectable items of the same section.
        val locList = list.children?.filter { currentItem ->
            currentItem.title != "Select All" && currentItem.count.isNotBlank() &&
                (if (isHeaderBlank) currentItem.header.isBlank() else currentItem.header == item.header)
        } ?: emptyList()
        if (itemSelected) {
            if (item.title == "Select All") {
                addIdsInCollection(locList, appliedFilter, filterCount)
            } else {
                addSingleItem(item, appliedFilter, filterCount)
            }
        } else {
            if (item.title == "Select All") {
                for (location in locList) {
                    filterCount.remove(location.id)
                    removeSingleItem(location, appliedFilter)
                }
            } else {
                filterCount.remove(item.id)
                removeSingleItem(item, appliedFilter)
            }
        }
        // An emptied selection removes the key from both maps, so no empty filter is left applied.
        if (filterCount.isEmpty()) {
            appliedFilterViewModel.filterState.appliedFilterCount.remove(key)
            appliedFilterViewModel.filterState.applied.remove(key)
        } else {
            appliedFilterViewModel.filterState.applied[key] = appliedFilter
            appliedFilterViewModel.filterState.appliedFilterCount[key] = filterCount
        }
        // Tells observers of the shared model that the selection changed.
        appliedFilterViewModel.selectedFilterLiveData.value = "moreFilter"
        appliedFilterViewModel.isInitialLoad = false

    }

    /**
     * Adds every given item. Collection items add their collectionLeafIds to collectionLovs and
     * mark the filter as a collection; other items add their own id to lovsName. The count set
     * always gets the item id, even when a collection item has no leaf ids.
     */
    private fun addIdsInCollection(
        locList: List<Children>,
        appliedFilter: SaveAppliedDynamicFilter,
        filterCount: MutableSet<String>
    ) {
        for (it in locList) {
            if (it.isCollection) {
                it.collectionLeafIds?.let {
                    appliedFilter.collectionLovs?.addAll(it)
                    appliedFilter.collection = true
                }
            } else {
                appliedFilter.lovsName.add(it.id)
            }
            filterCount.add(it.id)
        }
    }

    /**
     * Reverses addSingleItem for one item, apart from the count set, which callers update. The
     * collection flag is recomputed, so it turns false once collectionLovs is empty or null.
     */
    private fun removeSingleItem(
        location: Children,
        appliedFilter: SaveAppliedDynamicFilter
    ) {
        if (location.isCollection) {
            location.collectionLeafIds?.forEach {
                appliedFilter.collectionLovs?.remove(it)
            }
            // Leaf ids shared with another selected collection are removed as well, because
            // collectionLovs holds plain ids with no owner.
            appliedFilter.collection = appliedFilter.collectionLovs?.isNotEmpty() == true
        } else {
            appliedFilter.lovsName.remove(location.id)
        }
    }

    private fun addSingleItem(
        location: Children,
        appliedFilter: SaveAppliedDynamicFilter,
        filterCount: MutableSet<String>
    ) {

        if (location.isCollection) {
            location.collectionLeafIds?.let {
                appliedFilter.collectionLovs?.addAll(it)
                appliedFilter.collection = true
            }
        } else {
            appliedFilter.lovsName.add(location.id)
        }
        filterCount.add(location.id)
    }

    /**
     * A "Select All" tick is expanded into one event update per child after the first row of the
     * list; any other tick is a single update.
     */
    private fun addItemForMoengageEvent(
        itemSelected: Boolean,
        item: Children,
        list: SubCategoryValueList
    ) {
        if (itemSelected) {
            if (item.title == "Select All") {
                val children = list.children?.drop(1) ?: emptyList()
                for (item in children) {
                    singleMoenageEvent(itemSelected, item, list)
                }
            } else {
                singleMoenageEvent(itemSelected, item, list)
            }
        } else {
            if (item.title == "Select All") {
                list.children?.drop(1)?.forEach {
                    singleMoenageEvent(itemSelected, it, list)
                }
            } else {
                singleMoenageEvent(itemSelected, item, list)
            }
        }
    }

    /**
     * Keeps one entry in selectedFilterPairs per key, named "<key>-<n>". It holds pairs of "<item
     * title>-<list title>" and a count. Ticking adds a pair unless a matching name is already
     * present. Unticking removes the matching names and drops the entry once its list is empty.
     */
    private fun singleMoenageEvent(
        itemSelected: Boolean,
        item: Children,
        list: SubCategoryValueList
    ) {
        if (itemSelected) {
            val topLevelName = item.title
            // A blank count is reported as "0".
            val countParam = item.count.takeIf { !it.isNullOrEmpty() } ?: "0"

            // Only the first entry whose name starts with "<key>-" is used, so all ticks for this
            // key collect under it.
            val existingCategory = appliedFilterViewModel.selectedFilterPairs.firstOrNull {
                it.first.startsWith("$key-")
            }
            if (existingCategory != null) {
                val isNested = existingCategory.second.any { (existingName, _) ->
                    existingName.startsWith(topLevelName.plus("-").plus(list.title))
                }
                // A new pair is added only when no stored name already begins with
                // "<title>-<list title>".
                if (!isNested) {
                    val subcategoryName = list.title

                    val nestedName = "$topLevelName-$subcategoryName"
                    existingCategory.second.add(Pair(nestedName, countParam))
                }
            } else {
                // The suffix is the position of this key in filtersLiveData plus one. Example: key
                // "category" at index 2 gives "category-3". With no filter list the suffix is 1,
                // and a key that is not found gives index -1, so the suffix is 0.
                val index =
                    appliedFilterViewModel.filtersLiveData.value?.indexOfFirst { it.attributeType == key }
                        ?: 0
                val modifiedName = "$key-${index + 1}"

                val categoryName = item.title
                val subcategoryName = list.title
                val nestedName = "$categoryName-$subcategoryName"
                appliedFilterViewModel.selectedFilterPairs.add(
                    Pair(
                        modifiedName,
                        arrayListOf(Pair(nestedName, countParam))
                    )
                )
            }
        } else {
            val topLevelName = item.title


            val existingCategory = appliedFilterViewModel.selectedFilterPairs.firstOrNull {
                it.first.startsWith("$key-")
            }
            if (existingCategory != null) {
                val subcategoryList = existingCategory.second
                // This is a prefix match, so unticking "Shoes" in list "Men" also removes a stored
                // "Shoes-Menswear".
                subcategoryList.removeAll { (existingName, _) ->
                    existingName.startsWith(topLevelName.plus("-").plus(list.title))
                }
                // Removes the whole key entry only when its last pair has gone.
                appliedFilterViewModel.selectedFilterPairs.removeAll {
                    it.first == existingCategory.first && existingCategory.second.isEmpty()
                }
            }
        }

    }

    /**
     * Resets the shared filter state for the new category, then adds the seller and level-one ids
     * and refetches. The loading state is posted before the fetch starts.
     */
    fun onItemSelected(item: SubCategoryValueList) {
        appliedFilterViewModel.categoryId = item.id
        appliedFilterViewModel.resetFilter(appliedFilterViewModel.filterState)
        insertData()
        appliedFilterViewModel.mutableLoadingState.postValue(true)
        loadAllCategory()
    }

    /**
     * "sellerId" is always added from selectedFilterName; "l1CategoryId" is added only for a
     * non-empty categoryId.
     */
    private fun insertData() {
        val sellerID = appliedFilterViewModel.selectedFilterName
        val level1Id = appliedFilterViewModel.categoryId
        appliedFilterViewModel.addLovsName(
            "sellerId", sellerID, true, appliedFilterViewModel.filterState.applied
        )
        level1Id?.takeIf { it.isNotEmpty() }?.let {
            appliedFilterViewModel.addLovsName(
                "l1CategoryId", it, true, appliedFilterViewModel.filterState.applied
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // While the fragment is paused, no responses are rendered.
        shareFilterViewModel.response.removeObserver(particularFilterLiveData)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on each resume, so tracking in handleFilterResponse runs again unless the
        // auto-select path sets it.
        appliedFilterViewModel.isCategoryFilter = false
        // A LiveData that already has a value delivers it again to a re-added observer;
        // handleFilterResponse skips it when it is the same object.
        setObserver()
        loadAllCategory()
    }

    private fun setObserver() {
        shareFilterViewModel.response.observe(viewLifecycleOwner, particularFilterLiveData)
    }

    /**
     * Chooses the waiting UI before the fetch. After a user change with no category yet, only the
     * progress bar is shown. Otherwise, including the first load or a load after an error, both
     * lists are hidden and the right panel is shown.
     */
    private fun loadAllCategory() {
        if (!appliedFilterViewModel.isInitialLoad) {
            val categoryId = appliedFilterViewModel.categoryId
            if (categoryId.isNullOrEmpty()) {
                appliedFilterViewModel.showProgressBar()
            } else {
                ViewUtils.hide(binding.expandableList)
                ViewUtils.hide(binding.recyclerView)
                appliedFilterViewModel.showRightPanel()
            }
        } else {
            ViewUtils.hide(binding.expandableList)
            ViewUtils.hide(binding.recyclerView)
            appliedFilterViewModel.showRightPanel()
        }
        // Records this key as the selected filter before fetching.
        appliedFilterViewModel.filterState.selected = key
        val level1Id = appliedFilterViewModel.categoryId
        // The fetch uses the category id when it is set, and otherwise falls back to
        // selectedFilterName.
        val level1Name = level1Id.takeIf { !it.isNullOrEmpty() } ?: appliedFilterViewModel.selectedFilterName
        shareFilterViewModel.fetchParticularFilter(level1Name, appliedFilterViewModel)
    }

    companion object {
        /** FilterClickDispatcher case 0: the category name asks the shared model to clear filters. */
        @JvmStatic
        fun onCategoryViewClick(fragment: CategoryFragment, view: View) {
            fragment.appliedFilterViewModel.selectedFilterLiveData.value = "CLEAR_FILTER"
        }

        /** FragmentResultObserver case 1: the filter list, handled as handleFilterResponse does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleFilterResponse(fragment: CategoryFragment, response: ApiResponse<*>) =
            fragment.handleFilterResponse(response as ApiResponse<FilterModel>)
    }

    private fun handleFilterResponse(response: ApiResponse<FilterModel>) {
        // The response data is rebuilt in place. A second pass over the same object would treat
        // the inserted header and "Select All" rows as ungrouped items and add them again.
        if (response === lastHandledResponse) return
        lastHandledResponse = response
        if (response.isSuccess) {
            handleSuccessResponse(response)
            // Tracking is skipped when the response auto-selected its single leaf.
            if (!appliedFilterViewModel.isCategoryFilter) {
                with(appliedFilterViewModel) {
                    trackPartFilters(this@CategoryFragment.key, pageIndex, searchQuery, filtersLiveData.value, ActivityHolder(requireActivity()))
                }
            }
        } else {
            // A failed load counts as an initial load, so the next loadAllCategory hides the lists
            // and shows the right panel.
            appliedFilterViewModel.isInitialLoad = true
            appliedFilterViewModel.showLoadError()
        }
    }

    /**
     * Picks a layout from the data. A non-empty categoryList shows the flat RecyclerView.
     * Otherwise a non-empty subCategoryValueList shows the expandable list, with the single-leaf
     * case auto-selected. Otherwise only the category name is shown.
     */
    private fun handleSuccessResponse(response: ApiResponse<FilterModel>) {
        val levelCategoryValue = response.data?.categoryValues
        val filtersModel = response.data
        appliedFilterViewModel.filterModel = filtersModel
        val categoryList = levelCategoryValue?.categoryList
        if (!categoryList.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            ViewUtils.hide(binding.expandableList)
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = filterCategoryAdapter
            }
            filterCategoryAdapter.items.apply {
                clear()
                addAll(categoryList)
            }
            // The adapter's items are replaced, then refreshed from position 0 for the size of the
            // new list.
            filterCategoryAdapter.notifyItemRangeChanged(
                0,
                categoryList.size
            )
            appliedFilterViewModel.hideAllStates()
            return
        }

        if (levelCategoryValue != null && !levelCategoryValue.subCategoryValueList.isNullOrEmpty()) {
            val filterCount =
                appliedFilterViewModel.filterState.appliedFilterCount.getOrElse(key) { mutableSetOf<String>() } as MutableSet<String>
            val appliedFilter =
                appliedFilterViewModel.filterState.applied.getOrElse(key) { SaveAppliedDynamicFilter() }
            // A single leaf category is selected automatically
            if (levelCategoryValue.subCategoryValueList?.size == 1 && levelCategoryValue.subCategoryValueList?.get(0)?.children?.size == 1
                && levelCategoryValue.subCategoryValueList?.get(0)?.children?.get(0)?.children.isNullOrEmpty()

            ) {
                // One list holding one child that has no children of its own means there is
                // nothing to choose, so that child is ticked and applied directly. A "Select All"
                // row is added whose count is that child's count.
                appliedFilterViewModel.isCategoryFilter = true
                val subCatégories = levelCategoryValue.subCategoryValueList?.get(0)
                val categories = subCatégories?.children?.get(0)
                categories?.isSelected = true
                categories?.let {
                    addSingleItem(it, appliedFilter, filterCount)
                }
                appliedFilterViewModel.filterState.applied[key] = appliedFilter
                appliedFilterViewModel.filterState.appliedFilterCount[key] = filterCount
                if ((appliedFilterViewModel.filterState.appliedFilterCount[key]?.size ?: 0) == 0) {
                    appliedFilterViewModel.filterState.applied.remove(key)
                    appliedFilterViewModel.filterState.appliedFilterCount.remove(key)
                }
                val allSelected = subCatégories?.children?.all {
                    it.isSelected == true
                } ?: false
                val childrenData = Children(
                    title = "Select All",
                    isSelected = allSelected,
                    count = subCatégories?.children?.sumOf {
                        (it.count.toIntOrNull() ?: 0)
                    }.toString()
                )
                (subCatégories?.children as? MutableList<Children>)?.add(0, childrenData)
                setListData(levelCategoryValue.subCategoryValueList)
                ViewUtils.hide(binding.recyclerView)
                binding.expandableList.visibility = View.VISIBLE
                showCategoryName()
                appliedFilterViewModel.hideAllStates()
                // Signals the change the same way a user tick does.
                appliedFilterViewModel.selectedFilterLiveData.value = "moreFilter"
                appliedFilterViewModel.isInitialLoad = false

                return
            }

            // Rebuild each list: ungrouped items first, then every group with its header and "Select All" row
            levelCategoryValue.subCategoryValueList?.forEach { list ->

                val newChildren = mutableListOf<Children>()
                val groupedChildren = mutableListOf<Children>()
                val nonGroupedChildren = mutableListOf<Children>()
                // This set is only read here, to restore each row's tick from the ids already
                // applied under key.
                val filterCount =
                    appliedFilterViewModel.filterState.appliedFilterCount.getOrElse(key) { mutableSetOf<String>() } as MutableSet<String>
                // Children with no nested children are plain items. Children with nested children
                // are groups whose own children become selectable rows.
                list.children?.forEach { child ->
                    if (child.children.isNullOrEmpty()) {
                        child.isSelected = filterCount.contains(child.id)
                        nonGroupedChildren.add(child)
                    } else {
                        groupedChildren.add(child)
                    }
                }
                if (nonGroupedChildren.isNotEmpty()) {
                    val totalCount = nonGroupedChildren.sumOf { it.count.toIntOrNull() ?: 0 }
                    val allSelected = nonGroupedChildren.all { it.isSelected == true }

                    // Example: plain items A (count "3") and B (count "2") give a leading row
                    // "global_select_all" with count "5", ticked only if both are ticked.
                    val selectAllChild = Children(
                        title = "Select All",
                        id = "global_select_all",
                        isSelected = allSelected,
                        count = totalCount.toString()
                    )
                    newChildren.add(selectAllChild)
                    newChildren.addAll(nonGroupedChildren)
                }
                // Example: group "Size" with x ("1") and y ("4") adds a header row "Size" with an
                // empty count, then "Size_select_all" with count "5", then x and y with header
                // "Size".
                groupedChildren.forEach { group ->
                    val children = group.children!!
                    children.forEach {
                        it.header = group.title
                        it.isSelected = filterCount.contains(it.id)
                    }
                    newChildren.add(
                        Children(
                            isCollection = false, title = group.title, id = group.title, header = group.title, count = ""
                        )
                    )

                    val allSelected = children.all { it.isSelected == true }
                    val groupTotalCount =
                        children.sumOf { (it.count.toIntOrNull() ?: 0) }
                    val selectAllChild = Children(
                        title = "Select All",
                        id = group.title + "_select_all",
                        isSelected = allSelected,
                        header = group.title,
                        count = groupTotalCount.toString()
                    )
                    newChildren.add(selectAllChild)
                    newChildren.addAll(children)

                }

                // The list now has the shape the expandable adapter and onItemCheckedForCategory
                // rely on: sections told apart by header, each led by its "Select All" row.
                list.children = newChildren

                // Each "Select All" tick is recomputed from the real rows that share its header.
                // Rows with a blank count, which includes group header rows, are left out.
                list.children?.forEach { child ->
                    if (child.title == "Select All") {
                        val groupName = child.header
                        val groupChildren =
                            list.children?.filter { it.header == groupName && it.title != "Select All" && it.count.isNotBlank() } ?: emptyList()
                        child.isSelected = groupChildren.all { it.isSelected == true }
                    }
                }
            }
            setListData(levelCategoryValue.subCategoryValueList)
            ViewUtils.hide(binding.recyclerView)
            binding.expandableList.visibility = View.VISIBLE
            showCategoryName()
            appliedFilterViewModel.hideAllStates()
        } else {
            showCategoryName()
            ViewUtils.hide(binding.recyclerView)
            ViewUtils.hide(binding.expandableList)
        }

    }

    /**
     * Replaces all groups at once and does a full refresh; a null list shows no groups.
     */
    private fun setListData(list: List<SubCategoryValueList>?) {
        categoryFilterAdapter.apply {
            groups = list ?: ArrayList()
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already set.
        categoryListAdapterInit()
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "KEY" entry, the key is "category".
        key = arguments?.getString("KEY", "category") ?: "category"
        // Case 0 of FilterClickDispatcher routes a tap here to onCategoryViewClick, which asks the
        // shared model to clear filters.
        binding.emptyText.setOnClickListener(FilterClickDispatcher(this, 0))
    }

    /**
     * Shows the name only when both selectedFilterName and categoryId are non-empty and the cached
     * business categories resolve a name for the id. In every other case the text is cleared and
     * hidden.
     */
    private fun showCategoryName() {
        val marketPlace = appliedFilterViewModel.selectedFilterName
        val categoryID = appliedFilterViewModel.categoryId
        if (marketPlace.isNullOrEmpty() || categoryID.isNullOrEmpty()) {
            binding.emptyText.text = ""
            ViewUtils.hide(binding.emptyText)
        } else {
            val categoryResponse =
                ResponseCacheUtils.getCachedBusinessCategories()
            var categoryName: String? = null
            categoryResponse?.let {
                categoryName =
                    (categoryResponse.data as? BusinessCategory)?.getBusinessCategoryNameFor(
                        categoryID
                    )
            }
            if (categoryName.isNullOrEmpty()) {
                binding.emptyText.text = ""
                ViewUtils.hide(binding.emptyText)
            } else {
                binding.emptyText.text = categoryName
                binding.emptyText.visibility = View.VISIBLE
            }
        }
    }
}
