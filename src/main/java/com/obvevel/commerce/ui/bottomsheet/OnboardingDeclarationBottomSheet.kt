/*
 * Shows a bottom sheet with a description, a declaration checkbox and a confirm button, whose
 * texts and confirm callback the opener supplies through setParam and setListener before showing
 * it. onCreateView inflates the layout and builds the binding only if every required child is
 * found, otherwise it throws; onViewCreated then fills the texts and attaches one shared click
 * listener to the checkbox and the button. The button stays disabled until the box is checked, and
 * pressing it disables it, calls onConfirm and closes the sheet.
 */
package com.obvevel.commerce.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ch.qos.logback.core.net.ssl.f
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ConsentRowBinding

class OnboardingDeclarationBottomSheet : BottomSheetDialogFragment() {
    private var _binding: ConsentRowBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var titleText: String? = null
    private var subtitleText: String? = null
    private var listener: SheetConfirmListener? = null
    private var docType: String? = null
    private val onClickListener = View.OnClickListener {
        if (f.g(it, binding.button)) {
            // Disabled before notifying, so a second tap while the sheet is closing cannot call
            // onConfirm again.
            binding.button.isEnabled = false
            listener?.onConfirm()
            dismiss()
        } else if (f.g(it, binding.checkbox)) {
            // Checking the box enables the button and unchecking it disables it again.
            binding.button.isEnabled = binding.checkbox.isChecked
        }
    }

    private fun initViews() {
        // A null title or subtitle falls back to the string resources.
        binding.description.text = titleText?:getString(R.string.gst_pan_title)
        binding.checkbox.text = subtitleText?:getString(R.string.onboarding_declaration_subtitle)
        // Starts in step with the checkbox, which also covers a checkbox that comes back already
        // checked.
        binding.button.isEnabled = binding.checkbox.isChecked
        initListener()
    }

    private fun initListener() {
        binding.button.setOnClickListener(onClickListener)
        binding.checkbox.setOnClickListener(onClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The texts and listener are set by the opening screen and are not kept, so a sheet
        // recreated after rotation or process restore closes; its confirm would tell no one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.onboarding_declaration_bottom_sheet, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btnSubmit
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
        if (button != null) {
            missingId = R.id.checkBoxDeclaration
            val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkBoxDeclaration)
            if (checkBox != null) {
                missingId = R.id.infoOnboarding
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.infoOnboarding) != null) {
                    missingId = R.id.tvTitleDeclaration
                    val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvTitleDeclaration)
                    if (title != null) {
                        // infoOnboarding must exist in the layout but is not kept in the binding.
                        _binding = ConsentRowBinding(view as ConstraintLayout, button, checkBox, title)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone while the fragment may still be alive.
        _binding = null
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Must be called before the view is created, because initViews reads these fields once in
     * onViewCreated.
     */
    fun setParam( titleText :String?=null, subtitleText:String?=null, docType :String?=null){
        this.titleText = titleText
        this.subtitleText = subtitleText
        this.docType = docType
    }


    /**
     * Held only in memory; if it is never set, confirming just closes the sheet.
     */
    fun setListener(listener: SheetConfirmListener) {
        this.listener = listener
    }
}
