package com.obvevel.commerce.ui.sets.fragment;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddColorDetailsBinding;

/**
 * Sets the action-bar subtitle for the selected page. Indices follow the adapter's page order, and
 * every index past 2 shows the images text.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final AddColorDetailsBinding binding;
    public final AddColorDetailsFragment fragment;

    public PageChangeListener(AddColorDetailsBinding addColorDetailsBinding, AddColorDetailsFragment addColorDetailsFragment) {
        this.binding = addColorDetailsBinding;
        this.fragment = addColorDetailsFragment;
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        String string;
        TextView textview = this.binding.actionBar.subtitle;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    string = this.fragment.getString(R.string.add_images);
                } else {
                    string = this.fragment.getString(R.string.select_quantities);
                }
            } else {
                string = this.fragment.getString(R.string.select_available_sizes);
            }
        } else {
            string = this.fragment.getString(R.string.add_colour);
        }
        textview.setText(string);
    }
}
