/*
 * Gson-mapped variation theme settings: attribute lists at product and variant level, knot and
 * attribute strings with key-value map forms, an optional value delimiter and a list of
 * parent/children groupings.
 */
package com.obvevel.commerce.api.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which yields a no-arg constructor, so Gson keeps these defaults
 * for keys absent from the JSON.
 */
data class ThemeConfig(

	@field:SerializedName("id")
	var id: String = "",

	@field:SerializedName("productLevel")
	var productLevel: List<String>? = emptyList(),

	@field:SerializedName("variantLevel")
	var variantLevel: List<String>? = emptyList(),

	@field:SerializedName("variationThemeKnot")
	var variationThemeKnot: String = "",

	@field:SerializedName("variationAttributes")
	var variationAttributes: String? = null,

	@field:SerializedName("variationThemeKnotMap")
	var variationThemeKnotMap: Map<String, String> = mapOf(),

	@field:SerializedName("variationAttributesMap")
	var variationAttributesMap: Map<String, String> = mapOf(),

	@field:SerializedName("valueDelimiter")
	var valueDelimiter: String? = null,

	@field:SerializedName("grouping")
	var grouping: List<Grouping> = listOf()

)
