/*
 * Wraps calls to SmeApiService in suspend methods that return an ApiResponse instead of throwing.
 * Each method calls one api endpoint inside try, and any Exception is turned into an error
 * ApiResponse by APIResponseHelper.from, so callers check the result rather than catching. Some
 * endpoints already return an ApiResponse, which is passed through as is; others return a bare
 * value, which the method wraps with the ApiResponse constructor. The class keeps no state beyond
 * the api reference, so calls can run in any order, and a few methods add values of their own,
 * such as a fresh random UUID or the organisation id read from Pref.
 */
package com.obvevel.commerce.ui.order.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.olm.po.InvoiceNumberValid
import com.obvevel.commerce.api.model.order.AcceptInvoice
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.BulkImagesRequest
import com.obvevel.commerce.api.model.order.ChangeStateResponse
import com.obvevel.commerce.api.model.order.DynamicPersonalizedChips
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.InvoiceAcceptDetails
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderReturnRequestData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.ShipmentlinkResponse
import com.obvevel.commerce.api.model.order.post.EWayBillDetails
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.product.ChangeStateRequest
import com.obvevel.commerce.api.model.product.SendQuantity
import com.obvevel.commerce.api.model.productdetail.CancelData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.api.model.productdetail.RequestDto
import com.obvevel.commerce.api.model.productdetail.ReturnProduct
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.order.data.ShipmentPickupRequest
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.order.data.RvpRequestDto
import com.obvevel.commerce.ui.order.data.CleanUpRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.utils.getMimeType

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * The api is internal rather than private, so code in the same module can reach the service
 * directly and skip the exception handling done here.
 */
class OrderRepository(internal val api: SmeApiService) {

    /**
     * Sends the split request unchanged and returns the service's ApiResponse; any exception, such
     * as a network or parsing failure, becomes an error response through APIResponseHelper.from
     * instead of reaching the caller.
     */
    suspend fun postFTLOrderSplit(data: FTLOrderSplitRequest): ApiResponse<FTLOrderSplitResponseData> {
        return try {
            api.splitOrder(data)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Both state strings go to checkIsFtl in the order received; the result type is Any, so the
     * caller decides how to read the body.
     */
    suspend fun postFTLState(state: String, stateFromLocation: String): ApiResponse<Any> {
        return try {
            api.checkIsFtl(state, stateFromLocation)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Posts the commission terms acceptance body and returns the resulting CommissionStatus
     * response or, on exception, the helper's error response.
     */
    suspend fun postRateCardStatus(body: SolvCommissionTncRequest): ApiResponse<CommissionStatus> {
        return try {
            api.acceptCommissionTnc(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }



    suspend fun productCatalog(): ApiResponse<SmeProduct> {
        return try {
            // getProducts returns a bare SmeProduct, so it is wrapped here; every argument except
            // the organisation id is fixed, so callers cannot change the query, and the
            // organisation id is read from Pref at call time.
            ApiResponse(api.getProducts(1, 4, false, Pref.getOrgId(), "PUBLISHED", true))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Takes no input; the category data comes back as the service's own ApiResponse and is passed
     * through.
     */
    suspend fun rateCardCategories(): ApiResponse<CategoriesData> {
        return try {
            api.getCommissionRange()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun rateCardStatus(): ApiResponse<CommissionStatus> {
        return try {
            api.getCommissionTncStatus()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun reorderPO(body: CreatePORequest, id: String): ApiResponse<PoData> {
        return try {
            // The id goes first and the body second, the reverse of this method's parameters; the
            // bare PoData result is wrapped in ApiResponse.
            ApiResponse(api.reorderPo(id, body))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Forwards the product return request and passes the service's response through unchanged.
     */
    suspend fun returnProduct(data: ReturnProduct): ApiResponse<RequestDto> {
        return try {
            api.requestReturn(data)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Sends the same RvpRequestDto type as submitReturnOrder but to a different endpoint, so
     * callers must pick the method that matches the action.
     */
    suspend fun submitOrderInsufficientEvidenceData(dataClass: RvpRequestDto): ApiResponse<Any> {
        return try {
            api.submitRvpInsufficientAction(dataClass)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun submitReturnOrder(request: RvpRequestDto): ApiResponse<Any>{
        return try {
            api.raiseReturnRequest(request)
        } catch (exception: Exception) {
            APIResponseHelper.from(exception)
        }
    }

    suspend fun updateQuantity(
        sendDataToChangeState: SendQuantity,
        orgId: String,
        orderId: String,
        invoiceId: String,
        pId: String
    ): ApiResponse<ChangeStateResponse> {
        return try {
            // The ids are passed positionally after the quantity body as orgId, orderId,
            // invoiceId, pId; all are String, so swapping two at a call site would still compile.
            ApiResponse(api.updateInvoiceProduct(sendDataToChangeState, orgId, orderId, invoiceId, pId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun uploadFile(url: String, file: File): ApiResponse<Any> {
        // The mime type is computed before the try, so an exception thrown by getMimeType reaches
        // the caller instead of becoming an error response.
        val type = file.getMimeType()
        return try {
            // toMediaTypeOrNull yields null for a string OkHttp cannot parse, and the body is then
            // built with no content type; asRequestBody reads the file when the request is
            // written, not here.
            val body = file.asRequestBody(type.toMediaTypeOrNull())
            api.updateRequestBody(url, body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * The list is passed as the request body; an empty list is forwarded too, with no check here.
     */
    suspend fun variantDetails(body: ArrayList<String>): ApiResponse<VariantDetails> {
        return try {
            api.getVariantDetails(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun addressProfile(): ApiResponse<Address> {
        return try {
            api.getDefaultAddress()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun changeState(request: ChangeStateRequest): ApiResponse<ChangeStateResponse> {
        return try {
            // changeInvoiceState returns a bare ChangeStateResponse, hence the explicit wrap,
            // unlike the methods that pass a service ApiResponse through.
            ApiResponse(api.changeInvoiceState(request))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Asks the service whether the given file key is present and returns that Boolean inside the
     * response.
     */
    suspend fun checkFileStatus(fileUrl: String): ApiResponse<Boolean> {
        return try {
            api.isKeyPresent(fileUrl)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun checkInvoiceRequest(orgId: String, invoiceNumber: String): ApiResponse<InvoiceNumberValid> {
        return try {
            // The invoice number is passed before the organisation id, the reverse of this
            // method's parameters.
            ApiResponse(api.checkDuplicateInvoiceNumber(invoiceNumber, orgId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun deleteReturnFile(request: CleanUpRequest): ApiResponse<Any> {
        return try {
            // A new random UUID is generated on each call, so a retry sends a different value than
            // the first attempt.
            api.deleteFile(UUID.randomUUID().toString(), request)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchProfileDetails(): ApiResponse<SmeProfile> {
        return try {
            api.getSmeProfileData()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Both ids are nullable and forwarded as they are, so null reaches getReturnReasons when the
     * caller has none.
     */
    suspend fun fetchReturnProductBottomSheetReasonList(
        uuID: String?,
        orderId: String?
    ): ApiResponse<List<ReturnProductReasonList>> {
        return try {
            api.getReturnReasons(uuID, orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun generateInvoice(
        uploadInvoiceRequest: UploadInvoiceRequest,
        invoiceId: String
    ): ApiResponse<GenerateInvoiceResponse> {
        return try {
            // The invoice id goes first and the request body second; the bare
            // GenerateInvoiceResponse is wrapped.
            ApiResponse(api.uploadInvoice(invoiceId, uploadInvoiceRequest))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAcceptInvoice(data: InvoiceAcceptDetails): ApiResponse<AcceptInvoice> {
        return try {
            // Forwards the acceptance details and wraps the bare AcceptInvoice result.
            ApiResponse(api.acceptInvoiceStateChange(data))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getBankDetails(): ApiResponse<BankAccountDetails> {
        return try {
            api.getBankAccount()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Passes the bulk request on and returns the service's list response unchanged.
     */
    suspend fun getBulkImages(request: BulkImagesRequest): ApiResponse<ArrayList<BulkImageData>> {
        return try {
            api.getBulkImages(request)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCancelInvoice(invoiceId: String, orderId: String): ApiResponse<Any> {
        return try {
            // The body is an empty JSONObject on every call; only the invoice and order ids vary.
            api.updateInvoiceDeliveryStatus(
                JSONObject(), invoiceId, orderId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getClientConfigs(requestId: String): ApiResponse<Configs> {
        return try {
            // The requestId comes from the caller here, unlike the methods that generate their own
            // UUID.
            api.getOmsClientConfig(requestId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrder(orderId: String): ApiResponse<CreateOrder> {
        return try {
            api.getCreatedOrder(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrderCancelReasons(userType: String): ApiResponse<List<CancelReasonData>> {
        return try {
            // userType is forwarded unchanged as the only argument.
            api.getCancelReasons(userType)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrderDetail(orderId: String): ApiResponse<Order> {
        return try {
            api.getOrderById(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrdersDynamicChips(orderTab: String?): ApiResponse<DynamicPersonalizedChips> {
        return try {
            // orderTab may be null and is passed through without a default.
            api.getOrderStatusChips(orderTab)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getPreSignedApi(): ApiResponse<BulkImageData> {
        return try {
            // Takes no input and returns the single BulkImageData response from getFreshUploadUrl.
            api.getFreshUploadUrl()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    suspend fun getReturnOnHoldOrderCount(): ApiResponse<Int> {
        return try {
            // Returns the on-hold return count as an Int inside the service's response.
            api.getReturnOnHoldCount()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getReturnRequestInfo(
        invoiceNum: String
    ): ApiResponse<OrderReturnRequestData> {
        return try {

            // A fresh UUID is sent with the invoice number each time, so repeated lookups for the
            // same invoice never share that value.
            api.getReturnRequestDetails(
                invoiceNum,
                UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getShipmentLink(orderId: String): ApiResponse<ShipmentlinkResponse> {
        return try {
            // getShipmentLabel returns a bare value, so it is wrapped here.
            ApiResponse(api.getShipmentLabel(orderId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getWareHouseList(orgId: String): ApiResponse<List<WareHouseAddress>> {
        return try {
            // Same pattern as getReturnRequestInfo: the organisation id comes from the caller,
            // plus a new UUID per call.
            api.getSellerWarehouses(orgId, java.util.UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun orderCancel(
        cancel: CancelData
    ): ApiResponse<CancelResponse> {

        return try {
            // Sends the cancel data as is and returns the CancelResponse or the helper's error
            // response.
            api.cancelOrder(cancel)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun pickupShipment(pickupRequest: ShipmentPickupRequest): ApiResponse<Any> {
        return try {
            // The result is typed Any, so any body the service sends is accepted without a model.
            api.submitPickupInfo(pickupRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun postAddToMultiCartAsync(
        uuID: String,
        pId: String,
        toJson: PostVariants
    ): ApiResponse<SellerOrderData> {
        return try {
            // uuID and pId go first in the order received, then the PostVariants object named
            // toJson, sent unchanged.
            api.addMultiVariantsToCart(uuID, pId, toJson)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun postEWayDeatils(mMap: EWayBillDetails): ApiResponse<EWayBillResultDetails> {
        return try {
            // Forwards the e-way bill details and returns the result details, or an error response
            // if the call throws.
            api.generateEWayBill(mMap)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


}
