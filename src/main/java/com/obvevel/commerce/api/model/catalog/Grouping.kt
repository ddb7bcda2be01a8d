/*
 * Gson-mapped parent/children pair; parent may be null while children defaults to an empty string.
 */
package com.obvevel.commerce.api.model.catalog

import com.google.gson.annotations.SerializedName

data class Grouping(

	@field:SerializedName("parent")
	var parent: String? = null,

	@field:SerializedName("children")
	var children: String = ""
)
