/*
 * Shows a paged list of joined expired campaigns inside a pull-to-refresh layout. The view is
 * inflated in onCreateView and cleared in onDestroyView. onViewCreated builds the adapter before
 * onResume runs, so the adapter exists when getExpiredCampaings starts collecting. Each emitted
 * PagingData goes through PagingDataCollector into that adapter. The adapter's load-state listener
 * then drives the progress bar and the refresh spinner.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.PagingData

import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.databinding.RecyclerRefreshBinding
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignAdapter
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel
import com.obvevel.commerce.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpiredCampaignsFragment : Hilt_ExpiredCampaignsFragment() {
    private var _binding: RecyclerRefreshBinding? = null
    /**
     * Returns null while the fragment is not added, so late callbacks skip view work instead of
     * touching a detached layout.
     */
    private val binding: RecyclerRefreshBinding? get() = if (isAdded) _binding else null
    lateinit var viewModelSeller: SellerCampaignsViewModel
    private var job: Job? = null
    lateinit var expiredcampaignsAdaptor: CampaignAdapter
    private val adapaterClickListener = AdaptorClickListener()
    class AdaptorClickListener : CampaignAdapter.CampaignActionListener
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone so it does not keep stale view references.
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        getExpiredCampaings()
    }
    fun getExpiredCampaings() {
        job?.cancel() // Cancel any previous job before launching a new one.
        // Every resume restarts collection, and cancelling first means at most one collector feeds
        // the adapter.
        job = lifecycleScope.launch {
            viewModelSeller.pagedCampaigns(
                "Joined_Expired_Campaigns"
            ).collect(PagingDataCollector(this@ExpiredCampaignsFragment))
        }
    }
    /**
     * Static nested class that holds the fragment explicitly, so emit can reach the adapter and
     * the binding.
     */
    private class PagingDataCollector(private val fragment: ExpiredCampaignsFragment):
            FlowCollector<PagingData<MyCampaignsDetail>> {
        override suspend fun emit(value: PagingData<MyCampaignsDetail>) {
            // submitData suspends, so the refresh spinner is cleared only once it returns.
            fragment.expiredcampaignsAdaptor.submitData(value)?.also {
                fragment.binding?.refreshLayout?.isRefreshing = false

            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        expiredcampaignsAdaptor= CampaignAdapter(adapaterClickListener)
        binding?.recyclerView?.adapter = expiredcampaignsAdaptor

        // Runs on every load-state change, and each call also sets the pull-to-refresh listener
        // again.
        expiredcampaignsAdaptor.addLoadStateListener { loadState ->
            // show or hide the progress bar
            when (loadState.refresh as? LoadState) {
                is LoadState.Loading -> binding?.progressBar?.visibility = View.VISIBLE
                is LoadState.Error -> binding?.progressBar?.hide().also {
                    // failed state
                    binding?.refreshLayout?.isRefreshing = false

                }

                else -> binding?.progressBar?.hide().also {
                    // success state
                    binding?.refreshLayout?.isRefreshing = false

                }
            }
            // Takes the first error found in the order source append, source prepend, append,
            // prepend. If none is an error, the result stays null and nothing below runs.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
            // A paging error at either end stops both loading indicators, even though the refresh
            // branch above does not handle it.
            errorState?.let {
                binding?.progressBar?.hide()
                binding?.refreshLayout?.isRefreshing = false
            }
            // pull to refresh
            binding?.refreshLayout?.setOnRefreshListener { expiredcampaignsAdaptor.refresh() }
        }
    }
    lateinit var navController: NavController
}
