/*
 * Binds a list screen made of a toolbar, title texts, two recycler views and three included
 * sections, each section wrapped by its own binding class. inflate creates the view from
 * list_toolbar, optionally adds it to the parent, then hands it to bind. bind finds every child in
 * a fixed order and throws on the first one missing. Each included section is bound by passing the
 * found child view to that section class's bind.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ListToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ShareButtonBinding bottomSection;

  @NonNull
  public final SelectProductActionBarBinding footerSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CartBadgeBinding topSection;

  /**
   * Parameter order differs from field order: the three section bindings and both recycler views
   * come before actionText, subtitleText, titleText and toolbar.
   */
  public ListToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareButtonBinding bottomSection,
      @NonNull SelectProductActionBarBinding footerSection, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull CartBadgeBinding topSection,
      @NonNull AppCompatTextView actionText, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bottomSection = bottomSection;
    this.footerSection = footerSection;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand only when attachToParent is true. In that case
    // parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_toolbar, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing child, the view stays
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the first missing child. For example,
    // if footerSection and toolbar are both absent, the message names footerSection because it is
    // checked earlier.
    int id;
    missingId: {
      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bottomSection;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      // The section's own bind runs before later children are checked, so any exception it throws
      // surfaces ahead of a missing footerSection.
      ShareButtonBinding binding_bottomSection = ShareButtonBinding.bind(bottomSection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      SelectProductActionBarBinding binding_footerSection = SelectProductActionBarBinding.bind(footerSection);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.topSection;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      CartBadgeBinding binding_topSection = CartBadgeBinding.bind(topSection);

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookups: the sections and recycler views
      // come first, then the four toolbar views.
      return new ListToolbarBinding((ConstraintLayout) rootView, binding_bottomSection,
          binding_footerSection, recyclerView, secondRecyclerView, binding_topSection, actionText,
          subtitleText, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
