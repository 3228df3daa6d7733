/*
 * Jackson-mapped tournament holding its matches, ordering data, active-period values, profits by
 * key and outright stake groups, and calling notifyPropertyChanged when matches, counts,
 * championship id or favorite change. Matches arrive through JSON (MTCHS), setMatches, addMatch or
 * updateMatch; setMatches and updateMatch keep the events count in step with the list, while
 * addMatch does not. Several copy paths exist: the copy constructor starts with an empty match
 * list, cloneObject overwrites metadata in place, and clone and copySelected build new instances
 * that share the source's match list and stake list.
 */
package com.selvetia.app.model.websocket.data.response;

import android.util.Pair;

import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.jalvedor.fragment.StakeGroupData;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"MTCHS", "CHID", "CMNT"})
public final class Tournament extends ChampionshipChild implements Comparable<Tournament> {
    private final static String SIMULATED_TENNIS_CHAMPIONSHIP_ID = "8c0d292d-de3e-4ca9-851f-370f701ad464";
    @JsonProperty("MTCHS")
    private List<Match> mMatches = null;
    @JsonProperty("CHID")
    private String mChampionshipId;
    @JsonProperty("LORD")
    int mLiveOrder;
    @JsonProperty("CMNT")
    private String mComments = null;
    @JsonProperty("CHIID")
    private int championshipIId;
    @JsonProperty("LI")
    private String logoId;
    private boolean mFavorite;

    private Pair<Long, String> mOrderingPair;
    // Derived from the match list size by setMatches and updateMatch, but can also be set
    // directly; addMatch leaves it unchanged.
    private int mEventsCount;
    // Lists of Profit grouped by integer key, stored and returned as the same map reference.
    @JsonProperty("PF")
    private Map<Integer, List<Profit>> profits;

    @JsonProperty("AP")
    private long mPellaDexActivePeriod = 0;
    @JsonProperty("LAP")
    private long mPellaDexLiveActivePeriod = 0;
    // Three-state: stays null until a clone or the setter supplies a value.
    private Boolean isMultiSelectMode = null;
    // Final list whose contents are replaced, so a reference taken from the getter stays valid
    // across updates.
    private final List<FinishedEvent> mFinishedEventsForResult = new ArrayList<>();
    private boolean isExpandedTournament = false;
    private boolean isLastItem = false;
    private boolean mIsOutRight = false;


    // Null until the first setOrderedStakesForOutRight call, which adopts the passed list; later
    // calls append to it.
    private List<StakeGroupData> stakeTypeWithStakes;



    // Copies identity, naming, ordering, period and logo fields but starts with a fresh empty
    // match list, giving an events count of 0; the outright flag, favorite, profits and stake
    // groups keep their defaults.
    public Tournament(Tournament tournament) {
        this.setComments(tournament.getComments());
        this.setGId(tournament.getGId());
        this.setName(tournament.getName());
        this.setOrder(tournament.getOrder());
        this.setChampionshipId(tournament.getChampionshipId());
        this.setId(tournament.getId());
        this.setMatches(new ArrayList<>());
        this.setLiveOrder(tournament.getLiveOrder());
        this.setPellaDexActivePeriod(tournament.getPellaDexActivePeriod());
        this.setPellaDexLiveActivePeriod(tournament.getPellaDexLiveActivePeriod());
        setLogoId(tournament.getLogoId());
    }

    public Tournament() {

    }

    // Linear search that matches on id rather than equals, returning the first matching position
    // or -1.
    private int indexOf(List<Match> matches, Match match) {
        for (int i = 0; i < matches.size(); i++) {
            if (match.getId() == matches.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    // Creates the list on first use; unlike setMatches it neither updates the events count nor
    // raises any notification.
    public void addMatch(Match match) {
        if (mMatches == null) {
            mMatches = new ArrayList<>();
        }
        mMatches.add(match);
    }

    // Arguments are reversed, so sorting puts the higher order first: for orders 5 and 1, the 5
    // compares as Integer.compare(1, 5) = -1 and goes ahead.
    @Override
    public int compareTo(Tournament tournament) {
        return Integer.compare(tournament.getOrder(), this.getOrder());
    }

    public String getChampionshipId() {
        return mChampionshipId;
    }

    public void setIsOutRight(boolean outRightEvent) {
        mIsOutRight = outRightEvent;
    }

    public void setChampionshipId(String championshipId) {
        this.mChampionshipId = championshipId;
        notifyPropertyChanged(32);
    }

    public int getLiveOrder() {
        return mLiveOrder;
    }

    public void setLiveOrder(int liveOrder) {
        mLiveOrder = liveOrder;
    }

    @JsonProperty("CMNT")
    public String getComments() {
        return mComments;
    }

    @JsonProperty("CMNT")
    public void setComments(String commnets) {
        mComments = commnets;
    }

    public List<Match> getMatches() {
        return mMatches;
    }

    // Null is accepted and gives an events count of 0; the count setter raises 75, then this
    // method raises 154 and 75 again.
    public void setMatches(List<Match> matches) {
        this.mMatches = matches;
        setEventsCount(mMatches != null ? mMatches.size() : 0);
        notifyPropertyChanged(154);
        notifyPropertyChanged(75);
    }

    public int getChampionshipIId() {
        return championshipIId;
    }

    public void setChampionshipIId(int championshipIId) {
        this.championshipIId = championshipIId;
    }

    public Boolean getMultiSelectMode() {
        return isMultiSelectMode;
    }

    public void setMultiSelectMode(Boolean multiSelectMode) {
        isMultiSelectMode = multiSelectMode;
    }

    public boolean getFavorite() {
        return mFavorite;
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
        notifyPropertyChanged(79);
    }

    public boolean isOutRight() {
        return mIsOutRight;
    }

    // Returns a new empty list when unset, and that list is not stored, so items added to it are
    // lost.
    public List<StakeGroupData> getOrderedStakesForOutRight() {
        return stakeTypeWithStakes == null ? new ArrayList<>() : stakeTypeWithStakes;
    }

    // Once a list is held, later lists are appended into it, changing that list itself: setting
    // [A, B] then [C] leaves the first list as [A, B, C].
    public void setOrderedStakesForOutRight(List<StakeGroupData> sortedByOrder) {
        if (this.stakeTypeWithStakes != null) {
            this.stakeTypeWithStakes.addAll(sortedByOrder);
        } else {
            this.stakeTypeWithStakes = sortedByOrder;
        }
    }

    @Override
    public int getViewType() {
        return 3;
    }

    // Replaces the match that has the same id or appends a new one; with no list yet it adds
    // nothing, yet still raises 142 and sets the count to 0.
    public void updateMatch(Match updateMatch) {
        if (mMatches != null) {
            int index = indexOf(mMatches, updateMatch);
            if (index == -1) {
                mMatches.add(updateMatch);
            } else {
                mMatches.set(index, updateMatch);
            }
        }
        notifyPropertyChanged(142);
        setEventsCount(mMatches != null ? mMatches.size() : 0);
    }

    public void setOrderingPair(Pair<Long, String> orderingPair) {
        this.mOrderingPair = orderingPair;
    }

    public Pair<Long, String> getOrderingPair() {
        return this.mOrderingPair;
    }

    public int getEventsCount() {
        return mEventsCount;
    }

    public void setEventsCount(int eventsCount) {
        this.mEventsCount = eventsCount;
        notifyPropertyChanged(75);
    }

    public long getPellaDexActivePeriod() {
        return mPellaDexActivePeriod;
    }

    public void setPellaDexActivePeriod(long pellaDexActivePeriod) {
        this.mPellaDexActivePeriod = pellaDexActivePeriod;
    }

    public long getPellaDexLiveActivePeriod() {
        return mPellaDexLiveActivePeriod;
    }

    public void setPellaDexLiveActivePeriod(long pellaDexLiveActivePeriod) {
        this.mPellaDexLiveActivePeriod = pellaDexLiveActivePeriod;
    }

    public boolean isExpandedTournament() {
        return isExpandedTournament;
    }

    public void setExpandedTournament(boolean expandedTournament) {
        this.isExpandedTournament = expandedTournament;
    }

    // Overwrites this instance's metadata from another tournament in place, leaving matches, stake
    // groups, profits and favorite untouched; a null logo id keeps the current one.
    public void cloneObject(Tournament selectedTournament) {
        this.setComments(selectedTournament.getComments());
        this.setGId(selectedTournament.getGId());
        this.setId(selectedTournament.getId());
        this.setName(selectedTournament.getName());
        this.setOrder(selectedTournament.getOrder());
        this.setChampionshipId(selectedTournament.getChampionshipId());
        this.setIsOutRight(selectedTournament.isOutRight());
        this.setLiveOrder(selectedTournament.getLiveOrder());
        this.setPellaDexActivePeriod(selectedTournament.getPellaDexActivePeriod());
        this.setPellaDexLiveActivePeriod(selectedTournament.getPellaDexLiveActivePeriod());
        this.setLogoId(selectedTournament.getLogoId());
    }

    // The new tournament gets the source's own match list and, when set, its own stake list rather
    // than copies, so changes to either list are seen by both; it takes multi-select mode from the
    // argument and expansion state from this tournament.
    public Tournament clone(Boolean isMultiSelectMode) {
        Tournament tournament = new Tournament();
        tournament.setComments(this.getComments());
        tournament.setGId(this.getGId());
        tournament.setName(this.getName());
        tournament.setId(this.getId());
        tournament.setOrder(this.getOrder());
        tournament.setChampionshipId(this.getChampionshipId());
        tournament.setIsOutRight(this.isOutRight());
        tournament.setLiveOrder(this.getLiveOrder());
        tournament.setExpandedTournament(this.isExpandedTournament);
        tournament.setMatches(this.getMatches());
        tournament.setIsOutRight(this.isOutRight());
        tournament.setOrderedStakesForOutRight(this.getOrderedStakesForOutRight());
        tournament.setPellaDexActivePeriod(this.getPellaDexActivePeriod());
        tournament.setPellaDexLiveActivePeriod(this.getPellaDexLiveActivePeriod());
        tournament.setMultiSelectMode(isMultiSelectMode);
        tournament.setLogoId(this.getLogoId());
        return tournament;
    }

    // Shares the match list and, when set, the stake list with this tournament, just as clone
    // does.
    public Tournament copySelected(Boolean isMultiSelectMode) {
        Tournament tournament = new Tournament();
        tournament.setComments(this.getComments());
        tournament.setGId(this.getGId());
        tournament.setName(this.getName());
        tournament.setId(this.getId());
        tournament.setOrder(this.getOrder());
        tournament.setChampionshipId(this.getChampionshipId());
        tournament.setIsOutRight(this.isOutRight());
        tournament.setLiveOrder(this.getLiveOrder());
        tournament.setExpandedTournament(isMultiSelectMode);
        tournament.setMatches(this.getMatches());
        tournament.setIsOutRight(this.isOutRight());
        tournament.setOrderedStakesForOutRight(this.getOrderedStakesForOutRight());
        tournament.setPellaDexActivePeriod(this.getPellaDexActivePeriod());
        tournament.setPellaDexLiveActivePeriod(this.getPellaDexLiveActivePeriod());
        tournament.setMultiSelectMode(this.isMultiSelectMode);
        return tournament;
    }

    public String getLogoId() {
        return logoId;
    }

    // Ignores null, so copying from a tournament without a logo keeps whatever logo id the target
    // already has.
    public void setLogoId(String logoId) {
        if (logoId != null) {
            this.logoId = logoId;
        }
    }

    public List<FinishedEvent> getFinishedEventsForResult() {
        return mFinishedEventsForResult;
    }

    // Copies the contents into the held list; results must be non-null, because addAll rejects
    // null.
    public void setFinishedEventsForResult(List<FinishedEvent> results) {
        mFinishedEventsForResult.clear();
        mFinishedEventsForResult.addAll(results);
    }

    public Map<Integer, List<Profit>> getProfits() {
        return profits;
    }

    public void setProfits(Map<Integer, List<Profit>> profits) {
        this.profits = profits;
    }

    // Returns false when the championship id is null, because the constant is the receiver of
    // equals.
    public boolean isSimulatedTennis() {
        return SIMULATED_TENNIS_CHAMPIONSHIP_ID.equals(getChampionshipId());
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }
}
