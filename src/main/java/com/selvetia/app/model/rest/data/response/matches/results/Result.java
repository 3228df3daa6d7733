/*
 * Observable holder pairing a list of countries with results and one market for Android data
 * binding; only the market setter signals a change.
 */
package com.selvetia.app.model.rest.data.response.matches.results;

import androidx.databinding.BaseObservable;

import com.selvetia.app.model.rest.data.response.matches.CountryForResults;
import com.selvetia.app.model.websocket.data.response.Market;

import java.util.List;

public final class Result extends BaseObservable {

    private List<CountryForResults> mEventList;
    private Market mMarket;

    public List<CountryForResults> getEventList() {
        return mEventList;
    }

    public Market getMarket() {
        return mMarket;
    }

    /**
     * Unlike setMarket, this raises no change notification, so bound views are not refreshed by it
     * alone.
     */
    public void setEventList(List<CountryForResults> eventList) {
        mEventList = eventList;
    }

    public void setMarket(Market market) {
        mMarket = market;
        // data binding field id of the market property
        notifyPropertyChanged(140);
    }
}
