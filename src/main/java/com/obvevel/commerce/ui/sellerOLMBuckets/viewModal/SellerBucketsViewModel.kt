/*
 * Holds the shared state and actions of the seller order bucket screens in one ViewModel. Each
 * network action either launches in viewModelScope or suspends in the caller, runs a repository
 * call or a helper coroutine, and pairs the result with a MutableLiveData that screens observe
 * through a read-only alias. Paged lists all go through one pager helper, which builds Paging 3
 * flows of 20 items from a data-source factory and a total-count holder. Many properties are
 * aliases over one backing field (loader, sort title and direction, filter sections, filter
 * callbacks), so writing through either name changes both. The sort and filter sheets store
 * choices that fill and buildFilters later turn into request objects, and resolveOrderStatus maps
 * a tab index to an API status, e.g. RETAIL&BULK tab 1 gives READY_TO_PACK, or
 * INTRACITY_READY_TO_SHIP for intra-city sellers, while an out-of-range index gives the bucket's
 * first status.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.ims.model.WareHouseAddressDetails
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.SortingModel
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.TimeLineData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveDownloadCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CommonRange
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateBulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GlobalSearchRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.OrderDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Sortings
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.DeManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.OrderRouteHistory
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles.BucketAssociatedListDataSource
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.repository.ManifestDataSourceFactory
import com.obvevel.commerce.ui.sellerOLMBuckets.repository.OrdersDataSourceFactory
import com.obvevel.commerce.ui.sellerOLMBuckets.repository.SellerBucketsDataSourceFactory
import com.obvevel.commerce.ui.sellerOLMBuckets.repository.SellerBucketsRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * State shared by every screen of the seller order buckets (one instance per activity): the
 * selected warehouse, bucket and tab, sort and filter choices, the invoice-number preference and
 * the results of each call. Results go to LiveData; the coroutine files in this package post
 * into the mutable holders below.
 */
class SellerBucketsViewModel(val repository: SellerBucketsRepository) : BaseViewModel() {

    /** The activity's or fragment's base view model that shows the progress dialog. */
    lateinit var loader: SvBaseViewModel
    /**
     * baseViewModel and svBaseViewModel both read and write loader, so the three names hold one
     * reference; reading any of them before one is assigned throws
     * UninitializedPropertyAccessException because loader is lateinit.
     */
    var baseViewModel: SvBaseViewModel
        get() = loader
        set(value) {
            loader = value
        }
    var svBaseViewModel: SvBaseViewModel
        get() = loader
        set(value) {
            loader = value
        }

    // Bucket counts: the tabs and list screens, search counts and the bucket sheet.
    val mutableOrders = MutableLiveData<ApiResponse<BucketsCountData>>()
    /**
     * Each read-only alias in this block is the same object as its mutable holder, so a value set
     * on the holder reaches observers of the alias.
     */
    val orders: LiveData<ApiResponse<BucketsCountData>> = mutableOrders
    val mutableBucketsResponse = MutableLiveData<ApiResponse<BucketsCountData>>()
    /**
     * The cast only widens the data type to nullable and keeps the same object as
     * mutableBucketsResponse; the suppression is needed because generic casts on LiveData cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val bucketsResponse = mutableBucketsResponse as LiveData<ApiResponse<BucketsCountData?>>
    val mutableBucketsState = MutableLiveData<ApiResponse<BucketsCountData>>()
    val bucketsState: LiveData<ApiResponse<BucketsCountData>> = mutableBucketsState
    val mutableOrdersState = MutableLiveData<Resource<ApiResponse<BucketsCountData>>>()
    val bucketsCountLiveData: LiveData<Resource<ApiResponse<BucketsCountData>>> = mutableOrdersState
    /**
     * bucketCount has no read-only alias, so callers set and observe the mutable holder directly.
     */
    val bucketCount = MutableLiveData<ApiResponse<BucketsCountData>>()

    // Total item counts of the paged lists (each data source posts the total of its first page).
    val currentPage = MutableLiveData<Int>()
    /**
     * orderListCount is currentPage, the holder that getBucketOrders and getOrderList pass to
     * their data source factories.
     */
    val orderListCount: LiveData<Int> = currentPage
    /**
     * pageIndex, returnPage and settlementPage are three names for mutablePageIndex, which
     * pagedOrders, fetchOrders, fetchManifestOrders and fetchPickupOrders all hand to their
     * sources, so all three observers see whichever value was set last.
     */
    val mutablePageIndex = MutableLiveData<Int>()
    val pageIndex: LiveData<Int> = mutablePageIndex
    val returnPage: LiveData<Int> = mutablePageIndex
    val settlementPage: LiveData<Int> = mutablePageIndex

    val mutableCarrierList = MutableLiveData<ApiResponse<List<WareHouseAddress>>>()
    val carrierList: LiveData<ApiResponse<List<WareHouseAddress>>> = mutableCarrierList

    // Order detail screen.
    val mutableRtoDetail = MutableLiveData<Resource<ApiResponse<BucketOrderListData?>>>()
    val rtoDetail: LiveData<Resource<ApiResponse<BucketOrderListData?>>> = mutableRtoDetail
    val mutableCarriersState = MutableLiveData<Resource<ApiResponse<List<CancelReasonData?>?>>>()
    val carriersState: LiveData<Resource<ApiResponse<List<CancelReasonData?>?>>> = mutableCarriersState
    val mutableManifestState = MutableLiveData<Resource<ApiResponse<Any?>>>()
    val manifestState: LiveData<Resource<ApiResponse<Any?>>> = mutableManifestState
    val mutableCancelState = MutableLiveData<Resource<ApiResponse<Any?>>>()
    val cancelState: LiveData<Resource<ApiResponse<Any?>>> = mutableCancelState
    val mutableSettlementState = MutableLiveData<Resource<ApiResponse<ShipmentDetailsData?>>>()
    val settlementState: LiveData<Resource<ApiResponse<ShipmentDetailsData?>>> = mutableSettlementState
    val mutableTicketState = MutableLiveData<Resource<ApiResponse<Configs>>>()
    val ticketState: LiveData<Resource<ApiResponse<Configs>>> = mutableTicketState
    val mutableLabelResult = MutableLiveData<Resource<ApiResponse<PodDownloadLink>>>()
    val labelResult: LiveData<Resource<ApiResponse<PodDownloadLink>>> = mutableLabelResult
    val mutableSplitOrderState = MutableLiveData<Resource<ApiResponse<FTLOrderSplitResponseData>>>()
    val splitOrderState: LiveData<Resource<ApiResponse<FTLOrderSplitResponseData>>> = mutableSplitOrderState
    val mutableOrderDetail = MutableLiveData<Resource<ApiResponse<FTLOrderDetailsData>>>()
    val orderDetail: LiveData<Resource<ApiResponse<FTLOrderDetailsData>>> = mutableOrderDetail
    /**
     * mutableInvoiceTracker has no read-only alias.
     */
    val mutableInvoiceTracker = MutableLiveData<Resource<ApiResponse<CancelResponse>>>()
    val mutableInvoiceResponse = MutableLiveData<Resource<ApiResponse<GenerateInvoiceResponse>>>()
    val invoiceResponse: LiveData<Resource<ApiResponse<GenerateInvoiceResponse>>> = mutableInvoiceResponse
    // The FTL sheet's retail invoice reports apart from the order screen's own (isFtl).
    val mutableBulkInvoiceResponse = MutableLiveData<Resource<ApiResponse<GenerateInvoiceResponse>>>()
    val bulkInvoiceResponse: LiveData<Resource<ApiResponse<GenerateInvoiceResponse>>> = mutableBulkInvoiceResponse
    /**
     * Downloads carry the raw ResponseBody rather than an ApiResponse wrapper.
     */
    val mutableDownloadResult = MutableLiveData<Resource<ResponseBody?>>()
    val downloadResult: LiveData<Resource<ResponseBody?>> = mutableDownloadResult
    val mutableReturnData = MutableLiveData<Resource<ApiResponse<PickupOrderListData>>>()
    val returnData: LiveData<Resource<ApiResponse<PickupOrderListData>>> = mutableReturnData

    // Manifests and bulk actions.
    val mutableManifestStatus = MutableLiveData<Resource<ApiResponse<GenerateManifestData?>>>()
    val manifestStatus: LiveData<Resource<ApiResponse<GenerateManifestData?>>> = mutableManifestStatus
    /**
     * Same object as mutableManifestStatus, viewed with a non-nullable data type; every result of
     * generateManifest or updateManifest reaches both manifestStatus and createManifestLiveData
     * observers.
     */
    @Suppress("UNCHECKED_CAST")
    val createManifestLiveData = mutableManifestStatus as LiveData<Resource<ApiResponse<GenerateManifestData>>>
    val mutableFtlState = MutableLiveData<Resource<ApiResponse<List<CourierSpinnerData>>>>()
    val generateMultipleManifestLiveData: LiveData<Resource<ApiResponse<List<CourierSpinnerData>>>> = mutableFtlState
    /**
     * mutableInvoiceState is the holder behind deManifestResponse and carries DeManifestData.
     */
    val mutableInvoiceState = MutableLiveData<Resource<ApiResponse<DeManifestData>>>()
    val deManifestResponse: LiveData<Resource<ApiResponse<DeManifestData>>> = mutableInvoiceState
    val mutableSettlementData = MutableLiveData<Resource<ApiResponse<ManifestOrderListData>?>>()
    val settlementData: LiveData<Resource<ApiResponse<ManifestOrderListData>?>> = mutableSettlementData
    val mutableBulkResponse = MutableLiveData<Resource<ApiResponse<Any>>>()
    // The lists' bulk accept reports here, apart from the FTL sheet's own bulk invoice (bulkResponse).
    val mutableBulkInvoice = MutableLiveData<Resource<ApiResponse<Any>>>()
    val bulkInvoiceLiveData: LiveData<Resource<ApiResponse<Any>>> = mutableBulkInvoice
    /**
     * mutableBulkResponse is the default target of submitBulkInvoice; generateBulkInvoice passes
     * mutableBulkInvoice instead.
     */
    val bulkResponse: LiveData<Resource<ApiResponse<Any>>> = mutableBulkResponse
    /**
     * Set by fetchInvoicePreference; it has no read-only alias.
     */
    val invoicePreference = MutableLiveData<Resource<ApiResponse<SmeInvoicePreferenceData>>>()

    // Selected warehouse, bucket and tab.
    var orderStatus: String? = null
    var selectedStatus: String? = null
    var bucketType: String? = null
    var bucketInfo: BucketsCountData? = null
    var bucketsCountData: BucketsCountData? = null
    /**
     * Compared with "AP" in isApState; a null value makes that check false.
     */
    var stateCode: String? = null
    var warehouseId: String? = null
    var storeAddress: String? = null
    var addressDetails: WareHouseAddressDetails? = null
    var selectedCarrier: WareHouseAddressDetails? = null
    var carriers: List<WareHouseAddress>? = null
    var searchQuery: String? = null
    var selectedPosition: Int? = null
    var pageSize: Int = 0
    var pageNumber: Int = 0
    var refreshBucketName: String = ""
    var resetPage: Boolean = false

    // Sorting and filters.
    var sortBy: String? = null
    /**
     * The default "Order Date" is the first key of sortFields, so before any choice
     * getBucketsForStatus marks that row selected and fill writes orderDate.
     */
    var dateFilterType: String = "Order Date"
    var isAscending: Boolean = true
    // The sorting sheet writes dateFilterType and isAscending; the bucket screens read and write
    // the same sort under these names too: one title, one direction.
    var sortLabel: String
        get() = dateFilterType
        set(value) {
            dateFilterType = value
        }
    var sortAscending: Boolean
        get() = isAscending
        set(value) {
            isAscending = value
        }
    /**
     * A Kotlin property named isSortAscending gets a setter with the JVM name setSortAscending,
     * the same as the sortAscending setter; renaming it lets both coexist. Reads and writes pass
     * through sortAscending to isAscending.
     */
    @set:JvmName("setIsSortAscending")
    var isSortAscending: Boolean
        get() = sortAscending
        set(value) {
            sortAscending = value
        }
    var sortings: Sortings? = null
    var filterData: Filters? = null
    /**
     * buildFilters reads this field; filterList writes the same one.
     */
    var filterSections: ArrayList<FilterConfigData>? = null
    // The order list names the filter sheet's sections and callbacks otherwise: the same state.
    var filterList: ArrayList<FilterConfigData>?
        get() = filterSections
        set(value) {
            filterSections = value
        }
    /**
     * activeFilterCount changes on every buildFilters call, but appliedFilterCount and
     * isFilterApplied change only when countOnly is false, so a count-only preview leaves the
     * applied state as it was.
     */
    var activeFilterCount: Int = 0
    var appliedFilterCount: Int = 0
    var isFilterApplied: Boolean = false
    @JvmField
    var onFilterApplied: (() -> Unit)? = null
    var onSortChanged: (() -> Unit)? = null
    var onDateSelected: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * onFilterDismiss is onCancel, onFilterApply is onDateSelected and onFilterClear is
     * onSortChanged, so assigning through either name replaces the callback held under the other.
     */
    var onFilterDismiss: (() -> Unit)?
        get() = onCancel
        set(value) {
            onCancel = value
        }
    var onFilterApply: (() -> Unit)?
        get() = onDateSelected
        set(value) {
            onDateSelected = value
        }
    var onFilterClear: (() -> Unit)?
        get() = onSortChanged
        set(value) {
            onSortChanged = value
        }
    /**
     * isSelectionMode checks this sheet's visibility; leaving it null makes that check false.
     */
    var orderSheetFragment: SelectOrdersBottomSheetFragment? = null
    var activeBottomSheet: DialogFragment? = null

    // Invoice-number preference: prefix (filterText), suffix (selectedFilter), the length left for
    // the running number (pageLimit) and the characters it may hold (selectedSort).
    var filterText: String = ""
    var selectedFilter: String = ""
    var pageLimit: Int = 0
    var selectedSort: String? = null
    var showAllOrders: Boolean = false
    /**
     * Starts empty; in this class only setFilterValues merges into it and nothing clears it.
     */
    var filterValues: HashMap<String, ArrayList<String>> = HashMap()

    // Info messages of the detail screen, by config key.
    var sellerName: String? = null
    var lastSearch: String? = null

    /** Intra-city sellers' warehouses on an AP state use the intra-city flows for pickups. */
    fun isApState(): Boolean = Pref.isIntraCitySeller() && stateCode == "AP"

    /** Bucket counts for the tabs: a search (status and isSearch) or the plain bucket counts. */
    fun fetchBuckets(
        status: String?,
        countRequest: CountRequestData,
        isTimeFilterOrPlatform: Boolean = false,
        isSearch: Boolean = true,
        archiveRequest: ArchiveCommonRequest = ArchiveCommonRequest()
    ) = viewModelScope.launch {
        // The helper takes its arguments in its own order: status, isSearch, this view model, the
        // time-filter flag, then the two requests. The Job that launch returns is cancelled when
        // the view model is cleared.
        BucketCountDetailsCoroutine(status, isSearch, this@SellerBucketsViewModel, isTimeFilterOrPlatform, countRequest, archiveRequest)
    }

    /**
     * Takes the same arguments as fetchBuckets but hands them to the intra-city count coroutine.
     */
    fun fetchBucketsWithFilters(
        status: String?,
        countRequest: CountRequestData,
        isTimeFilterOrPlatform: Boolean = false,
        isSearch: Boolean = true,
        archiveRequest: ArchiveCommonRequest = ArchiveCommonRequest()
    ) = viewModelScope.launch {
        BucketCountDetailsIntraCityCoroutine(status, isSearch, this@SellerBucketsViewModel, isTimeFilterOrPlatform, countRequest, archiveRequest)
    }

    /**
     * The wrappers fix some arguments: fetchBucketCount and fetchOrderCount keep the default
     * isSearch true, while fetchBucketCounts, getBucketsCount and their intra-city counterparts
     * pass isSearch false with the archive request they receive.
     */
    fun fetchBucketCount(status: String, countRequest: CountRequestData) =
        fetchBucketsWithFilters(status, countRequest)

    fun fetchOrderCount(status: String, countRequest: CountRequestData) =
        fetchBuckets(status, countRequest)

    fun fetchBucketCounts(commonRequestData: String?, countRequestData: CountRequestData, archiveRequestData: ArchiveCommonRequest) =
        fetchBuckets(commonRequestData, countRequestData, false, false, archiveRequestData)

    fun fetchBucketCountsIntraCity(commonRequestData: String?, countRequestData: CountRequestData, archiveRequestData: ArchiveCommonRequest) =
        fetchBucketsWithFilters(commonRequestData, countRequestData, false, false, archiveRequestData)

    fun getBucketsCount(status: String?, countRequest: CountRequestData, isTimeFilterOrPlatform: Boolean, archiveCommonRequest: ArchiveCommonRequest) =
        fetchBuckets(status, countRequest, isTimeFilterOrPlatform, false, archiveCommonRequest)

    fun getIntraCityBucketsCount(status: String?, countRequest: CountRequestData, isTimeFilterOrPlatform: Boolean, archiveCommonRequest: ArchiveCommonRequest) =
        fetchBucketsWithFilters(status, countRequest, isTimeFilterOrPlatform, false, archiveCommonRequest)

    fun getWarehouseAdress(warehouseType: String) = viewModelScope.launch {
        // execute runs inside the launched coroutine; the caller gets the Job, not the addresses.
        FetchWareHouseAddressesCoroutine(this@SellerBucketsViewModel, warehouseType).execute()
    }

    // Paged lists.
    private fun <T : Any> pager(source: () -> androidx.paging.PagingSource<Int, T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = source).flow

    /** Orders of one tab of the current bucket (orderStatus), e.g. READY_TO_SHIP of RETAIL&BULK. */
    fun getBucketOrders(countRequest: CountRequestData, archiveRequest: ArchiveCommonRequest, bucketName: String) =
        pager(SellerBucketsDataSourceFactory(orderStatus ?: "", repository, countRequest, GlobalSearchRequest(), archiveRequest, bucketName, currentPage))

    /**
     * getOrderList and pagedOrders always page the RETAIL&BULK bucket with an empty search and
     * archive request; they differ only in the count holder, currentPage or mutablePageIndex.
     */
    fun getOrderList(countRequestData: CountRequestData, type: String) =
        pager(SellerBucketsDataSourceFactory("RETAIL&BULK", repository, countRequestData, GlobalSearchRequest(), ArchiveCommonRequest(), type, currentPage))

    fun pagedOrders(bucket: String, countRequestData: CountRequestData) =
        pager(SellerBucketsDataSourceFactory("RETAIL&BULK", repository, countRequestData, GlobalSearchRequest(), ArchiveCommonRequest(), bucket, mutablePageIndex))

    /** Search: archived orders when archiveRequest is given, otherwise all open orders. */
    fun fetchOrders(
        type: String,
        postData: GlobalSearchRequest? = null,
        archiveRequest: ArchiveCommonRequest? = null,
        bucketName: String
    ) = pager { BucketAssociatedListDataSource(type, repository.api, null, postData, archiveRequest, bucketName, mutablePageIndex) }

    /**
     * Pager calls the supplied factory again whenever it needs a new PagingSource, for example
     * after a refresh, so a factory must return a fresh source each time.
     */
    fun fetchManifestOrders(request: ManifestOrderRequest): Flow<PagingData<ManifestOrderListData>> =
        pager(OrdersDataSourceFactory(repository, request, mutablePageIndex))

    /**
     * Pickup orders are paged by ManifestDataSourceFactory, while manifest orders above use
     * OrdersDataSourceFactory.
     */
    fun fetchPickupOrders(request: PickupOrderRequest): Flow<PagingData<PickupOrderListData>> =
        pager(ManifestDataSourceFactory(repository, request, mutablePageIndex))

    // Order detail.
    fun fetchOrdersFor(orderId: String) = viewModelScope.launch { getOrderById(false, orderId) }

    fun fetchFtlOrderDetail(orderId: String) = viewModelScope.launch {
        // The repository call runs on Dispatchers.IO; its result and mutableOrderDetail then go to
        // h.h back on the dispatcher of viewModelScope.
        h.h(withContext(Dispatchers.IO) { repository.getFTLOrderDetails(orderId) }, mutableOrderDetail)
    }

    /**
     * Another name for fetchFtlOrderDetail.
     */
    fun ftlOrderDetailsCoroutine(orderId: String) = fetchFtlOrderDetail(orderId)

    /**
     * These suspend functions run their helper in the caller's coroutine instead of launching one,
     * so the caller chooses the scope and waits for execute to finish.
     */
    suspend fun ftlOrderSplitDetail(request: FTLOrderSplitRequest) =
        FtlOrderSplitDetailCoroutine(this, request).execute()

    suspend fun generateInvoiceIntracity(request: BulkInvoiceRequest) =
        GenerateInvoiceIntracityCoroutine(this, request).execute()

    /**
     * Forwards the config key to getSellerInfoMessage.
     */
    suspend fun ticketInfo(configKey: String) = getSellerInfoMessage(configKey)

    fun fetchPodDownloadLink(orderId: String, docName: String) = getPodDownloadLink(orderId, docName)

    /**
     * isFtl picks the holder: true pairs the result with mutableBulkInvoiceResponse, watched
     * through bulkInvoiceResponse, and false with mutableInvoiceResponse, watched through
     * invoiceResponse.
     */
    fun generateInvoice(invoiceId: String, request: UploadInvoiceRequest, isFtl: Boolean) = viewModelScope.launch {
        h.h(withContext(Dispatchers.IO) { repository.generateInvoice(request, invoiceId) },
            if (isFtl) mutableBulkInvoiceResponse else mutableInvoiceResponse)
    }

    fun generateManifest(request: GenerateManifestRequestData, isSingle: Boolean = true) = viewModelScope.launch {
        // Every manifest creation, including updateManifest, is paired with mutableManifestStatus.
        h.h(withContext(Dispatchers.IO) { repository.createManifest(request) }, mutableManifestStatus)
    }

    /**
     * result defaults to mutableBulkResponse; callers pass another holder to keep their outcome
     * apart.
     */
    fun submitBulkInvoice(
        request: GenerateBulkInvoiceRequest, isFtl: Boolean,
        result: MutableLiveData<Resource<ApiResponse<Any>>> = mutableBulkResponse
    ) = viewModelScope.launch {
        h.h(withContext(Dispatchers.IO) { repository.generateBulkInvoice(request) }, result)
    }

    /** Accepts (bulk-fulfils) the orders checked in the select-orders sheet. */
    fun generateBulkInvoice(request: GenerateManifestRequestData, isFtl: Boolean) = submitBulkInvoice(
        GenerateBulkInvoiceRequest(orderDetailsList = ArrayList(request.orders.map { OrderDetails(null, it, 2) }))
            .apply { setOperationBulkFulfill() }, isFtl, mutableBulkInvoice
    )

    /**
     * Same call as generateBulkInvoice: each id in request.orders becomes OrderDetails(null, id,
     * 2), so orders "A" and "B" give a two-item list marked as a bulk fulfil, and the outcome goes
     * with mutableBulkInvoice, watched through bulkInvoiceLiveData.
     */
    fun updateBulkOperation(request: GenerateManifestRequestData, isFtl: Boolean) = generateBulkInvoice(request, isFtl)

    fun fetchInvoicePreference() = viewModelScope.launch {
        // The preference call runs on Dispatchers.IO and its result is paired with
        // invoicePreference.
        h.h(withContext(Dispatchers.IO) { repository.getInvoicePreferenceDetails() }, invoicePreference)
    }

    fun fetchCourierPartners() = viewModelScope.launch { CourierManifestListCoroutine(this@SellerBucketsViewModel) }

    /** Creates the manifest picked in the edit-manifest sheet (its orders and courier). */
    fun updateManifest(request: GenerateManifestRequestData) = generateManifest(request)

    fun manifestGetDetail(manifestId: String) = viewModelScope.launch { getManifestDetail(manifestId) }

    // Documents.
    fun downloadShippingLabel(request: DownloadShippingLabelRequest) =
        viewModelScope.launch { DownloadShippingLabelCoroutine(this@SellerBucketsViewModel, request).execute() }

    /**
     * This overload launches in viewModelScope with this view model; the suspend overload below
     * runs in the caller's coroutine against whichever view model is passed.
     */
    fun downloadPickList(request: DownloadShippingLabelRequest) =
        viewModelScope.launch { DownloadPickListCoroutine(this@SellerBucketsViewModel, request).execute() }

    suspend fun downloadPickList(viewModel: SellerBucketsViewModel, request: DownloadShippingLabelRequest) =
        DownloadPickListCoroutine(viewModel, request).execute()

    /**
     * Forwards to the passed view model, which need not be this instance.
     */
    suspend fun downloadArchivedLabel(viewModel: SellerBucketsViewModel, request: ArchiveDownloadCommonRequest) =
        viewModel.downloadArchivedLabelCoroutine(request)

    fun downloadManifest(manifestIds: List<String>) = viewModelScope.launch { downloadManifestCoroutine(manifestIds) }

    // IMEI numbers captured per SKU, sent with the invoice.
    @JvmName("putFilterValues")
    fun setFilterValues(imeiDetails: HashMap<String, ArrayList<String>>) {
        // putAll merges: a SKU already present gets the new list and other SKUs keep theirs. The
        // JVM name putFilterValues is needed because the filterValues property already has a
        // setter named setFilterValues with the same HashMap parameter.
        filterValues.putAll(imeiDetails)
    }

    // Sorting: the selected title and direction become the one field of Sortings that is set.
    private val sortFields = linkedMapOf(
        "Order Date" to "orderDate", "Invoice Date" to "invoiceDate",
        "Expected Delivery Date" to "expectedDeliveryDate", "Manifested Date" to "manifestedDate",
        "Delivered Date" to "deliveredDate", "Cancelled Date" to "cancelledDate",
        "Order Value" to "orderValue", "Planned Pickup Date" to "plannedPickupDateRange",
        "Picked Up Date" to "pickedOnDateRange"
    )

    /**
     * sortFields is a LinkedHashMap, so rows keep its insertion order. Only the row whose title
     * equals dateFilterType is selected and carries isAscending; every other row is ascending.
     * Example: "Order Value" with isAscending false gives that row selected and false, every other
     * row unselected and true. A title missing from the map selects no row.
     */
    fun getBucketsForStatus(bucketName: String): List<SortingModel> = sortFields.map { (title, field) ->
        SortingModel(title, field, title == dateFilterType, if (title == dateFilterType) isAscending else true)
    }

    /**
     * Looks the title up in sortFields and writes "ASC" or "DESC" to that one field of the given
     * Sortings, leaving its other fields as they were.
     */
    private fun fill(sortings: Sortings, title: String, ascending: Boolean) {
        val order = if (ascending) "ASC" else "DESC"
        // "Order Date" and any title missing from the map fall through to else and set orderDate.
        // Example: "Invoice Date" with ascending false sets invoiceDate to "DESC".
        when (sortFields[title]) {
            "invoiceDate" -> sortings.invoiceDate = order
            "expectedDeliveryDate" -> sortings.expectedDeliveryDate = order
            "manifestedDate" -> sortings.manifestedDate = order
            "deliveredDate" -> sortings.deliveredDate = order
            "cancelledDate" -> sortings.cancelledDate = order
            "orderValue" -> sortings.orderValue = order
            "plannedPickupDateRange" -> sortings.plannedPickupDateRange = order
            "pickedOnDateRange" -> sortings.pickedOnDateRange = order
            else -> sortings.orderDate = order
        }
    }

    /**
     * applySorting, applySortings and updateSortings read the same two backing fields through
     * different aliases, so they give identical results; each also keeps the object in
     * this.sortings.
     */
    fun applySorting(sortings: Sortings) {
        fill(sortings, sortLabel, isSortAscending)
        this.sortings = sortings
    }

    fun applySortings(sortings: Sortings) {
        fill(sortings, dateFilterType, isAscending)
        this.sortings = sortings
    }

    fun updateSortings(sortings: Sortings) {
        fill(sortings, dateFilterType, sortAscending)
        this.sortings = sortings
    }

    // Filters: the sections of a bucket come from the seller config kept in Pref.
    fun findFilterOptions(bucketName: String): ArrayList<FilterConfigData>? =
        Pref.getSellerConfigs()?.configs?.filters?.firstOrNull { it.bucketName == bucketName }?.filterConfig

    /**
     * Copies the list only; the FilterConfigData items inside are the same objects as those in the
     * seller config.
     */
    fun getDefaultFilters(bucketName: String): ArrayList<FilterConfigData>? =
        findFilterOptions(bucketName)?.let { ArrayList(it) }

    /** The selected options of the filter sections as a request. */
    fun buildFilters(countOnly: Boolean): Filters {
        val filters = Filters()
        var count = 0
        // A null filterSections gives an empty Filters and a count of zero.
        for (section in filterSections ?: emptyList()) {
            // Options that are checked but have a null value are dropped.
            val selected = section.options.filter { it.isChecked }.mapNotNull { it.value }
            // A range is built when either bound is entered, and the other bound is kept as
            // entered; e.g. min "100" with an empty max gives CommonRange("100", "").
            val range = if (section.minEnteredValue.isEmpty() && section.maxEnteredValue.isEmpty()) null
                else CommonRange(section.minEnteredValue, section.maxEnteredValue)
            // A section counts only if it has a selected value or a range.
            if (selected.isEmpty() && range == null) continue
            count++
            val values = ArrayList(selected)
            // List keys take the values, range keys take the range and manifestId takes the first
            // selected value. A list key with only a range entered gets an empty list, and a key
            // not listed here is counted but sets no field. Example: carrier with two checked
            // options plus orderValueRange with only a min gives a count of 2.
            when (section.key) {
                "orderStatus" -> filters.orderStatus = values
                "orderType" -> filters.orderType = values
                "paymentMode" -> filters.paymentMode = values
                "carrier" -> filters.carrier = values
                "cancelledReason" -> filters.cancelledReason = values
                "masterReason" -> filters.masterReason = values
                "returnReason" -> filters.returnReason = values
                "ordersInTAT" -> filters.ordersInTAT = values
                "settlementStatus" -> filters.settlementStatus = values
                "orderDateRange" -> filters.orderDateRange = range
                "invoiceDateRange" -> filters.invoiceDateRange = range
                "orderValueRange" -> filters.orderValueRange = range
                "manifestGeneratedDateRange" -> filters.manifestGeneratedDateRange = range
                "plannedPickupDateRange" -> filters.plannedPickupDateRange = range
                "pickedOnDateRange" -> filters.pickedOnDateRange = range
                "manifestId" -> filters.manifestId = selected.firstOrNull()
            }
        }
        if (!countOnly) {
            appliedFilterCount = count
            isFilterApplied = count > 0
        }
        activeFilterCount = count
        return filters
    }

    fun buildRequestFilter(countOnly: Boolean): Filters = buildFilters(countOnly)

    /**
     * True only when a sheet is set and visible; a null or hidden sheet gives false.
     */
    fun isSelectionMode(): Boolean = orderSheetFragment?.isVisible == true

    /** The bucket status the API expects for a tab of the given bucket. */
    fun resolveOrderStatus(bucketName: String, tabIndex: Int): String = when (bucketName) {
        // The tabs of retailBulkBucketsFragments: intra-city sellers have no pack or manifest tab.
        "RETAIL&BULK" -> (if (Pref.isIntraCitySeller()) listOf("READY_TO_PICK", "READY_TO_SHIP", "SHIPPED")
            else listOf("READY_TO_PICK", "READY_TO_PACK", "READY_TO_SHIP", "MANIFESTED", "SHIPPED"))
            .map { toIntracityStatus(it) }.getOrElse(tabIndex) { toIntracityStatus("READY_TO_PICK") }
        "DELIVERED" -> listOf("UNDER_RETURN_WINDOW", "CLOSED").getOrElse(tabIndex) { "UNDER_RETURN_WINDOW" }
        "CANCELLED" -> listOf("RTO", "CANCELLED_BY_SELLER", "CANCELLED_BY_BUYER", "CANCELLED_BY_SOLV").getOrElse(tabIndex) { "RTO" }
        "FTL" -> listOf("OPEN_FTL", "CONFIRMED_FTL", "SHIPPED_FTL").getOrElse(tabIndex) { "OPEN_FTL" }
        "ARCHIVED" -> listOf("ARCHIVED_DELIVERED", "ARCHIVED_CANCELLED", "ARCHIVED_RETURN").getOrElse(tabIndex) { "ARCHIVED_DELIVERED" }
        else -> bucketName
    }

    /** Intra-city sellers' buckets carry the INTRACITY_ prefix. */
    fun toIntracityStatus(status: String): String =
        if (Pref.isIntraCitySeller()) "INTRACITY_$status" else status

    /** The route history as timeline rows; FTL orders show only the events of a shipment. */
    fun buildOrderHistory(history: OrderRouteHistory, bucketName: String, isFtl: Boolean): ArrayList<TimeLineData> {
        val rows = ArrayList<TimeLineData>()
        // A null routeDetails gives an empty list.
        for (event in history.routeDetails.orEmpty()) {
            // For FTL, only events whose shipmentEvent is explicitly false are skipped; an event
            // with a null flag is kept.
            if (isFtl && event.shipmentEvent == false) continue
            // The third value is true exactly when the event has a date.
            rows.add(TimeLineData(event.status, event.date, event.date != null))
        }
        return rows
    }
}
