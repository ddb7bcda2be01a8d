/*
 * Hosts the seller onboarding navigation graph and sends the user to the screen that matches their
 * stored onboarding status and KYC sub-status. On create it inflates the layout, attaches two
 * observers to the view model's customer data and the crop holder's file stream, then requests the
 * customer record. Each resume re-checks the stored status and either applies the customer's
 * sub-status through updateSubStatus or closes the activity. Back and up presses share one handler
 * that finishes, hands off to the crop screen, or pops normally depending on the current
 * destination.
 */
package com.obvevel.commerce.ui.onboarding.seller

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import ch.qos.logback.core.joran.conditional.FeatureToggles
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.onboarding.revamped.CustomerSubStatus
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ActivitySellerOnboardingBinding
import com.obvevel.commerce.ui.cropping.CropViewModel
import com.obvevel.commerce.ui.cropping.MultiCropFragment
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.help.faq.fragments.ObserverDispatcher
import javax.inject.Inject
import timber.log.Timber

class SellerOnboardingActivity : BaseSellerOnboardingActivity() {

    private val screenName: String = "Seller Onboarding"

    override fun getAnalyticsScreenName(): String = screenName

    private var subStatus: CustomerSubStatus? = null

    /**
     * Resolved lazily because the nav host view exists only after setContentView in onCreate;
     * reading navController earlier would fail the lookup.
     */
    private val navControllerLazy by lazy { findNavController(R.id.navHostFragment) }
    val navController: NavController get() = navControllerLazy


    @Inject
    lateinit var viewModel: SellerOnboardingViewModel

    @Inject
    lateinit var cropHolder: CropViewModel

    private val faqObserver = ObserverDispatcher(this, 8)

    lateinit var binding: ActivitySellerOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySellerOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both observers are bound to this activity's lifecycle, so they get values only while it
        // is at least started and are removed when it is destroyed.
        viewModel.customerData.observe(this, faqObserver)
        cropHolder.fileLive.observe(this, filterObserver)

        // Returns without a request when no org id is stored, so customerData then stays empty.
        viewModel.fetchCustomer()
    }

    private val filterObserver = FragmentEventObserver<Any?>(this, 15)

    var snackbar: BaseTransientBottomBar<*>? = null

    override fun onPause() {
        super.onPause()
        // Dismissed on pause so a snackbar shown on one screen does not stay over the next one;
        // nulling the field drops the reference to it.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onResume() {
        super.onResume()

        // Only registered users and sellers may stay in onboarding
        if (FeatureToggles.i_3) {
            when (Pref.getOnboardingStatus()) {
                "REGISTERED", "SELLER" -> {
                    val customer = Pref.getCustomer()
                    customer?.customerSubStatus?.let { updateSubStatus(it) }
                    // Returning here skips finish(); with no stored customer or no sub-status the
                    // activity stays open without navigating.
                    return
                }
            }
        }
        // Reached when FeatureToggles.i_3 is false or the stored status is anything other than
        // REGISTERED or SELLER.
        finish()
    }

    fun updateSubStatus(subStatus: CustomerSubStatus) {

        // Values equal by == are ignored, so each resume does not navigate to the same destination
        // again.
        if (this.subStatus == subStatus) {
            Timber.d("No Change in substatus! Ignore this event")
            return
        }
        this.subStatus = subStatus
        // SELLER status takes priority over any KYC value; otherwise entityKyc picks the action,
        // e.g. "INVALID" and "PENDING" both lead to the pending screen and any unlisted value
        // falls back to onboarding home.
        when {
            Pref.getOnboardingStatus() == "SELLER" -> navController.navigate(ActionOnlyNavDirections(R.id.actionSellerVerified))
            subStatus.entityKyc == "INITIATED" -> {
                navController.navigate(ActionOnlyNavDirections(R.id.actionOnboardingHome))
            }
            subStatus.entityKyc == "INVALID" -> navController.navigate(ActionOnlyNavDirections(R.id.actionSellerPending))
            subStatus.entityKyc == "PENDING" -> navController.navigate(ActionOnlyNavDirections(R.id.actionSellerPending))
            subStatus.entityKyc == "VERIFIED" -> {
                navController.navigate(ActionOnlyNavDirections(R.id.actionSellerAdditionalDocs))
            }
            else -> navController.navigate(ActionOnlyNavDirections(R.id.actionOnboardingHome))
        }
    }

    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            // These screens close onboarding instead of going back
            R.id.fragmentSellerAdditionalDocs,
            R.id.fragmentSellerPending -> finish()
            // The crop screen handles back itself
            R.id.fragmentCrop -> {
                // Expects the nav host to be the first fragment of the activity and the crop
                // screen its first child; if either cast fails, the back press does nothing.
                val navHostFragment = supportFragmentManager.fragments.firstOrNull() as? NavHostFragment
                val cropFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? MultiCropFragment
                cropFragment?.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up follows the same per-destination rules as back and always reports the event as
        // handled.
        onBackPressed()
        return true
    }
}
