/*
 * Shows sports in a RecyclerView list. Each row inflates SportItemBinding4 and shows an icon
 * chosen by sport kind and id and tinted for the current theme, the sport's name and its events
 * count. Taps go to a SportEventClickListener. New lists are applied through SportsDiffCallback. A
 * 600 ms tap debounce uses one static timestamp, so every adapter instance and row shares it.
 */
package app.sports.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;

import app.databinding.SportItemBinding4;

import app.theme.ThemeWrapper;

import app.betting.stake.StakeUtils2Kt;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;

import java.util.List;

/**
 * RecyclerView adapter for displaying a list of {@link Sport} items.
 */
public final class SportsAdapter extends ReplaceableListAdapter {

    private final SportEventClickListener listener;
    /**
     * Static, so a tap on any row of any SportsAdapter opens the debounce window for all of them;
     * the starting zero lets the first tap through.
     */
    private static long lastClickTime = 0;

    public SportsAdapter(List items, SportEventClickListener listener) {
        super(items);
        this.listener = listener;
    }

    static long getLastClickTime() {
        return lastClickTime;
    }

    static void setLastClickTime(long lastClickTime) {
        SportsAdapter.lastClickTime = lastClickTime;
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SportItemBinding4 binding = SportItemBinding4.inflate(inflater, parent, false);
        // Every holder gets the adapter's listener, which may be null.
        return new SportViewHolder(binding, listener);
    }

    public void updateSports(List newSports) {
        // Diffs the adapter's current items against newSports; swapping the list and notifying the
        // view are left to updateItems.
        updateItems(new SportsDiffCallback(items, newSports));
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    /** ViewHolder that binds a {@link Sport} to the item layout. */
    private static final class SportViewHolder extends BindableViewHolder {

        private final SportItemBinding4 binding;
        private final SportEventClickListener listener;

        SportViewHolder(@NonNull SportItemBinding4 binding, SportEventClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        @Override
        public void bind(Object item) {
            bindSport((Sport) item);
        }

        public void bindSport(Sport sport) {
            // AI and group-AI sports get fixed icons and hide sportName; other sports use the icon
            // for their id and set sportName visible again, which a recycled row needs after an
            // earlier GONE.
            if(sport.isAiSport()){
                binding.sportIcon.setImageResource(R.drawable.ic_ai_thumb);
                binding.sportName.setVisibility(View.GONE);
            }else if(sport.isGroupAiSport()){
                binding.sportIcon.setImageResource(R.drawable.ic_sport_group);
                binding.sportName.setVisibility(View.GONE);
            }else{
                binding.sportName.setVisibility(View.VISIBLE);
                binding.sportIcon.setImageResource(SportIcons.getSportIcon(sport.getId()));
            }
            if(ThemeWrapper.isDarkMode()){
                StakeUtils2Kt.tintIconPrimary(binding.sportIcon);
            }else {
                StakeUtils2Kt.tintIconSecondary(binding.sportIcon);
            }
            // sportCount receives the name and sportName the events count, so hiding sportName on
            // AI rows hides the count.
            binding.sportCount.setText(sport.getName());
            sport.getInitialEventsCount();
            binding.sportName.setText(String.valueOf(sport.getEventsCount()));
            // Applies pending binding changes at once, so the row shows this sport before it is
            // drawn or reused.
            binding.executePendingBindings();

            // Replaces the listener from any earlier bind, so a recycled row reports only the
            // sport it now shows.
            itemView.setOnClickListener(v -> handleClick(sport, v));
        }

        private void handleClick(Sport sport, View v) {
            long currentTime = System.currentTimeMillis();
            final int CLICK_DELAY = 600; // milliseconds
            // Example: last accepted tap at 10,000 ms; a tap at 10,400 is ignored (400 < 600) and
            // leaves the timestamp as is, so a tap at 10,650 passes (650 ≥ 600).
            if (currentTime - SportsAdapter.getLastClickTime() < CLICK_DELAY) {
                return; // Ignore rapid clicks
            }

            // Updated before the null check, so with no listener a tap still opens the debounce
            // window.
            setLastClickTime(currentTime);
            if(listener != null){
                listener.onSportClicked(sport.getGId(), sport.getName(), sport.getId());
            }
        }
    }
}
