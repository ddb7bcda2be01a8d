/*
 * Shows the GST verification screen inside a navigation host. onCreateView inflates the layout,
 * checks that four required child views exist and keeps a binding of the root and action bar.
 * onViewCreated then stores the NavController and, through initPostActivityCreated, sets the
 * action bar title and the arrow's click listener. The binding must exist before initViews runs,
 * so these steps only work in that order. handleCloseClick finishes the host activity when the
 * fragment is still attached.
 */
package com.obvevel.commerce.ui.settings.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActionBarBinding3;
import com.obvevel.commerce.databinding.ActionBarPanelBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GSTVerificationFragment extends Hilt_GSTVerificationFragment {

    @Nullable
    private ActionBarPanelBinding _binding;
    private NavController navController;

    @NotNull
    private final String pageName = "GSTCaptureFragment";

    /**
     * Starts as "/GSTCaptureFragment" and is replaced through setPath, so getPath returns whatever
     * was set last.
     */
    @NotNull
    private String path = "/GSTCaptureFragment";


    public GSTVerificationFragment() {

    }

    private void initViews() {
        // Reads the binding, so it only works after onCreateView has set _binding.
        getBinding().panelBinding.actionbarTitle.setText(getString(R.string.gst_details));
        getBinding().panelBinding.imgArrow.setOnClickListener(new IndexedClickDispatcher(this, 17));
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gst_verification, container, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int i = R.id.imageManualVerify;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageManualVerify);
        if (imageView != null) {
            i = R.id.layoutActionBar;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.layoutActionBar);
            if (findChildViewById != null) {
                ActionBarBinding3 bindActionbar = ActionBarBinding3.bind(findChildViewById);
                i = R.id.pendingView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.pendingView);
                if (cardView != null) {
                    i = R.id.textManualVerify;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textManualVerify);
                    if (textView != null) {
                        // Only the root and action bar binding are kept; imageManualVerify,
                        // pendingView and textManualVerify are checked for presence and then
                        // dropped.
                        _binding = new ActionBarPanelBinding((ConstraintLayout) view, bindActionbar);
                        return getBinding().rootLayout;
                    }
                }
            }
        }
        // Reached when any lookup returns null; if pendingView is missing, i equals
        // R.id.pendingView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the fragment from holding views after they are torn
        // down; getBinding returns null from now on.
        _binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation.findNavController walks up from the view and throws IllegalStateException if
        // no NavController is found, so this must run after the view is attached.
        this.navController = Navigation.findNavController(view);
        initPostActivityCreated();
    }

    public static void handleCloseClick(GSTVerificationFragment fragment, View view) {
        finishActivity(fragment, view);
    }

    /**
     * Non-null only from onCreateView until onDestroyView. Any caller outside that window gets null
     * and fails on the first field access.
     */
    private final ActionBarPanelBinding getBinding() {
        return _binding;
    }

    /**
     * getActivity returns null once the fragment is detached; the finish call is then skipped
     * instead of throwing.
     */
    private static final void finishActivity(GSTVerificationFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    public final void initPostActivityCreated() {
        initViews();
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }
}
