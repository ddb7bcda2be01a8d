/*
 * Inflates the invoice form layout and keeps each child view in a public final field, so a
 * fragment can read and set them without repeated lookups. inflate() always inflates unattached,
 * adds the result to parent only when asked, and then passes the root to the private constructor,
 * which resolves every field with findViewById in one pass. Because the constructor is private,
 * inflate() is the only way to get an instance, and the layout's top element must be a ScrollView.
 * Fields typed View accept any widget, while typed fields cast what findViewById returns.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.MyEditText;

/**
 * Binding of fragment_generate_invoice: the seller's invoice form for an order (invoice number,
 * amount, dates, weight and packages, editable quantities, totals) with its attach and submit
 * buttons.
 */
public final class UploadInvoiceFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's top element. getRoot() returns it typed as ScrollView, so callers need
   * no cast.
   */
  @NonNull public final ScrollView rootView;
  @NonNull public final View backButton;
  @NonNull public final TextView titleText;
  @NonNull public final TextView orderTitleText;
  @NonNull public final TextView orderIdText;
  /**
   * The MyEditText fields require the layout to declare that class at each of these IDs; otherwise
   * the assignment in the constructor throws ClassCastException.
   */
  @NonNull public final MyEditText invoiceNumberInput;
  @NonNull public final TextView invoiceNumberHint;
  @NonNull public final View invoiceNumberInfo;
  @NonNull public final View invoiceSettingsButton;
  @NonNull public final MyEditText invoiceNumberRunningField;
  @NonNull public final MyEditText runningNumberInput;
  @NonNull public final TextView invoiceNumberPreview;
  @NonNull public final MyEditText invoiceNumber;
  @NonNull public final MyEditText invoiceAmountInput;
  @NonNull public final TextView dispatchDateLabel;
  @NonNull public final TextView dispatchDateText;
  @NonNull public final TextView paymentDueDateLabel;
  /**
   * Like the MyEditText fields, this depends on the layout declaring MyDate at this ID, or
   * construction fails with ClassCastException.
   */
  @NonNull public final MyDate paymentDueDateView;
  @NonNull public final MyEditText totalWeightInput;
  @NonNull public final MyEditText weight;
  @NonNull public final MyEditText packageCountInput;
  @NonNull public final MyEditText packageCount;
  @NonNull public final View editQuantityLayout;
  /**
   * Both this field and productAdapter are RecyclerView lookups by separate IDs. Each holds its
   * own view, and neither has an adapter set here.
   */
  @NonNull public final RecyclerView productsRecyclerView;
  @NonNull public final RecyclerView productAdapter;
  @NonNull public final TextView subTotalText;
  @NonNull public final TextView taxTotalText;
  @NonNull public final TextView grandTotalText;
  @NonNull public final TextView itemsSubTotalText;
  @NonNull public final TextView invoiceTaxText;
  @NonNull public final TextView invoiceTotalText;
  @NonNull public final TextView subTotal;
  @NonNull public final TextView taxAmount;
  @NonNull public final TextView taxAmountData;
  @NonNull public final TextView grandTotal;
  @NonNull public final TextView order;
  @NonNull public final TextView orderValue;
  @NonNull public final TextView orderValuePretax;
  @NonNull public final TextView totPriceTxt;
  @NonNull public final View poMismatchView;
  @NonNull public final View poMismatchDetails;
  @NonNull public final View uploadInvoicePageEWayBillButton;
  /**
   * Typed as MaterialButton, so the widget at this ID must be a MaterialButton or a subclass for
   * the constructor's assignment to succeed.
   */
  @NonNull public final MaterialButton attachInvoiceButton;
  @NonNull public final TextView attachedFileText;
  @NonNull public final View clearAttachmentButton;
  @NonNull public final MaterialButton imeiButton;
  @NonNull public final MaterialButton submitButton;

  /**
   * Called only from inflate(). findViewById checks the root and then searches its descendants, so
   * a view nested at any depth is found; if two views share an ID, the first match in that search
   * is stored.
   */
  private UploadInvoiceFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    // Each lookup is independent of the others, so the order of these assignments does not affect
    // the result.
    backButton = rootView.findViewById(R.id.backButton);
    titleText = rootView.findViewById(R.id.titleText);
    orderTitleText = rootView.findViewById(R.id.orderTitleText);
    orderIdText = rootView.findViewById(R.id.orderIdText);
    invoiceNumberInput = rootView.findViewById(R.id.invoiceNumberInput);
    invoiceNumberHint = rootView.findViewById(R.id.invoiceNumberHint);
    invoiceNumberInfo = rootView.findViewById(R.id.invoiceNumberInfo);
    invoiceSettingsButton = rootView.findViewById(R.id.invoiceSettingsButton);
    invoiceNumberRunningField = rootView.findViewById(R.id.invoiceNumberRunningField);
    runningNumberInput = rootView.findViewById(R.id.runningNumberInput);
    invoiceNumberPreview = rootView.findViewById(R.id.invoiceNumberPreview);
    invoiceNumber = rootView.findViewById(R.id.invoiceNumber);
    invoiceAmountInput = rootView.findViewById(R.id.invoiceAmountInput);
    dispatchDateLabel = rootView.findViewById(R.id.dispatchDateLabel);
    dispatchDateText = rootView.findViewById(R.id.dispatchDateText);
    paymentDueDateLabel = rootView.findViewById(R.id.paymentDueDateLabel);
    paymentDueDateView = rootView.findViewById(R.id.paymentDueDateView);
    totalWeightInput = rootView.findViewById(R.id.totalWeightInput);
    weight = rootView.findViewById(R.id.weight);
    packageCountInput = rootView.findViewById(R.id.packageCountInput);
    packageCount = rootView.findViewById(R.id.packageCount);
    editQuantityLayout = rootView.findViewById(R.id.editQuantityLayout);
    productsRecyclerView = rootView.findViewById(R.id.productsRecyclerView);
    productAdapter = rootView.findViewById(R.id.productAdapter);
    subTotalText = rootView.findViewById(R.id.subTotalText);
    taxTotalText = rootView.findViewById(R.id.taxTotalText);
    grandTotalText = rootView.findViewById(R.id.grandTotalText);
    itemsSubTotalText = rootView.findViewById(R.id.itemsSubTotalText);
    invoiceTaxText = rootView.findViewById(R.id.invoiceTaxText);
    invoiceTotalText = rootView.findViewById(R.id.invoiceTotalText);
    subTotal = rootView.findViewById(R.id.subTotal);
    taxAmount = rootView.findViewById(R.id.taxAmount);
    taxAmountData = rootView.findViewById(R.id.taxAmountData);
    grandTotal = rootView.findViewById(R.id.grandTotal);
    order = rootView.findViewById(R.id.order);
    orderValue = rootView.findViewById(R.id.orderValue);
    orderValuePretax = rootView.findViewById(R.id.orderValuePretax);
    totPriceTxt = rootView.findViewById(R.id.totPriceTxt);
    poMismatchView = rootView.findViewById(R.id.poMismatchView);
    poMismatchDetails = rootView.findViewById(R.id.poMismatchDetails);
    uploadInvoicePageEWayBillButton = rootView.findViewById(R.id.uploadInvoicePageEWayBillButton);
    attachInvoiceButton = rootView.findViewById(R.id.attachInvoiceButton);
    attachedFileText = rootView.findViewById(R.id.attachedFileText);
    clearAttachmentButton = rootView.findViewById(R.id.clearAttachmentButton);
    imeiButton = rootView.findViewById(R.id.imeiButton);
    submitButton = rootView.findViewById(R.id.submitButton);
  }

  /**
   * Covariant override: it returns ScrollView rather than View, so fragment code can scroll the
   * form through this result.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose. Passing true to inflate would make it return parent
    // rather than the layout root, and the ScrollView cast below would then be applied to the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_generate_invoice, parent, false);
    // Adding the view after inflation gives the same attached result while keeping the layout root
    // in hand. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's top element is not a ScrollView.
    return new UploadInvoiceFragmentBinding((ScrollView) root);
  }
}
