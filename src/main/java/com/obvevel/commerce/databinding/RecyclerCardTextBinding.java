/*
 * bind turns an existing view tree into this binding by finding the list and the note under the
 * card, and throws if either is absent, so a caller gets either a complete binding or an
 * exception.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a card holding a RecyclerView and one tvNote view; the card itself is the root, so getRoot
 * returns it.
 */
public final class RecyclerCardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvNote;

  public RecyclerCardTextBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView tvNote) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCardTextBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the note, so when both are missing the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNote;
      MaterialTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The passed view must itself be a MaterialCardView; any other root fails with
      // ClassCastException after both lookups succeed.
      return new RecyclerCardTextBinding((MaterialCardView) rootView, recyclerView, tvNote);
    }
    // getResourceName maps the failed id to its full resource name for the message, which is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
