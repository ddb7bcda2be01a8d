/*
 * Shows dashboard alerts through DialogUtils, reading the OK label from the activity's resources
 * on each call.
 */
package com.obvevel.commerce.utils

import android.app.Activity
import com.obvevel.commerce.R

/** The dashboard's alerts: DialogUtils.showAlertDialog with an OK button. */
object NavMessageHelper {
    /**
     * Adds no members, so any DialogUtils.DialogActionCallback behaviour applies unchanged.
     */
    interface DialogCallback : DialogUtils.DialogActionCallback

    fun showNavAlert(activity: Activity, icon: Int?, title: String?, desc: String?, callback: DialogCallback) =
        DialogUtils.showAlertDialog(activity, icon, title, desc, activity.getString(R.string.ok), callback)
}
