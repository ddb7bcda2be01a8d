/*
 * Holds a sorting key whose Nothing? type allows only null.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("sortingKey")
    val sortingKey: Nothing? = null
)
