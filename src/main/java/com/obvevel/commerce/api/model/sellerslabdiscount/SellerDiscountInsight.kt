/*
 * Holds a seller's discount performance figures as Gson maps them from JSON, and passes them
 * between Android components as a Parcelable. writeToParcel and createFromParcel handle the four
 * fields in one fixed order, and equals and hashCode use the same fields.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* Seller discount insight data model object.
* */
data class SellerDiscountInsight(
    @SerializedName(value = "numberOfOrders") var numberOfOrders: Int = 0,
    @SerializedName(value = "mostSellingProduct") var mostSellingProduct: String = "",
    @SerializedName(value = "totalDiscountGiven") var totalDiscountGiven: Int = 0,
    @SerializedName(value = "totalOrderValue") var totalOrderValue: Int = 0
) : Parcelable {
    /**
     * Folds the fields in with multiplier 31. For example, numberOfOrders 1, product hash h and
     * both totals 0 give 31*(31*(31+h)) = 29791 + 961h, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = numberOfOrders
        result = 31 * result + mostSellingProduct.hashCode()
        result = 31 * result + totalDiscountGiven
        result = 31 * result + totalOrderValue
        return result
    }

    override fun toString(): String {
        return "SellerDiscountInsight(numberOfOrders=$numberOfOrders, mostSellingProduct=$mostSellingProduct, totalDiscountGiven=$totalDiscountGiven, totalOrderValue=$totalOrderValue)"
    }

    companion object CREATOR : Parcelable.Creator<SellerDiscountInsight> {
        /**
         * The read order int, string, int, int mirrors writeToParcel. The !! throws only if a null
         * was written for mostSellingProduct, which the non-null property prevents.
         */
        override fun createFromParcel(parcel: Parcel): SellerDiscountInsight {
            return SellerDiscountInsight(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SellerDiscountInsight?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Changing this order without changing createFromParcel would swap values between fields on
     * the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfOrders)
        parcel.writeString(mostSellingProduct)
        parcel.writeInt(totalDiscountGiven)
        parcel.writeInt(totalOrderValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks all four fields, so two insights with the same figures are equal even when they are
     * different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerDiscountInsight) return false

        if (numberOfOrders != other.numberOfOrders) return false
        if (mostSellingProduct != other.mostSellingProduct) return false
        if (totalDiscountGiven != other.totalDiscountGiven) return false
        if (totalOrderValue != other.totalOrderValue) return false

        return true
    }
}
