/*
 * Inflates the variant_properties_item layout and wraps its LinearLayout root. The root is exposed
 * twice, as rootView and as root, which hold the same object.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.R;

public final class VariantPropertiesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  public VariantPropertiesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @NonNull
  public static VariantPropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, a non-null parent only supplies layout params and the new view
    // stays detached. The caller must add the returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.variant_properties_item, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's top view is a LinearLayout; any other type throws
    // ClassCastException before the binding is built.
    LinearLayout root = (LinearLayout) rootView;

    return new VariantPropertiesItemBinding((LinearLayout) rootView, root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
