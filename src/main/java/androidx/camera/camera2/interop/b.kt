package androidx.camera.camera2.interop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.common.util.concurrent.ListenableFuture
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragment
import com.obvevel.commerce.ui.compaign.buyer.fragments.BuyerCampaignFragment
import com.obvevel.commerce.ui.dashboard.fragment.NotificationFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqSearchFragment
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCameraFragment
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingPersonalProofFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewProductSearchFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import java.io.File
import timber.log.a

// Shared callback object; kind selects which target handler is invoked.
class b(@JvmField val target: Any, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>,
    SearchView.OnCloseListener,
    OnApplyWindowInsetsListener {
    /**
     * The same rule applies here: the kind must match the registered contract, because target and
     * result are cast without checks.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            7 -> CatalogImageRevampFragment.handleImageResult(
                this.target as CatalogImageRevampFragment,
                result as ActivityResult
            )
            // Kind 9 receives a map from permission name to granted flag. Kind 11 receives a
            // single Boolean from a one-permission request.
            9 -> NotificationFragment.onPermissionsResult(
                this.target as NotificationFragment,
                result as Map<String, Boolean>
            )
            11 -> NewPanCardCameraFragment.onCameraPermissionResult(
                this.target as NewPanCardCameraFragment,
                result as Boolean
            )
            12 -> {
                val activity = this.target as BuyerOnboardingActivity
                val pickResult = result as ActivityResult
                // Only a RESULT_OK result whose data URI resolves to a file reaches the view
                // model. Every other case is dropped without feedback.
                if (pickResult.resultCode == -1) {
                    val data = pickResult.data
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            val file: File? = FileUtils.getFileFromUri(activity, uri)
                            if (file != null) {
                                val mimeType = FileUtils.getMimeType(file)
                                a.f("Received file of type " + mimeType + " for " + uri)
                                val viewModel = activity.viewModel
                                // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB limit passed to the
                                // compressor.
                                val compressed = ImageLoaderUtils.compressFile(activity, file, 20971520)
                                // postValue accepts the update from any thread, and observers
                                // receive it on the main thread.
                                viewModel.selectedFile.postValue(compressed)
                            }
                        }
                    }
                }
            }
            13 -> OnBoardingPersonalProofFragment.handleDocumentResult(
                this.target as OnBoardingPersonalProofFragment,
                result as ActivityResult
            )
            14 -> SellerAdditionalDocsFragment.handleDocumentResult(
                this.target as SellerAdditionalDocsFragment,
                result as ActivityResult
            )
            15 -> AddEvidenceFragment.handleGalleryResult(
                this.target as AddEvidenceFragment,
                result as ActivityResult
            )
            16 -> ShipmentReturnFragment.handleGalleryResult(
                this.target as ShipmentReturnFragment,
                result as ActivityResult
            )
            20 -> ImagesFragment.handleGalleryResult(
                this.target as ImagesFragment,
                result as ActivityResult
            )
            else -> BankDetailsFragment.handleDocumentResult(
                this.target as BankDetailsFragment,
                result as ActivityResult
            )
        }
    }

    /**
     * Kinds 0 and 1 hand the completer to camera components. Any other kind treats the target as a
     * ListenableFuture. The returned value serves as the Resolver's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            0 -> return Camera2CameraControl.e(this.target as Camera2CameraControl, completer)
            1 -> return CameraRepository.a(this.target as CameraRepository, completer)
            else -> return Futures.a(this.target as ListenableFuture<*>, completer)
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        return InputConnectionCompat.a(this.target as View, inputContentInfo, flags, opts)
    }

    override fun execute(): Any? {
        return WorkInitializer.a(this.target as WorkInitializer)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = this.target as BestOfferCampaignListActivity
        if (item.itemId == R.id.search) {
            val intent = Intent(
                activity,
                NewProductListingActivity::class.java
            )
            // This is FLAG_ACTIVITY_CLEAR_TOP, so an existing listing activity is reused instead
            // of a new copy being stacked.
            intent.flags = 67108864
            activity.startActivity(intent)
            AnalyticsTracker.trackCategorySelectWithDefaults(
                "c_search_click",
                Pref.getSelectedCategoryNameForSession(),
                null as String?,
                null as List<String?>?,
                null as String?,
                ActivityHolder(activity),
                60
            )
        }
        // The method always returns false, even after handling search, so the menu click is never
        // reported as consumed.
        return false
    }

    override fun onRefresh() {
        when (this.kind) {
            6 -> InActiveVariantListFragment.runSetupInActiveVariantsAPI(
                this.target as InActiveVariantListFragment
            )
            8 -> BuyerCampaignFragment.resetFiltersAndRefresh(this.target as BuyerCampaignFragment)
            17 -> {
                val fragment = this.target as NewProductSearchFragment
                // With an empty search string nothing reloads, so the spinner is stopped here;
                // otherwise it would keep spinning.
                if (fragment.searchString.length > 0) {
                    fragment.refreshList()
                } else {
                    fragment.binding.refreshLayout.setRefreshing(false)
                }
            }
            18 -> {
                val fragment = this.target as GenerateMultipleManifestBottomSheetFragment
                // The spinner is set explicitly so that it shows for the whole pick bucket API
                // call.
                fragment.binding.swipeRefreshLayout.setRefreshing(true)
                fragment.getPickBucketDataAPI()
            }
            else -> (this.target as PickupCommonFragment).getPickupListDataAPI()
        }
    }

    /**
     * A true return tells SearchView the close was handled, which skips its default clearing and
     * collapsing.
     */
    override fun onClose(): Boolean {
        return FaqSearchFragment.handleBack(this.target as FaqSearchFragment)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigation = this.target as FrameLayout
        // The ime() bottom inset is the keyboard height, or 0 when the keyboard is hidden, so the
        // padding keeps the content above the keyboard.
        val imeBottom: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        navigation.setPadding(0, 0, 0, imeBottom)
        // The insets are returned unconsumed, so views further down still receive them.
        return insets
    }
}
