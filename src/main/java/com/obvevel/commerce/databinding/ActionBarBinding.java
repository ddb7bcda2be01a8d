/*
 * Holds typed references to the views of an action bar layout rooted at an AppBarLayout. bind
 * looks up four required children by id in a fixed order and throws on the first one that is
 * absent. It then casts the root and fetches two optional views that may come back null. The
 * resulting object only stores references, and getRoot hands back the AppBarLayout so callers can
 * attach or show it.
 */
package com.obvevel.commerce.databinding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialTextView actionbarSubTitle;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Optional: bind fetches it with plain findViewById and stores null when the layout has no
   * firstText view, so callers must null-check it.
   */
  public final MaterialTextView firstText;

  /**
   * Optional like firstText; null when the layout has no frameLayout view.
   */
  public final FrameLayout frameLayout;

  public ActionBarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialTextView actionbarSubTitle, @NonNull MaterialTextView actionbarTitle,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView ivDownload,
      MaterialTextView firstText,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.actionbarSubTitle = actionbarSubTitle;
    this.actionbarTitle = actionbarTitle;
    this.imgArrow = imgArrow;
    this.ivDownload = ivDownload;
    this.firstText = firstText;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.actionbarSubTitle;
      MaterialTextView actionbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSubTitle == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The cast comes after the first two checks, so a root of the wrong type still reports a
      // missing subtitle or title first. Once both exist, a root that is not an AppBarLayout fails
      // here with ClassCastException.
      AppBarLayout rootView1 = (AppBarLayout) rootView;

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // Unlike the four lookups above, these two never break the block; View.findViewById returns
      // null when nothing has the id.
      MaterialTextView firstText = rootView.findViewById(R.id.firstText);
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);

      return new ActionBarBinding(rootView1, actionbarSubTitle, actionbarTitle,
          imgArrow, ivDownload, firstText, frameLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
