/*
 * Creates and binds the download_dialog layout, which holds a title, several document rows with
 * their buttons, dismiss and download buttons, and two ConstraintLayout Group helpers. inflate
 * builds the tree without a parent and passes it to bind. bind looks up fifteen IDs in a fixed
 * order, casting each to its field's type, and either returns a binding holding all of them or
 * throws on the first missing one. The binding stores references only; which rows are shown and
 * what the buttons do is decided by the code that uses it.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout podView;

  /**
   * A Group is a ConstraintLayout helper that applies its own visibility to the views it
   * references. Changing shippingGroup's visibility can therefore override visibility set directly
   * on those views.
   */
  @NonNull
  public final Group shippingGroup;

  @NonNull
  public final ConstraintLayout pickListView;

  @NonNull
  public final ConstraintLayout invoiceView;

  @NonNull
  public final ConstraintLayout shippingLabelView;

  @NonNull
  public final MaterialButton shippingLabelButton;

  @NonNull
  public final MaterialButton pickListButton;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialButton pickupSheetButton;

  @NonNull
  public final MaterialButton invoiceButton;

  @NonNull
  public final MaterialButton podButton;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton downloadButton;

  /**
   * Second Group. Like shippingGroup it is found by ID like any other view, and bind fails if it
   * is absent.
   */
  @NonNull
  public final Group invoiceGroup;

  @NonNull
  public final ConstraintLayout pickupStatusView;

  /**
   * Takes sixteen parameters in bind's lookup order after the root. Several share the
   * MaterialButton or ConstraintLayout type, so swapping two positional arguments still compiles
   * but attaches fields to the wrong views.
   */
  public DownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout podView, @NonNull Group shippingGroup,
      @NonNull ConstraintLayout pickListView, @NonNull ConstraintLayout invoiceView,
      @NonNull ConstraintLayout shippingLabelView, @NonNull MaterialButton shippingLabelButton,
      @NonNull MaterialButton pickListButton, @NonNull MaterialTextView titleView,
      @NonNull MaterialButton pickupSheetButton, @NonNull MaterialButton invoiceButton,
      @NonNull MaterialButton podButton, @NonNull MaterialButton dismissButton,
      @NonNull MaterialButton downloadButton, @NonNull Group invoiceGroup,
      @NonNull ConstraintLayout pickupStatusView) {
    this.rootView = rootView;
    this.podView = podView;
    this.shippingGroup = shippingGroup;
    this.pickListView = pickListView;
    this.invoiceView = invoiceView;
    this.shippingLabelView = shippingLabelView;
    this.shippingLabelButton = shippingLabelButton;
    this.pickListButton = pickListButton;
    this.titleView = titleView;
    this.pickupSheetButton = pickupSheetButton;
    this.invoiceButton = invoiceButton;
    this.podButton = podButton;
    this.dismissButton = dismissButton;
    this.downloadButton = downloadButton;
    this.invoiceGroup = invoiceGroup;
    this.pickupStatusView = pickupStatusView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the tree is not attached anywhere until the caller adds
    // getRoot() to a window or container.
    View root = inflater.inflate(R.layout.download_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.podView;
      ConstraintLayout podView = ViewBindings.findChildViewById(rootView, id);
      if (podView == null) {
        break missingId;
      }

      id = R.id.shippingGroup;
      // Cast to Group at this assignment. A view with this ID of another type throws
      // ClassCastException rather than being reported as missing.
      Group shippingGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippingGroup == null) {
        break missingId;
      }

      id = R.id.pickListView;
      ConstraintLayout pickListView = ViewBindings.findChildViewById(rootView, id);
      if (pickListView == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      ConstraintLayout invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.shippingLabelView;
      ConstraintLayout shippingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelView == null) {
        break missingId;
      }

      id = R.id.shippingLabelButton;
      MaterialButton shippingLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelButton == null) {
        break missingId;
      }

      id = R.id.pickListButton;
      MaterialButton pickListButton = ViewBindings.findChildViewById(rootView, id);
      if (pickListButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      // titleView is eighth in the reporting order, between the button lookups. With titleView and
      // podButton both missing, only titleView is named.
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pickupSheetButton;
      MaterialButton pickupSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupSheetButton == null) {
        break missingId;
      }

      id = R.id.invoiceButton;
      MaterialButton invoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceButton == null) {
        break missingId;
      }

      id = R.id.podButton;
      MaterialButton podButton = ViewBindings.findChildViewById(rootView, id);
      if (podButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.invoiceGroup;
      Group invoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceGroup == null) {
        break missingId;
      }

      id = R.id.pickupStatusView;
      // Fifteenth and final lookup; once it passes, every field has a non-null view.
      ConstraintLayout pickupStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusView == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast. A download_dialog whose root is not a
      // ConstraintLayout fails here, after all fifteen checks have passed.
      return new DownloadDialogBinding((ConstraintLayout) rootView, podView, shippingGroup,
          pickListView, invoiceView, shippingLabelView, shippingLabelButton, pickListButton,
          titleView, pickupSheetButton, invoiceButton, podButton, dismissButton, downloadButton,
          invoiceGroup, pickupStatusView);
    }
    // id holds the last ID assigned before the break, which is the missing one. getResourceName
    // gives it as a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
