/*
 * Handles a tap on a payment-mode tile shown by an OtpFragment. It checks connectivity, logs the
 * click to two analytics sinks, and then opens a PaymentTileSheet set up for UPI, net
 * banking/wallet or BNPL, loads a card fragment, or unlocks saved options. Because it implements
 * Function3, an instance can be passed wherever a (View, PaymentMode, Int) -> Unit callback is
 * expected. Every listener it attaches to the sheet receives the same fragment and the tapped tile
 * position.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.payu.base.models.BnplOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.DrawableRes
import com.payu.ui.PayuStringRes
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.PaymentTileSheet

class TileClickListener(val paymentFragment: OtpFragment) :
    Function3<View, PaymentMode, Int, Unit> {

    override fun invoke(v: View, paymentMode: PaymentMode, pos: Int) {
        // Returns silently when the fragment is detached (activity is null), so nothing is logged
        // or shown.
        val activity = paymentFragment.activity ?: return

        // Connectivity is checked before any logging or sheet creation, so a tap while offline
        // only shows the network error.
        if (!ViewUtils.isInternetAvailable(activity)) {
            ViewUtils.showNetworkError(activity)
            return
        }

        // The builder is created for every tap, but the CARD and fallback branches never build or
        // show it.
        val tileSheet = PaymentTileSheet.Builder(paymentFragment.childFragmentManager,paymentFragment.tileContext)

        tileSheet.paymentModeName = paymentMode.name

        val type: PaymentType? = paymentMode.type

        if (type != null) {
            // When the payment type has no CTA name, both click events are skipped. Note that the
            // source and position arguments come in a different order for the two logging calls.
            val cta   = AnalyticsUtils.getCTANameValueForPaymentType(type)
            if(cta != null) {
                AnalyticsUtils.logTilesData(
                    paymentFragment.requireContext(),
                    cta,
                    "Tiles View Clicked",
                    paymentFragment.analyticsSource,
                    pos
                )
            }
            val ctaName = AnalyticsUtils.getCTANameValueForPaymentType(type)
            ctaName?.let { it1 ->
                AnalyticsUtils.logTilesDataForKibana(
                    paymentFragment.requireContext(),
                    it1,
                    "Tiles View Clicked",
                    pos,
                    paymentFragment.analyticsSource
                )
            }
        } else {
            // A tile without a payment type is the saved-options tile
            AnalyticsUtils.logTilesData(
                paymentFragment.requireContext(),
                "Unlock Saved Options",
                "Tiles View Clicked",
                paymentFragment.analyticsSource,
                pos
            )
            AnalyticsUtils.logTilesDataForKibana(
                paymentFragment.requireContext(),
                "Unlock Saved Options",
                "Tiles View Clicked",
                pos,
                paymentFragment.analyticsSource
            )
        }

        // A null type matches no listed case, so it falls into else along with any unlisted type.
        when (type) {
            PaymentType.UPI -> {
                val drawable: Drawable? = paymentFragment.context?.resources?.let { it ->
                    ResourcesCompat.getDrawable(
                        it,
                        DrawableRes.powered_by_upi,
                        null
                    )
                }
                // Requires optionDetail to be non-null with a UPIOption first; otherwise get(0) or
                // the cast throws.
                val upiOption = paymentMode.optionDetail?.get(0) as UPIOption

                // Resets the input state, so each opening starts with empty text, no error and
                // proceed disabled.
                tileSheet.inputText = ""
                tileSheet.errorText = null
                tileSheet.buttonEnabled.value = false
                tileSheet.isActionEnabled = true
                tileSheet.hintText = paymentFragment.context?.getString(PayuStringRes.enter_vpa_id)
                // The verify and proceed listeners share the same UPIOption instance.
                tileSheet.verifyListener = UpiVerificationListener(paymentFragment, upiOption)
                tileSheet.proceedListener = MultiClickListener(paymentFragment, upiOption, pos, 0)
                tileSheet.poweredByDrawable = drawable
                tileSheet.build().show()

            }
            // Net banking and wallet share one sheet showing the first option's image and the L1
            // subtext. If the first option is null, no proceed listener is attached, but the sheet
            // is still shown.
            PaymentType.NB, PaymentType.WALLET -> {
                val option = paymentMode.optionDetail?.get(0)
                tileSheet.subText = paymentMode.l1OptionSubText
                tileSheet.imageUrl = option?.imageURL
                option?.let { tileSheet.proceedListener = TypedClickListener(paymentFragment, it, paymentMode, pos) }
                tileSheet.build().show()
            }
            PaymentType.BNPL -> {
                val option = paymentMode.optionDetail?.get(0) as BnplOption
                // The BNPL fields are set only when both bnplTitle and the option's imageURL are
                // non-null. Otherwise the sheet is still built and shown with the builder's other
                // values. isEligible drives both the proceed button and the action.
                paymentFragment.viewModel?.bnplTitle?.let { title ->
                    option.imageURL?.let { imageUrl ->
                        val isActive = option.isEligible
                        tileSheet.title = title
                        tileSheet.isBnpl = true
                        tileSheet.buttonEnabled.value = isActive
                        tileSheet.isActionEnabled = option.isEligible
                        tileSheet.imageUrl = imageUrl
                        tileSheet.verifyListener = BnplVerificationClickListener(paymentFragment, option)
                        tileSheet.proceedListener = MultiActionClickListener(paymentFragment, paymentMode, pos, 0)
                    }
                }
                tileSheet.build().show()
            }
            // Cards skip the sheet: an AnimatedFragment tagged with initiated_from "Cards" is
            // loaded through the view model.
            PaymentType.CARD -> {
                val cardsFragment = AnimatedFragment()
                val args = Bundle()

                args.putSerializable("initiated_from", "Cards")
                cardsFragment.arguments = args
                paymentFragment.viewModel?.loadFragment(
                    cardsFragment,
                    null
                )
            }
            else -> {
                // Reached for the saved-options tile and for any other type. requireActivity is
                // not expected to throw here, since the activity was non-null at entry.
                paymentFragment.viewModel?.onSavedOptionsTileClicked()
                paymentFragment.viewModel?.unlockSavedOptions(paymentFragment.requireActivity())
            }
        }
    }
}
