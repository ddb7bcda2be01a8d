package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

/**
 * Views of one video item. videoGroup and videoDownloadGroup are ConstraintLayout Groups, so
 * setting the visibility of either one applies to every view it references, not to a single view.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final AppCompatImageButton imgForward;

  @NonNull
  public final AppCompatImageButton imgOptions;

  @NonNull
  public final SvButton shareBtn;

  @NonNull
  public final SvButton shareWhatsApp;

  @NonNull
  public final MaterialCheckBox videoChkBox;

  @NonNull
  public final Group videoDownloadGroup;

  @NonNull
  public final Group videoGroup;

  @NonNull
  public final AppCompatImageView videoPlayBtn;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final MaterialTextView videoText;

  @NonNull
  public final VideoView videoViewClicked;

  /**
   * Stores each argument unchanged. Many parameters share a type: three AppCompatImageButtons, two
   * SvButtons and two Groups. Only argument order keeps imgBack, imgForward and imgOptions apart.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgBack, @NonNull AppCompatImageButton imgForward,
      @NonNull AppCompatImageButton imgOptions, @NonNull SvButton shareBtn,
      @NonNull SvButton shareWhatsApp, @NonNull MaterialCheckBox videoChkBox,
      @NonNull Group videoDownloadGroup, @NonNull Group videoGroup,
      @NonNull AppCompatImageView videoPlayBtn, @NonNull ProgressBar videoProgress,
      @NonNull MaterialTextView videoText, @NonNull VideoView videoViewClicked) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgForward = imgForward;
    this.imgOptions = imgOptions;
    this.shareBtn = shareBtn;
    this.shareWhatsApp = shareWhatsApp;
    this.videoChkBox = videoChkBox;
    this.videoDownloadGroup = videoDownloadGroup;
    this.videoGroup = videoGroup;
    this.videoPlayBtn = videoPlayBtn;
    this.videoProgress = videoProgress;
    this.videoText = videoText;
    this.videoViewClicked = videoViewClicked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
