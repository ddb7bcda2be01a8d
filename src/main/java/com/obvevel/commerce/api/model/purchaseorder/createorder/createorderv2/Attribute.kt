/*
 * Serializable key, value and description triple, all required non-null strings.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2

import java.io.Serializable

data class Attribute(
	val description: String,
	val key: String,
	val value: String
) : Serializable
