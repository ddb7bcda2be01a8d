/*
 * Adapts two callbacks to ManageTeamFragment: an activity result is cast to Map and passed to the
 * fragment's static onPermissionsResult, and toolbar menu clicks go to its static onMenuItemClick.
 * The returned boolean becomes the handled flag of the click.
 */
package com.obvevel.commerce.ui.manageteams;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import java.util.Map;

public final class ManageTeamFragmentDelegate implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    public final ManageTeamFragment fragment;

    @Override
    public final void onActivityResult(Object object) {
        // A result that is not a Map throws ClassCastException at this cast.
        ManageTeamFragment.onPermissionsResult(this.fragment, (Map) object);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ManageTeamFragment.onMenuItemClick(this.fragment, menuItem);
    }

    public ManageTeamFragmentDelegate(ManageTeamFragment fragment) {
        this.fragment = fragment;
    }
}
