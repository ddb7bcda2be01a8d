/*
 * Shows a non-cancelable sheet in which the user either goes back to a PAN re-upload sheet or
 * checks a declaration and submits it through BuyerOnboardingViewModel. The opener must assign
 * viewModel before the view is created, because onViewCreated observes its autoApproveResultView
 * and the click handler calls it. Submitting disables the button. The observer opens the dashboard
 * on success, returns to the onboarding landing screen on an HTTP 409, and for any other failure
 * re-enables the button and shows a Retry snackbar whose handler resubmits through the same view
 * model.
 */
package com.obvevel.commerce.ui.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import ch.qos.logback.core.net.ssl.f
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatus
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ImageActionBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class PanRejectedOnboardingDeclarationBottomSheet : Hilt_PanRejectedOnboardingDeclarationBottomSheet() {
    private var _binding: ImageActionBinding?=null
    private val binding get() = _binding!!
    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BuyerOnboardingViewModel
    /**
     * Weak, so this sheet does not keep a closed re-upload sheet alive; it is only used to avoid
     * stacking a second copy.
     */
    private var reuploadBottomSheetRef: WeakReference<OnboardingPanReuploadAutoApproveBottomSheet>? = null

    private val onClickListener = View.OnClickListener {
        if (f.g(it, binding.image)) {
            showReuploadBottomSheet()
            dismiss()
        } else if (f.g(it, binding.button)) {
            // Stays disabled until the observer handles the result, so one tap sends one request.
            binding.button.isEnabled = false
            viewModel.submitAutoApproveDeclaration(
                getString(R.string.no_pan_declaration_text),
                "NO_PAN")
        } else if (f.g(it, binding.checkBox)) {
            binding.button.isEnabled = binding.checkBox.isChecked
        }
    }

    private var autoApproveObserver = Observer<Resource<ApiResponse<OnboardingAutoApproveStatus>>> { resource ->
        resource.handle { _, response ->
            if (response.isSuccess) {
                navigateToDashboard()
            } else {
                val exception = response.exception
                // A Retrofit HttpException with status 409 leads to the landing screen instead of
                // an error message; any other failure falls through to the retry path.
                if (exception is retrofit2.HttpException && exception.code() == 409) {
                    redirectToOnboardingLanding()
                } else {
                    // Re-enables the button only if the box is still checked, so the user can
                    // resubmit by hand.
                    binding.button.isEnabled = binding.checkBox.isChecked
                    // Attached to the dialog window's root so the snackbar shows above the sheet,
                    // falling back to the binding root when there is no window; it stays until
                    // dismissed, and Retry sends the same text and "NO_PAN" again.
                    SnackbarHelper.SnackbarBuilderHolder.showServerErrorSnackBar(
                        dialog?.window?.decorView?.rootView ?: binding.root,
                        response.error?.message?:getString(R.string.server_error),
                        Snackbar.LENGTH_INDEFINITE,
                        "Retry",
                        true,
                        SnackbarActionHandler(this@PanRejectedOnboardingDeclarationBottomSheet)
                    )?.show()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pan_rejected_onboarding_declaration_bottom_sheet, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btnBack
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.btnBack)
        if (image != null) {
            missingId = R.id.btnSubmit
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
            if (button != null) {
                missingId = R.id.checkboxDeclaration
                val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkboxDeclaration)
                if (checkBox != null) {
                    missingId = R.id.tvProceedSubtitle
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvProceedSubtitle) != null) {
                        missingId = R.id.tvProceedTitle
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvProceedTitle) != null) {
                            // Both title views must exist, but only the image, button and checkbox
                            // are kept.
                            _binding = ImageActionBinding(view as ConstraintLayout, image, button, checkBox)
                            return binding.root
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
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and taps outside no longer close the sheet, so it leaves only through its
        // own actions or navigation.
        isCancelable = false
        initViews()
        setupObserver()
    }

    private fun setupObserver() {
        // Tied to the view lifecycle, so the observer is removed with the view and never touches a
        // cleared binding.
        viewModel.autoApproveResultView.observe(viewLifecycleOwner, autoApproveObserver)
    }

    private fun initViews() {
        binding.button.isEnabled = binding.checkBox.isChecked
        binding.checkBox.setOnClickListener(onClickListener)
        binding.image.setOnClickListener(onClickListener)
        binding.button.setOnClickListener(onClickListener)
    }

    private fun showReuploadBottomSheet() {
        // Returns early while an earlier re-upload sheet is still referenced and added; one that
        // was dismissed but not yet collected has isAdded false, so a new one is shown.
        if (reuploadBottomSheetRef?.get() != null && reuploadBottomSheetRef?.get()?.isAdded != false)
            return
        dismiss()
        val dialogFragment = OnboardingPanReuploadAutoApproveBottomSheet()
        // Shown on the parent manager so it stays up after this sheet is dismissed.
        dialogFragment.show(parentFragmentManager, OnboardingPanReuploadAutoApproveBottomSheet::class.java.simpleName)
        reuploadBottomSheetRef = WeakReference(dialogFragment)
    }

    private fun redirectToOnboardingLanding() {
        val intent = Intent(requireContext(), OnBoardingLandingActivity::class.java)
        // Brings an existing landing activity back to the top, removing the activities above it,
        // and then finishes the current one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        activity?.finish()
    }

    private fun navigateToDashboard() {
        val intent = Intent(requireContext(), DashboardActivity::class.java)
        // Clears the whole task, so Back cannot return to onboarding, and passes
        // show_snackbar=true to the dashboard.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("show_snackbar", true)
        startActivity(intent)
        activity?.finish()
    }
}
