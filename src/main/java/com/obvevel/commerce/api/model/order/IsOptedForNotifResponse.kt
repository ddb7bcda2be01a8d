/*
 * Wraps one opted flag, read from the JSON key opted, and makes it Parcelable so it can be written
 * to and rebuilt from a Parcel.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IsOptedForNotifResponse(
  @SerializedName("opted")
  var opted: Boolean,
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes the flag as a single int, 1 or 0, which createFromParcel must read back in the same
    // order.
    parcel.writeInt(if (opted) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<IsOptedForNotifResponse> {
    override fun createFromParcel(parcel: Parcel): IsOptedForNotifResponse {
      // Any nonzero int reads as true.
      return IsOptedForNotifResponse(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<IsOptedForNotifResponse?> {
      return arrayOfNulls(size)
    }
  }
}
