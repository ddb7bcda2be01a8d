/*
 * Holds one seller's cart as a list of purchase orders (PoData) and derives lookups, stock counts,
 * totals, product lists and messages by scanning that list. Gson fills the annotated fields, and
 * cleanData edits cartData in place, so every getter called afterwards sees only the orders it
 * kept. writeToParcel writes fields in a fixed order that CREATOR.createFromParcel reads back in
 * the same order, with a 0/1 flag before each nullable nested value.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import timber.log.Timber

data class SellerOrderData(
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @SerializedName("advancePaymentConfig")
    val advancePaymentConfig: AdvancePaymentConfig? = null,
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("movMessage")
    val movMessage: String? = null,
    @SerializedName("cartData")
    var cartData: ArrayList<PoData>? = null,
    var slabDiscountAtSeller: Double = 0.0
) : Parcelable {

    // Drops purchase orders that have neither products nor delisted items.
    fun cleanData() {
        try {
            cartData?.let { cartData ->
                val iterator = cartData.iterator()
                // An explicit iterator is used so that orders can be removed while walking the
                // list, which a forEach loop would not allow.
                while (iterator.hasNext()) {
                    val poData = iterator.next()
                    if (poData.products.isNullOrEmpty()) {
                        if (poData.poMetaData?.delistedItemsInCart.isNullOrEmpty())
                            // An order is removed only when its products and its delisted items
                            // are both null or empty.
                            iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so orders already removed before the failure
            // stay removed.
            Timber.e(e)
        }
    }

    /**
     * Compares the argument with each product's productId and returns the id of the first matching
     * order, or an empty string when nothing matches or cartData is null.
     */
    fun getPOId(variantId: String): String {
        cartData?.forEach { poData ->
            poData.products?.values?.forEach {
                if (it.productId == variantId)
                    return poData.id
            }
        }
        return ""
    }

    /**
     * Searches every line item of every product and matches the argument against the line item's
     * variantId; the first hit wins and an empty string means no match.
     */
    fun getPOIdFromLineItemID(lineItemId: String): String {
        cartData?.forEach { poData ->
            poData.products?.values?.forEach {
                it.lineItems.forEach {
                    if (it.variantId == lineItemId)
                        return poData.id
                }
            }
        }
        return ""
    }

    /**
     * Uses the same productId match as getPOId but returns the whole order, or null.
     */
    fun getPoDataByProductId(variantId: String): PoData? {
        cartData?.forEach { poData ->
            poData.products?.values?.forEach {
                if (it.productId == variantId)
                    return poData
            }
        }
        return null
    }

    /**
     * Orders with a null count are skipped, so counts of 2, null and 3 give 5.
     */
    fun getSellerLimitedStockCount(): Int {
        var limitedStockCount = 0
        cartData?.forEach {
            val stockCount = it.limitedStockCount
            if (stockCount != null) {
                limitedStockCount += stockCount
            }
        }
        return limitedStockCount
    }

    fun getSellerOutOfStockCount(): Int {
        var outOfStockItems = 0
        cartData?.forEach {
            val outOfStockCount = it.outOfStockCount
            if (outOfStockCount != null)
                outOfStockItems += outOfStockCount
        }
        return outOfStockItems
    }

    /**
     * A null subTotal on an order counts as 0.0.
     */
    val subTotal: Double
        get() {
            var subTotal = 0.0
            cartData?.forEach {
                subTotal += it.subTotal ?: 0.0
            }
            return subTotal
        }

    fun grandTotal(): Double {
        var grandTotal = 0.0
        cartData?.forEach {
            grandTotal += it.grandTotal
        }
        return grandTotal
    }

    /**
     * Joins the product values of every order in cartData order and copies the advance-payment
     * settings of the order with the highest advancePaymentRatio onto the last product.
     */
    val allProducts: List<Products>
        get() {
            val mutableList = ArrayList<Products>()
            var advanceMaxVal = 0.0
            var advanceMinVal = 0.0
            var advancePaymentRatio = 0.0
            cartData?.forEach {
                val products = it.products
                if (products != null) {
                    val productsList = products.values
                    // The comparison is strict, so for ratios 0.2, 0.5 and 0.5 the second order's
                    // values are used. If no ratio is above 0.0, the three values stay at 0.0.
                    if (it.advancePaymentRatio > advancePaymentRatio) {
                        advanceMaxVal = it.advanceMaxVal
                        advanceMinVal = it.advanceMinVal
                        advancePaymentRatio = it.advancePaymentRatio
                    }
                    mutableList += productsList
                }
            }
            if (mutableList.isNotEmpty()) {
                mutableList[mutableList.size - 1].let { lastItem ->
                    lastItem.advanceMaxVal = advanceMaxVal
                    lastItem.advanceMinVal = advanceMinVal
                    lastItem.advancePaymentRatio = advancePaymentRatio
                }
            }
            return mutableList
        }

    /**
     * Gathers delisted items from every order's poMetaData, skipping orders that have none.
     */
    val deListedProducts: List<Products>
        get() {
            val mutableListOf = ArrayList<Products>()
            cartData?.forEach {
                val deListedItems = it.poMetaData?.delistedItemsInCart
                deListedItems?.let { items ->
                    mutableListOf += items.values
                }
            }
            return mutableListOf
        }

    /**
     * Each non-null message is followed by a newline, and an empty builder is returned when there
     * are none. Blank messages are also appended here, although isInStockMessagePresent ignores
     * them.
     */
    val inStockErrorMessages: StringBuilder?
        get() {
            val stringBuilder = StringBuilder()
            cartData?.forEach {
                it.inStockMessage?.let { inStockMessage ->
                    stringBuilder.append("$inStockMessage\n")
                }
            }
            return stringBuilder
        }

    fun isInStockMessagePresent(): Boolean {
        cartData?.forEach {
            if (!it.inStockMessage.isNullOrBlank())
                return true
        }
        return false
    }

    val orderIdList: List<String>
        get() {
            // The HashSet drops duplicate order ids, so the list order does not follow cartData.
            val orderIds = HashSet<String>()
            cartData?.forEach {
                orderIds.add(it.orderId)
            }
            return orderIds.toList()
        }

    /**
     * Each of these first-order accessors falls back to an empty string or null when cartData is
     * null or empty.
     */
    val firstOrderId: String
        get() = cartData?.firstOrNull()?.orderId ?: ""

    val firstPO: PoData?
        get() = cartData?.firstOrNull()

    val firstPOId: String
        get() = cartData?.firstOrNull()?.id ?: ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerName)
        val advancePaymentConfig = advancePaymentConfig
        if (advancePaymentConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advancePaymentConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(sellerId)
        parcel.writeString(movMessage)
        val cartData = cartData
        if (cartData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the size before the items so the reader knows how many PoData values follow.
            parcel.writeInt(cartData.size)
            cartData.forEach {
                parcel.writeSerializable(it)
            }
        }
        parcel.writeDouble(slabDiscountAtSeller)
    }

    /**
     * Android looks up this CREATOR object to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SellerOrderData> {
        override fun createFromParcel(parcel: Parcel): SellerOrderData {
            val sellerName = parcel.readString()
            val advancePaymentConfig =
                if (parcel.readInt() == 0) null else AdvancePaymentConfig.CREATOR.createFromParcel(parcel)
            val sellerId = parcel.readString()
            val movMessage = parcel.readString()
            var cartData: ArrayList<PoData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                cartData = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each item is read back as a Serializable and cast to PoData, which mirrors
                    // writeSerializable above.
                    cartData.add(parcel.readSerializable() as PoData)
                    i++
                }
            }
            val slabDiscountAtSeller = parcel.readDouble()
            return SellerOrderData(sellerName, advancePaymentConfig, sellerId, movMessage, cartData, slabDiscountAtSeller)
        }

        override fun newArray(size: Int): Array<SellerOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
