/*
 * Shows a seller's upcoming campaigns as a paged list with pull-to-refresh, a progress bar and a
 * bottom sheet for picking an end-date sort order. onCreateView builds the view binding by hand.
 * onViewCreated wires the adapter, its load-state listener and the filter button. onResume,
 * pull-to-refresh and each filter result all call getUpComingCampaigns, which replaces the running
 * collection of the view model's paging flow. The chosen filter is kept on the view model, which
 * feeds both the label text and the checked option in the sheet.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.databinding.ActionPanelBinding
import com.obvevel.commerce.databinding.FragementCampaignUpcomingBinding
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignDetailAdapter
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.FilterSheetHelper
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpcomingCampaignsFragment : Hilt_UpcomingCampaignsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws through !! if it is
     * used outside that window.
     */
    private var viewBinding: FragementCampaignUpcomingBinding? = null
    private val binding get() = viewBinding!!
    /**
     * lateinit and read first in onViewCreated, so it must be assigned before then or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelSeller: SellerCampaignsViewModel
    lateinit var upComingCampaignsAdaptor: CampaignDetailAdapter
    lateinit var navController: NavController
    /**
     * Built on the first filter tap and reused for every later tap.
     */
    private var filterCampaignsBottomSheet: FilterSheetHelper?=null

    /**
     * Holds the current paging collection so that a new request can cancel it, leaving one
     * collector feeding the adapter.
     */
    private var job: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragement_campaign_upcoming, container, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.campaignFilter
        // Any failed lookup leaves run early and falls through to the throw below, with missingId
        // naming that view. When every lookup succeeds, the return inside run exits onCreateView.
        run {
            val campaignFilter =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.campaignFilter) ?: return@run
            missingId = R.id.filterImage
            // Looked up only to check that it is present; it is not passed to the binding.
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.filterImage) ?: return@run
            missingId = R.id.filterText
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.filterText) ?: return@run
            missingId = R.id.filterType
            val filterType =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.filterType) ?: return@run
            missingId = R.id.upComingProgressbar
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.upComingProgressbar) ?: return@run
            missingId = R.id.upComingswipeRefreshCollection
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                view,
                R.id.upComingswipeRefreshCollection
            ) ?: return@run
            missingId = R.id.upcomingadaptor
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.upcomingadaptor) ?: return@run
            // The root cast assumes the layout's root is a ConstraintLayout, and it throws
            // ClassCastException otherwise.
            viewBinding = FragementCampaignUpcomingBinding(
                view as ConstraintLayout,
                campaignFilter,
                filterType,
                progressBar,
                refreshLayout,
                recyclerView
            )
            return binding.root
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so later binding access fails
        // fast.
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen restarts collection from the view
        // model.
        getUpComingCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // equals with false is a case-sensitive match. A filter that is neither value, or null,
        // leaves the text as it is.
        if (viewModelSeller.selectedFilter.equals("optInEndDate:DESC", false))
            binding.emptyText.text = " Ending Last"
        else if (viewModelSeller.selectedFilter.equals("optInEndDate:ASC", false))
            binding.emptyText.text = "Ending First"

        upComingCampaignsAdaptor =
            CampaignDetailAdapter(adapaterClickListener)
        binding.recyclerView.adapter = upComingCampaignsAdaptor
        // Called on each combined load-state change for the lifetime of this view.
        upComingCampaignsAdaptor.addLoadStateListener { loadState ->

            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE

                }
                is LoadState.Error -> {
                    ViewUtils2.hide(binding.progressBar)
                    binding.refreshLayout.isRefreshing = false
                }
                else -> {
                    ViewUtils2.hide(binding.progressBar)
                    binding.refreshLayout.isRefreshing =
                        false
                }
            }
            // The first error found wins, checked in order: source append, source prepend, then
            // the combined append and prepend. An error only clears the indicators and shows no
            // message.
            val errorState = when {
                loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                else -> null
            }
            errorState?.let {
                ViewUtils2.hide(binding.progressBar)
                binding.refreshLayout.isRefreshing = false
            }

            // Set again on each load-state change, replacing the earlier listener. A pull calls
            // getUpComingCampaigns, which itself launches on the view lifecycle scope.
            binding.refreshLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    getUpComingCampaigns()
                }
            }

        }


        binding.contentLayout.setOnClickListener {

            if (filterCampaignsBottomSheet == null) {
                filterCampaignsBottomSheet =
                    FilterSheetHelper(requireContext(), filterCampaignsBottomSheetListener)
            }
            filterCampaignsBottomSheet?.let { sheet ->
                sheet.sheetTag = viewModelSeller.selectedFilter
                // A new sheet view and a new dialog are created on each tap; only the helper
                // object is reused.
                val sheetView = LayoutInflater.from(sheet.context)
                    .inflate(R.layout.campaigns_management_filter, null, false)
                // Bind the filter sheet's views; the first missing one is reported by its resource name
                var missingId = R.id.btnApplyFilter
                run {
                    val btnApplyFilter =
                        ViewBindings.findChildViewById<MaterialButton>(sheetView, R.id.btnApplyFilter)
                            ?: return@run
                    missingId = R.id.imgEndingFirst
                    val imgEndingFirst =
                        ViewBindings.findChildViewById<AppCompatImageView>(sheetView, R.id.imgEndingFirst)
                            ?: return@run
                    missingId = R.id.imgEndingLast
                    val imgEndingLast =
                        ViewBindings.findChildViewById<AppCompatImageView>(sheetView, R.id.imgEndingLast)
                            ?: return@run
                    missingId = R.id.sortBy_heading
                    // Checked for presence only, like filterImage and filterText above.
                    ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.sortBy_heading)
                        ?: return@run
                    missingId = R.id.txtClearAllHeading
                    val txtClearAllHeading =
                        ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.txtClearAllHeading)
                            ?: return@run
                    missingId = R.id.txtDateEndingFirst
                    val txtDateEndingFirst =
                        ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.txtDateEndingFirst)
                            ?: return@run
                    missingId = R.id.txtDateEndingLast
                    val txtDateEndingLast =
                        ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.txtDateEndingLast)
                            ?: return@run

                    sheet.binding = ActionPanelBinding(
                        sheetView as ConstraintLayout,
                        btnApplyFilter,
                        imgEndingFirst,
                        imgEndingLast,
                        txtClearAllHeading,
                        txtDateEndingFirst,
                        txtDateEndingLast
                    )
                    sheet.dialog = BottomSheetDialog(sheet.context, R.style.BottomSheetDialogTheme)
                    // Read once here, so applyFilter gets the callback the helper held when the
                    // sheet was opened.
                    val listener = sheet.listener
                    sheet.binding.actionButton.setOnClickListener { sheet.applyFilter(listener) }
                    sheet.binding.valueText.setOnClickListener { sheet.selectEndingLast() }
                    sheet.binding.subtitleText.setOnClickListener { sheet.selectEndingFirst() }
                    sheet.binding.titleText.setOnClickListener { sheet.clearAll() }
                    sheet.dialog?.setCancelable(true)
                    val contentView = sheet.binding.rootLayout
                    // Marks at most one of the two icons for the current sort. Any other tag
                    // leaves both unmarked.
                    if (sheet.sheetTag.equals("optInEndDate:DESC", false)) {
                        sheet.binding.iconEnd.background =
                            sheet.context.getDrawable(R.drawable.ic_thumb_check)
                    } else if (sheet.sheetTag.equals("optInEndDate:ASC", false)) {
                        sheet.binding.iconStart.background =
                            sheet.context.getDrawable(R.drawable.ic_thumb_check)
                    }
                    sheet.dialog?.setContentView(contentView)
                    // Opens fully expanded instead of at the peek height.
                    sheet.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    if (sheet.dialog?.isShowing == false) {
                        sheet.dialog?.show()
                    }
                    // Skips the missing-view throw once the sheet has been shown.
                    return@let
                }
                val resourceName = sheetView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

        }
    }
    fun getUpComingCampaigns() {
        // Without this cancel, two collectors could call submitData on the same adapter at once.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            viewModelSeller.pagedCampaigns("Live_Upcoming_Campaigns")
                .collect(CampaignsPagingCollector(this@UpcomingCampaignsFragment))
        }

    }
    /**
     * Passes each PagingData emitted by the view model's flow to the adapter. Because collect is
     * sequential, the next emission waits until the current emit returns.
     */
    private inner class CampaignsPagingCollector(private val fragment: UpcomingCampaignsFragment) :
        FlowCollector<PagingData<MyCampaignsDetail>> {
        override suspend fun emit(value: PagingData<MyCampaignsDetail>) {
            collectPagingData(value)
        }

        private suspend fun collectPagingData(data: PagingData<MyCampaignsDetail>) {
            // submitData suspends while this generation is being presented, so the line after it
            // runs only once submitData returns.
            fragment.upComingCampaignsAdaptor.submitData(data)
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
    /**
     * Sends the tapped campaign as a parcelable under "FROM_PUSH", and this class's simple name
     * under "FROM", to the campaign details destination.
     */
    private val adapaterClickListener: CampaignDetailAdapter.CampaignClickListener =
        object : CampaignDetailAdapter.CampaignClickListener {
            override fun onCampaignClick(mycampaignDetail: MyCampaignsDetail?) {
                val bundle = Bundle()
                bundle.putParcelable("FROM_PUSH", mycampaignDetail)
                bundle.putString("FROM",
                    UpcomingCampaignsFragment::class.simpleName
                )
                navController?.navigate(R.id.action_myCampaignsFragment_to_campaignDetailsFragment,
                    bundle)
            }
        }

    private val filterCampaignsBottomSheetListener: FilterSheetHelper.SheetResultCallback =
        object : FilterSheetHelper.SheetResultCallback {
            // Order matters here. The list is cleared first so items in the old order disappear at
            // once. The new filter is then stored before the reload, so the fresh flow can pick it
            // up.
            override fun onResult(label: String?, filter: String?) {

                // The non-suspending submitData overload, tied to the fragment lifecycle, so it
                // can be called from this plain callback.
                upComingCampaignsAdaptor.submitData(lifecycle, PagingData.empty())

                viewModelSeller.selectedFilter = filter
                binding.emptyText.text = label

                // Asks the adapter to reload, and getUpComingCampaigns then replaces the running
                // collection job with a new one.
                upComingCampaignsAdaptor.refresh()
                getUpComingCampaigns()
                binding.refreshLayout.isRefreshing = false

            }
        }

}
