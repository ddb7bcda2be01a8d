package com.obvevel.commerce

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer

/** Navigation to the buyer's customer-onboarding screen, carrying the org customer. */
data class CustomerOnboardingDirections(val orgCustomer: OrgCustomer?) : NavDirections {
    override fun getActionId(): Int = R.id.actionCustomerOnboarding

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("org_customer", orgCustomer) }
}
