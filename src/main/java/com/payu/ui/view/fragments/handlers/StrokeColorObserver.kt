/*
 * One observer class serving three streams chosen by kind: 0 for an expiry error message, 1 for
 * expiry focus, and any other value for card-number focus. Context and target are cast per kind,
 * so kinds 0 and 1 need an Activity with an ExpiryCvvHandler, and other kinds need a
 * CardFieldsHandler. A mismatched pairing throws ClassCastException on the first change.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.content.Context
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import androidx.lifecycle.Observer
import android.view.View

class StrokeColorObserver(
    val context: Context,
    val target: Any,
    // Selects which observed value this instance reacts to
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Mirrors ErrorMessageObserver but targets the expiry layout and expiry error text.
            0 -> {
                val activity = context as Activity
                val expiry = target as ExpiryCvvHandler
                val msg = value as String?
                if (msg == null) {
                    ViewUtils.updateStrokeColor(activity, expiry.expiryLayout)
                    expiry.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(activity, expiry.expiryLayout, ColorRes.payu_color_de350b)
                    expiry.expiryErrorText?.visibility = View.VISIBLE
                    expiry.expiryErrorText?.text = msg
                }
            }
            1 -> {
                val activity = context as Activity
                val expiry = target as ExpiryCvvHandler
                val focused = value as Boolean
                // Gaining focus hides the expiry error. Losing focus only resets the stroke, so
                // the error stays hidden until a new message arrives.
                if (focused) {
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        activity,
                        expiry.expiryLayout,
                        primaryColor,
                        ColorRes.one_payu_colorPrimary
                    )
                    expiry.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(activity, expiry.expiryLayout)
                }
            }
            else -> {
                // Card-number focus changes only the stroke; offerText is left to
                // InputFieldObserver.
                val fields = target as CardFieldsHandler
                val focused = value as Boolean
                if (focused) {
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        context,
                        fields.cardNumberLayout,
                        primaryColor,
                        ColorRes.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(context, fields.cardNumberLayout)
                }
            }
        }
    }
}
