// Stand-in for the PayU SDK interface com.payu.base.listeners.VerifyServiceListener (not served):
// receives the eligibility answer for a payment option.
package com.payu.base.listeners;

import com.payu.base.models.ApiResponse;

public interface VerifyServiceListener {
    void eligibilityDetails(ApiResponse apiResponse);
}
