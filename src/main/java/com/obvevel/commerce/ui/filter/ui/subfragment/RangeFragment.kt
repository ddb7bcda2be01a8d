/*
 * Shows one facet as a two-thumb slider and saves the chosen span into the shared filter state for
 * KEY. Resume starts observing the facet response and requests it. The observer sets the slider's
 * bounds from the first range bucket and restores any saved span. Dragging only updates the
 * labels. The filter is written when a touch ends, and it replaces whatever KEY held before.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.Children
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.databinding.RangeSliderBinding
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder

/**
 * Filter page for RANGE facets: a slider between the facet's min and max. The chosen bounds are
 * stored as the range of KEY once the user lets go of the slider.
 */
class RangeFragment : Hilt_RangeFragment() {
    private var _binding: RangeSliderBinding? = null
    private val binding get() = _binding!!
    lateinit var shareFilterViewModel: ParticularDynamicFilterViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    lateinit var key: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_range, container, false)
        // The binding is assembled by hand from the fragment_range layout, with each view looked
        // up by id in the inflated root.
        _binding = RangeSliderBinding(
            view as ConstraintLayout,
            view.findViewById<MaterialTextView>(R.id.labelLeft),
            view.findViewById<MaterialTextView>(R.id.labelRight),
            view.findViewById<RangeSlider>(R.id.slider)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        key = arguments?.getString("KEY") ?: ""
        // Fires on every value change, including values set by the observer, so the labels follow
        // the thumbs without touching the filter state.
        binding.slider.addOnChangeListener { slider, _, _ -> showLabels(slider.values) }
        binding.slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}
            // Saving happens only when a touch ends, so one drag writes the filter once.
            override fun onStopTrackingTouch(slider: RangeSlider) {
                applyRange(slider.values[0].toDouble(), slider.values[1].toDouble())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        shareFilterViewModel.response.observe(viewLifecycleOwner, filterObserver)
        if (appliedFilterViewModel.isInitialLoad) {
            appliedFilterViewModel.showRightPanel()
        } else {
            appliedFilterViewModel.showProgressBar()
        }
        appliedFilterViewModel.filterState.setSelected(key)
        val value = appliedFilterViewModel.categoryId.takeIf { it.isNotEmpty() }
            ?: appliedFilterViewModel.selectedFilterName
        // The request uses the category id, or the selected filter name when the id is empty, as
        // the other filter pages do.
        shareFilterViewModel.fetchParticularFilter(value, appliedFilterViewModel)
    }

    override fun onPause() {
        super.onPause()
        shareFilterViewModel.response.removeObserver(filterObserver)
    }

    private val filterObserver = Observer<ApiResponse<FilterModel>> { response ->
        val bounds = response.data?.genericValues?.rangeCount?.firstOrNull()
        val min = bounds?.min
        val max = bounds?.max
        // The bounds come from the first range bucket. A failed response, a missing bucket or
        // bound, or a max not above the min (for example 50 and 50) shows the load error, because
        // the slider needs valueFrom below valueTo.
        if (!response.isSuccess || min == null || max == null || max <= min) {
            appliedFilterViewModel.showLoadError()
            return@Observer
        }
        appliedFilterViewModel.isInitialLoad = true
        appliedFilterViewModel.filterModel = response.data
        // The slider range is read after roundDownMinAndMax, so it uses the adjusted bounds.
        bounds.roundDownMinAndMax()
        // valueFrom and valueTo are set before values, because the slider checks values against
        // its range.
        binding.slider.valueFrom = bounds.min!!.toFloat()
        binding.slider.valueTo = bounds.max!!.toFloat()
        // An applied range is shown again, clamped to the facet's current bounds.
        val applied = (appliedFilterViewModel.filterState.applied[key] as SaveAppliedDynamicFilter?)?.range
        // For example, facet bounds 100–500 with a saved range of 50–300 put the thumbs at 100 and
        // 300. With nothing saved, the thumbs sit at the two ends.
        val from = (applied?.min ?: bounds.min!!).coerceIn(bounds.min!!, bounds.max!!).toFloat()
        val to = (applied?.max ?: bounds.max!!).coerceIn(bounds.min!!, bounds.max!!).toFloat()
        binding.slider.values = listOf(from, to)
        showLabels(binding.slider.values)
        appliedFilterViewModel.hideAllStates()
        appliedFilterViewModel.trackPartFilters(
            key,
            appliedFilterViewModel.pageIndex,
            appliedFilterViewModel.searchQuery,
            appliedFilterViewModel.filtersLiveData.value,
            ActivityHolder(requireActivity())
        )
    }

    private fun showLabels(values: List<Float>) {
        // Labels drop the fraction through toInt, so 99.9 shows as 99.
        binding.labelLeft.text = values[0].toInt().toString()
        binding.labelRight.text = values[1].toInt().toString()
    }

    private fun applyRange(min: Double, max: Double) {
        val state = appliedFilterViewModel.filterState
        // A new filter replaces any value picks stored for KEY with this range alone.
        val filter = SaveAppliedDynamicFilter()
        filter.range = Children(title = "${min.toInt()}-${max.toInt()}", min = min, max = max)
        state.applied[key] = filter
        // The counted title uses the truncated bounds, so 120.7 and 480.2 give "120-480", the only
        // entry for KEY.
        state.appliedFilterCount[key] = mutableSetOf("${min.toInt()}-${max.toInt()}")
        appliedFilterViewModel.selectedFilterLiveData.value = key
        // Setting this false makes the next resume show the progress bar until the response
        // arrives.
        appliedFilterViewModel.isInitialLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object
}
