/*
 * Describes one help section, a title with its list of item strings, parcelable between Android
 * components.
 */
package com.obvevel.commerce.api.model.help.helpconfig

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Help(
  @SerializedName("items") val items : ArrayList<String>,
  @SerializedName("title") val title : String
) : Parcelable
