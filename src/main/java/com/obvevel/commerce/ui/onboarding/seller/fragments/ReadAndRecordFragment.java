/*
 * Runs the seller's read-and-record video screen: a two-page instruction pager and one action
 * button whose label serves as the state, moving from record to next to stop. onCreateView builds
 * the binding, onViewCreated wires the pager, tabs and button, and onClick carries out the step
 * that matches the current label. Recording and stopping reach into the hosting
 * RecordScreenActivity. Recording swaps its camera preview session for a recording session that
 * feeds both the on-screen texture and the media recorder. Stopping restores the preview and hands
 * the recorded file path to PreviewVideoFragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

import android.content.res.ColorStateList;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TabPagerBinding;
import com.obvevel.commerce.ui.onboarding.adapter.ReadRecordInstructionsAdapter;
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity;
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenCaptureCallback;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class ReadAndRecordFragment extends Fragment implements View.OnClickListener {
    /**
     * Views of the current fragment view; set in onCreateView and cleared in onDestroyView, so it
     * is null before the view exists and after it is torn down.
     */
    private TabPagerBinding binding;

    private void initViews() {
        final ViewPager2 pager = getBinding().pager;
        final FragmentActivity activity = getActivity();
        // The language comes from the host only when it is a RecordScreenActivity; any other host,
        // or a null language, falls back to "ENG".
        final RecordScreenActivity recordScreenActivity = activity instanceof RecordScreenActivity ? ((RecordScreenActivity) activity) : null;
        pager.setAdapter(new ReadRecordInstructionsAdapter(
                        recordScreenActivity == null || recordScreenActivity.language == null ? "ENG"
                        : recordScreenActivity.language));
        // Links the tab strip to the pager so the tabs follow the current page.
        new TabLayoutMediator(getBinding().tabs, getBinding().pager, ReadAndRecordFragment::configureTab).attach();
        // Swiping is turned off, so pages change only through the setCurrentItem call in the next
        // step of onClick.
        getBinding().pager.setUserInputEnabled(false);
        getBinding().actionButton.setOnClickListener(this);
    }

    /**
     * Used as the mediator's tab configuration callback and invoked once per pager position; blank
     * tabs just mark which page is showing.
     */
    private static final void configureTab(TabLayout.Tab tab, int position) {
        // Tabs carry no text or icon
    }

    @Override
    public void onClick(@Nullable View view) {
        // Only the action button is handled; its current label selects the step, and each step
        // rewrites the label so the next click takes the following step.
        if (ch.qos.logback.core.net.ssl.f.g(view, getBinding().actionButton)) {
            final CharSequence text = getBinding().actionButton.getText();
            final boolean isRecord = ch.qos.logback.core.net.ssl.f.g(text, getString(R.string.record));
            // Record step: the UI switches to next before camera setup, so the label advances even
            // when the setup below is skipped or throws.
            if (isRecord) {
                getBinding().timer.setVisibility(View.VISIBLE);
                getBinding().timer.start();
                getBinding().actionButton.setText(getString(R.string.next));
                getBinding().actionButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey100)));
                getBinding().actionButton.setIcon(null);
                final FragmentActivity activity = getActivity();
                RecordScreenActivity recordScreenActivity = activity instanceof RecordScreenActivity ? ((RecordScreenActivity) activity) : null;
                // Camera work needs a RecordScreenActivity host with an open camera device and a
                // ready texture; otherwise only the UI change and the analytics event happen.
                if (recordScreenActivity != null && recordScreenActivity.cameraDevice != null && recordScreenActivity.binding.textureView.isAvailable()) {
                    try {
                        // The preview session is closed before the recording session that replaces
                        // it is created on the same camera device.
                        recordScreenActivity.closePreviewSession();
                        // Recorder setup runs before the recorder's surface is read below, because
                        // the recording target is taken from that recorder.
                        recordScreenActivity.setUpMediaRecorder();
                        SurfaceTexture texture = recordScreenActivity.binding.textureView.getSurfaceTexture();
                        if (texture != null) {
                            // Sizing the texture buffer to previewSize before wrapping it in a
                            // Surface keeps the on-screen frames at the preview size.
                            texture.setDefaultBufferSize(recordScreenActivity.previewSize.getWidth(), recordScreenActivity.previewSize.getHeight());
                        }
                        Surface previewSurface = new Surface(texture);
                        Surface recordSurface = recordScreenActivity.mediaRecorder.getSurface();
                        // The session is created with every surface the request targets, so both
                        // the preview and recorder surfaces go into this list and onto the
                        // request.
                        List<Surface> surfaces = new ArrayList<>();

                        surfaces.add(previewSurface);
                        surfaces.add(recordSurface);

                        // The record template targets both surfaces, so one stream is shown on
                        // screen and also written by the recorder.
                        recordScreenActivity.previewRequestBuilder = recordScreenActivity.
                                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

                        recordScreenActivity.previewRequestBuilder.addTarget(previewSurface);
                        recordScreenActivity.previewRequestBuilder.addTarget(recordSurface);
                        if (recordScreenActivity.cameraDevice != null) {
                            // Session callbacks run on the activity's background handler.
                            recordScreenActivity.cameraDevice.createCaptureSession(surfaces, new RecordScreenCaptureCallback(recordScreenActivity), recordScreenActivity.backgroundHandler);
                        }
                    } catch (CameraAccessException e) {
                        // Failures are only logged; the button has already moved to next, so a
                        // failed start is not rolled back.
                        Timber.Forest.e(e);
                    } catch (IOException e) {
                        Timber.Forest.e(e);
                    }
                }
                AnalyticsTracker2.Companion.logEvent(new AnalyticsEvent("Onboarding",
                        "seller_video_begin_record",
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        1020));
            } else if (ch.qos.logback.core.net.ssl.f.g(text, getString(R.string.next))) {
                // Next step: the button becomes a red stop control and the pager moves to its
                // second page with smooth scrolling.
                getBinding().actionButton.setText(getString(R.string.stop));
                getBinding().actionButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red100)));
                getBinding().actionButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_stop));
                getBinding().pager.setCurrentItem(1, true);
                AnalyticsTracker2.Companion.logEvent(new AnalyticsEvent("Onboarding",
                        "seller_video_next",
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        1020));
            } else if (ch.qos.logback.core.net.ssl.f.g(text, getString(R.string.stop))) {
                // Stop step: the chronometer halts and the event is logged even when the host is
                // not a RecordScreenActivity.
                getBinding().timer.stop();
                AnalyticsTracker2.Companion.logEvent(new AnalyticsEvent("Onboarding",
                        "seller_video_stop",
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        1020));
                final FragmentActivity activity = getActivity();
                final RecordScreenActivity recordScreenActivity = activity instanceof RecordScreenActivity ? ((RecordScreenActivity) activity) : null;
                if (recordScreenActivity != null) {
                    if (recordScreenActivity.mediaRecorder != null) {
                        // The recorder is stopped, reset and dropped, so a later record step
                        // begins with a fresh setUpMediaRecorder call.
                        recordScreenActivity.mediaRecorder.stop();
                        recordScreenActivity.mediaRecorder.reset();
                        recordScreenActivity.mediaRecorder = null;
                    }
                    // The preview session is rebuilt so the camera keeps showing on screen after
                    // recording ends.
                    recordScreenActivity.createCameraPreviewSession();
                    Bundle bundle = new Bundle();
                    // The path is copied into the arguments before outputFilePath is cleared, so
                    // the preview fragment still receives the file while the activity forgets it.
                    bundle.putString("VIDEO_FILE_PATH", recordScreenActivity.outputFilePath);
                    Fragment fragment = new PreviewVideoFragment();
                    fragment.setArguments(bundle);
                    recordScreenActivity.outputFilePath = null;
                    // PreviewVideoFragment takes over fragmentContainer in place of this screen.
                    recordScreenActivity.replaceFragment(fragment, false, R.id.fragmentContainer);
                }
            }
        }
    }

    @Override
    public @NotNull View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_and_record, container, false);

        // id holds the last id looked up, so the exception names the view that failed; for
        // example, a missing chronometer leaves id at R.id.chronometer.
        int id;
        id = R.id.btnRecord;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.chronometer;
            Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, id);
            if (chronometer != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = R.id.textRecordInstruction;
                    MaterialTextView actionCard = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (actionCard != null) {
                        id = R.id.viewpager;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                        if (pager != null) {
                            // Reached only when every required child was found; the root is cast
                            // to CoordinatorLayout.
                            binding = new TabPagerBinding((CoordinatorLayout) view, materialButton, chronometer, tabLayout, pager);
                            return getBinding().tabRoot;
                        }
                    }
                }
            }
        }
        // Reached on the first missing child, so no partial binding is ever stored.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private TabPagerBinding getBinding() {
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; getBinding returns null until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here because it needs the binding created in onCreateView.
        initViews();
    }
}
