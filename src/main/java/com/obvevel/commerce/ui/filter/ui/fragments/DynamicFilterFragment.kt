/*
 * Shows a bottom-sheet filter editor in which a menu list of filter types drives a paged panel,
 * both built from one list fetched for a category through the shared SharedFilterViewModel. On
 * open, the view model's appliedFilter is deep-copied into filterState, which the pages edit.
 * Apply copies filterState back into appliedFilter and notifies the listener; Close resets
 * filterState and dismisses, so edits are dropped. Each fetch cancels the previous job and answers
 * through filterResponse, whose observer rebuilds allGlobalFilter, posts it to filtersLiveData for
 * the menu and hands it to the pager. Load states from the view model switch which of the menu,
 * pager, error view and shimmer placeholder are visible.
 */
package com.obvevel.commerce.ui.filter.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.obvevel.commerce.R
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.helper.RetrofitFactory
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter
import com.obvevel.commerce.api.model.dynamicFilter.LoadFilter
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.CampaignsFragmentBinding
import com.obvevel.commerce.databinding.ShimmerLoadingBinding5
import com.obvevel.commerce.ui.filter.repo.FilterDataRepository
import com.obvevel.commerce.ui.filter.ui.adaptor.GlobalFilterAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.OnItemClickListener
import com.obvevel.commerce.ui.filter.ui.viewpager.FilterPagerAdapter
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.GlobalFilterListJob
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DynamicFilterFragment(
    var appliedFilterViewModel: SharedFilterViewModel,
) : Hilt_DynamicFilterFragment(), OnItemClickListener {

    /**
     * The framework recreates fragments through a no-argument constructor. The filters and listener
     * belong to the opening screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(SharedFilterViewModel(FilterDataRepository(RetrofitFactory.getRetrofit().create(SmeApiService::class.java))))

    /**
     * Created in setUpRecyclerView; the list observer writes to it, so setUpRecyclerView must run
     * before any list value reaches that observer.
     */
    private lateinit var adapter: GlobalFilterAdapter
    /**
     * The one working list behind both the menu and the pager: the same instance is posted to
     * filtersLiveData and passed to FilterPagerAdapter, so a menu row position equals a page
     * index.
     */
    private var allGlobalFilter = mutableListOf<GlobalFilter>()
    /**
     * Turns on l1CategoryId handling: Close writes it back to categoryId, Clear removes it, and a
     * true loadingState value triggers a refetch.
     */
    var isSellerStore = false
    private var binding: CampaignsFragmentBinding? = null
    /**
     * Null means the next filter response builds a fresh pager adapter; clearFilter sets it to
     * null for that reason.
     */
    var filterViewPager: FilterPagerAdapter? = null
    /**
     * Receives "close" and "clear all" through onFilterEvent, plus onApplyFilter and
     * onFilterReset.
     */
    var onApplyFilterListener: OnApplyFilterListener? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no filters to edit.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Callbacks to the opening screen; onFilterEvent gets a plain label for the button pressed.
     */
    interface OnApplyFilterListener {
        fun onFilterEvent(event: String)
        fun onApplyFilter()
        fun onFilterReset()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opening the sheet already expanded keeps it from first showing as a collapsed peek.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup throws if its view is absent, so layout changes fail here on opening rather
        // than later; many lookups only check that a view is present. The shimmer container must
        // be a ShimmerFrameLayout and the root a CoordinatorLayout, or the casts throw
        // ClassCastException.
        val view = inflater.inflate(R.layout.layout_filter_bottomsheet, container, false)
        findRequiredView<AppBarLayout>(view, R.id.appBarLayout)
        val applyButton = findRequiredView<MaterialButton>(view, R.id.btApplyFilter)
        val clearButton = findRequiredView<MaterialButton>(view, R.id.btClearAll)
        val closeButton = findRequiredView<AppCompatImageButton>(view, R.id.btnClose)
        val errorState = findRequiredView<ConstraintLayout>(view, R.id.error_state)
        findRequiredView<ConstraintLayout>(view, R.id.progressLayout)
        val filterMenu = findRequiredView<RecyclerView>(view, R.id.rvFilterMenu)
        findRequiredView<Guideline>(view, R.id.separator)
        val shimmerContainer = findRequiredView<View>(view, R.id.shimmer_container)

        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox1)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox2)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox3)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox4)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox5)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox6)
        findRequiredView<AppCompatCheckBox>(shimmerContainer, R.id.checkBox7)
        val leftPanel = findRequiredView<ConstraintLayout>(shimmerContainer, R.id.leftPanel)
        val progressBar = findRequiredView<ProgressBar>(shimmerContainer, R.id.progress_bar)
        val rightPanel = findRequiredView<ConstraintLayout>(shimmerContainer, R.id.rightPanel)
        val shimmerLayout = shimmerContainer as ShimmerFrameLayout
        findRequiredView<Guideline>(shimmerContainer, R.id.separator)
        findRequiredView<View>(shimmerContainer, R.id.vHint1)
        findRequiredView<View>(shimmerContainer, R.id.vHint3)
        findRequiredView<View>(shimmerContainer, R.id.vIte9)
        findRequiredView<View>(shimmerContainer, R.id.vItem1)
        findRequiredView<View>(shimmerContainer, R.id.vItem2)
        findRequiredView<View>(shimmerContainer, R.id.vItem3)
        findRequiredView<View>(shimmerContainer, R.id.vItem4)
        findRequiredView<View>(shimmerContainer, R.id.vItem5)
        findRequiredView<View>(shimmerContainer, R.id.vItem6)
        findRequiredView<View>(shimmerContainer, R.id.vText1)
        findRequiredView<View>(shimmerContainer, R.id.vText2)
        findRequiredView<View>(shimmerContainer, R.id.vText3)
        findRequiredView<View>(shimmerContainer, R.id.vText4)
        findRequiredView<View>(shimmerContainer, R.id.vText5)
        findRequiredView<View>(shimmerContainer, R.id.vText6)
        findRequiredView<View>(shimmerContainer, R.id.vText7)
        val divider = findRequiredView<View>(shimmerContainer, R.id.view)
        // Groups the shimmer placeholder's panels, progress bar and divider, so onLoadStateChanged
        // can reach them through binding.emptyState.
        val shimmerBinding = ShimmerLoadingBinding5(shimmerLayout, leftPanel, progressBar, rightPanel, divider)

        findRequiredView<Toolbar>(view, R.id.toolbarFilter)
        findRequiredView<AppCompatTextView>(view, R.id.tvTitle)
        findRequiredView<View>(view, R.id.vEnd)
        findRequiredView<View>(view, R.id.vStart)
        val viewPager = findRequiredView<ViewPager2>(view, R.id.vpFilterScreen)
        val root = view as CoordinatorLayout
        // Positional construction; the argument order must match CampaignsFragmentBinding's
        // parameters.
        binding = CampaignsFragmentBinding(
            root,
            applyButton,
            clearButton,
            closeButton,
            errorState,
            filterMenu,
            shimmerBinding,
            viewPager
        )
        return root
    }

    // Looks up a child view that the layout must contain, failing with its resource name otherwise
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${parent.resources.getResourceName(id)}"
            )

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here; later observer or click
        // code then reaches no view, because every use goes through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered against viewLifecycleOwner, so they stop with the view and are
        // not duplicated when the view is recreated.
        observeValues()
        setUpRecyclerView()
        appliedFilterViewModel.hasPendingChanges = true
        // filterState becomes an independent copy, so page edits touch only filterState until
        // Apply copies it back.
        copyAppliedDynamicFilter(
            sourceFilter = appliedFilterViewModel.appliedFilter,
            targetFilter = appliedFilterViewModel.filterState
        )
        (appliedFilterViewModel.appliedFilter.appliedFilterCount["category"])?.run {
            if (this.isNotEmpty()) {
                makeApiCallToGetGlobalFilter(ArrayList(this))
            } else null
        } ?: makeApiCallToGetGlobalFilter(arrayListOf())
        setBottomSheetMaxHeight()

        // Close discards the working copy: for seller stores it first restores categoryId from
        // appliedFilter, then resets filterState.
        binding?.imageButton?.setOnClickListener {
            updateSellerL1CategoryId()
            onApplyFilterListener?.onFilterEvent("close")
            appliedFilterViewModel.resetFilter(appliedFilterViewModel.filterState)
            dismiss()
        }
        // Clear All rebuilds filterState and refetches without closing the sheet.
        binding?.secondButton?.setOnClickListener {
            onApplyFilterListener?.onFilterEvent("clear all")
            clearFilter()
        }
        // Apply copies the edited filterState back over appliedFilter before notifying, so the
        // listener sees the new filters.
        binding?.firstButton?.setOnClickListener {
            copyAppliedDynamicFilter(appliedFilterViewModel.filterState, appliedFilterViewModel.appliedFilter)
            onApplyFilterListener?.onApplyFilter()
            dismiss()
        }
    }


    /**
     * Uses the first lovsName of appliedFilter's l1CategoryId entry, or "" when the entry or the
     * name is absent; an empty categoryId makes the next fetch fall back to selectedFilterName.
     */
    private fun updateSellerL1CategoryId() {
        if (isSellerStore) {
            appliedFilterViewModel.apply {
                categoryId = appliedFilterViewModel.appliedFilter.applied.getOrDefault(
                    "l1CategoryId",
                    null
                )?.lovsName?.firstOrNull() ?: ""
            }
        }
    }

    /**
     * A placeholder row between the global filters and the extra filters; its attributeType
     * "moreFilter" is what onCategoryTabSelected matches.
     */
    private fun addMoreFilterTitle(): GlobalFilter {
        return GlobalFilter(
            label = "More Filter",
            attributeType = "moreFilter",
            isSelected = false,
            displayAs = "MORE_FILTER",
            count = 0,
            isDisbale = false,
            rank = 0, sortBy = "", scope = "", active = true, renderOnTop = false, status = ""
        )
    }

    private fun setBottomSheetMaxHeight() {
        // The sheet height is fixed to this share of the screen height; for example, 2000 px of
        // screen height gives 1700 px.
        val maxHeightPercent = 0.85
        val dialog = dialog as? BottomSheetDialog
        // Nothing happens unless the dialog is a BottomSheetDialog and it holds the Material sheet
        // container.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams
            val displayMetrics = resources.displayMetrics
            val maxHeight = (displayMetrics.heightPixels * maxHeightPercent).toInt()
            layoutParams.height = maxHeight
            bottomSheet.layoutParams = layoutParams
        }

    }

    /**
     * Refetches only on a true value in a seller store; it then posts false to
     * mutableLoadingState.
     */
    private fun onCategorySelectionRefreshed(b: Boolean) {
        if (b && isSellerStore) {
            makeApiCallToGetGlobalFilter(arrayListOf())
            appliedFilterViewModel.mutableLoadingState.postValue(false)
        }
    }

    private fun setUpRecyclerView() {
        adapter = GlobalFilterAdapter(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Returns early once detached from its activity, because the pager adapter needs it. The first
     * call creates the adapter and disables swiping, so pages change only through menu taps and
     * code; later calls swap the list in place.
     */
    private fun setupViewPager(filters: List<GlobalFilter>) {
        val activity = activity ?: return
        if ((this.activity != null).not()) return
        if (filterViewPager == null) {
            filterViewPager = FilterPagerAdapter(
                filters,
                activity,
                appliedFilterViewModel
            )
            binding?.viewPager?.adapter = filterViewPager
            binding?.viewPager?.isUserInputEnabled = false
            // The post delays the jump until the pager has laid out its new pages, since
            // setCurrentItem before then may not take effect.
            binding?.viewPager?.post {
                scrollToSelectedPageAfterLayout(filters)
            }
        } else {
            filterViewPager?.filters = filters
            filterViewPager?.notifyDataSetChanged()
            binding?.viewPager?.post {
                scrollToSelectedPageOnAttach(filters)
            }
        }
    }

    private fun scrollToSelectedPageOnAttach(filters: List<GlobalFilter>) {
        // The first selected entry wins; with none selected, indexOfFirst gives -1 and the page
        // stays where it is.
        val selectedIndex = filters.indexOfFirst { it.isSelected }
        if (selectedIndex!=-1) {
            binding?.viewPager?.setCurrentItem(selectedIndex, false)
        }
    }

    private fun scrollToSelectedPageAfterLayout(filters: List<GlobalFilter>) {
        // Same rule as scrollToSelectedPageOnAttach, used after the adapter is first attached.
        val selectedIndex = filters.indexOfFirst { it.isSelected }

        if (selectedIndex!=-1) {
            binding?.viewPager?.setCurrentItem(selectedIndex, false)
        }
    }

    /**
     * Each observer forwards to a handler below: loadingState refetches for seller stores,
     * mutableLoadState switches views, filterResponse rebuilds the list, selectedFilterLiveData
     * reacts to tab commands and filtersLiveData refreshes the menu.
     */
    private fun observeValues() {
        appliedFilterViewModel.loadingState.observe(viewLifecycleOwner, refreshFilterOnCategorySelection)
        appliedFilterViewModel.mutableLoadState.observe(viewLifecycleOwner, isLoadingObserver)
        appliedFilterViewModel.filterResponse.observe(viewLifecycleOwner, getGlobalFilterObserver)
        appliedFilterViewModel.selectedFilterLiveData.observe(viewLifecycleOwner, selectCategoryTabObserver)
        appliedFilterViewModel.filtersLiveData.observe(viewLifecycleOwner, combinedAllGlobalFilterTypeObserver)
    }


    /**
     * Replaces the menu's list and redraws every row, since no per-item change information is
     * kept.
     */
    private fun onCombinedFilterListChanged(newList: List<GlobalFilter>) {
        adapter.filters = newList
        adapter.notifyDataSetChanged()
    }

    private fun clearFilter() {

        // Clearing the pager reference makes the next response build a new pager adapter, so pages
        // made for the old filters are not reused.
        filterViewPager=null
        onApplyFilterListener?.onFilterReset()
        // Resets filterState but carries the listed context keys over from appliedFilter, so the
        // refetch keeps its scope.
        saveHardCodedValue()
        if (isSellerStore) {
            appliedFilterViewModel.filterState.applied.remove("l1CategoryId")
            // With l1CategoryId gone, makeApiCallToGetGlobalFilter falls back to
            // selectedFilterName.
            appliedFilterViewModel.categoryId= ""

        }
        makeApiCallToGetGlobalFilter(arrayListOf())
        // An empty value matches none of the branches in onCategoryTabSelected, so posting it
        // triggers no tab action.
        appliedFilterViewModel.selectedFilterLiveData.value= ""
        appliedFilterViewModel.selectedFilterPairs.clear()
    }

    /**
     * Handles commands arriving on selectedFilterLiveData: "category" moves to the category page,
     * "moreFilter" refetches using the chosen categories, and "CLEAR_FILTER" runs clearFilter; any
     * other value is ignored.
     */
    private fun onCategoryTabSelected(selectedFilter: String) {
        val moreFilters = allGlobalFilter.firstOrNull { it.attributeType == "moreFilter" }
        if (selectedFilter == "category") {
            // Handle reset to category
            moreFilters?.isSelected = false
            val selectedCategory = allGlobalFilter.firstOrNull { it.attributeType == selectedFilter }
            selectedCategory?.isSelected = true

            val selectedIndex = allGlobalFilter.indexOfFirst { it == selectedCategory }
            appliedFilterViewModel.hideAllStates()

            adapter.filters = allGlobalFilter
            adapter.notifyDataSetChanged()

            // This jump is animated, unlike the jumps made after a fetch.
            binding?.viewPager?.setCurrentItem(selectedIndex, true)
        } else if(selectedFilter == "moreFilter"){
            // A missing category set counts as 0, which leads to a fetch with an empty pair list.
            val appliedFiltertCount = appliedFilterViewModel.filterState.appliedFilterCount["category"]?.size ?: 0
            if (appliedFiltertCount == 0) {
                makeApiCallToGetGlobalFilter(arrayListOf())
            } else {
                appliedFilterViewModel.filterState.appliedFilterCount["category"]?.let {
                    makeApiCallToGetGlobalFilter(ArrayList(it))
                }
            }
        }else if(selectedFilter == "CLEAR_FILTER"){
            clearFilter()
        }
    }

    private fun makeApiCallToGetGlobalFilter(pairFilter: ArrayList<String>) {
        // A non-empty categoryId takes priority, else selectedFilterName; when both are missing,
        // no request is made. For example, categoryId "" with selectedFilterName "x" fetches for
        // "x".
        val categoryId = appliedFilterViewModel.categoryId?.takeIf { it.isNotEmpty() }
            ?: appliedFilterViewModel.selectedFilterName
        if (categoryId != null) {
            val viewModel = appliedFilterViewModel
            val filterState = viewModel.filterState
            val pincode = Pref.getPincode()
            viewModel.showProgressBar()
            // The previous job is cancelled before the new one is launched, so an older response
            // cannot land after a newer one; the failure it reports is filtered out in
            // getGlobalFilterObserver.
            viewModel.filterJob?.cancel()
            viewModel.filterJob = viewModel.viewModelScope.launch {
                GlobalFilterListJob(viewModel, categoryId, pairFilter, filterState, pincode)()
            }
        }
    }

    /**
     * Success with non-null data rebuilds the list. A null globalFilter shows the load error.
     * Success with null data does nothing. On failure, the load error is shown unless the cause is
     * the cancellation from a newer request.
     */
    private val getGlobalFilterObserver = Observer<ApiResponse<FilterModel>> { result ->
        if (result.isSuccess) {
            result.data?.let { filterModel ->
                val moreFilterTitle = addMoreFilterTitle()
                filterModel.globalFilter?.let { globalFilter ->
                    if (globalFilter.isNotEmpty()) {
                        // A non-empty l1CategoryId from the server becomes the view model's
                        // categoryId, so later fetches use it, and it is stored in filterState's
                        // applied map.
                        filterModel.l1CategoryId.takeUnless { it.isNullOrEmpty() }
                            ?.let { l1CategoryId ->
                                appliedFilterViewModel.categoryId = l1CategoryId
                                if (l1CategoryId.isNotEmpty()) {
                                    appliedFilterViewModel.addLovsName(
                                        "l1CategoryId",
                                        l1CategoryId,
                                        true,
                                        appliedFilterViewModel.filterState.applied
                                    )
                                }
                            }
                        // The list order is the global filters, then the More Filter row, then any
                        // more filters.
                        allGlobalFilter.clear()
                        allGlobalFilter.addAll(globalFilter)
                        allGlobalFilter.add(moreFilterTitle)
                        filterModel.moreFilters?.let {
                            allGlobalFilter.addAll(it)
                            // Here the outer `it` is the moreFilters list. The title row is
                            // disabled and unselected when that list is non-empty or at least one
                            // category is chosen.
                            val categoryCount =
                                appliedFilterViewModel.filterState.appliedFilterCount["category"]?.size
                                    ?: 0
                            moreFilterTitle.run{
                                if(it.isNotEmpty() || categoryCount>0){
                                    isSelected=false
                                    isDisbale=true
                                }
                            }
                        }


                        // When filterState names no selected type, the first global filter is
                        // selected by default.
                        if (appliedFilterViewModel.filterState.selected.isNullOrEmpty()) {
                            globalFilter.firstOrNull()?.isSelected = true
                        }
                        allGlobalFilter.forEach {
                            if (it.attributeType == appliedFilterViewModel.filterState.selected) {
                                it.isSelected = true
                            }
                            // Each row's count is the size of its set in appliedFilterCount; for
                            // example, a type with {"a","b"} shows 2, and an absent type shows 0.
                            it.count =
                                appliedFilterViewModel.filterState.appliedFilterCount[it.attributeType]?.size
                                    ?: 0
                        }

                        // postValue delivers on the main thread later, so the menu refreshes after
                        // this observer returns.
                        appliedFilterViewModel.filtersLiveData.postValue(allGlobalFilter)

                        // Setup ViewPager with fragments
                        setupViewPager(allGlobalFilter)

                        // The flag keeps the category tracking to one report per request; it is
                        // cleared right after.
                        if(appliedFilterViewModel.isCategoryFilter){
                            appliedFilterViewModel.trackPartFilters("category",appliedFilterViewModel.pageIndex,appliedFilterViewModel.searchQuery, allGlobalFilter, ActivityHolder(requireActivity()))
                            appliedFilterViewModel.isCategoryFilter=false
                        }

                    } else {
                        allGlobalFilter.clear()
                        appliedFilterViewModel.filtersLiveData.postValue(allGlobalFilter)
                        appliedFilterViewModel.showLoadError()

                    }
                    appliedFilterViewModel.hideAllStates()
                } ?: run {
                    appliedFilterViewModel.showLoadError()
                }
            }
        } else {
            val errorMessage = result.exception?.cause?.message
            // The cancellation from filterJob?.cancel() arrives here as a failure and is matched
            // by its message, so a superseded request shows no error.
            if (errorMessage != "StandaloneCoroutine was cancelled") {
                appliedFilterViewModel.showLoadError()
            }
        }
    }


    /**
     * Deep-copies one AppliedDynamicFilter into another, used in both directions between
     * appliedFilter and filterState. The target is cleared before the source is read, so the two
     * must be different objects, or the source would be emptied first.
     */
    private fun copyAppliedDynamicFilter(
        sourceFilter: AppliedDynamicFilter,
        targetFilter: AppliedDynamicFilter
    ) {
        // Clear the current target filter
        targetFilter.appliedFilterCount.clear()
        targetFilter.applied.clear()
        targetFilter.selected = ""

        // A fresh map is put in place, so the target no longer shares the map instance it had
        // before.
        targetFilter.appliedFilterCount = HashMap<String, Set<String>>()

        for (entry in  sourceFilter.appliedFilterCount.entries) {
            val key = entry.key
            val value = entry.value

            targetFilter.appliedFilterCount[key] = copySaveAppliedDynamicFilterCount(value)

        }
        for (entry in  sourceFilter.applied.entries) {
            val key = entry.key
            val value = entry.value

            targetFilter.applied[key] = copySaveAppliedDynamicFilter(value)
        }

        // The selected tab type is copied last; it is a plain String.
        targetFilter.selected = sourceFilter.selected
    }

    /**
     * lovsName gets its own copy of the elements. collection and range are assigned as they are.
     * collectionLovs and selectedRange are filled only when both the source and the new object
     * have a non-null list.
     */
    private fun copySaveAppliedDynamicFilter(saveAppliedDynamicFilter: SaveAppliedDynamicFilter): SaveAppliedDynamicFilter {
        val saveAppliedDynamicFilterCopy = SaveAppliedDynamicFilter()
        saveAppliedDynamicFilterCopy.collection = saveAppliedDynamicFilter.collection
        saveAppliedDynamicFilterCopy.lovsName.addAll(saveAppliedDynamicFilter.lovsName)

        saveAppliedDynamicFilter.collectionLovs?.let {
            saveAppliedDynamicFilterCopy.collectionLovs?.addAll(it)
        }
        saveAppliedDynamicFilterCopy.range = saveAppliedDynamicFilter.range
        saveAppliedDynamicFilter.selectedRange?.let {
            saveAppliedDynamicFilterCopy.selectedRange?.addAll(it)
        }
        return saveAppliedDynamicFilterCopy
    }

    /**
     * A LinkedHashSet keeps the source's iteration order, so counts and selections keep their
     * order in the copy.
     */
    private fun copySaveAppliedDynamicFilterCount(saveAppliedDynamicFilter: Set<String>): Set<String> {
        val saveAppliedDynamicFilterCopy = LinkedHashSet<String>()
        saveAppliedDynamicFilterCopy.addAll(saveAppliedDynamicFilter)
        return saveAppliedDynamicFilterCopy
    }

    /**
     * The observers are fields, so each holds one stable instance that observeValues registers.
     */
    private val combinedAllGlobalFilterTypeObserver =
        Observer<List<GlobalFilter>> { combinedList ->
            onCombinedFilterListChanged(combinedList)
        }
    private val selectCategoryTabObserver = Observer<String> { selectedFilter ->
        onCategoryTabSelected(selectedFilter)
    }
    private val refreshFilterOnCategorySelection =
        Observer<Boolean> { onCategorySelectionRefreshed(it) }
    private val isLoadingObserver: Observer<LoadFilter> = Observer<LoadFilter> { isLoading ->
        onLoadStateChanged(isLoading)
    }

    /**
     * The flags are checked in order, and the first true one wins: right-panel loading, then
     * progress bar only, then error, else content. For example, a state with both loadRightPanel
     * and loadErrorState set shows the loading layout.
     */
    private fun onLoadStateChanged(state: LoadFilter) {
        when {
            state.loadRightPanel -> {
                // INVISIBLE rather than hide() keeps the pager's space in the layout while the
                // placeholder shows.
                binding?.viewPager?.visibility = View.INVISIBLE
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.contentLayout?.hide()
                binding?.emptyState?.contentLayout?.hide()
                binding?.emptyState?.emptyLayout?.visibility = View.VISIBLE
                binding?.emptyState?.progressBar?.visibility = View.VISIBLE
                binding?.emptyState?.divider?.visibility = View.VISIBLE
            }

            state.loadOnlyProgressBar -> {
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.contentLayout?.hide()
                binding?.emptyState?.contentLayout?.hide()
                binding?.emptyState?.emptyLayout?.hide()
                binding?.emptyState?.progressBar?.visibility = View.VISIBLE
                binding?.emptyState?.divider?.visibility = View.VISIBLE
            }

            state.loadErrorState -> {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.INVISIBLE
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.emptyState?.contentLayout?.hide()
                binding?.emptyState?.emptyLayout?.hide()
                binding?.emptyState?.progressBar?.hide()
                binding?.emptyState?.divider?.hide()
            }

            else -> {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.contentLayout?.hide()
                binding?.emptyState?.contentLayout?.hide()
                binding?.emptyState?.emptyLayout?.hide()
                binding?.emptyState?.progressBar?.hide()
                binding?.emptyState?.divider?.hide()
            }
        }
    }

    /**
     * These keys are copied from appliedFilter into the reset filterState; absent keys are
     * skipped. The stored objects are the ones held by appliedFilter, not copies.
     */
    private fun saveHardCodedValue() {
        val result = HashMap<String, SaveAppliedDynamicFilter>()
        appliedFilterViewModel.appliedFilter.applied["widget_category"]?.let {
            result["widget_category"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["campaignId"]?.let {
            result["campaignId"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["sellerId"]?.let {
            result["sellerId"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["searchString"]?.let {
            result["searchString"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["categories"]?.let {
            result["categories"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["productId"]?.let {
            result["productId"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["l1CategoryId"]?.let {
            result["l1CategoryId"] = it
        }

        appliedFilterViewModel.appliedFilter.applied["widget_price"]?.let {
            result["widget_price"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["widget_moq"]?.let {
            result["widget_moq"] = it
        }
        appliedFilterViewModel.appliedFilter.applied["widget_city"]?.let {
            result["widget_city"] = it
        }
        // resetFilter runs after the values are read from appliedFilter, and putAll restores them
        // into the reset filterState.
        appliedFilterViewModel.resetFilter(appliedFilterViewModel.filterState)

        appliedFilterViewModel.filterState.applied.putAll(result)

    }

    /**
     * The menu position maps straight to a page because both use allGlobalFilter; the jump is not
     * animated.
     */
    override fun onItemClick(position: Int) {
        binding?.viewPager?.setCurrentItem(position, false)
    }

    /**
     * Static entry points that let shared observer code outside the class reach the private
     * response and load-state handlers.
     */
    companion object {
        /** LiveDataObserver case 0: the global filters, handled as getGlobalFilterObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onGlobalFilterResponse(fragment: DynamicFilterFragment, response: ApiResponse<*>) =
            fragment.getGlobalFilterObserver.onChanged(response as ApiResponse<FilterModel>)

        /** The shared FragmentEventObserver hands load states here. */
        @JvmStatic
        fun onLoadStateChanged(fragment: DynamicFilterFragment, state: LoadFilter) =
            fragment.onLoadStateChanged(state)
    }
}
