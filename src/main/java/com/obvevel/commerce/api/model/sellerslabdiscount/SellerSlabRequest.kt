/*
 * Wraps a list of seller ids for JSON under sellerIds, and Parcelize generates its Parcelable
 * code.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerSlabRequest(@SerializedName("sellerIds") val sellerIds: ArrayList<String>) :
    Parcelable
