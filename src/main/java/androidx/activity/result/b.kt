/*
 * One class pairs a target object with a fixed integer kind and implements four listener
 * interfaces, so a single instance can serve as an activity-result callback, a toolbar menu
 * listener, a swipe-refresh listener or an interpolator. onActivityResult, onMenuItemClick and
 * onRefresh each switch on kind, cast target to the type that kind expects and delegate to it. A
 * kind must therefore be built with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires. getInterpolation ignores kind and reads target as an
 * easing string.
 */
package androidx.activity.result

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.activity.ProcessCropResultCoroutine
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignDetailsFragment
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerContainerFragment
import com.obvevel.commerce.ui.campaign.seller.fragments.MyCampaignsFragment
import com.obvevel.commerce.ui.catalog.fragments.LowStockListFragment
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.dashboard.WidgetLevelAllProductListActivity
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.yalantis.ucrop.UCrop
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Shared callback object; kind selects which target handler is invoked.
class b(@JvmField val target: Any, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>,
    Interpolator,
    SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener {
    /**
     * Kind 0 forwards the raw result. Kinds 2, 15 and 16, and every kind not listed, including 1,
     * cast the result to ActivityResult, so they must be registered with a launcher whose contract
     * produces one.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            // This cast is unchecked, so any one-argument lambda is accepted and receives the
            // result unchanged.
            0 -> (this.target as (Any?) -> Unit).invoke(result)
            2 -> {
                val activity = this.target as NewSvImageCropActivity
                val cropResult = result as ActivityResult
                when (cropResult.resultCode) {
                    -1 -> {
                        // With no data intent the activity closes without setting a result or
                        // reporting an error.
                        val data = cropResult.data
                        if (data == null) {
                            activity.finish()
                            return
                        }
                        // The output Uri is read from the returned intent, so a present intent can
                        // still yield null here.
                        val output: Uri? = UCrop.getOutput(data)
                        if (output != null) {
                            // The loader is shown on the calling thread before processing moves to
                            // the IO dispatcher. Because it runs in lifecycleScope, the work is
                            // cancelled if the activity is destroyed first.
                            activity.showLoader(true)
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                ProcessCropResultCoroutine(activity, output).run()
                            }
                            // This return keeps a successful crop from falling through to the
                            // error handler below.
                            return
                        }
                        // Reached only when the intent is present but carries no output Uri.
                        activity.handleImageProcessingError("Cropped image URI is null.")
                    }
                    0 -> {
                        Timber.tag("UCropError")
                        Timber.d("UCrop was canceled by the user.")
                        // Result code 0 is passed back to whoever started this activity before it
                        // closes.
                        activity.setResult(0)
                        activity.finish()
                    }
                    96 -> {
                        val data = cropResult.data
                        // The error detail is logged only when both the intent and UCrop's error
                        // exist, but the failure handler below runs in every case.
                        if (data != null) {
                            val error = UCrop.getError(data)
                            if (error != null) {
                                Timber.tag("UCropError")
                                Timber.d(c.e("UCrop error: ", error.message))
                            }
                        }
                        activity.handleImageProcessingError("Cropping failed.")
                    }
                    else -> activity.finish()
                }
            }
            // Kinds 7, 8, 11, 12 and 14 (gallery, favourite-category, video results) are built by
            // no caller: MultiImageCaptureFragment, CategoryLevelFragment, ImagePreviewFragment,
            // NewPanCardCameraFragment and SellerAdditionalDocsFragment handle them in their own
            // launchers.
            // Kind 9 ignores the result's contents, and any return triggers a refresh.
            9 -> (this.target as DashboardActivity).resetAndRefresh()
            // Kinds 15 and 16 hand the cast result to static handlers that take the fragment as an
            // explicit first argument.
            15 -> AddEvidenceFragment.handleRecordVideoResult(
                this.target as AddEvidenceFragment,
                result as ActivityResult
            )
            16 -> GenerateInvoiceFragment.handleGalleryResult(
                this.target as GenerateInvoiceFragment,
                result as ActivityResult
            )
            else -> CreateOrderFragmentNew.handleTaskIntentResult(
                this.target as CreateOrderFragmentNew,
                result as ActivityResult
            )
        }
    }

    /**
     * Kind 10 handles search and share itself and returns false. Every other kind returns whatever
     * BusinessCategoryFragment reports.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (this.kind) {
            10 -> {
                val activity = this.target as WidgetLevelAllProductListActivity
                val itemId = item.itemId
                if (itemId == R.id.search) {
                    val intent = Intent(
                        activity,
                        NewProductListingActivity::class.java
                    )
                    // Assigning flags replaces any flags already on the intent rather than adding
                    // to them.
                    intent.flags = 67108864
                    activity.startActivity(intent)
                    AnalyticsTracker.trackCategorySelectWithDefaults(
                        "c_search_click",
                        Pref.getSelectedCategoryNameForSession(),
                        null as String?,
                        null as String?,
                        null as String?,
                        ActivityHolder(activity),
                        60
                    )
                } else if (itemId == R.id.share) {
                    // The selection bar is shown over the list; its action shares the products
                    // picked on the cards.
                    activity.binding?.selectionBar?.selectionBarContainer?.setVisibility(0)
                    // The safe-call chain gives a null screen name when the binding or title text
                    // is absent, and the event is still sent.
                    val screenName = activity.binding?.titleText?.text?.toString()
                    // The map stays empty, so the event carries no extra properties.
                    val map = HashMap<String, Any>()
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "Sharing",
                            "Share_multiple_products_menu_button_click",
                            map,
                            "Button Click",
                            null,
                            null,
                            screenName,
                            false,
                            null,
                            944
                        )
                    )
                }
                // False is returned for search, share and unmatched items alike.
                return false
            }
            else -> return BusinessCategoryFragment.onSearchMenuItemSelected(
                this.target as BusinessCategoryFragment,
                item
            )
        }
    }

    override fun onRefresh() {
        when (this.kind) {
            3 -> {
                val fragment = this.target as CampaignDetailsFragment
                // The spinner is turned on explicitly before the search call, which receives a
                // null campaign id when no detail is loaded.
                fragment.binding.swipeCampaignLayout.setRefreshing(true)
                val searchTerm = fragment.searchTerm
                val detail: MyCampaignsDetail? = fragment.campaignsDetail
                fragment.setupSearchAPI(searchTerm, detail?.id)
            }
            4 -> {
                val fragment = this.target as MyCampaignsFragment
                // The adapter is refreshed before the campaign list is fetched again.
                fragment.myCampaignsAdaptor.refresh()
                fragment.getMyCampaigns()
                val parent = fragment.parentFragment as CampaignViewPagerContainerFragment?
                val categoryId = Pref.getCategoryId()
                // The campaign count is fetched again only when a category id is stored, so a
                // missing id skips only that step.
                if (categoryId != null) {
                    parent!!.viewModelSeller.fetchCampaignCount(categoryId)
                }
            }
            5 -> (this.target as LowStockListFragment).setupGetList()
            // Kind 6 is built by no caller: PublishedProductListFragment reloads from its own
            // swipe listener.
            else -> {
                // This branch handles every kind not listed above, not only one specific value.
                // The sheet reloads its order lists by refreshing their paging adapters.
                SelectOrdersBottomSheetFragment.onRetryClicked(this.target as SelectOrdersBottomSheetFragment, null)
            }
        }
    }

    /**
     * Kind is not consulted here. The target string is resolved to an Easing interpolator on every
     * call, and the float input is widened to double and narrowed back, so 0.5f is evaluated as
     * 0.5.
     */
    override fun getInterpolation(value: Float): Float {
        return Easing.getInterpolator(this.target as String).get(value.toDouble()).toFloat()
    }
}
