/*
 * Shows the best-offer campaigns for one category in a two-column grid, with that category's child
 * categories above them as filter thumbnails. onCreate reads the category id from the intent,
 * attaches observers to the offers and category LiveData, and sets up the toolbar. It then asks
 * both view models to load; with no id it loads nothing and shows the empty-state group instead.
 * The nested callback classes receive each loaded response, hold the activity and update its
 * binding, so binding must be set before any of them runs. Tapping an offer resolves its redirect
 * link into an intent and opens it.
 */
package com.obvevel.commerce.ui.bestoffer

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bestoffer.BestOffer
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.MultiSelectThumbnailBinding
import com.obvevel.commerce.ui.bestoffer.adapter.BestOfferAdapter
import com.obvevel.commerce.ui.bestoffer.viewmodel.BestOfferViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.SolvRecyclerView

class BestOfferCampaignListActivity : BestOfferCampaignListBaseActivity() {
    lateinit var binding: MultiSelectThumbnailBinding
    lateinit var viewModel: BestOfferViewModel
    lateinit var dashboardViewModel: HomeViewModel

    /**
     * Replaced by a new adapter on every successful offers load and null until the first one,
     * hence the safe call when its listener is set.
     */
    @JvmField var campaignAdapter: BestOfferAdapter? = null
    /**
     * Empty means no category was passed, which sends onCreate down the empty-state branch.
     */
    private var selectedCategoryId: String = ""

    /**
     * Each emission passes a new OffersLoadedCallback to the Resource's handle; the callback's
     * parameters are that Resource and its ApiResponse.
     */
    private val offersLoadedCallback = Observer<Resource<ApiResponse<List<BestOffer>>>> { it.handle(OffersLoadedCallback(this)) }
    private val categoriesLoadedCallback = Observer<Resource<ApiResponse<ProductCategory>>> { it.handle(CategoriesLoadedCallback(this)) }
    private val offerClickHandler = OfferClickHandler(this)
    private val onMenuItemClickListener = Toolbar.OnMenuItemClickListener { onOptionsItemSelected(it) }

    override fun getAnalyticsScreenName(): String {
        return resources.getString(R.string.best_offers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiSelectThumbnailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // orEmpty turns a missing extra into an empty string, so the later isNotEmpty check covers
        // both a missing extra and an empty one.
        selectedCategoryId = intent.getStringExtra("SELECTED_CATEGORY_ID").orEmpty()

        // Tied to this activity's lifecycle, so updates stop once it is destroyed and the latest
        // value is delivered whenever it becomes active.
        viewModel.offers.observe(this, offersLoadedCallback)
        dashboardViewModel.categoryLive.observe(this, categoriesLoadedCallback)

        binding.titleText.text = getAnalyticsScreenName()

        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.imageView.setColorFilter(ContextCompat.getColor(this, R.color.white))
        binding.imageView.setOnClickListener { onBackPressed() }

        binding.toolbar.apply {
            inflateMenu(R.menu.buyer_campaign_menu)
            // A custom action view does not pass taps on to the menu click listener, so the cart
            // view's click is sent to onOptionsItemSelected by hand.
            menu?.let { menu ->
                val item = menu.findItem(R.id.cart)
                item?.let {
                    val cartActionView = it.actionView
                    cartActionView?.let {
                        it.setOnClickListener { onOptionsItemSelected(item) }
                    }
                }
            }
            setOnMenuItemClickListener(androidx.camera.camera2.interop.b(this@BestOfferCampaignListActivity, 5))
        }
        // Shown before loading; the offers callback hides it on both success and failure, and the
        // categories callback hides it only when children exist.
        binding.progressBar.setVisibility(View.VISIBLE)

        // Both fetches use the same category id, and the offers fetch also passes the id from
        // Pref.getSolvId().
        if (selectedCategoryId.isNotEmpty()) {
            dashboardViewModel.fetchCategoriesFor(selectedCategoryId)
            viewModel.fetchBestOffers(
                selectedCategoryId,
                Pref.getSolvId()
            )
        } else {
            binding.group.setVisibility(View.VISIBLE)
            ViewUtils.hide(binding.recyclerView)
        }
        binding.imageView.setOnClickListener { onBackPressed() }

        val selectedPincode = Pref.getSessionPin()
        // The subtitle is set only for a non-empty session pin; otherwise the layout's own text
        // stays.
        if (selectedPincode.isNotEmpty())
            binding.subtitleText.text =
                resources.getString(R.string.delivery_to_shop, selectedPincode)

        binding.thumbnailView.applyFilterListener = BestOfferFilterListener(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * On failure it hides the thumbnail strip and its divider so that no empty filter row shows;
     * on success it fills the strip with the category's children.
     */
    class CategoriesLoadedCallback(private val activity: BestOfferCampaignListActivity) :
        (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resourceType: Resource<*>, apiResponse: ApiResponse<*>) {
            if (!apiResponse.isSuccess) {
                ViewUtils.hide(activity.binding.thumbnailView)
                ViewUtils.hide(activity.binding.divider)
                return
            }

            // Null data ends the call quietly and leaves the progress bar and thumbnails as they
            // were.
            val categoryList = apiResponse.data as ProductCategory? ?: return
            val children = categoryList.children
            if (children != null) {
                activity.binding.thumbnailView.populate(
                    children,
                    false
                )
                ViewUtils.hide(activity.binding.progressBar)
            }
        }
    }

    /**
     * On failure it swaps the list for the empty-state group; on success it builds a new adapter,
     * lays the offers out in a padded grid and hides the progress bar.
     */
    class OffersLoadedCallback(private val activity: BestOfferCampaignListActivity) :
        (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resourceType: Resource<*>, apiResponse: ApiResponse<*>) {

            if (!apiResponse.isSuccess) {
                ViewUtils.hide(activity.binding.progressBar)
                activity.binding.group.setVisibility(View.VISIBLE)
                ViewUtils.hide(activity.binding.recyclerView)
                return
            }

            // Null data returns early, so the progress bar is still showing.
            val offerList = apiResponse.data as List<BestOffer>? ?: return

            // ArrayList copies the offers, so the adapter holds its own list apart from the
            // response.
            activity.campaignAdapter = BestOfferAdapter(ArrayList(offerList), activity.offerClickHandler).also {
                activity.binding.recyclerView.adapter = it
            }

            // GRID with a span of 2 and VERTICAL orientation gives two offers per row, scrolling
            // downward.
            activity.binding.recyclerView.configureLayoutManager(
                SolvRecyclerView.LayoutType.GRID.value,
                SolvRecyclerView.Orientation.VERTICAL.value,
                2
            )

            SolvRecyclerView.addPaddingDecoration(
                activity.binding.recyclerView,
                activity.resources.getDimension(R.dimen.DP8).toInt(),
                activity.resources.getDimension(R.dimen.DP8).toInt(),
                activity.resources.getDimension(R.dimen.DP4).toInt(),
                activity.resources.getDimension(R.dimen.DP4).toInt()
            )
            ViewUtils.hide(activity.binding.progressBar)

            // Each new adapter gets its own listener, since the previous adapter and its listener
            // were replaced above.
            activity.campaignAdapter?.listener = BestOfferEmptyStateListener(activity)
        }
    }

    /**
     * Passes the offer's image, name, end time and terms URL along with its redirect link; when
     * resolveIntent returns null, the tap does nothing.
     */
    class OfferClickHandler(private val activity: BestOfferCampaignListActivity) : (BestOffer) -> Unit {
        override fun invoke(bestOffer: BestOffer) {
            val intent = DeepLinkHelper.resolveIntent(
                activity,
                bestOffer.redirectLink,
                imageUrl = bestOffer.mobileCampaignImage,
                titleText = bestOffer.name,
                epochEndTime = bestOffer.offerEndEpoch,
                readTermsAndCondition = bestOffer.termsAndConditionUrl
            ) ?: return
            activity.startActivity(intent)
        }
    }

    companion object
}
