/*
 * Runs the GST input-tax-credit settings screen. It looks up the merchant's GST KYC document and,
 * depending on its status, shows the verified number with an on/off switch, navigates to
 * verification, or offers an upload card. onCreateView hand-builds SwitchCardBinding, and
 * onViewCreated obtains the NavController before initPostActivityCreated sets the loader,
 * registers three LiveData observers and requests KYC details. A verified KYC result triggers a
 * preference fetch, and every status update or dismissed dialog fetches preferences again. The
 * switch therefore always ends up showing the server's value. The binding is valid only from
 * onCreateView until onDestroy, and every observer and listener reads it through the non-null
 * accessor.
 */
package com.obvevel.commerce.ui.settings.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.onboarding.revamped.PreferenceResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActionBarBinding3
import com.obvevel.commerce.databinding.SwitchCardBinding
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GSTPreferenceFragment : Hilt_GSTPreferenceFragment() {

    init {
        // NAME is the companion's class name, so every instance of this fragment sets the same tag
        // on svTask during construction.
        svTask.tag = NAME
    }

    /**
     * Null before onCreateView builds the binding and again after onDestroy clears it.
     */
    private var _binding: SwitchCardBinding? = null
    /**
     * Assigned in onViewCreated before initPostActivityCreated runs, because the KYC observer and
     * clickListener navigate with it.
     */
    lateinit var navController: NavController
    /**
     * Must be set before onViewCreated, since initPostActivityCreated reads it immediately.
     */
    lateinit var viewModel: GSTPreferenceViewModel
    override val pageName: String
        get() = "GSTPreferenceFragment"
    override var path: String = "/GSTPreferenceFragment"

    /**
     * Throws NullPointerException if read while _binding is null, for example by a callback
     * arriving after onDestroy.
     */
    internal val binding: SwitchCardBinding
        get() = _binding!!

    /**
     * Only a VERIFIED document leaves the loader running, because the preference fetch it starts
     * is finished off by preferenceDetailsObserver, which clears the loader. An unrecognised
     * status changes nothing, and the loader keeps whatever state it had.
     */
    private val getKYCDetailsObserver = Observer { resource: Resource<ApiResponse<KYCResponse>> ->
        resource.handle { _, response: ApiResponse<KYCResponse> ->
            if (response.isSuccess) {
                // Null data, a null kyc list, an empty list or no entry with docType "GST" all
                // give null here, and each of these shows the upload card.
                val gstProof = response.data?.kyc?.firstOrNull { it.docType == "GST" }
                if (gstProof != null) {
                    when (gstProof.status) {
                        "VERIFIED" -> {
                            binding.switchToggle.isEnabled = true
                            ViewUtils2.hide(binding.cardFooter)
                            binding.titleText.text = getString(R.string.gst_enable_desc)
                            // A null docNumber sets the subtitle text to null, which displays as
                            // empty.
                            initGSTPresentView(gstProof.docNumber)
                            viewModel.fetchPreferencesDetails()
                        }
                        "PENDING" -> {
                            // loader is assigned in initPostActivityCreated before the observers
                            // are registered, so the non-null assertion holds once observation has
                            // started.
                            viewModel.loader!!.setLoading(false)
                            navController.navigate(R.id.actionGSTPreferenceFragmenttoGSTVerificationFragment, null)
                        }
                        "INVALID" -> {
                            viewModel.loader!!.setLoading(false)
                            binding.cardFooter.visibility = View.VISIBLE
                            binding.titleText.text =
                                getString(R.string.gst_manual_verification_failed_desc)
                            // The upload card is made visible here so the merchant can submit the
                            // document again.
                            showError(R.string.gst_manual_verification_failed_error)
                        }
                        else -> {}
                    }
                } else {
                    viewModel.loader!!.setLoading(false)
                    binding.cardFooter.visibility = View.VISIBLE
                }
            } else {
                viewModel.loader!!.setLoading(false)
                context?.let {
                    showError(
                        response.getErrorMessage(
                            it,
                            getString(R.string.get_kyc_details_failed)
                        )
                    )
                }
            }
        }
    }
    /**
     * Ignores the update's outcome and always re-fetches preferences. The switch is then redrawn
     * from the server's stored value whether the update succeeded or not.
     */
    private val updateInputTacCreditStatusObserver =
        Observer { _: Resource<ApiResponse<PreferenceResponse>> ->
            viewModel.fetchPreferencesDetails()
        }
    /**
     * The loader is cleared for every emission, before the resource is examined.
     */
    private val preferenceDetailsObserver = Observer { resource: Resource<ApiResponse<PreferenceResponse>> ->
        viewModel.loader!!.setLoading(false)
        resource.handle { _, response: ApiResponse<PreferenceResponse> ->
            if (response.isSuccess) {
                response.data?.preferences?.let { data ->
                    for (pojo in data) {
                        // Entries without a status are skipped. If several entries carry one, the
                        // last wins: for statuses [null, true, false] the switch ends unchecked
                        // with the disable text.
                        val taxCreditEnabled = pojo.gstTaxCreditStatus ?: continue
                        // Enabling here covers the case where the switch is still disabled from
                        // initViews.
                        binding.switchToggle.isEnabled = true
                        binding.switchToggle.isChecked = taxCreditEnabled
                        if (taxCreditEnabled) {
                            binding.titleText.text = getString(R.string.gst_enable_desc)
                        } else {
                            binding.titleText.text = getString(R.string.gst_disable_desc)
                        }
                    }
                }
            } else {
                context?.let { c ->
                    showError(response.getErrorMessage(c))
                }
            }
        }
    }

    /**
     * Dispatches on view identity against the bound views, so only the three views registered in
     * initViews reach a branch.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            binding.itemRow.imgArrow -> {
                activity?.finish()
            }
            binding.cardFooter -> {
                // Navigation to the capture screen needs every entry of REQUIRED_PERMISSIONS
                // granted. Otherwise the permissions are requested and a toast explains why.
                if(allPermissionsGranted()){
                    navController.navigate(R.id.actionGSTPreferenceFragmenttoGSTCaptureFragment, null)
                } else {
                    requestMultiplePermissions.launch(REQUIRED_PERMISSIONS)
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        R.string.cameera_permission_needed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // By the time the click listener runs the switch has already toggled, so isChecked is
            // the new state. Turning it on updates at once, while turning it off first asks for
            // confirmation.
            binding.switchToggle -> {
                if (binding.switchToggle.isChecked) {
                    viewModel.updateInputTacCreditStatus(true)
                } else {
                    showDisableWarningDialogue()
                }
            }
        }
    }

    /**
     * Shows the details card with the GST number and hides the upload card, the layout used for a
     * verified document.
     */
    internal fun initGSTPresentView(docNumber: String?) {
        binding.cardContainer.visibility = View.VISIBLE
        ViewUtils2.hide(binding.cardFooter)
        binding.subtitleText.text = docNumber
    }

    /**
     * Initialises the observers for the ViewModel
     */
    private fun initObservers() {
        // Bound to viewLifecycleOwner, so delivery stops once the fragment's view is destroyed.
        viewModel.kycDetails.observe(viewLifecycleOwner, getKYCDetailsObserver)
        viewModel.preferencesDetails.observe(viewLifecycleOwner, preferenceDetailsObserver)
        viewModel.tacCredit.observe(viewLifecycleOwner,updateInputTacCreditStatusObserver)
    }

    /**
     * Initializes the views for the fragment.
     */
    private fun initViews() {
        binding.itemRow.actionbarTitle.text = getString(R.string.gst_details)
        // Kept disabled until a KYC or preference result enables it, so it cannot be toggled
        // before the current status is known.
        binding.switchToggle.isEnabled = false
        binding.switchToggle.setOnClickListener(clickListener)
        binding.cardFooter.setOnClickListener(clickListener)
        binding.itemRow.imgArrow.setOnClickListener(clickListener)
        // Starts the request chain: the KYC result decides the layout, and a verified document
        // then triggers the preference fetch.
        viewModel.getKYCDetails("GST")
    }

    /**
     * Only confirm sends false to the server. Cancel, close and the link each re-fetch
     * preferences, which resets the already unchecked switch to the stored value.
     */
    private fun showDisableWarningDialogue() {
        DialogUtils.showGenericDialog(
            requireActivity(),
            title = getString(R.string.disable_input_tax_credit),
            msg = getString(R.string.disable_input_tax_credit_desc),
            positiveBtnTxt = getString(R.string.confirm),
            negativeBtnTxt = getString(R.string.cancel_underlined),
            hideCloseIcon = false,
            callbacks = object :
                DialogUtils.DialogActionCallback{
                override fun onPositiveClick() {
                    viewModel.updateInputTacCreditStatus(false)
                }

                override fun onNegativeClick() {
                    viewModel.fetchPreferencesDetails()
                }

                override fun onCloseClick() {
                    viewModel.fetchPreferencesDetails()
                }
            },
            linkCallback = object : DialogUtils.LinkClickCallback{
                override fun onLinkClicked() {
                    viewModel.fetchPreferencesDetails()
                }
            }
        )
    }

    /**
     * The order matters. The loader must exist before the observers that call loader!!, and
     * initViews comes last because it fires the KYC request whose result those observers handle.
     */
    fun initPostActivityCreated() {
        // The page is tracked only while the fragment is attached, since requireActivity would
        // throw otherwise.
        if (isAdded && activity != null) {
            AnalyticsTracker.trackDocumentPage(ActivityHolder(requireActivity()), "GST")
        }
        viewModel!!.loader = svBaseViewModel
        initObservers()
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are bound by hand instead of through an inflate helper. Some views are only
        // checked for presence and are not kept in the binding.
        val root = inflater.inflate(R.layout.fragment_gst_preference, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.gstDesc
        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.gstDesc)
        if (titleText != null) {
            missingId = R.id.gstDetailsHolder
            val cardContainer = ViewBindings.findChildViewById<CardView>(root, R.id.gstDetailsHolder)
            if (cardContainer != null) {
                missingId = R.id.imageGST
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageGST) != null) {
                    missingId = R.id.layoutActionBar
                    val actionBar = ViewBindings.findChildViewById<View>(root, R.id.layoutActionBar)
                    if (actionBar != null) {
                        // The action-bar subtree gets its own binding, which supplies imgArrow and
                        // actionbarTitle.
                        val itemRow = ActionBarBinding3.bind(actionBar)
                        missingId = R.id.note
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.note) != null) {
                            missingId = R.id.switchEnableGST
                            val switchToggle =
                                ViewBindings.findChildViewById<SwitchMaterial>(root, R.id.switchEnableGST)
                            if (switchToggle != null) {
                                missingId = R.id.textGST
                                val subtitleText =
                                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textGST)
                                if (subtitleText != null) {
                                    missingId = R.id.textGSTVerifiedFlag
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(
                                            root,
                                            R.id.textGSTVerifiedFlag
                                        ) != null
                                    ) {
                                        missingId = R.id.textUploadGSTDesc
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                root,
                                                R.id.textUploadGSTDesc
                                            ) != null
                                        ) {
                                            missingId = R.id.textUploadGSTTArrow
                                            if (ViewBindings.findChildViewById<AppCompatImageView>(
                                                    root,
                                                    R.id.textUploadGSTTArrow
                                                ) != null
                                            ) {
                                                missingId = R.id.textUploadGSTTitle
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                        root,
                                                        R.id.textUploadGSTTitle
                                                    ) != null
                                                ) {
                                                    missingId = R.id.viewUploadGST
                                                    val cardFooter =
                                                        ViewBindings.findChildViewById<CardView>(root, R.id.viewUploadGST)
                                                    if (cardFooter != null) {
                                                        // The layout's root must be a ConstraintLayout, or
                                                        // this cast throws ClassCastException.
                                                        _binding = SwitchCardBinding(
                                                            root as ConstraintLayout,
                                                            titleText,
                                                            cardContainer,
                                                            itemRow,
                                                            switchToggle,
                                                            subtitleText,
                                                            cardFooter
                                                        )
                                                        // Returns as soon as every required view has been
                                                        // found. Any failed lookup falls through to the
                                                        // exception below.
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
        // Reached only after a failed lookup. If switchEnableGST were absent, missingId would
        // still be R.id.switchEnableGST and the message would name that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here means any later read of binding throws NullPointerException.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds the NavController by walking up from the view to its navigation host. It is
        // assigned before initPostActivityCreated because the observers registered there may
        // navigate.
        navController = Navigation.findNavController(view)
        initPostActivityCreated()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * True only when each listed permission is granted. requireContext throws if the fragment is
     * not attached.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val NAME: String = Companion::class.java.name
        /**
         * Evaluated once, when the companion is initialised. When isAndroid14OrLater is true only
         * CAMERA is required. When isAndroid13 is true CAMERA and READ_MEDIA_IMAGES are required.
         * Otherwise CAMERA plus external storage read and write are required.
         */
        private val REQUIRED_PERMISSIONS = if (CommerceUtils.instance.isAndroid14OrLater()){
            arrayOf(
                android.Manifest.permission.CAMERA,
            )
        } else {
            if (CommerceUtils.instance.isAndroid13()) {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }



        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * Lets callers outside the class drive the private listener and observers with a given
         * fragment instance, exactly as a real click or LiveData emission would.
         */
        @JvmStatic fun handleClick(fragment: GSTPreferenceFragment, view: View) = fragment.clickListener.onClick(view)

        /**
         * deliver casts the observer to Observer<Any?> without a check. The value must therefore
         * be a Resource of the matching ApiResponse type, or the observer's lambda fails with
         * ClassCastException when it reads the parameter.
         */
        @JvmStatic fun handleKycDetails(fragment: GSTPreferenceFragment, value: Resource<*>?) = deliver(fragment.getKYCDetailsObserver, value)

        @JvmStatic fun handlePreferenceDetails(fragment: GSTPreferenceFragment, value: Resource<*>?) = deliver(fragment.preferenceDetailsObserver, value)

        /**
         * Passes the value to the update observer, which ignores it and re-fetches preferences.
         */
        @JvmStatic fun handleTacCreditStatusUpdate(fragment: GSTPreferenceFragment, value: Resource<*>?) = deliver(fragment.updateInputTacCreditStatusObserver, value)

    }
}
