/*
 * Hosts the seller catalog screens and moves between them according to the tasks those fragments
 * report. onCreate picks the first screen from the LAUNCH_TYPE extra and subscribes to two view
 * model streams. Task results go to routeTask, and category-set responses refill the view model's
 * setItems. onResume starts a category fetch each time, and onPostResume closes the screen for
 * users who are not sellers. routeTask switches on the task name, then on its result or action, to
 * choose the next fragment, building arguments for the status-filtered list.
 */
package com.obvevel.commerce.ui.catalog

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.BaseFragmentActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.ActivityPurchaseOrderBinding
import com.obvevel.commerce.ui.catalog.fragments.CloneFromMyCatalogFragment
import com.obvevel.commerce.ui.catalog.fragments.LowStockListFragment
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogueFragment
import com.obvevel.commerce.ui.catalog.fragments.SearchOwnCatalogFragment
import com.obvevel.commerce.ui.catalog.fragments.StatusForListFragment
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingProductListFragment
import com.obvevel.commerce.ui.catalog.fragments.productlist.DraftProductListFragment
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment
import com.obvevel.commerce.ui.catalog.fragments.productlist.ProductListOnStatusBasesFragment
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CatalogLandingActivity : HiltCatalogLandingActivity() {

    @Inject
    lateinit var catalogViewModel: CatalogLandingViewModel
    lateinit var binding: ActivityPurchaseOrderBinding
    private val tag: String = "CatalogLandingActivity"
    /**
     * Defaults to the landing and is overwritten in onCreate whenever the activity has an intent.
     */
    private var launchType = "LAUNCH_LANDING"

    override fun getAnalyticsScreenName(): String {
        return tag
    }
    /**
     * Receives the result of the SelectCategoryActivity launch made in routeTask for
     * MyCatalogueFragment tasks.
     */
    val selectCategoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            androidx.camera.camera2.interop.d(this, 4).onActivityResult(it)
        }

    override fun onBackPressed() {
        // The clone and search screens live in fragmentContainer and are popped straight off the
        // back stack, without task routing.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is CloneFromMyCatalogFragment ||
            fragment is SearchOwnCatalogFragment) {
            supportFragmentManager.popBackStackImmediate()
            return
        }
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_holder)
        // A fragment in fragment_holder that implements OnBackPressedHandler consumes the press by
        // returning true; a false return, or no such fragment, falls through to task routing.
        if ((currentFragment as? OnBackPressedHandler)?.onBackPressed() != true) {
            // A current task is marked FAILED and routed. For the product-list names this returns
            // to the landing; for MyCatalogueFragment it shows the landing; for the landing itself
            // it finishes. LowStockListFragment ignores the result and opens the published list.
            // Without a task the activity finishes.
            val currentTask = this.currentFragment?.svTask
            if (currentTask != null) {
                this.currentFragment?.svTask?.result = "FAILED"
                routeTask(currentTask)
            } else {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseOrderBinding.inflate(layoutInflater)
        // The task stream is routed through LandingTaskObserver, and the category-set stream
        // through CategoryListObserver.
        catalogViewModel.result.observe(this) { it.handle(observer) }
        catalogViewModel.setsResult.observe(this) { it.handle(categoryObserver) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val launchType = intent?.getStringExtra("LAUNCH_TYPE")

        // A null or empty LAUNCH_TYPE falls back to LAUNCH_LANDING. For example,
        // LAUNCH_PUBLISHED_LIST_FRAGMENT opens the published list with the action bar shown.
        if (intent != null) {
            this@CatalogLandingActivity.launchType = if (launchType.isNullOrEmpty()) {
                "LAUNCH_LANDING"
            } else {
                launchType
            }
        }
        // Only these two launch types are handled here; any other value shows no fragment from
        // onCreate.
        when (this@CatalogLandingActivity.launchType) {
            "LAUNCH_PUBLISHED_LIST_FRAGMENT" -> {
                setActionBarVisible(true)
                showFragmentWithTitle(
                    PublishedProductListFragment(),
                    R.string.published
                )
            }
            "LAUNCH_LANDING" -> {
                showMyCatalogLanding()
            }
        }
    }

    /**
     * The toolbar Up arrow takes the same path as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPostResume() {
        super.onPostResume()
        // Checked on every resume, so a user who is not a seller sees a short message and the
        // activity closes, even if a first screen was already added.
        if (!Pref.isSeller()) {
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                R.string.seller_not_enabled,
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model receives the activity's progressController on each resume, before the
        // fetch is started.
        catalogViewModel.progressController = progressController
        val viewModel = catalogViewModel
        viewModel.progressController.showProgress(true)
        // fetchCategories runs inside the view model's launch block and is started again on every
        // resume.
        viewModel.launch {
            viewModel.fetchCategories()
        }
        viewModel.progressController.showProgress(false)
    }

    override fun onStart() {
        super.onStart()
        binding.nudgeView.initialiseNudgeView(this)
    }

    /**
     * Both observers are created with the activity and hold a reference to it, so each one
     * forwards to this instance.
     */
    private val observer = LandingTaskObserver(this)
    private val categoryObserver = CategoryListObserver(this)


    private class LandingTaskObserver(
        private val activity: CatalogLandingActivity,
    ) : (Resource<*>, SvTask) -> Unit {

        override fun invoke(resource: Resource<*>, svTask: SvTask) {
            activity.routeTask(svTask)
        }
    }

    class CategoryListObserver(
        private val activity: CatalogLandingActivity,
    ) : (Resource<*>, ApiResponse<List<ColorWithCode>>) -> Unit {

        override fun invoke(
            resource: Resource<*>,
            listApiResponse: ApiResponse<List<ColorWithCode>>
        ) {
            // A missing or empty data list leaves setItems unchanged. A non-empty list replaces
            // its contents: three received sets replace whatever was held with those three.
            val list = listApiResponse.data
            if (!list.isNullOrEmpty()) {
                activity.catalogViewModel.setItems.clear()
                activity.catalogViewModel.setItems.addAll(list)
            }
        }
    }


    /**
     * Tasks are matched by name first. Within the list screens and the landing, a FAILED result is
     * checked before the action. An unmatched action, or a name not listed, changes nothing.
     */
    fun routeTask(svTask: SvTask) {
        when (svTask.name) {
            in arrayOf(
                PublishedProductListFragment.NAME,
                InActiveVariantListFragment.NAME,
                StatusForListFragment.NAME,
                DraftProductListFragment.NAME,
                ApprovalPendingProductListFragment.NAME,
                ProductListOnStatusBasesFragment.NAME
            ) -> {
                // For any of the product-list screens, failure means returning to the landing.
                if (svTask.result == "FAILED") {
                    showMyCatalogLanding()
                    return
                }
                // Each action shows the action bar and swaps in another list screen with its
                // title.
                when (svTask.action) {
                    "LAUNCH_APPROVAL_REQUESTED_FRAGMENT" -> {
                        setActionBarVisible(true)
                        showFragmentWithTitle(
                            ApprovalPendingProductListFragment(),
                            R.string.solv_approval_requested
                        )
                    }
                    "LAUNCH_PUBLISHED_LIST_FRAGMENT" -> {
                        setActionBarVisible(true)
                        showFragmentWithTitle(
                            PublishedProductListFragment(),
                            R.string.published
                        )
                    }
                    "LAUNCH_LOW_STOCK_FRAGMENT" -> {
                        setActionBarVisible(true)
                        showFragmentWithTitle(LowStockListFragment(), R.string.low_stock)
                    }
                    "LAUNCH_IN_ACTIVE_LIST_FRAGMENT" -> {
                        setActionBarVisible(true)
                        showFragmentWithTitle(
                            InActiveVariantListFragment(),
                            R.string.low_stock
                        )
                    }
                    "LAUNCH_APPROVAL_REQUESTED" -> {
                        setActionBarVisible(true)
                        // The status list is configured only through its arguments: state carries
                        // the visible label and PRODUCT_STATUS the filter value, here
                        // PENDING_FOR_APPROVAL.
                        val args = Bundle()
                        args.putString(
                            "state",
                            getString(R.string.solv_approval_requested)
                        )
                        args.putString(
                            "PRODUCT_STATUS",
                            "PENDING_FOR_APPROVAL"
                        )
                        val fragment =
                            ProductListOnStatusBasesFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.solv_approval_requested)
                    }
                }
            }
            // From the add-product screen, failure returns to the landing. Otherwise
            // SelectCategoryActivity is started, and its result arrives in selectCategoryLauncher.
            MyCatalogueFragment.NAME -> {
                setActionBarVisible(true)
                if (svTask.result == "FAILED") {
                    showFragmentWithTitle(MyCatalogLandingFragment(), R.string.my_catalog)
                    return
                }
                val intent = Intent(
                    this,
                    SelectCategoryActivity::class.java
                )
                val currentList = catalogViewModel.categoryResponse
                if (currentList != null) {
                    val rootCategory = currentList.data
                    if (rootCategory != null && rootCategory.children.isNotEmpty()) {
                        ProductCategory().apply {
                            children = rootCategory.children
                        }.apply {
                            title = getString(R.string.categories)
                        }
                    }
                }

                selectCategoryLauncher.launch(intent)
            }
            MyCatalogLandingFragment.NAME -> {
                // Failure on the landing closes the activity. The branches below share one args
                // Bundle. The status-list actions fill state and PRODUCT_STATUS; for example,
                // GOTO_QC_REJECTED sets state to the rejected label and PRODUCT_STATUS to
                // REJECTED.
                if (svTask.result == "FAILED") {
                    finish()
                    return
                }
                val args = Bundle()
                when (svTask.action) {
                    "GOTO_ADD_PRODUCT" -> {
                        setActionBarVisible(true)
                        showFragmentWithTitle(
                            MyCatalogueFragment(),
                            R.string.title_add_a_product
                        )
                    }
                    "GOTO_QC_APPROVAL_REQUESTED" -> {
                        setActionBarVisible(true)
                        args.putString(
                            "state",
                            getString(R.string.solv_approval_requested)
                        )
                        args.putString(
                            "PRODUCT_STATUS",
                            "PENDING_FOR_APPROVAL"
                        )
                        val fragment = ProductListOnStatusBasesFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.solv_approval_requested)
                    }
                    "GOTO_QC_REJECTED" -> {
                        setActionBarVisible(true)
                        args.putString("state", getString(R.string.rejected))
                        args.putString(
                            "PRODUCT_STATUS",
                            "REJECTED"
                        )
                        val fragment = ProductListOnStatusBasesFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.rejected)

                    }
                    "GOTO_QC_ON_HOLD" -> {
                        setActionBarVisible(true)
                        args.putString("state", getString(R.string.on_hold))
                        args.putString("PRODUCT_STATUS", "ON_HOLD")
                        val fragment = ProductListOnStatusBasesFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.on_hold)
                    }
                    "GOTO_QC_CHANGE_REQUESTED" -> {
                        setActionBarVisible(true)
                        args.putString(
                            "state",
                            getString(R.string.change_requested)
                        )
                        args.putString(
                            "PRODUCT_STATUS",
                            "CHANGE_REQUESTED"
                        )
                        val fragment = ProductListOnStatusBasesFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.change_requested)
                    }
                    "GOTO_DRAFT_LIST" -> {
                        // The drafts list receives the Bundle with nothing in it.
                        setActionBarVisible(true)
                        val fragment =
                            DraftProductListFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.drafts)
                    }
                    "GOTO_PUBLISHED" -> {
                        setActionBarVisible(true)
                        // The published and in-active lists get only PRODUCT_STATUS, with no state
                        // label.
                        args.putString("PRODUCT_STATUS", "Published")
                        val fragment = PublishedProductListFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.published)
                    }
                    "GOTO_IN_ACTIVE" -> {
                        setActionBarVisible(true)
                        args.putString("PRODUCT_STATUS", "IN_ACTIVE")
                        val fragment = InActiveVariantListFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(fragment, R.string.in_active)
                    }
                    "GOTO_APPROVAL_PENDING" -> {
                        // The approval-pending list, like drafts, receives the empty Bundle.
                        setActionBarVisible(true)
                        val fragment =
                            ApprovalPendingProductListFragment()
                        fragment.arguments = args
                        showFragmentWithTitle(
                            fragment,
                            R.string.seller_approval_pending
                        )
                    }
                }
            }
            // Any task from the low-stock list, whatever its result or action, opens the published
            // list with PRODUCT_STATUS set to Published.
            LowStockListFragment.NAME -> {
                setActionBarVisible(true)
                val args = Bundle()
                args.putString("PRODUCT_STATUS", "Published")
                val fragment = PublishedProductListFragment()
                fragment.arguments = args
                showFragmentWithTitle(fragment, R.string.published)
            }
        }
    }

    /**
     * Used both by the FAILED branch for list screens and by the default launch type.
     */
    private fun showMyCatalogLanding() {
        setActionBarVisible(true)
        showFragmentWithTitle(MyCatalogLandingFragment(), R.string.my_catalog)
    }
}
