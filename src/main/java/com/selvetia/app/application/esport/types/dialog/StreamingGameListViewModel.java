/*
 * Picks the matches with live TV out of a championship tree, publishes them as a list and keeps
 * cached match objects current. updateLiveTvMatches first walks championships, tournaments and
 * matches, filling both the posted list and the inherited matchCache keyed by match id. After that
 * it starts the inherited subscriptions. Incoming updates, whether a batch in onMatchesLoaded or a
 * single match in onMatchLoaded, are passed to update on the cached object with the same id rather
 * than replacing it. detachObservers removes the owner's observers and ends all match
 * subscriptions.
 */
package com.selvetia.app.application.esport.types.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

import util.collections.ElementList;

public final class StreamingGameListViewModel extends BaseMatchUpdateViewModel {

    /**
     * Created on first use by getLiveMatches; it holds the list of live TV matches.
     */
    private MutableLiveData liveMatches;

    @Override
    protected void onMatchesLoaded(ElementList matches) {
        if (matches == null) return;
        Match match;
        // Matches without live TV, or with no cached entry, are skipped, and a null cache makes
        // the loop do nothing.
        for (int i = 0; i < matches.size(); i++) {
            match = (Match) matches.valueAt(i);
            if (match != null && match.isHasLiveTv()) {
                if (matchCache != null) {
                    Match cachedMatch = (Match) matchCache.get(match.getId());
                    if (cachedMatch != null) {
                        cachedMatch.update(match);
                    }
                }
            }
        }
    }

    private void refreshData() {
        subscribeMatchUpdates();
        subscribeStakeChanges();
        subscribeStakeRemovals();
        subscribeStakeUpdates();
    }

    /**
     * Null or empty championship, tournament and match lists are skipped, so a null argument still
     * posts an empty list.
     */
    private void collectLiveTvMatches(List<Championship> basketballChampionships) {
        if (matchCache == null) {
            // The cache is only created here and never cleared, so entries from earlier calls
            // remain alongside new ones.
            matchCache = new ElementList();
        }
        List<Match> calendarMatchList = new ArrayList<>();
        if (!CollectionsUtils.isNullOrEmpty(basketballChampionships)) {
            for (Championship basketballChampionship : basketballChampionships) {
                if (!CollectionsUtils.isNullOrEmpty(basketballChampionship.getTournaments())) {
                    for (Tournament tournament : basketballChampionship.getTournaments()) {
                        if (!CollectionsUtils.isNullOrEmpty(tournament.getMatches())) {
                            for (Match match : tournament.getMatches()) {
                                if (match != null) {
                                    if (match.isHasLiveTv()) {
                                        calendarMatchList.add(match);
                                        // A repeated id overwrites the earlier cache entry, while
                                        // both matches stay in the posted list.
                                        matchCache.put(match.getId(), match);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // postValue hands the value to the main thread later, and if several values are posted
        // before delivery, only the last reaches observers.
        getLiveMatches().postValue(calendarMatchList);
        onMatchesLoaded(matchCache);
    }

    @Override
    protected void onMatchLoaded(Match match) {
        if (matchCache != null) {
            Match currentMatch = (Match) matchCache.get(match.getId());
            if (currentMatch != null) {
                currentMatch.update(match);
            }
        }
    }

    /**
     * Package-private so callers in this package can observe it, and created on the first call.
     */
    MutableLiveData getLiveMatches() {
        if (liveMatches == null) {
            liveMatches = new MutableLiveData();
        }
        return liveMatches;
    }

    public void updateLiveTvMatches(List<Championship> championships) {
        // The list and the cache are filled before any subscribe call runs.
        collectLiveTvMatches(championships);
        refreshData();
    }

    @Override
    public void detachObservers(@NonNull LifecycleOwner owner) {
        super.detachObservers(owner);
        getLiveMatches().removeObservers(owner);
        unsubscribeAllMatches();
    }
}
