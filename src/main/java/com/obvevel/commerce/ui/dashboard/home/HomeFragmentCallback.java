/*
 * Single-method contract for code that must be handed a HomeFragment instance.
 */
package com.obvevel.commerce.ui.dashboard.home;

public interface HomeFragmentCallback {
    void onHomeFragment(HomeFragment homeFragment);
}
