package androidx.camera.camera2.interop

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.internal.instrument.crashshield.a
import com.facebook.internal.q
import com.facebook.r
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.model.MoEInAppCampaign
import com.payu.custombrowser.Bank
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import com.obvevel.commerce.databinding.SellerOrderDetailBinding
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeCarouselAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupPagingDataJob
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailJob
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Runnable that runs one of several tasks on [target] and [argument], selected by [kind].
 */
public class f public constructor(
  @JvmField public val target: Any,
  @JvmField public val argument: Any,
  @JvmField public val kind: Int,
) : Runnable {
  @Override
  public override fun run() {
    when (kind) {
      0 -> {
        Camera2CameraControl.b(target as Camera2CameraControl,
            argument as CallbackToFutureAdapter.Completer<Void>)
      }
      1 -> {
        DeferrableSurface.a(target as DeferrableSurface, argument as String)
      }
      2 -> {
        LiveDataObservable.c(target as LiveDataObservable<Any?>,
            argument as CallbackToFutureAdapter.Completer<Any?>)
      }
      3 -> {
        DispatchQueue.a(target as DispatchQueue, argument as Runnable)
      }
      4 -> {
        val view = target as View
        val observer = argument as com.facebook.appevents.aam.d
        if (!a.b(com.facebook.appevents.aam.d::class.java)) {
          try {
            if (view is EditText) {
              observer.b(view)
            }
          } catch (e: Throwable) {
            a.a(e, com.facebook.appevents.aam.d::class.java)
          }
        }
      }
      5 -> {
        val text = target as String
        val indexer = argument as com.facebook.appevents.codeless.f
        if (!a.b(com.facebook.appevents.codeless.f::class.java)) {
          try {
            val bytes = text.toByteArray(Charsets.UTF_8)

            var s: String? = null
            try {
              val instance = MessageDigest.getInstance("MD5")
              instance.update(bytes)

              val digest = instance.digest()
              val builder = StringBuilder()
              for (b in digest) {
                builder.append(Integer.toHexString((b.toInt() shr 4) and 0xF))
                builder.append(Integer.toHexString((b.toInt() shr 0) and 0xF))
              }
              s = builder.toString()
            } catch (e: NoSuchAlgorithmException) {
            }

            // Only proceeds when there is no MD5 or it differs from indexer.d
            val token = com.facebook.a.l.b()
            if (s == null || !ch.qos.logback.core.net.ssl.f.g(s, indexer.d)) {
              indexer.b(com.facebook.appevents.codeless.f.e_3.a(text, token, r.b()), s)
            }
          } catch (e: Throwable) {
            a.a(e, com.facebook.appevents.codeless.f::class.java)
          }
        }
      }
      6 -> {
        val purchaseHelper = target as com.facebook.appevents.iap.e
        val callback = argument as Runnable

        if (!a.b(com.facebook.appevents.iap.e::class.java)) {
          try {
            purchaseHelper.d(ArrayList(purchaseHelper.r), callback)
          } catch (e: Throwable) {
            a.a(e, com.facebook.appevents.iap.e::class.java)
          }
        }
      }
      7 -> {
        (target as q.b).onSuccess()
      }
      8 -> {
        InAppController.f(target as InAppController, argument as MoEInAppCampaign)
      }
      9 -> {
        Bank.v(target as Bank, argument as String)
      }
      10 -> {
        val activity = target as CheckoutActivity
        val extras = argument as Bundle

        val viewModel = activity.a_4
        viewModel?.let {
          it.Z = extras
          it.f0.setValue(System.currentTimeMillis())
          val apiLayer = SdkUiInitializer.apiLayer
          apiLayer?.fetchConfig()
          val apiLayer1 = SdkUiInitializer.apiLayer
          apiLayer1?.fetchPaymentOptions(it)
        }
        val offersViewModel = activity.a_4
        offersViewModel?.let {
          val apiLayer = SdkUiInitializer.apiLayer
          apiLayer?.fetchOfferDetails(it)
        }
      }
      11 -> {
        val holder = target as HomeCarouselAdapter.CarouselViewHolder
        val autoScroll = argument as HomeCarouselAdapter.CarouselViewHolder.AutoScroll
        val layoutManager = holder.binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Advance to the next item, wrapping back to the start after the last one
        val nextPosition = if (firstVisible != autoScroll.itemCount - 1) firstVisible + 1 else 0

        holder.binding.recyclerView.smoothScrollToPosition(nextPosition)
      }
      12 -> {
        val fragment = target as PickupCommonFragment
        val pagingData = argument as PagingData<*>
        fragment.getSellerBucketsViewModel().viewModelScope.launch(
            block = PickupPagingDataJob(fragment, pagingData, null))
      }
      else -> {
        val fragment = target as SellerOrderDetailFragment
        val binding = argument as SellerOrderDetailBinding
        fragment.getSellerBucketsViewModel().viewModelScope.launch(
            block = SellerOrderDetailJob(fragment, binding, null))
      }
    }
  }
}
