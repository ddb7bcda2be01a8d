/*
 * Holds references to a search screen. It has an autocomplete input inside a TextInputLayout with
 * a clear image, a swipe-to-refresh list of results with a progress bar, a status text, an
 * empty-state LinearLayout, and a nested SavedListLayoutBinding for an included dropdown section.
 * The constructor stores views found elsewhere, and getRoot returns the ConstraintLayout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * searchInput is the text field itself. inputLayout is its TextInputLayout container, and they
     * are separate objects.
     */
    @NonNull public final MaterialAutoCompleteTextView searchInput;

    @NonNull public final ImageView clearImage;

    @NonNull public final TextView statusText;

    @NonNull public final LinearLayout emptyLayout;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final RecyclerView resultsRecycler;

    /**
     * dropdownBinding is its own binding object for an included layout. Its widgets are reached
     * through it rather than through fields here.
     */
    @NonNull public final SavedListLayoutBinding dropdownBinding;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    @NonNull public final TextInputLayout inputLayout;

    public SearchBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialAutoCompleteTextView searchInput,
            @NonNull ImageView clearImage, @NonNull TextView statusText,
            @NonNull LinearLayout emptyLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView resultsRecycler, @NonNull SavedListLayoutBinding dropdownBinding,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearImage = clearImage;
        this.statusText = statusText;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.resultsRecycler = resultsRecycler;
        this.dropdownBinding = dropdownBinding;
        this.refreshLayout = refreshLayout;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
