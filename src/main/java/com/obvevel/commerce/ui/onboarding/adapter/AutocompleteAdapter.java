/*
 * Backs an autocomplete dropdown with Google Places predictions for country code IN. getFilter's
 * Filter runs a blocking Places query in performFiltering, and publishResults swaps in the new
 * list and refreshes. getView and getCount render one row per prediction, plus a trailing footer
 * row whenever any predictions exist. The predictions field is the only state shared between the
 * filter and the view methods, and it is replaced as a whole rather than edited.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutocompleteAdapter extends ArrayAdapter {
    /**
     * Starts empty, so getCount is 0 until a query returns results. Only publishResults replaces
     * it.
     */
    @NotNull
    public List<? extends AutocompletePrediction> predictions;

    /**
     * May be null. Then no query task is made, filterData becomes null, and the shown predictions
     * stay as they were.
     */
    @Nullable
    public final PlacesClient placesClient;

    /**
     * The ArrayAdapter's own item list is not filled here. getCount, getItem and getView read
     * predictions instead.
     */
    public AutocompleteAdapter(@NotNull Context context, @Nullable PlacesClient placesClient) {
        super(context, R.layout.google_places_auto_complete_list_item, android.R.id.text1);
        this.placesClient = placesClient;
        predictions = new ArrayList<>();
    }

    /**
     * Inflates the row and caches an AutocompleteViewHolder in its tag on first use, or takes the
     * holder back from a recycled convertView. It then either shows the footer or binds one
     * prediction.
     */
    @NotNull
    @Override
    public final View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        AutocompleteViewHolder holder;
        View rootView;

        if (convertView == null) {
            holder = new AutocompleteViewHolder();
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.google_places_auto_complete_list_item, parent, false);

            // All three row views must be present, otherwise fail like a generated view binding
            int missingId = R.id.footerImageView;
            AppCompatImageView footerImage = ViewBindings.findChildViewById(itemView, R.id.footerImageView);
            if (footerImage != null) {
                missingId = R.id.txtPlaceAddress;
                MaterialTextView addressView = ViewBindings.findChildViewById(itemView, R.id.txtPlaceAddress);
                if (addressView != null) {
                    missingId = R.id.txtPlaceTitle;
                    MaterialTextView titleView = ViewBindings.findChildViewById(itemView, R.id.txtPlaceTitle);
                    if (titleView != null) {
                        holder.titleText = titleView;
                        holder.addressText = addressView;
                        holder.footerImageView = footerImage;
                    }
                }
            }
            // titleText is set only when all three lookups succeed, so it serves as the success
            // check. missingId then holds the first id that was not found.
            if (holder.titleText == null) {
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The layout root must be a RelativeLayout for this cast to succeed.
            rootView = (RelativeLayout) itemView;

            rootView.setTag(holder);
        } else {
            holder = (AutocompleteViewHolder) convertView.getTag();
            rootView = convertView;
        }

        // With 3 predictions, getCount is 4. Positions 0 to 2 get a prediction, and position 3
        // gets null and takes the footer branch.
        AutocompletePrediction prediction = position < this.predictions.size() ? this.predictions.get(position) : null;

        // The last row shows only the footer image
        if (this.predictions.isEmpty() || position == this.predictions.size()) {
            // Recycled rows may have been footer or prediction rows before, so each branch sets
            // the visibility of all three views.
            ImageView footerImageView = holder.footerImageView;
            if (footerImageView != null) {
                footerImageView.setVisibility(View.VISIBLE);
            }
            if (holder.titleText != null) {
                ViewUtils2.hide(holder.titleText);
            }
            if (holder.addressText != null) {
                ViewUtils2.hide(holder.addressText);
            }
        } else {
            // Bind Data
            if (holder.titleText != null) {
                // Passing null as the style returns the text without highlight spans.
                holder.titleText.setText(prediction.getPrimaryText(null));
            }
            if (holder.addressText != null) {
                holder.addressText.setText(prediction.getFullText(null));
            }

            // Toggle Visibility
            if (holder.footerImageView != null) {
                ViewUtils2.hide(holder.footerImageView);
            }
            if (holder.titleText != null) {
                holder.titleText.setVisibility(View.VISIBLE);
            }
            if (holder.addressText != null) {
                holder.addressText.setVisibility(View.VISIBLE);
            }
        }

        // Return the rootView (RelativeLayout) to be added to the dropdown
        return rootView;
    }

    /**
     * Returns null for the footer position, matching what getView shows there.
     */
    @Override
    public final Object getItem(int position) {
        return position < this.predictions.size() ? this.predictions.get(position) : null;
    }

    /**
     * One extra row is added for the footer only when the list is not empty: 5 predictions give 6
     * rows, and 0 give 0.
     */
    @Override
    public final int getCount() {
        return this.predictions.isEmpty() ? 0 : this.predictions.size() + 1;
    }

    @NotNull
    @Override
    public final Filter getFilter() {
        // A new Filter is built on each call. All of them write to the same predictions field.
        return new Filter() {
            // Picking a prediction puts its full text into the field. The footer's null item falls
            // back to Filter's default conversion.
            @NotNull
            @Override
            public final CharSequence convertResultToString(@Nullable Object resultValue) {
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getFullText(null)
                        : super.convertResultToString(resultValue);
            }

            // Runs on the filter's worker thread. A null constraint skips the query and returns an
            // empty list with count 0, which publishResults then installs, emptying the dropdown.
            @NotNull
            @Override
            public final FilterResults performFiltering(@Nullable CharSequence constraint) {
                FilterResults results = new Filter.FilterResults();
                List<AutocompletePrediction> filterData = new ArrayList<>();

                if (constraint != null) {
                    AutocompleteAdapter adapter = AutocompleteAdapter.this;

                    Task task;
                    FindAutocompletePredictionsRequest.Builder autocompletePredictionsRequestBuilder = FindAutocompletePredictionsRequest
                            .builder()
                            .setQuery(constraint.toString());

                    // Predictions are limited to the single country code IN.
                    autocompletePredictionsRequestBuilder.setCountries(Collections.singletonList("IN"));

                    PlacesClient placesClient = adapter.placesClient;
                    if (placesClient != null) {
                        task = placesClient.findAutocompletePredictions(autocompletePredictionsRequestBuilder.build());
                    } else {
                        task = null;
                    }

                    Task<FindAutocompletePredictionsResponse> predictionTask = task;
                    if (predictionTask != null) {
                        try {
                            // Blocks for up to 60 seconds. A timeout or interruption is only
                            // printed, and the task, still unfinished, then fails the isSuccessful
                            // check below.
                            Tasks.await(predictionTask, 60L, TimeUnit.SECONDS);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // isSuccessful is checked before getResult because getResult throws on a task
                    // that failed or has not finished.
                    if (predictionTask != null && predictionTask.isSuccessful() && predictionTask.getResult() != null) {
                        FindAutocompletePredictionsResponse response = predictionTask.getResult();
                        if (response != null) {
                            filterData = response.getAutocompletePredictions();
                        } else {
                            filterData = null;
                        }
                    } else {
                        // A failed or missing query gives null values, so publishResults keeps the
                        // previous predictions instead of clearing them.
                        filterData = null;
                    }
                }

                // count follows the list size, or 0 when the list is null.
                results.values = filterData;

                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }

                return results;
            }

            // Runs on the main thread. Only a non-null values list replaces predictions, but
            // notifyDataSetChanged is called either way.
            @Override
            public final void publishResults(@Nullable CharSequence constraint, @Nullable Filter.FilterResults results) {
                try {
                    if (results != null) {
                        if (results.values != null) {
                            // Unchecked cast; values here come from performFiltering above.
                            predictions = (List<? extends AutocompletePrediction>) results.values;
                        }
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Holds the three row views found in getView and is stored as the row's tag, so recycled rows
     * skip the lookups. getView throws before using a holder whose lookups failed.
     */
    public static final class AutocompleteViewHolder {
        @Nullable
        public TextView titleText;

        @Nullable
        public TextView addressText;

        @Nullable
        public ImageView footerImageView;
    }
}
