/*
 * Loads payment modes on the IO dispatcher and hands the result, with paymentModesData, to h.h,
 * showing the loader while it runs.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPaymentModeDetailsCoroutine {

   val viewModel: PaymentViewModel
   val paymentModeId: String
   val isRefresh: Boolean
   /**
    * The parameter order is viewModel, isRefresh, paymentModeId, which differs from the field
    * order, so callers must pass the flag second.
    */
   constructor( viewModel: PaymentViewModel,  isRefresh : Boolean, paymentModeId : String) {
       this.viewModel = viewModel
       this.paymentModeId = paymentModeId
       this.isRefresh = isRefresh
   }
   suspend operator fun invoke() {
       viewModel.loader.setLoading(true)
       val data = withContext(Dispatchers.IO)
       {
              // When isRefresh is true it calls getPaymentMode, and when false it calls
              // getPaymentModeDetails, with the same id either way.
              if(isRefresh)viewModel.paymentRepository.getPaymentMode(paymentModeId)
              else viewModel.paymentRepository.getPaymentModeDetails(paymentModeId)
       }
       h.h(data, viewModel.paymentModesData)
       // Reached only if the fetch and h.h return normally.
       viewModel.loader.setLoading(false)
   }
}
