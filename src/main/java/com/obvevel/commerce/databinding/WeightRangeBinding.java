/*
 * Binds a two-value range form: a start input and an end input, each in a card with its own error
 * text, inside a ConstraintLayout. The constructor stores the six views under their layout names
 * and again under alias fields, so the same EditText is reachable as etStartValue, startInput and
 * startDateText. bind requires nine ids and passes six views plus the root to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class WeightRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardEndValue;

  @NonNull
  public final MaterialCardView cardStartValue;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final MaterialTextView textErrorEnd;

  @NonNull
  public final MaterialTextView textErrorStart;

  /** The names the order filter's date range reads for the views above. */
  @NonNull
  public final MaterialCardView startInputCard;

  @NonNull
  public final MaterialCardView endInputCard;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final EditText endInput;

  /**
   * startInput and startDateText both point at etStartValue, so text, listeners or errors set
   * through one name show through all three.
   */
  @NonNull
  public final EditText startDateText;

  @NonNull
  public final EditText endDateText;

  @NonNull
  public final MaterialTextView startErrorText;

  @NonNull
  public final MaterialTextView endErrorText;

  /**
   * For cards, inputs and errors, the parameter order puts end before start. Each pair shares a
   * type, so passing start views in end positions compiles, and it would swap every alias as well.
   */
  public WeightRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardEndValue, @NonNull MaterialCardView cardStartValue,
      @NonNull EditText etEndValue, @NonNull EditText etStartValue,
      @NonNull MaterialTextView textErrorEnd, @NonNull MaterialTextView textErrorStart) {
    this.rootView = rootView;
    this.cardEndValue = cardEndValue;
    this.cardStartValue = cardStartValue;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.textErrorEnd = textErrorEnd;
    this.textErrorStart = textErrorStart;
    // Aliases are set from the parameters, not from the fields above, so their order among these
    // lines has no effect. A new alias needs its own assignment here, because final fields must be
    // set in the constructor.
    this.startInputCard = cardStartValue;
    this.endInputCard = cardEndValue;
    this.startInput = etStartValue;
    this.endInput = etEndValue;
    this.startDateText = etStartValue;
    this.endDateText = etEndValue;
    this.startErrorText = textErrorStart;
    this.endErrorText = textErrorEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run end card, start card, end input, start input, guideline, end error, start error,
   * then the two titles. For example, a layout without textErrorStart throws naming it after six
   * lookups succeed.
   */
  @NonNull
  public static WeightRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      MaterialCardView cardEndValue = ViewBindings.findChildViewById(rootView, R.id.cardEndValue);
      if (cardEndValue == null) {
        id = R.id.cardEndValue;
        break missingId;
      }

      MaterialCardView cardStartValue = ViewBindings.findChildViewById(rootView, R.id.cardStartValue);
      if (cardStartValue == null) {
        id = R.id.cardStartValue;
        break missingId;
      }

      EditText etEndValue = ViewBindings.findChildViewById(rootView, R.id.etEndValue);
      if (etEndValue == null) {
        id = R.id.etEndValue;
        break missingId;
      }

      EditText etStartValue = ViewBindings.findChildViewById(rootView, R.id.etStartValue);
      if (etStartValue == null) {
        id = R.id.etStartValue;
        break missingId;
      }

      // A ConstraintLayout Guideline is an invisible anchor line for constraints; bind only
      // requires it to be present.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      MaterialTextView textErrorEnd = ViewBindings.findChildViewById(rootView, R.id.textErrorEnd);
      if (textErrorEnd == null) {
        id = R.id.textErrorEnd;
        break missingId;
      }

      MaterialTextView textErrorStart = ViewBindings.findChildViewById(rootView, R.id.textErrorStart);
      if (textErrorStart == null) {
        id = R.id.textErrorStart;
        break missingId;
      }

      MaterialTextView titleEndValue = ViewBindings.findChildViewById(rootView, R.id.titleEndValue);
      if (titleEndValue == null) {
        id = R.id.titleEndValue;
        break missingId;
      }

      MaterialTextView titleEnterWeight = ViewBindings.findChildViewById(rootView, R.id.titleEnterWeight);
      if (titleEnterWeight == null) {
        id = R.id.titleEnterWeight;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after all nine ids are found.
      return new WeightRangeBinding((ConstraintLayout) rootView, cardEndValue, cardStartValue,
          etEndValue, etStartValue, textErrorEnd, textErrorStart);
    }
    // Builds the message from the resource name of id, which the failing branch set just before
    // breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
