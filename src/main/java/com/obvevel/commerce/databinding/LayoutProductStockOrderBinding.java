/*
 * Gives typed access to a dialog layout with a title, a RecyclerView and positive and negative
 * buttons. Both inflate overloads end in bind, which looks up the four views in order and throws
 * on the first missing one. The one-argument form is the detached case, with no parent.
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

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutProductStockOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textDialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  public LayoutProductStockOrderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textDialogTitle, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
    this.rootView = rootView;
    this.textDialogTitle = textDialogTitle;
    this.recyclerView = recyclerView;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no params from its XML layout_ attributes
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, so bind receives the layout's
    // own root. parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_product_stock_order, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it. The view
    // is added before bind runs, so a failing lookup leaves it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductStockOrderBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs. If btnPositive is missing, textDialogTitle and
    // recyclerView have already passed and the exception names btnPositive.
    int id;
    missingId: {
      id = R.id.textDialogTitle;
      MaterialTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutProductStockOrderBinding((ConstraintLayout) rootView, textDialogTitle, recyclerView, btnPositive, btnNegative);
    }
    // Reached only from a break; the entry name of id replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
