/*
 * Holds four id/name pairs (category, subcategory, type, subtype), read from JSON and passed as a
 * Parcelable.
 */
package com.obvevel.commerce.api.model.campaigns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any pair may be partly or wholly absent; check
 * before use.
 */
@Parcelize
data class Category(
	@SerializedName("categoryId")
	var categoryId: String?=null,
	@SerializedName("categoryName")
	var categoryName: String?=null,
	@SerializedName("subCategoryId")
	var subCategoryId: String?=null,
	@SerializedName("subCategoryName")
	var subCategoryName: String?=null,
	@SerializedName("typeId")
	var typeId: String?=null,
	@SerializedName("typeName")
	var typeName: String?=null,
	@SerializedName("subTypeId")
	var subTypeId: String?=null,
	@SerializedName("subTypeName")
	var subTypeName: String?=null,
) : Parcelable
