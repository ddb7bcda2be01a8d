/*
 * Hosts a product listing screen and picks its navigation graph from the intent extras. onCreate
 * uses the search-container graph when the search flag is set and the category graph when a
 * parcelable category is passed. When only CATEGORY_ID is given, it launches a category fetch, and
 * categoryResultHandler sets the graph once dataObserver delivers the result. Otherwise it uses
 * the default listing graph. viewModel must be assigned before onCreate observes it, or the
 * lateinit access throws. dispatchTouchEvent clears focus and hides the keyboard when a touch
 * lands outside the focused text field.
 */
package com.obvevel.commerce.ui.plp

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProductListingBinding
import androidx.lifecycle.Observer
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.plp.viewmodel.fetchCategories
import com.obvevel.commerce.ui.plp.viewmodel.ProductCategoryViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import kotlinx.coroutines.launch

class NewProductListingActivity : NewProductListingBaseActivity() {

    lateinit var viewModel: ProductCategoryViewModel
    lateinit var binding: ProductListingBinding
    var screenName = "NewProductListingActivity"
    /**
     * The safe cast drops any emitted value that is not a Resource, so handleResult only ever sees
     * resources.
     */
    val dataObserver = Observer<Any?> { (it as? Resource<ApiResponse<*>>)?.handleResult(::categoryResultHandler) }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only a focused EditText is handled; any other focus, or none, passes the event
            // straight through.
            val v:EditText = currentFocus as? EditText ?:
            return super.dispatchTouchEvent(ev)

            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)
            // Raw screen coordinates are compared with the field's global visible rect. For
            // example, a tap at y=900 below a field spanning y 200..260 clears focus and hides the
            // keyboard.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                v.clearFocus()
                getSystemService(Context.INPUT_METHOD_SERVICE).let { it ->
                    val imm = it as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductListingBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        setActionBarVisible(false)
        viewModel.categoryResult.observe(this,dataObserver)
        // Only the default branch reuses navController; the other branches look the controller up
        // again.
        var navController =  Navigation.findNavController(this, R.id.navHostFragment)
        // The search flag is checked first, so it wins over a passed category; IntentFactory
        // always sets it.
        if(intent?.getBooleanExtra("KEY_GOTO_SEARCH_CONTAINER", false) == true) {
            val bundle = intent.extras
            // All intent extras become the start arguments of the graph.
            Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.nav_graph_search_container, bundle)
        } else if(intent?.getParcelableExtra<ProductCategory>("key_category") != null) {
            val bundle = intent?.extras
            Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.nav_graph_product_listing_from_category, bundle)
        }else{
            // The graph is chosen once the category has been fetched, see categoryResultHandler
            intent?.getStringExtra("CATEGORY_ID")?.let { categoryID->
                viewModel.viewModelScope.launch {
                        // When CATEGORY_ID is absent, the let yields null and the elvis falls back
                        // to the default listing graph with the intent extras.
                        fetchCategories(
                            viewModel,
                            categoryID
                        )
                    }
            }?:navController.setGraph(R.navigation.nav_graph_product_listing, intent?.extras)
        }
        binding.nudgeView.initialiseNudgeView(this)
    }

    override fun getAnalyticsScreenName(): String = screenName

    /**
     * Without an intent or a CATEGORY_ID, the activity finishes instead of setting any graph.
     */
    private fun categoryResultHandler(state: Resource<*>, data: ApiResponse<*>) {
        val bundle = Bundle()
        val intent = intent
        val categoryID = intent?.getStringExtra("CATEGORY_ID")

        if (intent != null && categoryID != null) {
            val category = ProductCategory()
            // The title may be null when the response holds no category.
            val properties = hashMapOf(
                "title" to (data.data as ProductCategory?)?.title
            )
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Browse",
                    action = "Browse View All Products",
                    props = properties,
                    name = screenName
                )
            )
            (data.data as ProductCategory?)?.children?.let {
                // A null children list navigates nowhere. An empty list opens the search container
                // for the category id. A non-empty list builds a fresh category from the fetched
                // children and title plus the intent's id.
                if (it.isEmpty()) {
                    val args = NewSearchContainerFragment.buildArguments(null, categoryID, "", moengagePLPPageType = "home widget PLP screen")
                    Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.nav_graph_search_container, args)
                } else {
                    category.children = it
                    category.title = (data.data as ProductCategory).title
                    category.id = categoryID
                    bundle.putParcelable("key_category", category)
                    Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.nav_graph_product_listing_from_category, bundle)
                }
            }
        } else {
            finish()
        }
    }

    /** The fetched category as the help ObserverDispatcher case 19 hands it on. */
    class ChildCategoryResourceHandler(private val activity: NewProductListingActivity) : (Resource<*>, Any) -> Unit {
        /**
         * Values that are not an ApiResponse are ignored.
         */
        override fun invoke(resource: Resource<*>, value: Any) {
            (value as? ApiResponse<*>)?.let { activity.categoryResultHandler(resource, it) }
        }
    }

    class IntentFactory {
        /**
         * The search flag is put after the caller's extras, so it overrides any value they held
         * and onCreate takes the search-container branch.
         */
        fun createIntent(context: Context, extras: Bundle): Intent {
            val intentt = Intent(context, NewProductListingActivity::class.java)
            intentt.putExtras(extras)
            intentt.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
            return intentt
        }
    }

    companion object {
        @JvmField
        val factory = IntentFactory()
    }
}
