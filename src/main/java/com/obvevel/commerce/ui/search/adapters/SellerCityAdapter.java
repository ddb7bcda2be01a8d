/*
 * Lists seller cities as checkbox rows, one per element of the list passed by reference to the
 * constructor. Each bind sets the label to the city name and the checked state from the city's
 * working selection flag, then attaches a click listener built around that city.
 */
package com.obvevel.commerce.ui.search.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SellerCity;
import com.obvevel.commerce.databinding.SellerCityItemBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SellerCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public ArrayList<SellerCity> cities;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SellerCityItemBinding checkBoxItemBinding2 = SellerCityItemBinding.bind(holder.itemView);

        // The checked state is always read back from the model, so a recycled checkbox never keeps
        // the previous row's tick.
        SellerCity data = this.cities.get(position);
        checkBoxItemBinding2.checkBox.setText(data.getCityName());
        CompoundButton root = checkBoxItemBinding2.checkBox;
        root.setChecked(data.getSelectedCity());
        root.setOnClickListener(new ClickDispatcher(data, 16));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        ConstraintLayout layout = SellerCityItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_city_item,
                parent, false)).rootLayout;
        return new SellerCityAdapter$SellerCityViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public SellerCityAdapter(@NotNull ArrayList<SellerCity> cities) {
        this.cities = cities;
    }
}
