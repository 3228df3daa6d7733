/*
 * Shows a mixed list of matches and tournament headers in a RecyclerView. setItems replaces the
 * whole content and triggers a full rebind. The view type each element reports picks its holder:
 * type 1 gets a MatchView wired to the adapter's listener, and every other type gets an inflated
 * tournament row. Binding casts the element to Match or Tournament by that same type, so an
 * element's class must agree with the view type it reports.
 */
package matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemChampionshipTournamentBinding2;
import app.imageloading.LogoCategory;
import app.imageloading.TeamLogoLoader;
import app.live.MatchUpdateListener;

import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MatchUpdateListener matchListener;
    private List<BaseData> items = new ArrayList<>();

    public EventsAdapter(MatchUpdateListener matchListener) {
        this.matchListener = matchListener;
    }

    public void setItems(List<BaseData> newItems) {
        // While the current list is empty, the given list is adopted as is. Otherwise its contents
        // are copied into the current list, which may be a list object the caller passed on an
        // earlier call.
        if (CollectionsUtils.isNullOrEmpty(items)) {
            this.items = newItems;
        } else {
            items.clear();
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when a null list was adopted through setItems.
        return CollectionsUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any view type other than 1 or 3 leaves the holder unbound.
        int viewType = getItemViewType(position);
        // View type 1 is a match, 3 a tournament header.
        switch (viewType) {
            case 3:
                ((TournamentViewHolder) holder).bind((Tournament) items.get(position));

                break;
            case 1:
                Match match = (Match) items.get(position);
                MatchViewHolder.bindMatch((MatchViewHolder) holder, match);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return createHolder(inflater, parent, viewType);
    }

    private RecyclerView.ViewHolder createHolder(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  int viewType) {

        // Only type 1 gets a match view; type 3 and any other type fall through to the tournament
        // layout.
        if (viewType == 1) {
            // The match view is built in code rather than inflated, and every one shares the
            // listener given to the adapter.
            return new MatchViewHolder(new MatchView(parent.getContext(), matchListener));
        } else {
            // attachToRoot is false because RecyclerView attaches the row to the parent itself.
            ItemChampionshipTournamentBinding2 binding = ItemChampionshipTournamentBinding2.inflate(inflater, parent, false);
            return new TournamentViewHolder(binding);
        }
    }

    public static final class MatchViewHolder extends RecyclerView.ViewHolder {
        private final MatchView matchView;
        /**
         * The last match bound to this holder, replaced on every rebind.
         */
        private Match match;

        public MatchViewHolder(MatchView matchView) {
            super(matchView);
            this.matchView = matchView;
        }

        static void bindMatch(MatchViewHolder holder, Match match) {
            holder.setMatch(match);
        }

        private void setMatch(Match match) {
            this.match = match;
            this.matchView.updateMatch(match, true);
        }
    }

    static final class TournamentViewHolder extends RecyclerView.ViewHolder {
        private final ItemChampionshipTournamentBinding2 binding;

        TournamentViewHolder(ItemChampionshipTournamentBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Tournament tournament) {

            // The championship is looked up by getGId in the shared socket data. When none is
            // found, only the name is set and the logo image is left untouched.
            Championship championship = SocketDataManager.getInstance().getChampionshipByGId(tournament.getGId());

            binding.subtitleText.setText(tournament.getName());
            if (championship != null) {
                TeamLogoLoader.loadLogoUrl(championship.getLogoId(), binding.logoImage, LogoCategory.COUNTRY, null, null, championship.getDefaultLanguageId(), null);
            }
            // Arrow and divider are hidden on every bind, so tournament rows in this list never
            // show them.
            binding.arrowIcon.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }
}
