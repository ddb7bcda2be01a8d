/*
 * Reflects CVV field focus: gaining focus paints cvvLayout in the configured primary color and
 * hides the CVV error text, while losing focus resets the stroke and leaves the error text as it
 * is.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class PrimaryStrokeObserver(
    val activity: Activity,
    val owner: ExpiryCvvHandler,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Requires a non-null Boolean; null or any other type throws.
        if (value as Boolean) {
            val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
            ViewUtils.updateStrokeColor(
                activity,
                owner.cvvLayout,
                primaryColor,
                ColorRes.one_payu_colorPrimary
            )
            owner.cvvErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, owner.cvvLayout)
        }
    }
}
