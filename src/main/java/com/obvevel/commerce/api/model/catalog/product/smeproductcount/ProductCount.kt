/*
 * Carries product counts that Gson reads from keys matching each property name, grouped as product
 * states, a low-stock figure and review states.
 */
package com.obvevel.commerce.api.model.catalog.product.smeproductcount

import com.google.gson.annotations.SerializedName

/**
 * Every count defaults to zero, which gives a no-argument constructor, so a key missing from the
 * JSON leaves its count at zero.
 */
data class ProductCount(

  @SerializedName("adminDrafted")
  var adminDrafted: Int = 0,
  @SerializedName("discarded")
  var discarded: Int = 0,
  @SerializedName("drafted")
  var drafted: Int = 0,
  @SerializedName("inactive")
  var inactive: Int = 0,
  @SerializedName("pendingForApproval")
  var pendingForApproval: Int = 0,
  @SerializedName("published")
  var published: Int = 0,
  @SerializedName("rejected")
  var rejected: Int = 0,
  @SerializedName("lowStock")
  var lowStock: Int = 0,
  @SerializedName("reviewOnHold")
  var reviewOnHold: Int = 0,
  @SerializedName("reviewChangeRequested")
  var reviewChangeRequested: Int = 0,
  @SerializedName("reviewRejected")
  var reviewRejected: Int = 0,
  @SerializedName("reviewPendingForApproval")
  var reviewPendingForApproval: Int = 0,
)
