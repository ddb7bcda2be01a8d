package com.obvevel.commerce.ui.referrals

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ApplyReferralCodeBottomSheetBinding
import com.obvevel.commerce.utils.hide

/**
 * Sheet where a new (CREATED) user applies a referral code. DashboardActivity builds its binding
 * and dialog each time it shows the sheet and applies the code through listener; the server's
 * answer comes back through showResult.
 */
class ReferralBottomSheet(val context: Context, val listener: ReferralCodeListener) {

    lateinit var binding: ApplyReferralCodeBottomSheetBinding
    var dialog: BottomSheetDialog? = null
    var referralCode: String = ""

    interface ReferralCodeListener {
        fun onApplyReferralCode(code: String)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    val isDialogShowing: Boolean
        get() = isShowing()

    /**
     * A success closes the sheet; a failure keeps it open with the message on the code field and
     * the input enabled for another try.
     */
    fun showResult(isSuccess: Boolean, message: String?) {
        binding.progressHorizontal.hide()
        binding.textInputReferralCode.isEnabled = true
        binding.btnApplyCode.isEnabled = true
        if (isSuccess) {
            dialog?.dismiss()
        } else {
            binding.textInputReferralCode.error =
                message ?: context.getString(R.string.referral_failure_title)
        }
    }
}
