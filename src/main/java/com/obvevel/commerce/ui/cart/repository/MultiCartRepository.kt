/*
 * Wraps SmeApiService calls for carts, promotions, checkout, device registration, documents and
 * pay-later so that callers get an ApiResponse or Resource instead of a thrown exception. Every
 * service call sits in a try block whose catch turns the Exception into a failed response through
 * APIResponseHelper.from. The methods share no state except the injected api and need no call
 * order. Most return the service result unchanged, while the two promotion-list lookups reject a
 * blank id before any request is made.
 */
package com.obvevel.commerce.ui.cart.repository

import com.microsoft.appcenter.crashes.Crashes
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.order.PromoRequestMultiCart
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.post.OrdersList
import com.obvevel.commerce.api.model.order.post.PostCartCheckout
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.api.model.order.put.PutBulkUpdateAddress
import com.obvevel.commerce.api.model.paylater.ActivatePayLoad
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData

@Suppress("TooManyFunctions")
class MultiCartRepository(
    private val api: SmeApiService,
) {
    /**
     * The data type is nullable, so a successful response can still carry no cart data, and
     * callers must check for that.
     */
    suspend fun getMultiCartAsync(): ApiResponse<GetMultiCartResponseData?> {
        return try {
            api.getSellerCartAdvance()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateMultiCartLineItemAsync(body: ModifyLineItemRequestBody): ApiResponse<SellerOrderData> {
        return try {
            api.modifySellerCart(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Unlike its siblings, this method returns a Resource holding the ApiResponse, on success and
     * on failure alike, so callers unwrap one extra level.
     */
    suspend fun deleteMultiCartLineItemAsync(
        lineItemId: String,
        cartId: String,
        customerProcessingOrderCancel: String,
        body: OrdersList
    ): Resource<ApiResponse<SellerOrderData>> {
        return try {
            // The service takes its arguments in a different order from this method's parameters:
            // customerProcessingOrderCancel first, then cartId, then lineItemId, then the body.
            val response =
                Resource(api.deleteSellerCartLineItem(customerProcessingOrderCancel, cartId, lineItemId, body))
            response
        } catch (e: Exception) {
            Resource(APIResponseHelper.from(e))
        }
    }

    suspend fun sendDeviceData(register: DeviceData): ApiResponse<DeviceData> {
        return try {
            // A new random UUID string is made on each call and sent with the device data, so two
            // calls with the same DeviceData send different ids.
            api.saveDeviceDetails(register, java.util.UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


    suspend fun deleteMultiCartProductAsync(
        customerProcessingOrderCancel: String, productIds: String,
        body: OrdersList
    ): ApiResponse<SellerOrderData> {
        return try {
            // productIds is a single String passed through unchanged, and this method does no
            // splitting or joining.
            api.deleteCartProduct(customerProcessingOrderCancel, productIds, body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun postAddToMultiCartInCartAsync(
        deliveryAddress: String,
        customerId: String, productVariant: PostVariants
    ): ApiResponse<SellerOrderData> {
        return try {
            api.addMultiVariantsToCart(deliveryAddress, customerId, productVariant)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun removePromo(body: PromoRequest): ApiResponse<PoData> {
        return try {
            // The service result is wrapped in a new ApiResponse here, whereas the cart-level
            // promo methods below return the service result directly.
            val result = api.removePoPromo(body)
            ApiResponse(result)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun applyCartPromo(body: PromoRequestMultiCart): ApiResponse<PostMultiCartResponseData> {
        return try {
            val result = api.applyCartPromo(body)
            result
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun removeCartPromo(body: PromoRequestMultiCart): ApiResponse<PostMultiCartResponseData> {
        return try {
            val result = api.removeCartPromo(body)
            result
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun cartCheckout(body: PostCartCheckout):ApiResponse<PostMultiCartResponseData>{
        return try{
            // Checkout goes through processOrders, and failures come back as the same failed
            // ApiResponse shape as the other calls.
            api.processOrders(body)
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateBulkAddress(
        body: PutBulkUpdateAddress
    ): ApiResponse<ArrayList<PoData>> {
        return try {
            api.updateBulkDeliveryAddress(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAvailablePromos(orderId: String, customerId: String?): ApiResponse<java.util.ArrayList<Promotion>> {
        // A blank id (empty or only whitespace) returns a failed response without calling the
        // service. The exception is built here, never thrown, and passed to Crashes.trackError before being
        // converted.
        if (orderId.isBlank()) {
            val exception = Exception("Invalid Order Id")
            Crashes.trackError(exception, null, null)
            return APIResponseHelper.from(exception)
        }
        return try {
            // customerId may be null and is forwarded as it is, and only orderId is checked.
            api.getOrderPromotions(orderId, customerId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCartAvailablePromos(checkoutId: String): ApiResponse<java.util.ArrayList<Promotion>> {
        // This is the same guard as in getAvailablePromos, applied to the checkout id. For
        // example, "  " is blank, so the error is reported to Crashes and no request is sent.
        if (checkoutId.isBlank()) {
            val exception = Exception("Invalid Checkout Id")
            Crashes.trackError(exception, null, null)
            return APIResponseHelper.from(exception)
        }
        return try {
            api.getCartPromotions(checkoutId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchMyDocuments(): ApiResponse<MyDocumentData> {
        return try {
            // The customer id is read from Pref when the call runs rather than passed in, so it
            // reflects whatever Pref holds at that moment.
            api.getMyDocuments(com.obvevel.commerce.appstate.Pref.getCustomerId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getActivatePayLater(data:ActivatePayLoad): ApiResponse<ActivateResponse>{
        return try{
            api.activateInvoiceFinancing(data)
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAvailableGroupPromos(): ApiResponse<java.util.ArrayList<PromotionGroupItem>> {
        return try {
            // The group type is fixed to the literal "PAYLATER", so this method cannot fetch any
            // other promotion group.
            api.getPromotionGroups("PAYLATER")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


}
