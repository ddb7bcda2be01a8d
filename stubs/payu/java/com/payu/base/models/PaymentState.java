// Stand-in for the PayU SDK enum com.payu.base.models.PaymentState (not served): which fields a
// payment option asks for before it can be paid.
package com.payu.base.models;

public enum PaymentState {
    Default, INTENT, VPAEligibility, CardTenureEligibility, CardMobileTenureEligibility,
    CardnumTenureEligibility, CardnumMobileTenureEligibility, MobilePanTenureEligibility
}
