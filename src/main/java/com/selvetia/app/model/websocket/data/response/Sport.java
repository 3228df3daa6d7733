/*
 * Represents one sport in the sports list, parsed by Jackson from championships (CHMPS), an
 * e-sport exclusion flag (IES) and a profits map (PF), and shown as an expandable item. Its
 * children are built by updateChildList from the tournament list, apart from the championship list
 * that getInitialEventsCount counts matches over. The event count is cached in mEventsCount, with
 * -1 meaning not yet computed, and setting, incrementing or decrementing it notifies bound views.
 * Sorting is by order, descending; equality is by id, GId, name and event count.
 */
package com.selvetia.app.model.websocket.data.response;

import androidx.annotation.NonNull;

import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.data.constants.Constants;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import expandable.ExpandableItem;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CHMPS"})
public final class Sport extends BaseData implements ExpandableItem, Comparable<Sport> {

    @JsonProperty("CHMPS")
    private List<Championship> mChampionships;
    private List<Tournament> mTournaments;
    private String mStakes[];
    // -1 marks the count as not yet computed; getEventsCount fills it lazily, while
    // getSettedEventCount returns it as stored.
    private int mEventsCount = -1;
    private List<ChampionshipChild> mChildList;
    private boolean isFavoriteExpanded = false;
    @JsonProperty("IES")
    private boolean isExcludeESport = false;

    @JsonProperty("PF")
    private Map<Integer, List<Profit>> profits;

    public Sport() {
    }

    @Override
    public int compareTo(Sport o) {
        // Compares the other sport's order with this one's, so sorting puts higher orders first:
        // orders 2 and 5 sort as 5, 2.
        return Integer.compare(o.getOrder(), getOrder());
    }

    // Copies only name, id, GId and order and starts with an empty championship list, so the copy
    // has no tournaments, stakes or child list, and its count starts at -1.
    public Sport(Sport sport) {
        setName(sport.getName());
        setId(sport.getId());
        setGId(sport.getGId());
        setOrder(sport.getOrder());
        setChampionships(new ArrayList<>());
    }

    // Copies the same identity fields as the copy constructor onto this instance and leaves
    // championships and all other state untouched; a null argument does nothing.
    public void cloneObject(Sport deepCloneSport) {
        if (deepCloneSport != null) {
            setName(deepCloneSport.getName());
            setId(deepCloneSport.getId());
            setGId(deepCloneSport.getGId());
            setOrder(deepCloneSport.getOrder());
        }
    }

    @NonNull
    private static List<ChampionshipChild> composeChildren(List<Tournament> tournaments) {
        List<ChampionshipChild> children = new ArrayList<>();
        if (tournaments != null) {
            Market market;
            for (Tournament tournament : tournaments) {
                final List<Match> m = tournament.getMatches();
                if (!CollectionsUtils.isNullOrEmpty(m)) {
                    market = m.get(0).getMarket();
                    if (market != null && !children.contains(market)) {
                        children.add(market);
                    }
                    children.add(tournament);
                    children.addAll(m);
                }
            }
        }
        return children;
    }

    @Override
    public List<ChampionshipChild> getChildList() {
        return mChildList;
    }

    // The child list is null until this runs and does not follow later changes to mTournaments, so
    // call it after the tournaments are set.
    public void updateChildList() {
        mChildList = composeChildren(mTournaments);
    }

    public int getSettedEventCount() {
        return mEventsCount;
    }

    public int getEventsCount() {
        // A sport without matches computes 0 and stores it, so later calls no longer recount.
        if (mEventsCount == -1) getInitialEventsCount();
        return mEventsCount;
    }

    public void setEventsCount(int count) {
        mEventsCount = count;
        notifyPropertyChanged(75);
    }

    // Counts matches across every championship's tournaments, skipping null tournaments and null
    // or empty lists. It then overwrites the cached count and notifies views. Example: one
    // championship with tournaments of 3 and 2 matches plus another with 4 matches gives 9.
    public int getInitialEventsCount() {
        int count = 0;
        if (!CollectionsUtils.isNullOrEmpty(mChampionships)) {
            for (Championship championship : mChampionships) {
                if (!CollectionsUtils.isNullOrEmpty(championship.getTournaments())) {
                    for (Tournament tournament : championship.getTournaments()) {
                        if (tournament != null) {
                            final List<Match> matches = tournament.getMatches();
                            if (!CollectionsUtils.isNullOrEmpty(matches)) {
                                count += matches.size();
                            }
                        }
                    }
                }
            }
        }
        setEventsCount(count);
        return count;
    }

    // setEventsCount already notifies the count property, and notifyChange then refreshes every
    // bound property. Starting from the -1 marker, an increment yields 0.
    public void incrementEventsCount() {
        mEventsCount++;
        setEventsCount(mEventsCount);
        notifyChange();
    }

    // Holds the count at 0 instead of taking it from 0 to -1.
    public void decrementEventCount() {
        if (mEventsCount == 0) {
            mEventsCount = 0;
        } else mEventsCount--;
        setEventsCount(mEventsCount);
        notifyChange();
    }

    public String[] getStakes() {
        return mStakes;
    }

    public void setStakes(String mStakes[]) {
        this.mStakes = mStakes;
    }

    public List<Tournament> getTournaments() {
        return mTournaments;
    }

    public void setTournaments(List<Tournament> tournaments) {
        mTournaments = tournaments;
    }

    public List<Championship> getChampionships() {
        return mChampionships;
    }

    public void setChampionships(List<Championship> championships) {
        mChampionships = championships;
        // Raises two notifications, one with the same id that setEventsCount uses, so count
        // bindings re-read getEventsCount.
        notifyPropertyChanged(35);
        notifyPropertyChanged(75);
    }

    public void addChampionship(Championship championship) {
        // Creates the list on first use without any notification, unlike setChampionships.
        if (mChampionships == null) mChampionships = new ArrayList<>();
        mChampionships.add(championship);
    }

    public void addTournament(@NonNull Tournament tournament) {
        if (mTournaments == null) mTournaments = new ArrayList<>();
        mTournaments.add(tournament);
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Sport) {
            final Sport sport = ((Sport) obj);
            final boolean isSameId = sport.getId() == mId;
            final boolean isSameGId = sport.getGId() != null && sport.getGId().equals(mGId);
            final boolean isSameName = sport.getName() != null && sport.getName().equals(mName);
            final boolean isSameEventsCount = sport.getEventsCount() == getEventsCount();

            return isSameId && isSameGId && isSameName && isSameEventsCount;
        }

        return false;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isFavoriteExpanded;
    }

    public void setFavoriteExpanded(boolean expanded) {
        isFavoriteExpanded = expanded;
    }

    // Identified by an exact GId literal rather than by numeric id.
    public boolean isAiSport() {
        return "-23ai".equals(getGId());
    }

    // Matches either of two group GId literals, both different from the one isAiSport checks, so a
    // sport is never both.
    public boolean isGroupAiSport() {
        return "EVENT_GROUP_ID".equals(getGId()) || "LEAGUE_GROUP_ID".equals(getGId());
    }

    public boolean isExcludeESport() {
        return isExcludeESport;
    }

    public void setExcludeESport(boolean excludeESport) {
        isExcludeESport = excludeESport;
    }

    // Scans the ids from Constants for mId and returns false for an empty array.
    public boolean isFromESportIds() {
        final int[] eSportsIds = Constants.getESportIds();
        for (int eSportId : eSportsIds) if (this.mId == eSportId) return true;
        return false;
    }

    public Map<Integer, List<Profit>> getProfits() {
        return profits;
    }

    public void setProfits(Map<Integer, List<Profit>> profits) {
        this.profits = profits;
    }
}
