/*
 * Holds one seller slab discount scheme as Gson maps it from JSON keys, and carries it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, with the slab list encoded as a presence flag, a count and then each
 * DiscountSlab through its own parcel methods. equals and hashCode cover the same fifteen stored
 * fields, so equal objects hash alike. Two derived flags read the status string to tell live
 * schemes from upcoming ones.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* Seller slab discount data model object.
* */
data class SellerDiscount(
    @SerializedName(value = "schemeId") var schemeId: String = "",
    @SerializedName(value = "discountName") var discountName: String = "",
    @SerializedName(value = "discountCode") var discountCode: String = "",
    @SerializedName(value = "optInStartDate") var optInStartDate: String = "",
    @SerializedName(value = "optInEndDate") var optInEndDate: String = "",
    @SerializedName(value = "liveStartDate") var liveStartDate: String = "",
    @SerializedName(value = "liveEndDate") var liveEndDate: String = "",
    @SerializedName(value = "lockingPeriod") var lockingPeriod: Int = 0,
    @SerializedName(value = "lockingPeriodUnit") var lockingPeriodUnit: String = "",
    @SerializedName(value = "status") var status: String = "",
    @SerializedName(value = "consent") var consent: String = "",
    @SerializedName(value = "slabs") var slabs: List<DiscountSlab>? = null,
    @SerializedName(value = "canOptOut") var canOptOut: Boolean = false,
    @SerializedName(value = "optOutPolicy") var optOutPolicy: String? = null,
    @SerializedName(value = "newLiveEndDate") var newLiveEndDate: String? = null
) : Parcelable {
    /**
     * Folds each field into the running result with multiplier 31, so field order matters and the
     * Int may wrap on overflow; a null slabs, optOutPolicy or newLiveEndDate adds 0, and canOptOut
     * adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = schemeId.hashCode()
        result = 31 * result + discountName.hashCode()
        result = 31 * result + discountCode.hashCode()
        result = 31 * result + optInStartDate.hashCode()
        result = 31 * result + optInEndDate.hashCode()
        result = 31 * result + liveStartDate.hashCode()
        result = 31 * result + liveEndDate.hashCode()
        result = 31 * result + lockingPeriod
        result = 31 * result + lockingPeriodUnit.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + consent.hashCode()
        result = 31 * result + (slabs?.hashCode() ?: 0)
        result = 31 * result + (if (canOptOut) 1 else 0)
        result = 31 * result + (optOutPolicy?.hashCode() ?: 0)
        result = 31 * result + (newLiveEndDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SellerDiscount(schemeId=$schemeId, discountName=$discountName, discountCode=$discountCode, optInStartDate=$optInStartDate, optInEndDate=$optInEndDate, liveStartDate=$liveStartDate, liveEndDate=$liveEndDate, lockingPeriod=$lockingPeriod, lockingPeriodUnit=$lockingPeriodUnit, status=$status, consent=$consent, slabs=$slabs, canOptOut=$canOptOut, optOutPolicy=$optOutPolicy, newLiveEndDate=$newLiveEndDate)"
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances from a Parcel, and naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<SellerDiscount> {
        override fun createFromParcel(parcel: Parcel): SellerDiscount {
            // Arguments are read in constructor order, which matches the write order in
            // writeToParcel. The non-null String fields use !!, which throws if the parcel holds
            // null at that spot; writeToParcel never writes null there.
            return SellerDiscount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // presence flag, then element count, then each slab
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<DiscountSlab>(count).apply {
                        // Each createFromParcel call consumes one slab's bytes, so the loop runs
                        // exactly count times. DiscountSlab's writer and creator must agree, or
                        // canOptOut and the two strings after the list are read from the wrong
                        // offsets. For example, two slabs are written as 1, 2, slab, slab.
                        while (size != count) add(
                            DiscountSlab.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets Parcel allocate typed arrays that it then fills.
         */
        override fun newArray(size: Int): Array<SellerDiscount?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schemeId)
        parcel.writeString(discountName)
        parcel.writeString(discountCode)
        parcel.writeString(optInStartDate)
        parcel.writeString(optInEndDate)
        parcel.writeString(liveStartDate)
        parcel.writeString(liveEndDate)
        parcel.writeInt(lockingPeriod)
        parcel.writeString(lockingPeriodUnit)
        parcel.writeString(status)
        parcel.writeString(consent)
        // Copying the property into a local lets the null check smart-cast the mutable var and
        // reads it only once.
        val slabs = this.slabs
        // Null and empty stay distinct. Null writes only 0 and reads back as null, while an empty
        // list writes 1, 0 and reads back as an empty ArrayList.
        if (slabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slabs.size)
            for (slab in slabs) {
                slab.writeToParcel(parcel, flags)
            }
        }
        // Parcel has no plain boolean write here, so the flag is stored as 1 or 0 and read back
        // with != 0.
        parcel.writeInt(if (canOptOut) 1 else 0)
        // These nullable strings are written as they are, and readString returns null for them on
        // the way back.
        parcel.writeString(optOutPolicy)
        parcel.writeString(newLiveEndDate)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same fields as hashCode. slabs uses list equality, which checks elements in
     * order with DiscountSlab.equals and treats two null lists as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerDiscount) return false

        if (schemeId != other.schemeId) return false
        if (discountName != other.discountName) return false
        if (discountCode != other.discountCode) return false
        if (optInStartDate != other.optInStartDate) return false
        if (optInEndDate != other.optInEndDate) return false
        if (liveStartDate != other.liveStartDate) return false
        if (liveEndDate != other.liveEndDate) return false
        if (lockingPeriod != other.lockingPeriod) return false
        if (lockingPeriodUnit != other.lockingPeriodUnit) return false
        if (status != other.status) return false
        if (consent != other.consent) return false
        if (slabs != other.slabs) return false
        if (canOptOut != other.canOptOut) return false
        if (optOutPolicy != other.optOutPolicy) return false
        if (newLiveEndDate != other.newLiveEndDate) return false

        return true
    }

    /**
     * Derived from status on every read. It is true only for an exact, case-sensitive "LIVE" or
     * "LIVE_EXTENDED", so any other value, including the default empty status, gives false.
     */
    val isUserSchemeStatusIsLive: Boolean
        get() = (status == "LIVE" ||
                status == "LIVE_EXTENDED")

    /**
     * Needs an exact "UPCOMING" status, so a scheme can never be both upcoming and live.
     */
    val isUserSchemeStatusIsUpComing: Boolean
        get() = (status == "UPCOMING")

}
