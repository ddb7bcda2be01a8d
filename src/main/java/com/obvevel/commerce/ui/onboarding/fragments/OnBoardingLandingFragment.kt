/*
 * Shows a four-step KYC checklist (operational address, store image, business proof, personal
 * proof) with a submit button, driven by an onboarding status fetched through
 * NewOnboardingViewModel. onViewCreated fills in the static labels, wires one shared click
 * listener, subscribes to the status and submission LiveData, and then requests the status. Every
 * later event (an address sheet closing, an activity result, a map verification) requests the
 * status again, so the status observer is the one place that redraws the list. That observer
 * clears all item states, marks each step pending or rejected, counts the uploaded steps, and
 * makes clickable only the first step that still needs action. Submitting turns on the parent's
 * loading state; the result observer turns it off and shows a dialog or an error.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OnBoardingStepStatus
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SummaryBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingLandingFragment : Hilt_OnBoardingLandingFragment() {

    /**
     * Returned by getPageName at the end of the class.
     */
    private val pageName = "OnBoardingLandingFragment"

    /**
     * Assigned in onCreateView; the click listener and both observers read it, so they must not
     * run before the view is created.
     */
    private lateinit var binding: SummaryBinding
    /**
     * Must be assigned before onViewCreated, which reads it straight away; a lateinit read before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewOnboardingViewModel

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by resource id and then bound with SummaryBinding, and the view
        // handed back to the fragment is the binding's rootLayout.
        val view = inflater.inflate(R.layout.fragment_on_boarding_landing, container, false)
        binding = SummaryBinding.bind(view)
        return binding.rootLayout
    }

    /**
     * Stays null until onViewCreated; every navigate call goes through ?. so a click before that
     * point does nothing.
     */
    var navController: NavController? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press returns to the dashboard
        activity?.onBackPressedDispatcher?.addCallback {
            activity?.let {
                val intent = Intent(it, DashboardActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the task, so the dashboard becomes its
                // only activity and back cannot return to onboarding; finish() then closes the
                // current activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                it.startActivity(intent)
                it.finish()
            }
        }
        navController = findNavController()
        // Sharing the base view model lets setLoading and postMessage in this class reach the
        // common loading and message handling.
        viewModel.parent = svBaseViewModel
        // initView
        binding.summaryActions.title.text = getString(R.string.my_kyc)
        // Starts at a count of 0; the status observer rewrites this text with the real count once
        // a successful status arrives.
        binding.summaryActions.subTitle.text =
            getString(R.string.on_boarding_sub_title, 0)
        binding.firstItem.titleText.text = getString(R.string.add_operational_address)
        binding.fourthItem.titleText.text = getString(R.string.store_image)
        binding.secondItem.titleText.text = getString(R.string.business_proof)
        binding.thirdItem.titleText.text = getString(R.string.personal_proof)

        binding.firstItem.subtitleText.text = getString(R.string.add_operational_address_desc)
        binding.fourthItem.subtitleText.text = getString(R.string.store_image_desc)
        binding.secondItem.subtitleText.text = getString(R.string.business_proof_desc)
        binding.thirdItem.subtitleText.text = getString(R.string.personal_proof_desc)

        binding.firstItem.logoImage.setImageResource(
            R.drawable.ic_operation_address_logo
        )
        binding.fourthItem.logoImage.setImageResource(
            R.drawable.ic_store_image_logo
        )
        binding.secondItem.logoImage.setImageResource(
            R.drawable.ic_business_proof_logo
        )
        binding.thirdItem.logoImage.setImageResource(
            R.drawable.ic_personal_proof_logo
        )

        // end.init
        binding.summaryActions.arrow.setOnClickListener(onClickListener)
        // All six views share the same listener, which tells them apart by view identity in its
        // when block. Until the first status arrives every item is clickable; the status observer
        // then removes the listeners and restores only one.
        binding.firstItem.rootLayout.setOnClickListener(onClickListener)
        binding.fourthItem.rootLayout.setOnClickListener(onClickListener)
        binding.secondItem.rootLayout.setOnClickListener(onClickListener)
        binding.thirdItem.rootLayout.setOnClickListener(onClickListener)
        binding.checkoutButton.setOnClickListener(onClickListener)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and re-register on the next onViewCreated. They are attached before the fetch on the
        // next line so its result is not missed.
        viewModel.onBoardingStatus.observe(viewLifecycleOwner, getOnBoardingOrderStatusObserver)
        viewModel.genericResultData.observe(viewLifecycleOwner, submitOnBoardingDetailsLiveData)

        // The first status request; every other request comes from a sheet, an activity result or
        // a map callback.
        viewModel.getOnBoardingOrderStatus()
    }

    /**
     * A property initialised when the fragment is constructed; binding is only read inside the
     * lambda at click time, after onCreateView has assigned it.
     */
    val onClickListener = View.OnClickListener { v ->
        when (v) {
            // The summary arrow leaves onboarding the same way the back-press callback does.
            binding.summaryActions.arrow -> {
                activity?.let {
                    val intent = Intent(it, DashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                    it.finish()
                }
            }

            binding.firstItem.rootLayout -> {
                // Opened with isDefaultAddress set to true, so the address saved from this landing
                // screen is requested as the default one.
                val addAddressBottomSheetFragment = AddAddressBottomSheetFragment(isDefaultAddress = true)
                addAddressBottomSheetFragment.show(
                    parentFragmentManager,
                    "AddAddressBottomSheetFragment"
                )
                addAddressBottomSheetFragment.onAddressSaveStatusListener = object :
                    AddAddressBottomSheetFragment.AddressSaveStatusListener {
                    override fun onContactSaved() {
                    }

                    // Saving an address always refreshes the status. The verified sheet is shown
                    // only when the saved address has an id; the location sheets load it by id.
                    override fun onAddressSaved(onboardingAddress: OnboardingAddress) {
                        viewModel.getOnBoardingOrderStatus()
                        val address = onboardingAddress.id
                        if (address != null) {
                            showPendingVerificationBottomSheet(
                                DetectMyLocationBottomSheetFragment.VerificationStatus.VERIFIED,
                                address
                            )
                        }
                    }

                }
            }

            binding.fourthItem.rootLayout -> {
                // The store image step is handled on its own navigation destination, and returning
                // from it brings this view back, which triggers a new status fetch.
                navController?.navigate(R.id.action_onBoardingLandingFragment_to_onBoardingAddStoreImageFragment)
            }

            binding.secondItem.rootLayout -> {
                // Returns from the click handler without launching anything if the fragment is no
                // longer attached to an activity.
                val context = activity ?: return@OnClickListener
                val intent = Intent(context, BuyerOnboardingActivity::class.java)
                // Passes the organisation id from Pref and a new-flow flag to
                // BuyerOnboardingActivity.
                intent.putExtra("org_customer", Pref.getOrgId())
                intent.putExtra(
                    "IS_NEW_ON_BOARDING_FLOW",
                    true
                )
                // Launched through the registered launcher so that the callback at the launcher's
                // declaration runs when the activity returns.
                businessProofDocActivityListener.launch(intent)
            }

            binding.thirdItem.rootLayout -> {
                navController?.navigate(R.id.action_onBoardingLandingFragment_to_onBoardingPersonalProofFragment)
            }

            binding.checkoutButton -> {
                // Loading stays on until submitOnBoardingDetailsLiveData receives the result and
                // turns it off.
                viewModel.parent?.setLoading(true)
                viewModel.submitOnBoardingDetails()
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires
     * registration before the fragment is created. The result code and data are ignored; any
     * return triggers a status refresh.
     */
    private val businessProofDocActivityListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getOnBoardingOrderStatus()
        }

    /**
     * Receives the result of submitOnBoardingDetails. Loading is cleared first, so the spinner
     * goes away whatever the outcome.
     */
    private val submitOnBoardingDetailsLiveData = Observer<Resource<ApiResponse<Any>>> {
        viewModel.parent?.setLoading(false)
        it.process { _, response ->
            activity?.let { fragmentActivity ->
                if (response.isSuccess) {
                    // On success, shows the verification-pending dialog with a single OK action;
                    // DashboardRedirectCallback receives the hosting activity for when the dialog
                    // is closed.
                    DialogUtils.showGenericDialog(
                        fragmentActivity,
                        R.drawable.ic_check_circle_green,
                        getString(R.string.verification_pending),
                        getString(R.string.on_boarding_verification_pending),
                        null,
                        1,
                        getString(R.string.ok),
                        null,
                        true,
                        DashboardRedirectCallback(fragmentActivity),
                        null,
                        null,
                        false,
                        false,
                        false
                    )
                } else {
                    // On failure, the response's error text is posted through the parent view
                    // model; nothing is shown if the fragment has no context.
                    context?.let {
                        viewModel.parent?.postMessage(
                            response.getErrorMessage(
                                it,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Redraws the whole checklist from an OnBoardingStepStatus. It clears the loading state and
     * the item states before applying the new ones, so repeated refreshes never build on stale
     * visibility or listeners.
     */
    internal val getOnBoardingOrderStatusObserver =
        Observer<Resource<ApiResponse<OnBoardingStepStatus>>> {
            viewModel.parent?.setLoading(false)
            it.process { _, response ->
                if (response.data?.isSubmitted == true) {
                    navController?.navigate(R.id.action_onBoardingLandingFragment_to_onBoardingVerificationPendingFragment)

                } else {
                    // Reset every item before applying the fetched status
                    binding.checkoutButton.isEnabled = false
                    ViewUtils2.hide(binding.countText)
                    // Clearing the listeners makes every step unclickable; the branches below give
                    // back a listener to at most one step.
                    binding.firstItem.rootLayout.setOnClickListener(null)
                    binding.fourthItem.rootLayout.setOnClickListener(null)
                    binding.secondItem.rootLayout.setOnClickListener(null)
                    binding.thirdItem.rootLayout.setOnClickListener(null)
                    ViewUtils2.hide(binding.firstItem.arrowImage)
                    ViewUtils2.hide(binding.fourthItem.arrowImage)
                    ViewUtils2.hide(binding.secondItem.arrowImage)
                    ViewUtils2.hide(binding.thirdItem.arrowImage)
                    ViewUtils2.hide(binding.firstItem.pendingStatusText)
                    ViewUtils2.hide(binding.fourthItem.pendingStatusText)
                    ViewUtils2.hide(binding.secondItem.pendingStatusText)
                    ViewUtils2.hide(binding.thirdItem.pendingStatusText)
                    ViewUtils2.hide(binding.firstItem.verifiedStatusText)
                    ViewUtils2.hide(binding.fourthItem.verifiedStatusText)
                    ViewUtils2.hide(binding.secondItem.verifiedStatusText)
                    ViewUtils2.hide(binding.thirdItem.verifiedStatusText)
                    ViewUtils2.hide(binding.firstItem.rejectedStatusText)
                    ViewUtils2.hide(binding.fourthItem.rejectedStatusText)
                    ViewUtils2.hide(binding.secondItem.rejectedStatusText)
                    ViewUtils2.hide(binding.thirdItem.rejectedStatusText)
                    // A failed status response leaves all items blank and re-enables only the
                    // address step, through the else branch at the end.
                    if (response.isSuccess) {
                        var count = 0
                        // For each step, true counts toward the total and shows pending, false
                        // shows rejected, and null leaves the item with no status. The address
                        // step has no reject reason text.
                        response.data?.addressUploaded?.let {
                            if (it) {
                                count++
                                binding.firstItem.pendingStatusText.visibility = View.VISIBLE
                            } else {
                                binding.firstItem.rejectedStatusText.visibility = View.VISIBLE
                            }
                        }
                        response.data?.storeImageUploaded?.let {
                            if (it) {
                                count++
                                binding.fourthItem.pendingStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.fourthItem.errorText)
                                binding.fourthItem.subtitleText.visibility = View.VISIBLE
                            } else {
                                // A null or blank reject reason falls back to the generic invalid
                                // string, so the rejected text always has a reason to show.
                                val imageRejectReason =
                                    if (response.data.storeImageRejectReason.isNullOrBlank()) {
                                        getString(R.string.invalid)
                                    } else {
                                        response.data.storeImageRejectReason
                                    }
                                binding.fourthItem.errorText.text = getString(
                                    R.string.document_status_rejected,
                                    imageRejectReason
                                )
                                binding.fourthItem.errorText.visibility = View.VISIBLE
                                binding.fourthItem.rejectedStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.fourthItem.subtitleText)
                            }
                        }
                        response.data?.businessProofUploaded?.let {
                            if (it) {
                                count++
                                binding.secondItem.pendingStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.secondItem.errorText)
                                binding.secondItem.subtitleText.visibility = View.VISIBLE
                            } else if (Pref.getOnboardingStatus() != "CREATED") {
                                val imageRejectReason =
                                    if (response.data.businessProofRejectReason.isNullOrBlank()) {
                                        getString(R.string.invalid)
                                    } else {
                                        response.data.businessProofRejectReason
                                    }
                                binding.secondItem.errorText.text = getString(
                                    R.string.document_status_rejected,
                                    imageRejectReason
                                )
                                binding.secondItem.errorText.visibility = View.VISIBLE
                                binding.secondItem.rejectedStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.secondItem.subtitleText)
                            }
                        }
                        response.data?.personalInfoUploaded?.let {
                            if (it) {
                                count++
                                binding.thirdItem.pendingStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.thirdItem.errorText)
                                binding.thirdItem.subtitleText.visibility = View.VISIBLE
                            } else {
                                val imageRejectReason =
                                    if (response.data.personalInfoRejectReason.isNullOrBlank()) {
                                        getString(R.string.invalid)
                                    } else {
                                        response.data.personalInfoRejectReason
                                    }
                                binding.thirdItem.errorText.text = getString(
                                    R.string.document_status_rejected,
                                    imageRejectReason
                                )
                                binding.thirdItem.errorText.visibility = View.VISIBLE
                                binding.thirdItem.rejectedStatusText.visibility = View.VISIBLE
                                ViewUtils2.hide(binding.thirdItem.subtitleText)
                            }
                        }
                        // Counts only true flags. For example, address true, store image true,
                        // business proof false and personal proof null give the text for 2.
                        binding.summaryActions.subTitle.text =
                            getString(R.string.on_boarding_sub_title, count)

                        // Until the address is uploaded, only the address step is made clickable,
                        // through the else branch below.
                        if (response.data?.addressUploaded != null && response.data.addressUploaded) {
                            // Every upload must still have attempts left, else the limit error is shown
                            if (response.data.storeImageUploadCountLeft > 0 &&
                                response.data.businessProofUploadCountLeft > 0 &&
                                response.data.personalInfoUploadCountLeft > 0
                            ) {
                                // Walks the document steps in order and unlocks the first one that
                                // is not true. For example, store image true and business proof
                                // false unlock only the second item, and personal proof stays
                                // locked.
                                if (response.data.storeImageUploaded != null && response.data.storeImageUploaded ||
                                    response.data.storeImageUploadCountLeft <= 0
                                ) {
                                    if (response.data.businessProofUploaded != null && response.data.businessProofUploaded ||
                                        response.data.businessProofUploadCountLeft <= 0
                                    ) {
                                        if (response.data.personalInfoUploaded != null && response.data.personalInfoUploaded ||
                                            response.data.personalInfoUploadCountLeft <= 0
                                        ) {
                                            // The submit button is enabled only when the address
                                            // and all three document flags are true. In every
                                            // other case it keeps the false value set during the
                                            // reset.
                                            binding.checkoutButton.isEnabled =
                                                if (response.data.isSubmitted != null && response.data.isSubmitted) {
                                                    (response.data.isSubmitted && response.data.addressUploaded &&
                                                            response.data.storeImageUploaded == true &&
                                                            response.data.businessProofUploaded == true &&
                                                            response.data.personalInfoUploaded == true)
                                                } else {
                                                    (response.data.addressUploaded &&
                                                            response.data.storeImageUploaded == true &&
                                                            response.data.businessProofUploaded == true &&
                                                            response.data.personalInfoUploaded == true)
                                                }
                                        } else {
                                            binding.thirdItem.rootLayout.setOnClickListener(onClickListener)
                                            binding.thirdItem.arrowImage.visibility = View.VISIBLE
                                        }
                                    } else {
                                        binding.secondItem.rootLayout.setOnClickListener(onClickListener)
                                        binding.secondItem.arrowImage.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.fourthItem.rootLayout.setOnClickListener(onClickListener)
                                    binding.fourthItem.arrowImage.visibility = View.VISIBLE
                                }
                            } else {
                                // Shown when any step has no attempts left; submitting stays
                                // disabled.
                                binding.countText.visibility = View.VISIBLE
                                binding.checkoutButton.isEnabled = false
                            }
                        } else {
                            binding.firstItem.rootLayout.setOnClickListener(onClickListener)
                            binding.firstItem.arrowImage.visibility = View.VISIBLE
                        }
                    } else {
                        binding.firstItem.rootLayout.setOnClickListener(onClickListener)
                        binding.firstItem.arrowImage.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Shows the map sheet for an address. Any verification result refreshes the status, and a
     * positive one opens the location sheet again as PENDING for the same address. This loop
     * continues until the user stops it.
     */
    private fun showMapBottomSheetDialog(address: String) {
        val mapsBottomsheetDialog = MapsBottomsheet(address)

        mapsBottomsheetDialog.show(parentFragmentManager, "")
        mapsBottomsheetDialog.mapResponseListener = object :
            MapsBottomsheet.ResponseListener {
            override fun onVerificationResult(verified: Boolean) {
                viewModel.getOnBoardingOrderStatus()
                if (verified) {
                    showPendingVerificationBottomSheet(
                        DetectMyLocationBottomSheetFragment.VerificationStatus.PENDING,
                        address
                    )
                }
            }

        }
    }

    /**
     * Shows the location sheet with the given status, using an empty string when the address is
     * null. A ready location refreshes the status and opens the map sheet, so the two sheets take
     * turns; dismissing the sheet only refreshes the status.
     */
    fun showPendingVerificationBottomSheet(
        verificationStatus: DetectMyLocationBottomSheetFragment.VerificationStatus,
        address: String?
    ) {
        val detectMyLocationBottomSheetFragment = DetectMyLocationBottomSheetFragment(
            verificationStatus,
            address ?: ""
        )

        detectMyLocationBottomSheetFragment.show(parentFragmentManager, "")
        detectMyLocationBottomSheetFragment.detectMyLocationListener = object :
            DetectMyLocationBottomSheetFragment.DetectMyLocationListener {
            override fun onLocationReady(address: String) {
                viewModel.getOnBoardingOrderStatus()
                showMapBottomSheetDialog(address)
            }

            override fun onDismissed() {
                viewModel.getOnBoardingOrderStatus()
            }

        }
    }

    /**
     * Returns the fixed pageName declared at the top of the class.
     */
    override fun getPageName(): String {
        return pageName
    }

    /**
     * Lets code outside the fragment pass a value to the private submission observer. The
     * unchecked cast performs no type check at this point, so a Resource with a different payload
     * type would fail only when the observer reads it.
     */
    companion object {
        /** ObserverDispatcher case 4: the submission result, handled as submitOnBoardingDetailsLiveData does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSubmitDetailsResult(fragment: OnBoardingLandingFragment, value: Resource<*>) =
            (fragment.submitOnBoardingDetailsLiveData as Observer<Any?>).onChanged(value)
    }
}
