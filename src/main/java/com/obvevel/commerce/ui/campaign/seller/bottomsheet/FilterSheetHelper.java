package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.databinding.ActionPanelBinding;
import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the context and result callback for a filter sheet. The dialog, tag and binding start
 * unset, and all three dialog actions do nothing here.
 */
public final class FilterSheetHelper implements DialogActionCallback {

    @NotNull
    public final Context context;

    @NotNull
    public final SheetResultCallback listener;

    @Nullable
    public BottomSheetDialog dialog;

    @Nullable
    public String sheetTag;

    public ActionPanelBinding binding;

    /**
     * Both result values may be null.
     */
    public interface SheetResultCallback {
        void onResult(@Nullable String first, @Nullable String second);
    }

    public FilterSheetHelper(@NotNull Context context, @NotNull SheetResultCallback callback) {
        this.context = context;
        this.listener = callback;
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
    }
}
