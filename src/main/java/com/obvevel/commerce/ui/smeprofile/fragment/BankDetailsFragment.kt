/*
 * Shows a bank account form, fills it from saved details and sends edits in two steps: first a
 * cancelled-cheque image is uploaded, then the account details are posted. initPostActivityCreated
 * sets up the spinner, the bank name suggestions, the click listener and three LiveData observers,
 * then asks the view model to load data. bankDetailsObserver draws the saved details and their
 * verification status. A save click runs submitBankDetails, which validates the form and uploads
 * the cheque; uploadChequeObserver validates again and posts the details, and
 * bankDetailsUpdateObserver reports the outcome. maxCountReached and fileCancelledCheque are
 * shared by these steps, and every view access needs the binding that exists only between
 * onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.GsonBuilder
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.bank.BankList
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentBankDetailsBinding
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarBuilder2
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File
import java.nio.charset.Charset
import androidx.activity.result.ActivityResult

@AndroidEntryPoint
class BankDetailsFragment : Hilt_BankDetailsFragment() {
    /**
     * Static entry points that forward a value to the matching private observer or listener, so
     * code outside the class can drive the same handling as the LiveData and click paths.
     */
    companion object {
        @JvmField
        val NAME: String = BankDetailsFragment::class.java.name

        /**
         * Compared against BankAccountDetails.status in bankDetailsObserver; any other status,
         * including null, is drawn as pending.
         */
        const val FAILED = "FAILED"
        const val VERIFIED = "VERIFIED"


        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        @JvmStatic fun onApiResponse(fragment: BankDetailsFragment, value: ApiResponse<*>?) = deliver(fragment.bankDetailsObserver, value)
        @JvmStatic fun onBankDetailsUpdate(fragment: BankDetailsFragment, value: Resource<*>?) = deliver(fragment.bankDetailsUpdateObserver, value)
        @JvmStatic fun onUploadChequeResult(fragment: BankDetailsFragment, value: Resource<*>?) = deliver(fragment.uploadChequeObserver, value)
        @JvmStatic fun onViewClick(fragment: BankDetailsFragment, view: View) = fragment.onClickListener.onClick(view)
        /**
         * Works like the galleryLauncher callback: only RESULT_OK with a non-null path replaces
         * the cheque file, and any other result keeps the current file.
         */
        @JvmStatic fun handleDocumentResult(fragment: BankDetailsFragment, result: ActivityResult) {
            val path = result.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)
            if (result.resultCode == Activity.RESULT_OK && path != null) {
                fragment.fileCancelledCheque = File(path)
                fragment.updateUi()
            }
        }
    }

    private val pageName = "BankDetailsFragment"

    override fun getPageName(): String {
        return pageName
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws while it is
     * null, so views may only be touched while the view exists.
     */
    private var _binding: FragmentBankDetailsBinding? = null

    private val binding: FragmentBankDetailsBinding
        get() = _binding!!

    /**
     * Order matters: index 1 is matched to select "Current" in the spinner, and the spinner
     * position indexes this list when a BankDetail is built.
     */
    private val accountTypeList = arrayListOf("Savings", "Current")
    /**
     * Set from a crop result and cleared by filterButton; the file must exist on disk before any
     * save can pass validation.
     */
    private var fileCancelledCheque: File? = null

    /**
     * Runs at construction, before any view exists; the same svTask gets status "SUCCESS" and is
     * posted once the details are saved.
     */
    init {
        svTask.screenName = NAME
    }

    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated reads it at once and
     * an unset lateinit throws.
     */
    lateinit var viewModel: SmeProfileViewModel

    /**
     * Second step of a save, after submitBankDetails starts the cheque upload. On failure it hides
     * the loader and shows the error. On success it reads and validates the form again from the
     * views, and posts the details only if that still passes, keeping the loader on until
     * bankDetailsUpdateObserver hides it.
     */
    private val uploadChequeObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        resource.handle { flag, data ->
            if (!data.isSuccess) {
                viewModel.loader.setLoading(false)
                SnackbarBuilder2.make(
                    binding.saveButton,
                    data.getErrorMessage(requireContext()),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    isActionRequired = true
                )?.show()
            } else { // cheque uploaded, now save the bank details
                val bankDetailsObject = getBankDetailObject() ?: run {
                    viewModel.loader.setLoading(false)
                    return@handle
                }
                viewModel.loader.setLoading(true)
                viewModel.updateBankDetails(bankDetailsObject)
            }
        }
    }

    /**
     * Last step of a save: hides the loader, flags the attempt limit and then reports success or
     * failure.
     */
    private val bankDetailsUpdateObserver =
        Observer<Resource<ApiResponse<BankAccountDetails>>> { response ->
            viewModel.loader.setLoading(false) // hide loader
            response.handle { _, apiResponse ->
                apiResponse.data?.let { data ->
                    val attemptNo = data.attemptNo?.toInt()
                    // Example: attemptNo 3 and maxPermittedAttempts 3 gives 3 >= 3, so
                    // maxCountReached becomes true and later save clicks stop before validation.
                    val maxPermittedAttempts = apiResponse.data!!.maxPermittedAttempts?.toInt()
                    if (attemptNo != null && maxPermittedAttempts != null && attemptNo >= maxPermittedAttempts)
                        maxCountReached = true
                }
                // On success svTask is marked and handed to the view model; on failure the message
                // goes through the loader, but only while the fragment still has a context.
                if (apiResponse.isSuccess) {
                    svTask.status = "SUCCESS"
                    viewModel.postResult(svTask)
                } else {
                    context?.let {
                        viewModel.loader.postMessage(apiResponse.getErrorMessage(it))
                    }
                }
            }
        }

    /**
     * In this class it is only ever set to true, by either observer, and it is read by the save
     * click.
     */
    var maxCountReached = false

    /**
     * Draws the details fetched by getBankDetails: an error shows a snackbar, usable details fill
     * the summary card, and no usable details fall through to the blank entry form at the end.
     */
    private val bankDetailsObserver = Observer<ApiResponse<BankAccountDetails>> {
        viewModel.loader.setLoading(false)
        if (!it.isSuccess) {
            SnackbarBuilder2.make(
                binding.saveButton,
                it.getErrorMessage(requireContext()),
                BaseTransientBottomBar.LENGTH_SHORT
            )?.show()
            return@Observer
        } else {
            var bankAccountDetails: BankAccountDetails? = null
            it.data?.let {

                val attemptNo = it.attemptNo?.toInt()
                val maxPermittedAttempts = it.maxPermittedAttempts?.toInt()

                if (attemptNo != null && maxPermittedAttempts != null && attemptNo >= maxPermittedAttempts)
                    maxCountReached = true
                bankAccountDetails = it
            }
            // Details with an empty account type are treated as none saved, so the blank entry
            // form is shown.
            if (bankAccountDetails?.accountType.isNullOrEmpty()) {
                bankAccountDetails = null
            }

            bankAccountDetails?.let {
                binding.secondCard.visibility = View.VISIBLE
                // Any account type other than "Current" selects Savings.
                if (it.accountType == accountTypeList[1]) {
                    binding.spinner.setSelection(1)
                } else {
                    binding.spinner.setSelection(0)
                }
                binding.secondLabel.text = it.bankName
                binding.firstLabel.text = it.accountNumber
                binding.fifthInputLayout.editText?.setText(it.ifsc)
                binding.searchField.setText(it.bankName)

                ViewUtils2.hide(binding.firstCard)

                // FAILED shows a red banner, reopens the form and the cheque upload, and enables
                // save for a retry; VERIFIED and every other status lock the form through
                // showVerifiedData.
                if (it.status == FAILED) {
                    binding.thirdLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.alert_error
                        )
                    )
                    binding.thirdLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.thirdLabel.context,
                            R.color.white
                        )
                    )
                    binding.thirdLabel.setText(R.string.bank_verification_failed)
                    binding.secondGroup.visibility = View.VISIBLE
                    binding.thirdGroup.visibility = View.VISIBLE
                    binding.saveButton.isEnabled = true
                } else if (it.status == VERIFIED) {
                    binding.thirdLabel.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.alert_success)
                    )
                    binding.thirdLabel.setText(R.string.bank_verification_complete)
                    binding.thirdLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.thirdLabel.context,
                            R.color.white
                        )
                    )
                    showVerifiedData()
                } else {
                    binding.thirdLabel.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.alert_warn)
                    )
                    binding.thirdLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.thirdLabel.context,
                            R.color.black
                        )
                    )
                    binding.thirdLabel.setText(R.string.bank_verification_pending)
                    showVerifiedData()
                }
                // Skips the blank-form setup below, which is only for the no-details case.
                return@Observer
            }
        }
        // Reached when the fetch succeeded but gave no usable details: the entry form and the
        // cheque prompt are shown and the summary card is hidden.
        binding.secondGroup.visibility = View.VISIBLE
        binding.thirdGroup.visibility = View.VISIBLE
        binding.secondCard.visibility = View.VISIBLE
        ViewUtils2.hide(binding.firstCard)

    }

    /**
     * Handles the four views wired in initPostActivityCreated, telling them apart by view
     * identity.
     */
    private val onClickListener = View.OnClickListener {

        if (it == binding.saveButton) {
            // The attempt limit is checked before any validation, so a locked-out user gets no
            // field errors.
            if (maxCountReached) {
                SnackbarBuilder2.make(
                    binding.saveButton,
                    getString(R.string.maximum_count_reached),
                    BaseTransientBottomBar.LENGTH_SHORT
                )?.show()
            } else {
                submitBankDetails()
            }

        } else if (it == binding.underlineText) {
            // Reopens a shown summary for editing: enables save and shows the form, while the
            // cheque prompt stays as it was.
            binding.saveButton.isEnabled = true
            binding.firstCard.visibility = View.GONE
            binding.secondGroup.visibility = View.VISIBLE

        } else if (it == binding.divider) {
            showUploadDialogFragment()
        } else if (it == binding.filterButton) {
            // Drops the chosen cheque; updateUi then turns the preview back into the upload prompt
            // if the preview was showing.
            fileCancelledCheque = null
            updateUi()
        }
    }

    /**
     * Both choices start the crop activity by intent action through the same launcher and pass
     * requestCode under TAG_KEY; any other tag does nothing.
     */
    private val uploadBottomSheetClickListener =
        object : UploadDialogFragment.ItemClickListener {
            override fun onItemSelected(requestCode: Int, tag: String, data: String?) {
                if (tag == "CAMERA") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE").apply {
                        this.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                        galleryLauncher.launch(this)
                    }
                }
                if (tag == "GALLERY") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE").apply {
                        this.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                        galleryLauncher.launch(this)
                    }
                }
            }
        }

    /**
     * Registered as a field so registration happens during construction. A result that is not OK
     * becomes null through takeIf, so only a successful crop with a path changes the cheque file.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.takeIf { it.resultCode == Activity.RESULT_OK }.let { result ->
                result?.data?.let { intent ->
                    intent.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { path ->
                        fileCancelledCheque = File(path)
                        updateUi()
                    }
                }
            }
        }


    /**
     * Clears every field error, then checks the fields in order and stops at the first failure, so
     * at most one error shows; it returns null on failure. Example: account "AB12" with
     * confirmation "AB13" passes the pattern, fails the equality check and marks
     * fourthInputLayout.
     */
    private fun getBankDetailObject(): BankDetail? {
        val bankName = binding.firstInputLayout.editText?.text?.toString() ?: ""
        val accountNumber =
            binding.secondInputLayout.editText?.text?.toString()?.trim() ?: ""
        val reAccountNumber = binding.fourthInputLayout.editText?.text?.toString()?.trim() ?: ""
        val ifscCode = binding.fifthInputLayout.editText?.text?.toString()?.trim() ?: ""
        val accountHolder = binding.searchField.text?.toString() ?: ""

        binding.firstInputLayout.error = null
        binding.secondInputLayout.error = null
        binding.fourthInputLayout.error = null
        binding.thirdInputLayout.error = null
        binding.fifthInputLayout.error = null

        // Not trimmed, so spaces count toward the three characters; this field is prefilled from
        // the cleaned entity name.
        if (bankName.length < 3) {

            binding.firstInputLayout.error = getString(R.string.name_invalid)
            return null

        } else if (!Regex("^[a-zA-Z0-9]+\$").containsMatchIn(accountNumber)) {
            // The pattern is anchored at both ends, so containsMatchIn needs the whole value to be
            // letters and digits and not empty; "12 34" or "" fails.
            binding.secondInputLayout.error = getString(R.string.this_field_required)
            return null

        } else if (accountNumber != reAccountNumber) {
            binding.fourthInputLayout.error =
                getString(R.string.account_and_confirm_account_different)
            return null

        } else if (!OrderUtils.isValidIfsc(ifscCode)) {
            binding.fifthInputLayout.error = getString(R.string.ifsc_code_required)
            return null

        } else if (accountHolder.length < 3) {
            binding.thirdInputLayout.error = getString(R.string.name_invalid)
            return null

        } else if (fileCancelledCheque == null || !fileCancelledCheque!!.exists()) {
            // The cheque must exist on disk when the form is validated, on both the save click and
            // the upload result.
            SnackbarBuilder2.make(
                binding.saveButton,
                getString(R.string.cheque_required),
                BaseTransientBottomBar.LENGTH_SHORT
            )?.show()
            return null
        } else {
            // Account type comes from the spinner position, which indexes accountTypeList.
            return BankDetail(
                bankName,
                accountNumber.trim(),
                reAccountNumber,
                accountTypeList[binding.spinner.selectedItemPosition],
                accountHolder,
                ifscCode
            )
        }

    }

    /**
     * requestCode 102 comes back through onItemSelected and goes into the intent; the dialog is
     * shown only while the fragment is attached to an activity.
     */
    private fun showUploadDialogFragment() {
        UploadDialogFragment().apply {
            this.requestCode = 102
            this.itemClickListener = uploadBottomSheetClickListener
            this.title = this@BankDetailsFragment.getString(R.string.cancelled_cheque)
            this@BankDetailsFragment.activity?.supportFragmentManager?.let { show(it, "") }
        }
    }

    /**
     * Locks the form for verified or pending details: save is disabled, the summary is shown, and
     * the form, the edit link and the cheque prompt are hidden.
     */
    private fun showVerifiedData() {
        with(binding) {
            saveButton.isEnabled = false
            firstCard.visibility = View.VISIBLE
            ViewUtils2.hide(secondGroup)
            ViewUtils2.hide(underlineText)
            ViewUtils2.hide(thirdGroup)
        }
    }

    /**
     * Validation runs first; the loader, the upload and the analytics event follow only when the
     * cheque file exists, and the event is logged when the upload starts, before its result is
     * known.
     */
    private fun submitBankDetails() {
        val bankDetailsObject = getBankDetailObject() ?: return
        fileCancelledCheque?.takeIf { it.exists() }?.let {
            viewModel.loader.setLoading(true)
            viewModel.uploadCancelledCheque(it)
            hashMapOf<String, String?>().apply {
                this["Bank Name"] = bankDetailsObject.bankName
                this["Account Type"] = bankDetailsObject.accountType
                this["page-name"] = "Profile"
            }.let { map ->
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent("Onboarding", "Bank Details Updated", map)
                )
            }
        }

    }

    /**
     * Switches between the cheque preview (firstGroup) and the upload prompt (thirdGroup). The
     * preview appears only when the file exists and the prompt is showing; otherwise a showing
     * preview turns back into the prompt. If neither group is visible, nothing changes.
     */
    private fun updateUi() {
        if (fileCancelledCheque!=null && fileCancelledCheque!!.exists() && binding.thirdGroup.visibility == View.VISIBLE) {
            ViewUtils2.hide(binding.thirdGroup)
            binding.firstGroup.visibility = View.VISIBLE
            binding.headerIcon.setImageURI(fileCancelledCheque?.let { Uri.fromFile(it) })
        } else if (binding.firstGroup.visibility == View.VISIBLE){
            binding.thirdGroup.visibility = View.VISIBLE
            ViewUtils2.hide(binding.firstGroup)
        }
    }

    /**
     * Runs from onViewCreated; viewModel must already be set and the binding inflated.
     */
    fun initPostActivityCreated() {
        with(binding) {
            spinner.adapter =
                ArrayAdapter(
                    spinner.context, R.layout.simple_dropdown_item_line,
                    accountTypeList.toTypedArray()
                )
            // Reads the bundled bank JSON into a buffer sized by available(); a parse error is
            // logged and the name suggestions are skipped.
            val input = resources.openRawResource(R.raw.bank)
            val buffer = ByteArray(input.available())
            input.read(buffer)
            input.close()
            val map = buffer.toString(Charset.forName("UTF-8"))
            val gson = GsonBuilder().create()
            var banksList = try {
                gson.fromJson(map, BankList::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // Suggestions are the names in the map values and appear after two typed characters;
            // no adapter is set when there is no context.
            banksList?.banks?.also { it ->
                val list = it.values.map { bank ->
                    bank.name
                }
                val arrayAdapter = context?.let { ArrayAdapter(it, android.R.layout.select_dialog_item, list) }

                searchField.threshold = 2
                searchField.setAdapter(arrayAdapter)
            }

            // keep only letters, digits and spaces of the entity name
            val realName = Pref.getEntityName()
            // Keeps ASCII letters, digits and spaces only; for example "A&B Traders-1" becomes "AB
            // Traders1".
            var cleanedName = ""
            val allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789"
            realName.forEach { char ->
                if (allowedCharacters.contains(char)) {
                    cleanedName+=char
                }
            }
            binding.firstInputLayout.editText?.setText(cleanedName)

            binding.saveButton.setOnClickListener(onClickListener)
            binding.underlineText.setOnClickListener(onClickListener)
            binding.divider.setOnClickListener(onClickListener)
            binding.filterButton.setOnClickListener(onClickListener)

            // Bound to viewLifecycleOwner so updates stop at onDestroyView, before the binding is
            // cleared.
            viewModel.selfLiveData.observe(viewLifecycleOwner, bankDetailsUpdateObserver)
            viewModel.statusLiveData.observe(viewLifecycleOwner, uploadChequeObserver)
            viewModel.addressLiveData.observe(viewLifecycleOwner, bankDetailsObserver)

            // The loader stays on until bankDetailsObserver hides it.
            viewModel.fetchProfileDetails(true)
            viewModel.loader.setLoading(true)
            viewModel.getBankDetails()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        _binding = FragmentBankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view can be collected; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time a view is created, so a recreated view gets its listeners, observers and
        // a new fetch again.
        initPostActivityCreated()
    }
}
