/*
 * Shows a bottom sheet with a document's sample image and optional note. It also has a checkbox
 * whose state is saved for each document type, under the key OnboardingReminded followed by that
 * type. setParam hands in the document and must be called before the view is created, since
 * initViews reads it once in onViewCreated. Ticking the checkbox, Continue and the close icon all
 * write the checkbox state to Pref through onOptionClicked, and the last two then dismiss the
 * sheet. The sheet opens fully expanded.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.CheckableItemBinding
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils2

class DocumentGuidelineBottomSheet : BottomSheetDialogFragment() {

    private var _binding: CheckableItemBinding? = null
    private val binding get() = _binding!!
    /**
     * Built once, so a single listener serves all three clickable views, each routed to
     * onOptionClicked.
     */
    private val onClickListener = View.OnClickListener(::onOptionClicked)
    /**
     * Kept only in memory. A recreated sheet has no document, so its note is hidden and its key
     * ends in the text null.
     */
    private var selectedDocument: OnboardingDocument? = null
    /**
     * Prefix of the Pref key. With a document of type PAN the key is OnboardingRemindedPAN, and
     * with no document it is OnboardingRemindednull.
     */
    private val doNotRemind = "OnboardingReminded"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.document_guideline_bottom_sheet, container, false)
        // Bind the required views, failing with the id of the first one that is missing.
        var missingId = R.id.btnContinue
        val btnContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.chkNoRemind
            val chkNoRemind = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.chkNoRemind)
            if (chkNoRemind != null) {
                missingId = R.id.icCross
                val icCross = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icCross)
                if (icCross != null) {
                    missingId = R.id.icInfo
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icInfo) != null) {
                        missingId = R.id.noteText
                        val noteText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.noteText)
                        if (noteText != null) {
                            missingId = R.id.sampleDocument
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sampleDocument) != null) {
                                missingId = R.id.sampleImage
                                val sampleImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sampleImage)
                                if (sampleImage != null) {
                                    // The binding keeps five of the seven views checked; icInfo
                                    // and sampleDocument are only checked for presence. The cast
                                    // fails if the layout's root is not a ConstraintLayout.
                                    _binding = CheckableItemBinding(
                                        view as ConstraintLayout, btnContinue, chkNoRemind, icCross,
                                        noteText, sampleImage
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any read of binding throws, so no click or load may run once the view is
        // gone.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container inside BottomSheetDialog. Setting it
        // expanded in onStart shows the whole sheet instead of the peek height, and does so again
        // each time the fragment restarts. If the container is not found, the sheet keeps its
        // default state.
        val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (view != null) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired inside initViews, so this one call sets up both the content and the
        // clicks.
        initViews()

    }

    private fun initListener() {
        binding.checkBox.setOnClickListener(onClickListener)
        binding.actionButton.setOnClickListener(onClickListener)
        binding.leadingIcon.setOnClickListener(onClickListener)
    }

    /**
     * Matches the clicked view by identity against the binding, so it may run only while the
     * binding is set. A null view matches no branch and does nothing.
     */
    internal fun onOptionClicked(v: View?) {
        when (v) {
            binding.checkBox -> {
                // Stores the checkbox's checked state on every tap.
                Pref.putBoolean("$doNotRemind${selectedDocument?.type}", binding.checkBox.isChecked)
            }

            binding.actionButton,
            binding.leadingIcon -> {
                // Continue and the close icon also store the checkbox state, then close the sheet.
                Pref.putBoolean("$doNotRemind${selectedDocument?.type}", binding.checkBox.isChecked)
                dismiss()
            }
        }
    }

    private fun initViews() {
        initListener()
        // Passes the document's image, or null when no document was set.
        ImageLoaderUtils.loadImageWithCallback(binding.trailingIcon, selectedDocument?.image)
        // The note is hidden when there is no document or its note is missing or blank.
        selectedDocument?.let {
            // The inner chain yields null for a missing or blank note, and the outer let yields
            // null for a missing document. Either null reaches the elvis and hides the label. A
            // shown note makes the block return Unit, so the label is not hidden.
            it.note?.takeIf { note -> note.isNotBlank() }?.let { note ->
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.text = note
            }
        } ?: run {
            ViewUtils2.hide(binding.labelText)
        }

    }

    /**
     * The document is read by the next view creation. A call made after onViewCreated changes the
     * key used by later clicks, but not the image or note already shown.
     */
    fun setParam(selectedDocument: OnboardingDocument? = null) {
        this.selectedDocument = selectedDocument
    }

}
