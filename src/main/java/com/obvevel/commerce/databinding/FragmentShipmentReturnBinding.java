/*
 * Binds the shipment-return screen: its ConstraintLayout root, direct views such as the request
 * button, checkbox and headers, and nested bindings for included rows, cards and three upload
 * footers. inflate builds the layout detached, adds it to parent if asked, then finds every view
 * by plain findViewById and wraps included blocks in their own binding types. The viewOrderDetails
 * and viewRefund blocks are wrapped by the constructor in Section, which keeps only the block root
 * and an optional note text. These lookups are unchecked, so a missing id gives null rather than
 * an exception.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentShipmentReturnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton buttonRequestReturn;

  @NonNull
  public final Group checkBoxGroup;

  @NonNull
  public final MaterialCheckBox checkBoxTrueInfo;

  @NonNull
  public final MaterialTextView textTandC;

  @NonNull
  public final MaterialTextView headerRefund;

  @NonNull
  public final MaterialTextView headerEvidence;

  @NonNull
  public final MaterialTextView backButton;

  /**
   * Built from the included summaryBinding row plus three views that inflate finds by searching
   * the whole root.
   */
  @NonNull
  public final LabelledRowBinding summaryBinding;

  /**
   * Built by detailRow from the included deliveryBinding layout.
   */
  @NonNull
  public final DetailRowBinding deliveryBinding;

  @NonNull
  public final InfoCardBinding actionsBinding;

  @NonNull
  public final StatusCardBinding viewChangeReason;

  @NonNull
  public final NoteCardBinding viewComment;

  /**
   * The three upload footers share UpdateFooterBinding; each is built from its own included root
   * id.
   */
  @NonNull
  public final UpdateFooterBinding viewUploadImages;

  @NonNull
  public final UpdateFooterBinding viewUploadUnBoxingVideos;

  @NonNull
  public final UpdateFooterBinding viewUploadRepacking;

  @NonNull
  public final Section viewOrderDetails;
  @NonNull
  public final Section viewRefund;

  /** An included block that is only shown, hidden or given a note. */
  public static final class Section {
    @NonNull
    public final View root;
    /** Present in viewOrderDetails; null in blocks without a note. */
    public final TextView textNote;

    Section(@NonNull View root) {
      this.root = root;
      // Looked up under this block's own root, so a textNote elsewhere on the screen is not picked
      // up.
      this.textNote = root.findViewById(R.id.textNote);
    }
  }

  public FragmentShipmentReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton buttonRequestReturn,
      @NonNull Group checkBoxGroup, @NonNull MaterialCheckBox checkBoxTrueInfo,
      @NonNull MaterialTextView textTandC, @NonNull MaterialTextView headerRefund,
      @NonNull MaterialTextView headerEvidence, @NonNull MaterialTextView backButton,
      @NonNull LabelledRowBinding summaryBinding, @NonNull DetailRowBinding deliveryBinding,
      @NonNull InfoCardBinding actionsBinding, @NonNull StatusCardBinding viewChangeReason,
      @NonNull NoteCardBinding viewComment,
      @NonNull UpdateFooterBinding viewUploadImages,
      @NonNull UpdateFooterBinding viewUploadUnBoxingVideos,
      @NonNull UpdateFooterBinding viewUploadRepacking) {
    this.rootView = rootView;
    this.icon = icon;
    this.buttonRequestReturn = buttonRequestReturn;
    this.checkBoxGroup = checkBoxGroup;
    this.checkBoxTrueInfo = checkBoxTrueInfo;
    this.textTandC = textTandC;
    this.headerRefund = headerRefund;
    this.headerEvidence = headerEvidence;
    this.backButton = backButton;
    this.summaryBinding = summaryBinding;
    this.deliveryBinding = deliveryBinding;
    this.actionsBinding = actionsBinding;
    this.viewChangeReason = viewChangeReason;
    this.viewComment = viewComment;
    this.viewUploadImages = viewUploadImages;
    this.viewUploadUnBoxingVideos = viewUploadUnBoxingVideos;
    this.viewUploadRepacking = viewUploadRepacking;
    // Sections are built here rather than passed in, so every constructor call searches rootView
    // for these two ids. If a block id is absent, the root is null and the Section constructor
    // throws NullPointerException on root.findViewById.
    this.viewOrderDetails = new Section(rootView.findViewById(R.id.viewOrderDetails));
    this.viewRefund = new Section(rootView.findViewById(R.id.viewRefund));
  }

  /**
   * Searches only inside row, so the icon, label and value ids resolve to the copies in this
   * included row even if the same ids appear elsewhere on the screen. Arguments follow
   * DetailRowBinding's order, with iconThree before iconTwo.
   */
  private static DetailRowBinding detailRow(@NonNull android.widget.LinearLayout row) {
    return new DetailRowBinding(row, row.findViewById(R.id.iconOne), row.findViewById(R.id.iconThree),
        row.findViewById(R.id.iconTwo), row.findViewById(R.id.labelText), row.findViewById(R.id.valueText));
  }

  /** Inflates fragment_shipment_return; every view is looked up by its id. */
  @NonNull
  public static FragmentShipmentReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the return value; parent still
    // supplies layout params when it is non-null.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_shipment_return, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments must match the constructor's order. Each findViewById searches the whole root, and
    // a view of the wrong class fails with ClassCastException when it is passed to its typed
    // parameter.
    return new FragmentShipmentReturnBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.buttonRequestReturn),
        root.findViewById(R.id.checkBoxGroup), root.findViewById(R.id.checkBoxTrueInfo),
        root.findViewById(R.id.textTandC), root.findViewById(R.id.headerRefund),
        root.findViewById(R.id.headerEvidence), root.findViewById(R.id.backButton),
        new LabelledRowBinding(root.findViewById(R.id.summaryBinding), root.findViewById(R.id.bankDetailsLayout),
            root.findViewById(R.id.refundHintText), root.findViewById(R.id.refundAmountText)),
        detailRow(root.findViewById(R.id.deliveryBinding)),
        new InfoCardBinding(root.findViewById(R.id.actionsBinding)),
        new StatusCardBinding(root.findViewById(R.id.viewChangeReason)),
        new NoteCardBinding(root.findViewById(R.id.viewComment)),
        new UpdateFooterBinding(root.findViewById(R.id.viewUploadImages)),
        new UpdateFooterBinding(root.findViewById(R.id.viewUploadUnBoxingVideos)),
        new UpdateFooterBinding(root.findViewById(R.id.viewUploadRepacking)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
