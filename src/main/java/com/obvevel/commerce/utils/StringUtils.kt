/*
 * Null-safe string checks; the null-to-empty rule is OrderUtils'.
 */
package com.obvevel.commerce.utils

object StringUtils {
    /**
     * True only when value is non-null and has at least one character.
     */
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    fun nullToEmpty(value: String?): String = OrderUtils.nullToEmpty(value)
}
