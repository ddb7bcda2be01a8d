/*
 * Lets one object stand in for several platform and library callback interfaces. It stores a
 * target and a kind at construction and never changes them. Each callback casts the target to the
 * type it needs, so a caller must pair each interface with a target of the matching type, or that
 * cast throws ClassCastException. Only the refresh and activity-result callbacks branch on kind.
 * The error-report, unread-count, fragment-result and critical-section callbacks ignore it.
 */
package androidx.camera.camera2.interop

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.UnreadCountCallback
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerContainerFragment
import com.obvevel.commerce.ui.campaign.seller.fragments.ExpiredCampaignsFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment
import com.obvevel.commerce.ui.paylater.PayLaterActivity
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRefreshJob
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * Listener that forwards each callback to [target]; [kind] selects the handler.
 */
public class c public constructor(
  @JvmField public val target: Any,
  @JvmField public val kind: Int,
) : FragmentResultListener, FeatureManager.Callback,
    SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener, UnreadCountCallback {
  /**
   * The target must be the error message String. Any Exception from building or saving the report
   * is caught here, so this callback returns normally whatever the save does.
   */
  public override fun onCompleted(enabled: Boolean) {
    val errorMessage = target as String
    if (enabled) {
      try {
        // save() writes the report file only when the report is valid.
        ErrorReportData(errorMessage).save()
      } catch (e: java.lang.Exception) {
      }
    }
  }

  public override fun onActivityResult(output: Any?): Unit {
    // Only kind 13 routes to the search fragment. Every other kind, including unknown values, is
    // cast to OrderPurchasesFragment. For example, kind 13 goes to search and kind 14 goes to
    // purchases.
    when (kind) {
      // Kinds 5, 7, 8 and 12 are built by no caller: NewSvImageCropActivity, CatalogImageFragment,
      // CustomCameraFragment and OnBoardingAddStoreImageFragment handle these results in their
      // own launchers.
      13 -> {
        OrderPurchaseSearchFragment.handleActivityResult(target as OrderPurchaseSearchFragment,
            output as ActivityResult)
      }
      else -> {
        OrderPurchasesFragment.handleActivityResult(target as OrderPurchasesFragment, output as ActivityResult)
      }
    }
  }

  /**
   * Kinds 6, 11, 15, 16 and 17 have their own branches. Any other kind is treated as the manifest
   * bottom sheet.
   */
  public override fun onRefresh(): Unit {
    when (kind) {
      6 -> {
        // The adapter is refreshed before the list is fetched again. The fragment must sit inside
        // a CampaignViewPagerContainerFragment, or the parent cast below throws.
        val fragment = target as ExpiredCampaignsFragment
        fragment.expiredcampaignsAdaptor.refresh()
        fragment.getExpiredCampaings()
        val parentFragment = fragment.parentFragment as CampaignViewPagerContainerFragment
        val s = Pref.getCategoryId()
        // The campaign count is refetched only when a category id is stored. With no stored id,
        // just the list reloads.
        if (s != null) {
          parentFragment.viewModelSeller.fetchCampaignCount(s)
        }
      }
      11 -> {
        (target as FaqHomeFragment).viewModel.fetchFaqCategories()
      }
      15 -> {
        OrderSalesFragment.handleRefresh(target as OrderSalesFragment)
      }
      16 -> {
        val activity = target as PayLaterActivity
        val viewModel = activity.viewModel
        // This throws NullPointerException before anything is launched if the activity has no view
        // model.
        Objects.requireNonNull(viewModel)
        viewModel.launch(block = PayLaterRefreshJob(viewModel, null))
      }
      17 -> {
        (target as CommonBucketFragment).refreshPageList()
      }
      else -> {
        val fragment = target as EditManifestBottomSheetFragment
        // The refresh indicator is set on explicitly, so it stays visible while the bucket data is
        // requested.
        fragment.binding.swipeLayout.isRefreshing = true
        fragment.getPickBucketDataAPI()
      }
    }
  }

  /**
   * The target must be a function taking the count. Any status other than STATUS_SUCCESS,
   * including null, only logs an error, and the function is not called.
   */
  public override fun onResult(freshchatCallbackStatus: FreshchatCallbackStatus?, unreadCount: Int): Unit {
    val callback = target as (Int) -> Unit
    if (freshchatCallbackStatus == FreshchatCallbackStatus.STATUS_SUCCESS) {
      callback(unreadCount)
    } else {
      timber.log.Timber.e("Failed to fetch unread message count")
    }
  }

  /**
   * The target must be a (String, Bundle) function. Both values are passed to it unchanged.
   */
  @Override
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    (target as (String, Bundle) -> Unit).invoke(requestKey, result)
  }

  /**
   * The value returned from the critical section is whatever cleanUp returns.
   */
  @Override
  // Only the event-store clean-up is built here; datatransport's own Uploader lambda is not.
  public override fun execute(): Any? = (target as EventStore).cleanUp()
}
