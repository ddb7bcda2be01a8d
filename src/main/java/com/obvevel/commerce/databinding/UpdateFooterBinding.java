/*
 * Holds a footer ConstraintLayout and six of its children, looked up by ID when the holder is
 * built. The constructor does the lookups itself with findViewById and stores whatever each call
 * returns. getRoot() returns the footer root.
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

public final class UpdateFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnUploadButton;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final TextView textMandatory;

  @NonNull
  public final View iconGuidelines;

  @NonNull
  public final TextView btnUploadText;

  public UpdateFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Fields typed View accept any widget. The TextView and RecyclerView fields below take a cast
    // of the found view, so a widget of another type at that ID throws ClassCastException during
    // construction.
    this.btnUploadButton = rootView.findViewById(R.id.btnUploadButton);
    this.rv = rootView.findViewById(R.id.rv);
    this.btnUpload = rootView.findViewById(R.id.btnUpload);
    this.textMandatory = rootView.findViewById(R.id.textMandatory);
    this.iconGuidelines = rootView.findViewById(R.id.iconGuidelines);
    this.btnUploadText = rootView.findViewById(R.id.btnUploadText);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
