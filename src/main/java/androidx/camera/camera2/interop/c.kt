package androidx.camera.camera2.interop

import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.internal.l
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.UnreadCountCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.activity.UnsupportedFileJob
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerContainerFragment
import com.obvevel.commerce.ui.campaign.seller.fragments.ExpiredCampaignsFragment
import com.obvevel.commerce.ui.catalog.fragments.add.CatalogImageFragment
import com.obvevel.commerce.ui.customcamera.fragment.CustomCameraFragment
import com.obvevel.commerce.ui.dashboard.CategoryLevelFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingAddStoreImageFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment
import com.obvevel.commerce.ui.paylater.PayLaterActivity
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRefreshJob
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * Listener that forwards each callback to [target]; [kind] selects the handler.
 */
public class c public constructor(
  @JvmField public val target: Any,
  @JvmField public val kind: Int,
) : CallbackToFutureAdapter.Resolver<Void>, FragmentResultListener, l.a,
    SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, UnreadCountCallback {
  public override fun a(enabled: Boolean) {
    val errorMessage = target as String
    if (enabled) {
      try {
        val errorReport = com.facebook.internal.instrument.errorreport.a(errorMessage)
        if (errorReport.b != null && errorReport.c != null) {
          com.facebook.internal.instrument.g.f(errorReport.a, errorReport.toString())
        }
      } catch (e: java.lang.Exception) {
      }
    }
  }

  public override fun onActivityResult(output: Any?): Unit {
    when (kind) {
      5 -> {
        val activity = target as NewSvImageCropActivity
        val result = output as ActivityResult
        if (result.resultCode == -1) {
          val data = result.data
          var handled: Unit? = null
          if (data != null) {
            val uri = data.data
            if (uri != null) {
              if (activity.catalogImageUpload) {
                val type = activity.contentResolver.getType(uri)
                val mimeTypes = NewSvImageCropActivity.ALLOWED_IMAGE_MIME_TYPES
                var found = false
                for (s in mimeTypes) {
                  if (ch.qos.logback.core.net.ssl.f.g(s, type)) {
                    found = true
                    break
                  }
                }
                if (!found) {
                  val msg = activity.getString(R.string.unsupported_file_message)
                  Looper.getMainLooper()
                  val layout = activity.layoutInflater.inflate(R.layout.layout_toast_error_red_bg,
                      activity.findViewById<ViewGroup>(R.id.toastRootLayout))
                  val text = layout.findViewById<View>(R.id.errorTextMessage) as AppCompatTextView
                  text.text = msg
                  val toast = Toast(SolvApplication.appContext)
                  toast.duration = Toast.LENGTH_LONG
                  toast.view = layout
                  toast.show()
                  activity.lifecycleScope.launch(Dispatchers.Main,
                      block = UnsupportedFileJob(activity, null))
                  return
                }
              }
              activity.onImageSelected(uri)
              handled = Unit
            }
          }
          if (handled == null) {
            activity.finish()
          }
        } else {
          activity.finish()
        }
      }
      7 -> {
        CatalogImageFragment.handleActivityResult(target as CatalogImageFragment, output as ActivityResult)
      }
      8 -> {
        CustomCameraFragment.handleActivityResult(target as CustomCameraFragment, output as ActivityResult)
      }
      12 -> {
        OnBoardingAddStoreImageFragment.handleActivityResult(target as OnBoardingAddStoreImageFragment,
            output as ActivityResult)
      }
      13 -> {
        OrderPurchaseSearchFragment.handleActivityResult(target as OrderPurchaseSearchFragment,
            output as ActivityResult)
      }
      else -> {
        OrderPurchasesFragment.handleActivityResult(target as OrderPurchasesFragment, output as ActivityResult)
      }
    }
  }

  public override fun onRefresh(): Unit {
    when (kind) {
      6 -> {
        val fragment = target as ExpiredCampaignsFragment
        fragment.getExpiredcampaignsAdaptor().refresh()
        fragment.getExpiredCampaings()
        val parentFragment = fragment.parentFragment as CampaignViewPagerContainerFragment
        val s = Pref.INSTANCE.categoryId
        if (s != null) {
          parentFragment.viewModelSeller.refreshCampaigns(s)
        }
      }
      11 -> {
        FaqHomeFragment.handleRefresh(target as FaqHomeFragment)
      }
      15 -> {
        OrderSalesFragment.handleRefresh(target as OrderSalesFragment)
      }
      16 -> {
        val activity = target as PayLaterActivity
        val viewModel = activity.getViewModel()
        Objects.requireNonNull(viewModel)
        viewModel.launch(block = PayLaterRefreshJob(viewModel, null))
      }
      17 -> {
        (target as CommonBucketFragment).refreshPageList()
      }
      else -> {
        val fragment = target as EditManifestBottomSheetFragment
        fragment.binding.swipeRefreshLayout.isRefreshing = true
        fragment.getPickBucketDataAPI()
      }
    }
  }

  public override fun onResult(freshchatCallbackStatus: FreshchatCallbackStatus?, unreadCount: Int): Unit {
    val callback = target as (Int) -> Unit
    if (freshchatCallbackStatus == FreshchatCallbackStatus.STATUS_SUCCESS) {
      callback(unreadCount)
    } else {
      timber.log.a.a_4.b("Failed to fetch unread message count")
    }
  }

  public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
    return Camera2CameraControl.f(target as Camera2CameraControl, completer)
  }

  @Override
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    FragmentKt.a(target as (String, Bundle) -> Unit, requestKey, result)
  }

  @Override
  public override fun execute(): Any? = when (kind) {
    3 -> (target as EventStore).cleanUp()
    else -> Uploader.i(target as Uploader)
  }

  @Override
  public override fun onMenuItemClick(item: MenuItem): Boolean =
      CategoryLevelFragment.handleMenuItemClick(target as CategoryLevelFragment, item)
}
