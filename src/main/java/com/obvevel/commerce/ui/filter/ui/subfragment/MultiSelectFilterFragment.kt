/*
 * Lists a facet's plain values and range buckets as check boxes and writes each toggle into the
 * shared filter state. On every resume it starts observing the facet response, marks KEY as
 * selected and requests the facet by category id. When the id is empty it uses the selected filter
 * name instead. The observer builds the list and restores ticks from appliedFilterCount. Each
 * toggle rewrites both applied and appliedFilterCount for KEY. The observer is removed in onPause,
 * so LiveData updates that arrive while paused do not reach it.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.Children
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.databinding.MultiSelectFilterCheckBoxBinding
import com.obvevel.commerce.ui.filter.ui.adaptor.ColorFilterAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.OnItemCheckedListener
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder

/**
 * Filter page for MULTI_SELECT and MULTISELECT_COLOR facets: every value and every range bucket
 * of the facet is a check box, and the checked ones are kept in the shared filter state under KEY.
 */
class MultiSelectFilterFragment : Hilt_MultiSelectFilterFragment(), OnItemCheckedListener {
    private var _binding: MultiSelectFilterCheckBoxBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Never assigned in this class, so it must be set before onResume reads it; otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var shareFilterViewModel: ParticularDynamicFilterViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    private lateinit var adapter: ColorFilterAdapter
    /**
     * Read in onViewCreated. A missing argument gives an empty string, which is then used as the
     * map key in the shared state.
     */
    lateinit var key: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MultiSelectFilterCheckBoxBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        key = arguments?.getString("KEY") ?: ""
        adapter = ColorFilterAdapter(this)
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on each resume and removed on each pause, so only one registration
        // is active at a time.
        shareFilterViewModel.response.observe(viewLifecycleOwner, filterObserver)
        // isInitialLoad is true after the observer has loaded data and no toggle has happened
        // since, so the panel shows at once. After a toggle it is false, and a progress bar covers
        // the panel until the new response arrives.
        if (appliedFilterViewModel.isInitialLoad) {
            appliedFilterViewModel.showRightPanel()
        } else {
            appliedFilterViewModel.showProgressBar()
        }
        appliedFilterViewModel.filterState.setSelected(key)
        // For example, a categoryId of "" falls back to selectedFilterName, while any non-empty id
        // is used as it is.
        val value = appliedFilterViewModel.categoryId.takeIf { it.isNotEmpty() }
            ?: appliedFilterViewModel.selectedFilterName
        shareFilterViewModel.fetchParticularFilter(value, appliedFilterViewModel)
    }

    override fun onPause() {
        super.onPause()
        shareFilterViewModel.response.removeObserver(filterObserver)
    }

    private val filterObserver = Observer<ApiResponse<FilterModel>> { response ->
        val values = response.data?.genericValues
        // A failed response or missing genericValues shows the load error and leaves the list
        // exactly as it was.
        if (!response.isSuccess || values == null) {
            appliedFilterViewModel.showLoadError()
            return@Observer
        }
        appliedFilterViewModel.isInitialLoad = true
        appliedFilterViewModel.filterModel = response.data
        // These are the titles ticked earlier for KEY. An absent entry means nothing starts
        // ticked.
        val selected = appliedFilterViewModel.filterState.appliedFilterCount[key] ?: emptySet()
        val items = ArrayList<Children>()
        // Plain values come first, then range buckets. Either list may be null and is then
        // skipped.
        values.lovcount?.let { items.addAll(it) }
        values.rangeCount?.let { items.addAll(it) }
        // Rows are matched by title, so a value and a bucket that share a title are both ticked.
        items.forEach { it.isSelected = selected.contains(it.title) }
        adapter.items = items
        adapter.notifyDataSetChanged()
        appliedFilterViewModel.hideAllStates()
        appliedFilterViewModel.trackPartFilters(
            key,
            appliedFilterViewModel.pageIndex,
            appliedFilterViewModel.searchQuery,
            appliedFilterViewModel.filtersLiveData.value,
            ActivityHolder(requireActivity())
        )
    }

    override fun onItemCheckedForCheckBox(position: Int, checked: Boolean, child: Children) {
        child.isSelected = checked
        val state = appliedFilterViewModel.filterState
        // Starts from the saved filter for KEY, or a new one, so earlier picks on this facet are
        // kept.
        val filter = state.applied[key] as SaveAppliedDynamicFilter? ?: SaveAppliedDynamicFilter()
        // The set is copied before editing, so the stored set for KEY is replaced rather than
        // changed in place.
        val titles = state.appliedFilterCount[key]?.toMutableSet() ?: mutableSetOf()
        // A range bucket is sent as a range, a plain value by its title.
        val isRange = child.min != null || child.max != null
        if (checked) {
            if (isRange) filter.selectedRange?.add(child) else filter.lovsName.add(child.title)
            titles.add(child.title)
        } else {
            // Buckets are removed by title, so every stored bucket with that title goes.
            if (isRange) filter.selectedRange?.removeAll { it.title == child.title } else filter.lovsName.remove(child.title)
            titles.remove(child.title)
        }
        state.applied[key] = filter
        state.appliedFilterCount[key] = titles
        // Unticking the last title removes KEY from both maps, so an emptied facet is no longer
        // applied. For example, titles {A} with A unticked leaves neither entry.
        if (titles.isEmpty()) {
            state.applied.remove(key)
            state.appliedFilterCount.remove(key)
        }
        // Posting KEY tells selectedFilterLiveData observers which facet changed. Setting
        // isInitialLoad false makes the next resume show the progress bar.
        appliedFilterViewModel.selectedFilterLiveData.value = key
        appliedFilterViewModel.isInitialLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * onParticularFilterResponse runs the same observer body as the LiveData. That body needs the
     * adapter from onViewCreated and an attached activity, because requireActivity throws
     * IllegalStateException otherwise.
     */
    companion object {
        /** The shared FragmentEventObserver hands the filter values here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onParticularFilterResponse(fragment: MultiSelectFilterFragment, response: ApiResponse<*>) =
            fragment.filterObserver.onChanged(response as ApiResponse<FilterModel>)
    }
}
