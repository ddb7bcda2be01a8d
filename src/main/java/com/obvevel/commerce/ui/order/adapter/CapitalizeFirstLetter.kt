/*
 * Lowercases the whole input with root-locale rules, then title-cases its first character, so
 * "hELLO wORLD" becomes "Hello world".
 */
package com.obvevel.commerce.ui.order.adapter

import java.util.Locale

class CapitalizeFirstLetter : (String) -> String {
    override fun invoke(input: String): String {
        var processedString = input.lowercase(Locale.ROOT)
        if (processedString.isNotEmpty()) {
            val firstChar = processedString[0]
            // A first character that isn't lowercase, such as a digit, is kept as it is; empty
            // input returns empty.
            val capitalizedFirstChar = if (firstChar.isLowerCase()) firstChar
                .titlecase(Locale.ROOT) else firstChar.toString()
            processedString =
                capitalizedFirstChar + processedString.substring(1)
        }
        return processedString
    }
}
