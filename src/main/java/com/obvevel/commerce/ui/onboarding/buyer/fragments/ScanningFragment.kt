/*
 * Shows the document the buyer just uploaded, animates an OCR scan while it is processed, then
 * fills a confirmation form from the extracted KYC details. onViewCreated calls
 * initPostActivityCreated. That method observes the view model's org-customer result, draws the
 * uploaded file or a PDF stub, and calls setup to choose frame drawables and start the scan
 * animation for instant documents. kycUploadObserver handles each result: it navigates away on
 * PENDING_KYC, fills the form, or reports failure through kycFailed. onClickListener either
 * returns the user to onboarding home through retry or confirms the KYC through the view model.
 * viewModel is lateinit and must be assigned before onViewCreated runs, and binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.compat.p
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.CustomerOnboardingDirections
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OnboardingScanOcrBinding
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanningFragment : Hilt_ScanningFragment() {
    override val pageName = "Scanning OCR"
    /**
     * Holds the error snackbar built in kycFailed so onPause can dismiss it; null before the first
     * failure and after each onPause.
     */
    private var snackBar: SnackbarHelper? = null
    /**
     * Handles clicks for the two buttons registered in setup; any other view falls to the empty
     * branch.
     */
    val onClickListener = View.OnClickListener { view ->
        when (view) {
            // retry runs before the event is logged, so doc_name is read from the view model after
            // navigation has already been requested.
            binding.btnRetry -> {
                retry()
                val map = HashMap<String, String?>()
                map["doc_name"] = viewModel.currentDocumentView.value?.type
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent("Onboarding", "onboarding_retry_upload", map)
                )
            }

            binding.btnConfirmVerify -> {
                // Both guards drop repeated taps: the button is disabled and set loading just
                // below on the first tap.
                if (!binding.btnConfirmVerify.isEnabled) {
                    return@OnClickListener
                }
                if (binding.btnConfirmVerify.isLoading) {
                    return@OnClickListener
                }
                binding.btnConfirmVerify.isEnabled = false
                // With no extracted detail there is nothing to confirm, and the button stays
                // disabled because the line above already disabled it.
                val kyc = kycDetail ?: return@OnClickListener
                binding.btnConfirmVerify.isLoading = true
                val bundle = HashMap<String, String?>()
                bundle["doc_name"] = kyc.docType
                binding.btnConfirmVerify.isEnabled = false
                // When the view model's isLoading flag is set, confirmation is skipped: the
                // business-proof event is logged and the hosting activity finishes. Otherwise the
                // detail goes to confirmKyc.
                if (viewModel.isLoading) {
                    val event =
                        AnalyticsEvent(category = "Onboarding", action = "onboarding_new_on_bording_business_proof_upload")
                    AnalyticsTracker.trackAnalyticsEvent(event)
                    activity?.finish()
                } else {
                    AnalyticsTracker.trackAnalyticsEvent(
                        AnalyticsEvent("Onboarding", "onboarding_confirm_uploaded_document", bundle)
                    )
                    viewModel.confirmKyc(kyc)
                }
            }

            else -> {}
        }
    }

    lateinit var viewModel: BuyerOnboardingViewModel
    /**
     * First KYC detail of the latest upload result, read by the confirm button. It is null until a
     * result arrives and becomes null again when a result has an empty or missing list.
     */
    var kycDetail: KycDetail? = null

    /**
     * Each result first replaces kycDetail with the first entry of response.data.kycDetail, before
     * any branch below runs.
     */
    private val kycUploadObserver = Observer<Resource<ApiResponse<OrgCustomer>>?> { result ->
        result?.handle { _, response ->
            kycDetail = response.data?.kycDetail?.firstOrNull()
            val ocOrgCustomer = response.data
            val context = ocOrgCustomer?.customer

            // The customer status is saved to Pref on every result that carries a customer. A
            // PENDING_KYC status navigates with the whole response and skips the form update
            // entirely.
            if (context != null) {
                Pref.setOnboardingStatus(context.status)
                if (context.status == "PENDING_KYC") {
                    val direction = CustomerOnboardingDirections(response.data)
                    findNavController().navigate(direction)
                    return@handle
                }
            }
            // The local copy lets the smart cast to non-null hold inside the branch, which a
            // mutable field would not allow.
            val kycDetail = kycDetail
            hide(binding.fetchingDetailsCard)
            if (kycDetail != null) {
                this.kycDetail = kycDetail

                binding.docNumber.setText(kycDetail.docNumber)
                binding.businessName.setText(kycDetail.name)
                val date = kycDetail.docDate
                // A null or empty docDate hides both date views; for example, docDate = "" shows
                // no date row.
                if (date?.isNotEmpty() == true) {
                    binding.lblDate.visibility = View.VISIBLE
                    binding.dateOfIncorporation.visibility = View.VISIBLE
                    binding.dateOfIncorporation.setText(date)
                } else {
                    hide(binding.lblDate)
                    hide(binding.dateOfIncorporation)

                    // Same isLoading exit as the confirm button: with no extracted date the
                    // activity logs the event and finishes.
                    if (viewModel.isLoading) {
                        val event =
                            AnalyticsEvent(category = "Onboarding", action = "onboarding_new_on_bording_business_proof_upload")
                        AnalyticsTracker.trackAnalyticsEvent(event)
                        activity?.finish()
                    }
                }
                // Confirm is enabled only when isValidOcr on the detail returns true.
                binding.btnConfirmVerify.isEnabled = kycDetail.isValidOcr()
                binding.documentDetails.visibility = View.VISIBLE
                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.confirm_details))
                // For instant documents the animation started in setup is cancelled here, and
                // stopAnimations hides the card that the line above just made visible.
                if (viewModel.currentDocumentView.value?.isInstant == true) {
                    binding.fetchingDetailsCard.visibility = View.VISIBLE
                    stopAnimations()
                }
                hide(binding.groupOcrScan)
                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.confirm_details))
            } else {
                // No detail in the response: kycFailed clears the form and shows the response's
                // error message.
                kycFailed(response.getErrorMessage(requireContext()))
                hide(binding.documentDetails)
                if (viewModel.isLoading) {
                    val event =
                        AnalyticsEvent(category = "Onboarding", action = "onboarding_new_on_bording_business_proof_upload")
                    AnalyticsTracker.trackAnalyticsEvent(event)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Returns early when the fragment is detached, since binding would not be usable. It cancels
     * the animations that animateScanning attached to the two images.
     */
    private fun stopAnimations() {
        if (!isAdded) return
        binding.imgCameraScanLine.animation.cancel()
        binding.imgVerificationState.animation.cancel()
        hide(binding.fetchingDetailsCard)
        hide(binding.groupOcrScan)
    }

    /**
     * Resets the form to empty with confirm disabled. A snackbar anchored to the confirm button is
     * shown only when error text is passed in.
     */
    private fun kycFailed(error: String? = null) {
        hide(binding.fetchingDetailsCard)
        binding.docNumber.setText("")
        binding.businessName.setText("")
        binding.btnConfirmVerify.isEnabled = false
        if (viewModel.currentDocumentView.value?.isInstant == true) {
            stopAnimations()
        }
        if (error != null) {
            snackBar = SnackbarHelper.make(
                anchorView = this.binding.btnConfirmVerify,
                message = error,
                action = getString(R.string.retry),
                snackListener = object : SnackBarListener {
                    override fun onAction() {}
                    // Dismissal, not the action button, logs the failed-document event and sends
                    // the user back through retry; onAction does nothing.
                    override fun onDismiss() {
                        val map = HashMap<String, String?>()
                        map["doc_name"] = viewModel.currentDocumentView.value?.type
                        AnalyticsTracker.trackAnalyticsEvent(
                            AnalyticsEvent("Onboarding", "onboarding_retry_failed_doc", map)
                        )
                        retry()
                    }
                }
            )
            snackBar?.show()
        }
        hide(binding.documentDetails)
    }

    /**
     * Starts two endless reversing animations. The status icon rotates between 0 and 180 degrees
     * around its centre, 1.5 s each way after a 0.5 s offset. The scan line slides toward the
     * frame's lower edge, 750 ms each way after the same offset.
     */
    private fun animateScanning() {
        val rotation =
            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1500
        rotation.startOffset = 500
        rotation.repeatCount = Animation.INFINITE
        rotation.repeatMode = Animation.REVERSE
        rotation.interpolator = DecelerateInterpolator()
        rotation.interpolator = AnticipateOvershootInterpolator()
        binding.imgVerificationState.startAnimation(rotation)
        binding.fetchingDetailsCard.visibility = View.VISIBLE

        // Scanning
        binding.groupOcrScan.visibility = View.VISIBLE
        // Arguments are from-x, to-x, from-y and to-y. To-y is the frame's y plus its drawable's
        // intrinsic height minus a fixed offset. The views must already be laid out for their x
        // and y values to be meaningful.
        val translateAnim = TranslateAnimation(
            binding.imgCameraScanLine.x,
            binding.imgCameraFrame.x,
            binding.imgCameraScanLine.y,
            binding.imgCameraFrame.y + binding.imgCameraFrame.drawable.intrinsicHeight -
                p.a(SolvApplication, 1, 20f).toInt()
        )
        translateAnim.duration = 750
        // With fillAfter false, the scan line snaps back to its laid-out position once the
        // animation stops.
        translateAnim.fillAfter = false
        translateAnim.startOffset = 500
        translateAnim.repeatCount = Animation.INFINITE
        translateAnim.repeatMode = Animation.REVERSE
        translateAnim.interpolator = AccelerateDecelerateInterpolator()
        binding.imgCameraScanLine.startAnimation(translateAnim)
    }

    /**
     * Clears the form and wires both buttons. It must run after initPostActivityCreated sets the
     * image, because it reads that drawable's size to choose frame and scan-line drawables.
     */
    fun setup() {
        binding.docNumber.setText("")
        binding.businessName.setText("")
        binding.btnRetry.setOnClickListener(onClickListener)
        binding.btnConfirmVerify.setOnClickListener(onClickListener)
        // Landscape drawables are used when the image is at least as wide as tall, e.g. 1600x1200
        // or any square image; portrait drawables are used otherwise.
        if (binding.image.drawable.intrinsicWidth >= binding.image.drawable.intrinsicHeight) {
            binding.imgCameraFrame.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_camera_frame_landscape
                )
            )
            binding.imgCameraScanLine.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_scan_line_landscape
                )
            )
        } else {
            binding.imgCameraFrame.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_frame))
            binding.imgCameraScanLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_scan_line))
        }
        if (viewModel.currentDocumentView.value?.isInstant == true) {
            animateScanning()
        }
    }

    /**
     * Clears the uploaded file with postValue, which is delivered on the main thread later. It
     * then pops back to onboardingHome and keeps that destination on the stack because inclusive
     * is false.
     */
    private fun retry() {
        viewModel.uploadedFile.postValue(null)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.scanning))
        findNavController().popBackStack(R.id.onboardingHome, false)
    }

    private var _binding: OnboardingScanOcrBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding: OnboardingScanOcrBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingScanOcrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree once the view is destroyed.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        snackBar?.dismiss()
        snackBar = null
    }

    override fun onResume() {
        // The title returns to the scanning text on every resume; a loaded result later switches
        // it to confirm details.
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.scanning))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        // Bound to viewLifecycleOwner, so the observer detaches with the view. LiveData hands a
        // new observer its latest value, so an existing result refills the form straight away.
        viewModel.orgCustomerResultView.observe(viewLifecycleOwner, kycUploadObserver)

        binding.image.setImageDrawable(null)

        val file = viewModel.uploadedFileView.value
        // A null uploaded file shows a PDF stub on grey in place of a preview, and the OCR caption
        // is hidden.
        if (file != null) {
            binding.image.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            binding.image.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf_stub))
            binding.image.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey100))
            binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.image.alpha = 1f
            hide(binding.textOcr)
        }

        val document = viewModel.currentDocumentView.value
        binding.docType.setText(document?.title)
        binding.docDetails.setText(document?.description)

        setup()
    }

    /**
     * Static entry points that forward a value or click to the private observer and click listener
     * of the given fragment instance.
     */
    companion object {
        /** FragmentResultObserver case 7: a KYC upload result, handled as kycUploadObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleKycUpload(fragment: ScanningFragment, value: Resource<*>?) =
            (fragment.kycUploadObserver as Observer<Any?>).onChanged(value)

        /** FilterClickDispatcher case 10: retry and confirm, handled as onClickListener does. */
        @JvmStatic
        fun onScanViewClick(fragment: ScanningFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
