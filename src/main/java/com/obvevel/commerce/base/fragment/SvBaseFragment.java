/*
 * Base fragment that, on creation, fetches a SvBaseViewModel scoped to the host activity and
 * offers snackbar and toolbar helpers. Error snackbars are kept in svSnackBar so onPause can
 * dismiss them; success, cart and split-order snackbars are shown and not kept. Keyboard, title
 * and action-bar calls are forwarded to the host only when it is a SvBaseActivity. Each fragment
 * also carries a path string and its own SvTask.
 */
package com.obvevel.commerce.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.base.ViewModelFactory;
import com.obvevel.commerce.base.activity.SvBaseActivity;
import com.obvevel.commerce.base.model.SvTask;
import com.obvevel.commerce.view.snackbar.CustomSnackbar;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SvBaseFragment extends Fragment {
    /**
     * Set in onCreate; getSvBaseViewModel returns null before that.
     */
    private SvBaseViewModel baseViewModel;
    /**
     * Holds only the most recent error snackbar; showError overwrites it without dismissing the
     * previous one.
     */
    @Nullable
    private SnackbarHelper svSnackBar;
    @NotNull
    private String path = "";
    @NotNull
    private final SvTask svTask = new SvTask();

    /**
     * Page name used for the page-view event when a BaseFragmentActivity swaps this fragment in.
     */
    @NotNull
    public abstract String getPageName();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoping to the activity gives every fragment of that activity the same model
            // instance.
            SvBaseViewModel svBaseViewModel = new ViewModelProvider(activity, new ViewModelFactory()).get(SvBaseViewModel.class);
            if (svBaseViewModel != null) {
                this.baseViewModel = svBaseViewModel;
                return;
            }
        }
        // With no host activity, onCreate fails with a plain Exception rather than continuing
        // without a model.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    @Override
    public void onPause() {
        super.onPause();
        SnackbarHelper snackbarHelper = this.svSnackBar;
        if (snackbarHelper != null) {
            // Dismissing on pause stops an error from the old screen from staying up. The
            // reference is dropped even when nothing was showing.
            snackbarHelper.dismiss();
        }
        this.svSnackBar = null;
    }

    /**
     * Does nothing when the fragment has no activity or no view yet.
     */
    public final void showAddedToCart(int i) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = getView();
            if (view != null) {
                CustomSnackbar.SnackBarFactory.showAddToCartSuccess(view, activity, i).show();
            }
        }
    }

    public final void showError(@StringRes int messageRes) {
        // getString needs the fragment attached to a context, so calling this while detached
        // throws.
        showError(getString(messageRes));
    }

    public final void showSplitOrderMessageToCart(@NotNull String message) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = getView();
            if (view != null) {
                // Unlike showError, this bar is not stored, so onPause leaves it showing.
                CustomSnackbar.SnackBarFactory.build(view, message, 0, null, false, null, null, null, R.color.black_80, R.color.white).show();
            }
        }
    }

    public final void showSuccess(@StringRes int messageRes) {
        showSuccess(getString(messageRes));
    }

    @NotNull
    public String getPath() {
        return this.path;
    }

    @NotNull
    public final SvBaseViewModel getSvBaseViewModel() {
        SvBaseViewModel svBaseViewModel = this.baseViewModel;
        if (svBaseViewModel != null) {
            return svBaseViewModel;
        }
        return null;
    }

    @NotNull
    public final SvTask getSvTask() {
        return this.svTask;
    }

    /**
     * Does nothing when the host is not a SvBaseActivity; the same check guards setActionBarTitle
     * and showActionBar.
     */
    public final void hideKeyBoard() {
        FragmentActivity activity = getActivity();
        boolean z = activity instanceof SvBaseActivity;
        SvBaseActivity svBaseActivity = null;
        if (z) {
            svBaseActivity = (SvBaseActivity) activity;
        }
        if (svBaseActivity != null) {
            svBaseActivity.hideKeyboard();
        }
    }

    public final void setActionBarTitle(@NotNull String title) {
        FragmentActivity activity = getActivity();
        boolean z = activity instanceof SvBaseActivity;
        SvBaseActivity svBaseActivity = null;
        if (z) {
            svBaseActivity = (SvBaseActivity) activity;
        }
        if (svBaseActivity != null) {
            svBaseActivity.setToolbarTitle(title);
        }
    }

    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void showActionBar(boolean isVisible) {
        FragmentActivity activity = getActivity();
        boolean z = activity instanceof SvBaseActivity;
        SvBaseActivity svBaseActivity = null;
        if (z) {
            svBaseActivity = (SvBaseActivity) activity;
        }
        if (svBaseActivity != null) {
            svBaseActivity.setActionBarVisible(isVisible);
        }
    }

    public final void showError(@NotNull String message) {
        View view = getView();
        if (view != null) {
            // Nothing is shown, and svSnackBar keeps its old value, when the fragment has no view.
            SnackbarHelper snackbarHelper = SnackbarHelper.SnackbarBuilderHolder.createError(view, message, 0, null, true, null, 44);
            this.svSnackBar = snackbarHelper;
            if (snackbarHelper != null) {
                snackbarHelper.show();
            }
        }
    }

    public final void showSuccess(@NotNull String message) {
        View view = getView();
        if (view != null) {
            BaseTransientBottomBar bar = SnackbarHelper.SnackbarBuilderHolder.createSuccess(view, message, 0, false, 56);
            if (bar != null) {
                bar.show();
            }
        }
    }

    // Throws a checked exception without declaring it, as the Kotlin source does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
