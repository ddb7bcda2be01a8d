/*
 * Shows the pay-later dashboard: a title in the preferred language, a pager whose two
 * TransactionFragment tabs stay in sync with a tab layout, and a credit-limit progress bar with
 * amount labels. Every onResume calls viewModel.dashboardDetails(). Results come back through the
 * viewModel's dashboardData LiveData to DashboardResponseHandler. The handler posts the two
 * transaction lists back into the viewModel's sources and fills the bar and labels. The nested
 * handler reaches binding and viewModel through its activity, so both must be set before any
 * result arrives.
 */
package com.obvevel.commerce.ui.paylater

import android.content.res.Configuration
import android.os.Bundle
import androidx.camera.camera2.internal.compat.p
import com.google.android.material.tabs.TabLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.dashboard.PayLaterDashBoardData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityPayLaterBinding
import com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.paylater.fragment.TransactionFragment
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayLaterActivity : PayLaterGeneratedBase() {

    @Inject
    lateinit var viewModel: PayLaterViewModel

    override fun getAnalyticsScreenName() = screenName

    private lateinit var binding: ActivityPayLaterBinding

    private val screenName = "PayLater"

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit and is assigned first because the content view, the header and the
        // listeners below all read it.
        binding = ActivityPayLaterBinding.inflate(layoutInflater)

        setSvChildContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Title is resolved in the user's preferred language
        binding.headerSection.actionbarTitle.text = SolvApplication.appContext?.let {
            // The returned value is the locale set on a copied configuration;
            // createConfigurationContext then yields resources for that locale without changing
            // the app's own configuration. If appContext is null, orEmpty leaves the title empty.
            val locale = p.h(Pref.getPreferredLanguage())
            val configuration = Configuration(it.resources.configuration)
            configuration.setLocale(locale)
            it.createConfigurationContext(configuration)
        }?.resources?.getString(
            R.string.sideMenuPayLater
        ).orEmpty()

        setActionBarVisible(false)
        // The progressController is handed to the viewModel here, before onResume starts any load.
        viewModel.loadingState = progressController

        viewModel.dashboardData.observe(this, dataObserver)

        binding.refreshLayout.isEnabled = false

        // The swipe gesture is disabled above, so this listener fires only if refreshing is
        // started some other way; it reloads by rerunning onResume.
        binding.refreshLayout.setOnRefreshListener {
            onResume()
        }
        binding.headerSection.arrowImage.setOnClickListener {
            finish()
        }
        // The order of addFragment calls sets tab positions: position 0 is
        // TransactionFragment(true) under "transaction" and position 1 is
        // TransactionFragment(false) under "repayments".
        pagerAdapter.addFragment(TransactionFragment(true), getString(R.string.transaction))
        pagerAdapter.addFragment(TransactionFragment(false), getString(R.string.repayments))
        binding.pager.adapter = pagerAdapter
        ViewPagerUtils.attachTabLayout(binding.tabLayout, binding.pager)

        ViewPagerUtils.setPageChangeListener(
            binding.pager, TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        // The page-change listener moves the tab when the pager is swiped, and this listener moves
        // the pager when a tab is tapped, so the two stay in sync.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.dashboardDetails()
    }

    override fun onStart() {
        super.onStart()
        binding.nudgeView.initialiseNudgeView(this)
    }

    /**
     * Property initializers run at construction, so the adapter and observer exist before onCreate
     * uses them.
     */
    private val pagerAdapter = TabFragmentAdapter(this)

    private val dataObserver = ObserverDispatcher(this, 10)

    /** Fills the dashboard from its response; ObserverDispatcher kind 10 hands it each result. */
    class DashboardResponseHandler(val activity: PayLaterActivity) : (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resource: Resource<*>, response: ApiResponse<*>) { with(activity) {
        binding.refreshLayout.isRefreshing = false
        // On failure or null data, only the refresh indicator is cleared; the bar and labels keep
        // their earlier values.
        if (response.isSuccess && response.data != null) {
            // Unchecked cast: data of any other type throws ClassCastException.
            val dashboardData = response.data as PayLaterDashBoardData
            with(viewModel) {
                // repaymentDetails feeds transactionsSource and transactionDetails feeds
                // historyTransactionsSource; postValue delivers them later on the main thread.
                transactionsSource.postValue(dashboardData.repaymentDetails)
                historyTransactionsSource.postValue(dashboardData.transactionDetails)
            }
            // toInt drops any fraction. For example, with approved 5000, utilized 1200 and
            // available 3800, max is 5000, progress is 1200 and secondaryProgress is 5000.
            binding.progressBar.max = dashboardData.approvedLimit.toInt()
            binding.progressBar.progress = dashboardData.utilizedLimit.toInt()
            binding.progressBar.secondaryProgress =
                dashboardData.availableCreditLimit.toInt() + dashboardData.utilizedLimit.toInt()


            binding.retryText.text = getString(R.string.price_with_value, 0f)
            binding.titleText.text = getString(R.string.price_with_value, dashboardData.approvedLimit)
            binding.subtitleText.text = getString(R.string.price_with_value, dashboardData.availableCreditLimit)
            binding.emptyText.text = getString(R.string.price_with_value, dashboardData.approvedLimit)

        }
    } }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }


}
