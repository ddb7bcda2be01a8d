/*
 * Holds typed references to a video player screen: a toolbar and title; previous, next and stop
 * buttons; a play/pause toggle; a seek bar with two time labels; the VideoView; and a thumbnail
 * image. All sit under a ConstraintLayout that getRoot returns. The constructor stores its twelve
 * arguments by position.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatToggleButton playPauseToggle;

  @NonNull
  public final AppCompatImageButton stopButton;

  @NonNull
  public final SeekBar seekBar;

  /**
   * currentTimeText and durationText are both MaterialTextView, so their order in the call alone
   * decides which label is which.
   */
  @NonNull
  public final MaterialTextView currentTimeText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  /**
   * Parameter names differ from fields: videoStartTxt fills currentTimeText, videoStopTxt fills
   * durationText, and videoViewClicked, an AppCompatImageView, fills thumbnailImage. The three
   * AppCompatImageButton arguments go to previousButton, nextButton and stopButton only by
   * position, with playPause between the second and third.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgPrevious, @NonNull AppCompatImageButton nextBtn,
      @NonNull AppCompatToggleButton playPause, @NonNull AppCompatImageButton stopBtn,
      @NonNull SeekBar videoSeekbar, @NonNull MaterialTextView videoStartTxt,
      @NonNull MaterialTextView videoStopTxt, @NonNull AppCompatTextView videoTitleText,
      @NonNull Toolbar videoToolbar, @NonNull VideoView videoView,
      @NonNull AppCompatImageView videoViewClicked) {
    this.rootView = rootView;
    this.previousButton = imgPrevious;
    this.nextButton = nextBtn;
    this.playPauseToggle = playPause;
    this.stopButton = stopBtn;
    this.seekBar = videoSeekbar;
    this.currentTimeText = videoStartTxt;
    this.durationText = videoStopTxt;
    this.titleText = videoTitleText;
    this.toolbar = videoToolbar;
    this.videoView = videoView;
    this.thumbnailImage = videoViewClicked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
