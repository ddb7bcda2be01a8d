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

/**
 * Views of the video player screen: a VideoView, a SeekBar, start and stop time labels, a Toolbar
 * and the playback buttons. Here videoViewClicked is an AppCompatImageView, while the field of the
 * same name in VideoItemBinding is a VideoView.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgPrevious;

  @NonNull
  public final AppCompatImageButton nextBtn;

  @NonNull
  public final AppCompatToggleButton playPause;

  @NonNull
  public final AppCompatImageButton stopBtn;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final MaterialTextView videoStartTxt;

  @NonNull
  public final MaterialTextView videoStopTxt;

  @NonNull
  public final AppCompatTextView videoTitleText;

  @NonNull
  public final Toolbar videoToolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView videoViewClicked;

  /**
   * Stores the views unchanged, in field order. Swapping two arguments of the same type, such as
   * the three AppCompatImageButtons or the two MaterialTextViews, still compiles but binds the
   * wrong view.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgPrevious, @NonNull AppCompatImageButton nextBtn,
      @NonNull AppCompatToggleButton playPause, @NonNull AppCompatImageButton stopBtn,
      @NonNull SeekBar videoSeekbar, @NonNull MaterialTextView videoStartTxt,
      @NonNull MaterialTextView videoStopTxt, @NonNull AppCompatTextView videoTitleText,
      @NonNull Toolbar videoToolbar, @NonNull VideoView videoView,
      @NonNull AppCompatImageView videoViewClicked) {
    this.rootView = rootView;
    this.imgPrevious = imgPrevious;
    this.nextBtn = nextBtn;
    this.playPause = playPause;
    this.stopBtn = stopBtn;
    this.videoSeekbar = videoSeekbar;
    this.videoStartTxt = videoStartTxt;
    this.videoStopTxt = videoStopTxt;
    this.videoTitleText = videoTitleText;
    this.videoToolbar = videoToolbar;
    this.videoView = videoView;
    this.videoViewClicked = videoViewClicked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
