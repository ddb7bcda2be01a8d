/*
 * Binds the credit note dialog layout, exposing two radio buttons, a download button and a close
 * button. inflate builds the layout without a parent, then checks each required child in a fixed
 * order inside a labelled block. The first lookup that returns null breaks out with id still
 * holding that child's resource ID, which becomes a readable name in the exception. Only when all
 * seven lookups succeed is the binding constructed.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CreditNoteDialogBinding implements ViewBinding {
  /**
   * Named rootLayout rather than rootView; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialRadioButton deliveryFeeRadio;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialRadioButton goodsInvoiceRadio;

  @NonNull
  public final AppCompatImageButton closeButton;

  public CreditNoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton deliveryFeeRadio, @NonNull MaterialButton downloadButton,
      @NonNull MaterialRadioButton goodsInvoiceRadio,
      @NonNull AppCompatImageButton closeButton) {
    this.rootLayout = rootView;
    this.deliveryFeeRadio = deliveryFeeRadio;
    this.downloadButton = downloadButton;
    this.goodsInvoiceRadio = goodsInvoiceRadio;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CreditNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.credit_note_dialog_layout, null, false);
    int id;
    // break missingId skips the return and lands on the error path below, so id must be assigned
    // before every lookup for the message to name the right view.
    missingId: {
      id = R.id.buttonDeliveryFee;
      MaterialRadioButton deliveryFeeRadio = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeRadio == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.buttonGoodsInvoice;
      MaterialRadioButton goodsInvoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (goodsInvoiceRadio == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The radio group, header text and divider must exist even though they are not stored in the
      // binding; a layout without any of them fails here.
      id = R.id.radioGroupLayout;
      RadioGroup radioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.textHeader;
      MaterialTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CreditNoteDialogBinding((ConstraintLayout) rootView, deliveryFeeRadio,
          downloadButton, goodsInvoiceRadio, closeButton);
    }
    // Example: if closeIcon is absent, id is R.id.closeIcon, and getResourceName yields its full
    // package:id/closeIcon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
