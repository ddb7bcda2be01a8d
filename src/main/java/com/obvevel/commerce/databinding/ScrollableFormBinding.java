package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A ScrollView accepts only one direct child, so every other view here sits inside that child.
 */
public final class ScrollableFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * This is a nested binding object, not a view. Reach its root through getRoot().
   */
  @NonNull
  public final OrderStatusSummaryBinding formContainer;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView label1Text;

  @NonNull
  public final MaterialTextView label2Text;

  @NonNull
  public final MaterialTextView label3Text;

  /**
   * leftIcon and rightIcon share a type, as do the three label texts. Swapped arguments compile
   * unnoticed.
   */
  public ScrollableFormBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull OrderStatusSummaryBinding formContainer,
      @NonNull MaterialButton submitButton, @NonNull MaterialTextView headingText,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView label1Text, @NonNull MaterialTextView label2Text,
      @NonNull MaterialTextView label3Text) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.formContainer = formContainer;
    this.submitButton = submitButton;
    this.headingText = headingText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
