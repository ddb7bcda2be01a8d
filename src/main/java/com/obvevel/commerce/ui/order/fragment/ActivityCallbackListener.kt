/*
 * Implements PermissionCallback with empty bodies, so both a result and a cancel are received and
 * ignored.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import com.obvevel.commerce.callback.PermissionCallback

internal class ActivityCallbackListener  : PermissionCallback {
    override fun onResult(
        activity: Activity,
        message: String,
    ) {
    }
    override fun onCancel() {
    }
}
