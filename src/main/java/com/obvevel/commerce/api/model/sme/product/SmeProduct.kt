/*
 * Gson maps the JSON keys totalPages, totalElements and list into this paged product result, where
 * list holds ProductDetailData entries as a mutable ArrayList.
 */
package com.obvevel.commerce.api.model.sme.product

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import java.util.ArrayList

data class SmeProduct (

    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("list")
    val list: ArrayList<ProductDetailData>
)
