package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction
import com.obvevel.commerce.api.model.order.CODResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.commerce.ui.payment.repository.PaymentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each ...LiveData alias is the same object as its ...Data holder, not a read-only view, so
 * observers and writers share one instance.
 */
class PaymentViewModel(val paymentRepository: PaymentRepository, val repository: CommonRepository) : ResultViewModel() {

    /**
     * Must be assigned before any fetch runs, because every request calls loader.setLoading and an
     * unset lateinit throws.
     */
    lateinit var loader: SvBaseViewModel

    var isLoading: Boolean = false
    var selectedPaymentMode: String? = null
    var pendingOrderId: String? = null


    var orderNumber: String = ""
    var transactionId: String = ""
    var email: String = ""
    var amount: String = "0.0"
    var phone: String = ""
    var currency: String = ""

    val createOrderData = MutableLiveData<Resource<ApiResponse<CreateOrder>>>()
    val createOrderLiveData = createOrderData

    val paymentModesData = MutableLiveData<Resource<ApiResponse<List<PaymentModes>>>>()
    val paymentModesLiveData = paymentModesData

    val paymentModesListData = MutableLiveData<Resource<ApiResponse<List<PaymentModes>>>>()
    val paymentModesListLiveData = paymentModesListData

    val codData = MutableLiveData<Resource<ApiResponse<CODResponse>>>()
    val codLiveData = codData

    val loadingState = MutableLiveData<Any>()

    val requestForPaymentData = MutableLiveData<Resource<ApiResponse<RequestForPaymentResponse>>>()
    val requestForPaymentLiveData = requestForPaymentData

    val payuVerifyData = MutableLiveData<Resource<ApiResponse<PayUVerifyTransaction>>>()
    val payuVerifyLiveData = payuVerifyData

    val genericData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val genericLiveData = genericData

    val poDataList = MutableLiveData<Resource<ApiResponse<List<PoData>>>>()
    val poDataLiveData = poDataList

    /**
     * Unlike the other holders, this one carries the raw ApiResponse with no Resource wrapper.
     */
    val fiPaymentData = MutableLiveData<ApiResponse<Map<String, Any>>>()
    val fiPaymentLiveData = fiPaymentData

    val poData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poLiveData = poData



    /**
     * Loading is set on the calling thread before the coroutine starts. Results go to
     * paymentModesListData, not paymentModesData.
     */
    fun getPaymentModes(id: String) {
        loader.setLoading(true)
        launch {
            val data = paymentRepository.getPaymentMode(id)
            h.h(data, paymentModesListData)
        }
    }

    fun initiateFiPayments(customerId: String, request: InitiatePaymentRequest) {
        // Here loading is raised inside the coroutine and cleared only after the response has been
        // posted.
        launch {
            loader.setLoading(true)
            val data = withContext(Dispatchers.IO) {
                paymentRepository.initiateFiPayments(customerId, request)
            }
            fiPaymentData.postValue(data)
            loader.setLoading(false)
        }
    }
}
