package com.obvevel.commerce.ui.sets;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActivitySizeChartBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SizeChartActivity extends SizeChartActivityBase {

    public ActivitySizeChartBinding binding;
    @NotNull
    public final String screenName = "SizeChartActivity";

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, so the base setup is done before the layout is set, including
        // the context-available listener that performs injection.
        super.onCreate(savedInstanceState);

        this.binding = ActivitySizeChartBinding.inflate(getLayoutInflater());
        setSvChildContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        // When the theme provides no action bar this is null, and no up arrow is shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        setToolbarTitle(getString(R.string.size_chart));

        Intent intent = getIntent();
        // A missing intent or a missing extra gives a null url, which is passed to the image
        // loader unchanged.
        String url = intent != null ? intent.getStringExtra("size_chart_key") : null;

        ImageLoaderUtils.loadImageWithCallback(this.binding.imageView, url, 0, null, null, 28);

    }


    @NotNull
    @Override
    public String getAnalyticsScreenName() {
        return this.screenName;
    }

    @Override

    public boolean onSupportNavigateUp() {
        // Up is handled as back. Returning true tells the framework the navigation was handled.
        this.onBackPressed();
        return true;
    }
}
