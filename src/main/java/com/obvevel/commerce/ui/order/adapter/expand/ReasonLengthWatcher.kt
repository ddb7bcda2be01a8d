/*
 * Validates a free-text reason as it is typed. Each call restyles the message, text box and
 * counter in a RadioCardBinding according to whether the text exceeds 100 characters. It then
 * reports the text to the owning adapter's listener.
 */
package com.obvevel.commerce.ui.order.adapter.expand

import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.RadioCardBinding

internal class ReasonLengthWatcher(
    val binding: RadioCardBinding,
    val holder: ReturnReasonsAdapter
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        with (binding) {
            // Exactly 100 characters still counts as valid. At 101 the limit message, red text and
            // red outline appear.
            if (text.length > 100) {
                validationMsg.text = validationMsg.context.getString(R.string.cancellation_upper_limit_text)
                validationMsg.setTextColor(validationMsg.context.getColor(R.color.red))
                textOtherReason.background =
                    ContextCompat.getDrawable(textOtherReason.context, R.drawable.rectangle_round_red)
            } else {
                validationMsg.text = validationMsg.context.getString(R.string.cancellation_warning_text)
                validationMsg.setTextColor(validationMsg.context.getColor(R.color.black))
                textOtherReason.background =
                    ContextCompat.getDrawable(textOtherReason.context, R.drawable.cb_rectangle_round)
            }
            counter.text = "(${text.length}/100 )"
        }
        // Runs on every call, including over-limit text, and always passes true as the last
        // argument.
        holder.listener?.onReasonSelected(
            text,
            holder.title,
            holder.mode,
            true
        )
    }

}
