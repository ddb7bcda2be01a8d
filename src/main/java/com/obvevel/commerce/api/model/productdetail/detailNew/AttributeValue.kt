package com.obvevel.commerce.api.model.productdetail.detailNew

import com.google.gson.annotations.SerializedName

/** One value of a product attribute, such as a colour of its variants. */
data class AttributeValue(
    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null
)
