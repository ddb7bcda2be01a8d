/*
 * Shows the current catalogue's categories and their sub-categories as a tickable list, and saves
 * the ticked ones as the user's favourites. onCreate builds the binding, registers two observers
 * on HomeViewModel and asks it for the categories of the session's category id. When they arrive,
 * CategoriesLoadHandler ticks the entries already saved, builds the adapter and starts listening
 * for tick changes, which update the Done button and the count text. saveSelection turns the
 * ticked rows into a save request, and SaveSelectionHandler returns RESULT_OK and closes the
 * screen when the save succeeds. Both handlers read binding, so they work only after onCreate has
 * set it.
 */
package com.obvevel.commerce.ui.favouritecategory.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.qos.logback.core.net.ssl.f
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.api.model.favouritecategory.SaveFavouriteCategory
import com.obvevel.commerce.R
import androidx.lifecycle.Observer
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityFavouriteCategorySelectionBinding
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.ui.components.snackbar.SnackbarHelper

class FavouriteCategorySelectionActivity : FavouriteCategoryBaseActivity() {

    lateinit var binding: ActivityFavouriteCategorySelectionBinding
    /**
     * Stays null until the categories load, so saveSelection does nothing and the tick count falls
     * back to 0 before then.
     */
    var adapter: FavouriteCategorySelectionAdapter? = null
    lateinit var viewModel: HomeViewModel
    /**
     * The handler runs only when getContentIfNotHandled yields content; a null result skips it.
     */
    @Suppress("UNCHECKED_CAST")
    val categoriesObserver = Observer<Resource<ApiResponse<ProductCategory>>> { result ->
        result.getContentIfNotHandled()?.let { CategoriesLoadHandler(this)(result, it as ApiResponse<ProductCategory?>) }
    }
    @Suppress("UNCHECKED_CAST")
    val saveResultObserver = Observer<Resource<ApiResponse<SaveFavouriteCategory>>> { result ->
        result.getContentIfNotHandled()?.let { SaveSelectionHandler(this)(result, it as ApiResponse<String?>) }
    }
    // The adapter posts the row whose tick changed; the count is of all ticked categories and sub-categories.
    val selectionChangeObserver = Observer<Int> {
        // Example: category A is ticked with 1 of its 3 children ticked, and category B is
        // unticked with 2 children ticked. The count is (1 + 1) + (2 + 0) = 4.
        updateSelectedCount(adapter?.categories?.sumOf { c -> c.children.count { it.isSelected } + if (c.isSelected) 1 else 0 } ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and not attached, so it is set as content only
        // once every required view is found.
        val view = layoutInflater.inflate(R.layout.activity_favourite_category_selection, null, false)
        // Binds the layout by hand; the id of the first missing required view is reported
        var missingId = R.id.btnDone
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnDone)
        if (button != null) {
            missingId = R.id.imgArrayBack
            val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgArrayBack)
            if (backImage != null) {
                missingId = R.id.progress_circular
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_circular)
                if (progressBar != null) {
                    missingId = R.id.rcvCategorySelection
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvCategorySelection)
                    if (list != null) {
                        missingId = R.id.toolbarFavouriteCategory
                        // The toolbar and header title must be present, but they are not passed to
                        // the binding.
                        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarFavouriteCategory) != null) {
                            missingId = R.id.txtHeaderTitle
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtHeaderTitle) != null) {
                                missingId = R.id.txtSelectedCategoriesCount
                                val countText = ViewBindings.findChildViewById<MaterialTextView>(
                                    view,
                                    R.id.txtSelectedCategoriesCount
                                )
                                if (countText != null) {
                                    // The arguments are the root and then the Done button, the
                                    // back image, the progress bar, the list and the count text,
                                    // in that order.
                                    binding = ActivityFavouriteCategorySelectionBinding(
                                        view as ConstraintLayout,
                                        button,
                                        backImage,
                                        progressBar,
                                        list,
                                        countText
                                    )
                                    setContentView(binding.root)
                                    // The activity is the lifecycle owner, so the observers stop
                                    // getting results once it is destroyed.
                                    viewModel.categoryLive.observe(this, categoriesObserver)
                                    viewModel.favourite.observe(this, saveResultObserver)
                                    binding.progressBar.setVisibility(View.VISIBLE)
                                    // The same stored session category id is sent as the category
                                    // id when the selection is saved.
                                    viewModel.fetchCategoriesFor(Pref.getCategorySelectionForSession())
                                    binding.thumbnail.setOnClickListener { finish() }
                                    binding.button.setOnClickListener { saveSelection() }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A missing view ends onCreate with this exception, so the screen cannot open with a
        // partial binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateSelectedCount(selectedCount: Int) {
        // With at least one tick, the Done button and the count text are shown; at zero, both are
        // hidden. The text is updated in either case.
        if (selectedCount > 0) {
            binding.button.setVisibility(View.VISIBLE)
            binding.titleText.setVisibility(View.VISIBLE)
        } else {
            ViewUtils2.hide(binding.button)
            ViewUtils2.hide(binding.titleText)
        }
        binding.titleText.setText(getString(R.string.x_selected, selectedCount))
    }

    /**
     * An empty string is reported as the analytics screen name.
     */
    override fun getAnalyticsScreenName(): String = ""

    /**
     * The ticked categories are saved as level-two picks and their ticked children as level-three
     * picks; SaveSelectionHandler closes the screen on success.
     */
    fun saveSelection() {
        val categories = adapter?.categories ?: return
        // Only top-level rows that are ticked become level-two picks. A missing image is sent as
        // an empty string.
        val l2Categories = categories.filter { it.isSelected }.map { Category(it.id, it.title, it.image.orEmpty()) }
        // Children are collected from every category, ticked or not. For example, an unticked
        // parent with one ticked child adds that child here but adds nothing to the level-two
        // picks.
        val l3Categories = categories.flatMap { it.children }.filter { it.isSelected }.map { Category(it.id, it.title, it.image.orEmpty()) }
        val request = SaveFavouriteCategory()
        request.setCategoryId(Pref.getCategorySelectionForSession())
        request.setL2_categories(l2Categories)
        request.setL3_categories(l3Categories)
        request.setOrgId(Pref.getOrgId())
        // The progress bar is hidden by SaveSelectionHandler only on success, just before the
        // screen closes.
        binding.progressBar.setVisibility(View.VISIBLE)
        viewModel.saveFavouriteCategories(request)
    }

    /**
     * This handler is a plain Function2 that categoriesObserver builds and calls each time; its
     * first argument is never read.
     */
    class CategoriesLoadHandler(private val activity: FavouriteCategorySelectionActivity) :
        Function2<Resource<*>?, ApiResponse<ProductCategory?>?, Unit> {
        override fun invoke(
            state: Resource<*>?,
            categories: ApiResponse<ProductCategory?>?
        ) {
            // The response must not be null, because !! throws on null.
            if (categories!!.isSuccess) {
                val data = categories.data
                // If data or its children are null, no adapter is built and the progress bar stays
                // as it is.
                if (data != null) {
                    val children = data.children
                    if (children != null) {
                        // createIntent puts this extra; it is null when the screen is started
                        // without it.
                        val selectedCategories: ArrayList<Category>? =
                            activity.intent.getParcelableArrayListExtra("selectedFavouriteCategories")

                        // Mark the categories and sub-categories that were already chosen
                        if (selectedCategories != null) {
                            // Each saved entry is checked against every category and every
                            // sub-category, so the same id can tick a row at either level.
                            for (favouriteCategory in selectedCategories) {
                                for (productCategory in children) {
                                    // A row is ticked when f.g returns true for the saved
                                    // categoryId and the row's id.
                                    if (f.g(favouriteCategory.categoryId, productCategory.id)) {
                                        productCategory.isSelected = true
                                    }

                                    for (product in productCategory.children) {
                                        if (f.g(favouriteCategory.categoryId, product.id)) {
                                            product.isSelected = true
                                        }
                                    }
                                }
                            }
                        }

                        // The second argument is the number of saved entries passed in, not the
                        // number of rows ticked above.
                        activity.adapter = FavouriteCategorySelectionAdapter(
                            children,
                            if (selectedCategories != null) selectedCategories.size else 0
                        )
                        activity.binding.list.setAdapter(activity.adapter)
                        activity.binding.list.setLayoutManager(LinearLayoutManager(activity))

                        // Each change the adapter posts reruns the full count in
                        // selectionChangeObserver.
                        activity.adapter?.selectedIndex?.observe(activity, activity.selectionChangeObserver)
                        // The first count shown is the number of saved entries. The summing
                        // observer replaces it on the first tick change.
                        activity.updateSelectedCount(if (selectedCategories != null) selectedCategories.size else 0)
                        ViewUtils2.hide(activity.binding.progressBar)
                    }
                }
            } else {
                // On failure, an error snackbar is anchored to the Done button.
                SnackbarHelper.make(
                    activity.binding.button,
                    activity.getResources()
                        .getString(R.string.something_went_wrong),
                    isError = true
                )?.show()
            }
        }
    }

    /**
     * Called through saveResultObserver with the response to saveFavouriteCategories; its first
     * argument is never read.
     */
    class SaveSelectionHandler(private val activity: FavouriteCategorySelectionActivity) :
        Function2<Resource<*>?, ApiResponse<String?>?, Unit> {
        override fun invoke(
            state: Resource<*>?,
            response: ApiResponse<String?>?
        ) {
            if (response!!.isSuccess) {
                ViewUtils2.hide(activity.binding.progressBar)
                // RESULT_OK is what the launcher passed to createIntent receives when the save
                // succeeds.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                SnackbarHelper.make(
                    activity.binding.button,
                    activity.getResources()
                        .getString(R.string.something_went_wrong),
                    isError = true
                )?.show()
            }
        }
    }

    companion object {
        /**
         * Launches this activity with the given launcher, passing the already selected categories.
         * @param context
         * @param selectedFavouriteCategories
         * @param launchActivity as return launcher.
         * @return an intent with the extras.
         */
        fun createIntent(
            context: Context,
            selectedFavouriteCategories: List<Category>,
            launchActivity: ActivityResultLauncher<Intent>
        ): Intent {
            val intent = Intent(context, FavouriteCategorySelectionActivity::class.java)
            // The list is copied into an ArrayList because this extra takes an ArrayList of
            // Parcelable items; CategoriesLoadHandler reads it back under the same key.
            intent.putParcelableArrayListExtra(
                "selectedFavouriteCategories",
                ArrayList<Category>(selectedFavouriteCategories)
            )
            // The intent is launched here, so the one returned has already been started.
            launchActivity.launch(intent)
            return intent
        }
    }
}
