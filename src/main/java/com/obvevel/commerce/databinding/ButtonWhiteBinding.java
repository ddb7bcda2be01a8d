/*
 * Inflates a button layout and holds typed references to its root, two image views and one text
 * view. inflate is the only factory. It inflates the layout and looks up each required child by
 * ID. It then either builds the binding or throws an exception naming the first ID it could not
 * find. getRoot returns the outer LinearLayout for the caller to attach.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ButtonWhiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When the binding comes from inflate this is the same LinearLayout object as rootView, because
   * the inflated root is passed for both arguments.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final TextView buttonText;

  public ButtonWhiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.buttonText = buttonText;
  }

  @NonNull
  public static ButtonWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and may be null, and the
    // caller must add getRoot() to a hierarchy itself.
    View root = inflater.inflate(R.layout.my_button_white_disabled, parent, false);
    // The cast runs before any lookup, so a layout whose root is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID message.
    LinearLayout layout = (LinearLayout) root;
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID it was
    // seeking. A successful run returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.my_action_button_left_img;
      AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.my_action_button_right_img;
      AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.my_button;
      TextView buttonText = (TextView) ViewBindings.findChildViewById(root, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonWhiteBinding(layout, layout, leftImage, rightImage, buttonText);
    }
    // For example, if the right image is absent, id still holds R.id.my_action_button_right_img
    // and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
