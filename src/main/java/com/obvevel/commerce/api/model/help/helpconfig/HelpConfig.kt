/*
 * Bundles help sections, language and time-slot string lists, and an optional freshChatUrl into
 * one parcelable object.
 */
package com.obvevel.commerce.api.model.help.helpconfig

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only freshChatUrl has a default, which is null.
 */
@Parcelize
data class HelpConfig(
  @SerializedName("help") val help : ArrayList<Help>,
  @SerializedName("language") val language : ArrayList<String>,
  @SerializedName("timeSlot") val timeSlot : ArrayList<String>,
  @SerializedName("freshChatUrl") val freshChatUrl : String? = null
) : Parcelable
