package com.obvevel.commerce.utils

import java.util.Locale

/**
 * Checks if the string's first character is lowercase.
 * If true, converts the first character to title case; otherwise, leaves it as is.
 */
val CapitalizeFirstLetter: (String) -> String = { it.replaceFirstChar { char ->
    if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
} }
