/*
 * Pairs a target object with an integer kind behind one class that implements a future resolver, a
 * toolbar menu listener, a swipe-refresh listener, an activity-result callback and a window-insets
 * listener. onActivityResult and onRefresh switch on kind and delegate to the matching screen.
 * attachCompleter, onMenuItemClick and onApplyWindowInsets ignore kind and cast target straight to
 * a ListenableFuture, BestOfferCampaignListActivity or FrameLayout. An instance therefore works
 * only in the roles its target type fits; any other role fails with ClassCastException when
 * called.
 */
package androidx.camera.camera2.interop

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.util.concurrent.ListenableFuture
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewProductSearchFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import java.io.File
import timber.log.Timber

// Shared callback object; kind selects which target handler is invoked.
class b(@JvmField val target: Any, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener {
    /**
     * Kinds 12, 15 and 16 are matched explicitly. Every other kind is sent to BankDetailsFragment,
     * so an unexpected kind lands there rather than being ignored.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            // Kinds 7, 9, 11, 13, 14 and 20 are built by no caller: CatalogImageRevampFragment,
            // NotificationFragment, NewPanCardCameraFragment, OnBoardingPersonalProofFragment,
            // SellerAdditionalDocsFragment and ImagesFragment handle these results in their own
            // launchers.
            12 -> {
                val activity = this.target as BuyerOnboardingActivity
                val pickResult = result as ActivityResult
                // Each guard silently drops the pick: a result code other than -1, a missing
                // intent, Uri or temporary copy ends the branch with no feedback.
                if (pickResult.resultCode == -1) {
                    val data = pickResult.data
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            // The picked content is copied to a temporary file first, so the type
                            // lookup and compression below work on a local file.
                            val file: File? = FileUtils.copyUriToTempFile(activity, uri)
                            if (file != null) {
                                val mimeType = FileUtils.getMimeType(file)
                                Timber.d("Received file of type " + mimeType + " for " + uri)
                                val viewModel = activity.viewModel
                                // The compressed file is handed to the view model through
                                // postValue, which delivers the value to observers on the main
                                // thread.
                                val compressed = ImageLoaderUtils.compressImage(activity, file, 20971520)
                                viewModel.pendingFile.postValue(compressed)
                            }
                        }
                    }
                }
            }
            // Kinds 15 and 16 hand the cast result to static handlers that take the fragment as an
            // explicit first argument.
            15 -> AddEvidenceFragment.handleGalleryResult(
                this.target as AddEvidenceFragment,
                result as ActivityResult
            )
            16 -> ShipmentReturnFragment.handleGalleryResult(
                this.target as ShipmentReturnFragment,
                result as ActivityResult
            )
            else -> BankDetailsFragment.handleDocumentResult(
                this.target as BankDetailsFragment,
                result as ActivityResult
            )
        }
    }

    /**
     * The target is a ListenableFuture whose outcome completes the completer. The returned value
     * serves as the Resolver's debug tag. (Kinds 0 and 1, CameraX's own Camera2CameraControl and
     * CameraRepository lambdas, and this class's commit-content and critical-section roles, also
     * CameraX, core and datatransport internals, are built by no caller.)
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        Futures.propagate(this.target as ListenableFuture<Any?>, completer)
        // The tag embeds the target's toString, so it identifies which future was wrapped.
        return "nonCancellationPropagating[" + this.target + "]"
    }

    /**
     * Kind is ignored, so every instance used as a menu listener must wrap a
     * BestOfferCampaignListActivity.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = this.target as BestOfferCampaignListActivity
        if (item.itemId == R.id.search) {
            val intent = Intent(
                activity,
                NewProductListingActivity::class.java
            )
            // Assigning flags replaces any flags already on the intent rather than adding to them.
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
        }
        // False is returned both for the search item and for any other item.
        return false
    }

    override fun onRefresh() {
        when (this.kind) {
            // Kinds 6 and 8 are built by no caller: InActiveVariantListFragment and
            // BuyerCampaignFragment reload from their own swipe listeners.
            17 -> {
                val fragment = this.target as NewProductSearchFragment
                // An empty search string stops the spinner without reloading, because there is
                // nothing to search for.
                if (fragment.searchString.length > 0) {
                    fragment.refreshList()
                } else {
                    fragment.binding.refreshLayout.setRefreshing(false)
                }
            }
            18 -> {
                val fragment = this.target as GenerateMultipleManifestBottomSheetFragment
                // The spinner is turned on explicitly before the pick bucket data is requested
                // again.
                fragment.binding.refreshLayout.setRefreshing(true)
                fragment.getPickBucketDataAPI()
            }
            else -> (this.target as PickupCommonFragment).refreshScreen()
        }
    }

    /**
     * The target must be the FrameLayout being padded, not the view that receives the insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigation = this.target as FrameLayout
        val imeBottom: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Left, top and right padding are reset to 0 and only the bottom follows the keyboard. For
        // example, an IME inset of 800 px gives 800 px of bottom padding, and a hidden keyboard
        // gives 0.
        navigation.setPadding(0, 0, 0, imeBottom)
        // The same insets object is returned, so the insets are passed on as received rather than
        // consumed.
        return insets
    }
}
