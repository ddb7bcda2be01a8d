/*
 * Runs a seller onboarding screen that collects bank details with a cancelled cheque image and a
 * recorded KYC video, then navigates on once both allow it. Four LiveData streams on
 * SellerOnboardingViewModel feed observers that redraw the bank card, the customer header and the
 * video section. Each network step starts with viewModel.launch, and its outcome comes back
 * through those streams. Bank details go from the sheet callback into viewModel.bankDetail, then a
 * cheque upload, then AddBankDetailsCoroutine. The video path and its uploaded key are kept in
 * Pref under the companion keys, so a pending upload resumes when the screen reopens.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.Bank
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.CheckoutFormBinding
import com.obvevel.commerce.databinding.ProductDetailsBinding
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.onboarding.seller.AddBankDetailsCoroutine
import com.obvevel.commerce.ui.onboarding.seller.GetBankDetailsCoroutine
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity
import com.obvevel.commerce.ui.onboarding.seller.SaveVideoIdCoroutine
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel
import com.obvevel.commerce.ui.onboarding.seller.UploadChequeCoroutine
import com.obvevel.commerce.ui.onboarding.seller.UploadVideoKycFileCoroutine
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController
import com.obvevel.commerce.utils.onboarding.OnboardingCallback
import com.obvevel.commerce.utils.setTextColorRes
import com.obvevel.ui.components.button.SvButton
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.File
import kotlinx.coroutines.launch

class SellerAdditionalDocsFragment : Hilt_SellerAdditionalDocsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * a NullPointerException from the !! operator.
     */
    private var _binding: ProductDetailsBinding? = null
    internal val binding get() = _binding!!
    override val pageName: String = "Seller Onboarding"

    /**
     * Set by bankDetailsObserver once the attempt count reaches the permitted maximum. Nothing in
     * this class sets it back to false, so it stays true for the life of this fragment instance.
     */
    private var maxCountReached = false
    /**
     * True from the moment uploadVideo starts until an upload result arrives or the stored file
     * turns out to be missing. uploadVideo returns early while it is true.
     */
    internal var isUploadingVideoKyc = false
    /**
     * Built on first use and then reused for every opening of the bank sheet. addBankDetails
     * replaces its dialog and binding each time, while the chosen cheque file lives on the
     * controller between openings.
     */
    val bankDetailsBottomSheet: DocumentPreviewController by lazy {
        DocumentPreviewController(object : OnboardingCallback {
            override fun onBankDetailSubmitted(detail: BankDetail, file: File) {
                // The submission can arrive after the fragment is detached. Returning here avoids
                // touching viewModel or binding in that state.
                if (!isAdded) return
                AnalyticsUtils.push(
                    AnalyticsEvent(
                        "Onboarding",
                        "Bank Details Updated",
                        hashMapOf(
                            "Bank Name" to detail.bankName,
                            "Account Type" to detail.accountType,
                            "page-name" to "Seller Onboarding"
                        )
                    )
                )
                // Parked on the view model so that uploadChequeObserver can send these details
                // once the cheque image has uploaded.
                viewModel.bankDetail = detail
                viewModel.launch { UploadChequeCoroutine(viewModel, file)() }
                bankDetailsBottomSheet.dismissDialog()
                // The button stays disabled and loading until uploadChequeObserver resets it, or
                // until the follow-up bank detail result is drawn.
                binding.primaryButton.isEnabled = false
                binding.primaryButton.isLoading = true
            }

            override fun onDismiss() {
                // Opens the camera or gallery picker for the cancelled cheque.
                showUploadDialogFragment()
            }
        })
    }

    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated reads it through
     * addObservers. An unassigned lateinit throws on first access.
     */
    lateinit var viewModel: SellerOnboardingViewModel
    private val videoUploadObserver =
        Observer<Resource<ApiResponse<VideoUploadResponse>>> { result ->
            result.doFold { _, response ->
                val fileKey = response.data?.fileKey.takeIf { !it.isNullOrEmpty() }
                // An empty key is treated the same as a missing one, so the response counts as
                // success only with a non-empty fileKey.
                if (response.isSuccess && fileKey != null) {
                    Pref.putString(UPLOAD_VIDEO_ID, fileKey)
                    // The flag is cleared before calling uploadVideo, which would otherwise return
                    // at its guard. Because the key is now stored, uploadVideo takes its saved-key
                    // branch and calls setVideoKyc instead of uploading the file again.
                    isUploadingVideoKyc = false
                    uploadVideo()
                } else {
                    isUploadingVideoKyc = false
                    // Stops the rotation started by animateLoadingForView, hides the uploading
                    // group and shows the start button again so the user can retry.
                    binding.imageView.clearAnimation()
                    binding.groupFour.hide()
                    binding.secondaryButton.visibility = View.VISIBLE
                    showError(response.getErrorMessage(requireContext()))
                }
            }
        }
    internal val uploadChequeObserver =
        Observer<Resource<ApiResponse<Any?>>> { result ->
            result.doFold { _, response ->
                if (!response.isSuccess) {
                    binding.primaryButton.isEnabled = true
                    binding.primaryButton.isLoading = false
                    // The details are dropped on failure, so a retry has to go through the sheet
                    // and submit them again.
                    viewModel.bankDetail = null
                    SnackbarHelper.SnackbarBuilder2.makeWithCallback(
                        binding.toolbar,
                        response.getErrorMessage(requireContext()),
                        Snackbar.LENGTH_SHORT,
                        didRetry = true
                    )?.show()
                } else {
                    // The coroutine lambda captures the details here, so clearing
                    // viewModel.bankDetail on the next statements does not affect the request
                    // already launched.
                    viewModel.bankDetail?.let {
                        viewModel.launch { AddBankDetailsCoroutine(viewModel, it)() }
                    } ?: let {
                        binding.primaryButton.isEnabled = true
                        binding.primaryButton.isLoading = false
                    }
                    viewModel.bankDetail = null
                }
            }
        }

    private val bankDetailsObserver =
        Observer<ApiResponse<BankAccountDetails>> {
            // Every emission first disables the primary button. Only the FAILED, empty-status and
            // no-data paths below enable it again. A failed response returns with the button
            // disabled and the spinner hidden.
            binding.primaryButton.isEnabled = false
            binding.progressBar.hide()
            if (!it.isSuccess) return@Observer
            it.data?.attemptNo?.let { attemptNo ->
                val maxPermittedAttempts = it.data?.maxPermittedAttempts
                // The count is compared after converting both values to Int. For example,
                // attemptNo 3 with maxPermittedAttempts 3 sets the flag, while attemptNo 2 does
                // not. A missing maximum never sets it.
                if (maxPermittedAttempts != null && attemptNo.toInt() >= maxPermittedAttempts.toInt()) {
                    maxCountReached = true
                }
            }
            it.data?.let { details ->
                binding.labelSix.text = details.accountHolder
                binding.labelFive.text = details.ifsc
                binding.labelOne.text = details.accountType
                // Keeps only the digits, so "1234-5678" becomes "12345678", and a null number
                // becomes an empty string.
                val accountNumber = details.accountNumber?.filter { ch -> ch.isDigit() } ?: ""
                // The bank name and a space go in front of the digits when present, e.g. "Some
                // Bank 12345678". Otherwise the label shows the digits alone.
                binding.labelTwo.text = (details.bankName?.let { name -> "$name " } ?: "") + accountNumber
                // A null status is mapped to "" so that it takes the same branch as an empty one.
                when (details.status ?: "") {
                    "VERIFIED" -> {
                        binding.labelThree.text =
                            getString(R.string.verified)
                        binding.labelThree.setTextColorRes(R.color.alert_success)
                        binding.groupOne.hide()
                        binding.groupTwo.visibility = View.VISIBLE
                        // This branch calls checkStatus itself and returns, so it skips the call
                        // at the end. Every other status falls through to that final call.
                        checkStatus()
                        return@Observer
                    }

                    "FAILED" -> {
                        // Shows the add-bank group again so the user can resubmit, and the warning
                        // snackbar explains why.
                        enableAddBankDetails()
                        SnackbarHelper.SnackbarBuilder2.make(
                            binding.primaryButton,
                            getString(R.string.bank_verification_failed),
                            Snackbar.LENGTH_SHORT,
                            true
                        )?.show()
                    }

                    "" -> {
                        enableAddBankDetails()
                    }

                    else -> {
                        // Any status other than VERIFIED, FAILED or empty is shown as still
                        // verifying, with the warning colour.
                        binding.labelThree.text =
                            getString(R.string.verifying)
                        binding.labelThree.setTextColorRes(R.color.alert_warn)
                        binding.groupOne.hide()
                        binding.groupTwo.visibility = View.VISIBLE
                    }
                }
            } ?: let {
                // No account data at all means nothing has been added yet. The add-bank group is
                // shown, and the observer returns without calling checkStatus.
                binding.primaryButton.isEnabled = true
                binding.groupOne.visibility = View.VISIBLE
                binding.groupTwo.hide()
                return@Observer
            }
            checkStatus()
        }
    private val customerObserver = Observer<ApiResponse<OrgCustomer>> {
        if (!it.isSuccess) return@Observer
        it.data?.let { customer ->
            checkStatus()
            // customer.customer may be null. In that case updateCustomerDetails falls back to the
            // cached Pref customer.
            updateCustomerDetails(customer.customer)
            // The PAN/GST footer is set only when a verified GST entry with a number exists. Each
            // missing piece returns from the whole observer and leaves the footer text unchanged.
            customer.kycDetail?.let { kycList ->
                val gst = kycList.firstOrNull { detail ->
                    detail.docType == "GST" &&
                            detail.status == "VERIFIED"
                } ?: return@Observer
                val gstNumber = gst.docNumber ?: return@Observer
                // The PAN comes from a verified PAN entry. If there is none, or its number is
                // null, it is taken from characters 2 through 11 of a valid GSTIN. For example,
                // "22AAAAA0000A1Z5" gives "AAAAA0000A".
                val panNumber = kycList.firstOrNull { detail ->
                    detail.docType == "PAN" &&
                            detail.status == "VERIFIED"
                }?.docNumber
                    ?: (gstNumber.takeIf { OrderUtils.isValidGstin(gstNumber) })?.substring(2..11)
                    ?: return@Observer
                // The string resource is read as HTML in legacy mode, so any markup in
                // R.string.pan_linked_gst is rendered in the footer.
                binding.footerText.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.pan_linked_gst,
                        panNumber,
                        gstNumber
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    internal val onClickListener = View.OnClickListener {
        // The clicked view is matched against the current binding's buttons. Any other view passed
        // to this listener does nothing.
        when (it) {
            binding.secondaryButton -> {
                selfDeclaration()
            }

            binding.primaryButton -> {
                // Once the attempt limit has been reached, the sheet is not opened again and only
                // the snackbar is shown.
                if (maxCountReached) {
                    SnackbarHelper.SnackbarBuilder2.makeWithCallback(
                        binding.primaryButton,
                        getString(R.string.maximum_count_reached),
                        Snackbar.LENGTH_SHORT
                    )?.show()
                } else {
                    addBankDetails()
                }
            }
        }
    }

    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty path. File("") does not exist, so nothing is
            // uploaded in that case.
            val videoFilePath = result.data?.getStringExtra("VIDEO_FILE_PATH") ?: ""
            val videoFile = File(videoFilePath)
            if (videoFile.exists()) handleFileUpload(videoFile)
        }
    }

    /**
     * The permission result is ignored. After granting, the user has to tap the primary button
     * again to reach the bank sheet.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Serves both the camera and the gallery requests from uploadBottomSheetClickListener. The
     * cropped image path comes back in FILE_PATH_EXTRA and replaces the cheque file shown in the
     * sheet preview.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val filePath = getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)
                filePath?.let {
                    bankDetailsBottomSheet.apply {
                        file = File(it)
                        refreshPreview()
                    }
                }
            }
        }
    }

    /**
     * Maps the picker choice to an action string for the crop activity and passes the picker tag
     * along. Types other than CAMERA and GALLERY launch nothing.
     */
    private val uploadBottomSheetClickListener =
        object : UploadDialogFragment.ItemClickListener {
            override fun onItemSelected(tag: Int, type: String, label: String?) {
                if (type == "CAMERA") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE").apply {
                        putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", tag)
                        galleryLauncher.launch(this)
                    }
                }
                if (type == "GALLERY") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE").apply {
                        putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", tag)
                        galleryLauncher.launch(this)
                    }
                }
            }
        }

    private fun addBankDetails() {
        // Without every permission in PermissionConstants.permissions, the sheet is not built. The
        // method asks for the permissions and returns.
        if (!allPermissionsGranted()) {
            requestPermissions()
            return
        }
        AnalyticsUtils.push(
            AnalyticsEvent(
                "Onboarding",
                "seller_add_bank_details",
                hashMapOf<String, Any?>()
            )
        )

        val sheet = bankDetailsBottomSheet
        val context = requireContext()
        // Any dialog from an earlier opening is dismissed before the controller's dialog is
        // replaced, so two sheets are never left showing.
        sheet.dismissDialog()
        sheet.dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        // Inflated with no parent, so the root is cast to CoordinatorLayout when the binding is
        // built.
        val view = LayoutInflater.from(context).inflate(R.layout.add_bank_details_bottomsheet, null, false)
        var id = R.id.appBarLayout
        // Each required view is looked up in turn; the first missing one is reported below.
        run missingView@{
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@missingView
            id = R.id.autoCompleteBankName
            val autoCompleteBankName =
                ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, id) ?: return@missingView
            id = R.id.btnClose
            val btnClose = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@missingView
            id = R.id.btnDelete
            val btnDelete = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@missingView
            id = R.id.btnSkip
            val btnSkip = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingView
            id = R.id.btnVerify
            val btnVerify = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingView
            id = R.id.grpCancelledCheque
            val grpCancelledCheque = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.grpUploadCheque
            val grpUploadCheque = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.imgUpload
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingView
            id = R.id.imgUploadedCheque
            val imgUploadedCheque = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingView
            id = R.id.radioCurrent
            val radioCurrent = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@missingView
            id = R.id.radioGroupAccountType
            val radioGroupAccountType = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@missingView
            id = R.id.radioSavings
            val radioSavings = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@missingView
            id = R.id.textAccountType
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textInputAccountNumber
            val textInputAccountNumber = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@missingView
            id = R.id.textInputBankName
            val textInputBankName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@missingView
            id = R.id.textInputHolderName
            val textInputHolderName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@missingView
            id = R.id.textInputIFSCCode
            val textInputIFSCCode = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@missingView
            id = R.id.tilConfirmAccountNumber
            val tilConfirmAccountNumber = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@missingView
            id = R.id.title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingView
            id = R.id.toolbarAddBank
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@missingView
            id = R.id.tvCancelledCheque
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvCheckMaxSize
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvChequeDescription
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvChequeTitle
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvOneFileUploaded
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.viewBottomButtonsBg
            ViewBindings.findChildViewById<View>(view, id) ?: return@missingView
            id = R.id.vwChequeUploadedBg
            ViewBindings.findChildViewById<View>(view, id) ?: return@missingView
            id = R.id.vwUploadChequeBg
            val vwUploadChequeBg = ViewBindings.findChildViewById<View>(view, id) ?: return@missingView

            // Views that are only checked for presence above are not passed in. The sheet's
            // listeners and text fields are then reached through the names of the binding class.
            sheet.binding = CheckoutFormBinding(
                view as CoordinatorLayout,
                autoCompleteBankName, btnClose, btnDelete, btnSkip,
                btnVerify, grpCancelledCheque, grpUploadCheque, imgUploadedCheque, radioCurrent,
                radioGroupAccountType, radioSavings, textInputAccountNumber, textInputBankName,
                textInputHolderName, textInputIFSCCode, tilConfirmAccountNumber, vwUploadChequeBg
            )
            btnClose.setOnClickListener { sheet.dismissDialog() }
            sheet.binding.divider.setOnClickListener { sheet.listener.onDismiss() }
            // Clears the chosen cheque image on the controller and redraws its preview.
            sheet.binding.backButton.setOnClickListener {
                sheet.file = null
                sheet.refreshPreview()
            }
            // The binding has to be assigned before this point, because setContentView and the
            // listeners below all read sheet.binding.
            sheet.dialog?.setContentView(sheet.binding.rootView)
            sheet.dialog?.show()

            val userName = Pref.getUsername()
            val sheetBinding = sheet.binding
            // The fields are reset on each opening, because the controller and its earlier state
            // survive between openings.
            sheetBinding.inputLayout1.editText?.setText(null)
            // The holder name is prefilled from `Pref.getUsername()` keeping only ASCII letters, digits
            // and spaces, e.g. "Anne-Marie D." becomes "AnneMarie D".
            sheetBinding.inputLayout3.editText?.setText(
                userName.filter { ch ->
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789".contains(ch)
                }
            )
            sheetBinding.inputLayout4.editText?.setText(null)
            sheetBinding.dropdown.setText(null)
            // The controller validates and submits the form from verifyBankDetails. The submission
            // reaches onBankDetailSubmitted above.
            sheetBinding.cancelButton.setOnClickListener { sheet.verifyBankDetails() }
            sheetBinding.saveButton.setOnClickListener { sheet.dismissDialog() }

            // The bank list is read from the raw bank resource as JSON in the ApiResponse shape.
            // Any exception while reading or parsing leaves response null, and the dropdown then
            // gets no adapter.
            val response: ApiResponse<Map<String, Bank>>? = try {
                val stream = context.resources.openRawResource(R.raw.bank)
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                stream.close()
                val json = String(bytes, Charsets.UTF_8)
                Gson().fromJson(json, object : TypeToken<ApiResponse<Map<String, Bank>>>() {}.type)
            } catch (e: Exception) {
                null
            }
            response?.data?.values?.let { banks ->
                val adapter = ArrayAdapter(
                    context,
                    android.R.layout.select_dialog_item,
                    banks.map { bank -> bank.name }
                )
                // Suggestions from the bank names appear only after two characters have been
                // typed.
                sheetBinding.dropdown.threshold = 2
                sheetBinding.dropdown.setAdapter(adapter)
            }
            // Reaching this return means every lookup succeeded. Falling out of the run block
            // means one failed, and id then holds that view's ID for the exception.
            return
        }
        // The message names the resource that was not found. For example, a layout without
        // btnVerify reports that ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun addClickListeners() {
        binding.secondaryButton.setOnClickListener(onClickListener)
        binding.primaryButton.setOnClickListener(onClickListener)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, before
     * _binding is cleared. The spinner shown here is hidden by bankDetailsObserver when the fetch
     * launched below reports back.
     */
    private fun addObservers() {
        viewModel.customerData.observe(viewLifecycleOwner, customerObserver)
        viewModel.videoUploadData.observe(viewLifecycleOwner, videoUploadObserver)
        viewModel.bankAccountData.observe(viewLifecycleOwner, bankDetailsObserver)
        viewModel.liveDataValue.observe(viewLifecycleOwner, uploadChequeObserver)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.launch { GetBankDetailsCoroutine(viewModel)() }
    }

    private fun animateLoadingForView(view: View) {
        // Rotates the view around its own centre from 0 to 180 degrees and back, repeating without
        // end after a half-second start delay, until clearAnimation is called.
        val r = RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        r.duration = 1500
        r.startOffset = 500
        r.repeatCount = Animation.INFINITE
        r.repeatMode = Animation.REVERSE
        r.interpolator = DecelerateInterpolator()
        r.interpolator = AnticipateOvershootInterpolator()
        view.startAnimation(r)
    }

    /**
     * Resets the primary button from its loading state and swaps the visible group back to the
     * add-bank-details prompt.
     */
    private fun enableAddBankDetails() {
        binding.primaryButton.isLoading = false
        binding.primaryButton.isEnabled = true
        binding.groupOne.visibility = View.VISIBLE
        binding.groupTwo.hide()
    }

    private fun handleFileUpload(file: File) {
        // The path is stored before the upload starts, so that updateStates can resume the upload
        // if the screen is reopened before it finishes.
        Pref.putString(UPLOAD_VIDEO_FILE_PATH, file.toString())
        uploadVideo()
    }

    /**
     * An upload counts as pending when a file key is stored or a file exists at the stored path.
     * With neither stored, both checks read "" and the result is false.
     */
    private fun isVideoUploadInProgress(): Boolean {
        return Pref.getString(UPLOAD_VIDEO_ID, "") != "" || File(
            Pref.getString(
                UPLOAD_VIDEO_FILE_PATH,
                ""
            )
        ).exists()
    }

    /**
     * An empty permissions list counts as all granted, because all returns true on an empty
     * collection.
     */
    private fun allPermissionsGranted() =
        PermissionConstants.permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) ==
                    PackageManager.PERMISSION_GRANTED
        }

    private fun requestPermissions() {
        requestMultiplePermissions.launch(
            PermissionConstants.permissions.toTypedArray()
        )
    }

    private fun selfDeclaration() {
        AnalyticsUtils.push(
            AnalyticsEvent(
                "Onboarding",
                "seller_begin_video_kyc",
                hashMapOf<String, Any?>()
            )
        )

        // The recorded file comes back through videoLauncher, which passes it to handleFileUpload.
        val videoActivity = Intent(requireContext(), RecordScreenActivity::class.java)
        videoLauncher.launch(videoActivity)
    }

    private fun setVideoKyc(value: String) {
        // An empty key is ignored. Otherwise the key is wrapped in VideoUploadResponse and saved
        // through SaveVideoIdCoroutine.
        if (value.isEmpty()) return
        val request = VideoUploadResponse(
            fileKey = value
        )
        viewModel.launch { SaveVideoIdCoroutine(viewModel, request)() }
    }

    private fun showUploadDialogFragment() {
        // The request code 102 and the cheque title identify this picker. If the fragment has no
        // activity, nothing is shown.
        val uploadDialogFragment = UploadDialogFragment()
        uploadDialogFragment.apply {
            setRequestCode(102)
            setItemClickListener(uploadBottomSheetClickListener)
            setTitle(this@SellerAdditionalDocsFragment.getString(R.string.cancelled_cheque))
            this@SellerAdditionalDocsFragment.activity?.supportFragmentManager?.let {
                show(it, "")
            }
        }
    }

    private fun updateCustomerDetails(customer: Customer?) {
        // A null argument falls back to the cached `Pref.getCustomer()`. If both are null, nothing is
        // updated.
        val customerData = customer ?: Pref.getCustomer() ?: return
        // Only the exact value "PROPRIETOR" gives the sole-proprietor label. Any other value,
        // including null, gives the private limited label.
        binding.subtitleText.text = customerData.companyType.takeIf {
            it == "PROPRIETOR"
        }?.run {
            getString(R.string.sole_prop)
        } ?: getString(R.string.pvt_ltd)
        binding.titleText.text = customerData.customerName
        updateStates(customerData)
    }

    private fun updateStates(customer: Customer?) {
        // Nothing changes when neither a customer nor a cached customer exists, or when the
        // customer has no sub-status.
        val customerData = customer ?: Pref.getCustomer() ?: return
        val subState = customerData.customerSubStatus ?: return
        // The start button is enabled only when no video KYC is recorded for the customer and no
        // upload is pending.
        binding.secondaryButton.isEnabled =
            subState.videoKyc == null && !isVideoUploadInProgress()

        // A pending upload with no KYC on record is resumed. The uploading group is shown, and
        // uploadVideo either resends the stored key or uploads the stored file.
        if (isVideoUploadInProgress() && subState.videoKyc == null) {
            binding.groupFour.visibility = View.VISIBLE
            binding.secondaryButton.hide()
            uploadVideo()
        } else if (subState.videoKyc == null) {
            binding.groupFour.hide()
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            // Any non-null videoKyc value counts as done. The stored key is cleared, but the file
            // path is kept so the thumbnail and duration can still be read from it.
            Pref.putString(UPLOAD_VIDEO_ID, null)
            binding.groupThree.visibility = View.VISIBLE
            binding.labelFour.text = getString(R.string.video_kyc_uploaded)
            val videoFile = File(Pref.getString(UPLOAD_VIDEO_FILE_PATH, ""))
            // Glide draws a frame of the local video file into closeIcon. The placeholder stays if
            // the file cannot be loaded.
            Glide.with(binding.closeIcon.context)
                .asBitmap()
                .load(videoFile)
                .apply(RequestOptions().centerCrop())
                .placeholder(R.drawable.ic_video_thumbnail_placeholder)
                .into(binding.closeIcon)
            binding.textVideoDuration
                .text = DateUtils2.formatDuration(
                if (videoFile.exists()) {
                    // The duration metadata is read in milliseconds. A missing file, a missing
                    // value or a non-numeric value gives 0L before formatting.
                    MediaMetadataRetriever().run {
                        setDataSource(binding.textVideoDuration.context, Uri.parse(videoFile.absolutePath))
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).also {
                            release()
                        }?.toLongOrNull() ?: 0L
                    }
                } else 0L
            )
            binding.groupFour.hide()
            binding.secondaryButton.hide()
        }
    }

    internal fun uploadVideo() {
        // Guards against starting a second upload while one is running. The flag is cleared when
        // the upload reports back or when the file is gone.
        if (isUploadingVideoKyc) return
        isUploadingVideoKyc = true
        binding.groupFour.visibility = View.VISIBLE
        animateLoadingForView(binding.imageView)
        binding.secondaryButton.hide()
        // A stored key means the file was already uploaded, so only the key is saved and the file
        // is not sent again.
        Pref.getString(UPLOAD_VIDEO_ID, "").takeUnless { it.isNullOrEmpty() }?.let {
            setVideoKyc(it)
            return
        }
        val videoFile = File(
            Pref.getString(UPLOAD_VIDEO_FILE_PATH, "")
        )

        // The stored path is forgotten when the file is gone, so isVideoUploadInProgress no longer
        // reports a pending upload for it.
        if (!videoFile.exists()) {
            Pref.putString(UPLOAD_VIDEO_FILE_PATH, null)
            isUploadingVideoKyc = false
            return
        }
        // The upload result arrives through videoUploadObserver, which stores the returned key and
        // calls back into this method.
        viewModel.launch { UploadVideoKycFileCoroutine(viewModel, videoFile)() }
    }

    /**
     * Navigation needs both the bank details and the customer, so either observer may call this,
     * and only the call made after both have arrived gets past these returns. Users already marked
     * as sellers (`Pref.isSeller()`) never navigate from here. Otherwise it moves on once bank
     * status is anything but FAILED and video KYC is VERIFIED.
     */
    private fun checkStatus() {
        val bankDetails  = viewModel.bankAccountData.value?.data ?: return
        val status = bankDetails.status ?: return
        val customer = viewModel.customerData.value?.data?.customer ?: return
        val subStatus = customer.customerSubStatus ?: return
        if (Pref.isSeller()) {
            return
        }
        // For example, a bank status of "PENDING" with videoKyc "VERIFIED" navigates, while
        // "FAILED" stays on this screen.
        if (status != "FAILED" && subStatus.videoKyc == "VERIFIED") {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.actionSellerPending)
            )
        }
    }

    fun initPostActivityCreated() {
        // The cached Pref customer fills the header before any network data arrives. The observers
        // then refresh it once the view model emits.
        updateCustomerDetails(null)
        addObservers()
        addClickListeners()
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.let { supportActionBar ->
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setTitle(R.string.verifying_business)
            }
        }
        // Without this call, onCreateOptionsMenu is not invoked and the help and close items are
        // never shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates the help and close items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.help_close, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up by ID in this layout. A missing one is reported after
        // the run block with its resource name.
        val view = inflater.inflate(R.layout.fragment_seller_additional_docs, container, false)
        var id = R.id.accountSeparator
        // Each required view is looked up in turn; the first missing one is reported below.
        run missingView@{
            ViewBindings.findChildViewById<View>(view, id) ?: return@missingView
            id = R.id.barrierBank
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@missingView
            id = R.id.btnAddBankDetails
            val btnAddBankDetails = ViewBindings.findChildViewById<SvButton>(view, id) ?: return@missingView
            id = R.id.btnStart
            val btnStart = ViewBindings.findChildViewById<SvButton>(view, id) ?: return@missingView
            id = R.id.businessName
            val businessName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.cardBankDetails
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missingView
            id = R.id.cardSelfDeclaration
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missingView
            id = R.id.grpAddBankDetails
            val grpAddBankDetails = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.grpBankDetails
            val grpBankDetails = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.grpVideoAdded
            val grpVideoAdded = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.grpVideoUploading
            val grpVideoUploading = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingView
            id = R.id.imgUploadingVideo
            val imgUploadingVideo = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@missingView
            id = R.id.imgVideoThumbnail
            val imgVideoThumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingView
            id = R.id.lblCompanyType
            val lblCompanyType = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@missingView
            id = R.id.separator
            ViewBindings.findChildViewById<View>(view, id) ?: return@missingView
            id = R.id.textAccountType
            val textAccountType = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textBankNumber
            val textBankNumber = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textBankStatus
            val textBankStatus = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textDeclarationSubtext
            val textDeclarationSubtext = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textIFSCCode
            val textIFSCCode = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textName
            val textName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textSelfDeclaration
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textVerified
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textVerifyBankDetails
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.textVideoDuration
            val textVideoDuration = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.titleIFSCCode
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.titleName
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.toolbarSellerAdditional
            val toolbarSellerAdditional = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@missingView
            id = R.id.tvPanLinkedGst
            val tvPanLinkedGst = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvUploadingVideo
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.tvVideoAdded
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.txtBankDetailsUserFor
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@missingView
            id = R.id.verifyingCardView
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missingView
            id = R.id.videoProgressBar
            ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@missingView

            _binding = ProductDetailsBinding(
                view as ConstraintLayout,
                btnAddBankDetails, btnStart, businessName, grpAddBankDetails, grpBankDetails,
                grpVideoAdded, grpVideoUploading, imgUploadingVideo, imgVideoThumbnail, lblCompanyType,
                progressBar, textAccountType, textBankNumber, textBankStatus, textDeclarationSubtext, textIFSCCode,
                textName, textVideoDuration, toolbarSellerAdditional, tvPanLinkedGst
            )
            // Returning here skips the throw below, which is reached only when a lookup returned
            // null.
            return binding.rootLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone. Any later read of binding throws.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            // The close item finishes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
        if (item.itemId == R.id.help) {
            // Opens the FAQ screen with both extras explicitly null. The result of super is
            // returned for every item, including these two.
            val activity = requireActivity()
            val intent = Intent(activity, FaqActivity::class.java)
            intent.putExtra("FAQ_CATEGORY", null as String?)
            intent.putExtra("FAQ_ORDER_ID", null as String?)
            activity.startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers, click listeners and toolbar all need the binding, so they are set up only
        // once the view exists.
        initPostActivityCreated()
    }

    /**
     * Each static entry point passes the value to the matching observer unchanged. A value of
     * another type fails with a ClassCastException inside that observer.
     */
    companion object {
        /** FragmentResultObserver case 9: a video upload result, handled as videoUploadObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun observeVideoUpload(fragment: SellerAdditionalDocsFragment, value: Resource<*>) {
            (fragment.videoUploadObserver as Observer<Any?>).onChanged(value)
        }

        /** LiveDataObserver case 11: the customer, handled as customerObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun observeCustomer(fragment: SellerAdditionalDocsFragment, value: ApiResponse<*>) {
            (fragment.customerObserver as Observer<Any?>).onChanged(value)
        }

        /** ObserverDispatcher case 9: the bank account details. */
        @Suppress("UNCHECKED_CAST")
        fun onBankListChanged(fragment: SellerAdditionalDocsFragment, value: ApiResponse<*>) {
            (fragment.bankDetailsObserver as Observer<Any?>).onChanged(value)
        }

        /**
         * Pref key for the file key returned by a video upload. It is cleared once the customer
         * shows a video KYC.
         */
        const val UPLOAD_VIDEO_ID = "kycVideoId"
        /**
         * Pref key for the local path of the recorded video. It is cleared when the file no longer
         * exists.
         */
        const val UPLOAD_VIDEO_FILE_PATH = "kycVideoPath"
    }
}
