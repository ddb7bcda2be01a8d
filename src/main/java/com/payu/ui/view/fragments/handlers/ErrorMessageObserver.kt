/*
 * Reflects an optional CVV error message: null restores the default stroke on the owner's
 * cvvLayout and hides cvvErrorText, while a message paints the stroke red and shows the message.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.model.utils.ViewUtils

class ErrorMessageObserver(
    val activity: Activity,
    val owner: ExpiryCvvHandler,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A non-String value throws ClassCastException here.
        val msg = value as String?
        if (msg == null) {
            ViewUtils.updateStrokeColor(activity, owner.cvvLayout)
            owner.cvvErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, owner.cvvLayout, ColorRes.payu_color_de350b)
            owner.cvvErrorText?.visibility = View.VISIBLE
            owner.cvvErrorText?.text = msg
        }
    }
}
