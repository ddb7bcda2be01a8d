/*
 * Shows the activity's bottom bar when given true and hides it with GONE, removing it from the
 * layout, when given false.
 */
package com.obvevel.commerce.ui.sme.profile

import android.view.View

class VisibilityCallback(private val activity: SmeProfileActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val binding = activity.binding
        if (p1) {
            binding.bottomBarLayout.root.visibility = View.VISIBLE
        } else {
            binding.bottomBarLayout.root.visibility = View.GONE
        }
    }
}
