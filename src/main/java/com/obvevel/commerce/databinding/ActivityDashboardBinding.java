/*
 * Inflates the dashboard layout and binds its DrawerLayout root, five nested layout bindings, a
 * coach container and a NudgeView. The nested bindings cover the app bar, the home content, the
 * drawer menu, the navigation header and the pay later content. bind looks up each child in order,
 * binding each nested layout as soon as its view is found, and stops at the first absent id with a
 * NullPointerException naming it. The drawerLayout field is the root itself, so drawerLayout and
 * rootView refer to one object.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
  public final DashboardDrawerMenuBinding drawerMenu;

  @NonNull
  public final DashboardNavHeaderBinding navView;

  @NonNull
  public final DashboardPayLaterBinding dashboardContent;

  @NonNull
  public final FrameLayout coachContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NudgeView nudgeView;

  /**
   * Takes the nested bindings rather than their views, so anyone who builds it directly must bind
   * those nested layouts first.
   */
  public ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull HomeContentBinding homeContent, @NonNull DashboardDrawerMenuBinding drawerMenu, @NonNull DashboardNavHeaderBinding navView, @NonNull DashboardPayLaterBinding dashboardContent, @NonNull FrameLayout coachContainer, @NonNull DrawerLayout drawerLayout, @NonNull NudgeView nudgeView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.homeContent = homeContent;
    this.drawerMenu = drawerMenu;
    this.navView = navView;
    this.dashboardContent = dashboardContent;
    this.coachContainer = coachContainer;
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
    // The one-argument form inflates without a parent and never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added to parent by hand when
    // attachToParent is true. That path needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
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
      // Each nested layout is bound as soon as its view is found, so its own binding runs before
      // the next lookup in this method.
      AppBarMainBinding appBarMain = AppBarMainBinding.bind(appBarMainView);

      id = R.id.homeContent;
      View homeContentView = ViewBindings.findChildViewById(rootView, id);
      if (homeContentView == null) {
        break missingId;
      }
      HomeContentBinding homeContent = HomeContentBinding.bind(homeContentView);

      id = R.id.drawerMenu;
      View drawerMenuView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuView == null) {
        break missingId;
      }
      DashboardDrawerMenuBinding drawerMenu = DashboardDrawerMenuBinding.bind(drawerMenuView);

      id = R.id.navView;
      View navViewView = ViewBindings.findChildViewById(rootView, id);
      if (navViewView == null) {
        break missingId;
      }
      DashboardNavHeaderBinding navView = DashboardNavHeaderBinding.bind(navViewView);

      id = R.id.dashboardContent;
      View dashboardContentView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentView == null) {
        break missingId;
      }
      DashboardPayLaterBinding dashboardContent = DashboardPayLaterBinding.bind(dashboardContentView);

      id = R.id.coachContainer;
      FrameLayout coachContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachContainer == null) {
        break missingId;
      }

      // drawerLayout is not searched by id; it is the root cast to DrawerLayout, so it needs no
      // null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nudgeView;
      NudgeView nudgeView = ViewBindings.findChildViewById(rootView, id);
      if (nudgeView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((DrawerLayout) rootView, appBarMain, homeContent, drawerMenu, navView, dashboardContent, coachContainer, drawerLayout, nudgeView);
    }
    // After any break, id still holds the id that failed, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
