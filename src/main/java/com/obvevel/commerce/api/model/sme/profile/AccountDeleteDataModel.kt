/*
 * Carries an account-deletion reason and comments, mapped to JSON by Gson and passable between
 * Android components as a Parcelable.
 */
package com.obvevel.commerce.api.model.sme.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountDeleteDataModel(@SerializedName("comments") val comments: String? = null,
                                  @SerializedName("reason") val reason: String? = null) : Parcelable
