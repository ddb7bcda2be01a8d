/*
 * Shows a searchable list of values for one dynamic filter, grouped under first-letter headers,
 * and writes the user's checks into a shared filter state. On each resume it observes the
 * per-filter view model, asks it for the values, and on success rebuilds a full list of headers,
 * values and optional collection entries. Search and alphabet taps then work from that full list.
 * Each check or uncheck updates an analytics pair list, the applied filter and the set of selected
 * titles stored under the key, then publishes "moreFilter". The observer is attached in onResume
 * and removed in onPause, so responses only rebuild the list while the fragment is resumed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.Children
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.LayoutFilterBrandFragmentBinding
import com.obvevel.commerce.ui.filter.ui.adaptor.AlphabetSearchAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.ChildrenFilterAdapter
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrandFilterFragment : Hilt_BrandFilterFragment(),
    ChildrenFilterAdapter.OnItemCheckedListener,
    AlphabetSearchAdapter.OnLetterClickListener {
    private var _binding: LayoutFilterBrandFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!
    lateinit var shareFilterViewModel: ParticularDynamicFilterViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    /**
     * Full list of header rows, values and collections; search and alphabet scrolling read from
     * it, while the adapter may show only a filtered part of it.
     */
    private var brandFilterHeaderAndFooter =
        ArrayList<Children>()
    private lateinit var alphabetAdaptor: AlphabetSearchAdapter
    private lateinit var brandFilterAdapter: ChildrenFilterAdapter
    /**
     * Pending delayed search; each performSearch call cancels it, so only the latest query runs.
     */
    private var searchJob: Job? = null
    /**
     * Decides the search hint and whether an item's id or title is stored in the applied filter.
     */
    lateinit var key: String
    var collections: GlobalFilter? = null

    /*
    Reads the filter key and the collections from the arguments, then sets up the list, the search listeners and the alphabet index.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "sellerName" both when the argument is absent and when there are no
        // arguments at all.
        key = arguments?.getString("KEY", "sellerName")
            ?: "sellerName"
        // The safe cast yields null for a missing or mismatched argument, and then no collections
        // are added.
        collections = arguments?.getParcelable<GlobalFilter>("Global Filter") as? GlobalFilter
        setUpRecyclerView()
        setSearchTextListeners()
        updateAlphabetAdaptor()
    }

    /*
    Observes the filter response, sets the search hint for the key, shows the right panel or the progress bar and loads the values.
     */
    override fun onResume() {
        super.onResume()
        setObserver()
        val hint = when {
            key == "sellerCity" -> "Seller City"
            key == "sellerName" -> "Seller Name"
            else -> "Brand"
        }
        binding.searchBrand.hint = getString(R.string.search_brand, hint)
        // isInitialLoad is set true after a successful response and false after any check change,
        // so returning after a change shows the progress bar until the reload arrives.
        if (appliedFilterViewModel.isInitialLoad) {
            appliedFilterViewModel.showRightPanel()
        } else {
            appliedFilterViewModel.showProgressBar()
        }
        loadBrand()
    }

    /*Requests the values of this filter by category id, falling back to the selected filter name.
     */
    private fun loadBrand() {
        appliedFilterViewModel.filterState.setSelected(key)
        // An empty or null category id counts as missing, so the selected filter name is sent
        // instead.
        val value = appliedFilterViewModel.categoryId.takeIf {
            !it.isNullOrEmpty()
        } ?: appliedFilterViewModel.selectedFilterName
        shareFilterViewModel.fetchParticularFilter(value, appliedFilterViewModel)
    }

    //Rebuilds the list from the filter response and tracks the filter
    private val particularFilterLiveData =
        Observer<ApiResponse<FilterModel>> {
            //clear the list before it is filled again
            brandFilterHeaderAndFooter.clear()
            // The full list is cleared even when the response failed, and in that case it stays
            // empty.
            if (it.isSuccess) {
                appliedFilterViewModel.isInitialLoad = true
                handleSuccessResponse(it)
                // Tracking runs for every successful response, including one that
                // handleSuccessResponse rejects for missing data.
                appliedFilterViewModel.trackPartFilters(
                    key,
                    appliedFilterViewModel.pageIndex,
                    appliedFilterViewModel.searchQuery,
                    appliedFilterViewModel.filtersLiveData.value,
                    ActivityHolder(requireActivity())
                )
            } else {
                appliedFilterViewModel.showLoadError()
            }
        }

    /*Marks the items whose titles are in the applied selection */
    private fun updateSelectedItems() {
        // Matching is by title only, the same value that addSingleItem puts into the set.
        val selected = selectedItemCount

        for (item in brandFilterHeaderAndFooter) {
            item.isSelected = selected.contains(item.title)
        }
    }

    /*Groups the values under a header for each first letter, adds the collections and shows the list */
    private fun handleSuccessResponse(response: ApiResponse<FilterModel>) {

        val filter = response.data
        val custom = filter?.genericValues
        // Any missing level of the response shows the load error and leaves the list empty.
        if (filter == null || custom == null || custom.lovcount == null) {
            appliedFilterViewModel.showLoadError()
            return
        }

        appliedFilterViewModel.filterModel = response.data
        var currentHeader: Char? = null
        custom.lovcount?.forEach {
            //header from the first letter of the title
            val firstCharOfTitle = it.title[0]
            if (currentHeader == null || currentHeader != firstCharOfTitle) {
                currentHeader = firstCharOfTitle
                brandFilterHeaderAndFooter.add(Children().apply {
                    header = firstCharOfTitle.toString()
                })
            }
            brandFilterHeaderAndFooter.add(it)
        }
        //custom collections
        collections?.collections?.let {
            if (collections?.renderOnTop == true) {
                // With renderOnTop the collections go before the first header; otherwise they
                // follow the last value.
                brandFilterHeaderAndFooter.addAll(0, it)
            } else {
                brandFilterHeaderAndFooter.addAll(it)
            }
        }
        // Runs after the collections are added, so checked collections are restored as well.
        updateSelectedItems()
        // Hides the loading and error states before the rebuilt list is handed to the adapter.
        appliedFilterViewModel.hideAllStates()
        brandFilterAdapter.items = brandFilterHeaderAndFooter
        brandFilterAdapter.notifyDataSetChanged()
        appliedFilterViewModel.hideAllStates()

    }

    private fun updateAlphabetAdaptor() {
        // The fragment is passed as the listener, so letter taps arrive in click.
        alphabetAdaptor = AlphabetSearchAdapter(this)
        binding.listAlphabets.adapter = alphabetAdaptor
    }


    //Adapter callback when an item is checked or unchecked
    override fun itemChecked(isChecked: Boolean, item: Children) {
        // The analytics list is updated first, from the same checked flag and item.
        addItemForMoengageEvent(isChecked, item)
        // Both getters are read once here, so addSingleItem or removeSingleItem and applyChanges
        // work on the same two objects, which applyChanges then stores back under the key.
        val selectedItemCount = selectedItemCount
        val saveAppliedDynamicFilter = saveAppliedDynamicFilter
        if (isChecked) {
            // Add the selected item to your current selected list
            addSingleItem(item, saveAppliedDynamicFilter, selectedItemCount)
        } else {
            // Remove the item from your current selected list
            removeSingleItem(item, saveAppliedDynamicFilter, selectedItemCount)
        }
        // Update your selected items based on the difference
        applyChanges(saveAppliedDynamicFilter, selectedItemCount)
    }

    override fun click(alphabets: Char) {
        var flag = false
        var id = 0
        // Walks every adapter item and scrolls for each header that matches the letter ignoring
        // case, so the last match decides the position; id is the adapter position.
        for (child in brandFilterAdapter.items) {
            if (child.header.lowercase() == alphabets.toString().lowercase()) {
                binding.brandRecyclerview.layoutManager?.scrollToPosition(id)
                flag = true
            }
            id++
        }
        if (flag) {
            // The letter is highlighted only when a header was found; otherwise a toast is shown
            // and the highlight stays unchanged.
            alphabetAdaptor.selectedLetter = alphabets
            alphabetAdaptor.notifyDataSetChanged()
        } else {
            val message = getString(R.string.no_item_with_selected_char)
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                message,
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /*Shows or hides the clear icon while typing, searches on the search action and clears the text on the clear icon */
    private fun setSearchTextListeners() {
        binding.searchBrand.addTextChangeListener { text ->
            if (text.isNotEmpty()) {
                binding.clearSearch.visibility = View.VISIBLE
            } else {
                binding.clearSearch.hide()
                performSearch("")
            }
        }
        binding.searchBrand.setOnEditorActionListener { _, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                performSearch(binding.searchBrand.text.toString())
                true
            } else {
                false
            }
        }
        //clear click
        binding.clearSearch.setOnClickListener {
            binding.searchBrand.text?.clear()
            binding.clearSearch.hide()
            performSearch("")
        }
    }

    /*Filters the list by titles containing the query after a delay; an empty query restores the full list*/
    private fun performSearch(result: String) {
        // Cancelled first, so even a short or empty query stops a pending search.
        searchJob?.cancel()
        // Three or more characters start a delayed filter, one or two show a toast and keep the
        // current list, and an empty query restores the full list at once; "ac" only gives the
        // toast.
        if (result.length >= 3) {
            val filteredLists = ArrayList<Children>()

            searchJob = CoroutineScope(Dispatchers.Main).launch {
                // After one second the full list is filtered case-insensitively on the main
                // thread.
                delay(1000) // Add a delay between updates

                for (child in brandFilterHeaderAndFooter) {

                    // Rows with a null or empty title are dropped; "Apple" matches the query
                    // "PPL".
                    if (!child.title.isNullOrEmpty() && child.title.lowercase().contains(
                            result.lowercase()
                        )
                    )
                        filteredLists.add(child)

                }
                // Only the adapter gets the filtered rows, so the full list stays intact for the
                // next search.
                brandFilterAdapter.items = filteredLists
                brandFilterAdapter.notifyDataSetChanged()
            }
        } else if (result.isNotEmpty()) {
            val message = getString(R.string.search_with_min_3_char)
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
        if (result.isEmpty()) {
            // An empty query puts the full list back at once.
            brandFilterAdapter.items = brandFilterHeaderAndFooter
            brandFilterAdapter.notifyDataSetChanged()
        }
    }

    //selected titles of the applied filter for this key
    private val selectedItemCount: MutableSet<String>
        get() =
            appliedFilterViewModel.filterState.appliedFilterCount[key] ?: mutableSetOf()

    //applied filter for this key
    private val saveAppliedDynamicFilter: SaveAppliedDynamicFilter
        get() =
            appliedFilterViewModel.filterState.applied[key] as SaveAppliedDynamicFilter?
                ?: SaveAppliedDynamicFilter()

    private fun addSingleItem(
        item: Children,
        filter: SaveAppliedDynamicFilter,
        selectedItemCount: MutableSet<String>
    ) {
        if (item.isCollection) {
            // Collections add their leaf ids to collectionLovs and set the collection flag; an
            // item without leaf ids changes nothing in the filter.
            item.collectionLeafIds?.let {
                filter.collectionLovs?.addAll(it)
                filter.collection = true
            }
        } else {
            // Seller cities are stored by id and other keys by title; removeSingleItem uses the
            // same rule so removal finds the stored value.
            filter.lovsName.add(if (key == "sellerCity") item.id else item.title)
        }
        selectedItemCount.add(item.title)
    }

    private fun removeSingleItem(
        item: Children,
        filter: SaveAppliedDynamicFilter,
        selectedItemCount: MutableSet<String>
    ) {
        if (item.isCollection) {
            item.collectionLeafIds?.forEach {
                filter.collectionLovs?.remove(it)
            }
            // Leaf ids shared by collections are removed for both: with A {1, 2} and B {2, 3}
            // checked, unchecking A leaves {3}, and the flag is cleared only when no ids remain.
            filter.collection =
                !(filter.collectionLovs.isNullOrEmpty())
        } else {
            filter.lovsName.remove(if (key == "sellerCity") item.id else item.title)
        }
        selectedItemCount.remove(item.title)
    }

    private fun addItemForMoengageEvent(isChecked: Boolean, item: Children) {
        if (isChecked) {
            val title = item.title
            // A null or empty count is reported as "0".
            val productCount = if (item.count.isNullOrEmpty().not()) {
                item.count
            } else {
                "0"
            }
            // Find if the selected filter already exists in the list
            val existingFilter: Pair<String, ArrayList<Pair<String, String?>>>? =
                appliedFilterViewModel.selectedFilterPairs.find { it.first.startsWith(this.key + "-") }
            existingFilter?.second?.add(Pair(title, productCount))
                ?: run {
                    // If the selected filter doesn't exist, create a new one
                    val index = appliedFilterViewModel.filtersLiveData.value?.indexOfFirst {
                        // The new name is the key plus the filter's position plus one: at position
                        // 2 it is "sellerName-3", a key not in the list gives "-0", and a null
                        // list gives "-1".
                        key == it.attributeType
                    } ?: 0
                    val newSelectedFilter = "${this.key}-${index + 1}"
                    val newFilterList = arrayListOf<Pair<String, String?>>(Pair(title, productCount))
                    appliedFilterViewModel.selectedFilterPairs.add(
                        newSelectedFilter to newFilterList
                    )
                }
        } else {
            val title = item.title
            // Find if the selected filter already exists in the list
            val existingFilter: Pair<String, ArrayList<Pair<String, String?>>>? =
                appliedFilterViewModel.selectedFilterPairs.find { it.first.startsWith(this.key + "-") }
            existingFilter?.let {
                // Removes every pair with this title, and drops the whole entry once it has none
                // left.
                it.second.removeIf {
                    it.first == title
                }
                if (it.second.isEmpty()) {
                    appliedFilterViewModel.selectedFilterPairs.removeIf {
                        it.first == existingFilter.first
                    }
                }
            }
        }
    }

    private fun applyChanges(
        appliedFilter: SaveAppliedDynamicFilter,
        selectedItemCount: MutableSet<String>
    ) {
        // The applied filter and the selected titles are always written back, then both are
        // removed when no titles remain, so the key no longer counts as applied.
        appliedFilterViewModel.filterState.applied[key] = appliedFilter
        appliedFilterViewModel.filterState.appliedFilterCount[key] =
            selectedItemCount
        // Remove from applied if no values
        if (selectedItemCount.isEmpty()) {
            appliedFilterViewModel.filterState.applied.remove(key)
            appliedFilterViewModel.filterState.appliedFilterCount.remove(key)
        }

        // Publish an event
        appliedFilterViewModel.selectedFilterLiveData.value = "moreFilter"
        // Makes the next onResume show the progress bar instead of the right panel.
        appliedFilterViewModel.isInitialLoad = false
    }


    private fun setUpRecyclerView() {
        brandFilterAdapter = ChildrenFilterAdapter(this)
        // A vertical linear layout, which click relies on when scrolling to a header position.
        binding.brandRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.brandRecyclerview.adapter = brandFilterAdapter

    }

    private fun setObserver() {
        // Tied to the view lifecycle and registered again on each resume with the same observer
        // instance.
        shareFilterViewModel.response.observe(viewLifecycleOwner, particularFilterLiveData)
    }

    override fun onPause() {
        super.onPause()
        // Stops responses from rebuilding the list while the fragment is paused.
        shareFilterViewModel.response.removeObserver(particularFilterLiveData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned view.
        _binding = LayoutFilterBrandFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    companion object
}
