/*
 * Keeps the action-bar subtitle in step with the selected pager page of AddColorDetailsFragment,
 * using the binding and fragment it is given at construction. Only page selection matters; scroll
 * callbacks are ignored.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddColorDetailsBinding;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Captured at construction, so this listener always writes to the binding of the view it was
     * attached to.
     */
    public final AddColorDetailsBinding binding;
    public final AddColorDetailsFragment fragment;

    public PageChangeListener(AddColorDetailsBinding binding, AddColorDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow ColorPagerAdapter.createFragment: 0 color, 1 sizes, 2 quantities, and
        // any higher position images, so both mappings must change together.
        String subtitle;
        TextView textview = this.binding.actionBar.subtitle;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    subtitle = this.fragment.getString(R.string.add_images);
                } else {
                    subtitle = this.fragment.getString(R.string.select_quantities);
                }
            } else {
                subtitle = this.fragment.getString(R.string.select_available_sizes);
            }
        } else {
            subtitle = this.fragment.getString(R.string.add_colour);
        }
        textview.setText(subtitle);
    }
}
