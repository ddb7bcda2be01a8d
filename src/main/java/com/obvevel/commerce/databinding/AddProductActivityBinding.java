/*
 * Gives direct, typed references to the views of the add_product_activity layout. The static
 * inflate builds the layout with no parent and looks up each required child by id in a fixed
 * order. It calls the constructor only when every lookup succeeds, and the constructor just stores
 * the views in final fields. A missing view stops the sequence at that id and ends in a
 * NullPointerException naming the resource, so a binding is either fully populated or never
 * created. getRoot returns the top-level ConstraintLayout that the caller puts on screen.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class AddProductActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group actionLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Group contentLayout;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final ViewPager2 orderPager;

  @NonNull
  public final LinearLayout otherFragmentHolder;

  @NonNull
  public final Group reviewLayout;

  @NonNull
  public final TabLayout reviewTabLayout;

  @NonNull
  public final ViewPager2 reviewViewPager;

  @NonNull
  public final TextView saveDraftButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView titleText;

  public AddProductActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionLayout, @NonNull AppCompatImageView backButton,
      @NonNull Group contentLayout, @NonNull NudgeView nudgeView, @NonNull ViewPager2 orderPager,
      @NonNull LinearLayout otherFragmentHolder, @NonNull Group reviewLayout,
      @NonNull TabLayout reviewTabLayout, @NonNull ViewPager2 reviewViewPager,
      @NonNull TextView saveDraftButton, @NonNull TabLayout tabs,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.nudgeView = nudgeView;
    this.orderPager = orderPager;
    this.otherFragmentHolder = otherFragmentHolder;
    this.reviewLayout = reviewLayout;
    this.reviewTabLayout = reviewTabLayout;
    this.reviewViewPager = reviewViewPager;
    this.saveDraftButton = saveDraftButton;
    this.tabs = tabs;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout instance on every call; when the binding comes from
    // inflate, every other field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams and the attach flag has no effect, so the returned view is detached and the
    // caller must attach it.
    View rootView = inflater.inflate(R.layout.add_product_activity, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, and its result
      // is cast to the declared type on assignment, so a view with this id but another class fails
      // with ClassCastException instead of being reported as missing.
      id = R.id.actionLayout;
      Group actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      Group contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nudgeView;
      NudgeView nudgeView = ViewBindings.findChildViewById(rootView, id);
      if (nudgeView == null) {
        break missingId;
      }

      id = R.id.orderPager;
      ViewPager2 orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      id = R.id.otherFragmentHolder;
      LinearLayout otherFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentHolder == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      Group reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviewTabLayout;
      TabLayout reviewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTabLayout == null) {
        break missingId;
      }

      id = R.id.reviewViewPager;
      ViewPager2 reviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewViewPager == null) {
        break missingId;
      }

      id = R.id.saveDraftButton;
      TextView saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The cast requires the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new AddProductActivityBinding((ConstraintLayout) rootView, actionLayout,
          backButton, contentLayout, nudgeView, orderPager, otherFragmentHolder, reviewLayout, reviewTabLayout,
          reviewViewPager, saveDraftButton, tabs, titleText);
    }
    // id still holds the value from the lookup that failed, so getResourceName gives a string of
    // the form package:id/name, for example one ending in id/tabs when the tabs view is absent;
    // the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
