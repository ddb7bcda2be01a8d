/*
 * Tracks one pending end-date sort choice for a bottom sheet and shows it with check marks. The
 * select methods and clearAll set sheetTag and redraw both icons; applyFilter turns the tag into a
 * display label and passes both to the given callback, then dismisses the dialog if one is set.
 * binding must be assigned before any select or clear call, since mark writes to it.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActionPanelBinding;
import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

    public interface SheetResultCallback {
        void onResult(@Nullable String first, @Nullable String second);
    }

    public FilterSheetHelper(@NotNull Context context, @NotNull SheetResultCallback callback) {
        this.context = context;
        this.listener = callback;
    }

    /**
     * Hands the picked sort and its label to the listener and closes the sheet. After clearAll
     * both are null.
     */
    public final void applyFilter(@NotNull SheetResultCallback listener) {
        // Example: tag optInEndDate:ASC gives label Ending First; any other tag gives a null
        // label, and the tag is passed on unchanged. The callback used is the argument, not the
        // stored listener field.
        String label = null;
        if ("optInEndDate:DESC".equals(sheetTag)) {
            label = " Ending Last";
        } else if ("optInEndDate:ASC".equals(sheetTag)) {
            label = "Ending First";
        }
        listener.onResult(label, sheetTag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void selectEndingLast() {
        mark("optInEndDate:DESC");
    }

    public final void selectEndingFirst() {
        mark("optInEndDate:ASC");
    }

    public final void clearAll() {
        mark(null);
    }

    // Only the picked sort keeps a check mark.
    private void mark(@Nullable String sort) {
        sheetTag = sort;
        binding.iconEnd.setBackground("optInEndDate:DESC".equals(sort) ? context.getDrawable(R.drawable.ic_thumb_check) : null);
        binding.iconStart.setBackground("optInEndDate:ASC".equals(sort) ? context.getDrawable(R.drawable.ic_thumb_check) : null);
    }

    /**
     * The dialog action callbacks do nothing; the sheet acts only through the methods above.
     */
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
