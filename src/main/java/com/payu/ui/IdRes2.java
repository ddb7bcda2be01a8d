package com.payu.ui;

/**
 * The SDK code's names for its view ids, which live in the app's resources.
 */
public final class IdRes2 {
    public static final int etCvv = com.obvevel.commerce.R.id.etCvv;
    public static final int etExpiry = com.obvevel.commerce.R.id.etExpiry;
    public static final int etMobileNumber = com.obvevel.commerce.R.id.etMobileNumber;
    public static final int etPhoneAndUPI = com.obvevel.commerce.R.id.etPhoneAndUPI;
    public static final int et_add_card = com.obvevel.commerce.R.id.et_add_card;
    public static final int et_bajaj_card_no = com.obvevel.commerce.R.id.et_bajaj_card_no;
    public static final int ivToolTipCvv = com.obvevel.commerce.R.id.ivToolTipCvv;
    public static final int ivToolTipExpiry = com.obvevel.commerce.R.id.ivToolTipExpiry;
    public static final int iv_camera_image = com.obvevel.commerce.R.id.iv_camera_image;
    public static final int iv_issuer_image = com.obvevel.commerce.R.id.iv_issuer_image;
    public static final int layoutVerifyError = com.obvevel.commerce.R.id.layoutVerifyError;
    public static final int pbMobileNumber = com.obvevel.commerce.R.id.pbMobileNumber;
    public static final int rlCardNumber = com.obvevel.commerce.R.id.rlCardNumber;
    public static final int rlCvv = com.obvevel.commerce.R.id.rlCvv;
    public static final int rlExpiry = com.obvevel.commerce.R.id.rlExpiry;
    public static final int tvCardNumberLabel = com.obvevel.commerce.R.id.tvCardNumberLabel;
    public static final int tvCvv = com.obvevel.commerce.R.id.tvCvv;
    public static final int tvErrorCvv = com.obvevel.commerce.R.id.tvErrorCvv;
    public static final int tvErrorExpiry = com.obvevel.commerce.R.id.tvErrorExpiry;
    public static final int tvExpiry = com.obvevel.commerce.R.id.tvExpiry;
    public static final int tvMobileNumberError = com.obvevel.commerce.R.id.tvMobileNumberError;
    public static final int tvMobileNumberLabel = com.obvevel.commerce.R.id.tvMobileNumberLabel;
    public static final int tvOfferText = com.obvevel.commerce.R.id.tvOfferText;
    public static final int tvVerifyError = com.obvevel.commerce.R.id.tvVerifyError;

    private IdRes2() {
    }
}
