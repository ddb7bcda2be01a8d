/*
 * Binds the dashboard layout, which exposes a NudgeView and an included drawer menu. bind resolves
 * the nudge first and then the drawer, and inflate reuses bind on a freshly inflated tree.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ActivitySvDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final DashboardDrawerMenuBinding drawerMenu;

  public ActivitySvDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull NudgeView nudge,
      @NonNull DashboardDrawerMenuBinding drawerMenu) {
    this.rootView = rootView;
    this.nudge = nudge;
    this.drawerMenu = drawerMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_sv_dashboard, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySvDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.drawerMenu;
      // The include is fetched as a plain View by its include id. It is passed to
      // DashboardDrawerMenuBinding.bind only after the null check.
      View drawerMenuView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuView == null) {
        break missingId;
      }
      DashboardDrawerMenuBinding drawerMenu = DashboardDrawerMenuBinding.bind(drawerMenuView);

      return new ActivitySvDashboardBinding((ConstraintLayout) rootView, nudge, drawerMenu);
    }
    // Reached only after a break, where id still names the lookup that returned null, either nudge
    // or drawerMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
