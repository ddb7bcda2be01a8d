/*
 * Collects a personal identity proof for onboarding: a document type chosen from a spinner, two
 * text entries, a selfie image and a document image, then uploads them through
 * NewOnboardingViewModel. Tapping an image holder opens UploadDialogFragment with the image type
 * as its request code. The chosen source starts the crop activity with that code as TAG_KEY, and
 * the result writes the returned file path into the holder that matches the tag. Every text
 * change, spinner change and image result calls validateForm, which alone turns the save button
 * on, and makeAPICall refuses to run while it is off. The fragment shares binding and imageType
 * across these callbacks, and the upload result arrives through the LiveData observer, which
 * clears the loading state and navigates back on success.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.internal.compat.p
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.profile.AdditionalKYCDocUploadResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.SvBaseFragment
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActionBarBinding3
import com.obvevel.commerce.databinding.FragmentOnboardingPersonalProofBinding
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.view.MyImageHolder

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

@AndroidEntryPoint
class OnBoardingPersonalProofFragment : Hilt_OnBoardingPersonalProofFragment() {
    /**
     * Set only in onCreateView, and only after every required child view has been found.
     */
    private var _binding: FragmentOnboardingPersonalProofBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so the listeners must only fire
     * while a view created by onCreateView is in place.
     */
    private val binding: FragmentOnboardingPersonalProofBinding get() = _binding!!
    private var navController: NavController? = null
    /**
     * Must be assigned before onViewCreated, which reads it at once; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewOnboardingViewModel

    override val pageName = "OnBoardingPersonalProofFragment"

    /**
     * Records which holder asked for an image last; it becomes the dialog's request code and
     * returns as the result tag.
     */
    private var imageType = IMAGE_SELFIE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_personal_proof, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.actionBar
        // Each lookup runs only if the one before it succeeded, so missingId always names the
        // first required view that was not found.
        val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.actionBar)
        if (actionBarView != null) {
            val actionBarBinding = ActionBarBinding3.bind(actionBarView)
            missingId = R.id.etDocNumber
            val etDocNumber = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etDocNumber)
            if (etDocNumber != null) {
                missingId = R.id.etName
                val etName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etName)
                if (etName != null) {
                    missingId = R.id.imgDoc
                    val imgDoc = ViewBindings.findChildViewById<MyImageHolder>(view, R.id.imgDoc)
                    if (imgDoc != null) {
                        missingId = R.id.imgSelfie
                        val imgSelfie = ViewBindings.findChildViewById<MyImageHolder>(view, R.id.imgSelfie)
                        if (imgSelfie != null) {
                            missingId = R.id.spDocType
                            val spDocType = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.spDocType)
                            if (spDocType != null) {
                                missingId = R.id.submit
                                val submit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submit)
                                if (submit != null) {
                                    missingId = R.id.tilDocNumber
                                    val tilDocNumber =
                                        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilDocNumber)
                                    if (tilDocNumber != null) {
                                        missingId = R.id.tilName
                                        // tilName and the three title views are only checked for
                                        // presence; none of them is passed to the binding
                                        // constructor.
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilName) != null) {
                                            missingId = R.id.txtTitle
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtTitle) != null) {
                                                missingId = R.id.txtTitleDocDetails
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                        view,
                                                        R.id.txtTitleDocDetails
                                                    ) != null
                                                ) {
                                                    missingId = R.id.txtTitleDocType
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                            view,
                                                            R.id.txtTitleDocType
                                                        ) != null
                                                    ) {
                                                        missingId = R.id.txtTitleUploadDocImage
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                                view,
                                                                R.id.txtTitleUploadDocImage
                                                            ) != null
                                                        ) {
                                                            // The cast throws ClassCastException if the layout's
                                                            // root is not a ConstraintLayout.
                                                            _binding = FragmentOnboardingPersonalProofBinding(
                                                                view as ConstraintLayout,
                                                                actionBarBinding,
                                                                etDocNumber,
                                                                etName,
                                                                imgDoc,
                                                                imgSelfie,
                                                                spDocType,
                                                                submit,
                                                                tilDocNumber
                                                            )
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if imgDoc is absent, missingId is
        // R.id.imgDoc and the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Set before any click can call makeAPICall, since both the upload call and the observer
        // show and hide loading through parent.
        viewModel.parent = svBaseViewModel
        binding.actionBar.actionbarTitle.text = getString(R.string.personal_proof)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a cleared binding.
        viewModel.additionalKycUpload.observe(viewLifecycleOwner,uploadAdditionalKYCDocsObserver)

        binding.saveButton.setOnClickListener(onClickListener)
        binding.actionBar.imgArrow.setOnClickListener(onClickListener)
        binding.priceInput.addTextChangedListener(textChangeListener)
        binding.nameInput.addTextChangedListener(docTextChangeListener)
        binding.unitSpinner.onItemSelectedListener = onItemSelectedListener

        val spinnerAdapter = ArrayAdapter(
            activity ?: return,
            R.layout.simple_dropdown_item_line,
            resources.getStringArray(R.array.personal_proof_doc_types)
        )
        binding.unitSpinner.adapter = spinnerAdapter
        binding.rightImageHolder.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.leftImageHolder.setMyImageHolderClickListener(myImageHolderClickListener)
    }

    private val onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            // Any new document type clears the entered number and the error, then sets the input
            // rules. Aadhaar takes digits only, at most 12; every other entry takes capitalized
            // text, at most 10 characters.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                binding.priceLayout.isErrorEnabled = false
                binding.priceLayout.error = ""
                // setText notifies docTextChangeListener, which revalidates the cleared field
                // before the new input type and filter are applied.
                binding.nameInput.setText("")
                if (binding.unitSpinner.selectedItem.toString() == getString(R.string.aadhaar_card)) {
                    binding.nameInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(12))
                } else {
                    binding.nameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(10))
                }
                validateForm()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                validateForm()
            }
        }

    private val onClickListener = View.OnClickListener {
        // Dispatches on view identity; a click from any other view does nothing.
        when (it) {
            binding.actionBar.imgArrow -> {
                activity?.onBackPressed()
            }
            binding.saveButton -> {
                makeAPICall()
            }
        }
    }

    private fun makeAPICall() {
        // Keeps a programmatic or stale click from uploading a form that validateForm has not
        // accepted.
        if (!binding.saveButton.isEnabled) return
        viewModel.parent?.setLoading(true)
        val docType = binding.unitSpinner.selectedItem.toString()
        if (docType == getString(R.string.choose_document_item)) return
        // Maps the localized spinner label to the code sent to the server, for example the
        // pan_card label to "PAN". Labels outside the three listed map to an empty string.
        val type = when (docType) {
            getString(R.string.pan_card) -> {
                "PAN"
            }
            getString(R.string.aadhaar_card) -> {
                "UID"
            }
            getString(R.string.driving_licence) -> {
                "DL"
            }
            else -> {
                ""
            }
        }

        // Order is fixed: the right (selfie) holder's file first, then the left (document)
        // holder's file. Both paths are non-blank here, because validateForm checks them before
        // enabling save.
        val filesList = ArrayList<File>()
        filesList.add(File(binding.rightImageHolder.getImagePath()))
        filesList.add(File(binding.leftImageHolder.getImagePath()))
        // The first two arguments are the priceInput and nameInput texts, followed by the fixed
        // category "PERSONAL_PROOF" and the mapped type code.
        viewModel.uploadAdditionalKYCDocs(
            binding.priceInput.text.toString(),
            binding.nameInput.text.toString(),
            "PERSONAL_PROOF",
            type,
            filesList
        )
    }

    private val myImageHolderClickListener =
        object : MyImageHolder.ImageHolderListener {
            // Only add clicks act; primary and delete clicks are accepted and ignored.
            override fun onPrimaryClick(myImageHolder: MyImageHolder) {
            }

            override fun onDeleteClick(myImageHolder: MyImageHolder) {
            }

            override fun onAddClick(myImageHolder: MyImageHolder) {
                // rightImageHolder sets IMAGE_SELFIE (1) and leftImageHolder sets IMAGE_DOC (2).
                // Any other holder leaves imageType at its previous value.
                when (myImageHolder) {
                    binding.rightImageHolder -> {
                        imageType = IMAGE_SELFIE
                    }
                    binding.leftImageHolder -> {
                        imageType = IMAGE_DOC
                    }
                }
                showUploadDialogFragment(imageType)
            }
        }

    // Application context configured with the locale stored in preferences
    private fun localizedContext(): Context? {
        // Returns null when the application has no context, so each caller falls back to an empty
        // string.
        val appContext = SolvApplication.context ?: return null
        val locale = p.h(Pref.getPreferredLanguage())
        // Copying the configuration means setLocale changes only the new context, not the
        // application's own resources.
        val configuration = Configuration(appContext.resources.configuration)
        configuration.setLocale(locale)
        return appContext.createConfigurationContext(configuration)
    }

    private fun showUploadDialogFragment(imageType: Int) {
        val uploadSelectionDialogFragment = UploadDialogFragment()
        // The request code travels through the dialog back into uploadBottomSheetClickListener as
        // its tag, which ties the eventual image to the right holder.
        uploadSelectionDialogFragment.setRequestCode(imageType)
        uploadSelectionDialogFragment.setItemClickListener(uploadBottomSheetClickListener)
        // The title depends on the type. Any value other than the two constants leaves the dialog
        // without a title, but a description is still set.
        when (imageType) {
            IMAGE_SELFIE -> uploadSelectionDialogFragment.setTitle(
                localizedContext()?.resources?.getString(R.string.business_owner_selfie) ?: ""
            )
            IMAGE_DOC -> uploadSelectionDialogFragment.setTitle(
                localizedContext()?.resources?.getString(R.string.document_details) ?: ""
            )
        }
        uploadSelectionDialogFragment.setDescription(
            localizedContext()?.resources?.getString(R.string.you_can_upload_jpeg_and_png) ?: ""
        )
        // The dialog is shown on the activity's fragment manager with an empty tag.
        uploadSelectionDialogFragment.show(requireActivity().supportFragmentManager, "")
    }

    private val uploadBottomSheetClickListener =
        object : UploadDialogFragment.ItemClickListener {
            override fun onItemSelected(
                tag: Int,
                source: String,
                title: String?,
            ) {
                // Only the "CAMERA" and "GALLERY" sources start an activity; any other source
                // string is ignored. Both intents carry the same tag and title extras and use the
                // same launcher, so one result handler serves both.
                if (source == "CAMERA") {
                    val cameraIntent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                    cameraIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", tag)
                    cameraIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TITLE", title)
                    galleryIntentListener.launch(cameraIntent)
                }
                if (source == "GALLERY") {
                    val galleryIntent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE")
                    galleryIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", tag)
                    galleryIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TITLE", title)
                    galleryIntentListener.launch(galleryIntent)
                }
            }
        }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val galleryIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing data intent or extra yields -1, which matches neither image type. The path
            // is then stored nowhere, but validateForm still runs.
            val tag = result.data?.getIntExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", -1) ?: -1
            // Nothing happens without a file path. BitmapFactory.decodeFile returns null for a
            // file it cannot decode, and that null is passed to setBitmap.
            result.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let {
                when (tag) {
                    IMAGE_SELFIE -> {
                        binding.rightImageHolder.setImagePath(it)
                        binding.rightImageHolder.setBitmap(BitmapFactory.decodeFile(it))
                    }
                    IMAGE_DOC -> {
                        binding.leftImageHolder.setImagePath(it)
                        binding.leftImageHolder.setBitmap(BitmapFactory.decodeFile(it))
                    }
                }
                validateForm()
            }
        }

    /**
     * Attached to priceInput; every edit there only revalidates the form.
     */
    private val textChangeListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateForm()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

    /**
     * Attached to nameInput. It clears the error, then restores it when the number is non-blank
     * and fails the PAN or Aadhaar check for the selected type. Driving licence numbers get no
     * format check, and a blank field never shows an error.
     */
    private val docTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.priceLayout.isErrorEnabled = false
            binding.priceLayout.error = ""
            if (binding.nameInput.text.toString()
                    .isNotBlank() && binding.unitSpinner.selectedItem.toString() == getString(
                    R.string.pan_card
                ) && !OrderUtils.isValidPanNumber(binding.nameInput.text.toString())
            ) {
                binding.priceLayout.isErrorEnabled = true
                binding.priceLayout.error = getString(R.string.invalid_document_number)
            } else if (binding.nameInput.text.toString()
                    .isNotBlank() && binding.unitSpinner.selectedItem.toString() == getString(
                    R.string.aadhaar_card
                ) && !OrderUtils.isValidAadhaar(binding.nameInput.text.toString())
            ) {
                binding.priceLayout.isErrorEnabled = true
                binding.priceLayout.error = getString(R.string.invalid_document_number)
            }
            // Runs on every edit, whether or not an error was shown, so the save button always
            // tracks the current text.
            validateForm()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun validateForm() {
        // The button starts disabled and each failed check returns early, so only a form that
        // passes every check reaches the final enable.
        binding.saveButton.isEnabled = false
        val imagePath = binding.rightImageHolder.getImagePath()
        imagePath ?: return
        if (imagePath.isBlank()) return
        // The placeholder entry counts as no choice; for example, with it still selected and both
        // images set, save stays disabled.
        if (binding.unitSpinner.selectedItem.toString() == getString(R.string.choose_document_item)) return
        if (binding.priceInput.text.isNullOrBlank()) return
        if (binding.nameInput.text.isNullOrBlank()) return
        val name = binding.nameInput.text.toString()
        if (name.isBlank()) return
        // Format checks apply only to PAN and Aadhaar; other types need just non-blank text.
        if (binding.unitSpinner.selectedItem.toString() == getString(R.string.pan_card) && !OrderUtils.isValidPanNumber(
                binding.nameInput.text.toString()
            )
        ) return
        else if (binding.unitSpinner.selectedItem.toString() == getString(R.string.aadhaar_card) && !OrderUtils.isValidAadhaar(
                binding.nameInput.text.toString()
            )
        ) return
        // The document image is checked last. With a valid PAN, both texts filled and only the
        // selfie chosen, the form stops here and save stays off.
        val leftImgPath = binding.leftImageHolder.getImagePath()
        leftImgPath ?: return
        if (leftImgPath.isBlank()) return

        binding.saveButton.isEnabled = true
    }
    private val uploadAdditionalKYCDocsObserver = Observer<Resource<ApiResponse<AdditionalKYCDocUploadResponse>>> {
        // Loading is cleared for every emission, whatever its state; only the success callback
        // below acts further.
        viewModel.parent?.setLoading(false)
        // With no attached activity, nothing more happens. A successful response goes back one
        // screen; any other response posts its error message, with something_went_wrong as the
        // fallback.
        it.onSuccess { _, response ->
            activity?.let { act ->
                if (response.isSuccess) {
                    activity?.onBackPressed()
                } else {
                    viewModel.parent?.postMessage(response.getErrorMessage(act, getString(R.string.something_went_wrong)))
                }
            }
        }
    }

    companion object {
        /** LiveDataObserver case 10: an uploaded document, handled as uploadAdditionalKYCDocsObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onUploadDocsResult(fragment: OnBoardingPersonalProofFragment, value: Resource<*>) {
            (fragment.uploadAdditionalKYCDocsObserver as Observer<Any?>).onChanged(value)
        }

        /**
         * Used both as request codes and as result tags, so they must differ from each other and
         * from the -1 fallback in galleryIntentListener.
         */
        const val IMAGE_SELFIE = 1
        const val IMAGE_DOC = 2
    }
}
