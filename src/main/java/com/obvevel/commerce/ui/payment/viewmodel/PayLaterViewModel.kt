/*
 * Holds the pay-later order status for a screen. fetchFiOrderStatus switches the shared loader on,
 * then inside launch passes the repository result with orderStatusResult to h.h. The loader must
 * be assigned through svBaseViewModel before any fetch, or reading the lateinit progress throws.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.payment.repository.PayLaterRepository
import kotlinx.coroutines.launch

class PayLaterViewModel(private val repository: PayLaterRepository) : BaseViewModel() {
    private lateinit var progress:SvBaseViewModel
    private val orderStatusResult = MutableLiveData<Resource<ApiResponse<String>>>()
    val progressbar = MutableLiveData<Boolean>()
     /**
      * This is the same MutableLiveData object as orderStatusResult, not a read-only view.
      */
     val orderStatus = orderStatusResult


    fun fetchFiOrderStatus(orderId: String) {
        getProgress().setLoading(true)
        launch {
            h.h(repository.getFiOrderStatus(orderId), orderStatusResult)
        }
    }

    fun getProgress(): SvBaseViewModel {
        return progress
    }

    /** The screen's loader; the payment screens hand it in under this name. */
    var svBaseViewModel: SvBaseViewModel
        get() = progress
        set(value) { progress = value }
}
