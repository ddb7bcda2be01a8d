/*
 * Hosts QuickEditVariantFragment for one product and closes itself according to the tasks that
 * fragment reports. createIntent packs the product id together with an empty variant id, and
 * onCreate copies both into ProductDetailViewModel, showing the fragment only when the product id
 * is non-empty. Between onStart and onStop, the result streams of both view models feed one shared
 * observer. That observer, like the back button, ends in handleTaskResult, which finishes on a
 * failed or back-pressed task and finishes with RESULT_OK when the task's intent asks to CLOSE.
 */
package com.obvevel.commerce.ui.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.ActivitySvDashboardBinding
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.catalog.fragments.QuickEditVariantFragment
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.base.activity.BaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CatalogEditVariantActivity : HiltCatalogEditVariantActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, productId: String): Intent {
            return Intent(
                context,
                CatalogEditVariantActivity::class.java
            ).apply {
                putExtra("KEY_PRODUCT_ID", productId)
                // The variant id is always sent empty, so onCreate stores an empty string in
                // sellerId.
                putExtra("VARIANT_ID", "")
            }
        }
    }

    @Inject
    lateinit var productDetailViewModel: ProductDetailViewModel
    @Inject
    lateinit var dashboardViewModel: DashboardViewModel
    lateinit var binding: ActivitySvDashboardBinding
    private val tag: String = "CatalogEditVariantActivity"


    override fun getAnalyticsScreenName(): String {
        return tag
    }

    override fun onBackPressed() {
        // Marking the task BACK_PRESSED before routing it makes handleTaskResult finish the
        // activity for the edit fragment; with no current fragment or task the press does nothing.
        currentFragment?.svTask?.result = "BACK_PRESSED"
        currentFragment?.svTask?.let {
            handleTaskResult(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvDashboardBinding.inflate(layoutInflater)
        setActionBarVisible(false)
        productDetailViewModel.progressController = progressController
        dashboardViewModel.progressController = progressController
        val productId = intent?.getStringExtra("KEY_PRODUCT_ID")
        val variantId = intent?.getStringExtra("VARIANT_ID")
        // Without a product id no fragment is shown and the screen stays empty.
        if (!productId.isNullOrEmpty()) {
            productDetailViewModel.productId = productId
            productDetailViewModel.sellerId = variantId ?: ""
            showFragment(QuickEditVariantFragment())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with removal in onStop, and the same taskObserver serves both
        // view models, so a result from either one reaches handleTaskResult.
        productDetailViewModel.result.observe(this, taskObserver)
        dashboardViewModel.result.observe(this, taskObserver)
        binding.nudge.initialiseNudgeView(this)
    }

    override fun onStop() {
        super.onStop()
        productDetailViewModel.result.removeObserver(taskObserver)
        dashboardViewModel.result.removeObserver(taskObserver)
    }

    private val observer = VariantTaskObserver(this)
    /**
     * Each emitted Resource is handed the VariantTaskObserver, which forwards the SvTask it
     * receives to handleTaskResult.
     */
    private val taskObserver = Observer<Resource<SvTask>> { it.handle(observer) }

    private class VariantTaskObserver(
        private val activity: CatalogEditVariantActivity
    ) : (Resource<*>, SvTask) -> Unit {

        override fun invoke(resource: Resource<*>, svTask: SvTask) {
            activity.handleTaskResult(svTask)
        }
    }

    private fun handleTaskResult(svTask: SvTask) {
        when (svTask.name) {

            QuickEditVariantFragment.NAME -> {
                // Failure and back press finish without setting a result. A successful task
                // finishes with RESULT_OK only when its intent carries GOTO set to CLOSE; any
                // other task keeps the activity open.
                if (svTask.result == "FAILED" || svTask.result == "BACK_PRESSED") {
                    finish()
                } else if (svTask.intent.getStringExtra("GOTO") == "CLOSE") {
                    setResult(RESULT_OK, Intent())
                    finish()
                }

            }
        }
    }

}
