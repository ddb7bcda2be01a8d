/*
 * Carries a JSON map from string keys to lists of SmeSlabItem.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so instances can be placed in Bundles.
 */
@Parcelize
data class SmeSlabList(@Expose
                   @SerializedName("sellerIdAndSlabsMap")
                   val sellerIdAndSlabsMap: Map<String, ArrayList<SmeSlabItem>>? = null) :
    Parcelable
