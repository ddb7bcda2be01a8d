/*
 * Holds a Gson-mapped response whose data field nests another DeleteAccount.
 */
package com.obvevel.commerce.api.model.sme

import com.google.gson.annotations.SerializedName

data class DeleteAccount(
    @SerializedName("data")
    var data: DeleteAccount? = null
)
