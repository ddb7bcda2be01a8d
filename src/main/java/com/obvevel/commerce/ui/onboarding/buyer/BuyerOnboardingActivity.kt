/*
 * Hosts the buyer onboarding navigation graph under a toolbar and chooses where the buyer goes
 * from the onboarding status stored in Pref. onCreate binds the layout and attaches observers to
 * the view model's LiveData. It then reads the org customer and the new-flow flag from the intent,
 * and starts loading both the addresses and the org customer. The first onResume that finds an org
 * customer runs routeByKycStatus once, guarded by customerRouted. redirectObserver stores a
 * fetched customer, opens customer onboarding and fetches the org customer again. Adding an
 * address passes from a dialog callback to an add-address sheet, and then to a location-detection
 * sheet.
 */
package com.obvevel.commerce.ui.onboarding.buyer

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.obvevel.commerce.CustomerOnboardingDirections
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ToolbarScreenBinding
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlinx.coroutines.launch

class BuyerOnboardingActivity : BuyerOnboardingBaseActivity() {

    companion object {
        /**
         * Computed once, when the class loads, from the OS level. Android 14 and later asks for
         * the camera only. Android 13 adds media images. Earlier versions add external storage
         * read and write.
         */
        @JvmField val REQUIRED_PERMISSIONS =
            if (CommerceUtils.isAndroid14OrLater())
                arrayOf(Manifest.permission.CAMERA)
            else if (CommerceUtils.isAndroid13())
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            else
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

        /** LiveDataObserver case 6: the fetched customer, handled as redirectObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCustomerFetched(activity: BuyerOnboardingActivity, resource: Resource<*>) =
            activity.redirectObserver.onChanged(resource as Resource<ApiResponse<Customer>>)
    }

    @JvmField var orgCustomer: OrgCustomer? = null
    /**
     * Set after the first routing, so that later resumes do not navigate again. It stays false
     * while orgCustomer is null.
     */
    var customerRouted = false
    override fun getAnalyticsScreenName(): String = "Buyer Onboarding"

    lateinit var binding: ToolbarScreenBinding
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }
    lateinit var viewModel: BuyerOnboardingViewModel

    /**
     * SELLER and BLACKLISTED close the activity. INVALID_KYC goes to onboardingHome only when
     * isLoading is true, and never finishes. REGISTERED and PENDING_KYC fall through: with
     * isLoading false they navigate to customer onboarding with orgCustomer, and with it true the
     * activity finishes. Any other status does nothing.
     */
    fun routeByKycStatus(orgCustomer: OrgCustomer) {
        when (Pref.getOnboardingStatus()) {
            "SELLER" -> {
                finish()
                return
            }

            "BLACKLISTED" -> {
                finish()
                return
            }

            "REGISTERED", "PENDING_KYC" -> Unit

            "INVALID_KYC" -> {
                if (viewModel.isLoading) {
                    navController.navigate(R.id.onboardingHome)
                }
                return
            }

            else -> return
        }

        if (!viewModel.isLoading) {
            navController.navigate(CustomerOnboardingDirections(orgCustomer))
        } else {
            finish()
            return
        }
    }

    /**
     * With status REGISTERED or SELLER, back closes the activity instead of popping the navigation
     * stack. Every other status uses the default back handling. Toolbar up also arrives here
     * through onSupportNavigateUp.
     */
    override fun onBackPressed() {
        val status = Pref.getOnboardingStatus()
        if (status == "REGISTERED" ||
            status == "SELLER"
        ) {
            finish()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_buyer_onboarding, null, false)
        // Binds the layout by hand; every required child view has to be present
        var missingId = R.id.navHostFragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.navHostFragment) != null) {
            missingId = R.id.toolbarBuyerOnBoarding
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarBuyerOnBoarding)
            if (toolbar != null) {
                val layout = view as CoordinatorLayout
                binding = ToolbarScreenBinding(layout, toolbar)
                setContentView(layout)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                supportActionBar?.title = null
                // Observed with the activity as lifecycle owner, so these observers get values
                // only while the activity is at least started, and they are removed when it is
                // destroyed.
                viewModel.currentDocumentView.observe(this, statusObserver3)
                viewModel.pendingFileView.observe(this, listObserver)
                viewModel.customerResultView.observe(this, kycObserver)
                viewModel.orgCustomerResponseView.observe(this, onboardingObserver)
                viewModel.addressesResponseView.observe(this, addressObserver)
                viewModel.kycResult.observe(this, redirectObserver)
                orgCustomer = intent?.getParcelableExtra("org_customer")
                // A missing extra or a null intent both give false. routeByKycStatus reads this
                // flag.
                viewModel.isLoading =
                    intent?.getBooleanExtra("IS_NEW_ON_BOARDING_FLOW", false) ?: false
                // Loads the saved addresses in the view model's scope
                viewModel.launch {
                    val response = viewModel.commerceRepository.getAllAddress()
                    viewModel.addressesResponse.postValue(response)
                }
                viewModel.getOrgCustomer()
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent whose IS_NEW_ON_BOARDING_FLOW is true rebuilds the activity through
        // onCreate; any other intent is ignored.
        intent?.let {
            if (it.getBooleanExtra("IS_NEW_ON_BOARDING_FLOW", false)) {
                recreate()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.onboarding_action_bar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches fall through to the superclass call, so the return value is always the
        // superclass's. Help opens the FAQ screen with category ONR and a null order id.
        when (item.itemId) {
            R.id.close -> {
                finish()
            }

            R.id.help -> {
                val faqCategory = "ONR"
                val faqOrderId: String? = null
                val intent = Intent(this, FaqActivity::class.java)
                intent.putExtra("FAQ_CATEGORY", faqCategory)
                intent.putExtra("FAQ_ORDER_ID", faqOrderId)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Routing waits for onResume, after onCreate has read orgCustomer. If orgCustomer is still
        // null, customerRouted stays false and a later resume tries again.
        orgCustomer?.let {
            if (!customerRouted) {
                routeByKycStatus(it)
                customerRouted = true
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Built with case 0. onboardingObserver uses the same class with case 1.
     */
    private val statusObserver3 = BuyerOnboardingObserver(this, 0)

    private val listObserver = FragmentEventObserver<Any?>(this, 10)

    /**
     * Ignores every value, but observing still keeps customerResultView active while the activity
     * is started. addressObserver does the same for the address list.
     */
    private val kycObserver = Observer<Any?> { }

    /**
     * The negative action logs the add_address event and opens the add-address sheet. Both the
     * positive and close actions finish the activity.
     */
    private val addressCallbacks = object : DialogUtils.DialogActionCallback {
        override fun onNegativeClick() {
            AnalyticsTracker.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Onboarding",
                    eventName = "add_address",
                    action = "add_address",
                )
            )
            val bottomSheetFragment = AddAddressBottomSheetFragment(null, true)
            bottomSheetFragment.show(
                supportFragmentManager, AddAddressBottomSheetFragment::class
                    .java.simpleName
            )
            // show only schedules the fragment transaction, so this listener is in place before
            // the sheet can save anything.
            bottomSheetFragment.onAddressSaveStatusListener = object :
                AddAddressBottomSheetFragment.AddressSaveStatusListener {
                // If the saved address has no addressId, no location sheet opens. Otherwise the
                // detection sheet opens in VERIFIED state for that id.
                override fun onAddressSaved(address: OnboardingAddress) {
                    address.addressId?.let {
                        showDetectLocation(
                            this@BuyerOnboardingActivity,
                            DetectMyLocationBottomSheetFragment.VerificationStatus.VERIFIED,
                            it,
                        )
                    }
                }

                // A saved contact needs no follow-up on this screen.
                override fun onContactSaved() {
                }
            }
        }

        override fun onPositiveClick() {
            finish()
        }

        override fun onCloseClick() {
            finish()
        }
    }

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires
     * registration before the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.camera.camera2.interop.b(this, 12) as ActivityResultCallback<ActivityResult>
        )

    fun showDetectLocation(
        requireActivity: BuyerOnboardingActivity,
        info: DetectMyLocationBottomSheetFragment.VerificationStatus,
        addressId: String,
    ) {
        // Uses the supportFragmentManager of the activity passed in and an empty tag. The listener
        // is assigned right after show, as in the add-address flow.
        val detectMyLocationBottomSheetFragment = DetectMyLocationBottomSheetFragment(info, addressId)
        detectMyLocationBottomSheetFragment.show(requireActivity.supportFragmentManager, "")
        detectMyLocationBottomSheetFragment.detectMyLocationListener = DetectLocationListener(requireActivity)
    }
    private val addressObserver = Observer<Any?> { }
    private val redirectObserver =
        Observer<Resource<ApiResponse<Customer>>?> { resource ->
            resource?.let {
                // Each response, success or not, stores its data in Pref and navigates to customer
                // onboarding with the current orgCustomer. An error snackbar appears only for a
                // failed response, and only while the activity is resumed.
                it.onResponse { _: Resource<*>?, response: ApiResponse<Customer> ->
                    Pref.setCustomer(response.data)
                    navController.navigate(CustomerOnboardingDirections(orgCustomer))
                    if (!response.isSuccess &&
                        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        findViewById<View>(android.R.id.content)?.let { view ->
                            SnackbarHelper.makeError(
                                view,
                                response.getErrorMessage(this@BuyerOnboardingActivity),
                                0,
                                isError = true
                            )
                        }
                    }
                    // Runs after every customer response, so the org customer is fetched again and
                    // onboardingObserver gets the new value.
                    viewModel.getOrgCustomer()
                }
            }
        }

    private val onboardingObserver = BuyerOnboardingObserver(this, 1)
}
