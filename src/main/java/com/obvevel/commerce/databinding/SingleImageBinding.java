/*
 * Wraps a layout whose root is itself an AppCompatImageView; bind does no child search, and all
 * three fields end up referring to that one view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * This class holds a reference to the attached root view.
 */
public final class SingleImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

  /**
   * Same object as rootView; the constructor assigns both from one argument.
   */
  @NonNull
  public final AppCompatImageView root;

    @NonNull
    public final AppCompatImageView mainImage;

    public SingleImageBinding(@NonNull AppCompatImageView rootView,
                              @NonNull AppCompatImageView mainImage) {
        this.rootView = rootView;
    this.root = rootView;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");

        AppCompatImageView view = (AppCompatImageView) rootView;

        // The view is passed twice, so mainImage is the root as well.
        return new SingleImageBinding(view, view);
    }
}
