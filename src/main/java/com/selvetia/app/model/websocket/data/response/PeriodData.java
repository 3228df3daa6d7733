/*
 * Groups the markets shown under one match period in a mutable list that stays non-null unless a
 * caller passes null to the setter. Markets are added or removed one at a time, or merged in bulk
 * by replaceDetailMarkets. That merge updates matching displayed markets in place, so existing
 * market objects keep their identity.
 */
package com.selvetia.app.model.websocket.data.response;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PeriodData{

    private int mPeriodId;
    private int matchPeriodTypeId = 0;
    private String mPeriodName;
    private boolean isMarketGroup = false;
    @NonNull
    private List<MatchDetailMarket> mMatchDetailDataList = new ArrayList<>();

    public int getPeriodId() {
        return mPeriodId;
    }

    public void setPeriodId(int periodId) {
        mPeriodId = periodId;
    }

    public String getPeriodName() {
        return mPeriodName;
    }

    public void setPeriodName(String periodName) {
        mPeriodName = periodName;
    }

    @NonNull
    public List<MatchDetailMarket> getMatchDetailDataList() {
        return mMatchDetailDataList;
    }

    public void setMatchDetailDataList(@NonNull List<MatchDetailMarket> matchDetailDataList) {
        mMatchDetailDataList = matchDetailDataList;
    }

    public int getMatchPeriodTypeId() {
        return matchPeriodTypeId;
    }

    public void setMatchPeriodTypeId(int matchPeriodTypeId) {
        this.matchPeriodTypeId = matchPeriodTypeId;
    }

    public void addMatchDetailMarket(MatchDetailMarket matchDetailMarket) {
        mMatchDetailDataList.add(matchDetailMarket);
    }

    /**
     * Uses List.remove(Object), which drops only the first element equal to the argument.
     */
    public void removeDetailMarket(MatchDetailMarket matchDetailMarket) {
        mMatchDetailDataList.remove(matchDetailMarket);
    }

    /**
     * For each update, finds the first displayed market that matches. A combined-total market
     * matches whenever its stake type is in combinedTotalIds, whatever the update's type; any
     * other market matches on equal stake type. A match takes the update's name, and its stake
     * list is cleared and refilled from the update; otherwise the update itself is appended.
     * Example: with no combined-total markets, updates of types 3 and 7 against a list holding
     * only type 3 refill the type 3 market and append the type 7 one.
     */
    public void replaceDetailMarkets(List<MatchDetailMarket> updateMarketLists, List<Integer> combinedTotalIds) {
        updateMarketLists.forEach(updateMarket -> {
            MatchDetailMarket foundDisplayedMarket = mMatchDetailDataList.stream().filter(detailMarket -> detailMarket.isCombinedTotal() ?
                    combinedTotalIds.contains(detailMarket.getStakeType()) :
                    detailMarket.getStakeType() == updateMarket.getStakeType()).findFirst().orElse(null);

            if (foundDisplayedMarket != null) {
                foundDisplayedMarket.setName(updateMarket.getName());
                foundDisplayedMarket.getStakeArray().clear();
                foundDisplayedMarket.getStakeArray().addAll(updateMarket.getStakeArray());
            } else {
                mMatchDetailDataList.add(updateMarket);
            }

        });
    }

    public boolean isMarketGroup() {
        return isMarketGroup;
    }

    public void setMarketGroup(boolean marketGroup) {
        isMarketGroup = marketGroup;
    }
}
