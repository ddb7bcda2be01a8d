/*
 * Shows a category screen whose nav graph gets its start arguments from the launching intent. When
 * the favourite extra passes the same check used to add it, the activity observes the home view
 * model's category tree, requests it, and builds arguments from the response. Otherwise it builds
 * them at once from the cached business categories and the session's selected category. Both paths
 * end in setupNavGraph.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ActivityCategoryBinding
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import io.github.aakira.napier.Napier

class CategoryLevelActivity : InjectableActivity() {

    companion object {

        /**
         * Shared builder behind createIntent. It returns null when no category id is given, so
         * callers must handle a missing intent.
         */
        @JvmField
        val INTENT_BUILDER = IntentBuilder()

        @JvmStatic
        fun createIntent(context: Context, categoryId: String?, favouriteCategory: String): Intent? =
            INTENT_BUILDER.createIntent(context, categoryId, favouriteCategory)
    }

    lateinit var categoryViewModel: DashboardViewModel

    lateinit var levelViewModel: HomeViewModel

    var categoryId: String? = null

    private val logTag = "CategoryActivity"

    // Opens the first category that has children, ordered by relative depth
    private val observer = Observer<USystemResponse<List<CategoryTree>?>?> {
        // A null response reaches the else branch and only logs.
        when (it?.systemStatus) {
            ESystemStatus.LOADING -> {
                progressController.setLoading(true)
            }

            ESystemStatus.SUCCESS -> {
                progressController.setLoading(false)
                // Keeps only entries that are the parent of some other entry in the same list. For
                // example, with A and B where B.parentId equals A.id, only A survives. If nothing
                // remains, the child id passed on is the string "null" and the title is empty.
                val list = it.data?.filter { catgeory ->
                    it.data.any { child -> child.parentId == catgeory.id }
                }?.sortedWith(RelativeDepthComparator())
                val bundle = createBundle(
                    Pref.getCategorySelectionForSession()!!,
                    list?.getOrNull(0)?.id.toString(),
                    list?.getOrNull(0)?.title.orEmpty(),
                    "L2PAGE"
                )
                setupNavGraph(bundle)
            }

            ESystemStatus.FAILED -> {
                progressController.setLoading(false)
            }

            else -> {
                Napier.d("something else exception happened in core module")
            }
        }
    }

    /**
     * Sorts ascending by relativeDepth. Despite the type parameter, every element must be a
     * CategoryTree or the cast throws ClassCastException.
     */
    class RelativeDepthComparator<T> : Comparator<T> {

        override fun compare(a: T, b: T): Int {

            val depthA = (a as CategoryTree).relativeDepth
            val depthB = (b as CategoryTree).relativeDepth

            return compareValues(depthA, depthB)
        }
    }

    class IntentBuilder {

        fun createIntent(context: Context, categoryId: String?, favouriteCategory: String): Intent? {

            val intent = Intent(context, CategoryLevelActivity::class.java)

            return if (categoryId != null) {
                intent.putExtra("CATEGORY_ID", categoryId)
                // The favourite extra is added only when this check passes, and onCreate repeats
                // the same check to choose its path.
                if (f.g(
                        favouriteCategory,
                        "FAVOURITE_CATEGORY"
                    )
                ) {
                    intent.putExtra("FAVOURITE_CATEGORY", favouriteCategory)
                }
                intent
            } else {
                null
            }

        }
    }

    /**
     * Returns null unless there is both a cached business category name for the session selection
     * and a CATEGORY_ID extra. In that case the nav graph is set with no arguments.
     */
    fun buildArguments(): Bundle? {

        var bundle: Bundle? = null

        val businessCategoryName =
            (ResponseCacheUtils.getCachedBusinessCategories()?.data as BusinessCategory?)
                ?.getBusinessCategoryNameFor(Pref.getCategorySelectionForSession())

        if (businessCategoryName != null) {
            val categoryId = intent?.getStringExtra("CATEGORY_ID")
            if (categoryId != null) {
                bundle = createBundle(
                    Pref.getCategorySelectionForSession()!!,
                    categoryId,
                    businessCategoryName,
                    "L2PAGE"
                )
            }
        }

        return bundle

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val binding = ActivityCategoryBinding.inflate(layoutInflater)

        setSvChildContentView(binding.root)

        // Hands the activity's progress controller to the dashboard view model before any data is
        // loaded.
        categoryViewModel.progressController = progressController

        setActionBarVisible(false)

        val status = intent?.getStringExtra("FAVOURITE_CATEGORY")
        categoryId = intent?.getStringExtra("CATEGORY_ID")

        if (f.g(status, "FAVOURITE_CATEGORY")) {

            // The observer is registered before the request is made. Without a category id no
            // request is sent, so the nav graph is never set on this path.
            getViewModel().categoryTree.observe(this, observer)
            categoryId?.let {
                getViewModel().getCategory(categoryId.orEmpty())
            }

        } else {
            setupNavGraph(buildArguments())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // On the non-favourite path the observer was never added, and removing it then has no
        // effect.
        getViewModel().categoryTree.removeObserver(observer)
    }

    /**
     * Both callers pass the session's selected category and the page name L2PAGE. Only the child
     * id and title differ.
     */
    fun createBundle(
        selectedCategoryId: String,
        childCategoryId: String,
        keyTitle: String,
        pageName: String
    ): Bundle {

        return Bundle().apply {
            putString("SELECTED_CATEGORY_ID", selectedCategoryId)
            putString("CHILD_CATEGORY_ID", childCategoryId)
            putString("KEY_TITLE", keyTitle)
            putString("PAGE_NAME", pageName)
        }
    }

    /**
     * The log tag doubles as the analytics screen name.
     */
    override fun getAnalyticsScreenName(): String {
        return logTag
    }

    fun setupNavGraph(bundle: Bundle?) {

        // The nav host is found in the inflated layout, so this must run after
        // setSvChildContentView. setGraph starts the category graph with the given arguments,
        // which may be null.
        val navController = Navigation.findNavController(this, R.id.navHostFragmentContentCategory)

        navController.setGraph(
            R.navigation.nav_graph_category,
            bundle
        )

    }

    fun getViewModel(): HomeViewModel {
        return levelViewModel
    }
}
