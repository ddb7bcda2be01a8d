/*
 * Shows a captured PAN card image, or the first page of a PDF rendered to a bitmap, sends it for
 * OCR and lets the user submit either the recognised number, name and date or values typed by
 * hand. After onViewCreated reads its arguments, initViews starts the scanning animation and, for
 * a PDF, saves and compresses the page and requests OCR; setupObserver then attaches four
 * observers to view-model results. OCR results, the text watchers, the date picker and PAN
 * validation results set two families of validity flags, and enableSubmit recomputes the submit
 * button from them after each change. Submission goes through viewModel.submitPanDetails, and its
 * observer leaves the screen according to fromScreen; during onboarding it first updates the
 * company type when the type read from the PAN's fourth letter differs from the stored one.
 */
package com.obvevel.commerce.ui.newPANCardCamera.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.compat.p
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat.getDrawable
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.CompanyDetailsToChange
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.EditFormBinding
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.DifferentPanCardDetectedBottomSheet
import com.obvevel.commerce.ui.newPANCardCamera.model.PanOcrData
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateResponse
import com.obvevel.commerce.ui.newPANCardCamera.model.SubmitPanDetailsResponse
import com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsActivity
import com.obvevel.commerce.utils.ImageFileStore
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsParamsHelper
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import com.obvevel.commerce.view.MyEditText

import timber.log.Timber

import java.io.File
import java.util.HashMap

/**
 * The OCR flags describe the values shown in the read-only card and the manual flags describe the
 * typed fields. enableSubmit combines both families with isManualVisible, the personal-PAN flags
 * and the declaration checkbox, and getPanDetailsForSubmit prefers the OCR set when both are
 * valid.
 */
class NewPanCardScanningFragment : Hilt_NewPanCardScanningFragment(), OnBackPressedHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding's non-null assertion throws if a
     * click, watcher or observer reaches it outside that window.
     */
    private var _binding: EditFormBinding? = null
    private val binding get() = _binding!!
    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated reads it immediately
     * and an unset lateinit throws.
     */
    lateinit var viewModel: NewPanCardUploadViewModel
    private var navController: NavController? = null
    /**
     * handleDocNumber, handleOcrDate and handleEntityName set this to true when OCR leaves their
     * field missing, and nothing here sets it back to false. It shows the enter-manually link,
     * makes setupLabels pick the company labels without a checkbox, and chooses the analytics
     * event for Try Again.
     */
    private var toShowManualEnter: Boolean = false
    /**
     * True when the OCR number is a valid PAN whose fourth character is P; it keeps its previous
     * value when the OCR number is missing or invalid.
     */
    private var isOCRFetchedPType = false
    /**
     * Each OCR flag is true only when its field came back usable; isOCRValid is their conjunction
     * and is recomputed only in enableSubmit.
     */
    private var isValidDOBDOIFromOCR = false
    private var isValidDocNumFromOCR = false
    private var isValidNameFromOCR = false
    private var isOCRValid = false
    /**
     * Set from the typed number by the focus listener and the text watcher; while it is true,
     * enableSubmit demands all three manual flags plus the checkbox.
     */
    private var isManualFetchedPType = false
    /**
     * The manual date and number flags change only through handleActiveStatus, handleInvalidStatus
     * and handleFailedStatus, while isValidNameFromManual is recomputed in enableSubmit from the
     * name length.
     */
    private var isValidDOBDOIFromManual = false
    private var isValidDocNumFromManual = false
    private var isValidNameFromManual = false
    private var isManualValid = false
    /**
     * Set when the manual form is shown, either by the enter-manually link or by either OCR
     * failure path. Once it is true, enableSubmit no longer takes the OCR personal-PAN branch and
     * getPanNumber reads the typed field.
     */
    var isManualVisible: Boolean = false
    override val pageName = "NewPanCardScanningFragment"
    /**
     * Replaced in onViewCreated. A missing FROM_SCREEN argument becomes the string "null" through
     * toString and matches none of the constants, so source is empty and a successful submit takes
     * the result-and-finish branch.
     */
    var fromScreen: String = FROM_MY_DOCUMENTS_PAN
    /**
     * Never changed in this file, so every document-upload event reports an image count of 1.
     */
    private var noOfImages : Int = 1
    /**
     * Sent with document-upload events; it is replaced in onViewCreated from MEDIA_TYPE, and a
     * missing argument also becomes "null".
     */
    private  var mediaType: String = "photo"
    /**
     * Consulted only when the company type detected from the PAN is PROPRIETOR, to choose buyer
     * onboarding over the onboarding landing screen after submission.
     */
    var firstTimePanUploadFromOnboarding : Boolean = false

    /**
     * Both static entry points pass a Resource straight to the same observer instances the
     * LiveData uses, through an unchecked cast, so nothing here checks that the payload is the
     * type the observer expects.
     */
    companion object {
        /** LiveDataObserver case 4: the PAN OCR result, handled as panOcrObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPanOcrResult(fragment: NewPanCardScanningFragment, value: Resource<*>) {
            (fragment.panOcrObserver as Observer<Any?>).onChanged(value)
        }

        /** ObserverDispatcher case 3: a PAN validation result. */
        @Suppress("UNCHECKED_CAST")
        fun onPanValidated(fragment: NewPanCardScanningFragment, value: Resource<*>) {
            (fragment.panValidationObserver as Observer<Any?>).onChanged(value)
        }

        /**
         * Values for the FROM_SCREEN argument, compared with fromScreen by source, the submit
         * observer and validateBusinessTypeIfNeeded. FROM_ADD_TO_CART and FROM_BUY_NOW differ only
         * in the source string, since both end in the result-and-finish branch.
         */
        const val FROM_ADD_TO_CART: String = "FROM_ADD_TO_CART"
        const val FROM_BUY_NOW: String = "FROM_BUY_NOW"
        const val FROM_MY_DOCUMENTS_PAN = "FROM_MY_DOCUMENTS_PAN"
        /**
         * Only this value enables business-type detection, and it has no source string of its own,
         * so submitPanDetails receives an empty source.
         */
        const val FROM_ONBOARDING = "FROM_ONBOARDING"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_new_pan_card_scanning, container, false)
        // Binds every required view by hand; the first missing one is reported below
        var missingId = R.id.btnSubmit
        // The loop body runs once. Each failed lookup breaks out with missingId already naming
        // that view, so a layout without docNum, for example, ends in a NullPointerException
        // naming the docNum resource.
        do {
            val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit) ?: break
            missingId = R.id.btnTryAgain
            val btnTryAgain = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnTryAgain) ?: break
            missingId = R.id.checkBoxDeclaration
            val checkBoxDeclaration = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxDeclaration) ?: break
            missingId = R.id.docDate
            val docDate = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docDate) ?: break
            missingId = R.id.docName
            val docName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docName) ?: break
            missingId = R.id.docNum
            val docNum = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docNum) ?: break
            missingId = R.id.docType
            // Views that the binding does not take are still looked up, so a layout without them
            // fails here too.
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.docType) ?: break
            missingId = R.id.documentDetails
            val documentDetails = ViewBindings.findChildViewById<CardView>(view, R.id.documentDetails) ?: break
            missingId = R.id.etDobDoiLayout
            val etDobDoiLayout = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.etDobDoiLayout) ?: break
            missingId = R.id.etDocNameLayout
            val etDocNameLayout = ViewBindings.findChildViewById<MyEditText>(view, R.id.etDocNameLayout) ?: break
            missingId = R.id.etDocNumLayout
            val etDocNumLayout = ViewBindings.findChildViewById<MyEditText>(view, R.id.etDocNumLayout) ?: break
            missingId = R.id.fetchingDetails
            val fetchingDetails = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.fetchingDetails) ?: break
            missingId = R.id.fetchingDetailsCard
            val fetchingDetailsCard = ViewBindings.findChildViewById<CardView>(view, R.id.fetchingDetailsCard) ?: break
            missingId = R.id.groupOcrScan
            val groupOcrScan = ViewBindings.findChildViewById<Group>(view, R.id.groupOcrScan) ?: break
            missingId = R.id.hourGlass
            ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.hourGlass) ?: break
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image) ?: break
            missingId = R.id.imgCameraFrame
            val imgCameraFrame = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCameraFrame) ?: break
            missingId = R.id.imgCameraScanLine
            val imgCameraScanLine = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCameraScanLine) ?: break
            missingId = R.id.imgCross
            val imgCross = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCross) ?: break
            missingId = R.id.imgDOBCheckStatus
            val imgDOBCheckStatus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDOBCheckStatus) ?: break
            missingId = R.id.imgNameCheckStatus
            val imgNameCheckStatus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNameCheckStatus) ?: break
            missingId = R.id.imgPANNoCheckStatus
            val imgPANNoCheckStatus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPANNoCheckStatus) ?: break
            missingId = R.id.infoCaoture
            val infoCaoture = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.infoCaoture) ?: break
            missingId = R.id.lblDobDoi
            val lblDobDoi = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblDobDoi) ?: break
            missingId = R.id.lblDocNum
            val lblDocNum = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblDocNum) ?: break
            missingId = R.id.lblEnterManually
            val lblEnterManually = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblEnterManually) ?: break
            missingId = R.id.lblName
            val lblName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblName) ?: break
            missingId = R.id.ocr
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ocr) ?: break
            missingId = R.id.separator
            ViewBindings.findChildViewById<View>(view, R.id.separator) ?: break
            missingId = R.id.successMessageLayout
            val successMessageLayout = ViewBindings.findChildViewById<CardView>(view, R.id.successMessageLayout) ?: break
            missingId = R.id.successMessageText
            val successMessageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.successMessageText) ?: break
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            _binding = EditFormBinding(
                view as ConstraintLayout,
                btnSubmit, btnTryAgain, checkBoxDeclaration, docDate, docName, docNum, documentDetails,
                etDobDoiLayout, etDocNameLayout, etDocNumLayout, fetchingDetails, fetchingDetailsCard,
                groupOcrScan, image, imgCameraFrame, imgCameraScanLine, imgCross, imgDOBCheckStatus,
                imgNameCheckStatus, imgPANNoCheckStatus, infoCaoture, lblDobDoi, lblDocNum,
                lblEnterManually, lblName, successMessageLayout, successMessageText
            )
            return binding.root
        } while (false)
        // Reached only through a break; getResourceName gives the package, type and entry name of
        // the id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the binding after the view is gone stops the fragment from holding the old views;
     * the observers stop with viewLifecycleOwner at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view);
        // getString returns null when the key or the whole bundle is missing, and toString then
        // yields "null" rather than the field's default.
        fromScreen = arguments?.getString("FROM_SCREEN").toString()
        mediaType = arguments?.getString("MEDIA_TYPE").toString()
        // getBoolean gives false for a missing key, and the elvis covers a null bundle.
        firstTimePanUploadFromOnboarding = arguments?.getBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING") ?: false
        initPostActivityCreated()
    }

    /**
     * initViews may start the OCR request before setupObserver attaches the observers. A LiveData
     * that already holds a value delivers it to an observer added later, once the view lifecycle
     * is started.
     */
    private fun initPostActivityCreated() {
        viewModel.loadingState = svBaseViewModel
        initViews()
        setupObserver()
    }

    /**
     * All four observers are bound to viewLifecycleOwner, so they are removed in onDestroyView and
     * added again if the view is recreated.
     */
    private fun setupObserver() {
        viewModel.ocrData.observe(viewLifecycleOwner, panOcrObserver)
        viewModel.panValidation.observe(viewLifecycleOwner, panValidationObserver)
        viewModel.submitPanDetailsResult.observe(viewLifecycleOwner, submitPanValidationObserver)
        viewModel.sharedLiveData.observe(viewLifecycleOwner,updateCompanyTypeObserver)
    }

    private fun initViews() {
        // Cleared first so that a previous bitmap does not stay when photoFile is null; decodeFile
        // returns null for an unreadable file, which also leaves the view empty.
        binding.image.setImageDrawable(null)
        viewModel.photoFile?.let { binding.image.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath)) }
        initialSetup()
        // In this file, OCR starts only from the PDF path, through processAndSaveBitmap. If both
        // files are set, the rendered page replaces the decoded photo and photoFile is
        // overwritten. Runs after initialSetup, so an unreadable PDF's fallback to manual entry
        // is not undone by the scanning animation.
        viewModel.tempFile?.let { displayPDFAsImage(it, binding.image) }
    }

    /**
     * Starts the scanning state, clears the OCR values and wires every clickable view to the
     * single onClickListener, which dispatches by view identity.
     */
    private fun initialSetup() {
        animateScanning();
        binding.apply {
            // labelText must start empty because enableSubmit treats any non-empty labelText as a
            // provided number.
            labelText.setText("");
            subtitleText.setText("");
            iconTwo.setOnClickListener(onClickListener)
            iconSix.setOnClickListener(onClickListener)
            checkBox.setOnClickListener(onClickListener)
            secondaryButton.setOnClickListener(onClickListener)
            primaryButton.setOnClickListener(onClickListener)
            valueThree.setOnClickListener(onClickListener)
            hintText.setOnClickListener(onClickListener)
            emailInput.editText.addTextChangedListener(panNumberTextChangeListener)
            nameInput.editText.addTextChangedListener(panNameTextChangeListener)
            // Adds the check icon when the name field loses focus with text but never removes it;
            // the name watcher clears it when the field empties.
            nameInput.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && binding.nameInput.text.toString().isNotEmpty()) {
                    binding.nameInput.editText?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getDrawable(
                            resources,
                            R.drawable.ic_check_circle_new,
                            null
                        ), null
                    )
                }
                enableSubmit()
            }
            // Gaining focus always lands in the last branch, which hides the checkbox and clears
            // isManualFetchedPType until the text changes or focus leaves. Leaving the field with
            // a valid number shows the checkbox again and sets the personal flag from the fourth
            // character.
            emailInput.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && OrderUtils.isValidPanNumber(binding.emailInput.text.toString().trim())
                    && isPersonalPan(binding.emailInput.text.toString().trim())
                    && binding.emailInput.childCount != 0
                ) {
                    isManualFetchedPType = true
                    binding.checkBox.setVisibility(VISIBLE)
                } else if (!hasFocus && OrderUtils.isValidPanNumber(binding.emailInput.text.toString().trim())
                    && !isPersonalPan(binding.emailInput.text.toString().trim())
                    && binding.emailInput.childCount != 0
                ) {
                    isManualFetchedPType = false
                    binding.checkBox.setVisibility(VISIBLE)
                } else {
                    isManualFetchedPType = false
                    binding.checkBox.hide()
                }
                enableSubmit()
            }
        }

    }

    /**
     * Moves iconOne down by iconRight's drawable height less an offset and back, without end;
     * REVERSE makes each repeat run the other way. The close and info icons stay disabled until
     * stopAnimations re-enables them.
     */
    private fun animateScanning() {
        binding.contentGroup.visibility = View.VISIBLE;
        val drawableHeight = binding.iconRight.drawable.intrinsicHeight
        val dp20ToPx = p.a(
            SolvApplication,
            TypedValue.COMPLEX_UNIT_DIP,
            20f
        )
        val animation = TranslateAnimation(
            0f,
            0f,
            0f.toFloat(),
            drawableHeight.toFloat() + 0f - dp20ToPx.toInt()
        )
        animation.duration = 750L // Speed of animation (in milliseconds)
        animation.fillAfter = false;
        // Repeat the animation indefinitely
        animation.startOffset = 500;        // Delay before starting animation
        animation.repeatCount = TranslateAnimation.INFINITE
        animation.repeatMode = TranslateAnimation.REVERSE
        animation.interpolator = AccelerateDecelerateInterpolator()
        binding.iconOne.startAnimation(animation)
        binding.iconTwo.setEnabled(false)
        // The result card stays hidden while scanning; handleOCRSuccess and handleOCRFailed show
        // it again.
        binding.firstCard.hide();
        binding.errorText.visibility = View.VISIBLE;
        binding.iconSix.setEnabled(false);
    }

    /**
     * Skipped when the fragment is detached, because requireActivity would throw there; the PAN
     * number, when given, only feeds the view model's type classification.
     */
    private fun captureClickEvent(
        actionType: String,
        panNumber: String? = null
    ) {
        if (isAdded && activity != null) {
            val imageCount = noOfImages.toString()
            AnalyticsTracker.trackDocumentUpload(
                "Pan_card_page",
                ActivityHolder(requireActivity()),
                "PAN card upload page",
                panVerificationStatus,
                mediaType,
                imageCount,
                "Pan card",
                actionType,
                null,
                null,
                viewModel.classifyPanType(panNumber),
                null
            )
        }
    }

    /**
     * Renders only page 0, at the page's size in points. An A4 page of 595x842 gives an ARGB_8888
     * bitmap of 595*842*4 ≈ 2.0 MB. A zero-page PDF leaves the image empty and sends no OCR
     * request, so the scanning animation keeps running; an unreadable one falls back to manual entry.
     */
    fun displayPDFAsImage(file: File?, imageView: ImageView?) {
        if (file == null || imageView == null) return

        var pdfRenderer: PdfRenderer? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor)

            if (pdfRenderer.pageCount > 0) {
                // Get the first page (index 0)
                val page = pdfRenderer.openPage(0)

                // Create a Bitmap
                val bitmap = Bitmap.createBitmap(
                    page.width,
                    page.height,
                    Bitmap.Config.ARGB_8888
                )

                // render the page
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                // Set the bitmap to the ImageView
                imageView.setImageBitmap(bitmap)
                // The bitmap is shown and handed on before the page is closed.
                // processAndSaveBitmap catches its own errors, so a failure there is only logged:
                // it never reaches this catch and does not switch to manual entry.
                processAndSaveBitmap(bitmap)

                // Close the page
                page.close()
            }
        } catch (e: Exception) {
            Timber.e("Exception Occurred", e.message.toString())
            // isManualVisible is set before handleOCRFailed, so the enableSubmit call it triggers
            // already applies the manual rules.
            isManualVisible = true
            handleOCRFailed()
        } finally {
            // Always close resources in a finally block
            if (pdfRenderer != null) {
                pdfRenderer.close()
            }
            if (fileDescriptor != null) {
                fileDescriptor
                    .close()
            }
        }
    }

    /**
     * Saves the bitmap through ImageFileStore and shrinks the file with compressToLimit. The
     * compressed file becomes photoFile, which getValidFile prefers at submit time, and OCR is
     * then requested on that same file.
     */
    private fun processAndSaveBitmap(bitmap: Bitmap?) {
        try {
            // A null bitmap fails the non-null assertion and, like any save or compression error,
            // is only logged, so no OCR request is sent.
            val path: String = ImageFileStore.saveBitmapToFile(bitmap!!)
            val file = File(path)
            val compressedFile = ImageLoaderUtils.compressToLimit(requireContext(), file)
            Timber.d("Compressed file size is " + compressedFile.length())

            viewModel.photoFile = compressedFile
            viewModel.fetchPanOcrData(compressedFile)
        } catch (e: Exception) {
            Timber.e("Error processing bitmap: " + e.message.toString())
        }
    }

    /**
     * Maps fromScreen to the source sent with the submission; FROM_ONBOARDING and unknown values
     * give an empty string.
     */
    private val source: String
        get() {
            when (this@NewPanCardScanningFragment.fromScreen) {
                FROM_MY_DOCUMENTS_PAN -> return "MY_DOCUMENTS_PAN"
                FROM_ADD_TO_CART -> return "ADD_TO_CART"
                FROM_BUY_NOW -> return "BUY_NOW"
            }
            return ""
        }

    /**
     * Translates the stored verification state for analytics. For example, "INVALID" becomes
     * "rejected", and anything not listed, including no stored value, becomes "NA".
     */
    private val panVerificationStatus: String
        get() = when (Pref.getPanCardVerificationStatus()) {
            "VERIFIED" -> "successful"
            "INVALID" -> "rejected"
            "PENDING" -> "pending"
            else -> "NA"
        }

    private fun hideViews(vararg views: View) {
        for (view in views) {
            view.hide()
        }
    }

    /**
     * The isAdded guard skips this once the fragment is detached. Cancelling leaves iconOne at its
     * layout position, since fillAfter is false.
     */
    private fun stopAnimations() {
        if (isAdded) {
            val animation = binding.iconOne.animation
            animation?.cancel()
            binding.iconTwo.isEnabled = true
            binding.iconSix.isEnabled = true
        }
    }

    /**
     * An API success may still lack fields. Each handler below fills its row, sets its OCR flag
     * and may set toShowManualEnter, and the missing-field check then decides which analytics
     * event is sent.
     */
    private fun handleOCRSuccess(data: PanOcrData?) {
        // The manual inputs are hidden because this card shows the OCR values read-only.
        stopAnimations()
        hideViews(
            binding.secondCard,
            binding.nameInput,
            binding.emailInput,
            binding.hintText,
            binding.contentGroup
        )
        binding.firstCard.visibility = View.VISIBLE
        binding.valueTwo.text = getString(R.string.pan_number)
        binding.valueTwo.visibility = View.VISIBLE
        handleDocNumber(data?.docNumber)
        handleEntityName(data?.entityName)
        handleOcrDate(data?.ocrDate)
        val docNumber = data?.docNumber
        val entityName = data?.entityName
        val ocrDate = data?.ocrDate
        // For example, a valid number and name with no date send a Failed event carrying the API's
        // error message, or the default text when there is none, and skip the business-type check.
        if (docNumber.isNullOrEmpty() || entityName.isNullOrEmpty() || ocrDate.isNullOrEmpty()) {
            val errorMessage = data?.errorMessage
            val eventName = (if (errorMessage.isNullOrEmpty()) "OCR error Data not available" else data?.errorMessage)
            trackOCREvent(
                "Failed", eventName
            )
        } else {
            trackOCREvent("Success")
            // In onboarding, a complete OCR result with a valid number can raise the business-type
            // mismatch sheet before submission.
            if (fromScreen == FROM_ONBOARDING && OrderUtils.isValidPan(data?.docNumber)) {
                handleBusinessTypeValidation(data?.docNumber)
            }
        }
        // Must follow the three handlers, since it reads the isOCRFetchedPType and
        // toShowManualEnter values they set.
        setupLabels()
        // Any missing field offers the enter-manually link.
        if (toShowManualEnter) {
            binding.valueThree.visibility = View.VISIBLE;
            trackOcrFailedActionEvent("c_ocr_failed_action", failedReason = "OCR error Data not available")
        }
        // Runs last so that the button reflects the flags just set.
        enableSubmit()
    }

    /**
     * Personal PANs get the personal_name and dob labels with the checkbox. Others get the
     * company_name and doi labels, and lose the checkbox when a field is missing, so it cannot be
     * ticked there.
     */
    private fun setupLabels() {
        if (isOCRFetchedPType) {
            binding.apply {
                valueFour.text = getString(R.string.personal_name)
                valueOne.text = getString(R.string.dob)
                checkBox.setVisibility(VISIBLE)
            }
        } else {
            if (toShowManualEnter) {
                binding.apply {
                    valueFour.text = getString(R.string.company_name)
                    valueOne.text = getString(R.string.doi)
                    checkBox.hide()
                }
            } else {
                binding.apply {
                    valueFour.text = getString(R.string.company_name)
                    valueOne.text = getString(R.string.doi)
                    checkBox.setVisibility(VISIBLE)
                }
            }
        }
    }

    /**
     * Only a number passing OrderUtils.isValidPan is shown; otherwise the row shows "-" with an
     * error icon.
     */
    private fun handleDocNumber(docNumber: String?) {
        var found = false
        val docNum = docNumber?.takeIf { OrderUtils.isValidPan(it) }
        if (docNum != null) {
            binding.apply {
                labelText.text = docNum
                labelText.visibility = VISIBLE
                // The only place isOCRFetchedPType is assigned.
                isOCRFetchedPType = isPersonalPan(docNum)
                iconFive.setImageResource(R.drawable.ic_check_circle_new)
            }
            isValidDocNumFromOCR = true
            found = true
        }
        if (!found) {
            toShowManualEnter = true
            binding.apply {
                // The placeholder makes labelText non-empty, so enableSubmit still counts a number
                // as provided; the false flag is what keeps the OCR set invalid.
                labelText.text = "-"
                labelText.visibility = VISIBLE
                iconFive.setImageResource(R.drawable.ic_error_contextual)
            }
            isValidDocNumFromOCR = false
        }
        binding.iconFive.visibility = VISIBLE
    }


    /**
     * Any non-empty date string is accepted as OCR returned it, without checking its format.
     */
    private fun handleOcrDate(date: String?) {
        var found = false
        val dob = date?.takeIf { it.isNotEmpty() }
        if (!dob.isNullOrEmpty()) {
            binding.apply {
                titleText.setText(dob)
                titleText.visibility = VISIBLE
                iconThree.setImageResource(R.drawable.ic_check_circle_new)
            }
            isValidDOBDOIFromOCR = true
            found = true
        }
        if (!found) {
            toShowManualEnter = true
            binding.apply {
                // As with the number, "-" counts as a provided date in enableSubmit's first test.
                titleText.setText("-")
                titleText.visibility = VISIBLE
                iconThree.setImageResource(R.drawable.ic_error_contextual)
            }
            isValidDOBDOIFromOCR = false
        }
        binding.iconThree.visibility = VISIBLE
    }

    /**
     * Same pattern for the name; enableSubmit never reads subtitleText, so only isValidNameFromOCR
     * carries this result.
     */
    private fun handleEntityName(entityName: String?) {
        var found = false
        val name = entityName?.takeIf { it.isNotEmpty() }
        if (!name.isNullOrEmpty()) {
            binding.apply {
                subtitleText.setText(name)
                subtitleText.visibility = VISIBLE
                iconFour.setImageResource(R.drawable.ic_check_circle_new)
            }
            isValidNameFromOCR = true
            found = true
        }
        if (!found) {
            toShowManualEnter = true
            binding.apply {
                subtitleText.setText("-")
                subtitleText.visibility = VISIBLE
                iconFour.setImageResource(R.drawable.ic_error_contextual)
            }
            isValidNameFromOCR = false
        }
        binding.iconFour.visibility = VISIBLE
    }

    /**
     * Shared by an OCR API failure and an unreadable PDF; both callers set isManualVisible first.
     */
    private fun handleOCRFailed() {
        stopAnimations()
        trackOCREvent("Failed", "Ocr API Failed")
        binding.apply {
            secondCard.hide()
            contentGroup.hide()
            firstCard.visibility = VISIBLE
            showManualEnterUI()
        }
    }

    /**
     * Hiding the OCR rows keeps their text, and enableSubmit reads text, not visibility. An
     * earlier OCR number or "-" therefore still satisfies its provided-number and provided-date
     * tests, and the validity flags then decide.
     */
    private fun showManualEnterUI() {
        binding.apply {
            labelText.hide()
            subtitleText.hide()
            titleText.hide()
            checkBox.hide()
            valueThree.hide()
            valueFour.text = getString(R.string.name_on_document)
            valueTwo.text = getString(R.string.pan_number)
            valueOne.text = getString(R.string.dob_doi)
            emailInput.visibility = View.VISIBLE
            nameInput.visibility = View.VISIBLE
            hintText.visibility = View.VISIBLE
            iconFour.hide()
            iconFive.hide()
            iconThree.hide()
            enableSubmit()
        }
        trackOcrFailedActionEvent("p_ocr_manual_error")
    }

    /**
     * Runs after every input change and validation result. The first test only asks whether some
     * number and some date exist, typed or from OCR; for example, an empty PAN field with an empty
     * labelText disables the button at once.
     */
    private fun enableSubmit() {
        val enteredDocLength = binding.emailInput.text.toString().length
        val isDocProvided = enteredDocLength > 0 || binding.labelText.text.isNotEmpty()
        val isDateProvided =
            binding.hintText.text.toString().length > 0 || binding.titleText.text.isNotEmpty()
        if (isDocProvided && isDateProvided) {
            val enteredNameLength = binding.nameInput.text.toString().length
            isValidNameFromManual = enteredNameLength > 0
            isOCRValid = isValidDOBDOIFromOCR && isValidDocNumFromOCR && isValidNameFromOCR
            isManualValid =
                isValidDOBDOIFromManual && isValidDocNumFromManual && isValidNameFromManual
            val isCheckBoxChecked = binding.checkBox.isChecked
            // Reduces to: enabled only when the checkbox is checked and the relevant set is valid.
            // Personal PAN from OCR needs the three OCR flags until manual entry is shown; personal
            // PAN typed by hand needs
            // the three manual flags; otherwise either full set is enough, since (!M || !C) && (!O
            // || !C) equals !C || (!M && !O).
            val disable =
                if (isOCRFetchedPType && !isManualVisible) !isOCRValid || !isCheckBoxChecked else if (isManualFetchedPType) !isManualValid || !isCheckBoxChecked else (!isManualValid || !isCheckBoxChecked) && (!isOCRValid || !isCheckBoxChecked)
            binding.primaryButton.isEnabled = !disable
        } else {
            // The flags keep their last values here, and getPanDetailsForSubmit and getPanNumber
            // read those stored values.
            binding.primaryButton.isEnabled = false
        }
    }

    /**
     * The regex requires exactly ten characters: five upper-case letters, four digits and a
     * letter. Index 3 therefore exists whenever it is read, and lower-case input returns false; a
     * number whose fourth letter is C is not personal.
     */
    private fun isPersonalPan(input: String): Boolean {
        return input.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]{1}")) && input[3] == 'P'
    }

    /**
     * The listener is created with the fragment but reads binding only on click, when the view
     * exists; the when compares the clicked view with each bound view.
     */
    val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.checkBox -> {
                enableSubmit()
            }

            binding.iconTwo -> {
                handleBackClick()
                captureClickEvent("cross icon")
            }

            binding.iconSix -> {
                (requireActivity() as? NewPanCardCameraActivity)?.showGuidelinePopup()
                captureClickEvent("info")
            }

            binding.primaryButton -> {
                // A disabled button normally gets no clicks; the check also covers programmatic
                // clicks.
                if (!binding.primaryButton.isEnabled) return@OnClickListener
                // Returns null after showing an error when neither flag set is valid, which ends
                // the click.
                val panDetails = getPanDetailsForSubmit() ?: return@OnClickListener
                // The triple is ordered date, number, name, matching getPanDetailsForSubmit.
                val (dob, panNumber, name) = panDetails
                val validFile = getValidFile()
                if (validFile == null) {
                    showError(getString(R.string.no_file))
                    return@OnClickListener
                }

                // The result arrives in submitPanValidationObserver, and the same declaration
                // string is sent whatever the PAN type.
                viewModel.submitPanDetails(panNumber, dob, name, validFile, source, getString(R.string.declare_p_type))
            }

            binding.secondaryButton -> {
                // Try Again returns to the camera screen before the analytics call. A missing OCR
                // field is checked first, so it wins over the manual-error event.
                handleBackClick()
                val panNumber = getPanNumber()
                if (toShowManualEnter) {
                    trackOcrFailedActionEvent(
                        "c_ocr_failed_action",
                        actionType = "Try Again"
                    )
                } else if (isManualVisible) {
                    trackOcrFailedActionEvent(
                        "c_ocr_manual_error",
                        actionType = "Try Again"
                    )
                } else {
                    captureClickEvent("Try Again", panNumber)
                }
            }

            // Switches to typed entry without clearing the OCR flags. enableSubmit's last branch
            // still accepts a valid OCR set, unless a typed personal PAN selects the manual-only
            // branch.
            binding.valueThree -> {
                trackOcrFailedActionEvent(
                    "c_ocr_failed_action",
                    actionType = "enter_manual"
                )
                isManualVisible = true
                showManualEnterUI()
            }

            binding.hintText -> {
                // A new DatePicker starts at today's date, so it only supplies the dialog's
                // initial day, month and year.
                val datePicker1 = DatePicker(context)
                val day = datePicker1.dayOfMonth
                val month = datePicker1.month
                val year = datePicker1.year
                var datePickerDialog1:DatePickerDialog? = context?.let {
                    DatePickerDialog(
                        it,
                        { _, selectedYear, selectedMonth, selectedDay ->
                            val month = selectedMonth + 1
                            // Handle the selected date
                            var temp = ""
                            // The picker's month is zero-based, and day and month are padded to
                            // two digits, so day 5 of month index 2 in year Y is shown as 05/03/Y.
                            temp = if (selectedDay <= 9) {
                                "0$selectedDay"
                            } else {
                                selectedDay.toString()
                            }
                            val fDay = temp
                            temp = if (month <= 9) {
                                "0$month"
                            } else {
                                month.toString()
                            }
                            val fMonth = temp
                            // Writing hintText triggers no watcher, so the button is recomputed
                            // only when the validation result arrives or another field changes.
                            binding.hintText.text =
                                (fDay + "/" + fMonth + "/" + selectedYear)
                            // Validation is requested only for a valid typed PAN; with an invalid
                            // or empty PAN, the date is only displayed.
                            if (OrderUtils.isValidPanNumber(binding.emailInput.text.toString())) {
                                if (binding.emailInput.text.isNotBlank() && binding.hintText.text.isNotBlank()) {
                                    viewModel.fetchPanValidation(
                                        binding.emailInput.text.toString().trim(),
                                        binding.hintText.text.toString().trim()
                                    )
                                }
                            }
                        },
                        year,
                        month,
                        day
                    )
                }
                // Dates after now cannot be picked.
                datePickerDialog1?.datePicker?.maxDate = System.currentTimeMillis()

                datePickerDialog1?.show()
            }
        }
    }

    /**
     * OCR values win whenever isOCRValid is true, even after the manual form was opened; each
     * branch also sends its own submit analytics event.
     */
    private fun getPanDetailsForSubmit(): Triple<String, String, String>? {
        return when {
            isOCRValid -> {
                captureClickEvent("submit", binding.labelText.text.toString().trim());
                Triple(
                    binding.titleText.text.toString().trim(),
                    binding.labelText.text.toString().trim(),
                    binding.subtitleText.text.toString().trim()
                )
            }

            isManualValid -> {
                trackOcrFailedActionEvent("c_ocr_manual_error", actionType = "submit", verificationStatusOverride = "Reviewing")
                Triple(
                    binding.hintText.text.toString().trim(),
                    binding.emailInput.text.toString().trim(),
                    binding.nameInput.text.toString().trim()
                )
            }

            else -> {
                showError(getString(R.string.something_went_wrong))
                null
            }
        }
    }

    /**
     * Used for analytics only; it is null when neither set is valid and the manual form was never
     * shown.
     */
    private fun getPanNumber(): String? = if (isOCRValid) {
        binding.labelText.text.toString().trim()
    } else if (isManualValid || isManualVisible) {
        binding.emailInput.text.toString().trim()
    } else null

    /**
     * The compressed PDF page or photo comes first, falling back to tempFile.
     */
    private fun getValidFile() = viewModel.photoFile ?: viewModel.tempFile


    /**
     * Reads the field through binding rather than the Editable it is given, then sets the
     * checkbox, icon and personal flag. For example, three typed letters get the error icon and
     * the pan_invalid message.
     */
    private val panNumberTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val enteredDocNum = binding.emailInput.text.toString().trim()
            val isDocNumEntered = enteredDocNum.isNotBlank()
            val isValidPanNumber = OrderUtils.isValidPanNumber(enteredDocNum)
            val isDOBDOIEntered = binding.hintText.text.isNotBlank()
            if (isDocNumEntered && !isValidPanNumber) {
                binding.emailInput.editText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getDrawable(
                        resources,
                        R.drawable.ic_error_contextual,
                        null
                    ), null
                )
                binding.emailInput.setError(getString(R.string.pan_invalid))
            } else if (isValidPanNumber && isDocNumEntered && isDOBDOIEntered) {
                viewModel.fetchPanValidation(
                    enteredDocNum,
                    binding.hintText.text.toString().trim()
                )
                if (isPersonalPan(enteredDocNum)) {
                    isManualFetchedPType = true
                    binding.checkBox.setVisibility(VISIBLE)
                } else {
                    isManualFetchedPType = false
                    binding.checkBox.setVisibility(VISIBLE)
                }
            } else {
                // This branch covers a valid number without a date and an empty field. The
                // checkbox is shown in both cases, and an empty field clears the personal flag
                // because isPersonalPan("") is false.
                if (isPersonalPan(enteredDocNum)) {
                    isManualFetchedPType = true
                    binding.checkBox.setVisibility(VISIBLE)
                } else {
                    isManualFetchedPType = false
                    binding.checkBox.setVisibility(VISIBLE)
                }
                binding.emailInput.editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            enableSubmit()
        }
    }

    /**
     * The name field's check icon follows the text, and enableSubmit then recomputes
     * isValidNameFromManual from the length.
     */
    private val panNameTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val drawable = when {
                !TextUtils.isEmpty(s) -> getDrawable(
                    resources,
                    R.drawable.ic_check_circle_new,
                    null
                )

                else -> null
            }
            binding.nameInput.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            enableSubmit()
        }
    }
    //Observers
    private val panOcrObserver = Observer<Resource<ApiResponse<PanOcrData>>> { resource ->
        resource.consume { _, result ->
            if (result.isSuccess) {
                // A successful response with null data reaches handleOCRSuccess, which treats it
                // as three missing fields.
                handleOCRSuccess(result.data)
            } else {
                // Failure shows the manual form, with the flag set first so that enableSubmit
                // applies the manual rules.
                isManualVisible = true
                handleOCRFailed()
            }
        }
    }

    private val panValidationObserver =
        Observer<Resource<ApiResponse<PanValidateResponse>>> { resource ->
            resource.consume { _, result ->
                val fragment = this
                if (result.isSuccess) {
                    // Only the three listed statuses act. Any other status, or null data, leaves
                    // the manual flags as they were, though analytics and enableSubmit still run.
                    when (result.data?.status) {
                        "Active" -> handleActiveStatus(result)
                        "INVALID" -> handleInvalidStatus()
                        "FAILED" -> handleFailedStatus()
                    }
                    // A missing status is reported as FAILED.
                    val status = result.data?.status ?: "FAILED"
                    fragment.trackOcrFailedActionEvent(
                        "Pan_card_enter_status",
                        status = status
                    )
                    // Runs on every validation result, so in onboarding each valid typed PAN is
                    // checked against the stored company type.
                    fragment.validateBusinessTypeIfNeeded()
                    fragment.enableSubmit()
                } else {
                    val errorMsg =
                        result.error?.message ?: fragment.getString(R.string.server_error)
                    fragment.showError(errorMsg)
                    // Through handleFailedStatus, a failed call marks the typed number and date as
                    // valid, so the failure does not by itself block submission.
                    fragment.handleFailedStatus()
                    val status = result.data?.status ?: "FAILED"
                    fragment.trackOcrFailedActionEvent(
                        "Pan_card_enter_status",
                        status = status
                    )
                    fragment.validateBusinessTypeIfNeeded()
                    fragment.enableSubmit()
                }
            }
        }

    private val submitPanValidationObserver =
        Observer<Resource<ApiResponse<SubmitPanDetailsResponse>>> { resource ->
            resource.consume { _, result ->
                val fragment = this
                if (result.isSuccess) {
                    when (fragment.fromScreen) {
                        FROM_MY_DOCUMENTS_PAN -> {
                            fragment.trackSubmitClickNNextPageClick()
                            val act = fragment.requireActivity()
                            // CLEAR_TOP with NEW_TASK returns to an existing documents activity
                            // and clears what lies above it; this activity then finishes.
                            val intent =
                                Intent(act, ProfileMyDocumentsActivity::class.java).apply {
                                    addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                }
                            act.startActivity(intent)
                            act.finish()
                        }

                        FROM_ONBOARDING -> {
                            // The detected type is written only by handleBusinessTypeValidation,
                            // which in onboarding runs after a valid OCR number or after a
                            // validation result.
                            val currentCompanyTypeFromPan = Pref.getCompanyTypeFromPanDetection()
                            val currentCompanyType = Pref.getCompanyType()

                            // updateCompanyTypeAndFinish only starts a request. The navigation
                            // below is skipped then, and updateCompanyTypeObserver
                            // navigates when that request succeeds.
                            if (currentCompanyTypeFromPan != currentCompanyType) {
                                fragment.updateCompanyTypeAndFinish(currentCompanyTypeFromPan, currentCompanyType, result)
                                return@consume
                            }
                            // With the types equal, a first upload whose PAN reads as PROPRIETOR
                            // goes to buyer onboarding with the org id; every other case goes to
                            // the onboarding landing screen.
                            if (fragment.firstTimePanUploadFromOnboarding && Pref.getCompanyTypeFromPanDetection() == "PROPRIETOR") {
                                val intent =
                                    Intent(fragment.requireContext(), BuyerOnboardingActivity::class.java)
                                intent.putExtra(
                                    "org_customer",
                                    Pref.getOrgId()
                                )
                                intent.putExtra("IS_NEW_ON_BOARDING_FLOW", true)
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                fragment.startActivity(intent) // onboard if it is p type and uploaded for the first-time
                                fragment.requireActivity().finish()
                            } else {
                                val act = fragment.requireActivity()
                                val intent =
                                    Intent(act, OnBoardingLandingActivity::class.java).apply {
                                        addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                    }
                                act.startActivity(intent)
                                act.finish()
                            }
                        }

                        else -> {
                            // Add-to-cart, buy-now and unrecognised origins report success to the
                            // calling activity. Because of the as? cast, a different host activity
                            // gets no result and is not finished.
                            fragment.trackSubmitClickNNextPageClick()
                            (requireActivity() as? NewPanCardCameraActivity)?.apply {
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }
                        }
                    }
                } else {
                    // On failure the screen stays, so the user can submit again.
                    val errorMsg =
                        result.error?.message ?: fragment.getString(R.string.server_error)
                    fragment.showError(errorMsg)
                }
            }
        }

    /**
     * Runs after updateCompanyType. On success, the detected type becomes the stored company_type,
     * and then the same navigation choice as the onboarding branch is made.
     */
    internal val updateCompanyTypeObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        resource.consume { _, result ->
            if (result.isSuccess) {
                Pref.putString("company_type", Pref.getCompanyTypeFromPanDetection())
                navigateToNextScreenWhenDifferentPanDetected()
            } else {
                // At this point the PAN details are already submitted, but the screen stays.
                val errorMsg = result.error?.message ?: getString(R.string.server_error)

                showError(errorMsg)
                Timber.e("Failed to update company type: " + errorMsg)
            }
        }
    }

    /**
     * Sends the fixed action "Scan Document" with the outcome and an optional reason; skipped when
     * detached.
     */
    private fun trackOCREvent(eventActionValue: String, eventPageValue: String? = null) {
        if (isAdded && activity != null) {
            val imageCount = noOfImages.toString()
            AnalyticsTracker.trackDocumentUpload(
                "OCR",
                ActivityHolder(requireActivity()),
                "PAN card upload page",
                panVerificationStatus,
                mediaType,
                imageCount,
                "Pan card",
                "Scan Document",
                eventActionValue,
                eventPageValue,
                null,
                null
            )
        }
    }
    /**
     * Builds a custom analytics event with null values kept in the map. The failure reason
     * defaults to "OCR error Data not available", and no call here passes a different value, so
     * status and submit events carry it too.
     */
    private fun trackOcrFailedActionEvent(
        eventName: String,
        failedReason: String? = "OCR error Data not available",
        actionType: String? = null,
        status: String? = null,
        verificationStatusOverride: String? = null
    ) {
        if (isAdded && activity != null) {
            val activityHolder = ActivityHolder(requireActivity())
            val panType = viewModel.classifyPanType(getPanNumber())
            // Only the manual submit overrides the status, with "Reviewing".
            val verificationStatus = if (!verificationStatusOverride.isNullOrEmpty()) verificationStatusOverride else panVerificationStatus
            val customParams = HashMap<String, String?>()
            AnalyticsParamsHelper.addCommonParams(activityHolder, customParams)
            customParams["Pan_card_type"] = panType
            customParams["Document_type"] = "Pan card"
            customParams["Action_type"] = actionType
            customParams["STATUS"] = status
            customParams["Verification_status"] = verificationStatus
            customParams["Failed_Reason"] = failedReason

            val finalEvent = MoeAnalyticsEvent(eventName, customParams)
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(finalEvent)
        }
    }

    /**
     * shouldInterceptBackPress is always true, so every back press pops to the camera fragment and
     * is reported as handled.
     */
    override fun onBackPressed(): Boolean {
        return shouldInterceptBackPress().also { if (it) handleBackClick() }
    }

    /**
     * Pops everything above the camera fragment but keeps it. popBackStack returns false and does
     * nothing when that destination is not on the back stack, and the result is not checked.
     */
    private fun handleBackClick() {
        findNavController().popBackStack(R.id.NewPanCardCameraFragment,false)
    }

    private fun shouldInterceptBackPress() = true;

    /**
     * Used for a FAILED status and for a failed call. The typed number and date count as valid,
     * and their icons and helper text are cleared, leaving the name and checkbox to decide.
     */
    fun handleFailedStatus() {
        isValidDOBDOIFromManual = true
        isValidDocNumFromManual = true
        binding.emailInput.setHelperTextAndColor("", null)
        clearDocNumDrawable()
        clearDobDoiDrawable()
    }

    /**
     * For example, Active with dobMatch true gives both ticks and sets both flags to true. With
     * dobMatch null, the date icon is cleared and the date flag keeps its previous value.
     */
    fun handleActiveStatus(result: ApiResponse<PanValidateResponse>) {
        isValidDocNumFromManual = true
        setDocNumDrawable(R.drawable.ic_check_circle_new)
        binding.emailInput.setHelperTextAndColor("", null)
        // If no date was picked, the date row is left alone.
        if (!TextUtils.isEmpty(binding.hintText.text)) {
            if (result.data?.dobMatch == true) {
                isValidDOBDOIFromManual = true
                setDobDoiDrawable(R.drawable.ic_check_circle_new)
            } else if (result.data?.dobMatch == false) {
                isValidDOBDOIFromManual = false
                setDobDoiDrawable(R.drawable.ic_error_contextual)
            } else {
                clearDobDoiDrawable()
            }
        }
    }

    /**
     * Always marks the number with the error icon and the inactive_pan text. The flags drop only
     * when a date is present, which both callers of fetchPanValidation here ensure.
     */
    fun handleInvalidStatus() {
        setDocNumDrawable(R.drawable.ic_error_contextual)
        binding.emailInput.setHelperTextAndColor(
            getString(R.string.inactive_pan),
            Color.RED
        )
        if (!TextUtils.isEmpty(binding.hintText.text)) {
            isValidDocNumFromManual = false
            isValidDOBDOIFromManual = false
            setDobDoiDrawable(R.drawable.ic_error_contextual)
        }
    }

    /**
     * Places the icon at the end of the PAN field's editText, replacing any other compound
     * drawables.
     */
    private fun setDocNumDrawable(drawableRes: Int) {
        binding.emailInput.editText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getDrawable(
                resources,
                drawableRes,
                null
            ),
            null
        )
    }

    /**
     * Does the same for hintText, the date field.
     */
    private fun setDobDoiDrawable(drawableRes: Int) {
        binding.hintText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getDrawable(resources, drawableRes, null),
            null
        )
    }

    private fun clearDocNumDrawable() {
        binding.emailInput.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun clearDobDoiDrawable() {
        binding.hintText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Uses the OCR number when the OCR set is valid, otherwise the typed one, and always reports
     * "Reviewing".
     */
    fun trackSubmitClickNNextPageClick() {
        if (isAdded && activity != null) {
            val panNumber = (if(isOCRValid) binding.labelText.text.toString() else binding.emailInput.text.toString()).trim()
            AnalyticsTracker.trackDocumentUpload(
                "Verified",
                ActivityHolder(requireActivity()),
                null,
                "Reviewing",
                null,
                null,
                null,
                null,
                null,
                null,
                viewModel.classifyPanType(panNumber),
                "PAN"
            )
        }
    }

    /**
     * Sends only the type read from the PAN. Navigation waits for updateCompanyTypeObserver, so a
     * failed update leaves the user on this screen.
     */
    fun updateCompanyTypeAndFinish(
        companyTypeFromPan: String,
        currentCompanyType: String,
        result: ApiResponse<SubmitPanDetailsResponse>
    ) {
        viewModel.updateCompanyType(CompanyDetailsToChange(companyTypeFromPan))
    }

    /**
     * Typed-entry counterpart of the check in handleOCRSuccess, reading the PAN field.
     */
    fun validateBusinessTypeIfNeeded() {
        if (fromScreen == FROM_ONBOARDING) {
            val panNumber = binding.emailInput.text.toString().trim()
            if (OrderUtils.isValidPan(panNumber)) {
                handleBusinessTypeValidation(panNumber)
            }
        }
    }

    /**
     * Stores the detected type even when no sheet is shown, and the submit observer later compares
     * it with the current type. For example, current COMPANY and a fourth letter F give
     * PARTNERSHIP: no sheet appears, but after submit the types differ and updateCompanyType runs.
     */
    private fun handleBusinessTypeValidation(panNumber: String?) {
        if (panNumber != null) {
            val extractedBusinessType = getBusinessTypeFromPAN(panNumber)
            val currentCompanyType = Pref.getCompanyType()
            Pref.putString("company_type_from_pan_detection", extractedBusinessType)
            // A mismatch means one side is PROPRIETOR and the other is not; for example, current
            // PROPRIETOR with a fourth letter C shows the sheet.
            if (if (currentCompanyType == "PROPRIETOR") extractedBusinessType != "PROPRIETOR" else extractedBusinessType == "PROPRIETOR") {
                showBusinessTypeMismatchBottomSheet(currentCompanyType, extractedBusinessType)
            }
        }
    }

    /**
     * For example, a fourth letter T gives TRUST, while a string of three characters or fewer, or
     * any unlisted letter, gives OTHERS.
     */
    private fun getBusinessTypeFromPAN(panNumber: String): String {
        val fourthChar = if (panNumber.length > 3) panNumber[3] else null
        return when (fourthChar) {
            'P' -> "PROPRIETOR"
            'F' -> "PARTNERSHIP"
            'C' -> "COMPANY"
            'T' -> "TRUST"
            else -> "OTHERS"
        }
    }

    /**
     * For the five types getBusinessTypeFromPAN returns, this gives the same answer as the
     * condition in handleBusinessTypeValidation; it returns false for anything else.
     */
    private fun shouldCheckBusinessTypeMismatch(
        extractedBusinessType: String,
        currentCompanyType: String?
    ): Boolean {
        return when (extractedBusinessType) {
            "PROPRIETOR" -> currentCompanyType != "PROPRIETOR"
            "COMPANY", "PARTNERSHIP", "TRUST", "OTHERS" -> currentCompanyType == "PROPRIETOR"
            else -> false
        }
    }

    /**
     * Proceed only shows the confirmation card and changes no stored type here; the sheet is shown
     * only while this fragment is attached.
     */
    private fun showBusinessTypeMismatchBottomSheet(
        currentBusinessType: String?,
        detectedBusinessType: String?
    ) {
        val bottomSheet = DifferentPanCardDetectedBottomSheet()
        bottomSheet.setParam(currentBusinessType, detectedBusinessType)
        bottomSheet.setOnProceedClickListener {
            showBusinessTypeUpdatedMessage(detectedBusinessType ?: bottomSheet.getString(R.string.others))
        }
        if (isAdded && context != null && !bottomSheet.isAdded) {
            bottomSheet.show(parentFragmentManager, bottomSheet.tag)
        }
    }

    /**
     * Shows the footer message on thirdCard for two seconds; the delayed hide is posted to
     * thirdCard itself.
     */
    private fun showBusinessTypeUpdatedMessage(detectedType: String) {
        binding.apply {
            thirdCard.visibility = View.VISIBLE
            footerText.text = getString(
                R.string.business_type_updated_info_toast,
                CommerceUtils.getBusinessTypeLabel(requireContext(), detectedType)
            )
            thirdCard.postDelayed({
                thirdCard.hide()
            }, 2000)
        }
    }

    /**
     * Makes the same choice as the onboarding branch of the submit observer, after the company
     * type update. A first upload detected as PROPRIETOR goes to buyer onboarding, anything else
     * goes to the landing screen, and this activity finishes.
     */
    private fun navigateToNextScreenWhenDifferentPanDetected() {
        if (Pref.getCompanyTypeFromPanDetection() == "PROPRIETOR" && firstTimePanUploadFromOnboarding){
            val intent = Intent(requireContext(), BuyerOnboardingActivity::class.java)
            intent.putExtra("org_customer", Pref.getOrgId())
            intent.putExtra("IS_NEW_ON_BOARDING_FLOW", true)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            requireActivity().finish()
        } else {
            val act = requireActivity()
            val intent =
                Intent(act, OnBoardingLandingActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            act.startActivity(intent)
            act.finish()
        }
    }

}
