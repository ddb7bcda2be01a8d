/*
 * Observer with two roles chosen by kind. kind 0 needs an Activity context and an ExpiryCvvHandler
 * target, and shows a text tooltip at toolTipAnchor when a ToolTipModel arrives. Any other kind
 * needs an EmiTenureHandler and reflects tenure focus. A mismatched pairing throws
 * ClassCastException.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

class TooltipObserver(
    val context: Context,
    val target: Any,
    // Selects which observed value this instance reacts to
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = context as Activity
                val expiry = target as ExpiryCvvHandler
                // A null model shows nothing and leaves any existing tooltip as it is.
                val model = value as ToolTipModel?
                model?.let {
                    ViewUtils.showTextToolTip(
                        activity,
                        expiry.toolTipAnchor,
                        null,
                        it
                    )
                }
            }
            else -> {
                val tenure = target as EmiTenureHandler
                val focused = value as Boolean
                // Gaining focus paints the tenure container in the primary color, darkens the
                // installment text and label, and moves focus to tenureRow.
                if (focused) {
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        context,
                        tenure.tenureContainer,
                        primaryColor,
                        ColorRes.one_payu_colorPrimary
                    )
                    tenure.installmentText?.setTextColor(
                        ContextCompat.getColor(context, ColorRes.payu_color_0d1b2e)
                    )
                    tenure.tenureLabel?.setTextColor(
                        ContextCompat.getColor(context, ColorRes.payu_color_0d1b2e)
                    )
                    tenure.tenureRow?.requestFocus()
                } else {
                    // Losing focus resets only the stroke; the darkened text colors stay.
                    ViewUtils.updateStrokeColor(context, tenure.tenureContainer)
                }
            }
        }
    }
}
