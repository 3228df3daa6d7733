/*
 * Expandable group model holding one stake type's stakes for a match, along with its label, match
 * id, start date and match transfer data. setStakes builds the child list. It optionally sorts the
 * stakes by odds and tags a copy of each stake with an outright view type. Most other members are
 * plain accessors. getMatchDataTransfer and getTournamentComment return the same fields as
 * getMatchData and getLabel.
 */
package app.jalvedor.fragment;

import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.MatchListUtils;

import expandable.ExpandableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StakeGroupData extends BaseData implements ExpandableItem {

    /**
     * Raw list. After setStakes receives null or an empty list, it is the immutable
     * Collections.emptyList(), so adding to it throws UnsupportedOperationException.
     */
    private List childList = new ArrayList();
    private String label;
    private String stakeTypeName;
    private int matchId;
    private long startDate;
    private boolean expanded = true;
    private boolean filterActive = false;
    private MatchDataTransfer matchData;
    /**
     * Defaults to 5 until setViewType changes it.
     */
    private int viewType = 5;

    public MatchDataTransfer getMatchData() {
        return this.matchData;
    }

    /**
     * The adapters read the match data under this name.
     */
    public MatchDataTransfer getMatchDataTransfer() {
        return this.matchData;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * The label holds the tournament's comment; the adapters read it under this name.
     */
    public String getTournamentComment() {
        return this.label;
    }

    @Override
    public List<Stake> getChildList() {
        return this.childList;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public String getStakeTypeName() {
        return this.stakeTypeName;
    }

    public long getStartDate() {
        return this.startDate;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public boolean isFilterActive() {
        return this.filterActive;
    }

    public void setStakes(List<Stake> stakes, boolean isOutright) {
        if (stakes == null || stakes.isEmpty()) {
            this.childList = Collections.emptyList();
            return;
        }

        // Only the first stake's flag decides whether the whole list is sorted by factor.
        if (stakes.get(0).getSortByOdds()) {
            stakes = MatchListUtils.sortStakesByFactor(stakes);
        }

        List<Stake> mappedStakes = new ArrayList<>();
        // Example: 7 stakes give limit 4, so indices 0-3 get view type 1 and indices 4-6 get 2.
        // With 5 stakes the limit is 5 and all of them get 1.
        int limit = (stakes.size() > 5) ? 4 : 5;

        for (int i = 0; i < stakes.size(); i++) {
            mappedStakes.add(copyWithViewType(stakes, isOutright, i, limit));
        }

        this.childList = mappedStakes;
    }

    /**
     * Outright groups always give view type 1; otherwise the index is compared with the limit. The
     * view type is set on the object returned by copy(), not on the input stake.
     */
    private static Stake copyWithViewType(List<Stake> stakes, boolean isOutright, int index, int limit) {
        Stake stake = stakes.get(index);

        if (isOutright) {
            Stake outright = stake.copy();
            outright.setOutrightViewType(1);
            return outright;
        }

        if (index < limit) {
            Stake outright = stake.copy();
            outright.setOutrightViewType(1);
            return outright;
        } else {
            Stake outright = stake.copy();
            outright.setOutrightViewType(2);
            return outright;
        }
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public void setMatchData(MatchDataTransfer matchData) {
        this.matchData = matchData;
    }

    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setStakeTypeName(String stakeTypeName) {
        this.stakeTypeName = stakeTypeName;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
