/*
 * Serves as one focus listener for two kinds of targets, chosen by type. With type 0 the target is
 * SmeProfileActivity, and gaining focus collapses its app bar with animation. Any other type
 * treats the target as MyEditText and swaps its layout hint as focus comes and goes.
 */
package com.obvevel.commerce.ui.sme.profile;

import android.view.View;

import com.obvevel.commerce.view.MyEditText;

public final class SmeFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * Cast on each focus change according to type, so it must be the matching class.
     */
    public final Object target;

    public final int type;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.type) {
            case 0:
                SmeProfileActivity activity = (SmeProfileActivity)target;
                if (hasFocus) {
                    activity.binding.appBarLayout.setExpanded(false, true);
                }
                break;
            default:
                // Gaining focus shows defaultHint; losing focus restores hint.
                MyEditText myEditText = (MyEditText)target;
                if (!hasFocus) {
                    myEditText.layout.setHint(myEditText.hint);
                } else {
                    myEditText.layout.setHint(myEditText.defaultHint);
                }
                break;
        }
        return;
    }

    public SmeFocusChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
