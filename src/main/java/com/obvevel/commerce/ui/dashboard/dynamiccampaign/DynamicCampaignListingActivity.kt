/*
 * Shows the campaigns passed in the launching intent as a list and, when a category id is also
 * passed, loads that category's children into a thumbnail strip. onCreate inflates the layout,
 * fills the title and adapter from the intent, wires the thumbnail filter listener, registers
 * categoriesObserver on homeViewModel and only then starts the category fetch. The observer hides
 * the progress bar and then either fills the thumbnails or hides them. A tapped campaign goes to
 * openCampaign, which starts nothing when no intent resolves.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityDynamicCampaignListingBinding
import com.obvevel.commerce.ui.bestoffer.viewmodel.BestOfferViewModel
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.adapter.DynamicCampaignAdapter
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper

/**
 * "See all" of a home dynamic-campaign widget: the campaigns handed over by the home screen, with
 * the sub-categories of the selected category as thumbnails that narrow the list.
 */
class DynamicCampaignListingActivity : DynamicCampaignBaseActivity() {
    lateinit var binding: ActivityDynamicCampaignListingBinding
    lateinit var viewModel: BestOfferViewModel
    lateinit var homeViewModel: HomeViewModel

    @JvmField var campaignAdapter: DynamicCampaignAdapter? = null

    /**
     * A null resource is ignored; inside the handleResult callback the thumbnails are filled only
     * for a successful response whose category has at least one child.
     */
    private val categoriesObserver = Observer<Resource<ApiResponse<ProductCategory>>> { resource ->
        resource?.handleResult { _, response ->
            ViewUtils.hide(binding.progressBar)
            // A null body gives null children, which takes the hide branch.
            val children = (response.data as ProductCategory?)?.children
            if (response.isSuccess && !children.isNullOrEmpty()) {
                binding.thumbnailView.populate(children, false)
            } else {
                ViewUtils.hide(binding.thumbnailView)
            }
        }
    }

    override fun getAnalyticsScreenName(): String = "DynamicCampaignListingActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicCampaignListingBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        setActionBarVisible(false)
        binding.imageView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val campaigns: List<DynamicCampaignData> =
            intent.getParcelableArrayListExtra<DynamicCampaignData>("DYNAMIC_CAMPAIGN_LIST") ?: ArrayList()
        // The title comes from the first campaign's widgetName; an empty or missing extra, or a
        // null or empty name, falls back to the best_offers string.
        binding.titleText.text = campaigns.firstOrNull()?.widgetName?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.best_offers)

        // The adapter gets its own copy of the list, not the list read from the extra.
        campaignAdapter = DynamicCampaignAdapter(ArrayList(campaigns)) { openCampaign(it) }.also {
            it.emptyStateCallback = EmptyStateListener(this)
            binding.rvItems.adapter = it
        }
        // The empty state for the initial list is set here directly, so a missing extra, read as
        // an empty list, shows the empty state at once.
        EmptyStateListener(this).onEmptyStateChanged(campaigns.isEmpty())

        binding.thumbnailView.applyFilterListener = DynamicCampaignSelectionListener(this)
        homeViewModel.categoryLive.observe(this, categoriesObserver)
        // A missing or empty id skips the fetch, never shows the progress bar and hides the
        // thumbnails.
        val selectedCategoryId = intent.getStringExtra("SELECTED_CATEGORY_ID").orEmpty()
        if (selectedCategoryId.isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            homeViewModel.fetchCategoriesFor(selectedCategoryId)
        } else {
            ViewUtils.hide(binding.thumbnailView)
        }
    }

    /** A tap opens the campaign's redirect link, as the home widget does. */
    private fun openCampaign(campaign: DynamicCampaignData) {
        val intent = DeepLinkHelper.resolveIntent(
            this,
            campaign.redirectLink,
            imageUrl = campaign.mobileCampaignImage,
            titleText = campaign.campaignName,
            epochEndTime = campaign.offerEndEpoch,
            readTermsAndCondition = campaign.termsAndConditionUrl
        ) ?: return
        // Reached only when DeepLinkHelper resolved an intent for the link.
        startActivity(intent)
    }
}
