/*
 * A screen where the user picks a product category through a search field. onCreate binds the
 * layout by hand, applies the preferred-language locale and sets up the toolbar. It then
 * subscribes categoryObserver to the view model's search suggestions, and either loads categories
 * or shows a network-error dialog. Typed text goes to SearchQueryListener, each search answer
 * rebuilds the dropdown adapter, and a picked suggestion goes to itemClickListener. findCategory
 * resolves a path of tree nodes to a ProductCategory, going down one level per node.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.ApiContent;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.SearchToolbarBinding;
import com.obvevel.commerce.ui.catalog.adapters.CategoryTreeAdapter;
import com.obvevel.commerce.ui.catalog.viewmodel.SelectCategoryViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectCategoryActivity extends HiltSelectCategoryActivity {
    public static final int DEFAULT_INDEX = 0;
    @Nullable
    public CategoryTreeAdapter adapter;
    public SearchToolbarBinding binding;
    @NotNull
    public final ItemClickHandler itemClickListener = 
            new ItemClickHandler(this, 0);
    /** Each answer to a search replaces the suggestions under the search field. */
    @NotNull
    public final Observer<ApiResponse<ApiContent<List<CategoryTree>>>> categoryObserver = response -> {
        // A null response or null data leaves the current dropdown untouched.
        ApiContent<List<CategoryTree>> content = response == null ? null : response.getData();
        if (content != null) {
            // Relies on binding being set; the observer is only registered in onCreate, after the
            // binding is built.
            adapter = new CategoryTreeAdapter(this, content.getContent());
            binding.searchInput.setAdapter(adapter);
            binding.searchInput.showDropDown();
        }
    };
    public SelectCategoryViewModel viewModel;

    @Override
    public final void attachBaseContext(@NotNull Context newBase) {
        // Copies the incoming configuration and sets on the copy the locale derived from the
        // preferred language, so resources resolved through this activity's base context use that
        // language. The incoming configuration itself is left unchanged.
        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());

        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        Context context = newBase.createConfigurationContext(config);

        super.attachBaseContext(context);
    }

    /**
     * Treats categoryTrees as a path from the top level down. It removes the head node, finds the
     * category with the same id, and recurses into that category's children until the path is used
     * up. It returns null for an empty path or when a level has no match. The passed list is
     * consumed, so callers must hand in a list they can lose. For example, with path [A, B], the
     * method matches A, then searches A's children for B and returns B.
     */
    public final ProductCategory findCategory(ArrayList<CategoryTree> categoryTrees,
                                         ArrayList<ProductCategory> categories) {
        CategoryTree tree = kotlin.collections.CollectionsKt.firstOrNull(categoryTrees);
        if (tree == null) {
            return null;
        } else {
            if (categoryTrees.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            categoryTrees.remove(DEFAULT_INDEX);

            for (ProductCategory category : categories) {
                if (ch.qos.logback.core.net.ssl.f.g(category.getId(), tree.getId())) {
                    if (!categoryTrees.isEmpty()) {
                        return this.findCategory(categoryTrees, category.getChildren());
                    }

                    return category;
                }
            }

            return null;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_add_prod_category, null, false);

        // Tracks the view being looked up, so a missing one can be reported by name.
        int missingId = R.id.editTextSearch;
        // Each required view is looked up in turn, and missingId moves ahead just before each
        // lookup, so on failure it names the first view that was not found. viewSearchBg is only
        // checked for presence and is not kept in the binding.
        MaterialAutoCompleteTextView searchInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view,
                R.id.editTextSearch);
        if (searchInput != null) {
            missingId = R.id.nudge;
            NudgeView nudgeView = (NudgeView) ViewBindings.findChildViewById(view, R.id.nudge);
            if (nudgeView != null) {
                missingId = R.id.toolbarAddProduct;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarAddProduct);
                if (toolbar != null) {
                    missingId = R.id.viewSearchBg;
                    if (ViewBindings.findChildViewById(view, R.id.viewSearchBg) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new SearchToolbarBinding(root, searchInput, nudgeView, toolbar);
                        setContentView(root);

                        // The locale is applied again here, on the activity's own resources, in
                        // addition to the base-context configuration built in attachBaseContext.
                        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());

                        Resources resources = this.getResources();
                        Configuration config = resources.getConfiguration();
                        config.setLocale(locale);
                        resources.updateConfiguration(config, resources.getDisplayMetrics());

                        setSupportActionBar(binding.toolbar);

                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setHomeButtonEnabled(true);
                            actionBar.setTitle(R.string.select_a_category);
                        }

                        // Observed with this activity as lifecycle owner, so suggestions only
                        // reach the dropdown while the screen is active.
                        getViewModel().getSearchSuggestionsResult().observe(this, this.categoryObserver);
                        // Three characters is the field's own filtering threshold. Answers from
                        // the view model are still shown through the explicit showDropDown call in
                        // categoryObserver.
                        binding.searchInput.setThreshold(3);

                        ViewUtils2.addTextChangeListener(binding.searchInput,
                                new SearchQueryListener(this));
                        binding.searchInput.setOnItemClickListener(itemClickListener);

                        // Without a network, categories are not requested. The dialog's callback
                        // then either retries or closes the screen.
                        if (CommerceUtils.INSTANCE.isNetworkAvailable(this)) {
                            getViewModel().fetchProductCategories();
                        } else {
                            DialogUtils.INSTANCE.showNetworkErrorDialog(this,
                                    new SelectCategoryCallback(this), getString(R.string.close));
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onNavigateUp() {
        // Runs the back action and still returns the default up-navigation result.
        onBackPressed();
        return super.onNavigateUp();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Needs the binding from onCreate, which runs before onStart.
        binding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Toolbar up behaves like back, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @NotNull
    public final SelectCategoryViewModel getViewModel() {
        return viewModel;
    }
}
