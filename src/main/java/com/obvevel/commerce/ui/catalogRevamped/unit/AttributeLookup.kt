/*
 * Returns the value of the first attribute whose key matches, reading "ageSize" as "size", and an
 * empty string when no attribute matches.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit

import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX

class AttributeLookup(private val attributes: List<AttributeX>) : (String) -> String {
    override operator fun invoke(key: String): String {
        val lookupKey = if (key == "ageSize") "size" else key
        return attributes.firstOrNull { it.key == lookupKey }?.value.orEmpty()
    }
}
