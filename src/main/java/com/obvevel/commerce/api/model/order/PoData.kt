/*
 * Holds one purchase order as deserialized by Gson and works out figures derived from it. Most
 * totals, counts and flags are read straight from the serialized fields. The products map feeds
 * the piece counts, the mobile-device counts and the per-product entries of the property map.
 * getTotalAmount picks between grandTotal and buyerCollectibleTotal by looking at the promotion,
 * delivery-charge and convenience-fee state, and getSecureProps reuses that choice.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryChargeDetail
import com.obvevel.commerce.utils.AppConstants
import java.io.Serializable

data class PoData(
    @SerializedName("advancePaymentRatio")
    val advancePaymentRatio: Double = 0.0,
    @SerializedName("advanceMinVal")
    val advanceMinVal: Double = 0.0,
    @SerializedName("advanceMaxVal")
    val advanceMaxVal: Double = 0.0,
    @SerializedName("advanceAmount")
    val advanceAmount: Double = 0.0,
    @SerializedName("buyerId")
    val buyerId: String = "",
    @SerializedName("checkoutId")
    val checkoutId: String? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null,
    @SerializedName("creditDays")
    val creditDays: Int? = null,
    @SerializedName("deleted")
    val deleted: Boolean? = null,
    @SerializedName("estimatedDispatchDate")
    val estimatedDispatchDate: String? = null,
    @SerializedName("tentativeDeliveryDate")
    var tentativeDeliveryDate: String? = null,

    @SerializedName("grandTotal")
    val grandTotal: Double = 0.0,

    @SerializedName("buyerCollectibleTotal")
    var buyerCollectibleTotal: Double = 0.0,

    @SerializedName("discountTotal")
    var discountTotal: Double? = 0.0,

    @SerializedName("grandTotalAfterDiscount")
    var grandTotalAfterDiscount: Double? = 0.0,

    @SerializedName("totalWeight")
    val totalWeight: Double = 0.0,
    @SerializedName("noOfPackages")
    val noOfPackages: Double = 0.0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("products")
    @Expose
    val products: Map<String, Products>? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("owner")
    val owner: String? = null,
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("subTotal")
    val subTotal: Double? = null,
    @SerializedName("taxTotal")
    val taxTotal: Double? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("paymentMode")
    val paymentMode: String? = null,
    @SerializedName("submittedDate")
    val submittedDate: String? = null,
    @SerializedName("movMessage")
    val movMessage: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("lineItems")
    @Expose
    val lineItems: Map<String, LineItem>? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("promotionDetail") @Expose
    val promotionDetails: ArrayList<Promotion>? = ArrayList(),
    @SerializedName("deliveryChargeDetail") @Expose
    val deliveryChargeDetail: DeliveryChargeDetail? = null,
    @SerializedName("poMetaData")
    val poMetaData: PoMetaData? = null,

    @SerializedName("tdsTaxTotal")
    val tdsTaxTotal: Double? = null,

    @SerializedName("grossTcsTaxTotal")
    val grossTcsTaxTotal: Double? = null,

    @SerializedName("showPaymentModeOption")
    val showPaymentModeOption: Boolean? = false,

    @SerializedName("isAutoAccepted")
    val isAutoAccepted: Boolean? = false,

    @SerializedName("inStockMessage")
    val inStockMessage: String? = null,
    @SerializedName("limitedStockCount")
    val limitedStockCount: Int? = null,
    @SerializedName("outOfStockCount")
    val outOfStockCount: Int? = null,

    @SerializedName("sellerSplitConfirmTime")
    val sellerSplitConfirmTime: String? = null,

    @SerializedName("childOrderId")
    val childOrderId: String? = null,

    @SerializedName("isFTL")
    val isFTL: Boolean? = false,

    @SerializedName("canMarkNotFTL")
    val canMarkNotFTL: Boolean? = false,

    @SerializedName("splitState")
    val splitState: String? = null,

    @SerializedName("parentOrderId")
    val parentOrderId: String? = null,

    @SerializedName("parentOrder")
    val parentOrder: Boolean? = false,

    @SerializedName("childOrder")
    val childOrder: Boolean? = false,

    @SerializedName("bnplOnboardingFeeApplicable")
    val bnplOnboardingFeeApplicable: Boolean? = null,

    @SerializedName("paymentFeeDetail")
    val paymentFeeDetail: PaymentFeeDetail? = null,

    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("subTotalAfterDiscount")
    val subTotalAfterDiscount: Double? = null,
    @SerializedName("taxTotalAfterDiscount")
    val taxTotalAfterDiscount: Double? = null,
    @SerializedName("isAdvancePreCheckoutApplicable")
    val isAdvancePreCheckoutApplicable: Boolean? = null,
    var isConvienceFeeAplicable : Boolean=false,
    var convienceFeeCostValue: Double? = null,
    var isCheckOutFromHomePage: Boolean = false,
    var optedSlabPosition : Int? = null

): Serializable
{
    // A missing value from the payload is treated as not applicable.
    fun getIsBnplOnboardingFeeApplicable(): Boolean {
        return bnplOnboardingFeeApplicable ?: false
    }

    // Counts every line item of the mobile products, including unavailable ones, unlike
    // getTotalPcs. Example: line items with quantities 2 and 3 give 5.
    fun getMobileDevicesCount(): Int {
        val mobileSum = getMobileProducts()
            .flatMap { it.lineItems }
            .sumOf { it.orderQuantity }
        return mobileSum
    }
    // Keeps products whose categoryType appears in AppConstants.uuids. It returns an empty list
    // when products is null, so callers never see null.
    fun getMobileProducts():List<Products>{
        val mobileProducts  = products?.values?.filter { it.categoryType in AppConstants.uuids }
            ?: emptyList()
        return mobileProducts
    }

    // Builds a flat key-to-value map of order attributes. Some keys appear only when their source
    // is present: order_id and checkout_id only when non-empty, the coupon keys only when a
    // promotion exists, and the product-derived keys only when products is non-null.
    fun getSecureProps(): HashMap<String, Serializable?> {
        val properties: HashMap<String, Serializable?> = HashMap<String, Serializable?>()
        properties["po_id"] = id
        // orderId is non-nullable, so this block always runs and only the emptiness check matters.
        orderId?.let {
            if (it.isNotEmpty()) properties["order_id"] = it
        }
        if (!checkoutId.isNullOrEmpty()) {
            properties["checkout_id"] = checkoutId
        }
        properties["total_order_value"] = getTotalAmount()
        properties["type_id"] = type
        properties["seller_name"] = sellerName
        properties["is_auto_accepted"] = isAutoAccepted

        // Takes the first applicable promotion, or else the first one listed. With no promotions,
        // is_applicable and the coupon keys are left out. isPromoApplicable checks only the first
        // entry.
        val appliedPromotion = promotionDetails?.find { it.applicable } ?: promotionDetails?.firstOrNull()
        appliedPromotion?.let {
            properties["is_applicable"] = it.applicable
            properties["coupon_code"] = it.promotionCode
            properties["coupon_amount"] = it.netDiscountTotal
        }
        // totalQty counts line items whether or not they are available, so it can be larger than
        // getTotalPcs.
        var totalQty = 0
        val uniqueProducts = HashSet<String>()
        val categoryNames = HashSet<String>()
        val productNames = HashSet<String>()

        // product_id comes from the map keys, while prod_name uses each product's itemName.
        products?.let { productMap ->
            uniqueProducts.addAll(productMap.keys)

            productMap.values.forEach { product ->
                // Sum order quantities
                product.lineItems.forEach { lineItem ->
                    totalQty += lineItem.orderQuantity
                }

                // Because these are sets, products that share an item name or category are
                // recorded once.
                productNames.add(product.itemName)

                // Add category ID if it exists
                product.categoryId?.let { categoryId ->
                    categoryNames.add(categoryId)
                }
            }
            properties["prod_name"] = productNames
            properties["product_id"] = uniqueProducts
            properties["seller_id"] = sellerId
            // An empty category set is stored as null rather than as an empty collection.
            properties["prod_category"] = if (categoryNames.isNotEmpty()) categoryNames else null
            properties["unique_prods_added"] = uniqueProducts.size
            properties["total_qty"] = totalQty
            // This writes the same value that was set above, so total_order_value is identical
            // with or without products.
            properties["total_order_value"] = getTotalAmount()
        }

        return properties
    }

    // Kotlin callers read it as a property too.
    @get:JvmName("totalAmountValue")
    val totalAmount: Double
        get() = getTotalAmount()

    fun getTotalAmount(): Double {
        // Returns grandTotal only when all four conditions hold: no applicable first promotion, no
        // applicable delivery charge, no convenience fee, and buyerCollectibleTotal at or below
        // zero. Otherwise it returns buyerCollectibleTotal. Example: grandTotal 1000 and
        // buyerCollectibleTotal 950 with no flags set gives 950.
        return if (!isPromoApplicable() && !isDeliveryChargeApplicable() && !isConvienceFeeApilicable && !(buyerCollectibleTotal > 0.0)) {
            grandTotal
        } else {
            buyerCollectibleTotal
        }
    }

     // Skips line items marked isItemUnAvailable and returns 0 when products is null.
     fun getTotalPcs(): Int {
        val totalPcs =
            products?.values?.sumOf { product ->
                product.lineItems
                    .filterNot { it.isItemUnAvailable }
                    .sumOf { lineItem -> lineItem.orderQuantity }
            }
        return totalPcs ?: 0
    }
    fun getDeliveryCharge(): Double{
        // totalDeliveryCharge is parsed as text, so a missing or non-numeric value yields 0.0.
        val deliveryChargeValue  = deliveryChargeDetail?.totalDeliveryCharge?.toDoubleOrNull() ?: 0.0
        return deliveryChargeValue
    }
    fun getGrantTotal() : Double{
        // Uses the discounted total only when discountTotal is positive, and falls back to
        // grandTotal if that total is null. Example: discountTotal 50 and grandTotalAfterDiscount
        // 950 give 950. A discountTotal of 0 gives grandTotal.
        val result = if ((discountTotal ?: 0.0) > 0) {
              grandTotalAfterDiscount ?: grandTotal
        } else {
              grandTotal
        }
        return result
    }
    fun isPromoApplicable(): Boolean {
        // Only the first promotion decides this. An applicable promotion later in the list is
        // ignored here, even though getSecureProps would find it.
        return promotionDetails?.firstOrNull()?.applicable == true
    }
    fun isPromoAvailable(): Boolean {
        // Returns true for any non-empty list, whether or not a promotion is applicable.
        val promotionDetailsAvailable  = promotionDetails;
        return promotionDetailsAvailable!=null && promotionDetailsAvailable.isNotEmpty()
    }
    fun isDeliveryChargeApplicable(): Boolean {
        // A missing deliveryChargeDetail counts as not applicable.
        return deliveryChargeDetail?.applicable == true
    }
    private val isConvienceFeeApilicable : Boolean
        get() {
            // Any non-null netPaymentFee counts as a fee, including zero. The locally set
            // isConvienceFeeAplicable flag can also turn it on when the payload has none.
            val apiConvienceFeeApplicable = paymentFeeDetail?.netPaymentFee?.toDouble()
            if(apiConvienceFeeApplicable!=null || isConvienceFeeAplicable){
                return true
            }
            return false
        }

}
