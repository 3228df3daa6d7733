/*
 * Observable home and away score strings for data binding, with a live flag and a tennis flag.
 * Each of the three setters notifies bound views of its own property, while the tennis flag is
 * fixed at construction.
 */
package com.selvetia.app.model.websocket.data.response;

import androidx.databinding.BaseObservable;

public final class Score extends BaseObservable {

    private String mHomeScore;
    private String mAwayScore;
    private boolean mIsLiveScore;
    private boolean mIsCurrentSportTennis = false;

    /**
     * Leaves both the live flag and the tennis flag false.
     */
    public Score(String homeScore, String awayScore) {
        mHomeScore = homeScore;
        mAwayScore = awayScore;
    }

    public Score(String homeScore, String awayScore, boolean isLiveScore,boolean isTennis) {
        mHomeScore = homeScore;
        mAwayScore = awayScore;
        mIsLiveScore = isLiveScore;
        mIsCurrentSportTennis = isTennis;
    }

    public String getHomeScore() {
        return mHomeScore;
    }

    public String getAwayScore() {
        return mAwayScore;
    }

    public boolean isLiveScore() {
        return mIsLiveScore;
    }

    public boolean ismIsCurrentSportTennis() {
        return mIsCurrentSportTennis;
    }

    public void setHomeScore(String mHomeScore) {
        this.mHomeScore = mHomeScore;
        notifyPropertyChanged(99);
    }

    public void setAwayScore(String mAwayScore) {
        this.mAwayScore = mAwayScore;
        notifyPropertyChanged(14);
    }

    public void setLiveScore(boolean mIsLiveScore) {
        this.mIsLiveScore = mIsLiveScore;
        notifyPropertyChanged(137);
    }
}
