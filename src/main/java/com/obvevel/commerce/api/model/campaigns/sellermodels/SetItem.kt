/*
 * Gson-mapped record pairing a key and value with a primary image, an untyped image list and
 * nested product attributes.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class SetItem(

	@field:SerializedName("images")
	var images: List<Any>,

	@field:SerializedName("items")
	var items: List<ProductAttribute>,

	@field:SerializedName("key")
	var key: String,

	@field:SerializedName("primaryImage")
	var primaryImage: String,

	@field:SerializedName("value")
	var value: String
)
