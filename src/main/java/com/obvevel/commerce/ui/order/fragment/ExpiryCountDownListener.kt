/*
 * Listener for a countdown card that checks, when the running countdown stops, whether the
 * deadline in dateString has really passed. If time is left it restarts the same timer and turns
 * the card red. Otherwise it hides the timer and its container and shows the expired title.
 * onStart does nothing, so all changes happen on stop.
 */
package com.obvevel.commerce.ui.order.fragment

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CountDownCardBinding
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView
import java.util.concurrent.TimeUnit

class ExpiryCountDownListener(
    private val dateString: String?,
    private val binding: CountDownCardBinding,
    private val fragment: OrderDetailsFragment,
    private val dateFormat: String
) : NormalCountDownView.CountDownListener {
    override fun onStop() {
        // Remaining seconds are the end time parsed with dateFormat minus now. A null dateString
        // gives 0, and a parse failure uses -1 as the end time, so both fall into the expired
        // branch.
        val countDownSeconds = dateString?.let { dateS ->
            val endMillis = CommerceUtils.parseIstDate(dateS, dateFormat) ?: -1L
            val millisRemaining = endMillis - System.currentTimeMillis()
            // The conversion truncates: 1500 ms left gives 1 and keeps the timer running, while
            // 999 ms gives 0 and counts as expired.
            TimeUnit.MILLISECONDS.toSeconds(millisRemaining)
        } ?: 0L
        if (countDownSeconds > 0) {
            binding.normalCountDownTATTimer.setCountDownMillis(countDownSeconds)
            binding.normalCountDownTATTimer.start()

            // handle pending styling
            fragment.context?.let {
                binding.layoutTAT.backgroundTintList = ContextCompat.getColorStateList(
                    it,
                    R.color.red20
                )
                binding.imgTATTimerIcon.setColorFilter(
                    ContextCompat.getColor(it, R.color.red100),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.textTATTitle.setTextColor(ContextCompat.getColor(it, R.color.red80))

                binding.normalCountDownTATTimer.setTimerTextViewColor(
                    ContextCompat.getColor(
                        it,
                        R.color.red100
                    )
                )
                binding.normalCountDownTATTimer.setTimerLabelTextViewColor(
                    ContextCompat.getColor(
                        it,
                        R.color.red100
                    )
                )
            }
        } else {

            ViewUtils2.hide(fragment.orderDetailsFragmentBinding.timerContainer)
            ViewUtils2.hide(binding.normalCountDownTATTimer)
            binding.textTATTitle.text = fragment.getString(R.string.expired)
        }
    }

    override fun onStart() {
        // no event needed
    }
}
