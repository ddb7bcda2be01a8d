/*
 * Defers one task until run is called. The target, argument and kind are fixed at construction. On
 * run, both objects are cast to the types the kind expects, so a mismatched pairing surfaces as
 * ClassCastException only when the Runnable executes. Four kinds have their own branches, and the
 * invoice task serves as the default for every other value.
 */
package androidx.camera.camera2.interop

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.model.MoEInAppCampaign
import com.payu.custombrowser.Bank
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import com.obvevel.commerce.databinding.FragmentSellerOrderDetailBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateInvoiceCoroutine
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SubmitPagingDataCoroutine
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
    // Any kind other than 8, 9, 10 or 12, including unknown values, falls through to the invoice
    // branch.
    when (kind) {
      // Kinds 0 to 7 (CameraX, lifecycle and Facebook SDK internal lambdas) and 11 (the home
      // banner auto-scroll, which HomeAdapter.BannerViewHolder.AutoScrollTask runs itself) are
      // built by no caller.
      8 -> {
        InAppController.f(target as InAppController, argument as MoEInAppCampaign)
      }
      9 -> {
        Bank.v(target as Bank, argument as String)
      }
      10 -> {
        val activity = target as CheckoutActivity
        // The argument must be a Bundle of extras for the checkout screen.
        val extras = argument as Bundle

        val viewModel = activity.a_4
        // If the activity has no view model, this block and the config and payment fetches are
        // skipped.
        viewModel?.let {
          it.Z = extras
          it.f0.setValue(System.currentTimeMillis())
          // The API layer is read again before each fetch. Each fetch is skipped on its own if the
          // layer is null, and config is requested before payment options.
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
      12 -> {
        val fragment = target as PickupCommonFragment
        @Suppress("UNCHECKED_CAST")
        val pagingData = argument as PagingData<PickupOrderListData>
        // The coroutine runs in the bucket view model's viewModelScope, so it is cancelled if that
        // ViewModel is cleared before the submit finishes.
        fragment.sellerBucketsViewModel.viewModelScope.launch {
          SubmitPagingDataCoroutine(fragment, pagingData).submit()
        }
      }
      else -> {
        // Runs after a generated invoice: tells the seller and leaves the order screen.
        GenerateInvoiceCoroutine(target as SellerOrderDetailFragment, argument as FragmentSellerOrderDetailBinding).run()
      }
    }
  }
}
