/*
 * Holds a promotion asset's media list, plain message and HTML message. Gson fills it through the
 * serialized names, and it passes between Android components by Parcel or by Java serialization.
 * writeToParcel and the nested Creator must agree on the field order: list, then message, then
 * messageHtml.
 */
package com.obvevel.commerce.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Asset(
    @SerializedName("mediaList")
    var mediaList: List<String> = emptyList(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("messageHtml")
    var messageHtml: String = ""
):Parcelable, Serializable
{
    // Writes the three values back to back with no length or version header, so a reader must
    // consume exactly these values in this order. Promotion relies on this to embed an Asset
    // inline.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(mediaList)
        parcel.writeString(message)
        parcel.writeString(messageHtml)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Asset> {
        /**
         * Reads in the same order that writeToParcel wrote. The non-null assertions hold because
         * every written value came from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): Asset {
            return Asset(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by
         * reflection when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = Creator()
    }
}
