/*
 * Binds a layout that holds one text view inside a LinearLayout. bind looks up the child by ID
 * and, if it is present, returns a binding around the given root; if it is absent, bind throws an
 * exception naming the missing ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  public SingleTextBinding2(@NonNull LinearLayout rootView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is the lowercase textview, so the layout's text view must carry exactly that ID or
      // bind fails.
      id = R.id.textview;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's LinearLayout; any other view type throws
      // ClassCastException.
      return new SingleTextBinding2((LinearLayout) rootView, textView);
    }
    // Reached only through the break above, when textview was not found among rootView's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
