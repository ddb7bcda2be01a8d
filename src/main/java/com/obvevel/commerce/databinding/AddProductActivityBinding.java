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

/**
 * Holds the views of R.layout.add_product_activity that screen code reads. Every field is set once
 * in the constructor and never reassigned.
 */
public final class AddProductActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group actionbarTitleGroup;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Group mainGroup;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final ViewPager2 orderPager;

  @NonNull
  public final LinearLayout otherFragmentHolder;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final TabLayout previewTabs;

  @NonNull
  public final ViewPager2 previewViewPager;

  @NonNull
  public final TextView saveAsDraft;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView tvHomePageTitle;

  public AddProductActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionbarTitleGroup, @NonNull AppCompatImageView btnBack,
      @NonNull Group mainGroup, @NonNull NudgeView nudge, @NonNull ViewPager2 orderPager,
      @NonNull LinearLayout otherFragmentHolder, @NonNull Group previewGroup,
      @NonNull TabLayout previewTabs, @NonNull ViewPager2 previewViewPager,
      @NonNull TextView saveAsDraft, @NonNull TabLayout tabs,
      @NonNull MaterialTextView tvHomePageTitle) {
    this.rootView = rootView;
    this.actionbarTitleGroup = actionbarTitleGroup;
    this.btnBack = btnBack;
    this.mainGroup = mainGroup;
    this.nudge = nudge;
    this.orderPager = orderPager;
    this.otherFragmentHolder = otherFragmentHolder;
    this.previewGroup = previewGroup;
    this.previewTabs = previewTabs;
    this.previewViewPager = previewViewPager;
    this.saveAsDraft = saveAsDraft;
    this.tabs = tabs;
    this.tvHomePageTitle = tvHomePageTitle;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates a fresh view tree on each call and checks that every required child exists before
   * building the binding. If one is missing it throws NullPointerException naming that id rather
   * than returning null.
   */
  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is left unattached and its layout_*
    // attributes from the XML get no LayoutParams. The caller must attach it, for example through
    // setContentView.
    View rootView = inflater.inflate(R.layout.add_product_activity, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in this fixed order, so when several ids are missing the exception names the
    // earliest one in this list.
    missingId: {
      id = R.id.actionbarTitleGroup;
      Group actionbarTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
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

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.previewTabs;
      TabLayout previewTabs = ViewBindings.findChildViewById(rootView, id);
      if (previewTabs == null) {
        break missingId;
      }

      id = R.id.previewViewPager;
      ViewPager2 previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      id = R.id.saveAsDraft;
      TextView saveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveAsDraft == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvHomePageTitle;
      MaterialTextView tvHomePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageTitle == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddProductActivityBinding((ConstraintLayout) rootView, actionbarTitleGroup,
          btnBack, mainGroup, nudge, orderPager, otherFragmentHolder, previewGroup, previewTabs,
          previewViewPager, saveAsDraft, tabs, tvHomePageTitle);
    }
    // getResourceName gives the full "package:type/entry" name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
