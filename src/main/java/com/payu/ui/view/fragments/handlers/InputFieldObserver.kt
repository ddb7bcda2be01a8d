/*
 * Observer for card-number input. kind 0 handles an optional validation error, and any other kind
 * handles an offer message. Both paths write to holder.offerText, so whichever value arrives last
 * decides what that view shows.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class InputFieldObserver(
    val holder: CardFieldsHandler,
    val context: Context,
    // Selects which observed value this instance reacts to
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null error restores the stroke: the configured primary color if the card-number
            // field has focus, else the default. Hiding offerText also hides any offer shown by
            // the other kind.
            0 -> {
                val msg = value as String?
                if (msg == null) {
                    if (holder.cardNumberInput?.hasFocus() == true) {
                        val primaryColor =
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        // The configured primary color may be null; it is passed together with the
                        // SDK's primary color resource.
                        ViewUtils.updateStrokeColor(
                            context, holder.cardNumberLayout,
                            primaryColor, ColorRes.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(context, holder.cardNumberLayout)
                    }
                    holder.offerText?.visibility = View.GONE
                } else {
                    // An error paints the stroke red and shows the message in the same red.
                    ViewUtils.updateStrokeColor(
                        context,
                        holder.cardNumberLayout,
                        ColorRes.payu_color_de350b
                    )
                    holder.offerText?.text = msg
                    holder.offerText?.visibility = View.VISIBLE
                    holder.offerText?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.payu_color_de350b
                        )
                    )
                }
            }
            else -> {
                // An empty string is treated like null and only hides the text. The rounded
                // background set for a non-empty offer is not reverted in that case.
                val offerText = value as String?
                if (!offerText.isNullOrEmpty()) {
                    holder.cardNumberLayout?.setBackgroundResource(
                        DrawableRes.payu_rounded_corner_image_for_edittext
                    )
                    holder.offerText?.text = offerText
                    holder.offerText?.visibility = View.VISIBLE
                    // Offers are shown in green, which distinguishes them from errors written to
                    // the same view.
                    holder.offerText?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.payu_color_36b37e
                        )
                    )
                } else {
                    holder.offerText?.visibility = View.GONE
                }
            }
        }
    }
}
