/*
 * Previews an onboarding video and lets the seller play or pause it, re-record it or confirm it.
 * The video is either a local file from the VIDEO_FILE_PATH argument or a remote VIDEO_URL.
 * onCreateView binds the layout views by hand into a VideoPlayerBinding, and onViewCreated calls
 * initViews, which calls setVideo to read the arguments and load the video and its thumbnail. When
 * the player is prepared, setVideoProgress sets up the duration and the seek bar and starts a
 * one-second tick on the main looper. onDestroyView clears the binding and removes that tick. A
 * non-empty videoUrl selects remote mode everywhere, and a null or empty one selects local-file
 * mode.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.VideoPlayerBinding;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.SwitchingCompletionListener;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.SwitchingPreparedListener;
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.io.File;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewVideoFragment extends Fragment implements android.view.View.OnClickListener {

    @Nullable
    private VideoPlayerBinding _binding;
    /**
     * Playback position in milliseconds, as VideoView reports it. The tick and a seek-bar release
     * update it, and completion resets it to 0.
     */
    private int currentPos;
    /**
     * Duration in milliseconds, read in setVideoProgress. It stays 0 until then, so analytics sent
     * before preparation report a duration of 0.
     */
    private int totalDuration;
    /**
     * Null or empty means local-file mode, both in setVideo, setVideoThumbnail, onClick and the
     * back handler and for the title in initViews, which checks only for null.
     */
    @Nullable
    private String videoUrl;
    /**
     * Becomes "" when the argument is missing. new File("") does not exist, so in that case
     * nothing loads.
     */
    @NotNull
    private String videoFilePath = "";
    @NotNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private Runnable runnable;

    /**
     * Must run after onCreateView has set the binding, because every getBinding() call below
     * dereferences it directly.
     */
    private final void initViews() {
        this.setVideo();
        ViewUtils2.hide(this.getBinding().nextButton);
        this.getBinding().playPauseToggle.setOnClickListener(this);
        this.getBinding().stopButton.setOnClickListener(this);
        this.getBinding().previousButton.setOnClickListener(this);
        this.getBinding().toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 9));
        // Checks for null only. An empty VIDEO_URL sets this title, while setVideo treats it as
        // local-file mode.
        if (this.videoUrl != null) {
            this.getBinding().titleText.setText((CharSequence)this.getString(R.string.title_video));
        }

    }

    private static final void initViews$handleBackClick(PreviewVideoFragment fragment, View view) {
        // Remote mode pops the navigation back stack, and local mode hands the press to the
        // activity's back handling.
        if (fragment.videoUrl != null && fragment.videoUrl.length() != 0) {
            FragmentKt.findNavController(fragment).popBackStack();
        } else {
            fragment.requireActivity().onBackPressed();
        }

    }

    private final void setVideo() {
        // The listeners are attached before setVideoPath, so they are in place before the video is
        // prepared.
        this.getBinding().videoView.setOnCompletionListener(new SwitchingCompletionListener(this, 1));
        this.getBinding().videoView.setOnPreparedListener(new SwitchingPreparedListener(this, 1));
        Bundle arguments = this.getArguments();
        String argument;
        if (arguments != null) {
            // A missing key gives the "" default. Null arguments give null, which is turned into
            // "" below.
            argument = arguments.getString("VIDEO_FILE_PATH", "");
        } else {
            argument = null;
        }

        this.videoFilePath = argument != null ? argument : "";
        arguments = this.getArguments();
        if (arguments != null) {
            // No default is given, so a missing VIDEO_URL stays null and selects local mode.
            argument = arguments.getString("VIDEO_URL");
        } else {
            argument = null;
        }

        this.videoUrl = argument;
        boolean noVideoUrl;
        String videoPath;
        // An empty string is treated the same as null here.
        if (this.videoUrl != null && this.videoUrl.length() != 0) {
            noVideoUrl = false;
        } else {
            noVideoUrl = true;
        }

        if (noVideoUrl) {
            File file = new File(this.videoFilePath);
            // If the file is missing, the video view gets no path and no thumbnail loads, and no
            // error is shown.
            if (!file.exists()) {
                file = null;
            }

            if (file != null) {
                videoPath = Uri.fromFile(file).toString();
                this.getBinding().videoView.setVideoPath(videoPath);
                this.setVideoThumbnail(videoPath);
            }
        } else {
            // In remote mode the stop button is made invisible and disabled, so re-recording is
            // not offered.
            this.getBinding().stopButton.setVisibility(4);
            this.getBinding().stopButton.setEnabled(false);
            videoPath = Uri.parse(this.videoUrl).toString();
            this.getBinding().videoView.setVideoPath(videoPath);
            this.setVideoThumbnail(videoPath);
        }

    }

    /**
     * Resets the controls to the start: the thumbnail is shown again, the toggle is unchecked, and
     * the position and seek bar go back to 0.
     */
    private static final void setVideo$handleVideoCompleted(PreviewVideoFragment fragment, MediaPlayer player) {
        fragment.getBinding().thumbnailImage.setVisibility(0);
        fragment.getBinding().playPauseToggle.setChecked(false);
        fragment.currentPos = 0;
        fragment.getBinding().seekBar.setProgress(0);
    }

    private final void setVideoProgress() {
        // Runs once the player is prepared, so the duration is valid at this point.
        this.currentPos = this.getBinding().videoView.getCurrentPosition();
        this.totalDuration = this.getBinding().videoView.getDuration();
        MaterialTextView durationText = this.getBinding().durationText;
        DateUtils2 dateUtils = DateUtils2.INSTANCE;
        durationText.setText((CharSequence)dateUtils.formatDuration(this.totalDuration));
        this.getBinding().currentTimeText.setText((CharSequence)dateUtils.formatDuration(this.currentPos));
        // The seek bar's max equals the duration, so its units are milliseconds. For example, a
        // 65000 ms video gets max 65000, and a tick at 30 s sets progress to 30000.
        this.getBinding().seekBar.setMax(this.totalDuration);
        this.runnable = new Runnable() {
            @Override
            public void run() {
                setVideoProgress$handleProgressTick(PreviewVideoFragment.this);
            }
        };
        // The first tick fires after 1000 ms, and each tick reposts itself, so updates continue
        // until the callback is removed or the runnable is cleared.
        this.handler.postDelayed(this.runnable, 1000L);
        this.getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(@NotNull SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(@NotNull SeekBar seekBar) {
                // The video seeks only when the user releases the thumb, not on every step of the
                // drag.
                PreviewVideoFragment.this.currentPos = seekBar.getProgress();
                PreviewVideoFragment.this.getBinding().videoView.seekTo(PreviewVideoFragment.this.currentPos);
            }
        });
    }

    private static final void setVideoProgress$handleProgressTick(PreviewVideoFragment fragment) {
        // An IllegalStateException is thrown before the repost, so it is printed and the tick
        // chain stops.
        try {
            fragment.currentPos = fragment.getBinding().videoView.getCurrentPosition();
            fragment.getBinding().currentTimeText.setText((CharSequence)DateUtils2.INSTANCE.formatDuration(fragment.currentPos));
            fragment.getBinding().seekBar.setProgress(fragment.currentPos);
            Runnable runnable = fragment.runnable;
            if (runnable != null) {
                // The tick reposts only while the field is non-null, so setting it to null ends
                // the chain after the current tick.
                fragment.handler.postDelayed(runnable, 1000L);
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }

    }

    private final void setVideoThumbnail(String path) {
        boolean noVideoUrl;
        String videoUrl = this.videoUrl;
        // Uses the same null-or-empty test as setVideo to choose how to load the image.
        if (videoUrl != null && videoUrl.length() != 0) {
            noVideoUrl = false;
        } else {
            noVideoUrl = true;
        }

        if (noVideoUrl) {
            // Local mode loads the image through Glide from a file URI built from the path.
            Glide.with(this.requireContext()).load(Uri.fromFile(new File(path))).into(this.getBinding().thumbnailImage);
        } else {
            // Remote mode asks Glide for a bitmap of the URL itself.
            Glide.with(this.requireContext()).asBitmap().load(this.videoUrl).into(this.getBinding().thumbnailImage);
        }

    }

    @Override
    public void onClick(@Nullable View v) {
        // The clicked view is matched against the bound controls with f.g, in this order:
        // play/pause, stop, previous.
        if (f.g(v, this.getBinding().playPauseToggle)) {
            HashMap params = new HashMap<>();
            // Records the state before the toggle, so "playing" true means this click pauses the
            // video.
            params.put("playing", this.getBinding().videoView.isPlaying());
            params.put("duration", this.totalDuration);
            AnalyticsTracker2 tracker = AnalyticsTracker2.instance;
            AnalyticsEvent event = new AnalyticsEvent("Onboarding", "seller_video_play", params, null, null, null, null, false, null, 1016);
            tracker.trackAnalyticsEvent(event);
            if (this.getBinding().videoView.isPlaying()) {
                this.getBinding().videoView.pause();
            } else {
                this.getBinding().videoView.start();
                // The thumbnail is hidden only when playback starts; pausing leaves the current
                // frame on screen.
                ViewUtils2.hide(this.getBinding().thumbnailImage);
            }
        } else if (f.g(v, this.getBinding().stopButton)) {
            HashMap params = new HashMap<>();
            params.put("duration", this.totalDuration);
            AnalyticsTracker2 tracker = AnalyticsTracker2.instance;
            AnalyticsEvent event = new AnalyticsEvent("Onboarding", "seller_rerecord_video", params, null, null, null, null, false, null, 1016);
            tracker.trackAnalyticsEvent(event);
            // Starts RecordScreenActivity and then finishes the host activity, so going back does
            // not return to this preview.
            Activity activity = this.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, RecordScreenActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (f.g(v, this.getBinding().previousButton)) {
            boolean noVideoUrl;
            String videoUrl = this.videoUrl;
            if (videoUrl != null && videoUrl.length() != 0) {
                noVideoUrl = false;
            } else {
                noVideoUrl = true;
            }

            if (noVideoUrl) {
                HashMap params = new HashMap<>();
                params.put("duration", this.totalDuration);
                AnalyticsTracker2 tracker = AnalyticsTracker2.instance;
                AnalyticsEvent event = new AnalyticsEvent("Onboarding", "seller_save_video", params, null, null, null, null, false, null, 1016);
                tracker.trackAnalyticsEvent(event);
                // In local mode the save event is tracked even when the file is gone; the method
                // then returns without setting a result.
                if (!(new File(this.videoFilePath)).exists()) {
                    return;
                }

                Activity activity = this.getActivity();
                if (activity != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("VIDEO_FILE_PATH", this.videoFilePath);
                    // Returns Activity.RESULT_OK (-1) with the file path under VIDEO_FILE_PATH,
                    // then finishes.
                    activity.setResult(-1, resultIntent);
                    activity.finish();
                }
            } else {
                // Remote mode only pops the navigation back stack, with no result or analytics.
                FragmentKt.findNavController(this).popBackStack();
            }
        }

    }

    private static final void onCreateView$handleVideoPrepared(PreviewVideoFragment fragment, MediaPlayer player) {
        fragment.setVideoProgress();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looks up each view in turn. id always holds the last ID tried, so when a lookup fails it
        // names the missing view.
        View view = inflater.inflate(R.layout.fragment_preview_screen, container, false);
        int id = R.id.btnDone;
        AppCompatImageButton btnDone = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnDone != null) {
            id = R.id.btnInfo;
            AppCompatImageButton btnInfo = (AppCompatImageButton)ViewBindings.findChildViewById(view, id);
            if (btnInfo != null) {
                id = R.id.btnPlay;
                AppCompatToggleButton btnPlay = (AppCompatToggleButton)ViewBindings.findChildViewById(view, id);
                if (btnPlay != null) {
                    id = R.id.btnReRecord;
                    AppCompatImageButton btnReRecord = (AppCompatImageButton)ViewBindings.findChildViewById(view, id);
                    if (btnReRecord != null) {
                        id = R.id.cardPlayerControls;
                        MaterialCardView cardPlayerControls = (MaterialCardView)ViewBindings.findChildViewById(view, id);
                        if (cardPlayerControls != null) {
                            id = R.id.seekBar;
                            SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(view, id);
                            if (seekBar != null) {
                                id = R.id.textTimer;
                                MaterialTextView currentTimeText = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                if (currentTimeText != null) {
                                    id = R.id.textTotalDuration;
                                    MaterialTextView durationText = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                    if (durationText != null) {
                                        id = R.id.title;
                                        AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = R.id.toolbarPreviewScreen;
                                            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                id = R.id.videoView;
                                                VideoView videoView = (VideoView)ViewBindings.findChildViewById(view, id);
                                                if (videoView != null) {
                                                    id = R.id.videoViewThumbnail;
                                                    AppCompatImageView thumbnailImage = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                    if (thumbnailImage != null) {
                                                        // The binding is set only after all views are found;
                                                        // this is the only successful return.
                                                        this._binding = new VideoPlayerBinding((ConstraintLayout)view, btnDone, btnInfo, btnPlay, btnReRecord, seekBar, currentTimeText, durationText, titleText, toolbar, videoView, thumbnailImage);
                                                        return this.getBinding().getRoot();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the seek bar is missing, id is R.id.seekBar and the exception message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the tick stops it from touching views after the binding has been cleared.
        this._binding = null;
        if (this.runnable != null) {
            this.handler.removeCallbacks(this.runnable);
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding was set in onCreateView, so initViews can use it here.
        this.initViews();
    }

    // Static accessors to the private handlers above.
    public static void onVideoPrepared(PreviewVideoFragment fragment, MediaPlayer player) {
        onCreateView$handleVideoPrepared(fragment, player);
    }

    public static void onProgressTick(PreviewVideoFragment fragment) {
        setVideoProgress$handleProgressTick(fragment);
    }

    public static void onNavigationClick(PreviewVideoFragment fragment, View view) {
        initViews$handleBackClick(fragment, view);
    }

    public static void onVideoCompleted(PreviewVideoFragment fragment, MediaPlayer player) {
        setVideo$handleVideoCompleted(fragment, player);
    }

    /**
     * Returns null outside the onCreateView to onDestroyView window, and callers dereference the
     * result without checking.
     */
    private final VideoPlayerBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final Handler getHandler() {
        // The same main-looper handler that posts and removes the progress tick.
        return this.handler;
    }

    @Nullable
    public final Runnable getRunnable() {
        return this.runnable;
    }

    public final void setRunnable(@Nullable Runnable runnable) {
        // Setting null stops the repost after the current tick, but it does not remove a tick that
        // is already posted.
        this.runnable = runnable;
    }
}
