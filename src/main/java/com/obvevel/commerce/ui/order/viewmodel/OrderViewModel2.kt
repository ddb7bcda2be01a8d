/*
 * Drives the order screens. Most request methods raise a loading flag on progressController, start
 * a coroutine that calls OrderRepository, and hand the response to a MutableLiveData. The UI
 * watches that result through a paired read-only LiveData view. Some methods make the request
 * inline; others pass the view model itself to a job class, which can then reach its public and
 * internal members. Because progressController is lateinit, it must be assigned before any method
 * that raises the loading flag runs. Order lists come from a Paging flow cached in viewModelScope,
 * and file uploads report progress through an RxJava PublishSubject while the finished response is
 * set on fileUploadResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.olm.po.InvoiceNumberValid
import com.obvevel.commerce.api.model.order.AcceptInvoice
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.InvoiceAcceptDetails
import com.obvevel.commerce.api.model.productdetail.CancelData
import com.obvevel.commerce.api.model.productdetail.ReturnProduct
import com.obvevel.commerce.api.model.productdetail.returnResponse.ReturnResponse
import com.obvevel.commerce.ui.order.data.RvpRequestDto
import com.obvevel.commerce.api.model.order.ChangeStateResponse
import com.obvevel.commerce.api.model.order.DynamicPersonalizedChips
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.api.model.order.OrderReturnRequestData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.ShipmentlinkResponse
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.api.model.productdetail.RequestDto
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryChargeDetail
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryDetails
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.order.data.CleanUpRequest
import com.obvevel.commerce.ui.order.data.ShipmentPickupRequest
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.order.repo.OrderFetchAction
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils

import android.support.v4.media.session.h
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * repository is internal, so code in the same module, including the job classes handed this view
 * model, can reach it; commonRepository is read only in uploadFileAsync.
 */
class OrderViewModel2(
    internal val repository: OrderRepository,
    private val commonRepository: CommonRepository
) : ResultViewModel() {

    /**
     * List query state lives on the view model and starts with orderStatus "ALL", sortBy "Order
     * Date", sortOrder "desc" and hasMore true; the other strings start empty, not null.
     */
    var searchQuery: String = ""
    var sortField: String = ""
    var filterType: String = ""
    var orderStatus: String = "ALL"
    var sortBy: String = "Order Date"
    var sortOrder: String = "desc"
    var hasMore: Boolean = true
    /**
     * Maps a filter key to the values chosen for it; it starts empty, and callers share this one
     * mutable map by reference.
     */
    var filters: HashMap<String, java.util.ArrayList<String>> = HashMap()

    /**
     * loadingStateView is bound once, at construction, to the instance held here. Because
     * loadingState is a var, assigning a new MutableLiveData would leave observers of the view on
     * the old one, so change its value, not the field.
     */
    var loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean?> = loadingState

    @JvmField var stringResult = MutableLiveData<Resource<String>>()
    val stringResultView: LiveData<Resource<String>> = stringResult

    /**
     * Each mutable holder below is paired with a view that is the same object typed as LiveData,
     * so code holding only the view cannot set values on it.
     */
    val orderDetailResult =
        MutableLiveData<com.obvevel.commerce.base.model.Resource<ApiResponse<Order>>>()

    val orderDetailResultView: LiveData<Resource<ApiResponse<Order>>> =
        orderDetailResult

    val returnRequestResult =
        MutableLiveData<com.obvevel.commerce.base.model.Resource<ApiResponse<OrderReturnRequestData>>>()
    val returnRequestResultView: LiveData<Resource<ApiResponse<OrderReturnRequestData>>> =
        returnRequestResult

    /**
     * Plain nullable list, null until something assigns it; it is separate from bulkImageResult,
     * which carries the wrapped response.
     */
    @JvmField var bulkImages: ArrayList<BulkImageData>? = null
    val bulkImageResult = MutableLiveData<Resource<ApiResponse<ArrayList<BulkImageData>>>>()
    val bulkImageResultView: LiveData<Resource<ApiResponse<ArrayList<BulkImageData>>>> =
        bulkImageResult

    val generateInvoiceResult = MutableLiveData<Resource<ApiResponse<GenerateInvoiceResponse>>>()
    val generateInvoiceResultView: LiveData<Resource<ApiResponse<GenerateInvoiceResponse>>> =
        generateInvoiceResult
    val changeStateResult = MutableLiveData<Resource<ChangeStateResponse>>()
    val changeStateResultView: LiveData<Resource<ChangeStateResponse>> = changeStateResult
    val productResult = MutableLiveData<Resource<ApiResponse<SmeProduct>>>()
    val productResultView: LiveData<Resource<ApiResponse<SmeProduct>>> =
        productResult
    val addressResult = MutableLiveData<Resource<ApiResponse<Address>>>()
    val addressResultView: LiveData<Resource<ApiResponse<Address>>> =
        addressResult
    /**
     * Written by showReturnProductBottomSheetReasonList; it is a var like loadingState, so
     * bottomSheetVisibleView stays bound to the first instance.
     */
    var bottomSheetVisible = MutableLiveData<Boolean>()
    val bottomSheetVisibleView: LiveData<Boolean?> = bottomSheetVisible
    val profileResult = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val profileResultView: LiveData<Resource<ApiResponse<SmeProfile>>> = profileResult
    val poChangeStateResult = MutableLiveData<Resource<ChangeStateResponse>>()
    /**
     * Holds a nullable token, so a read of null can mean either that nothing has been posted yet
     * or that null was posted.
     */
    val pageTokenState = MutableLiveData<String?>()
    public var isFirstLoad = false
    @JvmField val saveEnabled = MutableLiveData<Boolean>()

    /** Which side of the orders tab is shown, "seller" or "buyer". */
    val accountType = MutableLiveData<String>()
    val submitEnabled = MutableLiveData<Boolean>()

    val sellerBucketResult =
        MutableLiveData<Resource<ApiResponse<Configs>>>()
    val sellerBucketResultView: LiveData<Resource<ApiResponse<Configs>>> =
        sellerBucketResult
    val returnReasonResult =
        MutableLiveData<Resource<ApiResponse<List<ReturnProductReasonList>>>>()
    val returnReasonResultView: LiveData<Resource<ApiResponse<List<ReturnProductReasonList>>>> =
        returnReasonResult

    val createOrderResult =
        MutableLiveData<Resource<ApiResponse<CreateOrder>>>()

    val createOrderResultView:
                LiveData<Resource<ApiResponse<CreateOrder>>> =
        createOrderResult
    val poDataResult = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poDataResultView: LiveData<Resource<ApiResponse<PoData>>> = poDataResult
    val objectResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val objectResultView: LiveData<Resource<ApiResponse<Any>>> = objectResult
    /**
     * deliveryDetails and deliveryCharge stay null until something assigns them, so readers must
     * handle null.
     */
    var deliveryDetails: DeliveryDetails? = null

    var deliveryCharge: DeliveryChargeDetail? = null
    @JvmField
    var selectedProducts: Collection<Products>? = null
    val acceptInvoiceResult =
        MutableLiveData<Resource<ApiResponse<AcceptInvoice>>>()
    val acceptInvoiceResultView: LiveData<Resource<ApiResponse<AcceptInvoice>>> =
        acceptInvoiceResult

    val shipmentPickupResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val shipmentPickupResultView: LiveData<Resource<ApiResponse<Any>>> =
        shipmentPickupResult
    val cancelResult =
        MutableLiveData<Resource<ApiResponse<CancelResponse?>>>()
    val cancelResultView: LiveData<Resource<ApiResponse<CancelResponse?>>> =
        cancelResult
    val bucketListResult =
        MutableLiveData<Resource<ApiResponse<List<CancelReasonData>>>>()
    val bucketListResultView: LiveData<Resource<ApiResponse<List<CancelReasonData>>>> =
        bucketListResult

    /**
     * Unlike most holders here, it carries a bare nullable ApiResponse with no Resource wrapper,
     * so observers get no loading or error state from it.
     */
    val requestDtoResult = MutableLiveData<ApiResponse<RequestDto>?>()
    val requestDtoResultView: LiveData<ApiResponse<RequestDto>?> = requestDtoResult
    /**
     * The Resource may wrap a null ApiResponse, so observers must check the inner value as well.
     */
    val pendingResult: MutableLiveData<Resource<ApiResponse<Any>?>> = MutableLiveData()
    val shipmentLinkResult = MutableLiveData<Resource<ApiResponse<ShipmentlinkResponse?>>>()
    val shipmentLinkResultView: LiveData<Resource<ApiResponse<ShipmentlinkResponse?>>> =
        shipmentLinkResult
    /**
     * commissionResult and commissionStatusResult both carry CommissionStatus but are separate
     * LiveData objects; a value posted to one never reaches observers of the other.
     */
    val commissionResult = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionResultView: LiveData<ApiResponse<CommissionStatus>> = commissionResult

    val categoriesResult = MutableLiveData<ApiResponse<CategoriesData>>()
    val categoriesResultView: LiveData<ApiResponse<CategoriesData>> = categoriesResult
    val imsListResult = MutableLiveData<ApiResponse<List<WareHouseAddress>>>()
    val imsListResultView: LiveData<ApiResponse<List<WareHouseAddress>>> = imsListResult
    var filterStatus: String? = null
    var searchKeyword: String? = null

    /**
     * Unwrapped counterpart of sellerBucketResult: it carries the ApiResponse directly, without a
     * Resource around it.
     */
    val sellerBucketRawResult = MutableLiveData<ApiResponse<Configs>>()
    val sellerBucketRawResultView: LiveData<ApiResponse<Configs>> = sellerBucketRawResult
    val commissionStatusResult = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionStatusResultView: LiveData<ApiResponse<CommissionStatus>> = commissionStatusResult
    val variantDetailsResult = MutableLiveData<Resource<ApiResponse<VariantDetails>>>()
    val variantDetailsResultView: LiveData<Resource<ApiResponse<VariantDetails>>> =
        variantDetailsResult
    val ftlSaveFlag = MutableLiveData<Boolean>()
    val ftlSaveFlagView: LiveData<Boolean?> = ftlSaveFlag

    /**
     * Internal, so code in this module can post to it, while code outside the module sees only
     * invoiceNumberResultView.
     */
    internal val invoiceNumberResult = MutableLiveData<ApiResponse<InvoiceNumberValid>>()
    val invoiceNumberResultView: LiveData<ApiResponse<InvoiceNumberValid>> = invoiceNumberResult

    internal val eWayBillResult = MutableLiveData<ApiResponse<EWayBillResultDetails>>()
    val eWayBillResultView: LiveData<ApiResponse<EWayBillResultDetails>> = eWayBillResult

    val fileUploadResult = MutableLiveData<ApiResponse<FileUploadResponse>>()
    val fileUploadResultView: LiveData<ApiResponse<FileUploadResponse>> = fileUploadResult

    val ftlSplitResult: MutableLiveData<ApiResponse<FTLOrderSplitResponseData>> = MutableLiveData()
    val ftlSplitResultView: LiveData<ApiResponse<FTLOrderSplitResponseData>> =
        ftlSplitResult

    val ftlStateResult = MutableLiveData<ApiResponse<Any>>()
    val ftlStateResultView: LiveData<ApiResponse<Any>> = ftlStateResult

    /**
     * Private, and in this class it is written only by getPreSignedApi; outside code observes it
     * through bulkImageDetailResultView.
     */
    private val bulkImageDetailResult = MutableLiveData<Resource<ApiResponse<BulkImageData>>>()
    val bulkImageDetailResultView: LiveData<Resource<ApiResponse<BulkImageData>>> =
        bulkImageDetailResult

    val chipsResult = MutableLiveData<ApiResponse<DynamicPersonalizedChips>>()
    val chipsResultView: LiveData<ApiResponse<DynamicPersonalizedChips>> = chipsResult

    /**
     * Private, and written only by uploadFile in this class.
     */
    private val uploadFileResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val uploadFileResultView: LiveData<Resource<ApiResponse<Any>>> =
        uploadFileResult

    val fileStatusResult = MutableLiveData<Resource<ApiResponse<Boolean>>>()
    val fileStatusResultView: LiveData<Resource<ApiResponse<Boolean>>> = fileStatusResult


    val deleteFileResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val deleteFileResultView: LiveData<Resource<ApiResponse<Any>>> =
        deleteFileResult


    val deleteReturnFileResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val deleteReturnFileResultView: LiveData<Resource<ApiResponse<Any>>> =
        deleteReturnFileResult

    /**
     * Private, and written only by getBankStatus in this class.
     */
    private val bankStatusResult = MutableLiveData<Resource<ApiResponse<BankAccountDetails>>>()
    val bankStatusResultView: LiveData<Resource<ApiResponse<BankAccountDetails>>> =
        bankStatusResult

    val invoiceGenerateResult = MutableLiveData<Resource<ApiResponse<Any>>>()

    val invoiceGenerateResultView: LiveData<Resource<ApiResponse<Any>>> =
        invoiceGenerateResult
    /**
     * Has no read-only view, so observers subscribe to the mutable holder directly.
     */
    val pendingCountResult = MutableLiveData<ApiResponse<Int>>()

    /**
     * Must be assigned before any method that calls setLoading; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressController: SvBaseViewModel


    /**
     * Uses the launch reached through the base class rather than viewModelScope, and moves the
     * repository call onto Dispatchers.IO. The post happens after withContext returns to the
     * launching context.
     */
    fun reorderPO(request: CreatePORequest, buyerId: String) {
        progressController.setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO) {
                repository.reorderPO(request, buyerId)
            }
            // postResponse accepts any MutableLiveData<*> and a nullable receiver, so the compiler
            // does not check that the response type matches the holder it is posted to.
            response.postResponse(poDataResult)
        }
    }

    fun showProfile() {
        // Returns before raising the loading flag, so an empty org id yields neither a request nor
        // a spinner.
        if (Pref.getOrgId().isEmpty()) return
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.fetchProfileDetails()
            response.postResponse(profileResult)
        }
    }


    fun showReturnProductBottomSheetReasonList(
        orderId: String?,
        poId: String?
    ) {
        // Uses setValue, so this method must be called on the main thread. For example, poId null
        // makes it true, while poId "P9" makes it false, whatever orderId is.
        bottomSheetVisible.value = poId == null
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.fetchReturnProductBottomSheetReasonList(orderId, poId)
            response.postResponse(returnReasonResult)
        }
    }


    /**
     * type is passed through unchanged, and the result reaches outside code only through
     * uploadFileResultView.
     */
    fun uploadFile(type: String, file: File) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.uploadFile(type, file)
            response.postResponse(uploadFileResult)
        }
    }

    fun checkFileStatus(url: String) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.checkFileStatus(url)
            response.postResponse(fileStatusResult)
        }
    }


    fun deleteReturnFile(cleanUpRequest: CleanUpRequest) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.deleteReturnFile(cleanUpRequest)
            response.postResponse(deleteReturnFileResult)
        }
    }

    /**
     * The repository takes the arguments in the opposite order, request first and then orderId.
     */
    fun generateInvoice(orderId: String, request: UploadInvoiceRequest) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.generateInvoice(request, orderId)
            response.postResponse(generateInvoiceResult)
        }
    }

    fun getAddressProfile() {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.addressProfile()
            response.postResponse(addressResult)
            // Lowers the loading flag itself, right after posting the address response.
            progressController.setLoading(false)
        }
    }

    fun getPreSignedApi() {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.getPreSignedApi()
            response.postResponse(bulkImageDetailResult)
        }
    }

    fun getReturnRequestInfo(orderId: String) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.getReturnRequestInfo(orderId)
            response.postResponse(returnRequestResult)
        }
    }

    /**
     * Uses the base-class launch like reorderPO, but without withContext, so the repository call
     * runs on whatever dispatcher that scope uses.
     */
    fun getVariantDetails(skuId: ArrayList<String>) {
        progressController.setLoading(true)
        launch {
            val response = repository.variantDetails(skuId)
            response.postResponse(variantDetailsResult)
        }
    }

    fun orderDetail(
        orderId: String
    ) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.getOrderDetail(orderId)
            response.postResponse(orderDetailResult)
        }
    }

    fun pickupShipmentinfo(
        request: ShipmentPickupRequest
    ) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.pickupShipment(request)
            response.postResponse(shipmentPickupResult)
        }
    }

    fun postFTLState(
        orgId: String,
        poId: String
    ) {
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = repository.postFTLState(orgId, poId)
            // Posts the raw ApiResponse with postValue instead of going through postResponse, and
            // the loading flag raised above is not lowered in this method.
            ftlStateResult.postValue(response)
        }

    }
    /**
     * Same shape as reorderPO: the catalog request runs on Dispatchers.IO, and the result is
     * posted afterwards.
     */
    fun productCatalog() {
        progressController.setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO) {
                repository.productCatalog()
            }
            response.postResponse(productResult)
        }
    }
    fun setSelectedProducts(products: Collection<Products>?) {
        selectedProducts = products
    }
    /**
     * Raises no loading flag, so the chips load without a spinner.
     */
    fun fetchDynamicChips() {
        viewModelScope.launch {
            // Building the formatter inside the coroutine keeps the non-thread-safe
            // SimpleDateFormat unshared between calls.
            val preferredDateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            var date: String? =
                CommerceUtils
                    .shiftDate(OrderUtils.getCurrentDisplayDate(), -365, preferredDateFormat)
            // An empty or null result from shiftDate becomes null, so the repository receives
            // either a formatted date or null, never "".
            if (date.isNullOrEmpty()) date = null
            val response = repository.getOrdersDynamicChips(date)
            chipsResult.postValue(response)
        }
    }

    /**
     * Raises no loading flag before fetching the bank details.
     */
    fun getBankStatus() {
        viewModelScope.launch {
            val response = repository.getBankDetails()
            response.postResponse(bankStatusResult)
        }
    }

    /**
     * Each call builds a new Pager with pages of 6 items. cachedIn(viewModelScope) lets later
     * collectors reuse the loaded pages until the view model is cleared. OrderFetchAction receives
     * role before type, the reverse of this method's parameter order; role defaults to "buyer" and
     * searchQuery to null.
     */
    fun getOrdersFlow(
        orderFilter: OrderFilter?,
        type: String,
        role: String = "buyer",
        searchQuery: String? = null
    ) = Pager(PagingConfig(pageSize = 6), pagingSourceFactory =
        OrderFetchAction(repository, orderFilter, role, type, searchQuery)
    ).flow.cachedIn(viewModelScope)
    /**
     * Trims the value, then rejects it when it is empty, "0" or "null". For example, "  0 " is
     * false, " 12 " is true and "null" is false, but "NULL" is true because the comparison is
     * case-sensitive.
     */
    fun isValidValue(value: String) =
        !TextUtils.isEmpty(value.trim()) && value.trim() != "0"
                && value.trim() != "null"

    /**
     * The upload has finished by the time this suspend function returns; the Single only carries
     * the completed response, and Progress receives the intermediate values.
     */
    suspend fun uploadFileAsync(file: File, docType: String, Progress: PublishSubject<Double>): Single<FileUploadResponse>{
        // toMediaTypeOrNull returns null for a string that is not a valid media type, in which
        // case the body is sent with no content type.
        val requestFile = file.asRequestBody(docType.toMediaTypeOrNull())
        // Wraps the file body so that upload progress is published to the subject.
        val progressBody = ProgressRequestBody(requestFile, UploadProgressListener(Progress))
        // The multipart field is named "data", and the server receives the file under its local
        // file name.
        val body = MultipartBody.Part.createFormData("data", file.name, progressBody)
        val fileUploadResponse =  commonRepository.uploadFileAsync(body)
        // Uses value =, not postValue, so this must resume on the main thread, or LiveData throws.
        fileUploadResult.value = ApiResponse(data = fileUploadResponse)
        return  Single.just(fileUploadResponse)
    }

    /**
     * Emits the upload's progress; the finished response arrives through fileUploadResultView.
     */
    fun uploadAttachment(file: File, docType: String): Observable<UploadState<FileUploadResponse>> {
        // PublishSubject does not replay, so a subscriber sees only the progress emitted after it
        // subscribes.
        val progressSubject = PublishSubject.create<Double>()
        // Mutable holder handed to the job, which can store the upload's Single in it.
        val resultHolder = Ref.ObjectRef<Single<FileUploadResponse>>()
        viewModelScope.launch {
            // The job receives the holder, this view model, the file, its docType and the progress
            // subject.
            UploadAttachmentJob(resultHolder, this@OrderViewModel2, file, docType, progressSubject).run()
        }
        // The unchecked cast treats the shared mapper as a function from Double to UploadState, so
        // each progress value reaches subscribers as an UploadState.
        @Suppress("UNCHECKED_CAST")
        return progressSubject.map(DoubleBoxMapper.INSTANCE as Function<Double, UploadState<FileUploadResponse>>)
    }

    /** The role whose order list is on screen, "buyer" or "seller"; posted by OrdersActivity. */
    val selectedRole = MutableLiveData<String>()
    /**
     * Has no read-only view, so observers use this mutable holder directly.
     */
    val returnOrderLiveData = MutableLiveData<Resource<ApiResponse<ReturnResponse>>>()
    /**
     * invoiceUrl and invoiceNumber default to empty strings rather than null.
     */
    var invoiceUrl: String = ""
    var invoiceNumber: String = ""

    /**
     * From here on, each request method passes this view model to a job object and runs it inside
     * viewModelScope; methods that raise the loading flag do so before the launch.
     */
    fun acceptInvoice(details: InvoiceAcceptDetails) {
        progressController.setLoading(true)
        viewModelScope.launch { GetAcceptInvoice(this@OrderViewModel2, details).run() }
    }

    fun cancelInvoice(deliveryId: String, invoiceId: String) {
        progressController.setLoading(true)
        viewModelScope.launch { GetCancelInvoice(this@OrderViewModel2, deliveryId, invoiceId).run() }
    }

    fun createOrder(orderId: String) {
        progressController.setLoading(true)
        viewModelScope.launch { GetOrder(this@OrderViewModel2, orderId).run() }
    }

    /**
     * Raises no loading flag, so the on-hold count refreshes without a spinner.
     */
    fun fetchOnHoldOrderCount() {
        viewModelScope.launch { OnHoldOrderCountJob(this@OrderViewModel2).run() }
    }

    fun getCancelReasons(userType: String) {
        progressController.setLoading(true)
        viewModelScope.launch { GetOrderCancelReasons(this@OrderViewModel2, userType).run() }
    }

    /**
     * getInfoMessageConfig and sellerConfigsFetch both raise no loading flag and differ only in
     * the job that receives configKey.
     */
    fun getInfoMessageConfig(configKey: String) {
        viewModelScope.launch { SellerInfoMessageFetch(this@OrderViewModel2, configKey).execute() }
    }

    fun sellerConfigsFetch(configKey: String) {
        viewModelScope.launch { SellerConfigsFetch(this@OrderViewModel2, configKey).execute() }
    }

    /**
     * warehouseType is passed straight to the job, and no loading flag is raised.
     */
    fun fetchStoreList(warehouseType: String) {
        viewModelScope.launch { FetchWareHouseAddresses(this@OrderViewModel2, warehouseType).run() }
    }

    /**
     * Raises the loading flag, then lets OrderCancelCall handle the CancelData.
     */
    fun cancelOrder(cancelData: CancelData) {
        progressController.setLoading(true)
        viewModelScope.launch { OrderCancelCall(this@OrderViewModel2, cancelData).execute() }
    }

    fun returnProduct(returnProduct: ReturnProduct) {
        progressController.setLoading(true)
        viewModelScope.launch { ReturnProductCall(this@OrderViewModel2, returnProduct).execute() }
    }

    /**
     * submitReturnData and submitInsufficientEvidence take the same RvpRequestDto but hand it to
     * different jobs.
     */
    fun submitReturnData(request: RvpRequestDto) {
        progressController.setLoading(true)
        viewModelScope.launch { SubmitReturnOrderJob(this@OrderViewModel2, request).run() }
    }

    fun changeState(request: com.obvevel.commerce.api.model.product.ChangeStateRequest) {
        progressController.setLoading(true)
        viewModelScope.launch { ChangeStateJob(this@OrderViewModel2, request).run() }
    }

    /**
     * Raises no loading flag, so the invoice-number check runs quietly.
     */
    fun checkInvoiceNumber(orgId: String, invoiceNumber: String) {
        viewModelScope.launch { CheckInvoiceNumberJob(this@OrderViewModel2, orgId, invoiceNumber).run() }
    }

    /**
     * All five arguments go to UpdateQuantityJob in the order received, after the view model
     * itself.
     */
    fun updateQuantity(sendQuantity: com.obvevel.commerce.api.model.product.SendQuantity, orgId: String, orderId: String, invoiceId: String, productId: String) {
        progressController.setLoading(true)
        viewModelScope.launch { UpdateQuantityJob(this@OrderViewModel2, sendQuantity, orgId, orderId, invoiceId, productId).run() }
    }

    fun eWayBillStatus(details: com.obvevel.commerce.api.model.order.post.EWayBillDetails) {
        progressController.setLoading(true)
        viewModelScope.launch { EWayBillStatusPost(this@OrderViewModel2, details).execute() }
    }

    /**
     * getRateCardStatus, getRateCardCategories and postRateCardStatus raise no loading flag.
     */
    fun getRateCardStatus() {
        viewModelScope.launch { RateCardStatusFetch(this@OrderViewModel2).execute() }
    }

    fun getRateCardCategories() {
        viewModelScope.launch { GetRateCardCategories(this@OrderViewModel2).run() }
    }

    fun postRateCardStatus(request: com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest) {
        viewModelScope.launch { RateCardStatusPost(this@OrderViewModel2, request).execute() }
    }

    fun submitInsufficientEvidence(request: RvpRequestDto) {
        progressController.setLoading(true)
        viewModelScope.launch { SubmitInsufficientEvidenceJob(this@OrderViewModel2, request).run() }
    }

    /** Wraps the response in a Resource and posts it to the given LiveData. */
    private fun Any?.postResponse(liveData: MutableLiveData<*>) = h.h(this, liveData)

}
