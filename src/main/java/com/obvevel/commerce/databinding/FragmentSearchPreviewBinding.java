/*
 * Inflates the search preview layout and exposes typed references to the views a screen fills in,
 * including a nested binding for the included action bar. inflate checks each required child id in
 * turn. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. Some views, such as the barrier, the scroll holder, txtDesc and
 * txtSetsCount, must exist for inflate to succeed yet get no field. getRoot returns the inflated
 * root, which the caller still has to attach, because inflate does not add it to parent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class FragmentSearchPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the included action bar layout, whose children are reached
   * through its own fields.
   */
  @NonNull
  public final ActionBarBinding3 actionBar;

  @NonNull
  public final AppCompatImageView imagePrimary;

  @NonNull
  public final ConstraintLayout previewItem;

  @NonNull
  public final AppCompatTextView txtBrand;

  @NonNull
  public final AppCompatTextView txtMOQ;

  @NonNull
  public final AppCompatTextView txtMRP;

  @NonNull
  public final AppCompatTextView txtMargin;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtSMEName;

  @NonNull
  public final AppCompatTextView txtSellingPrice;

  @NonNull
  public final AppCompatTextView txtSetName;

  @NonNull
  public final CircularColorsListView viewColorsList;

  public FragmentSearchPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding3 actionBar, @NonNull AppCompatImageView imagePrimary,
      @NonNull ConstraintLayout previewItem, @NonNull AppCompatTextView txtBrand,
      @NonNull AppCompatTextView txtMOQ, @NonNull AppCompatTextView txtMRP,
      @NonNull AppCompatTextView txtMargin, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtSMEName, @NonNull AppCompatTextView txtSellingPrice,
      @NonNull AppCompatTextView txtSetName, @NonNull CircularColorsListView viewColorsList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.imagePrimary = imagePrimary;
    this.previewItem = previewItem;
    this.txtBrand = txtBrand;
    this.txtMOQ = txtMOQ;
    this.txtMRP = txtMRP;
    this.txtMargin = txtMargin;
    this.txtName = txtName;
    this.txtSMEName = txtSMEName;
    this.txtSellingPrice = txtSellingPrice;
    this.txtSetName = txtSetName;
    this.viewColorsList = viewColorsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters for the root;
    // with a null parent the root's layout parameters from the XML are dropped.
    View rootView = inflater.inflate(R.layout.fragment_search_preview, parent, false);
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionBar;
      // Looked up as a plain View because the included layout is wrapped by its own binding on the
      // next line.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs here, before any later id is checked, so lookups after actionBar
      // happen only if this call returns.
      ActionBarBinding3 binding_actionBar = ActionBarBinding3.bind(actionBar);

      // The barrier is only checked for presence; as a ConstraintLayout helper it positions views
      // at layout time and needs no field.
      id = R.id.barrierMRPMargin;
      Barrier barrierMRPMargin = ViewBindings.findChildViewById(rootView, id);
      if (barrierMRPMargin == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.imagePrimary;
      AppCompatImageView imagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (imagePrimary == null) {
        break missingId;
      }

      id = R.id.previewItem;
      ConstraintLayout previewItem = ViewBindings.findChildViewById(rootView, id);
      if (previewItem == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      AppCompatTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtMOQ;
      AppCompatTextView txtMOQ = ViewBindings.findChildViewById(rootView, id);
      if (txtMOQ == null) {
        break missingId;
      }

      id = R.id.txtMRP;
      AppCompatTextView txtMRP = ViewBindings.findChildViewById(rootView, id);
      if (txtMRP == null) {
        break missingId;
      }

      id = R.id.txtMargin;
      AppCompatTextView txtMargin = ViewBindings.findChildViewById(rootView, id);
      if (txtMargin == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSMEName;
      AppCompatTextView txtSMEName = ViewBindings.findChildViewById(rootView, id);
      if (txtSMEName == null) {
        break missingId;
      }

      id = R.id.txtSellingPrice;
      AppCompatTextView txtSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPrice == null) {
        break missingId;
      }

      id = R.id.txtSetName;
      AppCompatTextView txtSetName = ViewBindings.findChildViewById(rootView, id);
      if (txtSetName == null) {
        break missingId;
      }

      id = R.id.txtSetsCount;
      AppCompatTextView txtSetsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSetsCount == null) {
        break missingId;
      }

      id = R.id.viewColorsList;
      // The generic result is cast to CircularColorsListView on assignment, so a different view
      // class at this id throws ClassCastException rather than the missing-view error.
      CircularColorsListView viewColorsList = ViewBindings.findChildViewById(rootView, id);
      if (viewColorsList == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout. Only the views with fields
      // are passed on; the rest were looked up for presence alone.
      return new FragmentSearchPreviewBinding((ConstraintLayout) rootView, binding_actionBar,
          imagePrimary, previewItem, txtBrand, txtMOQ, txtMRP, txtMargin, txtName, txtSMEName,
          txtSellingPrice, txtSetName, viewColorsList);
    }
    // Reached only by breaking out of the labelled block. getResourceName turns the numeric id
    // into a readable name such as com.obvevel.commerce:id/txtMRP for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
