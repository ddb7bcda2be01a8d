/*
 * Shows a facet as a radio list and keeps at most one pick for KEY in the shared filter state. On
 * resume it observes and requests the facet, using the category id or, when that is empty, the
 * selected filter name. The observer builds the list from plain values followed by range buckets
 * and marks the titles saved for KEY. A pick replaces the saved filter with one that holds only
 * that item. An unpick removes KEY. Either way, KEY is then posted to selectedFilterLiveData.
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
import com.obvevel.commerce.ui.filter.ui.adaptor.OnItemSelectedListener
import com.obvevel.commerce.ui.filter.ui.adaptor.RadioFilterAdapter
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder

/**
 * Filter page for SINGLE_SELECT and SINGLESELECT_COLOR facets: one radio button per value or range
 * bucket; choosing one replaces the earlier choice for KEY.
 */
class SingleSelectFilterFragment : Hilt_SingleSelectFilterFragment(), OnItemSelectedListener {
    private var _binding: MultiSelectFilterCheckBoxBinding? = null
    /**
     * Valid only while the view exists. Outside that window the !! operator throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var shareFilterViewModel: ParticularDynamicFilterViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    private lateinit var adapter: RadioFilterAdapter
    lateinit var key: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MultiSelectFilterCheckBoxBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        key = arguments?.getString("KEY") ?: ""
        adapter = RadioFilterAdapter(this)
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The observer is added here and removed in onPause, so only one registration is active at
        // a time.
        shareFilterViewModel.response.observe(viewLifecycleOwner, filterObserver)
        if (appliedFilterViewModel.isInitialLoad) {
            appliedFilterViewModel.showRightPanel()
        } else {
            appliedFilterViewModel.showProgressBar()
        }
        appliedFilterViewModel.filterState.setSelected(key)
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
        // A failed response or missing genericValues shows the load error and keeps the old list.
        if (!response.isSuccess || values == null) {
            appliedFilterViewModel.showLoadError()
            return@Observer
        }
        appliedFilterViewModel.isInitialLoad = true
        appliedFilterViewModel.filterModel = response.data
        val selected = appliedFilterViewModel.filterState.appliedFilterCount[key] ?: emptySet()
        val items = ArrayList<Children>()
        values.lovcount?.let { items.addAll(it) }
        values.rangeCount?.let { items.addAll(it) }
        // Rows are marked by title. With one saved title, only rows carrying that title come back
        // selected.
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

    override fun onItemSelected(position: Int, selected: Boolean, child: Children) {
        val state = appliedFilterViewModel.filterState
        // The identity check clears every other row, so only the tapped object can stay on. For
        // example, picking B after A turns A off and B on.
        adapter.items.forEach { it.isSelected = it === child && selected }
        adapter.notifyDataSetChanged()
        if (selected) {
            val filter = SaveAppliedDynamicFilter()
            // A bucket with either bound is stored as a whole range item, and a plain value is
            // stored by its title. Both go into a new filter that drops any previous pick.
            if (child.min != null || child.max != null) filter.range = child else filter.lovsName.add(child.title)
            state.applied[key] = filter
            state.appliedFilterCount[key] = mutableSetOf(child.title)
        } else {
            // Deselecting removes KEY from both maps, so the facet no longer counts as applied.
            state.applied.remove(key)
            state.appliedFilterCount.remove(key)
        }
        appliedFilterViewModel.selectedFilterLiveData.value = key
        // A false isInitialLoad makes the next resume show the progress bar instead of the panel.
        appliedFilterViewModel.isInitialLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object
}
