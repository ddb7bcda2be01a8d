/*
 * Routes dashboard results to DashboardActivity by the kind number given at construction. Kinds 1
 * and 2 pass a Resource to handle with the activity's PrimaryEventCallback or
 * SecondaryEventCallback. Any other kind reads an ApiResponse and reports its result to the
 * account info sheet and referral sheet through onReferralResponse and showResult. A value of
 * another type throws ClassCastException at the cast.
 */
package com.obvevel.commerce.ui.dashboard

import androidx.lifecycle.Observer
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class DashboardSheetObserver(
    val activity: DashboardActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            1 -> {
                val orgCustomerResponse = o as Resource<*>
                orgCustomerResponse.handle(DashboardActivity.PrimaryEventCallback(activity))
            }

            2 -> {
                (o as Resource<*>).handle(DashboardActivity.SecondaryEventCallback(activity))
            }

            else -> {
                val response = o as ApiResponse<*>
                if (response.isSuccess) {
                    // Each sheet is checked on its own, so both are told when both are showing,
                    // and a hidden sheet never receives the result.
                    if (activity.accountInfoSheet != null && activity.accountInfoSheet!!.isShowing()) {
                        activity.accountInfoSheet?.onReferralResponse(true)
                    }
                    if (activity.referralSheet != null && activity.referralSheet!!.isDialogShowing) {
                        // The success path still passes response.error?.message, which is null
                        // unless the response also carries an error.
                        activity.referralSheet?.showResult(
                            true,
                            response.error?.message
                        )
                    }
                } else {
                    if (activity.accountInfoSheet != null && activity.accountInfoSheet!!.isShowing()) {
                        activity.accountInfoSheet
                            ?.onReferralResponse(false, response.error?.message)
                    }
                    if (activity.referralSheet != null && activity.referralSheet!!.isDialogShowing) {
                        activity.referralSheet?.showResult(false, response.error?.message)
                    }
                }
            }
        }
    }
}
