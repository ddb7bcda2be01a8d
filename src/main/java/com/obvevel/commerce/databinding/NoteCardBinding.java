/*
 * Holds a ConstraintLayout root plus a comment EditText and a length TextView, which the
 * constructor finds by ID itself.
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

public final class NoteCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textCommentLength;

  @NonNull
  public final EditText etComment;

  /**
   * findViewById searches the root and its descendants, and each result is stored as returned.
   * Unlike the bind methods, no missing-view error is raised here.
   */
  public NoteCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.textCommentLength = rootView.findViewById(R.id.textCommentLength);
    this.etComment = rootView.findViewById(R.id.etComment);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
