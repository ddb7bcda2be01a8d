package com.obvevel.commerce.utils

object ResourceUtils {
    /** The string in the user's chosen language. */
    fun getString(resId: Int): String = UiResourcesKt.getLocalizedString(resId)
}
