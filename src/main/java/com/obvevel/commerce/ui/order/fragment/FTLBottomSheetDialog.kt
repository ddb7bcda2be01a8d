/*
 * Shows a non-draggable confirmation bottom sheet with a title, a hint, two answer buttons, a
 * close image and an optional footer that shows a snackbar. The caller sets the texts with
 * setParams and a listener in itemClickListener before the view is created. onCreateView binds the
 * layout into a CoordinatorScreenBinding, and onViewCreated copies the stored texts into it and
 * wires one shared click listener. Each click goes to handleButtonClick, which reports "No" or
 * "Yes", or only dismisses, or shows a snackbar.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CoordinatorScreenBinding
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FTLBottomSheetDialog : Hilt_FTLBottomSheetDialog() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the views are not held
     * after they are destroyed.
     */
    private var _fragmentFtlConfirmDialogBinding: CoordinatorScreenBinding? = null
    /**
     * Any access while the backing field is null throws, so use it only while the view exists.
     */
    private val fragmentFtlConfirmDialogBinding get() = _fragmentFtlConfirmDialogBinding!!
    private var headerText : String = ""
    private var hintText : String = ""
    private var buttonNoText : String? = null
    private var buttonYesText : String? = null
    private var textEnable = false


    /**
     * When null, the answer buttons still dismiss the sheet but report nothing.
     */
    var itemClickListener: OptionSelectListener? = null

    private val clickListener =
        View.OnClickListener {
                // Passes the fragment itself so the companion handler can compare the clicked view
                // against this instance's binding.
                view -> handleButtonClick(  this,view)
        }

    private fun onClickListeners() {
        fragmentFtlConfirmDialogBinding.run {
            primaryButton.setOnClickListener(clickListener)
            secondaryButton.setOnClickListener(clickListener)
            footerText.setOnClickListener(clickListener)
            logoImage.setOnClickListener(clickListener)
        }
    }

    companion object {
        @JvmStatic fun expandBottomSheet(di: DialogInterface) {
            // Requires the dialog to be a BottomSheetDialog, which onCreateDialog guarantees, and
            // looks up the Material bottom sheet container inside it.
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from((di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Together with the expanded state and the outside-touch setting, the sheet stays
            // fully open until a button or the close image dismisses it.
            bottomSheetBehavior.isDraggable = false // Disable swipe-to-collapse
        }

        fun handleButtonClick(dialog: FTLBottomSheetDialog, view: View) {
            dialog.apply {
                when {
                    // The close image dismisses without calling the listener, so the caller gets
                    // no answer.
                    view == fragmentFtlConfirmDialogBinding.logoImage -> dismiss()
                    view == fragmentFtlConfirmDialogBinding.primaryButton -> {
                        // Reports the fixed string "No" whatever label the button shows, then
                        // dismisses.
                        itemClickListener?.onOptionSelected("No")
                        dismiss()
                    }
                    view == fragmentFtlConfirmDialogBinding.secondaryButton -> {
                        itemClickListener?.onOptionSelected("Yes")  // Call the callback on button click
                        dismiss()
                    }
                    view == fragmentFtlConfirmDialogBinding.footerText -> {
                         // The footer does not dismiss; it only explains the choice in a snackbar
                         // anchored to the content layout.
                         SnackbarHelper.make(fragmentFtlConfirmDialogBinding.contentLayout,
                             getString(R.string.what_this_hint),
                             showAction = true)
                             ?.show()
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the style from getTheme, so the sheet is built with BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ftl_confirm_dialog, container, false)
        // Bind each child view; the id of the first one missing is reported below
        var missingId = R.id.buttonNo
        // Each lookup runs only if the previous view was found, and missingId is set just before
        // it.
        val buttonNo: MaterialButton? = ViewBindings.findChildViewById(view, R.id.buttonNo)
        if (buttonNo != null) {
            missingId = R.id.buttonYes
            val buttonYes: MaterialButton? = ViewBindings.findChildViewById(view, R.id.buttonYes)
            if (buttonYes != null) {
                missingId = R.id.closeButton
                val closeButton: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.closeButton)
                if (closeButton != null) {
                    // The layout root must be a CoordinatorLayout, or this cast throws.
                    val rootLayout = view as CoordinatorLayout
                    missingId = R.id.textFTLTitle
                    val textTitle: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.textFTLTitle)
                    if (textTitle != null) {
                        missingId = R.id.textFTLhint
                        val textHint: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.textFTLhint)
                        if (textHint != null) {
                            missingId = R.id.textWhat
                            val textWhat: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.textWhat)
                            if (textWhat != null) {
                                // The same root is passed twice, once as the binding root and once
                                // as an inner layout field.
                                _fragmentFtlConfirmDialogBinding = CoordinatorScreenBinding(rootLayout, buttonNo,
                                    buttonYes, closeButton, rootLayout, textHint, textTitle, textWhat)
                                return fragmentFtlConfirmDialogBinding.root
                            }
                        }
                    }
                }
            }
        }
        // If the lookup for textFTLTitle returned null, missingId still holds that id, so the
        // message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _fragmentFtlConfirmDialogBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Expansion happens on show, because the sheet container is only looked up at that point.
        dialog?.setOnShowListener { di -> expandBottomSheet(di) }
        fragmentFtlConfirmDialogBinding.titleText.text = headerText
        fragmentFtlConfirmDialogBinding.subtitleText.text = hintText
        fragmentFtlConfirmDialogBinding.primaryButton.text = buttonNoText
        fragmentFtlConfirmDialogBinding.secondaryButton.text = buttonYesText
        // The footer shows only when setParams was called with textEnable true; otherwise it is
        // hidden.
        if (textEnable) fragmentFtlConfirmDialogBinding.footerText.visibility = View.VISIBLE
        else fragmentFtlConfirmDialogBinding.footerText.hide()
        onClickListeners()
    }

    /**
     * Receives only the literal "No" or "Yes", never the custom button labels.
     */
    interface OptionSelectListener {
        fun onOptionSelected(option: String)
    }

    /**
     * Must be called before onViewCreated, because the texts are copied into the views only there.
     * The default labels call getString, which needs an attached fragment, so pass both labels
     * when calling earlier. A null argument keeps the previous value, while textEnable is always
     * overwritten.
     */
    fun setParams(headerText: String?, hintText: String?, buttonNoText: String? = getString(R.string.no), buttonYesText: String? = getString(
        R.string.yes), textEnable : Boolean = false) {
        if (headerText!= null) this.headerText = headerText
        if (hintText!= null) this.hintText = hintText
        if (buttonNoText!= null) this.buttonNoText = buttonNoText
        if (buttonYesText!= null) this.buttonYesText = buttonYesText
        this.textEnable = textEnable
    }

}
