/*
 * Builds and shows the app's modal dialogs and one custom snackbar. Each builder inflates its own
 * view binding, fills it from its arguments, and wires click listeners that report to small
 * callback interfaces before or after dismissing. Most dialogs are non-cancelable AlertDialogs on
 * the dialog_background_white resource, and some wrap it in an InsetDrawable so the window keeps a
 * margin. A shared rule recurs: an integer label picks which of the positive and negative buttons
 * show, and a null text leaves the layout's own text. The interfaces at the end adapt
 * DialogActionCallback's three events to other names, and showDialog and showListDialog forward
 * unchanged.
 */
package com.obvevel.commerce.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.databinding.CheckoutRowBinding
import com.obvevel.commerce.databinding.CustomPanStatusSnackbarBinding
import com.obvevel.commerce.databinding.DialogChangeAttributeBinding
import com.obvevel.commerce.databinding.DialogClearDetailsBinding
import com.obvevel.commerce.databinding.DownloadDialogBinding
import com.obvevel.commerce.databinding.LayoutAlertDialogBinding
import com.obvevel.commerce.databinding.LayoutDialogAdvancePaymentDetailBinding
import com.obvevel.commerce.databinding.LayoutGenericDialogBigAccentButtonBinding
import com.obvevel.commerce.databinding.LayoutGenericDialogBigButtonBinding
import com.obvevel.commerce.databinding.LayoutNetworkDialogBinding
import com.obvevel.commerce.databinding.LayoutOneTimeOnboardingFeeBinding
import com.obvevel.commerce.databinding.LayoutProductStockOrderBinding
import com.obvevel.commerce.databinding.SlabDiscountCelibrateDialogLayoutBinding
import com.obvevel.commerce.ui.cart.adapter.AdvancePaymentConfigAdapter
import com.obvevel.commerce.utils.adapters.ProductStatusAdapter

/**
 * A singleton with no fields, so every call builds a fresh binding and dialog and nothing carries
 * over from one call to the next.
 */
object DialogUtils {

    /**
     * Shows a download menu whose rows depend on flags and, in invoice mode, on the order status.
     * The view is set up in one pass: defaults first, then the disable flags, then show() and the
     * listeners, and last the showInvoice block. Later steps override earlier ones, so the status
     * cases decide the final visibility of the rows they touch.
     */
    fun showDownloadOptionsDialog(
        context: Context,
        callbacks: AttributeChangeDialog,
        title: String,
        status: String? = "",
        cancelable: Boolean = false,
        disableShippingLabel: Boolean = false,
        disablePickList: Boolean = false,
        showInvoice: Boolean? = false,
        partialPayment: Boolean? = false,
        keepInvoiceGroup: Boolean = false,
        disablePickupSheet: Boolean = false,
        invoiceClickable: Boolean = false,
        showPodSection: Boolean = false,
        hidePod: Boolean = false,
        hideTrackingRows: Boolean = true,
    ) {
        val binding = DownloadDialogBinding.inflate(LayoutInflater.from(context))

        // The POD row appears only when showPodSection is true and hidePod is false; hidePod wins
        // when both are true.
        if (!hidePod && showPodSection) binding.podView.show()

        // hideTrackingRows defaults to true, so by default the shipping group and pick-list row
        // start hidden. The invoice branch below may show the pick-list row again.
        if (hideTrackingRows) {
            binding.shippingGroup.hide()
            binding.pickListView.hide()
        }

        // These two views are hidden on every call regardless of flags, and nothing later in this
        // function shows them again.
        binding.invoiceView.hide()
        binding.shippingLabelView.hide()
        binding.shippingLabelButton.text = context.getString(R.string.download_shipping_label)
        binding.pickListButton.text = context.getString(R.string.download_pick_list)

        // A disabled button gets grey_200 text as well as isEnabled false. A disabled view does
        // not deliver taps, so the listener attached below never fires for it.
        if (disablePickList) {
            binding.pickListButton.isEnabled = false
            binding.pickListButton.setTextColor(ContextCompat.getColor(context, R.color.grey_200))
        }

        if (disableShippingLabel) {
            binding.shippingLabelButton.isEnabled = false
            binding.shippingLabelButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_200
                )
            )
        }

        // show() returns the dialog already on screen. cancelable decides whether the back key may
        // close it, and a close that way runs no callback.
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(cancelable)
            .show()

        // Width is 370 dp converted with the system density: at density 2.0 that is 740.0,
        // truncated to 740 px by toInt. The height wraps the content. Both window calls are
        // null-safe, so a missing window skips sizing and background.
        alertDialog.window?.setLayout(370.toPxFloat().toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

        binding.titleView.text = title

        // Each action button calls exactly one callback method and then dismisses, so the caller's
        // handler runs while the dialog is still showing.
        binding.shippingLabelButton.setOnClickListener {
            callbacks.downloadShippingLabel()
            alertDialog.dismiss()
        }
        binding.pickListButton.setOnClickListener {
            callbacks.downloadPickList()
            alertDialog.dismiss()
        }
        binding.pickupSheetButton.setOnClickListener {
            callbacks.downloadPickupSheet()
            alertDialog.dismiss()
        }
        binding.invoiceButton.setOnClickListener {
            callbacks.downloadInvoice()
            alertDialog.dismiss()
        }
        // The POD button always passes an empty podType, so an implementation that branches on
        // podType receives the empty string from this dialog.
        binding.podButton.setOnClickListener {
            callbacks.downloadPOD("")
            alertDialog.dismiss()
        }
        // These two buttons only close the dialog and notify no callback, so the caller gets no
        // event for them.
        binding.dismissButton.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.downloadButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // showInvoice is nullable. Only an explicit true enters this branch, and null behaves like
        // false.
        if (showInvoice == true) {
            // ============================================
            // Invoice-specific logic
            // ============================================
            binding.shippingGroup.hide()
            // Invoice mode starts with the shipping and pick-list rows hidden and the invoice
            // group shown. The status cases below then show or hide individual rows.
            binding.pickListView.hide()
            binding.invoiceGroup.show()
            binding.invoiceButton.text = context.getString(R.string.download_invoice)
            binding.pickupSheetButton.text = context.getString(R.string.download_pickup_sheet)
            binding.pickListButton.text = context.getString(R.string.download_pick_list)

            // invoiceClickable defaults to false. Unless the caller opts in, the invoice button is
            // visible but disabled and greyed.
            if (!invoiceClickable) {
                binding.invoiceButton.isEnabled = false
                binding.invoiceButton.setTextColor(ContextCompat.getColor(context, R.color.grey_200))
            }
            // status is matched by exact string. Null, empty or unlisted statuses leave the
            // invoice-mode layout as set just above. Example: READY_TO_PICK_INTRACITY with
            // partialPayment null and keepInvoiceGroup false shows the pick-list row and hides the
            // invoice group.
            when (status) {
                "SHIPPED_INTRACITY",
                "READY_TO_SHIP_INTRACITY",
                "REJECTED_BY_BUYER_INTRACITY",
                "UNDER_RETURN_WINDOW_INTRACITY",
                "RETURN_INITIATED_INTRACITY",
                "CLOSED_INTRACITY",
                "RETURN_SHIPPED_INTRACITY",
                "RETURN_RECEIVED_INTRACITY",
                "CANCELLED_BY_SELLER_INTRACITY",
                "CANCELLED_BY_BUYER_INTRACITY",
                "CANCELLED_BY_SOLV_INTRACITY" -> {
                    // A null partialPayment counts as false, so the pickup-status and pick-list
                    // rows appear unless partial payment is explicitly true.
                    if ((partialPayment ?: false).not()) {
                        binding.pickupStatusView.show()
                        // The pickup-sheet button is disabled and greyed when disablePickupSheet
                        // is false, and left enabled when it is true.
                        if (disablePickupSheet.not()) {
                            binding.pickupSheetButton.isEnabled = false
                            binding.pickupSheetButton.setTextColor(
                                ContextCompat.getColor(context, R.color.grey_200)
                            )
                        }
                        binding.pickListView.show()
                    }
                }

                "READY_TO_PICK_INTRACITY" -> {
                    if ((partialPayment ?: false).not())
                        binding.pickListView.show()
                    // In this status the invoice group survives only when keepInvoiceGroup is
                    // true. OPEN_FTL_INTRACITY below hides it unconditionally.
                    if (!keepInvoiceGroup) {
                        binding.invoiceGroup.hide()
                    }
                }

                "OPEN_FTL_INTRACITY" -> {
                    if ((partialPayment ?: false).not())
                        binding.pickListView.show()
                    binding.invoiceGroup.hide()
                }

                "CONFIRMED_FTL_INTRACITY",
                "SHIPPED_FTL_INTRACITY" -> {
                    // For these two FTL statuses only the pick-list row can change, and the
                    // invoice group shown earlier stays visible.
                    if ((partialPayment ?: false).not())
                        binding.pickListView.show()
                }

            }
        }
    }

    /**
     * Shows one of three layouts, chosen by bigButton, then bigAccentButton, then the default row
     * layout; bigButton wins if both are true. All three branches run the same steps on their own
     * binding, so a change in one usually has to be repeated in the other two. The dialog is never
     * cancelable, so it closes only through its close icon, buttons or link.
     */
    fun showGenericDialog(
        context: Context,
        @DrawableRes iconRes: Int? = null,
        title: String? = null,
        msg: String? = null,
        note: String? = null,
        label: Int? = 3,
        positiveBtnTxt: String? = null,
        negativeBtnTxt: String? = null,
        hideCloseIcon: Boolean = false,
        callbacks: DialogActionCallback,
        linkCallback: LinkClickCallback? = null,
        linkText: String? = null,
        bigButton: Boolean = false,
        bigAccentButton: Boolean = false,
        showCheckBox: Boolean = false,
    ) {
        // Declared without a value and assigned exactly once in whichever branch runs. The
        // listeners created after that assignment capture it.
        val dialog: Dialog
        if (bigButton) {
            val binding = LayoutGenericDialogBigButtonBinding.inflate(LayoutInflater.from(context), null, false)
            // label selects buttons: 1 shows only positive, 2 only negative, 3 (the default)
            // neither, and 0 both. Null or any other value matches no case and keeps the layout's
            // own visibility and text. Text is set only on buttons that are shown, and a null text
            // leaves that button blank.
            if (label == 1) {
                binding.btnPositive.isVisible = true
                binding.btnNegative.hide()
                binding.btnPositive.text = positiveBtnTxt
            } else if (label == 2) {
                binding.btnPositive.hide()
                binding.btnNegative.isVisible = true
                binding.btnNegative.text = negativeBtnTxt
            } else if (label == 3) {
                binding.btnPositive.hide()
                binding.btnNegative.hide()
            } else if (label == 0) {
                binding.btnPositive.isVisible = true
                binding.btnNegative.isVisible = true
                binding.btnPositive.text = positiveBtnTxt
                binding.btnNegative.text = negativeBtnTxt
            }

            // The close icon is shown unless hideCloseIcon is true. It reports onCloseClick, which
            // several callback subtypes below route to a dismiss method.
            if (hideCloseIcon)
                binding.closeIcon.hide()
            else binding.closeIcon.isVisible = true

            // Null and empty both hide the title, and the note and message below follow the same
            // rule.
            if (title.isNullOrEmpty()) {
                binding.textDialogTitle.hide()
            } else {
                binding.textDialogTitle.text = title
            }

            // This dialog never shows a subtitle
            binding.textDialogSubTitle.hide()

            if (note.isNullOrEmpty()) {
                binding.textDialogNote.hide()
            } else {
                binding.textDialogNote.isVisible = true
                binding.textDialogNote.text = note
            }

            if (msg.isNullOrEmpty()) {
                binding.textDialogMessage.hide()
            } else {
                // msg is parsed as HTML in compact mode. LinkMovementMethod makes any anchor tags
                // in it tappable inside the dialog.
                binding.textDialogMessage.text = HtmlCompat.fromHtml(
                    msg,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                binding.textDialogMessage.movementMethod = LinkMovementMethod.getInstance()
            }

            // iconRes is a drawable resource id. Null hides the image view instead of leaving the
            // layout's default drawable.
            if (iconRes == null) {
                binding.imgDialogIndication.hide()
            } else {
                binding.imgDialogIndication.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }
            // With showCheckBox set, the positive button starts disabled, and only the checkbox
            // listener further down can enable it.
            if (showCheckBox) {
                binding.checkBoxAgree.isVisible = true
                binding.btnPositive.isEnabled = false
            }
            // With setCancelable(false), the back key and outside taps do nothing, so every close
            // goes through one of the listeners below.
            dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(false)
                .show()
            dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

            // The close icon, positive and negative buttons all call their callback first and
            // dismiss second.
            binding.closeIcon.setOnClickListener {
                callbacks.onCloseClick()
                dialog?.dismiss()
            }

            binding.btnPositive.setOnClickListener {
                callbacks.onPositiveClick()
                dialog?.dismiss()
            }

            binding.btnNegative.setOnClickListener {
                callbacks.onNegativeClick()
                dialog?.dismiss()
            }
            // linkText controls only the link's visibility and text. Its listener is attached
            // either way; a tap dismisses first and then calls linkCallback, which may be null.
            if (linkText != null) {
                binding.textLink.isVisible = true
                binding.textLink.text = linkText
            }
            binding.textLink.setOnClickListener {
                dialog.dismiss()
                linkCallback?.onLinkClicked()
            }
            // Each toggle sets the positive button to match the box: enabled on black when
            // checked, disabled on disabled_button when unchecked. Example: check, then uncheck,
            // leaves it disabled; checking again enables it.
            binding.checkBoxAgree.setOnClickListener {
                if (binding.checkBoxAgree.isChecked) {
                    binding.btnPositive.isEnabled = true
                    binding.btnPositive.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.black))
                } else {
                    binding.btnPositive.isEnabled = false
                    binding.btnPositive.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.disabled_button))
                }
            }

        } else {
            // bigAccentButton is read only when bigButton is false. Its steps match the big-button
            // branch above.
            if (bigAccentButton) {
                val binding = LayoutGenericDialogBigAccentButtonBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                if (label == 1) {
                    binding.btnPositive.isVisible = true
                    binding.btnNegative.hide()
                    binding.btnPositive.text = positiveBtnTxt
                } else if (label == 2) {
                    binding.btnPositive.hide()
                    binding.btnNegative.isVisible = true
                    binding.btnNegative.text = negativeBtnTxt
                } else if (label == 3) {
                    binding.btnPositive.hide()
                    binding.btnNegative.hide()
                } else if (label == 0) {
                    binding.btnPositive.isVisible = true
                    binding.btnNegative.isVisible = true
                    binding.btnPositive.text = positiveBtnTxt
                    binding.btnNegative.text = negativeBtnTxt
                }
                if (hideCloseIcon)
                    binding.closeIcon.hide()
                else binding.closeIcon.isVisible = true

                if (title.isNullOrEmpty()) {
                    binding.textDialogTitle.hide()
                } else {
                    binding.textDialogTitle.text = title
                }

                // This dialog never shows a subtitle
                binding.textDialogSubTitle.hide()

                if (note.isNullOrEmpty()) {
                    binding.textDialogNote.hide()
                } else {
                    binding.textDialogNote.isVisible = true
                    binding.textDialogNote.text = note
                }

                if (msg.isNullOrEmpty()) {
                    binding.textDialogMessage.hide()
                } else {
                    binding.textDialogMessage.text = HtmlCompat.fromHtml(
                        msg,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    binding.textDialogMessage.movementMethod = LinkMovementMethod.getInstance()
                }

                if (iconRes == null) {
                    binding.imgDialogIndication.hide()
                } else {
                    binding.imgDialogIndication.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                }
                if (showCheckBox) {
                    binding.checkBoxAgree.isVisible = true
                    binding.btnPositive.isEnabled = false
                }
                dialog = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .setCancelable(false)
                    .show()
                dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

                binding.closeIcon.setOnClickListener {
                    callbacks.onCloseClick()
                    dialog?.dismiss()
                }

                binding.btnPositive.setOnClickListener {
                    callbacks.onPositiveClick()
                    dialog?.dismiss()
                }

                binding.btnNegative.setOnClickListener {
                    callbacks.onNegativeClick()
                    dialog?.dismiss()
                }
                if (linkText != null) {
                    binding.textLink.isVisible = true
                    binding.textLink.text = linkText
                }
                binding.textLink.setOnClickListener {
                    dialog.dismiss()
                    linkCallback?.onLinkClicked()
                }
                binding.checkBoxAgree.setOnClickListener {
                    if (binding.checkBoxAgree.isChecked) {
                        binding.btnPositive.isEnabled = true
                        binding.btnPositive.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.black))
                    } else {
                        binding.btnPositive.isEnabled = false
                        binding.btnPositive.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.disabled_button))
                    }
                }
            } else {
                // Default layout when neither big flag is set. It runs the same steps on a
                // CheckoutRowBinding, whose root becomes the dialog view.
                val dialogButtons = CheckoutRowBinding.inflate(LayoutInflater.from(context), null, false)
                if (label == 1) {
                    dialogButtons.btnPositive.isVisible = true
                    dialogButtons.btnNegative.hide()
                    dialogButtons.btnPositive.text = positiveBtnTxt
                } else if (label == 2) {
                    dialogButtons.btnPositive.hide()
                    dialogButtons.btnNegative.isVisible = true
                    dialogButtons.btnNegative.text = negativeBtnTxt
                } else if (label == 3) {
                    dialogButtons.btnPositive.hide()
                    dialogButtons.btnNegative.hide()
                } else if (label == 0) {
                    dialogButtons.btnPositive.isVisible = true
                    dialogButtons.btnNegative.isVisible = true
                    dialogButtons.btnPositive.text = positiveBtnTxt
                    dialogButtons.btnNegative.text = negativeBtnTxt
                }
                if (hideCloseIcon)
                    dialogButtons.closeIcon.hide()
                else dialogButtons.closeIcon.isVisible = true

                if (title.isNullOrEmpty()) {
                    dialogButtons.textDialogTitle.hide()
                } else {
                    dialogButtons.textDialogTitle.text = title
                }

                // This dialog never shows a subtitle
                dialogButtons.textDialogSubTitle.hide()

                if (note.isNullOrEmpty()) {
                    dialogButtons.textDialogNote.hide()
                } else {
                    dialogButtons.textDialogNote.isVisible = true
                    dialogButtons.textDialogNote.text = note
                }
                if (msg.isNullOrEmpty()) {
                    dialogButtons.textDialogMessage.hide()
                } else {
                    dialogButtons.textDialogMessage.text = HtmlCompat.fromHtml(
                        msg,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    dialogButtons.textDialogMessage.movementMethod = LinkMovementMethod.getInstance()
                }
                if (iconRes == null) {
                    dialogButtons.imgDialogIndication.hide()
                } else {
                    dialogButtons.imgDialogIndication.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                }
                if (showCheckBox) {
                    dialogButtons.checkBoxAgree.isVisible = true
                    dialogButtons.btnPositive.isEnabled = false
                }
                dialog = AlertDialog.Builder(context)
                    .setView(dialogButtons.root)
                    .setCancelable(false)
                    .show()
                dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

                dialogButtons.closeIcon.setOnClickListener {
                    callbacks.onCloseClick()
                    dialog?.dismiss()
                }

                dialogButtons.btnPositive.setOnClickListener {
                    callbacks.onPositiveClick()
                    dialog?.dismiss()
                }

                dialogButtons.btnNegative.setOnClickListener {
                    callbacks.onNegativeClick()
                    dialog?.dismiss()
                }
                if (linkText != null) {
                    dialogButtons.textLink.isVisible = true
                    dialogButtons.textLink.text = linkText
                }
                dialogButtons.textLink.setOnClickListener {
                    dialog.dismiss()
                    linkCallback?.onLinkClicked()
                }
                dialogButtons.checkBoxAgree.setOnClickListener {
                    if (dialogButtons.checkBoxAgree.isChecked) {
                        dialogButtons.btnPositive.isEnabled = true
                        dialogButtons.btnPositive.setBackgroundColor(ContextCompat.getColor(dialogButtons.root.context, R.color.black))
                    } else {
                        dialogButtons.btnPositive.isEnabled = false
                        dialogButtons.btnPositive.setBackgroundColor(ContextCompat.getColor(dialogButtons.root.context, R.color.disabled_button))
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog with create() and does not show it, so the caller must call show() on the
     * returned AlertDialog. It is cancelable, so the back key can close it without any callback.
     */
    fun showSlabDiscountDialog(
        context: Context,
        savedAmount: String?,
    ): AlertDialog {

        val binding = SlabDiscountCelibrateDialogLayoutBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = AlertDialog.Builder(context).setView(binding.root)
            .setCancelable(true)
            .create()

        // Starts from the window's current attributes, then overrides size and gravity so the
        // dialog spans the screen width and sits at the bottom.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM // show at bottom
        dialog.window?.attributes = layoutParams
        // The transparent window background leaves any visible backdrop to the inflated layout
        // itself.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The offer name is cleared rather than filled, and only the saved amount gets text.
        binding.txtOfferName.text = null
        binding.txtSavedAmount.text = context.getString(R.string.saved_amount, savedAmount)


        // Both animations are loaded by file name before the dialog is returned, so they are in
        // place when the caller shows it.
        ImageLoaderUtils.loadLottieAnimation(binding.lottieChipAnim, "slabDiscountChips.lottie")
        ImageLoaderUtils.loadLottieAnimation(binding.lottieTickAnim, "slabDiscountTick.lottie")
        return dialog
    }

    /**
     * Shows a fixed notice with onboardingFee formatted into onboarding_fee_amount_msg. Both the
     * close image and the button only dismiss, and nothing is reported back.
     */
    fun showOneTimeOnboardingFeeDialog(context: Context, onboardingFee: String?) {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutOneTimeOnboardingFeeBinding.inflate(inflater)

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .show()

        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

        val msg = context.getString(R.string.onboarding_fee_amount_msg, onboardingFee)
        binding.txtOneTimeOnboardingMessage.text = msg

        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.buttonGotIt.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * The three events most dialogs here report. Callbacks usually run before the dismiss; in
     * showNetworkErrorDialog and showAlertDialog the dismiss comes first.
     */
    interface DialogActionCallback {
        fun onPositiveClick()
        fun onNegativeClick()
        fun onCloseClick()
    }

    /**
     * Called only after the generic dialog has already been dismissed by a tap on its link text.
     */
    interface LinkClickCallback {
        fun onLinkClicked()
    }

    /**
     * Shows the advance amount as a sentence, plus an optional expandable list of payment
     * configuration values. Nothing is reported back to the caller.
     */
    fun showAdvancePaymentDetailDialog(
        context: Context,
        poData: PoData?,
        advancePaymentConfig: AdvancePaymentConfig?,
    ) {
        val layoutBinding =
            LayoutDialogAdvancePaymentDetailBinding.inflate(LayoutInflater.from(context))
        // A null poData or a null advanceAmount both become 0.0.
        val advanceAmount = poData?.advanceAmount ?: 0.0
        // when value come in decimal pointer then show as double value as it is , else show in interger format.
        if (isWholeNumber(advanceAmount)) {
            // Example: 500.0 goes through the integer string as 500, while 500.5 goes through the
            // double string unchanged.
            layoutBinding.txtAdvanceDescription.text = HtmlCompat.fromHtml(
                context.getString(R.string.advance_description_integer, advanceAmount.toInt()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            layoutBinding.txtAdvanceDescription.text = HtmlCompat.fromHtml(
                context.getString(R.string.advance_description_double, advanceAmount),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        }
        val alertDialog = AlertDialog.Builder(context)
            .setView(layoutBinding.root)
            .setCancelable(false)
            .show()
        // The InsetDrawable insets the white background by 16 dp on every side, so the window
        // shows a margin around the card.
        alertDialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_background_white
                ),
                16.toPxFloat().toInt()
            )
        )

        // The list always starts collapsed behind the see-more text. Tapping see-more expands it,
        // and tapping any list item collapses it again through the adapter's itemClickListener.
        layoutBinding.rvAdvancePaymentConfig.hide()
        layoutBinding.txtAdvanceSeeMore.show()
        // Null or empty values hide see-more, so the list can never be expanded. Example: three
        // values keep see-more visible and give the adapter those three.
        if (advancePaymentConfig?.advancePaymentConfigVals != null && advancePaymentConfig.advancePaymentConfigVals!!.size > 0) {
            val adapter =
                AdvancePaymentConfigAdapter(advancePaymentConfig.advancePaymentConfigVals!!)
            adapter.itemClickListener = {
                layoutBinding.rvAdvancePaymentConfig.hide()
                layoutBinding.txtAdvanceSeeMore.show()
            }
            layoutBinding.rvAdvancePaymentConfig.adapter = adapter
        } else {
            layoutBinding.txtAdvanceSeeMore.hide()
        }
        // Both controls only dismiss.
        layoutBinding.btnPositive.setOnClickListener { alertDialog.dismiss() }
        layoutBinding.imgCross.setOnClickListener { alertDialog.dismiss() }
        layoutBinding.txtAdvanceSeeMore.setOnClickListener {
            layoutBinding.rvAdvancePaymentConfig.show()
            layoutBinding.txtAdvanceSeeMore.hide()
        }
    }

    /**
     * Two-button confirmation dialog in which each text argument replaces the layout's text only
     * when non-null. Delete reports onPositiveClick and cancel reports onNegativeClick, each
     * before the dismiss; onCloseClick is never called.
     */
    fun showChangeAttributeDialog(
        context: Context,
        title: String?,
        message: String?,
        deleteButtonText: String?,
        cancelButtonText: String?,
        callbacks: DialogActionCallback,
    ) {
        val dialogView = DialogChangeAttributeBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .setCancelable(false)

        title?.let { dialogView.tvTitle.text = it }
        message?.let { dialogView.tvMessage.text = it }
        deleteButtonText?.let { dialogView.btnDelete.text = it }
        cancelButtonText?.let { dialogView.btnCancel.text = it }

        // Texts are set on the binding before show(). The 24 dp inset background is applied
        // afterwards to the shown window.
        val alertDialog = builder.show()

        alertDialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_background_white
                ),
                24.toPxFloat().toInt()
            )
        )

        // Set click listeners
        dialogView.btnDelete.setOnClickListener {
            callbacks.onPositiveClick()
            alertDialog.dismiss()
        }

        dialogView.btnCancel.setOnClickListener {
            callbacks.onNegativeClick()
            alertDialog.dismiss()
        }
    }

    /**
     * Same flow as showChangeAttributeDialog but without a message. Null arguments keep the
     * layout's texts.
     */
    fun showClearDetailsDialog(
        context: Context,
        callbacks: DialogActionCallback,
        title: String? = null,
        deleteButtonText: String? = null,
        cancelButtonText: String? = null,
    ) {
        val dialogView = DialogClearDetailsBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .setCancelable(false)

        // Set custom texts if provided
        title?.let { dialogView.tvTitle.text = it }
        deleteButtonText?.let { dialogView.btnDelete.text = it }
        cancelButtonText?.let { dialogView.btnCancel.text = it }

        val alertDialog = builder.show()

        // Set background
        alertDialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ContextCompat.getDrawable(context, R.drawable.dialog_background_white),
                24.toPxFloat().toInt()
            )
        )

        // Set click listeners
        dialogView.btnDelete.setOnClickListener {
            callbacks.onPositiveClick()
            alertDialog.dismiss()
        }

        dialogView.btnCancel.setOnClickListener {
            callbacks.onNegativeClick()
            alertDialog.dismiss()
        }
    }

    // Convenience function that keeps the layout's button texts
    fun showClearDetails(
        context: Context,
        callbacks: DialogActionCallback,
        title: String? = null,
    ) {
        // Passes title positionally and leaves both button texts null, so the layout's own button
        // texts stay.
        showClearDetailsDialog(context, callbacks, title)
    }


    /**
     * Shows items as a vertical list with a title and the same label rule as showGenericDialog.
     * Here the label is applied after the dialog is visible, so the buttons update in place.
     */
    fun showProductStockOrderDialog(
        context: Context,
        title: String?,
        label: Int?,
        positiveBtnTxt: String?,
        negativeBtnTxt: String?,
        callbacks: DialogActionCallback,
        items: List<String>,
    ) {
        val binding = LayoutProductStockOrderBinding.inflate(LayoutInflater.from(context), null, false)
        val builder = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
        val adapter = ProductStatusAdapter(items)
        // A RecyclerView lays out nothing without a layout manager, so one is set before the
        // adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val dialog = builder.show()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
        // A null or empty title hides the title view.
        if (title.isNullOrEmpty()) {
            binding.textDialogTitle.hide()
        } else {
            binding.textDialogTitle.text = title
        }

        binding.btnPositive.setOnClickListener {
            callbacks.onPositiveClick()
            dialog?.dismiss()
        }

        binding.btnNegative.setOnClickListener {
            callbacks.onNegativeClick()
            dialog?.dismiss()
        }
        // Example: label 0 with texts OK and Cancel shows both buttons with those texts. Label
        // null leaves whatever the layout defines.
        if (label == 1) {
            binding.btnPositive.isVisible = true
            binding.btnNegative.hide()
            binding.btnPositive.text = positiveBtnTxt
        } else if (label == 2) {
            binding.btnPositive.hide()
            binding.btnNegative.isVisible = true
            binding.btnNegative.text = negativeBtnTxt
        } else if (label == 3) {
            binding.btnPositive.hide()
            binding.btnNegative.hide()
        } else if (label == 0) {
            binding.btnPositive.isVisible = true
            binding.btnNegative.isVisible = true
            binding.btnPositive.text = positiveBtnTxt
            binding.btnNegative.text = negativeBtnTxt
        }
    }

    /**
     * Offers two actions for a network failure. A non-null message replaces the negative button's
     * text, not a body text.
     */
    fun showNetworkErrorDialog(
        context: Context,
        callbacks: DialogActionCallback,
        message: String?,
    ) {
        val binding = LayoutNetworkDialogBinding.inflate(LayoutInflater.from(context), null, false)
        if (message != null)
            binding.btnNegative.text = message
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .show()
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_background_white
                ),
                16.toPxFloat().toInt()
            )
        )
        // Here the dialog is dismissed before the callback runs, the reverse of most dialogs in
        // this object.
        binding.btnPositive.setOnClickListener {
            dialog?.dismiss()
            callbacks.onPositiveClick()
        }
        binding.btnNegative.setOnClickListener {
            dialog?.dismiss()
            callbacks.onNegativeClick()
        }
    }

    /**
     * Shows the custom view inside a snackbar on the current activity. context must be an
     * Activity; any other context makes the cast throw ClassCastException.
     */
    fun showPanStatusSnackbar(
        context: Context,
        message: String,
    ) {
        val binding = CustomPanStatusSnackbarBinding.inflate(LayoutInflater.from(context))
        binding.tvMessageStatus.text = message

        // Get root view of current activity
        val rootView = (context as Activity).findViewById<View>(android.R.id.content)
        // If the activity has no content view, nothing is shown and no spinner is started.
        if (rootView != null) {
            CommerceUtils.instance.startSpinner(binding.icHour)
            // Snackbar accepts a custom duration in milliseconds in place of its LENGTH constants,
            // here 2500. The text is empty because the custom layout carries the message.
            val snackbar = Snackbar.make(rootView, "", 2500)

            // The padding is cleared and the custom root is inserted at index 0, so it comes
            // before the snackbar's own children.
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            snackbarLayout.setPadding(0, 0, 0, 0) // remove padding
            snackbarLayout.addView(binding.root, 0) // add custom layout as first child

            snackbar.show()
        }
    }

    interface PrintDownloadListener {
        fun onDownloadClicked()
        fun onPrintClicked()
    }


    /**
     * Single-button alert with icon, title and subtitle. Title, subtitle and button text are set
     * even when null, which clears them. The positive button dismisses, then calls
     * onPositiveClick, and no other callback is ever invoked.
     */
    fun showAlertDialog(
        context: Context,
        @DrawableRes iconRes: Int? = null,
        title: String?,
        subtitle: String?,
        positiveButtonText: String?,
        callbacks: DialogActionCallback,
    ) {
        val binding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context), null, false)

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .show()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)

        // For a non-null iconRes, run returns Unit, which is non-null. The elvis branch therefore
        // hides the image only when iconRes is null.
        iconRes?.run {
            binding.imgDialogIndication.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        } ?: binding.imgDialogIndication.hide()

        binding.textDialogTitle.text = title
        binding.textDialogSubTitle.text = subtitle
        binding.btnPositive.text = positiveButtonText
        binding.btnPositive.setOnClickListener {
            dialog?.dismiss()
            callbacks.onPositiveClick()
        }


    }

    interface ConfirmCallback {
        fun onConfirmed()
    }

    /**
     * Implemented by callers of showDownloadOptionsDialog. Each method fires once per tap on its
     * button, just before the dialog closes.
     */
    interface AttributeChangeDialog {
        fun downloadShippingLabel()
        fun downloadPickList()
        fun downloadPickupSheet()
        fun downloadInvoice()
        fun downloadPOD(podType: String)
    }

    interface OnDismissCallback {
        fun onDismissed()
    }

    /** A DialogActionCallback whose close is reported as a dismiss. */
    interface Callback : DialogActionCallback {
        /**
         * Implementers must supply onDismiss, and the close icon already reaches it through
         * onCloseClick. Positive and negative stay abstract.
         */
        fun onDismiss()
        override fun onCloseClick() = onDismiss()
    }

    /**
     * Adds nothing to Callback, so an implementation of either fits any DialogActionCallback
     * parameter.
     */
    interface DialogClickListener : Callback

    /** A DialogActionCallback for screens that handle the close either way. */
    interface DialogResultCallbacks : DialogActionCallback {
        /**
         * Unlike in Callback, onDismiss has an empty default here, so implementers may ignore the
         * close entirely.
         */
        fun onDismiss() {}
        override fun onCloseClick() = onDismiss()
    }

    /** The same three actions under the names the variant lists use. */
    interface DialogListener : DialogActionCallback {
        /**
         * Only onPositiveClicked is required, and negative and close default to no-ops. Example:
         * an object overriding just onPositiveClicked, passed to showGenericDialog, makes the
         * close icon and negative button only dismiss.
         */
        fun onPositiveClicked()
        fun onNegativeClicked() {}
        fun onDismissed() {}
        override fun onPositiveClick() = onPositiveClicked()
        override fun onNegativeClick() = onNegativeClicked()
        override fun onCloseClick() = onDismissed()
    }

    /** Confirm, cancel and dismiss of a two-button dialog (DialogCallbackClickListener). */
    interface DialogCallback {
        /**
         * Does not extend DialogActionCallback, so it cannot be passed directly to the show
         * functions here.
         */
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }

    /**
     * Any DownloadCallbacks can be passed where showDownloadOptionsDialog expects an
     * AttributeChangeDialog.
     */
    interface DownloadCallbacks : AttributeChangeDialog

    /** showGenericDialog under the name several screens call it by. */
    fun showDialog(
        context: Context,
        @DrawableRes iconRes: Int? = null,
        title: String? = null,
        msg: String? = null,
        note: String? = null,
        label: Int? = 3,
        positiveBtnTxt: String? = null,
        negativeBtnTxt: String? = null,
        hideCloseIcon: Boolean = false,
        callbacks: DialogActionCallback,
        linkCallback: LinkClickCallback? = null,
        linkText: String? = null,
        bigButton: Boolean = false,
        bigAccentButton: Boolean = false,
        showCheckBox: Boolean = false,
    ) = showGenericDialog(
        context, iconRes, title, msg, note, label, positiveBtnTxt, negativeBtnTxt, hideCloseIcon,
        callbacks, linkCallback, linkText, bigButton, bigAccentButton, showCheckBox
    )

    /** A titled list of items with up to two buttons (showProductStockOrderDialog). */
    fun showListDialog(
        context: Context,
        title: String?,
        label: Int?,
        positiveBtnTxt: String?,
        negativeBtnTxt: String?,
        callbacks: DialogActionCallback,
        items: List<String>,
    ) = showProductStockOrderDialog(context, title, label, positiveBtnTxt, negativeBtnTxt, callbacks, items)

    /**
     * Uses the system display density, not that of the passed context. At density 2.0, 16 becomes
     * 32.0; callers truncate with toInt().
     */
    private fun Int.toPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
}
