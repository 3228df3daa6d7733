/*
 * RecyclerView adapter for a mixed list of matches and tournament headers on the e-sport game
 * page. Each item is a BaseData whose getViewType picks the row: type 1 becomes a MatchView row,
 * and any other type becomes a tournament row inflated through data binding. updateData replaces
 * the list and the icon flag together, then redraws everything. Tournament rows report logo taps
 * to the selection listener and take their selected state from the local source.
 */
package app.esport.gamepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemChampionshipTournamentEsportBinding;

import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.SportIcons;

import java.util.List;

import app.esport.base.ItemSelectionListener;

import app.live.MatchUpdateListener;

import app.quatalio.JalveDorLocalSource;

/**
 * Raw adapter type; onBindViewHolder casts each holder to its concrete class.
 */
public class MatchListAdapter extends RecyclerView.Adapter {

    private final ItemSelectionListener favoriteListener;
    /**
     * Null until updateData runs; getItemCount reports 0 then, so no bind touches a null list.
     */
    private List items;
    // считаем что изначально надо показывать иконку
    private Boolean showIcons = true;
    /**
     * Queried on each tournament bind to mark the logo selected when its id is pending.
     */
    private JalveDorLocalSource selectionChecker;
    /**
     * Handed to every MatchView created for a type 1 row.
     */
    private final MatchUpdateListener matchConfig;

    public MatchListAdapter(List initialItems,
                            MatchUpdateListener matchConfig,
                            ItemSelectionListener favoriteListener,
                            JalveDorLocalSource checker) {
        this.matchConfig = matchConfig;
        this.favoriteListener = favoriteListener;
        this.selectionChecker = checker;
    }

    /**
     * Просто обновляем все данные.
     */
    public void updateData(List items, boolean showIcons) {
        // There is no diffing: notifyDataSetChanged rebinds every row, and tournament rows receive
        // the new icon flag in bind.
        this.items = items;
        this.showIcons = showIcons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null
                ? 0
                : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items must be BaseData; each item supplies its own view type.
        BaseData item = (BaseData) items.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = (BaseData) items.get(position);
        // Type 1 pairs a MatchViewHolder with a Match; any other type needs a TournamentViewHolder
        // and a Tournament, or the casts throw.
        int type = getItemViewType(position);
        // условие расчитвыет что в холдер передается объект нежнего уровня
        if (type == 1) {
            ((MatchViewHolder) holder).bind(((Match) item));
        } else {
            ((TournamentViewHolder) holder).bind(((Tournament) item), showIcons, selectionChecker);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 rows are built in code; every other view type shares the tournament layout.
        if (viewType == 1) {
            MatchView view = new MatchView(parent.getContext(), matchConfig);
            return new MatchViewHolder(view);
        }
        ItemChampionshipTournamentEsportBinding binding = ItemChampionshipTournamentEsportBinding.inflate(inflater, parent, false);
        // showIcons is auto-unboxed here; bind receives the current value again on each rebind.
        return new TournamentViewHolder(binding, showIcons, favoriteListener);
    }

    /**
     * Thin holder that forwards a Match to its MatchView.
     */
    private static final class MatchViewHolder extends RecyclerView.ViewHolder {
        private final MatchView matchView;

        MatchViewHolder(MatchView itemView) {
            super(itemView);
            this.matchView = itemView;
        }

        void bind(Match match) {
            matchView.setMatch(match);
        }
    }

    /**
     * Holder for a tournament header row with a name, a sport arrow icon and a selectable logo.
     */
    private static final class TournamentViewHolder extends RecyclerView.ViewHolder {
        private final ItemChampionshipTournamentEsportBinding binding;
        private final boolean showStar;
        private final ItemSelectionListener listener;

        TournamentViewHolder(ItemChampionshipTournamentEsportBinding binding, Boolean showStar, ItemSelectionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.showStar = showStar;
            this.listener = listener;
        }

        private void onFavoriteClick(Tournament tournament, View view) {
            // Notifies the listener first, then flips the view's selected state locally without
            // waiting for any response.
            listener.onItemSelected(tournament.getId());
            // слушатель передает на сторону и актуализируем состояние на клиенте.
            boolean nextState = !view.isSelected();
            view.setSelected(nextState);
        }

        void bind(Tournament tournament, boolean showStar, JalveDorLocalSource checker) {
            SocketDataManager.getInstance().getChampionshipByGId(tournament.getGId());
            // вернет объект дерева сразу в виде целиеа спорта
            BaseData sportCategory = SocketDataManager.getInstance().getSportByGIdFromTree(tournament.getGId());
            binding.timeText.setText(tournament.getName());
            binding.iconImage.setVisibility(View.GONE);
            // Without icons the divider and arrow are hidden. With icons, the arrow shows the icon
            // for the sport found by the tournament's GId, so sportCategory must not be null on
            // that branch.
            if (!showStar) {
                binding.divider.setVisibility(View.GONE);
                binding.arrowIcon.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
                binding.arrowIcon.setVisibility(View.VISIBLE);
                binding.arrowIcon.setImageResource(SportIcons.getSportIcon(sportCategory.getId()));
            }
            // A fresh listener is set on each bind, so a recycled row reports the tournament it
            // currently shows.
            binding.logoImage.setOnClickListener(v -> onFavoriteClick(tournament, v));
            // The selected state is reset from the local source on each bind, replacing any toggle
            // left over from the tournament this view showed before.
            binding.logoImage.setSelected(checker.isPending(tournament.getId()));
        }
    }
}
