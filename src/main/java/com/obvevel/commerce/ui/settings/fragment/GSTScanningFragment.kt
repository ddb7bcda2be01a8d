/*
 * Runs the GST certificate upload screen: once the view exists it starts a looping scan-line
 * animation, shows the captured certificate image and asks the view model to upload the file, then
 * waits on the view model's upload LiveData. The upload observer stops the loader and the
 * animation, then either resets the navigation graph on success or shows the returned error.
 * onCreateView builds the view binding by hand, and onViewCreated must set navController before
 * initPostActivityCreated wires the observer and setup attaches one shared click listener.
 * Companion helpers let outside code push upload results and clicks into those same handlers.
 */
package com.obvevel.commerce.ui.settings.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderItemBinding
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class GSTScanningFragment : Hilt_GSTScanningFragment() {
    /**
     * Throws NullPointerException whenever _binding is null, that is before onCreateView assigns
     * it or after onDestroy clears it, so every member touching views depends on that window.
     */
    private val binding
        get() = _binding!!

    private var _binding: OrderItemBinding? = null

    /**
     * Set in onViewCreated; both the click listener and the upload observer read it, so they must
     * not run before that call.
     */
    private lateinit var navController: NavController

    override val pageName: String
        get() = "GSTCaptureFragment"
    
    override var path: String = "/GSTCaptureFragment"

    /**
     * Hilt fills this field while the fragment attaches, before any of the view callbacks below
     * use it.
     */
    @Inject
    lateinit var viewModel: GSTPreferenceViewModel

    /**
     * One listener serves all four clickable views and picks its branch by comparing the clicked
     * view with each binding view, so any other view is ignored.
     */
    val onClickListener =
        View.OnClickListener { v: View ->
            when {
                v == binding.iconTwo -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                v == binding.iconFive -> {
                    activity?.let {
                        val intent = Intent(it, FaqActivity::class.java)
                        // Both extras are explicitly null and cast to String? so that the String
                        // overload of putExtra is chosen.
                        intent.putExtra("FAQ_CATEGORY", null as String?)
                        intent.putExtra("FAQ_ORDER_ID", null as String?)
                        it.startActivity(intent)
                    }
                }
                // Hides the card, then performs the same back navigation as the iconTwo branch.
                v == binding.secondaryButton -> {
                    binding.cardImage.hide()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                v == binding.primaryButton -> {
                    // re-upload: go back to capturing the certificate
                    navController.navigate(R.id.actionGSTScanningFragmenttoGSTCaptureFragment)
                }
            }
        }

    /**
     * The isAdded guard keeps it from touching binding or requireContext once the fragment is
     * detached. The loader, the scan animation and thumbCard are all cleared before the result is
     * inspected, so both outcomes leave the screen idle.
     */
    private val uploadGSTFileObserver =
        Observer<Resource<ApiResponse<KYCResponse>>> { result: Resource<ApiResponse<KYCResponse>> ->
            if (!isAdded) return@Observer
            viewModel.loader.setLoading(false)
            stopAnimations()
            binding.thumbCard.hide()
            result.handler { _, res ->
                if (res.isSuccess) {
                    binding.cardImage.hide()
                    // Replacing the graph restarts navigation at that graph's start destination
                    // instead of popping back to an earlier screen.
                    navController.setGraph(R.navigation.nav_graph_gst_pref_settings)
                } else {
                    // On failure cardImage is shown again and detailText carries the message res
                    // builds from the context.
                    binding.cardImage.visibility = View.VISIBLE
                    binding.detailText.text =
                        res.getErrorMessage(requireContext())
                }
            }
        }

    /**
     * Cancels only the animation that animateScanning started on iconFour, and skips view access
     * when the fragment is no longer added.
     */
    private fun stopAnimations() {
        if (isAdded) {
            binding.iconFour.animation?.cancel()
        }
    }

    /**
     * Starts the animation first, then uploads whichever of cachedFile and pendingFile is non-null
     * and shows its decoded bitmap in iconOne. If both are set, both are uploaded in that order
     * and pendingFile's bitmap is the one left showing; if neither is, the animation keeps running
     * with nothing uploaded.
     */
    private fun uploadGST() {
        animateScanning()
        viewModel.cachedFile?.let {
            binding.iconOne.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath))
            viewModel.uploadGSTFile(it)
        }

        viewModel.pendingFile?.let {
            binding.iconOne.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath))
            viewModel.uploadGSTFile(it)
        }
    }

    /**
     * Called from onViewCreated after navController is set; the observer is bound to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    fun initPostActivityCreated() {
        // The loader must be assigned before the observer can call setLoading.
        viewModel.loader = svBaseViewModel
        viewModel.gstUpload.observe(
            viewLifecycleOwner,
            uploadGSTFileObserver,
        )

        // Clears any earlier image, so with no cachedFile iconOne stays empty until uploadGST
        // decodes pendingFile.
        binding.iconOne.setImageDrawable(null)
        viewModel.cachedFile?.run {
            binding.iconOne.setImageBitmap(BitmapFactory.decodeFile(absolutePath))
        }
        uploadGST()
        // context?.getString yields null if the fragment has no context, and setText then receives
        // that null.
        binding.statusText.setText(context?.getString(R.string.gst_certificate))
        binding.priceText.setText(
            context?.getString(R.string.gst_certificate_desc),
        )

        setup()
    }

    /**
     * Moves iconFour vertically from 0 to the intrinsic height of iconThree's drawable minus 20dp
     * in pixels, truncated by toInt. Example: a 300px drawable on a density-2 screen gives 20dp =
     * 40px, so the travel is 260px; a drawable shorter than 20dp gives a negative delta and the
     * line moves upward.
     */
    private fun animateScanning() {
        val scanAnimate: Animation =
            TranslateAnimation(
                0f,
                0f,
                0f,
                (
                    binding.iconThree.drawable.intrinsicHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            SolvApplication.appContext.resources.displayMetrics,
                        ).toInt()
                ).toFloat(),
            )

        with(scanAnimate) {
            // Each pass takes 750 ms after a 500 ms start offset. INFINITE with REVERSE sweeps
            // down and back up until stopAnimations cancels it, and fillAfter false returns
            // iconFour to its layout position afterwards.
            duration = 750L
            fillAfter = false
            startOffset = 500L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
        }

        binding.iconFour.startAnimation(scanAnimate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_gst_scanning, container, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.btnConfirmVerify
        // missingId is updated before each lookup, so an early return@run leaves it holding the id
        // that failed. Several views are only checked for presence and are not passed to the
        // binding.
        run {
            if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnConfirmVerify) == null) return@run
            missingId = R.id.btnReUpload
            val btnReUpload = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnReUpload) ?: return@run
            missingId = R.id.btnRetry
            if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnRetry) == null) return@run
            missingId = R.id.businessName
            val businessName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.businessName) ?: return@run
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, R.id.divider) == null) return@run
            missingId = R.id.docDetails
            val docDetails = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docDetails) ?: return@run
            missingId = R.id.docNumber
            val docNumber = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docNumber) ?: return@run
            missingId = R.id.docType
            val docType = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docType) ?: return@run
            missingId = R.id.documentDetails
            if (ViewBindings.findChildViewById<CardView>(view, R.id.documentDetails) == null) return@run
            missingId = R.id.error
            val error = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.error) ?: return@run
            missingId = R.id.errorHolder
            val errorHolder = ViewBindings.findChildViewById<CardView>(view, R.id.errorHolder) ?: return@run
            missingId = R.id.failedRetry
            val failedRetry = ViewBindings.findChildViewById<MaterialButton>(view, R.id.failedRetry) ?: return@run
            missingId = R.id.fetchingDetails
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.fetchingDetails) == null) return@run
            missingId = R.id.fetchingDetailsCard
            val fetchingDetailsCard =
                ViewBindings.findChildViewById<CardView>(view, R.id.fetchingDetailsCard) ?: return@run
            missingId = R.id.hourGlass
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.hourGlass) == null) return@run
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image) ?: return@run
            missingId = R.id.imgBackArrow
            val imgBackArrow =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBackArrow) ?: return@run
            missingId = R.id.imgCameraFrame
            val imgCameraFrame =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCameraFrame) ?: return@run
            missingId = R.id.imgCameraScanLine
            val imgCameraScanLine =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCameraScanLine) ?: return@run
            missingId = R.id.imgHelp
            val imgHelp = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgHelp) ?: return@run
            missingId = R.id.lblBusinessName
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblBusinessName) == null) return@run
            missingId = R.id.lblDocumentNumber
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblDocumentNumber) == null) return@run
            missingId = R.id.ocr
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ocr) == null) return@run
            missingId = R.id.separator
            if (ViewBindings.findChildViewById<View>(view, R.id.separator) == null) return@run
            missingId = R.id.setTxtTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.setTxtTitle) == null) return@run
            missingId = R.id.toolbarGstScan
            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarGstScan) == null) return@run
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            _binding =
                OrderItemBinding(
                    view as ConstraintLayout,
                    btnReUpload,
                    businessName,
                    docDetails,
                    docNumber,
                    docType,
                    error,
                    errorHolder,
                    failedRetry,
                    fetchingDetailsCard,
                    image,
                    imgBackArrow,
                    imgCameraFrame,
                    imgCameraScanLine,
                    imgHelp,
                )
            // Because run is inline, this return exits onCreateView itself, so the throw below is
            // reached only when a lookup failed.
            return binding.getRoot()
        }
        // getResourceName returns the full package:type/entry name, so the exception message names
        // the exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, every access through the non-null binding getter throws until onCreateView
        // runs again.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController searches this view and its parents and throws IllegalStateException if
        // none has a NavController. It must run before initPostActivityCreated, because the
        // observer and the listener use navController.
        navController = Navigation.findNavController(view)
        initPostActivityCreated()
    }

    /**
     * Blanks the subtitle and title, then attaches the shared listener to the four views it
     * handles.
     */
    fun setup() {
        binding.subtitleText.text = ""
        binding.titleText.text = ""
        binding.secondaryButton.setOnClickListener(onClickListener)
        binding.primaryButton.setOnClickListener(onClickListener)
        binding.iconTwo.setOnClickListener(onClickListener)
        binding.iconFive.setOnClickListener(onClickListener)
    }

    companion object {
        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        /**
         * Feeds a value through uploadGSTFileObserver as if the LiveData had emitted it. Because
         * the cast is unchecked, a value that is not a Resource<ApiResponse<KYCResponse>> is not
         * caught at compile time.
         */
        @JvmStatic fun handleUploadResult(fragment: GSTScanningFragment, value: Resource<*>?) = deliver(fragment.uploadGSTFileObserver, value)
        /**
         * Routes a click to the shared listener; only the four views compared there trigger any
         * action.
         */
        @JvmStatic fun onViewClicked(fragment: GSTScanningFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
