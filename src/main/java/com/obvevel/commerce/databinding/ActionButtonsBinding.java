/*
 * Holds direct references to the views of one layout so callers can reach them without repeated
 * lookups. The constructor only stores the eight references it receives. Nothing here finds or
 * checks views, so whoever builds the object decides which view goes into each field. All fields
 * are final, so a binding keeps pointing at the same views for its whole lifetime, and getRoot
 * always returns the same root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with three MaterialButtons, an image, two text views and one plain divider; getRoot returns
 * root.
 */
public final class ActionButtonsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final MaterialButton primaryButton;

   @NonNull
   public final MaterialButton secondaryButton;

   @NonNull
   public final MaterialButton tertiaryButton;

   @NonNull
   public final AppCompatImageView image;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   /**
    * divider is typed as plain View, so only View methods are available on it without a cast.
    */
   @NonNull
   public final View divider;

   /**
    * Arguments are stored in the order given. The three MaterialButton parameters share a type,
    * and so do the two MaterialTextView parameters, so swapping any two of them still compiles but
    * binds the wrong widget.
    */
   public ActionButtonsBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final MaterialButton primaryButton,
      @NonNull final MaterialButton secondaryButton,
      @NonNull final MaterialButton tertiaryButton,
      @NonNull final AppCompatImageView image,
      @NonNull final MaterialTextView titleText,
      @NonNull final MaterialTextView subtitleText,
      @NonNull final View divider
   ) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.image = image;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.divider = divider;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
