/*
 * Holds the payment flow's state for the screens as LiveData fields and starts each network step
 * in a coroutine. Most steps are handed to small coroutine classes that receive this view model,
 * such as GetOrderCoroutine, which read paymentRepository from it and write into one of its
 * LiveData fields. Those fields are therefore state shared between this class and those classes.
 * loader must be set, directly or through svBaseViewModel, before any method that calls
 * setLoading.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction
import com.obvevel.commerce.api.model.order.CODResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.cart.model.AdvancePayRequest
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest
import com.obvevel.commerce.ui.payment.repository.PaymentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.payu.ui.model.listeners.PayUHashGenerationListener
import kotlinx.coroutines.withContext

/**
 * paymentRepository is public so that the coroutine classes can call it through this instance.
 */
class PaymentViewModel(val paymentRepository: PaymentRepository, val repository: CommonRepository) : ResultViewModel() {

    /**
     * Because it is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: SvBaseViewModel

    var isLoading: Boolean = false
    @JvmField var selectedPaymentMode: String? = null
    @JvmField var pendingOrderId: String? = null


    var orderNumber: String = ""
    var transactionId: String = ""
    @JvmField var email: String = ""
    /**
     * Kept as a string, with "0.0" as the starting value.
     */
    @JvmField var amount: String = "0.0"
    @JvmField var phone: String = ""
    @JvmField var currency: String = ""

    /** The PayU result's amount, transaction id and time, stored when the payment screen returns success. */
    @JvmField var mAmount: String = ""
    @JvmField var mTxnid: String = ""
    @JvmField var mAddedOn: String = ""

    val createOrderData = MutableLiveData<Resource<ApiResponse<CreateOrder>>>()
    /**
     * This is the same object as createOrderData, not a read-only view, so a value written through
     * either name reaches observers of both.
     */
    val createOrderLiveData = createOrderData

    val paymentModesData = MutableLiveData<Resource<ApiResponse<List<PaymentModes>>>>()
    val paymentModesLiveData = paymentModesData

    /**
     * Filled by getPaymentModes, while paymentModesData is handed to h.h by getPaymentModeDetails.
     */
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
     * Unlike the other fields, this holds the ApiResponse without a Resource wrapper.
     */
    val fiPaymentData = MutableLiveData<ApiResponse<Map<String, Any>>>()
    val fiPaymentLiveData = fiPaymentData

    val poData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poLiveData = poData



    /**
     * loader is switched on before launch and is not switched off in this method. The repository
     * call runs without withContext(Dispatchers.IO).
     */
    fun getPaymentModes(id: String) {
        loader.setLoading(true)
        launch {
            val data = paymentRepository.getPaymentMode(id)
            h.h(data, paymentModesListData)
        }
    }

    /**
     * Loading is switched on inside the coroutine, and it is switched off only after the response
     * has been posted to fiPaymentData.
     */
    fun initiateFiPayments(customerId: String, request: InitiatePaymentRequest) {
        launch {
            loader.setLoading(true)
            val data = withContext(Dispatchers.IO) {
                paymentRepository.initiateFiPayments(customerId, request)
            }
            fiPaymentData.postValue(data)
            loader.setLoading(false)
        }
    }

    // The payment screens read the state above under their own names; each name below is the
    // same value or LiveData as the one it returns.
    var svBaseViewModel: SvBaseViewModel
        get() = loader
        set(value) { loader = value }
    val uiState: SvBaseViewModel get() = loader
    /**
     * This is a plain field, not an alias. The invoiceId parameters of initiatePayLater and
     * submitCashOnDelivery shadow it and do not change it.
     */
    var invoiceId: String = ""

    /**
     * This returns the result LiveData inherited from ResultViewModel, which placeOrder and
     * navigateBack post to.
     */
    val svTaskState get() = result
    val svLivePayment get() = paymentModesData
    val postPORequest get() = poDataList
    val sendPaymentModeBuyNowRequest get() = poData
    val requestFIPayment get() = requestForPaymentData
    val svPostFIPayment get() = fiPaymentData

    /** Hands the task (the next screen's intent) to the activity that observes [result]. */
    fun placeOrder(task: SvTask) = postResult(task)

    /**
     * This works the same as placeOrder, and what happens next depends on the task the observer
     * receives.
     */
    fun navigateBack(task: SvTask) = postResult(task)

    /**
     * initiatePayment, postFIPayment and initiatePayLater all forward to initiateFiPayments. Their
     * first argument becomes customerId, and the response ends up in fiPaymentData.
     */
    fun initiatePayment(checkoutId: String, request: InitiatePaymentRequest) = initiateFiPayments(checkoutId, request)

    fun postFIPayment(checkoutId: String, request: InitiatePaymentRequest) = initiateFiPayments(checkoutId, request)

    fun initiatePayLater(invoiceId: String, request: InitiatePaymentRequest) = initiateFiPayments(invoiceId, request)

    /**
     * Being suspend, this runs in the caller's coroutine and returns once the call finishes,
     * unlike the launch-based methods, which return at once.
     */
    suspend fun submitCashOnDelivery(invoiceId: String) = GetCodCoroutine(this, invoiceId)()

    suspend fun loadOrderDetails(orderId: String) = GetOrderCoroutine(this, orderId)()

    fun moveToCartDraft(orderId: String) {
        // this@PaymentViewModel is needed because inside the launch block, this refers to the
        // coroutine scope.
        launch { MoveToCartDraftCoroutine(this@PaymentViewModel, orderId).run() }
    }

    fun getPaymentModeDetails(isRefresh: Boolean, id: String) {
        launch { GetPaymentModeDetailsCoroutine(this@PaymentViewModel, isRefresh, id)() }
    }

    fun sendPaymentMode(cartId: String, request: UpdatePaymentRequest) {
        launch { SendPaymentModeCoroutine(this@PaymentViewModel, cartId, request).run() }
    }

    /**
     * loader is switched on before launch and switched off only after run returns.
     */
    fun sendPaymentModeBuyNow(orderId: String, paymentMode: String) {
        loader.setLoading(true)
        launch {
            SendPaymentModeBuyNowCoroutine(this@PaymentViewModel, orderId, paymentMode).run()
            loader.setLoading(false)
        }
    }

    fun advancePaymentRequest(request: AdvancePayRequest, orderId: String, customerId: String, amount: String, isAdvance: Boolean) {
        launch { AdvancePaymentRequestCoroutine(this@PaymentViewModel, request, orderId, customerId, amount, isAdvance)() }
    }

    fun getPaymentDetails(paymentId: String) {
        launch { GetPaymentDetailsCoroutine(this@PaymentViewModel, paymentId)() }
    }

    fun generatePaymentHash(hashName: String, hashString: String, accessToken: String, listener: PayUHashGenerationListener) {
        // Here the view model is the third constructor argument, not the first as in the other
        // coroutine classes.
        launch { GeneratePaymentHashCoroutine(hashName, hashString, this@PaymentViewModel, accessToken, listener)() }
    }

    fun verifyPayment(paymentId: String) {
        launch { VerifyPaymentCoroutine(this@PaymentViewModel, paymentId).run() }
    }

    fun reportError(request: ApiErrorRequest) {
        launch { ReportErrorCoroutine(this@PaymentViewModel, request).run() }
    }
}
