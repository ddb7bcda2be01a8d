package com.obvevel.commerce.ui.onboarding.buyer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Where buyer onboarding ends (actionCustomerOnboarding): the business's KYC is under review
 * (PENDING_KYC) or done (REGISTERED). The buyer goes on to the dashboard from here.
 */
@AndroidEntryPoint
class OnboardingVerifyingFragment : Hilt_OnboardingVerifyingFragment() {
    override val pageName = "Onboarding Verifying"
    lateinit var viewModel: BuyerOnboardingViewModel
    private var homeButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_verifying, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, the org customer the activity last loaded is shown.
        val orgCustomer = arguments?.getParcelable<OrgCustomer>("org_customer")
            ?: viewModel.orgCustomerResponseView.value?.data
        val customer = orgCustomer?.customer
        view.findViewById<TextView>(R.id.titleText).setText(
            if (customer?.status == "REGISTERED") R.string.onboarding_verified_title else R.string.onboarding_verifying_title
        )
        view.findViewById<TextView>(R.id.nameText).text = customer?.customerName.orEmpty()
        homeButton = view.findViewById<View>(R.id.btnHome).apply { setOnClickListener(IndexedClickListener(this@OnboardingVerifyingFragment, 7)) }
    }

    companion object {
        /** IndexedClickListener case 7. */
        @JvmStatic
        fun handleOnClick(fragment: OnboardingVerifyingFragment, v: View) {
            if (v != fragment.homeButton) return
            val activity = fragment.requireActivity()
            // The dashboard becomes the only screen, so back does not return to onboarding.
            activity.startActivity(Intent(activity, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
