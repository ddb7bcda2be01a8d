/*
 * Gives SDK code names for view ids that live in the app's resources, each field copying the id of
 * the same name from the app's R. Code that finds views by these names depends on the app's
 * layouts declaring matching ids, since findViewById returns null for an id missing from the
 * inflated tree.
 */
package com.payu.ui;

/**
 * The SDK code's names for its view ids, which live in the app's resources.
 */
public final class IdRes {
    /**
     * The constants from here to tv_si_summary_title_layout are sorted by name. A second sorted
     * run starts at etCvv, so a new constant should go into the run it belongs to.
     */
    public static final int btnPay = com.obvevel.commerce.R.id.btnPay;
    public static final int btnSaveCardNudgePayNow = com.obvevel.commerce.R.id.btnSaveCardNudgePayNow;
    public static final int changeOfferButton = com.obvevel.commerce.R.id.changeOfferButton;
    public static final int changeOfferOption = com.obvevel.commerce.R.id.changeOfferOption;
    public static final int emiSummary = com.obvevel.commerce.R.id.emiSummary;
    public static final int emiSummaryProcessingFee = com.obvevel.commerce.R.id.emiSummaryProcessingFee;
    /**
     * An id works only for lookups inside a layout that declares it. Renaming a constant means
     * changing every reference that uses it.
     */
    public static final int etPanNumber = com.obvevel.commerce.R.id.etPanNumber;
    public static final int ivCloseIcon = com.obvevel.commerce.R.id.ivCloseIcon;
    public static final int ivEmiIcon = com.obvevel.commerce.R.id.ivEmiIcon;
    public static final int ivSavedCardNudge = com.obvevel.commerce.R.id.ivSavedCardNudge;
    public static final int llAddCard = com.obvevel.commerce.R.id.llAddCard;
    public static final int rlEmiInstallment = com.obvevel.commerce.R.id.rlEmiInstallment;
    public static final int rlEmiTenuresLayout = com.obvevel.commerce.R.id.rlEmiTenuresLayout;
    public static final int rlPanNumber = com.obvevel.commerce.R.id.rlPanNumber;
    public static final int rlSwitchSaveCard = com.obvevel.commerce.R.id.rlSwitchSaveCard;
    public static final int rvEmiTenures = com.obvevel.commerce.R.id.rvEmiTenures;
    public static final int scrollViewActivity = com.obvevel.commerce.R.id.scrollViewActivity;
    public static final int scrollViewAddCard = com.obvevel.commerce.R.id.scrollViewAddCard;
    public static final int switchSaveCard = com.obvevel.commerce.R.id.switchSaveCard;
    /**
     * Each value is copied from R when the class initialises; the class keeps no separate
     * numbering of its own.
     */
    public static final int transparentView = com.obvevel.commerce.R.id.transparentView;
    public static final int tvContinueWithoutSaving = com.obvevel.commerce.R.id.tvContinueWithoutSaving;
    public static final int tvEmiCashBackText = com.obvevel.commerce.R.id.tvEmiCashBackText;
    public static final int tvEmiInterest = com.obvevel.commerce.R.id.tvEmiInterest;
    public static final int tvErrorPan = com.obvevel.commerce.R.id.tvErrorPan;
    public static final int tvFooterEmiName = com.obvevel.commerce.R.id.tvFooterEmiName;
    public static final int tvNoCostEmi = com.obvevel.commerce.R.id.tvNoCostEmi;
    public static final int tvOfferDetails = com.obvevel.commerce.R.id.tvOfferDetails;
    public static final int tvOfferTitle = com.obvevel.commerce.R.id.tvOfferTitle;
    public static final int tvPanNumberLabel = com.obvevel.commerce.R.id.tvPanNumberLabel;
    public static final int tvSelectEmiInstallment = com.obvevel.commerce.R.id.tvSelectEmiInstallment;
    public static final int tvSelectInstallment = com.obvevel.commerce.R.id.tvSelectInstallment;
    public static final int tvTotalAmountDisplay = com.obvevel.commerce.R.id.tvTotalAmountDisplay;
    public static final int tv_emi_summary_title = com.obvevel.commerce.R.id.tv_emi_summary_title;
    public static final int tv_si_summary_title = com.obvevel.commerce.R.id.tv_si_summary_title;
    public static final int tv_si_summary_title_layout = com.obvevel.commerce.R.id.tv_si_summary_title_layout;
    /**
     * The second sorted run of constants starts here and ends at tvVerifyError.
     */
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
    /**
     * As in the first run, each field here copies the R id of the same name.
     */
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

    /**
     * Private and empty, so IdRes is never instantiated and only serves its static fields.
     */
    private IdRes() {
    }
}
