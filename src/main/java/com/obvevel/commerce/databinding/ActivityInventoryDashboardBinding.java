/*
 * Gives typed access to the 21 child views of the inventory dashboard layout, plus its
 * ConstraintLayout root. inflate creates the tree from activity_inventory_dashboard and passes the
 * root to bind. bind finds each child by id in field order and throws on the first absent one. The
 * constructor runs only after every lookup has succeeded. Every field is final and set once, so a
 * freshly inflated tree needs a new binding rather than reuse of an old one.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActivityInventoryDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvInventoryListing;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshInventories;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility for the views it references.
   * It still has to exist under the root for bind to succeed.
   */
  @NonNull
  public final Group grpAddressDropDown;

  @NonNull
  public final AppCompatImageView imgArrayBack;

  @NonNull
  public final MaterialButton btnBulkEdit;

  /**
   * Typed as plain View, so any view class with this id satisfies bind. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View vwBackgroundBlur;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout consSortList;

  @NonNull
  public final TextInputEditText searchTextField;

  @NonNull
  public final MaterialTextView txtSearchClear;

  @NonNull
  public final ConstraintLayout consFilterList;

  @NonNull
  public final MaterialTextView txtHeaderTitle;

  @NonNull
  public final MaterialTextView txtAvailable;

  @NonNull
  public final MaterialToolbar toolbarinventorydashboard;

  @NonNull
  public final LinearProgressIndicator progressLinearDeterminate;

  @NonNull
  public final MaterialTextView txtProgressBarTitle;

  @NonNull
  public final MaterialTextView txtInventoryItemCount;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final MaterialTextView txtStoreName;

  @NonNull
  public final MaterialTextView txtStoreAddress;

  @NonNull
  public final MaterialTextView txtAPOBStatus;

  /**
   * Stores the references as given, with no lookups or checks. Parameter order must match the
   * argument order in bind, because neighbours share types: eight MaterialTextView, two
   * AppCompatImageView and three ConstraintLayout parameters. Swapping two of the same type would
   * compile but attach fields to the wrong views.
   */
  public ActivityInventoryDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvInventoryListing,
      @NonNull SwipeRefreshLayout swipeRefreshInventories, @NonNull Group grpAddressDropDown,
      @NonNull AppCompatImageView imgArrayBack, @NonNull MaterialButton btnBulkEdit,
      @NonNull View vwBackgroundBlur, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout consSortList, @NonNull TextInputEditText searchTextField,
      @NonNull MaterialTextView txtSearchClear, @NonNull ConstraintLayout consFilterList,
      @NonNull MaterialTextView txtHeaderTitle, @NonNull MaterialTextView txtAvailable,
      @NonNull MaterialToolbar toolbarinventorydashboard,
      @NonNull LinearProgressIndicator progressLinearDeterminate,
      @NonNull MaterialTextView txtProgressBarTitle,
      @NonNull MaterialTextView txtInventoryItemCount, @NonNull ProgressBar progressCircular,
      @NonNull MaterialTextView txtStoreName, @NonNull MaterialTextView txtStoreAddress,
      @NonNull MaterialTextView txtAPOBStatus) {
    this.rootView = rootView;
    this.rcvInventoryListing = rcvInventoryListing;
    this.swipeRefreshInventories = swipeRefreshInventories;
    this.grpAddressDropDown = grpAddressDropDown;
    this.imgArrayBack = imgArrayBack;
    this.btnBulkEdit = btnBulkEdit;
    this.vwBackgroundBlur = vwBackgroundBlur;
    this.imgClose = imgClose;
    this.consSortList = consSortList;
    this.searchTextField = searchTextField;
    this.txtSearchClear = txtSearchClear;
    this.consFilterList = consFilterList;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtAvailable = txtAvailable;
    this.toolbarinventorydashboard = toolbarinventorydashboard;
    this.progressLinearDeterminate = progressLinearDeterminate;
    this.txtProgressBarTitle = txtProgressBarTitle;
    this.txtInventoryItemCount = txtInventoryItemCount;
    this.progressCircular = progressCircular;
    this.txtStoreName = txtStoreName;
    this.txtStoreAddress = txtStoreAddress;
    this.txtAPOBStatus = txtAPOBStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the tree detached, with no parent layout params
    // applied to its root. The caller is responsible for attaching getRoot(), for example through
    // setContentView.
    View root = inflater.inflate(R.layout.activity_inventory_dashboard, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Every break below lands after this block and skips the constructor call. id then still holds
    // the id of the lookup that failed, which the throw turns into a readable name.
    missingId: {
      id = R.id.rcvInventoryListing;
      // A null result means no view with this id was found. The generic return is cast to the
      // declared type on assignment, so a view of another class with this id throws
      // ClassCastException here rather than taking the break.
      RecyclerView rcvInventoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rcvInventoryListing == null) {
        break missingId;
      }

      id = R.id.swipeRefreshInventories;
      SwipeRefreshLayout swipeRefreshInventories = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshInventories == null) {
        break missingId;
      }

      id = R.id.grpAddressDropDown;
      Group grpAddressDropDown = ViewBindings.findChildViewById(rootView, id);
      if (grpAddressDropDown == null) {
        break missingId;
      }

      id = R.id.imgArrayBack;
      AppCompatImageView imgArrayBack = ViewBindings.findChildViewById(rootView, id);
      if (imgArrayBack == null) {
        break missingId;
      }

      id = R.id.btnBulkEdit;
      MaterialButton btnBulkEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkEdit == null) {
        break missingId;
      }

      id = R.id.vwBackgroundBlur;
      View vwBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (vwBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.consSortList;
      ConstraintLayout consSortList = ViewBindings.findChildViewById(rootView, id);
      if (consSortList == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      TextInputEditText searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.txtSearchClear;
      MaterialTextView txtSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchClear == null) {
        break missingId;
      }

      id = R.id.consFilterList;
      ConstraintLayout consFilterList = ViewBindings.findChildViewById(rootView, id);
      if (consFilterList == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      MaterialTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtAvailable;
      MaterialTextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.toolbarinventorydashboard;
      MaterialToolbar toolbarinventorydashboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarinventorydashboard == null) {
        break missingId;
      }

      id = R.id.progressLinearDeterminate;
      LinearProgressIndicator progressLinearDeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearDeterminate == null) {
        break missingId;
      }

      id = R.id.txtProgressBarTitle;
      MaterialTextView txtProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.txtInventoryItemCount;
      MaterialTextView txtInventoryItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInventoryItemCount == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      MaterialTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txtStoreAddress;
      MaterialTextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      // This is the last of the 21 checks. Passing it means every required child was present.
      id = R.id.txtAPOBStatus;
      MaterialTextView txtAPOBStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAPOBStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      // The arguments are positional, so their order must follow the constructor's parameter list
      // exactly.
      return new ActivityInventoryDashboardBinding((ConstraintLayout) rootView,
          rcvInventoryListing, swipeRefreshInventories, grpAddressDropDown, imgArrayBack,
          btnBulkEdit, vwBackgroundBlur, imgClose, consSortList, searchTextField, txtSearchClear,
          consFilterList, txtHeaderTitle, txtAvailable, toolbarinventorydashboard,
          progressLinearDeterminate, txtProgressBarTitle, txtInventoryItemCount, progressCircular,
          txtStoreName, txtStoreAddress, txtAPOBStatus);
    }
    // getResourceName gives the failing id in package:type/entry form. Example: if only the last
    // lookup fails, the message ends with id/txtAPOBStatus. Nothing here catches the
    // NullPointerException, so the caller of bind or inflate receives it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
