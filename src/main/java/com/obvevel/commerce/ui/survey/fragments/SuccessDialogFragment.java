/*
 * Shows a non-cancelable success dialog whose title and subtitle come from SurveyMetaData passed
 * in the arguments under arg_amount. onCreateView builds the binding and reads the metadata,
 * onViewCreated fills the texts and wires the two buttons, and onDestroyView drops the binding.
 * Either button dismisses the dialog and then calls the CloseListener, which is either the one
 * given to the constructor or, after the no-arg constructor, a forwarder to whichever host
 * implements CloseListener.
 */
package com.obvevel.commerce.ui.survey.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SuccessDialogFragmentBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.ui.survey.models.SurveyMetaData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuccessDialogFragment extends DialogFragment {
    /**
     * Argument key for the SurveyMetaData; onCreateView reads the same literal.
     */
    @NotNull
    public static final String ARG_AMOUNT = "arg_amount";
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final String TAG = "SimpleDialog";
    @Nullable
    private SuccessDialogFragmentBinding _binding;
    private SurveyMetaData surveyMetaData;
    @NotNull
    private final CloseListener onCloseListener;

    public SuccessDialogFragment(@NotNull CloseListener onCloseListener) {
        super();

        this._binding = null;
        this.onCloseListener = onCloseListener;
    }

    /**
     * Used when the system re-creates the dialog; closing is then reported to a host that
     * implements CloseListener.
     */
    public SuccessDialogFragment() {
        super();

        this._binding = null;
        this.onCloseListener = new CloseListener() {
            @Override
            public void onClose() {
                notifyHostClosed();
            }
        };
    }

    private void notifyHostClosed() {
        // A parent fragment takes priority over the activity; if the chosen host does not
        // implement CloseListener, the close is reported to nobody.
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        if (host instanceof CloseListener) {
            ((CloseListener) host).onClose();
        }
    }

    /**
     * Returns the raw field, so callers must run while the view exists, as setupView and
     * setupClickListeners do from onViewCreated.
     */
    private final SuccessDialogFragmentBinding getBinding() {
        return this._binding;
    }

    private final void setupClickListeners() {
        SuccessDialogFragmentBinding binding = this.getBinding();
        binding.actionButton.setOnClickListener(new IndexedClickDispatcher(this, 23));
        binding.closeButton.setOnClickListener(new SmeProfileClickListener(this, 1));
    }

    private final void setupView() {
        SuccessDialogFragmentBinding binding = this.getBinding();
        // Requires the arguments to carry SurveyMetaData; when there are no arguments,
        // surveyMetaData is null here.
        binding.titleText.setText((CharSequence) surveyMetaData.getFeedBackTitle());
        binding.subtitleText.setText((CharSequence) surveyMetaData.getFeedBackDescription());
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialog_fragment, container, false);
        // missingId is advanced before each lookup, so the exception names the first absent view;
        // a layout without ibtClose, for instance, reports ibtClose. The trophy image must exist
        // but is not kept in the binding.
        int missingId = R.id.btDone;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, R.id.btDone);
        if (actionButton != null) {
            missingId = R.id.ibtClose;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, R.id.ibtClose);
            if (closeButton != null) {
                missingId = R.id.ivTrophy;
                AppCompatImageView trophyImage = ViewBindings.findChildViewById(view, R.id.ivTrophy);
                if (trophyImage != null) {
                    missingId = R.id.tvCongrats1;
                    MaterialTextView titleText = ViewBindings.findChildViewById(view, R.id.tvCongrats1);
                    if (titleText != null) {
                        missingId = R.id.tvSubText;
                        MaterialTextView subtitleText = ViewBindings.findChildViewById(view, R.id.tvSubText);
                        if (subtitleText != null) {
                            this._binding = new SuccessDialogFragmentBinding((ConstraintLayout)view, actionButton, closeButton, titleText, subtitleText);
                            Bundle arguments = getArguments();
                            // Reading the metadata here makes it available before setupView runs
                            // from onViewCreated.
                            this.surveyMetaData = arguments != null ? (SurveyMetaData) arguments.get("arg_amount") : null;
                            return this.getBinding().rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding views past their lifetime, since
        // the fragment can outlive its view.
        this._binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; this is set in onStart
                // because the dialog window exists by then.
                window.setLayout(-1, -2);
            }
        }
        Dialog cancelDialog = this.getDialog();
        if(cancelDialog != null) {
            // With cancel disabled, a back press or an outside touch leaves the dialog open, so
            // the buttons are the way it closes and the listener gets notified.
            cancelDialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupView();
        this.setupClickListeners();
    }

    private static final void dismissOnDone(SuccessDialogFragment fragment, View view) {
        // Dismissal is requested before the listener runs, so the host is told only after the
        // dialog is on its way out.
        fragment.dismiss();
        fragment.onCloseListener.onClose();
    }

    private static final void dismissOnClose(SuccessDialogFragment fragment, View view) {
        fragment.dismiss();
        fragment.onCloseListener.onClose();
    }

    /**
     * Public static entry points for button clicks; both paths dismiss and notify in the same way.
     */
    public static void onDoneClicked(SuccessDialogFragment fragment, View view) {
        dismissOnDone(fragment, view);
    }

    public static void onCloseClicked(SuccessDialogFragment fragment, View view) {
        dismissOnClose(fragment, view);
    }

    public interface CloseListener {
        void onClose();
    }

    public static final class Companion {
    }
}
