/*
 * Holds typed references to one video row: rewind, forward and more buttons, share and action
 * buttons, a selection checkbox, two view groups, a play image, a progress bar, a caption and the
 * VideoView itself. The constructor stores its thirteen arguments in order, and getRoot returns
 * the ConstraintLayout passed first.
 */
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

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton rewindButton;

  @NonNull
  public final AppCompatImageButton forwardButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final SvButton shareButton;

  /**
   * actionButton takes the second SvButton argument, right after shareButton's; swapping the two
   * compiles.
   */
  @NonNull
  public final SvButton actionButton;

  @NonNull
  public final MaterialCheckBox selectCheckBox;

  /**
   * groupOne receives the videoDownloadGroup argument and groupTwo receives videoGroup. Because
   * they are ConstraintLayout Groups, setting either one's visibility changes every view it
   * references.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  /**
   * imageView is stored from the videoPlayBtn argument and videoView from videoViewClicked, so
   * field names and parameter names differ.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores each argument unchanged. Many parameters share a type: three AppCompatImageButtons, two
   * SvButtons and two Groups. Only argument order keeps rewindButton, forwardButton and moreButton apart.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgBack, @NonNull AppCompatImageButton imgForward,
      @NonNull AppCompatImageButton imgOptions, @NonNull SvButton shareBtn,
      @NonNull SvButton shareWhatsApp, @NonNull MaterialCheckBox videoChkBox,
      @NonNull Group videoDownloadGroup, @NonNull Group videoGroup,
      @NonNull AppCompatImageView videoPlayBtn, @NonNull ProgressBar videoProgress,
      @NonNull MaterialTextView videoText, @NonNull VideoView videoViewClicked) {
    this.rootView = rootView;
    this.rewindButton = imgBack;
    this.forwardButton = imgForward;
    this.moreButton = imgOptions;
    this.shareButton = shareBtn;
    this.actionButton = shareWhatsApp;
    this.selectCheckBox = videoChkBox;
    this.groupOne = videoDownloadGroup;
    this.groupTwo = videoGroup;
    this.imageView = videoPlayBtn;
    this.progressBar = videoProgress;
    this.captionText = videoText;
    this.videoView = videoViewClicked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
