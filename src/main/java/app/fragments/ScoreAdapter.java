/*
 * Adapter for the horizontal period-score strip. It inflates a MatchScoresBinding per row, and
 * updateScores hands updateItems a FilteredBonusSource built from the current items and the new
 * list. Each holder binds one Score and sets the period index, the live flag and the text colours.
 */
package app.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;
import app.databinding.MatchScoresBinding;

import com.selvetia.app.model.websocket.data.response.Score;
import com.selvetia.melbetgh.R;

import java.util.List;

final class ScoreAdapter extends ReplaceableListAdapter {
    ScoreAdapter(@NonNull List scores) {
        super(scores);
    }

    @Override
    @NonNull
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MatchScoresBinding
                binding = MatchScoresBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ScoreViewHolder(binding);
    }

    public void updateScores(List links) {
        // The current items and the incoming list are both given to FilteredBonusSource; the base
        // class applies the result.
        super.updateItems(new FilteredBonusSource(this.items, links));
    }

    private static final class ScoreViewHolder extends BindableViewHolder {
        private final MatchScoresBinding binding;

        ScoreViewHolder(MatchScoresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Object o) {
            bindScore((Score) o);
        }

        public void bindScore(Score score) {
            // When ismIsCurrentSportTennis is true, the period index is shifted down by one.
            // Example: position 3 binds period 2, and position 0 binds -1.
            if (score.ismIsCurrentSportTennis()) {
                binding.setPeriod(this.getBindingAdapterPosition() - 1);
            } else {
                binding.setPeriod(this.getBindingAdapterPosition());
            }
            binding.setScore(score);
            // The live flag in the layout is the tennis flag, not isLiveScore.
            binding.setIsLive(score.ismIsCurrentSportTennis());
            // The tertiary colour set here is replaced right after the executePendingBindings() call. Only the 0.4
            // alpha stays on the home score.
            binding.homeScore.scoreText.setAlpha(0.4F);
            binding.homeScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color_tertiary));
            binding.executePendingBindings();
           binding.homeScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color));
            // Live scores show extra and away values in the default colour; other scores use the
            // secondary colour.
            if (score.isLiveScore()) {
                binding.extraScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color));
                binding.awayScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color));
            } else {
                binding.extraScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color_secondary));
                binding.awayScore.scoreText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.match_detail_default_text_color_secondary));
            }
        }
    }
}
