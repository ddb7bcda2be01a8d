/*
 * Holds one language option whose fields Gson maps from JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same order: heading, subHeading, langChar, langCode, then isSelected.
 */
package com.obvevel.commerce.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LanguageData(
    @SerializedName("heading")
    var heading: String? = null,

    @SerializedName("subHeading")
    var subHeading: String? = null,

    @SerializedName("langChar")
    var langChar: String? = null,

    @SerializedName("langCode")
    var langCode: String = "",

    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(langChar)
        parcel.writeString(langCode)
        // isSelected is stored as an int, 1 or 0; on reading, any nonzero value becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            return LanguageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageData> = Creator()
    }
}
