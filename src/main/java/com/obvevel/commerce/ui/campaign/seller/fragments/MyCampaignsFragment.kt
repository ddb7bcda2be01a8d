/*
 * Shows a swipe-to-refresh, paged list of campaigns and opens a campaign's details when an item is
 * tapped. onCreateView builds the view binding by hand and onViewCreated wires the adapter and its
 * load-state listener. onResume then starts collecting paged data from the view model into that
 * adapter, and onDestroyView stops the collection and drops the binding. The shared `job` and
 * `_binding` fields tie these lifecycle steps together, so they must run in that order.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.databinding.FragementMyCampaignsBinding
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignListAdapter
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCampaignsFragment : Hilt_MyCampaignsFragment() {


    lateinit var viewModelSeller: SellerCampaignsViewModel
    lateinit var myCampaignsAdaptor: CampaignListAdapter
    private var _binding: FragementMyCampaignsBinding? = null
    lateinit var navController: NavController
    fun getMyCampaigns() {
        // Cancelling the previous collection first keeps a single collector feeding the adapter
        // when the fragment resumes repeatedly.
        job?.cancel()
        // The job runs in the fragment's lifecycleScope, not the view's, so onDestroyView cancels
        // it explicitly.
        job = lifecycleScope.launch { viewModelSeller.pagedCampaigns("Joined_Published_Campaigns") .collect {
            myCampaignsAdaptor.submitData(it)
            binding.refreshLayout.isRefreshing = false
        }
        }
    }


    /**
     * Holds the one active paging collection; each resume replaces it.
     */
    private var job: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragement_my_campaigns, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.myCampaignAdaptor
        // Views are looked up in order, and `id` is advanced before each lookup. On the first
        // missing view, `id` therefore names that view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.myCampaignAdaptor)
        if (recyclerView != null) {
            id = R.id.myCampaignsProgressbar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.myCampaignsProgressbar)
            if (progressBar != null) {
                id = R.id.myCampaignsSwipeRefreshCollection
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                    view,
                    R.id.myCampaignsSwipeRefreshCollection
                )
                if (refreshLayout != null) {
                    // The root must be a ConstraintLayout; any other root type makes this cast
                    // throw.
                    _binding =
                        FragementMyCampaignsBinding(view as ConstraintLayout, recyclerView, progressBar, refreshLayout)
                    return binding.rootLayout
                }
            }
        }
        // For example, if the progress bar is absent, the error names `myCampaignsProgressbar`.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        // The job is cancelled before this, so the collector cannot reach `binding` after it is
        // cleared and make the getter throw.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the adapter already exists when collection starts.
        getMyCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored for the click listener, which navigates from it.
        navController = Navigation.findNavController(view)
        myCampaignsAdaptor =  CampaignListAdapter(adapaterClickListener)
        // Maps the refresh state to the progress bar and the swipe spinner.
        myCampaignsAdaptor.addLoadStateListener { loadState ->
            when(loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.hide()
                    binding.refreshLayout.isRefreshing = false

                }
                LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE

                }
                is LoadState.Error -> {
                    binding.progressBar.hide()
                    binding.refreshLayout.isRefreshing = false
                }
            }
            // Takes the first append or prepend error, checking the source states before the
            // combined ones.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
            // Any such error stops both loading indicators, the same as a refresh error.
            errorState?.let {
                binding.progressBar.hide()
                binding.refreshLayout.isRefreshing = false
            }
            // This is re-registered on every load-state change, and only the latest listener is
            // kept.
            binding.refreshLayout.setOnRefreshListener {
                myCampaignsAdaptor.refresh()
            }

        }
        binding.recyclerView.adapter = myCampaignsAdaptor
    }


    private val adapaterClickListener = object: CampaignListAdapter.CampaignActionListener {
        override fun onCampaignAction(detail: MyCampaignsDetail?, isProdClick: Boolean) {
            val bundle = Bundle()
            // `detail` may be null, and the null value is stored under this key.
            bundle.putParcelable("FROM_PUSH", detail)
            bundle.putString("FROM", MyCampaignsFragment::class.simpleName)
            bundle.putBoolean("IS_PROD_CLICK", isProdClick)
            navController.navigate(
                R.id.action_myCampaignsFragment_to_campaignDetailsFragment,
                bundle
            )
        }
    }
    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

}
