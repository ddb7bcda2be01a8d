/*
 * Holds one director's five optional text fields, which Gson fills from the JSON keys named in
 * each SerializedName. Instances can also travel through an Android Parcel. writeToParcel writes
 * the strings in declaration order, and Creator.createFromParcel reads them back in that same
 * order into the positional constructor. Any field that is added or reordered must therefore
 * change all three places together.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Director(
        @SerializedName("mudDesignation")
    val designation: String? = null,
        @SerializedName("mudFirstName")
    val firstName: String? = null,
        @SerializedName("mudId")
    val id: String? = null,
        @SerializedName("mudLastName")
    val lastName: String? = null,
        @SerializedName("mudUsername")
    val username: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        parcel.writeString(firstName)
        parcel.writeString(id)
        parcel.writeString(lastName)
        parcel.writeString(username)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Director> {
        override fun createFromParcel(parcel: Parcel): Director {
            return Director(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Director?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it when rebuilding a Director.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Director> = Creator()
    }
}
