/*
 * Holds one order record that Gson decodes from JSON, binding each property to a JSON key through
 * @SerializedName, and lets Android components pass it around as a Parcelable. writeToParcel
 * flattens the 23 properties in a fixed order, and CREATOR.createFromParcel reads them back in
 * that same order. The two lists must therefore change together. Every property is a nullable,
 * mutable var, and equals, hashCode and toString are written out by hand over all of them.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a JSON object that lacks a key leaves that property null. The
 * JSON key "id" fills orderId, so a rename must keep the annotation and not the property name.
 */
public data class OrderDetail(

    @SerializedName("buyerId")
    var buyerId: String? = null,

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("createdBy")
    var createdBy: String? = null,

    @SerializedName("createdDate")
    var createdDate: String? = null,

    @SerializedName("finalStatusCode")
    var finalStatusCode: String? = null,

    @SerializedName("fulfilmentType")
    var fulfilmentType: String? = null,

    @SerializedName("graceTAT")
    var graceTAT: String? = null,

    @SerializedName("handlingTAT")
    var handlingTAT: String? = null,

    @SerializedName("id")
    var orderId: String? = null,

    @SerializedName("orderPrepPlatform")
    var orderPrepPlatform: String? = null,

    @SerializedName("orderState")
    var orderState: String? = null,

    @SerializedName("orderStateText")
    var orderStateText: String? = null,

    @SerializedName("orderType")
    var orderType: String? = null,

    @SerializedName("phase")
    var phase: String? = null,

    @SerializedName("rtsHandlingTAT")
    var rtsHandlingTAT: String? = null,

    @SerializedName("sellerId")
    var sellerId: String? = null,

    @SerializedName("sellerPortalStateText")
    var sellerPortalStateText: String? = null,

    @SerializedName("submittedDate")
    var submittedDate: String? = null,

    @SerializedName("tatApplicable")
    var tatApplicable: Boolean? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null,

    @SerializedName("updatedBy")
    var updatedBy: String? = null,

    @SerializedName("updatedDate")
    var updatedDate: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = object : Parcelable.Creator<OrderDetail> {
            // Reads are positional with no field tags, so this must see the parcel exactly as
            // writeToParcel left it.
            override fun createFromParcel(parcel: Parcel): OrderDetail {
                // Arguments are read in writeToParcel's order, and one misplaced read shifts every
                // later value. For tatApplicable the first readInt is the presence flag. A 0 gives
                // null and consumes one int. Otherwise a second int is read, so 1 then 0 yields
                // false and 1 then 1 yields true.
                return OrderDetail(
                    buyerId = parcel.readString(),
                    categoryId = parcel.readString(),
                    createdAt = parcel.readString(),
                    createdBy = parcel.readString(),
                    createdDate = parcel.readString(),
                    finalStatusCode = parcel.readString(),
                    fulfilmentType = parcel.readString(),
                    graceTAT = parcel.readString(),
                    handlingTAT = parcel.readString(),
                    orderId = parcel.readString(),
                    orderPrepPlatform = parcel.readString(),
                    orderState = parcel.readString(),
                    orderStateText = parcel.readString(),
                    orderType = parcel.readString(),
                    phase = parcel.readString(),
                    rtsHandlingTAT = parcel.readString(),
                    sellerId = parcel.readString(),
                    sellerPortalStateText = parcel.readString(),
                    submittedDate = parcel.readString(),
                    tatApplicable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    updatedAt = parcel.readString(),
                    updatedBy = parcel.readString(),
                    updatedDate = parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<OrderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means no special content, such as file descriptors, is written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A new property needs a write here at the matching position in createFromParcel, or every
    // later field decodes into the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyerId)
        parcel.writeString(categoryId)
        parcel.writeString(createdAt)
        parcel.writeString(createdBy)
        parcel.writeString(createdDate)
        parcel.writeString(finalStatusCode)
        parcel.writeString(fulfilmentType)
        parcel.writeString(graceTAT)
        parcel.writeString(handlingTAT)
        parcel.writeString(orderId)
        parcel.writeString(orderPrepPlatform)
        parcel.writeString(orderState)
        parcel.writeString(orderStateText)
        parcel.writeString(orderType)
        parcel.writeString(phase)
        parcel.writeString(rtsHandlingTAT)
        parcel.writeString(sellerId)
        parcel.writeString(sellerPortalStateText)
        parcel.writeString(submittedDate)
        // A null flag of 0 is written alone; otherwise 1 followed by the value
        val tatApplicable = this.tatApplicable
        // A Boolean? cannot go through writeInt directly, so null is encoded as a one-int marker
        // and a value as two ints.
        if (tatApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tatApplicable) 1 else 0)
        }
        // These three strings come after the tatApplicable ints, matching the read order.
        parcel.writeString(updatedAt)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedDate)
    }

    // Two instances are equal when they are the same object, or when every one of the 23
    // properties matches by ==. Two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetail) return false
        // Comparison stops at the first differing property, so the order of these checks affects
        // only speed and not the result.
        if (this.buyerId != other.buyerId) return false
        if (this.categoryId != other.categoryId) return false
        if (this.createdAt != other.createdAt) return false
        if (this.createdBy != other.createdBy) return false
        if (this.createdDate != other.createdDate) return false
        if (this.finalStatusCode != other.finalStatusCode) return false
        if (this.fulfilmentType != other.fulfilmentType) return false
        if (this.graceTAT != other.graceTAT) return false
        if (this.handlingTAT != other.handlingTAT) return false
        if (this.orderId != other.orderId) return false
        if (this.orderPrepPlatform != other.orderPrepPlatform) return false
        if (this.orderState != other.orderState) return false
        if (this.orderStateText != other.orderStateText) return false
        if (this.orderType != other.orderType) return false
        if (this.phase != other.phase) return false
        if (this.rtsHandlingTAT != other.rtsHandlingTAT) return false
        if (this.sellerId != other.sellerId) return false
        if (this.sellerPortalStateText != other.sellerPortalStateText) return false
        if (this.submittedDate != other.submittedDate) return false
        if (this.tatApplicable != other.tatApplicable) return false
        if (this.updatedAt != other.updatedAt) return false
        if (this.updatedBy != other.updatedBy) return false
        if (this.updatedDate != other.updatedDate) return false

        return true
    }

    // Folds each property into a running total with multiplier 31 and uses 0 for a null property.
    // Equal objects get equal hashes because both methods cover the same properties. Since all
    // properties are var, changing one after storing the object in a hash-based collection changes
    // its hash.
    override fun hashCode(): Int {
        // With every property null, each step gives 31 * 0 + 0, so the hash is 0.
        var result = buyerId?.hashCode() ?: 0
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (finalStatusCode?.hashCode() ?: 0)
        result = 31 * result + (fulfilmentType?.hashCode() ?: 0)
        result = 31 * result + (graceTAT?.hashCode() ?: 0)
        result = 31 * result + (handlingTAT?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderPrepPlatform?.hashCode() ?: 0)
        result = 31 * result + (orderState?.hashCode() ?: 0)
        result = 31 * result + (orderStateText?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (phase?.hashCode() ?: 0)
        result = 31 * result + (rtsHandlingTAT?.hashCode() ?: 0)
        result = 31 * result + (sellerId?.hashCode() ?: 0)
        result = 31 * result + (sellerPortalStateText?.hashCode() ?: 0)
        result = 31 * result + (submittedDate?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false. If only tatApplicable = true is
        // set, the running value becomes 1231 here. The three later null properties then multiply
        // it by 31 each, giving 1231 * 29791 = 36672721.
        result = 31 * result + (tatApplicable?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (updatedBy?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        return result
    }

    // Lists all 23 properties in declaration order, with null printed as "null". orderId appears
    // under the label id, matching its JSON key.
    override fun toString(): String {
        return "OrderDetail(buyerId=$buyerId, categoryId=$categoryId, createdAt=$createdAt, createdBy=$createdBy, createdDate=$createdDate, finalStatusCode=$finalStatusCode, fulfilmentType=$fulfilmentType, graceTAT=$graceTAT, handlingTAT=$handlingTAT, id=$orderId, orderPrepPlatform=$orderPrepPlatform, orderState=$orderState, orderStateText=$orderStateText, orderType=$orderType, phase=$phase, rtsHandlingTAT=$rtsHandlingTAT, sellerId=$sellerId, sellerPortalStateText=$sellerPortalStateText, submittedDate=$submittedDate, tatApplicable=$tatApplicable, updatedAt=$updatedAt, updatedBy=$updatedBy, updatedDate=$updatedDate)"
    }
}
