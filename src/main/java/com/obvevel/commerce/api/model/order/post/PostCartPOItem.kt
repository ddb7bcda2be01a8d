/*
 * Wraps a single PostPOEditRequest. Its parcel form is exactly the wrapped request's parcel form,
 * with nothing added before or after it.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PostCartPOItem(
    @SerializedName("poEditRequest")
    val poEditRequest:PostPOEditRequest
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        poEditRequest.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PostCartPOItem> {
        override fun createFromParcel(parcel: Parcel): PostCartPOItem {
            // Reading goes through PostPOEditRequest's creator, mirroring writeToParcel, which
            // hands off to the request's own writeToParcel.
            return PostCartPOItem(parcelableCreator<PostPOEditRequest>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PostCartPOItem?> {
            return arrayOfNulls(size)
        }
    }

}
