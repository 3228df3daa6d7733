/*
 * Displays a list of sports as selectable cards and reports taps through SportClickListener. The
 * adapter keeps one selectedPosition shared by all view holders. bind compares it with the
 * holder's position to choose either the themed highlight or the plain style. A click stores the
 * new position before calling the listener.
 */
package com.selvetia.app.application.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCardBinding;

import com.selvetia.app.model.rest.data.response.matches.SportForResults;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;

import app.betting.stake.StakeUtils2Kt;

import java.util.List;

import app.theme.ThemeWrapper;

class SportFilterAdapter extends RecyclerView.Adapter<SportFilterAdapter.SportViewHolder> {

    /**
     * Raw list; each element is cast to SportForResults when bound.
     */
    private final List sports;
    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private final SportClickListener listener;

    public SportFilterAdapter(List sports, SportClickListener listener) {
        this.sports = sports;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SportViewHolder holder, int position) {
        holder.bind((SportForResults) sports.get(position));
    }

    @NonNull
    @Override
    public SportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SportViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_results_filter_param, parent, false));
    }

    public class SportViewHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;

        public SportViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(SportForResults sportForResults, View view) {
            if (listener != null) {
                // Recorded only when a listener exists. The adapter is not notified here, so
                // highlights change only when rows are next bound.
                selectedPosition = getAbsoluteAdapterPosition();
                listener.onSportSelected(sportForResults, selectedPosition);
            }
        }

        public void bind(SportForResults sportForResults) {
            // The lambda captures this row's item, so a recycled holder gets a fresh listener on
            // each bind.
            binding.cardRoot.setOnClickListener(view -> onItemClick(sportForResults, view));
            // Selected rows use the theme-specific icon, the accent background and the selected
            // text colour; other rows use the plain icon and the main colours. Both branches set
            // every property, so recycled rows carry no leftover style.
            if (selectedPosition == getAbsoluteAdapterPosition()) {
                binding.logoImage.setImageResource(SportIcons.getSportIconForTheme(sportForResults.getId()));
                binding.cardRoot.setBackgroundColor(ThemeWrapper.getSportColors().getAccentColor());
                StakeUtils2Kt.tintIconAccent(binding.logoImage);
                binding.nameText.setTextColor(ThemeWrapper.getSportColors().selectedTextColor());
            } else {
                binding.logoImage.setImageResource(SportIcons.getSportIcon(sportForResults.getId()));
                binding.cardRoot.setBackgroundColor(ThemeWrapper.getSportColors().getMain());
                StakeUtils2Kt.tintIconPrimary(binding.logoImage);
                binding.nameText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
            }
            binding.nameText.setText(sportForResults.getName());
            // Applies the binding changes now instead of on the next frame.
            binding.executePendingBindings();
        }
    }
}
