/*
 * Routes a switch's checked-state change to a static handler on the fragment chosen by
 * callbackCode. Code 0 goes to InventoryPreferenceFragment and every other code goes to
 * DeleteAccountTermFragment. The fragment must be of the matching type, or the cast throws
 * ClassCastException.
 */
package com.obvevel.commerce.ui.settings.fragment;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountTermFragment;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int callbackCode;
    public final Fragment fragment;

    public SwitchCheckedListener(Fragment fragment, int callbackCode) {
        this.callbackCode = callbackCode;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Passes the button and its new state on unchanged; the code is fixed at construction, so
        // each instance always calls the same handler.
        switch (this.callbackCode) {
            case 0:
                InventoryPreferenceFragment.onCheckChanged((InventoryPreferenceFragment) this.fragment, compoundButton, isChecked); break;
            default:
                DeleteAccountTermFragment.onAcknowledgeCheckedChanged((DeleteAccountTermFragment) this.fragment, compoundButton, isChecked); break;
        }
    }
}
