/*
 * Shows results as an expandable list. Each CountryForResults is a group row, and its BaseData
 * children are tournament rows. Tapping a group row toggles its expansion and recolors the title
 * and divider to match. On collapse, the row asks the ScrollRequestListener to scroll, passing its
 * position, screen Y, height and group. A tournament row fills a nested vertical list from a
 * GameButtons adapter, using the tournament's finished events and the adapter's selectedIndex.
 * Tapping its card shows or hides that list. updateCountries replaces the groups and the selected
 * index together.
 */
package app.results.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.rest.data.response.matches.CountryForResults;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.ViewUtils;

import app.databinding.ItemResultTournamentHeaderBinding;
import app.databinding.ResultsTournamentNameBinding;

import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentViewHolder;

import expandable.ExpandableItem;

import app.imageloading.LogoCategory;
import app.imageloading.TeamLogoLoader;

import java.util.List;

import app.hilt.fragment.ScrollRequestListener;

import app.theme.ThemeWrapper;

public final class CountryResultsAdapter extends ExpandableAdapter {
    private final ScrollRequestListener clickListener;
    /**
     * Handed to the GameButtons of every tournament row on each bind. It changes only through the
     * constructor and updateCountries.
     */
    int selectedIndex;

    final static class CountryViewHolder extends ParentViewHolder {
        private final ItemResultTournamentHeaderBinding binding;
        private final ScrollRequestListener clickListener;

        /**
         * Country headers scroll with the list rather than pinning at the top.
         */
        @Override
        public boolean isStickyHeader() {
            return false;
        }

        private void onItemClick(View view) {
            // isExpanded still reports the old state here, so the row is marked selected exactly
            // when it is about to expand.
            itemView.setSelected(!isExpanded());
            if (isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
            // Reads the state after the toggle, so an expanding row gets the accent color and a
            // selected divider, while a collapsing row gets the plain text color.
            updateSelection(isExpanded());
        }

        CountryViewHolder(ItemResultTournamentHeaderBinding itemResultTournamentHeaderBinding, ScrollRequestListener scrollRequestListener) {
            super(itemResultTournamentHeaderBinding.getRoot());
            this.clickListener = scrollRequestListener;
            // Bound once per holder rather than per bind, because the handler reads the current
            // expansion state each time it runs.
            this.itemView.setOnClickListener(view -> onItemClick(view));
            this.binding = itemResultTournamentHeaderBinding;
        }

        /**
         * selected drives both the divider's selected state and the title color: accent when true,
         * normal text color when false.
         */
        private void updateSelection(boolean selected) {
            this.binding.divider.setSelected(selected);
            if (selected) {
                this.binding.titleText.setTextColor(ThemeWrapper.getSportColors().getAccentColor());
            } else {
                this.binding.titleText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
            }
        }

        @Override
        public void onExpansionChanged(boolean expanded) {
            // Only a collapse sends a scroll request; an expand sends nothing.
            if (!expanded) {
                this.clickListener.onScrollRequested(getAdapterPosition(), ViewUtils.getScreenY(this.itemView), this.itemView.getHeight(), getExpandableGroup());
            }
        }

        void bindCountryData(CountryForResults countryForResults) {
            // Restores the colors from the current expansion state, because a recycled holder may
            // still show another group's colors.
            updateSelection(isExpanded());
            // Prefers the live championship that SocketDataManager finds under the country's id,
            // and uses its name and country logo. If there is no match, the country's own name is
            // used.
            Championship championshipById = SocketDataManager.getInstance().getChampionshipById(countryForResults.getId());
            if (championshipById != null) {
                this.binding.setChampionshipName(championshipById.getName());
                TeamLogoLoader.loadLogoImage(championshipById.getLogoId(), this.binding.logoView, LogoCategory.COUNTRY, null, null, championshipById.getDefaultLanguageId());
            } else {
                this.binding.setChampionshipName(countryForResults.getName());
            }
            // Applies the pending binding changes immediately rather than on the next frame.
            this.binding.executePendingBindings();
        }
    }

    private final static class TournamentViewHolder extends ChildViewHolder {
        private final ResultsTournamentNameBinding binding;
        /**
         * Created on the first bind and reused for every later tournament bound to this holder.
         */
        GameButtons tournamentAdapter;

        private void onToggleExpanded(Tournament tournament, View view) {
            // The expansion state is stored on the Tournament itself, so bindTournamentData
            // restores it after the holder is recycled.
            tournament.setExpandedTournament(!tournament.isExpandedTournament());
            if (tournament.isExpandedTournament()) {
                this.binding.winnersList.setVisibility(View.VISIBLE);
            } else {
                this.binding.winnersList.setVisibility(View.GONE);
            }
        }

        void bindTournamentData(Tournament tournament, int selectedIndex) {
            this.binding.setTournament(tournament);
            this.binding.setExpanded(tournament.isLastItem());
            // The layout manager and adapter are attached only once per holder; later binds only
            // replace the events.
            if (this.tournamentAdapter == null) {
                this.tournamentAdapter = new GameButtons();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                this.binding.winnersList.setLayoutManager(linearLayoutManager);
                this.binding.winnersList.setAdapter(this.tournamentAdapter);
                this.binding.winnersList.setHasFixedSize(true);
            }
            // Each bind pushes the tournament's finished events and the adapter-wide selectedIndex
            // into the nested list.
            this.tournamentAdapter.setEvents(tournament.getFinishedEventsForResult(), selectedIndex);
            // The first child in a group gets extra top margin: 12 in unit 1
            // (TypedValue.COMPLEX_UNIT_DIP) is converted to pixels, so at density 2.0 the added
            // margin is 24px.
            if (getChildIndex() == 0) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.binding.cardView.getLayoutParams();
                marginLayoutParams.topMargin = marginLayoutParams.topMargin + ((int) TypedValue.applyDimension(1, 12.0f, this.binding.cardView.getResources().getDisplayMetrics()));
                this.binding.cardView.setLayoutParams(marginLayoutParams);
            }
            // Visibility follows the flag stored on the tournament, so a recycled holder shows the
            // state of the tournament now bound.
            if (tournament.isExpandedTournament()) {
                this.binding.winnersList.setVisibility(View.VISIBLE);
            } else {
                this.binding.winnersList.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a tap toggles the tournament currently
            // bound rather than an earlier one.
            this.binding.cardView.setOnClickListener(view -> {
                onToggleExpanded(tournament, view);
            });
            this.binding.executePendingBindings();
        }

        TournamentViewHolder(ResultsTournamentNameBinding resultsTournamentNameBinding) {
            super(resultsTournamentNameBinding.getRoot());
            this.binding = resultsTournamentNameBinding;
        }
    }

    /**
     * list becomes the groups. selectedIndex is later passed to every tournament row.
     */
    public CountryResultsAdapter(int selectedIndex, List<CountryForResults> list, ScrollRequestListener scrollRequestListener) {
        super(list);
        this.selectedIndex = selectedIndex;
        this.clickListener = scrollRequestListener;
    }

    @Override
    public CountryViewHolder createGroupViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView adds the view itself.
        return new CountryViewHolder(ItemResultTournamentHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), this.clickListener);
    }

    /**
     * Replaces the groups through setItems with false as its second argument, then stores the new
     * index for rows bound afterwards.
     */
    public void updateCountries(int nSelectedIndex, List<CountryForResults> list) {
        setItems(list, false);
        this.selectedIndex = nSelectedIndex;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // The child's view type comes from its own getViewType. Children must be BaseData, or the
        // cast throws.
        return ((BaseData) ((CountryForResults) getGroups().get(groupPosition)).getChildList().get(childPosition)).getViewType();
    }

    @Override
    public void bindChildViewHolder(ChildViewHolder childViewHolder, int groupPosition, int childPosition, Object item) {
        // The item is cast to BaseData here and to Tournament in bindTournament, so any other
        // child type throws ClassCastException.
        bindTournament(childViewHolder, groupPosition, childPosition, (BaseData) item);
    }

    @Override
    public void bindGroupViewHolder(ParentViewHolder parentViewHolder, int groupPosition, ExpandableItem expandableItem) {
        bindCountry((CountryViewHolder) parentViewHolder, groupPosition, (CountryForResults) expandableItem);
    }

    @Override
    public ChildViewHolder createChildViewHolder(ViewGroup viewGroup, int viewType) {
        return new TournamentViewHolder(ResultsTournamentNameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * The row receives the adapter's current selectedIndex, so it reflects the latest
     * updateCountries.
     */
    public void bindTournament(ChildViewHolder childViewHolder, int groupPosition, int childPosition, BaseData baseData) {
        ((TournamentViewHolder) childViewHolder).bindTournamentData((Tournament) baseData, this.selectedIndex);
    }

    public void bindCountry(CountryViewHolder countryViewHolder, int groupPosition, CountryForResults countryForResults) {
        countryViewHolder.bindCountryData(countryForResults);
    }
}
