/*
 * Represents one onboarding document that Gson fills from JSON and that Android passes between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field means changing both methods together. On read, a null type, title or description becomes
 * an empty string, and the other strings stay null.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnboardingDocument(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("value")
    val type: String= "",
    @SerializedName("title")
    val title: String= "",
    @SerializedName("description")
    val description: String= "",
    @SerializedName("instantVerifiable")
    val isInstant: Boolean= false,
    @SerializedName("others")
    val isOthers: Boolean= false,
    @SerializedName("imageKey")
    val image: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("rejectedReason")
    val rejectedReason: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingDocument> = Creator()
    }

    class Creator : Parcelable.Creator<OnboardingDocument> {
        override fun createFromParcel(parcel: Parcel) = OnboardingDocument(
            id = parcel.readString(),
            type = parcel.readString()?:"",
            title = parcel.readString()?:"",
            description = parcel.readString()?:"",
            isInstant = parcel.readInt() != 0,
            isOthers = parcel.readInt() != 0,
            image = parcel.readString(),
            note = parcel.readString(),
            status = parcel.readString(),
            rejectedReason = parcel.readString()
        )

        override fun newArray(size: Int): Array<OnboardingDocument?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isInstant) 1 else 0)
        parcel.writeInt(if (isOthers) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(note)
        parcel.writeString(status)
        parcel.writeString(rejectedReason)
    }
}
