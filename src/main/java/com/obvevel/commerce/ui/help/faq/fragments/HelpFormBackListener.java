/*
 * Dialog callback for a HelpFormFragment: the positive and negative buttons both pop the fragment
 * through handleFragPop, while closing the dialog does nothing.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback;

public final class HelpFormBackListener implements DialogActionCallback {
    public final HelpFormFragment fragment;

    public HelpFormBackListener(HelpFormFragment helpFormFragment) {
        this.fragment = helpFormFragment;
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onPositiveClick() {
        this.fragment.handleFragPop();
    }

    @Override
    public void onNegativeClick() {
        this.fragment.handleFragPop();
    }
}
