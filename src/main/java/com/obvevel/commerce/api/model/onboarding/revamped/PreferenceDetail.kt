/*
 * Holds one preference record that Gson fills from the JSON keys named in SerializedName, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or later fields would read the wrong
 * bytes. CREATOR builds instances through that constructor. Each nullable Boolean takes one int
 * when it is null and two ints when it is set.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferenceDetail(
    @SerializedName("acceptReturn")
    val acceptReturn: Boolean?,
    @SerializedName("businessCategory")
    val businessCategory: String?,
    @SerializedName("businessType")
    val businessType: List<String>?,
    @SerializedName("createdBy")
    val createdBy: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("gstTaxCreditStatus")
    val gstTaxCreditStatus: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updatedBy")
    val updatedBy: String?,
    @SerializedName("updatedDate")
    val updatedDate: String?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. For acceptReturn, true is stored as 1
     * then 1 and gives true, while null is stored as a lone 0. The if then skips the second
     * readInt, so the next read lands on businessCategory.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable booleans: presence flag, then the value
        if (acceptReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptReturn) 1 else 0)
        }
        parcel.writeString(businessCategory)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(businessType)
        parcel.writeString(createdBy)
        parcel.writeString(createdDate)
        parcel.writeString(customerId)
        if (gstTaxCreditStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (gstTaxCreditStatus) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedDate)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, and this companion object provides it.
     */
    companion object CREATOR : Parcelable.Creator<PreferenceDetail> {
        override fun createFromParcel(parcel: Parcel): PreferenceDetail {
            return PreferenceDetail(parcel)
        }

        override fun newArray(size: Int): Array<PreferenceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
