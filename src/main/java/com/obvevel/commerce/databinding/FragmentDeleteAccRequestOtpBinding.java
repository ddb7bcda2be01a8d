/*
 * Holds typed references to the views of the fragment_delete_acc_request_otp layout, so callers
 * reach them without repeated lookups. inflate creates the view tree, attaches it to a parent only
 * on request, and hands it to bind. bind looks up each required child by id in a fixed order and
 * builds the binding. The first id that is not found stops the lookup with an exception that names
 * it. The includeLayout child is wrapped in its own SearchHeaderBinding, and every field is final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentDeleteAccRequestOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView resendTxt;

  @NonNull
  public final SearchHeaderBinding includeLayout;

  @NonNull
  public final MaterialButton btnSubmitOtp;

  /**
   * laterId is held as a plain View, so a caller that needs a more specific widget type must cast
   * it.
   */
  @NonNull
  public final View laterId;

  /**
   * The four OTP inputs share one type; bind fills them from editOtp1 through editOtp4 in order,
   * and the constructor takes them in that same order, so a swapped pair would still compile.
   */
  @NonNull
  public final TextInputEditText editOtp1;

  @NonNull
  public final TextInputEditText editOtp2;

  @NonNull
  public final TextInputEditText editOtp3;

  @NonNull
  public final TextInputEditText editOtp4;

  public FragmentDeleteAccRequestOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView resendTxt, @NonNull SearchHeaderBinding includeLayout,
      @NonNull MaterialButton btnSubmitOtp, @NonNull View laterId,
      @NonNull TextInputEditText editOtp1, @NonNull TextInputEditText editOtp2,
      @NonNull TextInputEditText editOtp3, @NonNull TextInputEditText editOtp4) {
    this.rootView = rootView;
    this.resendTxt = resendTxt;
    this.includeLayout = includeLayout;
    this.btnSubmitOtp = btnSubmitOtp;
    this.laterId = laterId;
    this.editOtp1 = editOtp1;
    this.editOtp2 = editOtp2;
    this.editOtp3 = editOtp3;
    this.editOtp4 = editOtp4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccRequestOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only lets the inflater build the root's layout
    // params from the parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_delete_acc_request_otp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccRequestOtpBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it names the first required view that was
    // not found. Example: if resendTxt exists but includeLayout is absent, id equals
    // R.id.includeLayout when control leaves the block, and btnSubmitOtp and the later views are
    // never looked up.
    missingId: {
      id = R.id.resendTxt;
      MaterialTextView resendTxt = ViewBindings.findChildViewById(rootView, id);
      if (resendTxt == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // The included view is turned into a SearchHeaderBinding before the next lookup runs, and
      // the nested binding is stored in place of the raw view.
      SearchHeaderBinding includeLayout = SearchHeaderBinding.bind(includeLayoutView);

      id = R.id.btnSubmitOtp;
      // The assignment to a typed local throws ClassCastException if the view found at this id is
      // not a MaterialButton.
      MaterialButton btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.laterId;
      View laterId = ViewBindings.findChildViewById(rootView, id);
      if (laterId == null) {
        break missingId;
      }

      id = R.id.editOtp1;
      TextInputEditText editOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp1 == null) {
        break missingId;
      }

      id = R.id.editOtp2;
      TextInputEditText editOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp2 == null) {
        break missingId;
      }

      id = R.id.editOtp3;
      TextInputEditText editOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp3 == null) {
        break missingId;
      }

      id = R.id.editOtp4;
      TextInputEditText editOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which is a
      // different failure from the missing-view error below.
      return new FragmentDeleteAccRequestOtpBinding((ConstraintLayout) rootView, resendTxt,
          includeLayout, btnSubmitOtp, laterId, editOtp1, editOtp2, editOtp3, editOtp4);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
