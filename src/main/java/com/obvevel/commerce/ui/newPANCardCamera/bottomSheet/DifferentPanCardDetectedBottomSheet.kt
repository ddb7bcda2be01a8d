/*
 * Bottom sheet that shows a message built from the stored company type and a detected business
 * type, and offers two choices: re-upload the PAN card or proceed. The host calls setParam and
 * setOnProceedClickListener before showing it, and initViews reads those values once when the view
 * is created. Any dismissal by the user, whether the re-upload button, back or a tap outside, pops
 * the navigation stack back to NewPanCardCameraFragment. The proceed path sets
 * isProgrammaticDismiss first, so onDismiss leaves navigation to the callback.
 */
package com.obvevel.commerce.ui.newPANCardCamera.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.BottomSheetDifferentPanCardDetectedBinding
import com.obvevel.commerce.utils.CommerceUtils

class DifferentPanCardDetectedBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDifferentPanCardDetectedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private var userSelectedType: String? = null
    private var detectedType: String? = null
    private var onProceedClick: (() -> Unit)? = null
    /**
     * Set only by dismissProgrammatically, which lets onDismiss tell the proceed path apart from
     * every other way the sheet closes.
     */
    private var isProgrammaticDismiss = false

    private val onClickListener = View.OnClickListener { v-> handleButtonClick(v) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDifferentPanCardDetectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With the flag false, the back stack returns to NewPanCardCameraFragment; passing false
        // as inclusive keeps that fragment on the stack.
        if (!isProgrammaticDismiss) {
            findNavController().popBackStack(R.id.NewPanCardCameraFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Call before the view is created, because initViews reads detectedType only once, when the
     * view is built.
     */
    fun setParam(userSelectedType: String? = null, detectedType: String? = null){
        this.userSelectedType = userSelectedType
        this.detectedType = detectedType
    }

    fun setOnProceedClickListener(listener: () -> Unit) {
        onProceedClick = listener
    }

    private fun dismissProgrammatically() {
        // Set before dismiss() so that onDismiss sees it whenever it runs.
        isProgrammaticDismiss = true
        dismiss()
    }

    private fun initViews() {
        binding.apply {
            // If detectedType is null, null is passed as the second format argument instead of a
            // label.
            subTitle.text = getString(
                R.string.wrong_pan_detected_error_message,
                CommerceUtils.getBusinessTypeLabel(requireContext(), Pref.getCompanyType()),
                detectedType?.let { CommerceUtils.getBusinessTypeLabel(requireContext(), it) }
            )
            infoText.text =
                getString(
                    R.string.your_business_will_be_registered_as,
                    detectedType?.let { CommerceUtils.getBusinessTypeLabel(requireContext(), it) }
                )
            reUploadPANbtn.setOnClickListener(onClickListener)
            proceedBtn.setOnClickListener(onClickListener)
        }
    }

    private fun handleButtonClick(view: View) {
        binding.apply {
            when{
                // A plain dismiss leaves the flag false, so onDismiss navigates back to the camera
                // screen.
                view == reUploadPANbtn -> dismiss()
                view == proceedBtn -> {
                    // The callback runs before the sheet is dismissed, and no back-stack pop
                    // follows it.
                    onProceedClick?.invoke()
                    dismissProgrammatically()
                }
            }
        }
    }
}
