/*
 * Holds a ConstraintLayout root and two TextViews that the constructor finds by id under that
 * root. There is no bind here, so no lookup is checked and no error names an absent id.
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

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textSelectReason;

  @NonNull
  public final TextView textReasonText;

  public StatusCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.textSelectReason = rootView.findViewById(R.id.textSelectReason);
    // findViewById searches rootView and its descendants, so these ids must be unique within this
    // tree, or the first match is taken.
    this.textReasonText = rootView.findViewById(R.id.textReasonText);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
