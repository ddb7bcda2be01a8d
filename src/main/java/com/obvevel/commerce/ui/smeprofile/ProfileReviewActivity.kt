/*
 * Shows the seller's profile review screen. onCreate inflates the binding, points both view models
 * at one shared loader, wires click dispatchers, asks OrderViewModel2 for the profile and sends
 * each profile, product and address result to its own handler object. onResume re-fetches the self
 * profile on every return to the foreground, and onStart sets up the nudge view.
 * ProfileReviewResponseHandler turns a profile API response into the personal and bank detail
 * adapters. orderViewModel and profileViewModel are never assigned here, so they must already be
 * set when onCreate runs.
 */
package com.obvevel.commerce.ui.smeprofile

import androidx.lifecycle.ViewModelProvider
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import android.os.Bundle
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.sme.profile.Sme
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProfileReviewActivityBinding
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher
import com.obvevel.commerce.ui.sets.fragment.TaggedStatusObserver
import com.obvevel.commerce.ui.smeprofile.adapter.CompanyDetailAdapter
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.BankDetailAdapter
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.PersonalDetailsAdapter
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class ProfileReviewActivity : HiltProfileReviewActivity() {
    var smeProfile: Sme? = null
    /**
     * These adapters are rebuilt by ProfileReviewResponseHandler on each response that reaches it;
     * the personal one keeps its earlier value when a response has no cognitoUser.
     */
    var personalDetailsAdapter: PersonalDetailsAdapter? = null
    var orderDetailsAdapter: CompanyDetailAdapter? = null
    var bankDetailsAdapter: BankDetailAdapter? = null
    lateinit var orderViewModel: OrderViewModel2
    lateinit var profileViewModel: SMEProfileViewModel
    lateinit var binding: ProfileReviewActivityBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding must exist before onStart, which reads binding.nudge.
        binding = ProfileReviewActivityBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        setActionBarVisible(false)
        // Both getter calls return the same activity-scoped SvBaseViewModel, so the two view
        // models share one loading state.
        orderViewModel.progressController = viewModel
        profileViewModel.loader = viewModel
        profileViewModel.selfProfileLiveData.observe(this, responseObserver)
        binding.logoPic.setOnClickListener(clickListener)
        binding.myDocsCard.setOnClickListener(clickListener)
        binding.btnBack.setOnClickListener(IndexedClickDispatcher(this, 20))
        // The observers below are attached after this call, but LiveData delivers its latest value
        // once the activity starts, so an early result still arrives.
        orderViewModel.showProfile()
        // Null emissions are skipped, and each non-null one gets a fresh handler.
        orderViewModel.profileResultView.observe(this) { resource ->
            resource?.handle(SmeProfileUpdateHandler(this))
        }
        orderViewModel.productResultView.observe(this) { resource ->
            resource?.handle(SmeProductListHandler(this))
        }
        orderViewModel.addressResultView.observe(this) { resource ->
            resource?.handle(AddressAdapterHandler(this))
        }


        AnalyticsTracker.trackEvent(
            "P_user_detail_page", ActivityHolder(
                this
            )
        )
    }

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the profile is reloaded each time the
        // screen comes back.
        profileViewModel.fetchSelfSmeProfile()
    }

    public override fun onStart() {
        super.onStart()
        binding.nudge.initialiseNudgeView(this)
    }

    class ProfileReviewResponseHandler(val activity: ProfileReviewActivity) :
        (Resource<*>, ApiResponse<SmeProfile>) -> Unit {
        override fun invoke(
            resource: Resource<*>,
            response: ApiResponse<SmeProfile>
        ) {
            // Loading is cleared first, so the spinner stops even when the response has no data.
            activity.orderViewModel.progressController.setLoading(false)
            val smeProfile: SmeProfile? = response.data
            val cognitoUser = smeProfile?.cognitoUser
            // Without a cognitoUser, the personal list keeps whatever adapter it had before.
            if (cognitoUser != null) {
                activity.personalDetailsAdapter =
                    PersonalDetailsAdapter(activity, cognitoUser)
                activity.binding.personalDetailsList.setAdapter(activity.personalDetailsAdapter)
            }
            // The SME's own bank detail wins, then the profile's, else an empty one
            val bankDetail = smeProfile?.sme?.bankDetail
            activity.bankDetailsAdapter = if (bankDetail != null) {
                BankDetailAdapter(
                    activity,
                    bankDetail
                )
            } else {
                val bankDetails = response.data?.bankDetails
                if (bankDetails != null) {
                    BankDetailAdapter(
                        activity,
                        bankDetails
                    )
                } else {
                    // This is the fallback when neither source has bank data, so the list always
                    // gets an adapter.
                    BankDetailAdapter(
                        activity,
                        BankDetail("", "", "", "", "")
                    )
                }
            }
            // Unlike the personal list, the bank list is reassigned on every response.
            activity.binding.bankDetailsList.setAdapter(activity.bankDetailsAdapter)
        }
    }

    val screenName: String = "ProfileReviewActivity"

    /**
     * Each read goes through ViewModelProvider, which returns the instance cached for this
     * activity rather than creating a new one.
     */
    private val viewModel: SvBaseViewModel
        get() = ViewModelProvider(this, ViewModelFactory()).get(SvBaseViewModel::class.java)

    /**
     * Property initializers run at construction, before onCreate, so this shared listener is ready
     * for the logo and docs card.
     */
    val clickListener = ClickDispatcher(
        this,
        10
    )
    val responseObserver = TaggedStatusObserver(
        this,
        4
    )

    companion object {
        // Read (and unused) by the default case of CallbackObserver.
        const val DEFAULT_STATE = 0
    }
}
