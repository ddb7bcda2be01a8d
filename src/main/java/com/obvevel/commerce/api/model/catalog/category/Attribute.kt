/*
 * Holds one catalog attribute that Gson fills from the JSON fields named in its annotations, and
 * lets it travel through an Android Parcel. writeToParcel writes the four strings in declaration
 * order and then the optional metadata. Creator.createFromParcel reads them back in exactly that
 * order, so both methods must change together.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("key")
    var key: String = "",
    @SerializedName("level")
    var level: String = "",
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(level)
        // Presence flag (0 = null, 1 = present) precedes the metadata.
        val metadata = this.metadata
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            // Null strings read back become empty strings. A zero flag yields null metadata;
            // otherwise Metadata's creator consumes what Metadata.writeToParcel wrote.
            return Attribute(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = Creator()
    }
}
