/*
 * Binds fragment_manage_team, a ConstraintLayout root holding a swipe-to-refresh container, a team
 * list, an SvButton, a toolbar, a progress bar and a MaterialButton. inflate builds the tree,
 * attaches it only when asked, and calls bind. bind resolves the six children in declaration order
 * and either returns a binding or throws, naming the first child it could not find. No field here
 * is a nested binding; every one is a plain view reference.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class FragmentManageTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshManageTeam;

  @NonNull
  public final RecyclerView recyclerViewTeamList;

  /**
   * btnAddUser is an SvButton from the components package, so bind throws ClassCastException if
   * the view at that id is of an unrelated class.
   */
  @NonNull
  public final SvButton btnAddUser;

  @NonNull
  public final MaterialToolbar toolbarManageTeam;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * imgBackBtn is typed MaterialButton, so callers get button methods on it, not image-view
   * methods.
   */
  @NonNull
  public final MaterialButton imgBackBtn;

  public FragmentManageTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshManageTeam,
      @NonNull RecyclerView recyclerViewTeamList, @NonNull SvButton btnAddUser,
      @NonNull MaterialToolbar toolbarManageTeam, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton imgBackBtn) {
    this.rootView = rootView;
    this.swipeRefreshManageTeam = swipeRefreshManageTeam;
    this.recyclerViewTeamList = recyclerViewTeamList;
    this.btnAddUser = btnAddUser;
    this.toolbarManageTeam = toolbarManageTeam;
    this.progressBar = progressBar;
    this.imgBackBtn = imgBackBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_manage_team, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageTeamBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Example: if swipeRefreshManageTeam and
    // recyclerViewTeamList are found but btnAddUser is not, id is R.id.btnAddUser at the break,
    // and toolbarManageTeam, progressBar and imgBackBtn are never looked up.
    missingId: {
      id = R.id.swipeRefreshManageTeam;
      SwipeRefreshLayout swipeRefreshManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshManageTeam == null) {
        break missingId;
      }

      id = R.id.recyclerViewTeamList;
      RecyclerView recyclerViewTeamList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamList == null) {
        break missingId;
      }

      id = R.id.btnAddUser;
      SvButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.toolbarManageTeam;
      MaterialToolbar toolbarManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolbarManageTeam == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      MaterialButton imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise; the
      // arguments follow the constructor's parameter order.
      return new FragmentManageTeamBinding((ConstraintLayout) rootView, swipeRefreshManageTeam,
          recyclerViewTeamList, btnAddUser, toolbarManageTeam, progressBar, imgBackBtn);
    }
    // Reached only through a break; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
