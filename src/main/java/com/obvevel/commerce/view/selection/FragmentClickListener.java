/*
 * Routes a click to one of two fragment handlers by mode: 0 goes to the multiselect bottom sheet,
 * and any other value goes to the image preview fragment.
 */
package com.obvevel.commerce.view.selection;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int id) {
        this.mode = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The fragment is cast to the handler's type, so a mode that does not match the fragment
        // throws ClassCastException at click time.
        switch (mode) {

            case 0: {
            ProductMultiselectBottomSheet.handleClick((ProductMultiselectBottomSheet)fragment, view);
            break;
            }
            default: {
                ImagePreviewFragment.onPreviewButtonClick((ImagePreviewFragment)fragment, view);
                break;
            }
        }
    }
}
