/*
 * Holds direct references to the views of the activity_pay_later layout so callers can reach them
 * without repeated lookups. inflate builds the view tree with no parent and hands the root to
 * bind. bind casts that root to ConstraintLayout, looks up each child by its resource ID and wraps
 * the headerSection child in its own InfoRowBinding. Every field is final and set once in the
 * constructor, and getRoot returns that same root each time.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ActivityPayLaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the header row; its inner views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final InfoRowBinding headerSection;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final MaterialTextView retryText;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ActivityPayLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull ProgressBar progressBar, @NonNull InfoRowBinding headerSection,
      @NonNull MaterialTextView emptyText, @NonNull MaterialTextView retryText,
      @NonNull NudgeView nudgeView, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.headerSection = headerSection;
    this.emptyText = emptyText;
    this.retryText = retryText;
    this.nudgeView = nudgeView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is attached nowhere, gets no parent layout params,
    // and the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_pay_later, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityPayLaterBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. Children are
    // looked up by ID in constructor-argument order, and the headerSection view is passed through
    // InfoRowBinding.bind before the constructor runs.
    return new ActivityPayLaterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitleText),
        rootView.findViewById(R.id.progressBar),
        InfoRowBinding.bind(rootView.findViewById(R.id.headerSection)),
        rootView.findViewById(R.id.emptyText), rootView.findViewById(R.id.retryText),
        rootView.findViewById(R.id.nudgeView), rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.refreshLayout));
  }
}
