/*
 * Wraps each purchase-order network call of SmeApiService in a suspend function that returns an
 * ApiResponse instead of throwing: every method catches Exception and turns it into a failed
 * response through APIResponseHelper.from. Some service calls already return an ApiResponse and
 * are passed through, while others return a bare body that is wrapped with the ApiResponse
 * constructor. A few methods check their input first (pincodes, order id, seller id), report bad
 * input to App Center Crashes and return without calling the service. The repository keeps no
 * state besides the service, so its methods can be called in any order.
 */
package com.obvevel.commerce.ui.purchaseorder

import com.microsoft.appcenter.crashes.Crashes
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.PaymentMode
import com.obvevel.commerce.api.model.order.PaymentModeResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.utils.OrderUtils

/**
 * The service is the only dependency and the only field, and no method depends on the result of
 * another.
 */
class PurchaseOrderRepository(private val api: SmeApiService) {

    /**
     * A null orderId becomes an empty string through orEmpty, so the request is still sent and any
     * failure comes from the server rather than from a local check; the other methods that take a
     * nullable id do the same.
     */
    suspend fun getOrder(orderId: String?): ApiResponse<Order> = try {
        api.getOrderById(orderId.orEmpty())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * The service returns a bare PoData here, so it is wrapped in ApiResponse. getOrder, by
     * contrast, returns the service's ApiResponse unchanged.
     */
    suspend fun stateChange(orderId: String?, state: State): ApiResponse<PoData> = try {
        ApiResponse(api.changePoState(state, orderId.orEmpty()))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getDefaultAddress(): ApiResponse<Address> = try {
        api.getDefaultAddress()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getAddressListByOrgId(): ApiResponse<List<Address>> = try {
        api.getAddressesByOrg()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getDefaultPaymentMode(): ApiResponse<PaymentModeResponse> = try {
        ApiResponse(api.getDefaultPaymentMode())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun setDefaultPaymentMode(paymentMode: PaymentMode): ApiResponse<PaymentModeResponse> = try {
        ApiResponse(api.updateDefaultPaymentMode(paymentMode))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun addItemToPO(poId: String, posId: String, requestBody: PostVariants): ApiResponse<PoData> =
        try {
            ApiResponse(api.addBulkLineItems(poId, posId, requestBody))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * The line item is identified by orderId, lineId and productId together, and the updated
     * PoData returned by the server is wrapped and handed back.
     */
    suspend fun deleteProduct(orderId: String?, lineId: String, productId: String): ApiResponse<PoData> =
        try {
            ApiResponse(api.deletePoLineItem(orderId.orEmpty(), lineId, productId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updatePOAddress(address: Address, orderId: String): ApiResponse<PoData> = try {
        api.updatePoDeliveryAddress(address, orderId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getKYCDetailsAsync(docType: String): ApiResponse<KYCResponse> = try {
        api.getKycByDocType(docType)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun sendPaymentMode(orderId: String?, paymentMode: String): ApiResponse<PoData> =
        try {
            ApiResponse(api.updatePoPaymentModeQuery(orderId.orEmpty(), paymentMode))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * Both ids are passed to the service as they are, even when null, because this method does not
     * apply orEmpty.
     */
    suspend fun sendGstAgreed(poId: String?, orgId: String?): ApiResponse<Any> = try {
        api.addGstConsent(poId, orgId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * The second argument to the service is always false for this lookup.
     */
    suspend fun productDetail(skuId: String): ApiResponse<ProductDetailsResponse> = try {
        api.getCampaignProductDetail(skuId, false)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * Despite the get prefix, this sends updateProductLoad to updatePoLineItem and returns the
     * resulting PoData.
     */
    suspend fun getModifySellerDetails(updateProductLoad: UpdateProductLoad, orderID: String?, lineItemId: String, oSkuId: String): ApiResponse<PoData> = try {
        ApiResponse(api.updatePoLineItem(updateProductLoad, orderID.orEmpty(), lineItemId, oSkuId))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getOrderServiceability(
        orderId: String?,
        deliveryPincode: String,
        pickupPincode: String
    ): ApiResponse<Serviceability?> {
        // Invalid pincodes are reported and answered with a non-serviceable result
        if (!OrderUtils.isValidPincode(deliveryPincode) || !OrderUtils.isValidPincode(pickupPincode)) {
            // For example, a deliveryPincode of "12" that fails isValidPincode makes no network
            // call. The caller receives a success-shaped ApiResponse with all three flags false,
            // so it must read the flags rather than rely on error handling.
            val serviceability = Serviceability(false, false, false)
            // The report includes both pincodes and the orderId, which may be null in the map.
            Crashes.trackError(
                Exception("Invalid Pin"),
                hashMapOf("delivery" to deliveryPincode, "pickup" to pickupPincode, "orderId" to orderId), null
            )
            return ApiResponse(serviceability)
        }
        // Reached only when both pincodes pass validation.
        return try {
            ApiResponse(api.getScmServiceability(orderId.orEmpty(), deliveryPincode, pickupPincode))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * A null or blank orderId never reaches the service. In the else branch, orderId is smart-cast
     * to non-null, while sellerId is forwarded even when null.
     */
    suspend fun getAvailablePromos(orderId: String?, sellerId: String?): ApiResponse<ArrayList<Promotion>> =
        if (orderId.isNullOrBlank()) {
            // The failure is built from a local exception and also reported to Crashes, so the
            // caller sees the same error shape as a network failure.
            val exception = Exception("Invalid Order Id")
            Crashes.trackError(exception, null, null)
            APIResponseHelper.from(exception)
        } else {
            try {
                api.getOrderPromotions(orderId, sellerId)
            } catch (e: Exception) {
                APIResponseHelper.from(e)
            }
        }

    suspend fun getAvailableGroupPromos(): ApiResponse<ArrayList<PromotionGroupItem>> =
        try {
            // The promotion group requested is fixed to "PAYLATER".
            api.getPromotionGroups("PAYLATER")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getEInvoiceInfo(): ApiResponse<EInvoiceInfoData> = try {
        api.getEInvoicePreference()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * sellerId is non-nullable, so only blank input, such as "" or "  ", takes the early error
     * path.
     */
    suspend fun getAdvancePaymentConfig(sellerId: String): ApiResponse<AdvancePaymentConfig> =
        if (sellerId.isBlank()) {
            val exception = Exception("Invalid Seller Id")
            Crashes.trackError(exception, null, null)
            APIResponseHelper.from(exception)
        } else {
            try {
                api.getAdvancePaymentConfig(sellerId, "String")
            } catch (e: Exception) {
                APIResponseHelper.from(e)
            }
        }

    suspend fun rateCardStatus(): ApiResponse<CommissionStatus> = try {
        api.getCommissionTncStatus()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun rateCardCategories(): ApiResponse<CategoriesData> = try {
        api.getCommissionRange()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun postRateCardStatus(request: SolvCommissionTncRequest): ApiResponse<CommissionStatus> = try {
        api.submitCommissionTnc(request)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * This single call sends the order together with its delivery details. A null poId is sent as
     * an empty string.
     */
    suspend fun sendPOOrder(sendOrder: SendOrder, poId: String?): ApiResponse<SendOrderResult> = try {
        api.sendPoAndDelivery(sendOrder, poId.orEmpty())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun updateAddress(addressId: String, addressBody: Address): ApiResponse<Any> =
        try {
            api.updateAddressById(addressId, addressBody)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * The request object identifies the order and promotion. The PoData returned with the
     * promotion applied is wrapped for the caller.
     */
    suspend fun applyPromo(promoRequest: PromoRequest): ApiResponse<PoData> = try {
        ApiResponse(api.applyPoPromo(promoRequest))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * This mirrors applyPromo and returns the PoData after the promotion is removed.
     */
    suspend fun removePromo(promoRequest: PromoRequest): ApiResponse<PoData> = try {
        ApiResponse(api.removePoPromo(promoRequest))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }
}
