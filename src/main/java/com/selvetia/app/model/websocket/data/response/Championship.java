/*
 * Championship groups the tournaments of one sport as an expandable item whose children are one
 * flat list built from those tournaments and their matches. getChildList builds that list lazily,
 * and updateChildList and updateTournaments rebuild it. setTournaments alone leaves an already
 * built list unchanged until one of those runs. An incoming tournament update is matched by GID
 * and either replaces the existing entry or is appended. Methods that change tournaments raise two
 * property-change notifications.
 */
package com.selvetia.app.model.websocket.data.response;

import android.util.Pair;

import androidx.annotation.NonNull;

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
@JsonPropertyOrder({
        "TRNMS",
        "SID",
        "DLID"
})
public class Championship extends BaseData implements ExpandableItem {

    private static final String FOOTBALL_ID = "aa50d4f5-9d84-46cb-82c3-1626f997cbdc";
    private static final String E_FOOTBALL_ID = "03ad25b9-22dc-4570-a697-bc62d21b723c";
    private static final String TENNIS_ID = "cf090f44-b1bc-453e-a794-5aac847e2db7";
    private static final int MARKET_POS = 0;

    @JsonProperty("SID")
    private String mSportId;

    @JsonProperty("SIID")
    private int sportIId;

    @JsonProperty("TRNMS")
    private List<Tournament> mTournaments = null;
    private List<ChampionshipChild> mChildren;
    @JsonProperty("DLID")
    private int mDefaultLanguageId;
    private Pair<Long, String> mOrderingPair;
    private boolean mIsOutRight = false;
    private String[] mStakes;
    private boolean isInitialExpanded = false;
    private Boolean isMultiSelectMode = null;
    private Boolean isIndeterminateMode = null;

    @JsonProperty("LI")
    private String logoId;

    public Championship() {
    }

    /**
     * Creates a copy of the given championship's own fields with empty tournament and child lists.
     * @param championship - initial object that needs to be cloned.
     */
    public Championship(Championship championship) {
        setSportId(championship.getSportId());
        setName(championship.getName());
        setGId(championship.getGId());
        setOrder(championship.getOrder());
        setDefaultLanguageId(championship.getDefaultLanguageId());
        setTournaments(new ArrayList<>());
        setChildList(new ArrayList<>());
        setIsOutRight(championship.isOutRight());
        // setLogoId ignores null or empty values, so the copy keeps a null logo id when the source
        // has none.
        setLogoId(championship.getLogoId());
    }

    @JsonProperty("PF")
    private Map<Integer, List<Profit>> profits;

    // Flattens the tournaments into one list, with each tournament followed by its matches. For
    // tournament A with matches m1 and m2 and tournament B with none, the result is [A, m1, m2,
    // B]. A null tournament list gives an empty list, and a tournament with null matches adds only
    // itself.
    @NonNull
    private static List<ChampionshipChild> composeChildren(List<Tournament> tournaments) {

        List<ChampionshipChild> children = new ArrayList<>();

        if (null != tournaments) {
            for (Tournament tournament : tournaments) {
                children.add(tournament);
                List<Match> matches = tournament.getMatches();
                if (null != matches) {
                    children.addAll(matches);
                }
            }
        }

        return children;
    }

    // Linear search by GID that returns -1 when no entry matches or when the searched tournament
    // has a null GID.
    private int indexOf(List<Tournament> tournaments, Tournament tournament) {
        for (int i = 0; i < tournaments.size(); i++) {
            if ((null != tournament.getGId()) && (tournament.getGId()).equals(tournaments.get(i).getGId())) {
                return i;
            }
        }
        return -1;
    }

    public void addTournament(Tournament tournament){
        // Creates the list on the first add, but the cached child list is not rebuilt here.
        if (mTournaments == null) mTournaments = new ArrayList<>();
        mTournaments.add(tournament);
    }

    /**
     * Copy data from other {@link Championship} object.
     */
    public void cloneObject(Championship championship){
        // Copies the same fields as the copy constructor but leaves tournaments and children
        // untouched; a null or empty logo id keeps the current one.
        setSportId(championship.getSportId());
        setName(championship.getName());
        setGId(championship.getGId());
        setOrder(championship.getOrder());
        setDefaultLanguageId(championship.getDefaultLanguageId());
        setIsOutRight(championship.isOutRight());
        setLogoId(championship.getLogoId());
    }

    @Override
    public boolean equals(Object o) {
        // Against another Championship, equality needs matching non-null sport id and GID, the
        // same ID and the same number of children; calling getChildList here may build the child
        // list of either object.
        if (o instanceof Championship) {
            Championship p = (Championship) o;
            boolean sportIdEquals = p.getSportId() != null && p.getSportId().equals(getSportId());
            boolean gIdEquals = p.getGId() != null && p.getGId().equals(getGId());
            boolean idEquals = p.getId() == this.getId();
            boolean childSizeIsEquals = p.getChildList().size() == this.getChildList().size();
            return sportIdEquals && gIdEquals && idEquals && childSizeIsEquals;
        }
        // Any other object falls back to BaseData, which still requires a BaseData with the same
        // non-empty GID.
        return super.equals(o);
    }

    @NonNull
    public List<Match> getAllMatches() {
        List<Match> list = new ArrayList<>();
        for (ChampionshipChild child : getChildList()) {
            // Children that report view type 1 are cast to Match; null entries and children with
            // any other view type are skipped.
            if (child != null && child.getViewType() == 1) {
                list.add((Match) child);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public List<ChampionshipChild> getChildList() {
        // Built on first access from the current tournaments and then cached; later tournament
        // changes show only after updateChildList, updateTournaments or setChildList.
        if (null == mChildren) {
            mChildren = composeChildren(mTournaments);
        }
        return mChildren;
    }

    @JsonProperty("DLID")
    public int getDefaultLanguageId() {
        return mDefaultLanguageId;
    }

    public Boolean getIndeterminateMode() {
        return isIndeterminateMode;
    }

    public String getLogoId() {
        return logoId;
    }

    public Boolean getMultiSelectMode() {
        return isMultiSelectMode;
    }

    public Pair<Long, String> getOrderingPair() {
        return mOrderingPair;
    }

    public Map<Integer, List<Profit>> getProfits() {
        return profits;
    }

    public int getSportIId() {
        return sportIId;
    }

    public String getSportId() {
        return mSportId;
    }

    public String[] getStakes() {
        return mStakes;
    }

    public List<Tournament> getTournaments() {
        return mTournaments;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isInitialExpanded;
    }

    public boolean isOutRight() {
        return mIsOutRight;
    }

    public boolean isTennisOrFootball() {
        // Returns false when the sport id is null or matches none of the three constant ids.
        return FOOTBALL_ID.equals(mSportId) || TENNIS_ID.equals(mSportId) || E_FOOTBALL_ID.equals(mSportId);
    }

    public void setChildList(List<ChampionshipChild> children) {
        mChildren = children;
    }

    @JsonProperty("DLID")
    public void setDefaultLanguageId(int defaultLanguageId) {
        mDefaultLanguageId = defaultLanguageId;
    }

    public void setIndeterminateMode(Boolean indeterminateMode) {
        isIndeterminateMode = indeterminateMode;
    }

    public void setInitialExpanded(boolean initialExpanded) {
        isInitialExpanded = initialExpanded;
    }

    public void setIsOutRight(boolean outRight) {
        mIsOutRight = outRight;
    }

    public void setLogoId(String logoId) {
        // Null or empty ids are ignored, so the previous value stays.
        if (null != logoId && !logoId.isEmpty())
            this.logoId = logoId;
    }

    public void setMultiSelectMode(Boolean multiSelectMode) {
        isMultiSelectMode = multiSelectMode;
    }

    public void setOrderingPair(Pair<Long, String> orderingPair) {
        mOrderingPair = orderingPair;
    }

    public void setProfits(Map<Integer, List<Profit>> profits) {
        this.profits = profits;
    }

    public void setSportIId(int sportIId) {
        this.sportIId = sportIId;
    }

    public void setSportId(String sportId) {
        mSportId = sportId;
    }

    public void setStakes(String[] stakes) {
        mStakes = stakes;
    }

    public void setTournaments(List<Tournament> tournaments) {
        // Replaces the list without rebuilding the cached children.
        mTournaments = tournaments;
        notifyPropertyChanged(275);
        notifyPropertyChanged(75);
    }

    /**
     * Refresh the state of the {@link Championship#mChildren} list
     * */
    public void updateChildList() {
        mChildren = composeChildren(mTournaments);
        notifyPropertyChanged(275);
        notifyPropertyChanged(75);
    }

    public void updateTournaments(Tournament updatedTournament, @NonNull String[] updatedStakes) {
        // The update is located by GID: a match replaces the entry at its index, otherwise the
        // tournament is appended, and then the children are rebuilt. When no tournament list
        // exists, nothing is stored, yet the notifications still fire.
        if (null != mTournaments) {
            int oldTournamentPos = indexOf(mTournaments, updatedTournament);
            if (-1 == oldTournamentPos) {
                mTournaments.add(updatedTournament);
            } else {
                mTournaments.set(oldTournamentPos, updatedTournament);
            }
            mChildren = composeChildren(mTournaments);
        }
        notifyPropertyChanged(275);
        notifyPropertyChanged(75);

    }
}
