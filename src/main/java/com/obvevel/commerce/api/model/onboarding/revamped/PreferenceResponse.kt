/*
 * Wraps the list of PreferenceDetail records under the preferences key. It is parcelled as a
 * presence flag, then a count, then each record's fields written inline by
 * PreferenceDetail.writeToParcel. The Parcel constructor reads these back in the same order
 * through PreferenceDetail.CREATOR.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferenceResponse(
    @SerializedName("preferences")
    val preferences: List<PreferenceDetail>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        preferences = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // For a stored flag of 1 and size of 2, two records are read one after another. No
            // element can be null, since there is no per-item marker.
            val list = ArrayList<PreferenceDetail>(size)
            repeat(size) {
                list.add(PreferenceDetail.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the elements without per-item markers
        val preferences = this.preferences
        if (preferences == null) {
            // A 0 with no size after it stands for a null list, not an empty one.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preferences.size)
            for (preference in preferences) {
                preference.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreferenceResponse> {
        override fun createFromParcel(parcel: Parcel): PreferenceResponse {
            return PreferenceResponse(parcel)
        }

        override fun newArray(size: Int): Array<PreferenceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
