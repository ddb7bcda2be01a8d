/*
 * Holds one Gson-parsed page of review variant data, with page and element totals; absent keys
 * leave zeros or an empty list.
 */
package com.obvevel.commerce.api.model.catalog.product

import com.google.gson.annotations.SerializedName

data class ReviewVariantDataListResponse(
  @SerializedName("totalPages")
  var totalPages: Int = 0,
  @SerializedName("totalElements")
  var totalElements: Int = 0,
  @SerializedName("list")
  var list: List<ReviewVariantData> = listOf()
)
