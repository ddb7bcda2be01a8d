/*
 * Binds the invoice settings layout to typed fields. Both inflate methods build the view tree from
 * R.layout.fragment_invoice_settings and pass it to bind. bind looks up each of the twenty-five
 * required children by id and then calls the constructor. Lookups run inside a single labeled
 * block, so the first absent view stops the search, and its id is turned into a
 * NullPointerException message. The constructor itself does no checking, so only objects made by
 * bind are known to have every field filled from the layout.
 */
package com.obvevel.commerce.databinding;
import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyButton;

/**
 * getRoot returns root, a RelativeLayout; formatPreviewHolder is a separate ConstraintLayout field.
 */
public final class FragmentInvoiceSettingsBinding implements ViewBinding {
   /**
    * root is the RelativeLayout that bind receives and casts. Every other field is a descendant
    * found by searching under it.
    */
   @NonNull
   public final RelativeLayout root;

   /**
    * buttonSubmit is an app-specific MyButton, so bind casts the found view to that type. A layout
    * that uses a different class for this id fails with a ClassCastException rather than the
    * missing-view error.
    */
   @NonNull
   public final MyButton buttonSubmit;

   @NonNull
   public final ConstraintLayout formatPreviewHolder;

   /**
    * groupCustomFormat and groupInvoiceDetailsLastUsed are ConstraintLayout Groups. Their visibility applies to every
    * view they reference and can override visibility set directly on those views.
    */
   @NonNull
   public final Group groupCustomFormat;

   @NonNull
   public final Group groupInvoiceDetailsLastUsed;

   /**
    * layoutActionBar is held as an InfoRowBinding object, not a view.
    */
   @NonNull
   public final InfoRowBinding layoutActionBar;

   @NonNull
   public final TextInputEditText prefix;

   /**
    * The prefix and suffix error messages are separate MaterialTextViews. Setting an error on
    * prefixInputLayout or suffixInputLayout therefore does not change them, and they must be
    * updated on their own.
    */
   @NonNull
   public final MaterialTextView prefixErrorTextView;

   @NonNull
   public final TextInputLayout prefixInputLayout;

   @NonNull
   public final MaterialTextView suffixErrorTextView;

   /**
    * radioButtonSolvFormat and radioButtonCustomFormat are separate fields with no RadioGroup field here, so this class
    * does not make checking them mutually exclusive.
    */
   @NonNull
   public final MaterialRadioButton radioButtonSolvFormat;

   @NonNull
   public final MaterialRadioButton radioButtonCustomFormat;

   @NonNull
   public final MaterialTextView scheduledDate;

   @NonNull
   public final MaterialTextView scheduledDateError;

   @NonNull
   public final MaterialTextView textViewNumberSeriesTitle;

   @NonNull
   public final TextInputEditText suffix;

   @NonNull
   public final TextInputEditText serialRunningNumber;

   @NonNull
   public final MaterialTextView textViewNumberSeriesValue;

   @NonNull
   public final TextInputLayout suffixInputLayout;

   @NonNull
   public final MaterialTextView textViewPreviewSolvFormat;

   @NonNull
   public final MaterialTextView textViewPreviewValue;

   @NonNull
   public final MaterialTextView textViewScheduledDateTitle;

   @NonNull
   public final MaterialTextView textViewScheduledDateValue;

   @NonNull
   public final MaterialTextView prefixLabel;

   @NonNull
   public final MaterialTextView tvSerialRunningNumberLabel;

   @NonNull
   public final MaterialTextView scheduledDateText;

   public FragmentInvoiceSettingsBinding(
      @NonNull final RelativeLayout root,
      @NonNull final MyButton buttonSubmit,
      @NonNull final ConstraintLayout formatPreviewHolder,
      @NonNull final Group groupCustomFormat,
      @NonNull final Group groupInvoiceDetailsLastUsed,
      @NonNull final InfoRowBinding layoutActionBar,
      @NonNull final TextInputEditText prefix,
      @NonNull final MaterialTextView prefixErrorTextView,
      @NonNull final TextInputLayout prefixInputLayout,
      @NonNull final MaterialTextView suffixErrorTextView,
      @NonNull final MaterialRadioButton radioButtonSolvFormat,
      @NonNull final MaterialRadioButton radioButtonCustomFormat,
      @NonNull final MaterialTextView scheduledDate,
      @NonNull final MaterialTextView scheduledDateError,
      @NonNull final MaterialTextView textViewNumberSeriesTitle,
      @NonNull final TextInputEditText suffix,
      @NonNull final TextInputEditText serialRunningNumber,
      @NonNull final MaterialTextView textViewNumberSeriesValue,
      @NonNull final TextInputLayout suffixInputLayout,
      @NonNull final MaterialTextView textViewPreviewSolvFormat,
      @NonNull final MaterialTextView textViewPreviewValue,
      @NonNull final MaterialTextView textViewScheduledDateTitle,
      @NonNull final MaterialTextView textViewScheduledDateValue,
      @NonNull final MaterialTextView prefixLabel,
      @NonNull final MaterialTextView tvSerialRunningNumberLabel,
      @NonNull final MaterialTextView scheduledDateText
   ) {
      this.root = root;
      this.buttonSubmit = buttonSubmit;
      this.formatPreviewHolder = formatPreviewHolder;
      this.groupCustomFormat = groupCustomFormat;
      this.groupInvoiceDetailsLastUsed = groupInvoiceDetailsLastUsed;
      this.layoutActionBar = layoutActionBar;
      this.prefix = prefix;
      this.prefixErrorTextView = prefixErrorTextView;
      this.prefixInputLayout = prefixInputLayout;
      this.suffixErrorTextView = suffixErrorTextView;
      this.radioButtonSolvFormat = radioButtonSolvFormat;
      this.radioButtonCustomFormat = radioButtonCustomFormat;
      this.scheduledDate = scheduledDate;
      this.scheduledDateError = scheduledDateError;
      this.textViewNumberSeriesTitle = textViewNumberSeriesTitle;
      this.suffix = suffix;
      this.serialRunningNumber = serialRunningNumber;
      this.textViewNumberSeriesValue = textViewNumberSeriesValue;
      this.suffixInputLayout = suffixInputLayout;
      this.textViewPreviewSolvFormat = textViewPreviewSolvFormat;
      this.textViewPreviewValue = textViewPreviewValue;
      this.textViewScheduledDateTitle = textViewScheduledDateTitle;
      this.textViewScheduledDateValue = textViewScheduledDateValue;
      this.prefixLabel = prefixLabel;
      this.tvSerialRunningNumberLabel = tvSerialRunningNumberLabel;
      this.scheduledDateText = scheduledDateText;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the RelativeLayout root stored by the constructor, typed as View to meet the
      // ViewBinding interface.
      return this.root;
   }

  @NonNull
  public static FragmentInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot to a
    // container itself. With no parent, LayoutInflater cannot create layout parameters for the
    // root, so the layout_ attributes on the XML root are not applied at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it, then binds it. The parent, when given, is used
   * to create the root's layout parameters even when attachToParent is false.
   */
  @NonNull
  public static FragmentInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the layout root itself. With
    // true, inflate would return parent instead, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_invoice_settings, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, bind throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order and builds the binding only when
   * all of them are found. rootView must be the layout's RelativeLayout root, or the final cast
   * throws a ClassCastException.
   */
  @NonNull
  public static FragmentInvoiceSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each break missingId leaves this block early, skipping the return, and control falls through
    // to the throw below. The label and the String variable with the same name do not clash,
    // because Java keeps statement labels in a separate namespace from variables.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view. For example, if
      // buttonSubmit is found but formatPreviewHolder is not, id equals R.id.formatPreviewHolder
      // when the break runs.
      id = R.id.buttonSubmit;
      // findChildViewById searches the children of rootView and their subtrees. Its generic result
      // is cast to the declared type at the assignment.
      MyButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.formatPreviewHolder;
      ConstraintLayout formatPreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (formatPreviewHolder == null) {
        break missingId;
      }

      id = R.id.groupCustomFormat;
      Group groupCustomFormat = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomFormat == null) {
        break missingId;
      }

      id = R.id.groupInvoiceDetailsLastUsed;
      Group groupInvoiceDetailsLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (groupInvoiceDetailsLastUsed == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      // layoutActionBar is fetched as a plain View, since only its subtree is needed to build the
      // nested binding.
      View layoutActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarView == null) {
        break missingId;
      }
      // InfoRowBinding.bind receives that view, so the nested binding's views are looked up inside
      // it. Any exception it raises propagates out of this method instead of reaching the
      // missing-id throw below.
      InfoRowBinding layoutActionBar = InfoRowBinding.bind(layoutActionBarView);

      id = R.id.prefix;
      TextInputEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.prefixErrorTextView;
      MaterialTextView prefixErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixErrorTextView == null) {
        break missingId;
      }

      id = R.id.prefixInputLayout;
      TextInputLayout prefixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixInputLayout == null) {
        break missingId;
      }

      id = R.id.suffixErrorTextView;
      MaterialTextView suffixErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (suffixErrorTextView == null) {
        break missingId;
      }

      id = R.id.radioButtonSolvFormat;
      MaterialRadioButton radioButtonSolvFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSolvFormat == null) {
        break missingId;
      }

      id = R.id.radioButtonCustomFormat;
      MaterialRadioButton radioButtonCustomFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCustomFormat == null) {
        break missingId;
      }

      id = R.id.scheduledDate;
      MaterialTextView scheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDate == null) {
        break missingId;
      }

      id = R.id.scheduledDateError;
      MaterialTextView scheduledDateError = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateError == null) {
        break missingId;
      }

      id = R.id.textViewNumberSeriesTitle;
      MaterialTextView textViewNumberSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberSeriesTitle == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextInputEditText suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.serialRunningNumber;
      TextInputEditText serialRunningNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialRunningNumber == null) {
        break missingId;
      }

      id = R.id.textViewNumberSeriesValue;
      MaterialTextView textViewNumberSeriesValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberSeriesValue == null) {
        break missingId;
      }

      id = R.id.suffixInputLayout;
      TextInputLayout suffixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (suffixInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewPreviewSolvFormat;
      MaterialTextView textViewPreviewSolvFormat = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewSolvFormat == null) {
        break missingId;
      }

      id = R.id.textViewPreviewValue;
      MaterialTextView textViewPreviewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewValue == null) {
        break missingId;
      }

      id = R.id.textViewScheduledDateTitle;
      MaterialTextView textViewScheduledDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduledDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewScheduledDateValue;
      MaterialTextView textViewScheduledDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduledDateValue == null) {
        break missingId;
      }

      id = R.id.prefixLabel;
      MaterialTextView prefixLabel = ViewBindings.findChildViewById(rootView, id);
      if (prefixLabel == null) {
        break missingId;
      }

      id = R.id.tvSerialRunningNumberLabel;
      MaterialTextView tvSerialRunningNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialRunningNumberLabel == null) {
        break missingId;
      }

      // scheduledDateText is the last lookup. Getting past its check means all twenty-five
      // children were found.
      id = R.id.scheduledDateText;
      MaterialTextView scheduledDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a wrong root type shows up as a
      // ClassCastException after every lookup has succeeded. The argument order must mirror the
      // constructor's parameter list exactly.
      return new FragmentInvoiceSettingsBinding((RelativeLayout) rootView, buttonSubmit, formatPreviewHolder, groupCustomFormat, groupInvoiceDetailsLastUsed, layoutActionBar, prefix, prefixErrorTextView, prefixInputLayout, suffixErrorTextView, radioButtonSolvFormat, radioButtonCustomFormat, scheduledDate, scheduledDateError, textViewNumberSeriesTitle, suffix, serialRunningNumber, textViewNumberSeriesValue, suffixInputLayout, textViewPreviewSolvFormat, textViewPreviewValue, textViewScheduledDateTitle, textViewScheduledDateValue, prefixLabel, tvSerialRunningNumberLabel, scheduledDateText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, such as com.obvevel.commerce:id/prefix, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
