/*
 * inflate builds fragment_category_level and passes the root to bind, which looks up each required
 * view by ID in a fixed order and hands included sub-layouts to their own binding classes. All
 * lookups share one id variable inside a labeled block, so the first view not found ends the block
 * and its ID becomes the exception message. The constructor only stores what bind found, and
 * getRoot returns the ConstraintLayout root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCategoryLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutShareButtonBinding layoutShareButton;

  @NonNull
  public final FragmentCategoryLevelSelectProductsToolbarBinding selectProductsToolbar;

  @NonNull
  public final ContainerBinding2 svLoadingProgress;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final RecyclerView rcvCategoryList;

  @NonNull
  public final RecyclerView recyclerViewWidget;

  @NonNull
  public final MaterialTextView textViewViewAll;

  @NonNull
  public final SeeMoreLayoutBinding seeMoreLayout;

  @NonNull
  public final ToolBarCategoryBinding toolBarCategory;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerViewProductList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textViewBrowseTitle;

  public FragmentCategoryLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShareButtonBinding layoutShareButton,
      @NonNull FragmentCategoryLevelSelectProductsToolbarBinding selectProductsToolbar,
      @NonNull ContainerBinding2 svLoadingProgress, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull RecyclerView rcvCategoryList, @NonNull RecyclerView recyclerViewWidget,
      @NonNull MaterialTextView textViewViewAll, @NonNull SeeMoreLayoutBinding seeMoreLayout,
      @NonNull ToolBarCategoryBinding toolBarCategory, @NonNull RecyclerView recyclerCategories,
      @NonNull RecyclerView recyclerViewProductList, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView textViewBrowseTitle) {
    this.rootView = rootView;
    this.layoutShareButton = layoutShareButton;
    this.selectProductsToolbar = selectProductsToolbar;
    this.svLoadingProgress = svLoadingProgress;
    this.nestedScrollLayout = nestedScrollLayout;
    this.rcvCategoryList = rcvCategoryList;
    this.recyclerViewWidget = recyclerViewWidget;
    this.textViewViewAll = textViewViewAll;
    this.seeMoreLayout = seeMoreLayout;
    this.toolBarCategory = toolBarCategory;
    this.recyclerCategories = recyclerCategories;
    this.recyclerViewProductList = recyclerViewProductList;
    this.progressBar = progressBar;
    this.textViewBrowseTitle = textViewBrowseTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent with attachToRoot false, so the root gets layout params from parent
   * without being added, then adds it only when asked; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflating and binding an existing view fail the same way.
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout, because it is cast when the binding is built; any
   * other root type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentCategoryLevelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; the return inside is the only normal exit.
    missingId: {
      id = R.id.layoutShareButton;
      View layoutShareButtonView = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareButtonView == null) {
        break missingId;
      }
      // An included layout is first found as a plain View, then wrapped by its own binding class.
      LayoutShareButtonBinding layoutShareButton = LayoutShareButtonBinding.bind(layoutShareButtonView);

      id = R.id.selectProductsToolbar;
      View selectProductsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (selectProductsToolbarView == null) {
        break missingId;
      }
      // FragmentCategoryLevelSelectProductsToolbarBinding.bind then looks up txtSelectedCount,
      // imgClose and toolbarSelectProducts inside this view and throws for the first one missing
      // there, with the same message form.
      FragmentCategoryLevelSelectProductsToolbarBinding selectProductsToolbar = FragmentCategoryLevelSelectProductsToolbarBinding.bind(selectProductsToolbarView);

      id = R.id.svLoadingProgress;
      View svLoadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (svLoadingProgressView == null) {
        break missingId;
      }
      ContainerBinding2 svLoadingProgress = ContainerBinding2.bind(svLoadingProgressView);

      id = R.id.nestedScrollLayout;
      // findChildViewById is generic and takes its type from the assignment, so a view of another
      // class under this ID fails with ClassCastException rather than the missing-view exception.
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.rcvCategoryList;
      RecyclerView rcvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategoryList == null) {
        break missingId;
      }

      id = R.id.recyclerViewWidget;
      RecyclerView recyclerViewWidget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWidget == null) {
        break missingId;
      }

      id = R.id.textViewViewAll;
      MaterialTextView textViewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewAll == null) {
        break missingId;
      }

      id = R.id.seeMoreLayout;
      View seeMoreLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayoutView == null) {
        break missingId;
      }
      SeeMoreLayoutBinding seeMoreLayout = SeeMoreLayoutBinding.bind(seeMoreLayoutView);

      id = R.id.toolBarCategory;
      View toolBarCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCategoryView == null) {
        break missingId;
      }
      ToolBarCategoryBinding toolBarCategory = ToolBarCategoryBinding.bind(toolBarCategoryView);

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductList;
      RecyclerView recyclerViewProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewBrowseTitle;
      MaterialTextView textViewBrowseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrowseTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found something; the arguments follow the
      // constructor's order, which matches the field order.
      return new FragmentCategoryLevelBinding((ConstraintLayout) rootView, layoutShareButton,
          selectProductsToolbar, svLoadingProgress, nestedScrollLayout, rcvCategoryList,
          recyclerViewWidget, textViewViewAll, seeMoreLayout, toolBarCategory, recyclerCategories,
          recyclerViewProductList, progressBar, textViewBrowseTitle);
    }
    // Example: if svLoadingProgress is absent, the first two bindings are built, id still holds
    // R.id.svLoadingProgress at the break, and getResourceName gives its full name, such as
    // <package>:id/svLoadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
