/*
 * Wraps the seller order-bucket endpoints of SmeApiService (bucket counts, order and
 * archived-order details, cancellation, manifests, invoices, shipping labels, pick lists, shipment
 * booking and FTL order splits) as suspend functions for the UI layer. Most methods make one
 * service call and hand any thrown Exception to APIResponseHelper.from, so the caller gets an
 * ApiResponse instead of an exception. The file download methods instead print the stack trace and
 * return a null ResponseBody. The class keeps no state besides the injected service, and its
 * methods can be called in any order; only generateBulkInvoice also reads Pref.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.ArchiveOrder
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveDownloadCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BookShipmentRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateBulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.OrderDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.DeManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.OrderRouteHistory
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData

import java.util.UUID

import okhttp3.ResponseBody

class SellerBucketsRepository(val api: SmeApiService) {

    /**
     * Counts OMS orders per bucket. Both id and countRequest may be null and are passed to the
     * service unchanged.
     */
    suspend fun getSellerBucketsCount(id: String?, countRequest: CountRequestData? ): ApiResponse<BucketsCountData> {
        return try {
            api.countOmsOrders(id, countRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Same shape as getSellerBucketsCount, but calls the intracity count endpoint. The caller
     * chooses which of the two applies.
     */
    suspend fun getSellerBucketsCountIntraCity(id: String?, countRequest: CountRequestData? ): ApiResponse<BucketsCountData> {
        return try {
            api.countIntracityOrders(id, countRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * The type string is forwarded as is and only selects which reason list the server returns.
     */
    suspend fun getOrderCancelReasons(type : String): ApiResponse<List<CancelReasonData>> {
        return try {
            api.getCancelReasons(type)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
    /**
     * The response body is untyped (Any), so callers can only inspect status or error, not a
     * parsed result.
     */
    suspend fun doCancelOrder(cancelOrderRequest : CancelOrderRequest) : ApiResponse<Any> {
        return try {
            api.cancelOmsOrder(cancelOrderRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    /**
     * Fetches a single live order by id. Archived orders go through getArchivedOrderById instead.
     */
    suspend fun getOrderById(orderId: String): ApiResponse<BucketOrderListData> {
        return try {
            api.getOmsOrder(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    /**
     * Returns intracity outbound pickup details for one order id.
     */
    suspend fun getPickupOrderDetailIntracity(orderId: String): ApiResponse<PickupOrderListData> {
        return try {
            api.getOutboundPickupDetailsList(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Loads the client configuration for the given id.
     */
    suspend fun getClientConfigs(id: String):ApiResponse<Configs>{
        return try {
            api.getOmsClientConfig(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * A null id is passed to the service unchanged.
     */
    suspend fun getManifestDetails(id: String?):ApiResponse<ManifestOrderListData>{
        return try {
            api.getManifest(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Forwards the manifest request and returns the generated manifest data or the converted
     * exception.
     */
    suspend fun createManifest(generateManifestRequestData: GenerateManifestRequestData): ApiResponse<GenerateManifestData>{
            return try {
                api.generateManifest(generateManifestRequestData)
            } catch (e: Exception) {
                APIResponseHelper.from(e)
        }

    }

    /**
     * Returns the raw label file body, or null when the call threw. Only the stack trace is
     * printed and no error detail reaches the caller, so callers must treat null as failure. Per
     * OkHttp rules, a non-null body belongs to the caller and must be closed after reading.
     */
    suspend fun downloadShippingLabel(downloadShippingLabelRequest: DownloadShippingLabelRequest): ResponseBody? {
        try {
            return api.downloadShippingLabelsBulk(downloadShippingLabelRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Archived-order counterpart of downloadShippingLabel, using ArchiveDownloadCommonRequest and
     * a different service method, with the same null-on-exception contract.
     */
    suspend fun downloadArchivedShippingLabel(downloadShippingLabelRequest: ArchiveDownloadCommonRequest): ResponseBody? {
        try {
            return api.downloadShippingLabel(downloadShippingLabelRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Counts archived orders. A null request is forwarded unchanged.
     */
    suspend fun getArchiveBucketsCount(countRequest: ArchiveCommonRequest? ): ApiResponse<ArchiveOrder> {
        return try {
            api.countArchivedOrders(countRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Intracity variant of the archived count, calling getArchivedOrderCount instead of
     * countArchivedOrders.
     */
    suspend fun getArchiveBucketsCountIntraCity(countRequest: ArchiveCommonRequest? ): ApiResponse<ArchiveOrder> {
        return try {
            api.getArchivedOrderCount(countRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    /**
     * Fetches an archived order by id, returning the same BucketOrderListData type as
     * getOrderById.
     */
    suspend fun getArchivedOrderById(orderId: String): ApiResponse<BucketOrderListData> {
        return try {
            api.getArchivedOrder(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    /**
     * The service takes orderId first, the reverse of this method's parameters. Its result is
     * wrapped in a new ApiResponse, unlike most methods here, which return the service's
     * ApiResponse directly.
     */
    suspend fun generateInvoice(invoiceRequest: UploadInvoiceRequest, orderId: String): ApiResponse<GenerateInvoiceResponse> {
        return try {
            val response = api.generateSellerInvoice(orderId, invoiceRequest)
            ApiResponse(response)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Intracity invoice generation takes a BulkInvoiceRequest with no separate order id, and its
     * result is wrapped in ApiResponse like generateInvoice.
     */
    suspend fun generateInvoiceIntracity(invoiceRequest: BulkInvoiceRequest): ApiResponse<GenerateInvoiceResponse> {
        return try {
            val response = api.generateIntracityInvoice(invoiceRequest)
            ApiResponse(response)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Sends one of two requests, chosen by Pref.isIntraCitySeller() at call time. A non-intracity
     * seller sends the original request to bulkAcceptOrders. An intracity seller sends the rebuilt
     * BulkInvoiceRequest to generateInvoice.
     */
    suspend fun generateBulkInvoice(generateBulkInvoiceRequest: GenerateBulkInvoiceRequest): ApiResponse<Any> {
        return try {

            // Rebuilds each entry from only its invoice number and order id; all other fields of
            // the original entries are dropped. An empty orderDetailsList yields an empty
            // BulkInvoiceRequest.
            val orderDetailsRequest = ArrayList<OrderDetails>()
            for (orderDetails in generateBulkInvoiceRequest.orderDetailsList) {
                // Each entry gets the fixed value 2 as its third argument. For example, two input
                // entries become two OrderDetails that differ only in invoice number and order id.
                val orderDetailsRequest1 = OrderDetails(orderDetails.invoiceNumber, orderDetails.orderId, 2)
                orderDetailsRequest.add(orderDetailsRequest1)
            }
            val bulkRequest = BulkInvoiceRequest(orderDetailsRequest)

            // Intra-city sellers use the OMS invoice endpoint with the rebuilt request
            if (!Pref.isIntraCitySeller())
                 // A new random UUID string is created on every call, so two calls never send the
                 // same value.
                 api.bulkAcceptOrders(generateBulkInvoiceRequest, UUID.randomUUID().toString())
            else
                 api.generateInvoice(bulkRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Invoice preference data comes from the seller info endpoint. This method takes no arguments.
     */
    suspend fun getInvoicePreferenceDetails(): ApiResponse<SmeInvoicePreferenceData> {
        return try {
            api.getSellerInfo()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * The list of order ids is forwarded as is, including null.
     */
    suspend fun doDeManifestOrders(orderIds: List<String>?): ApiResponse<DeManifestData> {
        return try {
            api.deManifest(orderIds)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    /**
     * A null orderId is passed to the service unchanged.
     */
    suspend fun getShipmentDetails(orderId: String?): ApiResponse<ShipmentDetailsData>{
        return try {
            api.getShipmentDetail(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Takes plain manifest id strings and follows the same null-on-exception contract as
     * downloadShippingLabel.
     */
    suspend fun downloadManifest(manifestIds: List<String>): ResponseBody? {
        try {
            return api.downloadManifestsBulk(manifestIds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Despite the parameter name, this takes the same DownloadShippingLabelRequest type as
     * downloadShippingLabel. A null return means the call threw.
     */
    suspend fun downloadPickList(manifestIds: DownloadShippingLabelRequest): ResponseBody? {
        try {
            return api.downloadPicklistsBulk(manifestIds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Route history for OMS orders. A fresh random UUID string is generated for each call.
     */
    suspend fun getOrderHistory(orderId: String): ApiResponse<OrderRouteHistory> {
        return try {
            api.getOmsRouteDetails(orderId, UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Intracity counterpart of getOrderHistory, with its own fresh UUID per call.
     */
    suspend fun getOrderHistoryIntra(orderId: String): ApiResponse<OrderRouteHistory> {
        return try {
            api.getIntracityRouteDetails(orderId, UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * The service receives delivery_id before orderId, the reverse of this method's parameters,
     * plus the fixed string "SELLER".
     */
    suspend fun getPodDownloadLink(orderId:String,delivery_id:String): ApiResponse<PodDownloadLink> {
        return try {
            api.getOrderDocument(delivery_id,orderId,"SELLER")
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    /**
     * The fully qualified java.util.UUID is the same class as the imported UUID, and a new value
     * is made per call.
     */
    suspend fun getWareHouseList(sellerId:String):ApiResponse<List<WareHouseAddress>>{
        return try{
            api.getSellerWarehouses(sellerId, java.util.UUID.randomUUID().toString())
        }catch(e:Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Lists third-party vendors for the courier picker. This method takes no arguments.
     */
    suspend fun getCourierPartnersList():ApiResponse<List<CourierSpinnerData>>{
        return try{
            api.getThirdPartyVendors()
        }catch(e:Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Both the order id and the request may be null and are forwarded unchanged. The result is
     * untyped (Any), like doCancelOrder.
     */
    suspend fun callBookShipmentApi(orderId:String?, bookShipmentRequest:BookShipmentRequest?):ApiResponse<Any>{
        return try{
            api.bookParcelShipment(orderId, bookShipmentRequest)
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }


    /**
     * FTL order details come from the getExtractDetails endpoint.
     */
    suspend fun getFTLOrderDetails(orderId: String): ApiResponse<FTLOrderDetailsData> {
        return try {
            api.getExtractDetails(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Submits the split request as is and returns the service's split result or the converted
     * exception.
     */
    suspend fun postFTLOrderSplit(bookShipmentRequest: FTLOrderSplitRequest):ApiResponse<FTLOrderSplitResponseData>{
        return try{
            api.splitFtlOrder(bookShipmentRequest)
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }



}
