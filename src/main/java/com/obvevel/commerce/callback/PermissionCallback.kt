package com.obvevel.commerce.callback

import android.app.Activity

/**
 * The result of a runtime permission round started by SvBaseActivity.requestPermissions. Each
 * listener overrides the callbacks it needs; the activity reports through permissionGranted and
 * permissionDenied, which reach every name listeners use for the two results.
 */
interface PermissionCallback {
    fun onPermissionGranted() {}

    fun onPermissionDenied(activity: Activity, permission: String) {}

    fun onPermissionDismissed() {}

    fun onPermissionResult(activity: Activity, permission: String) {}

    fun onResult(activity: Activity, message: String) {}

    fun onCancel() {}

    fun permissionGranted() {
        onPermissionGranted()
        onPermissionDismissed()
        onCancel()
    }

    fun permissionDenied(activity: Activity, permission: String) {
        onPermissionDenied(activity, permission)
        onPermissionResult(activity, permission)
        onResult(activity, permission)
    }
}
