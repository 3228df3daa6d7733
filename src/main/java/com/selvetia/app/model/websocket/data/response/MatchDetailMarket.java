/*
 * Holds one betting market's list of Stake objects for a match detail screen. Two constructors
 * build it from raw stakes, sort the list and drop entries that share an id. Pin, cashout,
 * expansion and promotion setters call notifyPropertyChanged so bound views refresh, while stake
 * type, period name and duplicate priority are plain fields. copy rebuilds a market from the
 * current stakes and carries these fields across under a new name. isEnhanced and hasMargin scan
 * the stakes for negative ids.
 */
package com.selvetia.app.model.websocket.data.response;

import androidx.annotation.NonNull;

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem;
import com.selvetia.app.utils.MatchListUtils;

import java.util.ArrayList;
import java.util.List;

public final class MatchDetailMarket extends BaseData {

    private boolean mIsPin;
    private boolean mIsCashout;
    private boolean isExpanded = false;
    private int mStakeType;
    private boolean isDuplicatePriority = false;
    private List<Stake> mStakeArray;
    private PromotionInfoItem promotionInfoItem;
    private boolean isCombinedTotal = false;
    private String periodNameForMarketGroup = null;

    /**
     * Sorts the stakes by odds, then removes duplicate ids; order and cashout are read from the
     * first element of the argument list. With a null or empty list nothing is set and mStakeArray
     * stays null, which getStakeArray turns into an empty list.
     */
    public MatchDetailMarket(List<Stake> stakes) {
        if (stakes != null && !stakes.isEmpty()) {
            mStakeArray = MatchListUtils.sortStakesByOdds(stakes);
            removeDuplicatesItems();
            final Stake stake = stakes.get(0);
            mOrder = stake.getOrder();
            setCashout(stake.isCashout());
        }
    }

    /**
     * Sorts by order and, for a combined total, re-sorts with sortListsByArgument. The market
     * order comes from the caller rather than from the first stake, and the combined-total flag is
     * only recorded when the list is non-empty.
     */
    public MatchDetailMarket(List<Stake> stakes, boolean hasCombTotal, int order) {
        if (stakes != null && !stakes.isEmpty()) {
            isCombinedTotal = hasCombTotal;
            mStakeArray = MatchListUtils.sortStakesByOrder(stakes);
            if (hasCombTotal) {
                mStakeArray = MatchListUtils.sortListsByArgument(mStakeArray);
            }
            removeDuplicatesItems();
            final Stake stake = stakes.get(0);
            mOrder = order;
            setCashout(stake.isCashout());
        }
    }

    public boolean isCombinedTotal() {
        return isCombinedTotal;
    }

    public PromotionInfoItem getPromotionInfoItem() {
        return promotionInfoItem;
    }

    public void setPromotionInfoItem(PromotionInfoItem infoItem) {
        this.promotionInfoItem = infoItem;
        notifyPropertyChanged(186);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        notifyPropertyChanged(76);
    }

    public String getPeriodNameForMarketGroup() {
        return periodNameForMarketGroup;
    }

    public void setPeriodNameForMarketGroup(String periodNameForMarketGroup) {
        this.periodNameForMarketGroup = periodNameForMarketGroup;
    }

    /**
     * Compares each pair of stakes by id and removes the entry at index i when ids match, so it
     * must run after mStakeArray has been assigned.
     */
    private void removeDuplicatesItems() {
        for (int i = 0; i < mStakeArray.size(); i++) {
            for (int j = i + 1; j < mStakeArray.size(); j++) {
                if (mStakeArray.get(i).getId() == mStakeArray.get(j).getId()) {
                    mStakeArray.remove(i);
                }
            }
        }
    }

    public int getStakeType() {
        return mStakeType;
    }

    public void setStakeType(int stakeType) {
        mStakeType = stakeType;
    }

    /**
     * Never returns null. For a market built from no stakes, each call yields a new empty list, so
     * clearing or adding to that result is not kept by the market.
     */
    @NonNull
    public List<Stake> getStakeArray() {
        return mStakeArray == null ? new ArrayList<>() : mStakeArray;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public boolean isCashout() {
        return mIsCashout;
    }

    public void setCashout(boolean cashout) {
        mIsCashout = cashout;
        notifyPropertyChanged(29);
    }

    public boolean isPin() {
        return mIsPin;
    }

    public void setPin(boolean pin) {
        mIsPin = pin;
        notifyPropertyChanged(177);
    }

    /**
     * Builds the copy through the one-argument constructor, so stakes are re-sorted by odds and
     * deduplicated even if this market was sorted by order. The copy starts collapsed, and the
     * combined-total flag is not carried over.
     */
    public MatchDetailMarket copy(String stakeName) {
        MatchDetailMarket market = new MatchDetailMarket(getStakeArray());
        market.setExpanded(false);
        market.setId(getId());
        market.setOrder(getOrder());
        market.setPin(isPin());
        market.setCashout(isCashout());
        market.setPromotionInfoItem(getPromotionInfoItem());
        market.setStakeType(getStakeType());
        market.setName(stakeName);
        market.setCashout(isCashout());
        market.setPeriodNameForMarketGroup(getPeriodNameForMarketGroup());
        market.setDuplicatePriority(isDuplicatePriority);
        return market;
    }

    public void setDuplicatePriority(boolean duplicatePriority) {
        isDuplicatePriority = duplicatePriority;
    }

    public boolean isDuplicatePriority() {
        return isDuplicatePriority;
    }

    /**
     * Replaces the list reference with whatever sortStakesByOdds returns; does nothing for a
     * market built from no stakes.
     */
    public void sortStakes() {
        if (mStakeArray != null) {
            mStakeArray = MatchListUtils.sortStakesByOdds(mStakeArray);
        }
    }

    /**
     * True only when one stake both has a negative id and is marked as an enhanced odd; hasMargin
     * below drops the second condition.
     */
    public boolean isEnhanced() {
        if (mStakeArray != null) {
            for (Stake stake : mStakeArray) {
                if (stake.getId() < 0 && stake.isEnhancedOdd()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True as soon as any stake has a negative id; false for a market without stakes.
     */
    public boolean hasMargin() {
        if (mStakeArray != null) {
            for (Stake stake : mStakeArray) {
                if (stake.getId() < 0) {
                    return true;
                }
            }
        }

        return false;
    }
}
