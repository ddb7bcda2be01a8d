package com.obvevel.commerce.utils

import android.view.View

/** OrderUtils' and CommerceUtils' checks under the names the set and dashboard screens use. */
object AppUtils {
    fun isValidString(value: String?): Boolean = OrderUtils.isNotBlank(value)

    fun disableView(view: View) = OrderUtils.disableView(view)

    val isScfProgramSaveEnabled: Boolean
        get() = CommerceUtils.instance.isScfProgramSaveEnabled()
}
