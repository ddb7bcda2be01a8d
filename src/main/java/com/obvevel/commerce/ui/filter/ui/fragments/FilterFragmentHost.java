/*
 * Lets a host receive a SortOptionsBottomFragment instance through a single callback.
 */
package com.obvevel.commerce.ui.filter.ui.fragments;

public interface FilterFragmentHost {
      void onSortFragmentReady(SortOptionsBottomFragment fragment);
}
