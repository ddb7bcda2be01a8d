/*
 * Wraps a ConstraintLayout and fetches four child views by id in its constructor using
 * findViewById. There is no bind method, so callers pass the root in directly.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.obvevel.commerce.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView paidAmountText;

  @NonNull
  public final ImageView productImage;

  public InfoCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants and yields null when no view has the id.
    // The result is stored without a check.
    this.productNameText = rootView.findViewById(R.id.productNameText);
    this.quantityText = rootView.findViewById(R.id.quantityText);
    this.paidAmountText = rootView.findViewById(R.id.paidAmountText);
    this.productImage = rootView.findViewById(R.id.productImage);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
