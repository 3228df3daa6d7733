/*
 * Loads match results and the sport list through the inherited loaders and publishes them as
 * LiveData for the results screen. fetchResults and loadChampionships set the failure flag before
 * requesting, and their callbacks clear it before checking the responses. buildResult merges
 * result responses with the country list, nesting a tournament and its finished events under the
 * country whose championship name appears in each event name. The getters create the LiveData
 * holders lazily, and updates go out through postValue.
 */
package com.selvetia.app.application.results;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.rest.data.request.matches.GetResultsRequest;
import com.selvetia.app.model.rest.data.response.ResponseData;
import com.selvetia.app.model.rest.data.response.matches.ChampionshipForResults;
import com.selvetia.app.model.rest.data.response.matches.CountryForResults;
import com.selvetia.app.model.rest.data.response.matches.SportForResults;
import com.selvetia.app.model.rest.data.response.matches.results.ChampionshipEvent;
import com.selvetia.app.model.rest.data.response.matches.results.ChampionshipResult;
import com.selvetia.app.model.rest.data.response.matches.results.EventStake;
import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent;
import com.selvetia.app.model.rest.data.response.matches.results.Result;
import com.selvetia.app.model.websocket.data.response.Market;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.CollectionsUtils;

import app.betting.stake.StakeUtils2Kt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class ResultsViewModel extends ResultKotlinViewModel {

    /**
     * Raw MutableLiveData fields: eventListLiveData receives a List<SportForResults> and
     * resultLiveData receives a Result.
     */
    private MutableLiveData eventListLiveData;
    private MutableLiveData resultLiveData;
    private MutableLiveData pendingLiveData;

    public ResultsViewModel(LorveBexService lorveBexService) {
        super(lorveBexService);
    }

    /**
     * Returns a Result whose event list is the country list with results attached. When
     * championshipResults is empty, the returned Result has no event list. Null championships and
     * null events are skipped.
     */
    private static Result buildResult(List<ChampionshipResult> championshipResults, List<CountryForResults> countryForResults) {
        Result result = new Result();

        Tournament tournament;

        if (!championshipResults.isEmpty()) {
            for (ChampionshipResult championshipResult : championshipResults) {
                if (championshipResult != null) {
                    tournament = new Tournament();
                    tournament.setName(championshipResult.getEventName());
                    // An event name that matches no championship lands under the first country, so
                    // countryForResults must be non-empty.
                    int countryNameId = findCountryIndex(championshipResult.getEventName(), countryForResults);
                    countryForResults.get(countryNameId).addChildren(tournament);

                    for (ChampionshipEvent championshipResultEvent : championshipResult.getChampionshipEvents()) {
                        if (championshipResultEvent != null) {
                            ArrayList<FinishedEvent> finishedEvents = championshipResultEvent.getFinishedEvents();
                            if (!finishedEvents.isEmpty()) {
                                // Only the first finished event of each championship event is
                                // checked for stake names.
                                FinishedEvent finishedEvent = finishedEvents.get(0);
                                final ArrayList<EventStake> eventStakes = finishedEvent.getEventStakes();
                                // The market is set once, from the first finished event that has
                                // stakes, and later events never overwrite it; each stake name
                                // passes through translateKey for display.
                                if (result.getMarket() == null && !CollectionsUtils.isNullOrEmpty(eventStakes)) {
                                    String[] marketNames = new String[eventStakes.size()];
                                    for (int i = 0; i < eventStakes.size(); i++) {
                                        marketNames[i] = AppSessionState.translateKey(eventStakes.get(i).getName());
                                    }
                                    result.setMarket(new Market(marketNames, finishedEvent.getEventsStakeTypes()));
                                }
                            }
                            // Every finished event, not only the first, is attached to the same
                            // country as its tournament.
                            countryForResults.get(countryNameId).addAllChildren(finishedEvents);
                        }
                    }
                }
            }
            result.setEventList(countryForResults);
        }
        return result;
    }

    // Stops searching at the first country without championships; falls back to index 0.
    private static int findCountryIndex(String eventName, List<CountryForResults> countryForResults) {
        for (int i = 0; i < countryForResults.size() && countryForResults.get(i).getChampionships() != null; i++){
            for (ChampionshipForResults championshipForResults: countryForResults.get(i).getChampionships()){
                if (championshipForResults.getName() != null &&
                        eventName.toLowerCase().contains(championshipForResults.getName().toLowerCase())){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Posts only when the result data is non-null and both responses succeeded; otherwise nothing
     * is published. Returns Unit because the loader takes a Kotlin function.
     */
    private Unit onResultsLoaded(ResponseData<List<ChampionshipResult>> result,
                                  ResponseData<List<CountryForResults>> countries) {

        setFailure(false);

        if (result.getData() != null && result.isSuccess() && countries.isSuccess()) {
            Result tempResult = buildResult(result.getData(), countries.getData());
            // Happens when there were no championship results, so observers get an empty list
            // instead of null.
            if (tempResult.getEventList() == null) {
                tempResult.setEventList(Collections.emptyList());
            }
            getResultLiveData().postValue(tempResult);
        }
        return Unit.INSTANCE;
    }


    private Unit onChampionshipsLoaded(ResponseData<List<SportForResults>> data) {
        setFailure(false);
        if (data.getData() != null && data.isSuccess()) {
            // Drops sports whose id equals 100 before publishing.
            List<SportForResults> sportForResults = StakeUtils2Kt.filterItems(
                    data.getData(),
                    results -> results.getId() != 100
            );
            // Posts through the field directly, so getEventListLiveData must have been called
            // before this callback runs.
            eventListLiveData.postValue(sportForResults);
        }
        return Unit.INSTANCE;
    }

    public void fetchResults(GetResultsRequest request) {
        setFailure(true);
        loadResults(request, (data1, data2) -> onResultsLoaded(data1, data2));
    }

    /**
     * Created on first access; the same holder is returned afterwards, so observers and posts
     * share it.
     */
    MutableLiveData getPendingLiveData() {
        if (pendingLiveData == null) {
            pendingLiveData = new MutableLiveData();
        }
        return pendingLiveData;
    }

    MutableLiveData getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData();
        }
        return resultLiveData;
    }

    void loadChampionships() {
        setFailure(true);
        // Passes a fixed numeric id and the stored language id; the response arrives in
        // onChampionshipsLoaded.
        loadPartnerResults(3000061, AppPreferences.getLanguageId(), data -> onChampionshipsLoaded(data));
    }

    public MutableLiveData getEventListLiveData() {
        if (eventListLiveData == null) {
            eventListLiveData = new MutableLiveData();
        }
        return eventListLiveData;
    }

    @Override
    public void detachObservers(LifecycleOwner owner) {
        super.detachObservers(owner);
        // Removes this owner's observers from the result and pending holders after the base class
        // has detached its own.
        getResultLiveData().removeObservers(owner);
        getPendingLiveData().removeObservers(owner);
    }
}
