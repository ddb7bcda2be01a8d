/*
 * Handles the buttons of the publish success dialog. Closing and the positive button only finish
 * the current activity.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.utils.DialogUtils

class PublishSuccessDialogListener(private val activity: FragmentActivity) : DialogUtils.DialogActionCallback {
    override fun onCloseClick() {
        activity.finish()
    }

    override fun onPositiveClick() {
        activity.finish()
    }

    override fun onNegativeClick() {
        activity?.let {
            val intent = Intent(it, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts DashboardActivity in a fresh task with every older
            // activity removed, so back cannot return to this flow.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
            it.finish()
        }
    }
}
