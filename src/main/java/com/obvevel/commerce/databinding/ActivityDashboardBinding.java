package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final HomeContentBinding homeContent;

  @NonNull
  public final ConstraintLayout coachContainer;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final MaterialTextView textInputReferralCode;

  @NonNull
  public final MaterialButton btnApplyCode;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NudgeView nudgeView;

  public ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull HomeContentBinding homeContent,
      @NonNull ConstraintLayout coachContainer, @NonNull ProgressBar progressHorizontal,
      @NonNull MaterialTextView textInputReferralCode, @NonNull MaterialButton btnApplyCode,
      @NonNull DrawerLayout drawerLayout, @NonNull NudgeView nudgeView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.homeContent = homeContent;
    this.coachContainer = coachContainer;
    this.progressHorizontal = progressHorizontal;
    this.textInputReferralCode = textInputReferralCode;
    this.btnApplyCode = btnApplyCode;
    this.drawerLayout = drawerLayout;
    this.nudgeView = nudgeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_dashboard, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMainView = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainView == null) {
        break missingId;
      }
      AppBarMainBinding appBarMain = AppBarMainBinding.bind(appBarMainView);

      id = R.id.homeContent;
      View homeContentView = ViewBindings.findChildViewById(rootView, id);
      if (homeContentView == null) {
        break missingId;
      }
      HomeContentBinding homeContent = HomeContentBinding.bind(homeContentView);

      id = R.id.coachContainer;
      ConstraintLayout coachContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachContainer == null) {
        break missingId;
      }

      id = R.id.progressHorizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.textInputReferralCode;
      MaterialTextView textInputReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputReferralCode == null) {
        break missingId;
      }

      id = R.id.btnApplyCode;
      MaterialButton btnApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCode == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nudgeView;
      NudgeView nudgeView = ViewBindings.findChildViewById(rootView, id);
      if (nudgeView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((DrawerLayout) rootView, appBarMain, homeContent,
          coachContainer, progressHorizontal, textInputReferralCode, btnApplyCode, drawerLayout,
          nudgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
