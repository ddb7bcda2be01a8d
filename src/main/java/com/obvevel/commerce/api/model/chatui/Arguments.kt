/*
 * Holds Gson-mapped arguments: an optional orgId and a required qrExpireAt string.
 */
package com.obvevel.commerce.api.model.chatui

import com.google.gson.annotations.SerializedName

data class Arguments(
    @SerializedName("orgId")
    var orgId: String? = null,

    @SerializedName("qrExpireAt")
    var qrExpireAt: String,
)
