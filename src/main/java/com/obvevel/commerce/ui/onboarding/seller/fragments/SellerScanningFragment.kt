/*
 * Shows an uploaded seller document while its OCR scan runs, then lets the seller confirm the
 * extracted details. initPostActivityCreated registers two observers on the view model, draws the
 * file preview, and calls setup, which picks a frame shape and starts the scan animations. The
 * upload result fills the form or calls kycFailed. The confirm button launches
 * ConfirmKycCoroutine, and its result is routed by the confirm handler. The handlers reach into
 * this fragment through its internal binding, kycDetail, stopAnimations and kycFailed.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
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
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OnboardingScanOcrBinding
import com.obvevel.commerce.ui.onboarding.seller.ConfirmKycCoroutine
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.getMimeType
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellerScanningFragment : Hilt_SellerScanningFragment() {
    override val pageName = "Scanning OCR"

    /**
     * lateinit: it must be assigned before onViewCreated, or initPostActivityCreated throws on
     * first access.
     */
    lateinit var viewModel: SellerOnboardingViewModel

    private var _binding: OnboardingScanOcrBinding? = null
    /**
     * Non-null view of _binding, which throws if read before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    /**
     * Holds the snackbar shown by kycFailed, so onPause can dismiss it.
     */
    private var snackBar: SnackbarHelper? = null
    /**
     * Set by the upload handler from the OCR result. It is the detail sent on confirm, and while
     * it is null a confirm tap does nothing.
     */
    internal var kycDetail: KycDetail? = null

    /**
     * Each emission is passed to consume together with a new handler bound to this fragment.
     */
    private val kycUploadObserver = Observer<Resource<ApiResponse<OrgCustomer>>> { resource ->
        resource?.consume(KycUploadResponseHandler(this))
    }

    private val kycConfirmObserver = Observer<Resource<ApiResponse<OrgCustomer>>> { resource ->
        resource?.consume(KycConfirmResponseHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root comes from binding.rootLayout, and _binding is released again in onDestroyView.
        _binding = OnboardingScanOcrBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive beyond the view's
        // lifetime.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any failure snackbar and clears the reference, so a new kycFailed call stores
        // a fresh one.
        snackBar?.dismiss()
        snackBar = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.scanning)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * Order matters: the observers are registered first, then the image is set, and only then does
     * setup read the image drawable to choose the frame shape.
     */
    fun initPostActivityCreated() {
        // Both are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        viewModel.wrappedCustomerData.observe(viewLifecycleOwner, kycUploadObserver)
        viewModel.wrappedCustomerResultData.observe(viewLifecycleOwner, kycConfirmObserver)
        binding.image.setImageDrawable(null)
        // With a file, images load from their URI and any other MIME type gets the PDF stub.
        // Without a file, the stub is shown on a grey background and the OCR text is hidden.
        viewModel.file?.let { file ->
            binding.textOcr.visibility = View.VISIBLE
            binding.image.apply {
                if (file.getMimeType().startsWith("image/", true)) {
                    setImageURI(Uri.fromFile(file))
                    binding.image.scaleType = ImageView.ScaleType.FIT_XY
                } else {
                    this.setImageResource(R.drawable.ic_pdf_stub)
                    binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            binding.image.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        } ?: run {
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf_stub))
            binding.image.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey100))
            binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.image.alpha = 1f
            binding.textOcr.hide()
        }
        // A null documentData value leaves both text views empty.
        binding.docType.text = viewModel.documentData.value?.title
        binding.docDetails.text = viewModel.documentData.value?.description
        setup()
    }

    fun setup() {
        // Clears the fields so values from an earlier result are not shown while a new scan runs.
        binding.docNumber.setText("")
        binding.businessName.setText("")
        binding.btnRetry.setOnClickListener(onClickListener)
        binding.btnConfirmVerify.setOnClickListener(onClickListener)
        when {
            // A drawable at least as wide as it is tall uses the landscape frame, for example
            // 400×300 or 300×300. A 300×400 drawable gets the portrait frame.
            binding.image.drawable.intrinsicWidth >= binding.image.drawable.intrinsicHeight -> {
                binding.imgCameraFrame.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_frame_landscape))
                binding.imgCameraScanLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_scan_line_landscape))
            }

            else -> {
                binding.imgCameraFrame.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_frame))
                binding.imgCameraScanLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_scan_line))
            }
        }
        animateScanning()
    }

    private fun animateScanning() {
        // Swings the verification icon between 0° and 180° about its centre.
        val rotation: Animation = RotateAnimation(
            0f, 180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotation.duration = 1500
        // Each animation waits 500 ms before starting, then repeats forever in reverse until
        // stopAnimations cancels it.
        rotation.startOffset = 500
        rotation.repeatCount = Animation.INFINITE
        rotation.repeatMode = Animation.REVERSE
        rotation.interpolator = DecelerateInterpolator()
        rotation.interpolator = AnticipateOvershootInterpolator()
        binding.imgVerificationState.startAnimation(rotation)

        // Moves the scan line from its own position toward the frame's position horizontally, and
        // down toward the frame's lower edge vertically, using the frame drawable's intrinsic
        // height.
        val trans: Animation = TranslateAnimation(
            binding.imgCameraScanLine.x,
            binding.imgCameraFrame.x,
            binding.imgCameraScanLine.y,
            binding.imgCameraFrame.y +
                    binding.imgCameraFrame.drawable.intrinsicHeight -
                    p.a(SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
        )
        // Each sweep takes 750 ms, and with REVERSE the line travels down and back.
        trans.duration = 750
        trans.fillAfter = false
        trans.startOffset = 500
        trans.repeatCount = Animation.INFINITE
        trans.repeatMode = Animation.REVERSE
        trans.interpolator = AccelerateDecelerateInterpolator()
        binding.imgCameraScanLine.startAnimation(trans)
    }

    private fun retry() {
        // Retrying leaves this screen for onboarding home instead of rescanning in place.
        findNavController().navigate(ActionOnlyNavDirections(R.id.actionOnboardingHome))
    }

    /*------------------------------------------------------------------------------------------------------------------------------*
     * onClickListener for SellerScanningFragment                                                                                    *
     *------------------------------------------------------------------------------------------------------------------------------*/

    val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        if (view == binding.btnRetry) {
            // Navigation happens before the analytics event, which reads the document type from
            // the view model.
            retry()
            AnalyticsTracker.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Onboarding",
                    action = "Seller Retry Upload",
                    props = hashMapOf<String, String?>("doc_name" to viewModel.documentData.value?.type)
                )
            )
        } else if (view == binding.btnConfirmVerify && binding.btnConfirmVerify.isEnabled &&
            !binding.btnConfirmVerify.isLoading
        ) {
            // Confirm runs only with a detail, an enabled button and no load in progress, so a
            // repeated tap while loading is ignored.
            kycDetail?.let { detail ->
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Onboarding",
                        action = "Seller Uploaded Document",
                        props = hashMapOf<String, String?>("doc_name" to detail.docType)
                    )
                )
                // Setting loading before the launch makes the isLoading check above reject further
                // taps.
                binding.btnConfirmVerify.setLoading(true)
                // Runs the confirmation in the view model's coroutine scope with the detail the
                // seller saw.
                viewModel.launch { ConfirmKycCoroutine(viewModel, detail)() }
            }
        }
    }

    /*------------------------------------------------------- ScanningOCR Helpers-------------------------------------------------
     * helpers of SellerScanningFragment                                                                                             *
     *------------------------------------------------------------------------------------------------------------------------------*/

    internal fun stopAnimations() {
        // Cancels the two animations that animateScanning started on these views.
        binding.imgCameraScanLine.animation.cancel()
        binding.imgVerificationState.animation.cancel()
    }

    /**
     * Resets the screen to a failed state: the form is emptied, confirm is disabled and the scan
     * animations stop.
     */
    internal fun kycFailed(failureMsg: String? = null) {
        binding.fetchingDetailsCard.hide()
        binding.docNumber.setText("")
        binding.businessName.setText("")
        binding.btnConfirmVerify.isEnabled = false
        stopAnimations()
        // Without a message, no snackbar is shown and no navigation happens, so the seller stays
        // on this screen.
        failureMsg?.let {
            val snack =
                SnackbarHelper.SnackbarBuilderHolder.make(
                    view = binding.btnConfirmVerify, mainText = it,
                    secondaryText = getString(R.string.retry),
                    snackBarListener = object : SnackBarListener {
                        // Dismissal, not the action, logs the retry event and returns to
                        // onboarding home.
                        override fun onDismiss() {
                            AnalyticsTracker.trackAnalyticsEvent(
                                AnalyticsEvent(
                                    category = "Onboarding",
                                    action = "Seller Retry Failed Doc",
                                    props = hashMapOf<String, String?>("doc_name" to viewModel.documentData.value?.type)
                                )
                            )
                            retry()
                        }

                        // The retry action does nothing itself; leaving the screen depends on the
                        // dismiss callback.
                        override fun onAction() {}
                    })
            snackBar = snack
            snack?.show()
        }
        // Hides the details form in every failure, whether or not a snackbar was shown.
        binding.documentDetails.hide()
    }

    /**
     * Static entry points that forward a value or a view to this instance's private observers and
     * click listener. They behave the same as a LiveData emission or a tap on that view.
     */
    companion object {
        /** FragmentResultObserver case 10: a KYC upload result, handled as kycUploadObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onKycUploadResult(fragment: SellerScanningFragment, value: Resource<*>) = (fragment.kycUploadObserver as Observer<Any?>).onChanged(value)

        /** ObserverDispatcher case 5: the KYC confirmation, handled as kycConfirmObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onKycConfirmResult(fragment: SellerScanningFragment, value: Resource<*>) = (fragment.kycConfirmObserver as Observer<Any?>).onChanged(value)

        /** FilterClickDispatcher case 11: retry and confirm, handled as onClickListener does. */
        @JvmStatic
        fun onActionClick(fragment: SellerScanningFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
