/*
 * Single-method callback for opening a ManageTeamFragment.
 */
package com.obvevel.commerce.ui.manageteams;

public interface ManageTeamNavigator {
    void openFragment(ManageTeamFragment manageTeamFragment);
}
