/*
 * Shows matches as rows in a list whose items can be replaced in bulk, with one row drawn in bold
 * as the selected one. onCreateViewHolder inflates a row binding and gives each holder the
 * callback and the selected id held by the adapter at that moment. bind attaches the match to the
 * binding, sets a click handler and chooses bold or normal text. Clicks go back through the
 * callback with the row's position and its match. updateItems swaps the inherited item list and
 * the selected id together, then has every visible row rebound.
 */
package com.selvetia.app.application.esport.types.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.databinding.StreamingGameBinding;

import com.selvetia.app.model.websocket.data.response.Match;

import java.util.List;

import app.theme.ThemeWrapper;

import app.binding.views.BindableViewHolder;

import app.binding.views.ReplaceableListAdapter;

import app.websocket.match.MatchUpdateCallback;

/**
 * Adapter for displaying streamed matches in a list.
 * Supports a selection state and an item click listener.
 */
public final class StreamingGameListAdapter extends ReplaceableListAdapter {

    /**
     * May be null, and then rows get no click handler at all.
     */
    private final MatchUpdateCallback listener;
    /**
     * Match id of the row to draw in bold, replaced by updateItems.
     */
    private int selectedMatchId;

    StreamingGameListAdapter(List<Match> matches, MatchUpdateCallback listener, int selectedMatchId) {
        super(matches);
        this.listener = listener;
        this.selectedMatchId = selectedMatchId;
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; the parent is
        // passed only so layout params are built from it.
        StreamingGameBinding binding = StreamingGameBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MatchViewHolder(binding, listener, selectedMatchId);
    }

    /**
     * Replaces the items and the selected match id, then redraws the list.
     */
    public void updateItems(List<Match> newMatches, int newSelectedMatchId) {
        // Clearing and then adding keeps the same inherited list instance instead of assigning a
        // new one.
        items.clear();
        items.addAll(newMatches);
        selectedMatchId = newSelectedMatchId;
        // A full refresh rather than item-level notifications, so every visible row is rebound
        // with the new data and selection.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for a streamed match item.
     */
    private static final class MatchViewHolder extends BindableViewHolder {
        private final StreamingGameBinding binding;
        private final MatchUpdateCallback listener;
        private final int selectedMatchId;

        MatchViewHolder(StreamingGameBinding binding, MatchUpdateCallback listener, int selectedMatchId) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.selectedMatchId = selectedMatchId;
        }

        @Override
        public void bind(@NonNull Object item) {
            // Items of any other type fail this cast with ClassCastException.
            bind((Match) item);
        }

        /**
         * Binds match data to the UI and applies click listeners and styles.
         *
         * @param match The match to display.
         */
        public void bind(@NonNull Match match) {
            if (listener != null) {
                // The lambda captures this match, so a recycled holder's handler is replaced on
                // each bind and never reports an older match.
                itemView.setOnClickListener(view -> onItemClick(match, view));
            }
            binding.setMatch(match);
            // A row is bold when its match id equals selectedMatchId or when its adapter position
            // equals that same number. For example, with selectedMatchId 42, a match with id 42 is
            // bold, and a match with id 7 at position 3 is normal.
            if (match.getId() != selectedMatchId && selectedMatchId != getAdapterPosition()) {
                // Both branches set the same theme text color, so only the typeface differs
                // between selected and other rows.
                binding.awayTeamText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
                binding.timeText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
                binding.homeTeamText.setTextColor(ThemeWrapper.getSportColors().getTextColor());

                // With a null typeface the view takes the default typeface in the given style.
                binding.awayTeamText.setTypeface(null, Typeface.NORMAL);
                binding.timeText.setTypeface(null, Typeface.NORMAL);
                binding.homeTeamText.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.awayTeamText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
                binding.timeText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
                binding.homeTeamText.setTextColor(ThemeWrapper.getSportColors().getTextColor());

                binding.awayTeamText.setTypeface(null, Typeface.BOLD);
                binding.timeText.setTypeface(null, Typeface.BOLD);
                binding.homeTeamText.setTypeface(null, Typeface.BOLD);
            }

            // Applies the bound match to the views now instead of on the next frame, so a recycled
            // row does not briefly show its previous match.
            binding.executePendingBindings();
        }

        /**
         * Handles click events on the match item.
         *
         * @param match The clicked match.
         * @param view  The clicked view.
         */
        private void onItemClick(@NonNull Match match, View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
            // longer in the adapter, and that value is passed on unchanged.
            listener.onMatchUpdated(getBindingAdapterPosition(), match);
        }
    }
}
