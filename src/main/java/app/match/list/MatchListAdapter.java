/*
 * RecyclerView adapter for a mixed list of tournament headers and match rows. updateItems replaces
 * the whole list and the current filter, then triggers a full rebind. Each item's own getViewType
 * picks the row kind. A value of 3 means a tournament header built from an inflated binding. Any
 * other value means a MatchView wired to the shared MatchUpdateListener. Tournament rows look up
 * their championship and sport in the SocketDataManager singleton while binding, so logos and
 * icons appear only when that data is present.
 */
package app.match.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemChampionshipTournamentBinding;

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
import com.selvetia.app.utils.SportIcons;

import java.util.ArrayList;
import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. updateItems copies the element references in, so later changes to
     * the caller's list do not reach the adapter until the next update.
     */
    private final List<BaseData> items = new ArrayList<>();
    @NonNull
    private final MatchUpdateListener listener;
    /**
     * Passed to every tournament bind; only the value "highlight" can make the sport icon and
     * divider line visible.
     */
    public String filter = "";

    public MatchListAdapter(@NonNull final MatchUpdateListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<BaseData> items, String filter) {
        this.filter = filter;
        this.items.clear();
        this.items.addAll(items);
        // The whole list is redrawn, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    private RecyclerView.ViewHolder createViewHolder(@NonNull final LayoutInflater layoutInflater,
                                                     @NonNull final ViewGroup parent,
                                                     final int viewType) {
        // View type 3 is a tournament header; every other type is a match row.
        if (viewType != 3) {
            return new MatchViewHolder(new MatchView(parent.getContext(), listener));
        } else {
            ItemChampionshipTournamentBinding binding = ItemChampionshipTournamentBinding.inflate(layoutInflater, parent, false);
            return new TournamentViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        if (CollectionsUtils.isNullOrEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Relies on each BaseData reporting its row kind; this value reaches onCreateViewHolder as
        // viewType.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Items whose type is not 3 must be Match, and type-3 items must be Tournament; any other
        // pairing fails with a ClassCastException.
        if (getItemViewType(position) != 3) {
            Match match = (Match) items.get(position);
            ((MatchViewHolder) holder).bind(match);
        } else {
            ((TournamentViewHolder) holder).bind((Tournament) items.get(position), filter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return createViewHolder(layoutInflater, parent, viewType);
    }

    static final class MatchViewHolder extends RecyclerView.ViewHolder {

        private final MatchView view;
        private Match match;

        MatchViewHolder(@NonNull final MatchView view) {
            super(view);
            this.view = view;
        }

        void bind(final Match match) {
            this.match = match;
            view.setMatch(match);
        }
    }

    static final class TournamentViewHolder extends RecyclerView.ViewHolder {

        private final ItemChampionshipTournamentBinding binding;

        TournamentViewHolder(@NonNull final ItemChampionshipTournamentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Tournament item, String filter) {
            // Both lookups use the tournament's gId. One finds the championship that supplies the
            // logo, and the other finds the sport whose id picks the icon.
            Championship championship = SocketDataManager.getInstance().getChampionshipByGId(item.getGId());
            BaseData sport = SocketDataManager.getInstance().getSportByGIdFromTree(item.getGId());
            binding.subtitleText.setText(item.getName());
            if (championship != null) {
                // Loads the championship logo in the country category, using its default language
                // id and leaving the other options null.
                TeamLogoLoader.loadLogoUrl(
                        championship.getLogoId(),
                        binding.logoImage,
                        LogoCategory.COUNTRY,
                        null,
                        null,
                        championship.getDefaultLanguageId(),
                        null
                );

                // Example: the filter "highlight" with a known sport shows both the icon and the
                // line. Any other filter, or a missing sport, hides both.
                if (filter.equals("highlight") && sport != null) {
                    binding.sportIcon.setVisibility(View.VISIBLE);
                    binding.line.setVisibility(View.VISIBLE);
                    binding.sportIcon.setImageResource(SportIcons.getSportIcon(sport.getId()));
                } else {
                    binding.sportIcon.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                }
            }
        }
    }
}
