/*
 * Shows a seller's slab discount schemes as a paged list with a status filter, and a summary of
 * discount insights with a date-range filter. onCreateView builds the view binding by looking up
 * each required child view. onViewCreated then fills the filter options, writes the default
 * labels, wires clicks, observes the view model, and loads the first list and summary. Choices
 * from the filter bottom sheet come back through onFilterSelectedListener and trigger
 * getSlabListDataAPI or fetchDiscountSummary. The view model's count, insight and loading LiveData
 * reach the screen through SchemeCountObserver, SummaryInsightObserver and livLoading.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.EmptyRootBinding
import com.obvevel.commerce.databinding.ProgressListBinding
import com.obvevel.commerce.databinding.SummarySectionBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SellerDiscountAdapter
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel
import com.obvevel.commerce.utils.hide
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Objects

class SellerSlabDiscountFragment : Hilt_SellerSlabDiscountFragment(), View.OnClickListener {

    override val pageName: String = SellerSlabDiscountFragment::class.java.name

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window.
     */
    private var _binding: ProgressListBinding? = null
    private val binding get() = _binding!!

    lateinit var sellerSlabViewModel: SellerSlabViewModel
    lateinit var navController: NavController
    /**
     * The adapter is created once per fragment instance, so it outlives a destroyed view and is
     * reattached in showSchemeList.
     */
    val adapter = SellerDiscountAdapter()
    /**
     * Tracks the running page collection, so a new filter choice can cancel the list load for the
     * previous filter.
     */
    private var job: Job? = null
    /**
     * Both option lists are filled in initPostActivityCreated and cleared in onDestroyView, so
     * recreating the view does not add the entries twice.
     */
    private val filterStatusList = ArrayList<FilterCheckBoxValue>()
    private val filterSummaryList = ArrayList<FilterCheckBoxValue>()

    /**
     * Hands the resource to its handle method together with a SchemeCountObserver, which switches
     * the list's empty state from the count.
     */
    private val livDiscountSchemeTotalCount = Observer<Resource<Int>> {
        it.handle(SchemeCountObserver(this))
    }

    internal val livDiscountSummaryOrInsights = Observer<Resource<ApiResponse<SellerDiscountInsight>>> {
        it.handle(SummaryInsightObserver(this))
    }

    /**
     * Shows the progress bar while the view model reports loading and removes it from layout
     * otherwise.
     */
    internal val livLoading = Observer<Boolean> {
        binding.progress.visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment returns it to its host.
        val view = inflater.inflate(R.layout.fragment_seller_slab_discount, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appBarLayout
        // Each required child is looked up in turn, and missingId is updated before each lookup.
        // If a lookup fails, the chain falls through with the id of the first absent view; for
        // example, a missing imgSearch leaves missingId at R.id.imgSearch. The app bar, toolbar
        // and two title views are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails with a cast exception.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.imgArrayBack
            val imageLeft = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgArrayBack)
            if (imageLeft != null) {
                missingId = R.id.imgSearch
                val imageRight = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSearch)
                if (imageRight != null) {
                    missingId = R.id.incSlabDiscountSchemesEmpty
                    val schemesEmptyView = ViewBindings.findChildViewById<View>(view, R.id.incSlabDiscountSchemesEmpty)
                    if (schemesEmptyView != null) {
                        // The two included empty layouts are wrapped directly from their root
                        // ConstraintLayout, while the summary section is bound through
                        // SummarySectionBinding.bind.
                        val schemesEmpty = EmptyRootBinding(schemesEmptyView as ConstraintLayout)
                        missingId = R.id.incSummaryEmpty
                        val summaryEmptyView = ViewBindings.findChildViewById<View>(view, R.id.incSummaryEmpty)
                        if (summaryEmptyView != null) {
                            val summaryEmpty = EmptyRootBinding(summaryEmptyView as ConstraintLayout)
                            missingId = R.id.incSummarySection
                            val summarySectionView = ViewBindings.findChildViewById<View>(view, R.id.incSummarySection)
                            if (summarySectionView != null) {
                                val summarySection = SummarySectionBinding.bind(summarySectionView)
                                missingId = R.id.loadingProgress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingProgress)
                                if (progress != null) {
                                    missingId = R.id.rcvSlabDiscountSchemes
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSlabDiscountSchemes)
                                    if (recyclerView != null) {
                                        missingId = R.id.statusFilterView
                                        val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.statusFilterView)
                                        if (title != null) {
                                            missingId = R.id.toolbarSellerSlab
                                            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarSellerSlab) != null) {
                                                missingId = R.id.txtHeaderTitle
                                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtHeaderTitle) != null) {
                                                    missingId = R.id.txtSlabDiscountSchemeTitle
                                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSlabDiscountSchemeTitle) != null) {
                                                        // The arguments are positional and must follow the
                                                        // order of the ProgressListBinding constructor.
                                                        _binding = ProgressListBinding(
                                                            rootLayout, imageLeft, imageRight, schemesEmpty,
                                                            summaryEmpty, summarySection, progress, recyclerView, title
                                                        )
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null; getResourceName gives the full
        // package:type/name of that id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. Clearing both lists lets the next
        // onViewCreated add its options again from scratch.
        _binding = null
        filterStatusList.clear()
        filterSummaryList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the option lists must exist before the default labels are read from
        // them and before fetchDiscountSummary takes the checked date key as its default.
        initPostActivityCreated()

        showDefaultSelectedFilterOption()

        listeners()

        initObservers()

        showSchemeList()

    }

    private fun initPostActivityCreated() {
        navController = NavHostFragment.findNavController(this)
        val slabViewModel = sellerSlabViewModel
        svBaseViewModel
        Objects.requireNonNull(slabViewModel)

        // "All" has a null value, so selecting it calls getSlabListDataAPI with phaseKey null. The
        // three UPCOMING entries share one value and differ only in consent, which is sent as
        // consentStatus.
        filterStatusList.add(FilterCheckBoxValue(null, getString(R.string.all), isChecked = true))
        filterStatusList.add(FilterCheckBoxValue("LIVE", getString(R.string.live), isChecked = false)) // 1
        filterStatusList.add(FilterCheckBoxValue("LIVE_EXTENDED", getString(R.string.live_extended), isChecked = false))
        filterStatusList.add(FilterCheckBoxValue("UPCOMING", getString(R.string.upcoming_new), isChecked = false, consent = "INITIATED")) // 3
        filterStatusList.add(FilterCheckBoxValue("UPCOMING", getString(R.string.upcoming_joined), isChecked = false, consent = "ACCEPTED")) // 4
        filterStatusList.add(FilterCheckBoxValue("UPCOMING", getString(R.string.upcoming_rejected), isChecked = false, consent = "DECLINED")) // 5
        filterStatusList.add(FilterCheckBoxValue("COMPLETED", getString(R.string.completed), isChecked = false)) // 6
        filterStatusList.add(FilterCheckBoxValue("EXPIRED", getString(R.string.expired), isChecked = false)) // 7

        // Each value string is passed unchanged as the dateKey of fetchDiscountSummary. "1" starts
        // checked, so the first summary load uses "1".
        filterSummaryList.add(FilterCheckBoxValue("0", getString(R.string.today), isChecked = false)) // 0
        filterSummaryList.add(FilterCheckBoxValue("1", getString(R.string.last_1_month), isChecked = true))
        filterSummaryList.add(FilterCheckBoxValue("3", getString(R.string.last_3_months), isChecked = false))
        filterSummaryList.add(FilterCheckBoxValue("6", getString(R.string.last_6_months), isChecked = false))
        filterSummaryList.add(FilterCheckBoxValue("12", getString(R.string.last_1_year), isChecked = false))
    }

    private fun listeners() {
        binding.apply {
            // All four click targets go to onClick, which dispatches on the clicked view's id.
            listSection.dateFilterText.setOnClickListener(this@SellerSlabDiscountFragment)
            title.setOnClickListener(this@SellerSlabDiscountFragment)
            imageRight.setOnClickListener(this@SellerSlabDiscountFragment)
            imageLeft.setOnClickListener(this@SellerSlabDiscountFragment)
            // Back finishes the whole activity instead of popping the navigation stack. The
            // callback follows the view's lifecycle, so it applies only while this view exists.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.listSection.dateFilterText.id -> {
                filterBottomSheetOpen(FilterBottomSheetFragment.FilterType2.SLAB_DISCOUNT_SUMMARY)
            }

            binding.title.id -> {
                filterBottomSheetOpen(FilterBottomSheetFragment.FilterType2.SLAB_DISCOUNT_SCHEME_STATUS)
            }

            binding.imageRight.id -> {
                findNavController().navigate(R.id.action_sellerSlabDiscountFragment_to_SellerSlabSearchFragment)
            }

            binding.imageLeft.id -> {
                // ComponentActivity sends onBackPressed through its dispatcher. While the callback
                // registered in listeners is active, the back arrow therefore also finishes the
                // activity.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * A status choice rewrites the header and reloads the list with the option's value as phaseKey
     * and its consent; statusKey stays null. A summary choice rewrites the date label and reloads
     * the summary with the option's value.
     */
    private val onFilterSelectedListener = object : FilterBottomSheetFragment.OnFilterSelectedListener {
        override fun onFilterSelected(type: FilterBottomSheetFragment.FilterType2, selectedItem: FilterCheckBoxValue) {
            when(type) {
                FilterBottomSheetFragment.FilterType2.SLAB_DISCOUNT_SCHEME_STATUS -> {
                    binding.title.text = resources.getString(R.string.status_with_dynamic_status, selectedItem.label)
                    getSlabListDataAPI(phaseKey = selectedItem.value, consentStatus = selectedItem.consent)
                }

                FilterBottomSheetFragment.FilterType2.SLAB_DISCOUNT_SUMMARY -> {
                    binding.listSection.dateFilterText.text = selectedItem.label
                    fetchDiscountSummary(selectedItem.value)
                }

                else -> {}
            }
        }
    }

    private fun filterBottomSheetOpen(type: FilterBottomSheetFragment.FilterType2) {
        // The fragment's own list instance is handed to the bottom sheet, not a copy built here.
        val filter = if (type == FilterBottomSheetFragment.FilterType2.SLAB_DISCOUNT_SCHEME_STATUS)
            filterStatusList
        else
            filterSummaryList
        FilterBottomSheetFragment(filter, onFilterSelectedListener, type)
            .show(activity?.supportFragmentManager ?: return, "")
    }

    private fun showSchemeList() {
        // The adapter and its click listener are set before the first fetch, so the first pages
        // have a target and taps on them are handled.
        binding.recyclerView.adapter = adapter
        adapter.listener = object : SellerDiscountAdapter.SchemeClickListener {
            override fun onSchemeSelected(id: String?) {
                // Schemes without an id are ignored instead of opening the details screen.
                if (id != null) {
                    navigate(id)
                }
            }
        }

        getSlabListDataAPI()

        fetchDiscountSummary()
    }

    private fun navigate(id: String) {
        // The details screen receives the organisation id from Pref as customerId, along with the
        // tapped scheme's id.
        val bundle = bundleOf("customerId" to Pref.getOrgId(), "schemeId" to id)
        findNavController().navigate(R.id.action_sellerSlabDiscountFragment_to_SellerSlabDetailsFragment, bundle)
    }

    private fun getSlabListDataAPI(phaseKey: String? = null, statusKey: String? = null, consentStatus: String? = null) {
        // Cancelling first stops pages of the previous filter from being submitted after the new
        // ones. For example, choosing the "accepted" upcoming option calls this with phaseKey
        // "UPCOMING" and consentStatus "ACCEPTED".
        job?.cancel()

        // The collection runs in the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed.
        job = lifecycleScope.launch {
            sellerSlabViewModel.fetchDiscountPages(statusKey, Pref.getOrgId(), consentStatus, phaseKey).collect {
                adapter.submitData(it)
            }
        }
    }

    private fun showDefaultSelectedFilterOption() {
        // The first checked entry supplies each label; with the initial lists these are the "All"
        // status and the "1" date option. If nothing is checked, the status format gets null and
        // the date label is cleared.
        binding.title.text = resources.getString(R.string.status_with_dynamic_status, filterStatusList.firstOrNull{it.isChecked}?.label)
        binding.listSection.dateFilterText.text = filterSummaryList.firstOrNull{it.isChecked}?.label
    }

    private fun initObservers() {

        // The observers are bound to the fragment's lifecycle rather than the view's lifecycle.
        sellerSlabViewModel.pageCount.observe(this, livDiscountSchemeTotalCount)

        sellerSlabViewModel.discountInsights.observe(this, livDiscountSummaryOrInsights)
        sellerSlabViewModel.loading.observe(this, livLoading)
    }

    /**
     * Shows either the empty placeholder or the scheme list, never both; the other one is hidden
     * with the hide extension.
     */
    internal fun showSlabDiscountSchemesListEmpty(isEmpty: Boolean){
        binding.apply {
            if(isEmpty){
                firstSection.root.visibility = View.VISIBLE
                recyclerView.hide()
            }else{
                firstSection.root.hide()
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works the same way for the summary: it switches between the empty placeholder and the
     * summary group.
     */
    internal fun showSummarySectionEmpty(isEmpty: Boolean){
        binding.apply {
            if(isEmpty){
                secondSection.root.visibility = View.VISIBLE
                listSection.summaryGroup.hide()
            }else{
                secondSection.root.hide()
                listSection.summaryGroup.visibility = View.VISIBLE
            }
        }
    }

    internal fun showSummary(data: SellerDiscountInsight?) {

        // A null insight leaves the previous summary values on screen. Numeric fields are shown
        // with their plain toString form.
        data?.let {
            showNumberOfOrder(it.numberOfOrders.toString())
            showMostSellingProduct(it.mostSellingProduct)
            showTotalDiscountGiven(it.totalDiscountGiven.toString())
            showTotalOrderValue(it.totalOrderValue.toString())
        }
    }

    private fun showNumberOfOrder(value: String?) {
        binding.listSection.numberOfOrders.apply {
            nameText.text = resources.getText(R.string.number_of_order)
            valueText.text = value
            // The colour is resolved against the fragment context's theme; if there is no context,
            // null is passed.
            valueText.setTextColor(resources.getColor(R.color.green_1A7440, context?.theme))
        }
    }

    private fun showMostSellingProduct(value: String?) {
        binding.listSection.mostSellingProduct.apply {
            nameText.text = resources.getText(R.string.most_selling_product)
            valueText.text = value
            valueText.setTextColor(resources.getColor(R.color.grey_2F2F2F, context?.theme))
        }
    }

    private fun showTotalDiscountGiven(value: String?) {
        binding.listSection.totalDiscount.apply {
            nameText.text = resources.getText(R.string.total_discount_given)
            // The raw amount string is placed into the amount_with_rupee_symbol format; this
            // method does no number formatting.
            valueText.text = resources.getString(R.string.amount_with_rupee_symbol, value)
            valueText.setTextColor(resources.getColor(R.color.green_68C690, context?.theme))
        }
    }

    private fun showTotalOrderValue(value: String?) {
        binding.listSection.totalOrderValue.apply {
            nameText.text = resources.getText(R.string.total_order_value)
            valueText.text = resources.getString(R.string.amount_with_rupee_symbol, value)
            valueText.setTextColor(resources.getColor(R.color.yellow70, context?.theme))
        }
    }


    /**
     * The default is evaluated at each call, so it reads whichever summary option is checked at
     * that moment.
     */
    private fun fetchDiscountSummary(dateKey: String? = filterSummaryList.firstOrNull{it.isChecked}?.value) {
        lifecycleScope.launch {
            sellerSlabViewModel.fetchSlabDiscountSummaryOrInsights(Pref.getOrgId(), dateKey)
        }
    }

}
