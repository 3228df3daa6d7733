/*
 * Data-bound holder for one match's detail tab, carrying its period data and tournament; each of
 * those two setters raises a change notification. The tab id is fixed at construction. Two
 * source-only annotations hold tab constants: DetailsTab numbers the tabs from 0, and
 * DetailsTabOrdering gives the same tabs the values 1 to 4 in a different order, with MAIN first.
 */
package com.selvetia.app.model.websocket.data.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MatchDetailData extends BaseData {

    /**
     * Match details data of a particular match.
     */

    private final int mTabId;

    private List<PeriodData> mPeriods;

    private Tournament mTournament;

    public MatchDetailData(int tabId) {
        mTabId = tabId;
    }

    public List<PeriodData> getPeriods() {
        return mPeriods;
    }

    public int getTabId() {
        return mTabId;
    }

    public Tournament getTournament() {
        return mTournament;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public void setPeriods(List<PeriodData> periods) {
        mPeriods = periods;
        notifyPropertyChanged(176);
    }

    public void setTournament(Tournament tournament) {
        mTournament = tournament;
        notifyPropertyChanged(270);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailsTab{
        int LIVE = 0;
        int MAIN = 1;
        int TV = 2;
        int STATS = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailsTabOrdering{
        int MAIN = 1;
        int LIVE = 2;
        int TV = 3;
        int STATS = 4;
    }
}
