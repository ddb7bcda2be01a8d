/*
 * Maps the Gson keys orgId and restoreId to two non-null strings.
 */
package com.obvevel.commerce.api.model.help.helpconfig

import com.google.gson.annotations.SerializedName

data class FreshchatData(
  @SerializedName("orgId") val orgId : String,
  @SerializedName("restoreId") val restoreId : String

)
