/*
 * Shows a bottom sheet with headings and subtitles, and dismisses it when its bound image view is
 * clicked. onCreateView inflates the layout, checks that each required child view exists and
 * stores a binding. onViewCreated then attaches the click listener. That listener hands every
 * click to processCancelClick, which may send a cancel analytics event before dismissing.
 * getBinding returns the field as it is, so it is null before onCreateView has run.
 */
package com.obvevel.commerce.ui.newPANCardCamera.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageBinding;
import com.obvevel.commerce.utils.analytics.ActivityHolder;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocumentCameraClickInfoBottomSheet extends Hilt_DocumentCameraClickInfoBottomSheet {

    /**
     * Set in onCreateView once every required child view is found; this class never clears it
     * afterwards.
     */
    @Nullable
    private ImageBinding _binding;

    /**
     * Created once per instance; each click is routed to processCancelClick together with this
     * sheet.
     */
    @NotNull
    private final View.OnClickListener onClickListener = view -> processCancelClick(this, view);

    private void initListeners() {
        // The binding exists here because this runs from onViewCreated, which follows
        // onCreateView.
        getBinding().image.setOnClickListener(onClickListener);
    }

    /**
     * Acts only when the f.g check on the clicked view and the bound image passes; any other view
     * leaves the sheet open.
     */
    public static void processCancelClick(DocumentCameraClickInfoBottomSheet documentCameraClickInfoBottomSheet, View view) {
        if (f.g(view, documentCameraClickInfoBottomSheet.getBinding().image)) {
            // requireActivity throws when the sheet is detached, so tracking is skipped unless it
            // is added and has an activity.
            if (documentCameraClickInfoBottomSheet.isAdded() && documentCameraClickInfoBottomSheet.getActivity() != null) {
                AnalyticsTracker.INSTANCE.trackDocumentAction("C_guideline_pop_up",
                        new ActivityHolder(documentCameraClickInfoBottomSheet.requireActivity()),
                        "Pancard", "Cancel");
            }
            // Runs whether or not tracking happened, so a detached sheet still closes, only
            // without the analytics event.
            documentCameraClickInfoBottomSheet.dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogCamearGuidelineTheme;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false so the fragment can attach the returned root itself.
        View layoutInflater$iv = layoutInflater.inflate(R.layout.bottom_sheet_camera_info, viewGroup, false);

        // i always holds the ID of the view being looked up. When a lookup returns null, the
        // nested checks fall through and i names the first missing view. For example, if clHeading
        // exists but icCross does not, the exception names icCross.
        int i = R.id.clHeading;
        ConstraintLayout clHeading = ViewBindings.findChildViewById(layoutInflater$iv, R.id.clHeading);
        if (clHeading != null) {
            i = R.id.icCross;
            AppCompatImageView icCross = ViewBindings.findChildViewById(layoutInflater$iv, R.id.icCross);
            if (icCross != null) {
                i = R.id.icInfo;
                AppCompatImageView icInfo = ViewBindings.findChildViewById(layoutInflater$iv, R.id.icInfo);
                if (icInfo != null) {
                    i = R.id.subTitleOne;
                    MaterialTextView subTitleOne = ViewBindings.findChildViewById(layoutInflater$iv, R.id.subTitleOne);
                    if (subTitleOne != null) {
                        i = R.id.subtitleThree;
                        MaterialTextView subtitleThree = ViewBindings.findChildViewById(layoutInflater$iv, R.id.subtitleThree);
                        if (subtitleThree != null) {
                            i = R.id.subtitleTwo;
                            MaterialTextView subtitleTwo = ViewBindings.findChildViewById(layoutInflater$iv, R.id.subtitleTwo);
                            if (subtitleTwo != null) {
                                i = R.id.titleOne;
                                MaterialTextView titleOne = ViewBindings.findChildViewById(layoutInflater$iv, R.id.titleOne);
                                if (titleOne != null) {
                                    i = R.id.titleThree;
                                    MaterialTextView titleThree = ViewBindings.findChildViewById(layoutInflater$iv, R.id.titleThree);
                                    if (titleThree != null) {
                                        i = R.id.titleTwo;
                                        MaterialTextView titleTwo = ViewBindings.findChildViewById(layoutInflater$iv, R.id.titleTwo);
                                        if (titleTwo != null) {

                                            // Only the root and icCross are passed to the binding;
                                            // the other lookups serve solely as presence checks.
                                            _binding = new ImageBinding((ConstraintLayout) layoutInflater$iv, icCross);
                                            return getBinding().rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the readable resource name of the missing ID for the exception
        // message.
        String resourceName = layoutInflater$iv.getResources().getResourceName(i);
        String suffix = "Missing required view with ID: ".concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(suffix);
        throw nullPointerException;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initListeners();
    }

    private ImageBinding getBinding() {
        return _binding;
    }
}
