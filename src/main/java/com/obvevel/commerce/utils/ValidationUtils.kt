package com.obvevel.commerce.utils

/** Input checks of the login and catalog image screens; the rules are OrderUtils'. */
object ValidationUtils {
    /** Ten digits. */
    fun isValidMobileNumber(value: String): Boolean = OrderUtils.isDigitsOnly(value) && OrderUtils.hasTenChars(value)

    fun prependCountryCode(msisdn: String): String = OrderUtils.prependCountryCode(msisdn)

    fun isBlank(value: String?): Boolean = OrderUtils.isBlankOrNull(value)

    fun isNotBlank(value: String?): Boolean = OrderUtils.isNotBlank(value)
}
