package com.selvetia.app.application.home.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.home.viewmodel.HomeBaseViewModel;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;

import java.util.ArrayList;
import java.util.List;

import app.match.grouping.MatchGrouping;

import util.collections.ElementList;

import app.util4.CollectionHelpers;

/**
 * A base ViewModel that exposes the matches of a sport grouped by tournament.
 *
 * @param <MODEL> The type of the flattened list items (tournaments and matches).
 */
public abstract class BaseHomeSportViewModel<MODEL> extends HomeBaseViewModel {

    /**
     * Live data containing the flattened list of tournaments and matches to be displayed.
     */
    private MutableLiveData sportsLiveData;
    /**
     * Set only by selectSportById. It stays null until a matching id is found, and a failed lookup
     * leaves the previous value in place.
     */
    protected Sport selectedSport;

    /**
     * Flattens a list of matches into a list where each tournament
     * is followed by its matches.
     *
     * @param sport   The selected sport.
     * @param matches The list of matches to process.
     * @return A flattened list of {@link Tournament} and {@link Match} items.
     */
    protected List<MODEL> flattenTournaments(List<Match> matches, Sport sport) {
        // Each tournament appears once, followed by its matches. If the grouping yields A with m1
        // and m3 and then B with m2, the result is [A, m1, m3, B, m2].
        List<MODEL> models = new ArrayList<>();
        // These casts are unchecked because of erasure. MODEL must be a supertype of both
        // Tournament and Match, or a ClassCastException appears later where the list is read, not
        // here.
        for (Tournament tournament : (List<Tournament>) MatchGrouping.getTournaments(matches)) {
            models.add((MODEL) tournament);
            models.addAll((List<? extends MODEL>) MatchGrouping.filterMatchesByTournament(matches, tournament));
        }
        return models;
    }

    /**
     * Exposes the live data of the flattened list for observing in the UI.
     *
     * @return A {@link MutableLiveData} with the flattened list of tournaments and matches.
     */
    public MutableLiveData<List<MODEL>> getSportsLiveData() {
        if (sportsLiveData == null) {
            sportsLiveData = new MutableLiveData<>();
        }
        return sportsLiveData;
    }

    /**
     * Selects a sport by its unique ID from the available filtered sports in {@link SocketDataManager}.
     *
     * @param sportId The ID of the sport to select.
     * @return {@code true} if the sport was found and selected; {@code false} otherwise.
     */
    protected boolean selectSportById(int sportId) {
        // Linear scan in which the first sport with the id wins.
        for (Sport sport : (List<Sport>) SocketDataManager.getInstance().getFilteredSports()) {
            if (sportId == sport.getId()) {
                this.selectedSport = sport;
                return true;
            }
        }
        return false;
    }

    /**
     * @noinspection unchecked, rawtypes
     */
    @Override
    protected void onAllMatchesUpdated(@NonNull ElementList matches) {
        notifyPropertyChanged(143);
        List<Match> matchList = (List) CollectionHelpers.toList(matches);
        // selectedSport is still null if no sport has been selected yet.
        List flattenedList = flattenTournaments(matchList, selectedSport);
        // May run off the main thread. Lists posted before the main thread runs collapse to the
        // last one.
        getSportsLiveData().postValue(flattenedList);
    }

    /**
     * Removes the observers of this ViewModel when it is detached from the UI.
     *
     * @param owner The lifecycle owner associated with the UI component observing this ViewModel.
     */
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        // Removes only this owner's observers; other owners keep receiving lists.
        getSportsLiveData().removeObservers(owner);
    }

    protected List buildMatchList(List<Match> matches) {
        List dataList = new ArrayList<>();
        for (Match match : matches) {
            // Unlike flattenTournaments, this puts a tournament before every match, so matches of
            // one tournament repeat it: [T1, m1, T1, m2].
            dataList.add(SocketDataManager.getInstance().getTournamentByItemId(match.getId()));
            dataList.add(match);
        }
        return dataList;
    }
}
