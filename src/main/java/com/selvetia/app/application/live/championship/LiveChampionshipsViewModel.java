/*
 * Keeps the list of live championships, tournaments and matches for one sport, or a recommended
 * live list when the sport code equals the literal checked in onSportSelected. Loading a sport
 * groups its championships into maps keyed by id and subscribes to their matches. Loaded and
 * updated matches are merged back into those tournaments and posted as tournament rows on
 * itemsLiveData. Socket updates add, replace or remove map entries. removeObservers clears the
 * maps, and after that every update handler here returns early until a sport is loaded again. The
 * recommended path keeps event ids in order and shows only those matches.
 */
package com.selvetia.app.application.live.championship;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api3.LiveFeedApi;
import app.quatalio.JalveDorLocalSource;
import app.quatalio.JalveDorStore;
import app.match.grouping.MatchGrouping;
import io.reactivex.Observable;
import app.tournament.list.TournamentListItem;

import com.selvetia.app.application.favorites.FavoritesNotifier;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.UpdateEvent;
import com.selvetia.app.model.rest.data.response.home.HomeEvent;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.ChampionshipChild;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.MatchListUtils;
import com.selvetia.casino.domain.usecases.footer.FooterUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import util.collections.ElementList;
import util.collections.IndexedMap;

import session.AppSessionHolder;

public final class LiveChampionshipsViewModel extends LiveChampionshipsKotlinViewModel {

    /**
     * Added with observeForever in the constructor and removed only in onCleared, so it stays
     * subscribed for the view model's whole life.
     */
    private final Observer favoriteObserver = value -> {
        onFavoriteChanged((Pair) value);
    };
    /**
     * These two maps start empty in the constructor, are replaced by new HashMaps on every
     * grouping, and are set to null by clearCaches.
     */
    private ElementList matchList;
    private Map championshipsByGId;
    private Map tournamentsByGId;
    private String sportCode;
    private MutableLiveData<Boolean> liveTvStateData;
    private MutableLiveData<List<TournamentListItem.TournamentItem>> itemsLiveData;
    private MutableLiveData<Championship> championshipLiveData;
    /**
     * Stored only for outside callers; nothing in this class filters by it.
     */
    private String filterText;
    private boolean scrollToTop;
    /**
     * Default expansion for new tournament rows; it is separate from expandedByDefault, which the
     * isExpandTournaments accessors read and write.
     */
    public boolean expandTournaments;
    private boolean expandedByDefault;
    private int pageNumber;
    /**
     * Ids of the recommended events in the order they arrived; buildExpandedList walks them in
     * this order.
     */
    private final List<Integer> eventIds;
    private final List<Match> visibleMatches;
    private List<Match> liveTvMatches;

    public LiveChampionshipsViewModel(FooterUseCase footerUseCase,
                                      JalveDorLocalSource jalveDorLocalSource,
                                      JalveDorStore jalveDorStore,
                                      LiveFeedApi liveFeedApi) {
        super(footerUseCase, jalveDorLocalSource, jalveDorStore, liveFeedApi);
        championshipsByGId = new IndexedMap();
        tournamentsByGId = new IndexedMap();
        matchList = new ElementList();
        pageNumber = 0;
        expandTournaments = true;
        expandedByDefault = true;
        eventIds = new ArrayList<>();
        visibleMatches = new ArrayList<>();
        liveTvMatches = new ArrayList<>();
        subscribeFavorites();
    }

    private void subscribeFavorites() {
        FavoritesNotifier.getUpdates().observeForever(favoriteObserver);
    }

    /**
     * The incoming pair is (matchId, isFavorite); setFavorite takes the two values the other way
     * round.
     */
    private void onFavoriteChanged(Pair<Integer, Boolean> pair) {
        setFavorite(pair.second, pair.first);
    }

    private void setFavorite(boolean isFavorite, int matchId) {
        // The session bus gets the pair as (isFavorite, matchId), the reverse of the order
        // FavoritesNotifier sends.
        AppSessionHolder.getInstance().post(new Pair<>(isFavorite, matchId));
        if (isFavorite) {
            followMatch(matchId);
        } else {
            unfollowMatch(matchId);
        }
        // Keeps the cached match's favourite flag in line with the follow state, so a later merge
        // of the cached match carries the new flag.
        if (matchCache != null) {
            Match match = (Match) matchCache.get(matchId);
            if (match != null) {
                match.setFavorite(isFavorite);
            }
        }
    }

    /**
     * Detaches child lists from each championship, then drops the maps and match list. The null
     * fields are what make the update handlers return early.
     */
    private void clearCaches() {
        if (championshipsByGId != null) {
            for (Object obj : championshipsByGId.values()) {
                Championship championship = (Championship) obj;
                championship.setChildList(null);
            }
            championshipsByGId.clear();
            championshipsByGId = null;
        }
        if (tournamentsByGId != null) {
            tournamentsByGId.clear();
            tournamentsByGId = null;
        }
        if (matchList != null) {
            matchList.clear();
            matchList = null;
        }
    }

    /**
     * Regroups the sport's championships, then clears the match cache before subscribing, so stale
     * matches from an earlier sport are not merged.
     */
    private void loadChampionships(String sportCode) {
        List<Championship> championships = SocketDataManager.getInstance().getLiveChampionships(sportCode);
        List matches = groupChampionships(championships);
        if (matchCache != null) {
            matchCache.clear();
        }
        subscribeToMatches(matches, 146);
    }

    private void onHomeEventsLoaded(List<HomeEvent> homeEvents) {
        eventIds.clear();
        visibleMatches.clear();
        for (HomeEvent homeEvent : homeEvents) {
            eventIds.add(homeEvent.getId());
        }
        // With no recommended events there is nothing to request, so an empty row list is posted
        // at once.
        if (eventIds.isEmpty()) {
            getItemsLiveData().postValue(new ArrayList<>());
            return;
        }
        requestMatchesDefault(eventIds, 145);
    }

    /**
     * Indexes championships and tournaments by id and returns every match of every indexed
     * tournament, in the HashMap's iteration order.
     */
    private List groupChampionships(List championships) {
        championshipsByGId = new HashMap();
        tournamentsByGId = new HashMap();
        if (championships != null) {
            Iterator iterator = championships.iterator();
            while (iterator.hasNext()) {
                Championship championship = (Championship) iterator.next();
                // Championships without an id are skipped; two with the same id keep only the
                // later one.
                if (championship.getGId() != null) {
                    championship.setStakes(statusNames);
                    championshipsByGId.put(championship.getGId(), championship);
                }
            }
            List matches = new ArrayList();
            Iterator championshipIterator = championshipsByGId.values().iterator();
            while (championshipIterator.hasNext()) {
                Championship championship = (Championship) championshipIterator.next();
                List tournaments = championship.getTournaments();
                if (tournaments != null) {
                    Iterator tournamentIterator = tournaments.iterator();
                    while (tournamentIterator.hasNext()) {
                        Tournament tournament = (Tournament) tournamentIterator.next();
                        // A tournament without an id is skipped along with its matches, so those
                        // matches are neither indexed nor subscribed.
                        if (tournament.getGId() != null) {
                            tournamentsByGId.put(tournament.getGId(), tournament);
                            if (tournament.getMatches() != null) {
                                matches.addAll(tournament.getMatches());
                            }
                        }
                    }
                }
            }
            return matches;
        } else {
            // A null list leaves both maps empty but not null, posts an empty row list and returns
            // null instead of matches.
            getItemsLiveData().postValue(new ArrayList());
            return null;
        }
    }

    /**
     * Keeps the non-null matches whose tournament id equals the tournament's id; a match with no
     * tournament id is never kept.
     */
    private List filterMatchesByTournament(List matches, Tournament tournament) {
        List filteredMatches = new ArrayList();
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            Match match = (Match) iterator.next();
            if (match != null) {
                String tournamentId = match.getTournamentId();
                if (tournamentId != null && tournamentId.equals(tournament.getGId())) {
                    filteredMatches.add(match);
                }
            }
        }
        return filteredMatches;
    }

    /**
     * Orders items by sport, then adds each tournament whose sport in the socket tree is that
     * sport, followed by its matches.
     */
    private List collectLiveItems(List matches) {
        List items = new ArrayList();
        List sports = MatchGrouping.getSports(matches);
        List tournaments = MatchGrouping.getTournamentsList(matches);
        Iterator iterator = sports.iterator();
        while (iterator.hasNext()) {
            Sport sport = (Sport) iterator.next();
            if (sport != null) {
                Iterator iterator2 = tournaments.iterator();
                while (iterator2.hasNext()) {
                    Tournament tournament = (Tournament) iterator2.next();
                    // A tournament missing from the tree yields null here and is left out.
                    BaseData baseData = SocketDataManager.getInstance().getSportByGIdFromTree(tournament.getGId());
                    if (baseData != null && sport.getGId() != null && sport.getGId().equals(baseData.getGId())) {
                        items.add(tournament);
                        items.addAll(filterMatchesByTournament(matches, tournament));
                    }
                }
            }
        }
        return items;
    }

    private void setLiveTvMatches(List matches) {
        liveTvMatches = matches;
    }

    private Unit onLiveListReady(List list) {
        onHomeEventsLoaded(list);
        return Unit.INSTANCE;
    }

    /**
     * Builds the recommended list in event-id order. In live TV mode only matches with live TV are
     * kept; otherwise every looked-up entry is added, even a null one. The result becomes
     * visibleMatches and is then grouped into one row per tournament.
     */
    private void buildExpandedList(ElementList elements) {
        List matches = new ArrayList();
        Iterator iterator = eventIds.iterator();
        while (iterator.hasNext()) {
            Integer eventId = (Integer) iterator.next();
            Match match = (Match) elements.get(eventId);
            if (SocketDataManager.getInstance().isLiveTvMode()) {
                if (match != null && match.isHasLiveTv()) {
                    matches.add(match);
                }
            } else {
                matches.add(match);
            }
        }
        visibleMatches.clear();
        visibleMatches.addAll(matches);
        List items = collectLiveItems(matches);
        List tournamentItems = new ArrayList();
        List matchItems = new ArrayList();
        Iterator iterator2 = items.iterator();
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            if (item instanceof Tournament) {
                tournamentItems.add((Tournament) item);
            } else if (item instanceof Match) {
                matchItems.add((Match) item);
            }
        }
        // Groups matches by tournament id, for example events 5 and 7 both in tournament t1 give
        // t1 → [5, 7], so each tournament row gets its own matches.
        Map matchesByTournamentId = new HashMap();
        Iterator iterator3 = matchItems.iterator();
        while (iterator3.hasNext()) {
            Match match = (Match) iterator3.next();
            if (match != null && match.getTournamentId() != null) {
                List bucket = (List) matchesByTournamentId.computeIfAbsent(
                        match.getTournamentId(),
                        key -> new ArrayList<>()
                );
                bucket.add(match);
            }
        }
        List tournamentListItems = new ArrayList();
        Iterator iterator4 = tournamentItems.iterator();
        while (iterator4.hasNext()) {
            Tournament tournament = (Tournament) iterator4.next();
            // A tournament with no grouped matches still gets a row, with an empty list.
            List matchesForTournament = (List) matchesByTournamentId.getOrDefault(
                    tournament.getGId(),
                    Collections.emptyList()
            );
            // Every recommended row uses the shared expandTournaments flag and ignores any state
            // the tournament kept.
            tournament.setExpandedTournament(expandTournaments);
            tournamentListItems.add(new TournamentListItem.TournamentItem(tournament, matchesForTournament, expandTournaments));
        }
        getItemsLiveData().postValue(tournamentListItems);
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public void loadMatch(int matchId) {
        requestMatches(Collections.singletonList(matchId), 1145, false, true, true, true);
    }

    /**
     * Swaps in the socket's current copy of the updated championship and re-indexes its
     * tournament. Only the first championship with a matching id is used, and nothing happens once
     * the maps are cleared.
     */
    public void onChampionshipUpdate(UpdateEvent update) {
        if (championshipsByGId != null) {
            List<Championship> championships = SocketDataManager.getInstance().getLiveChampionships(update.getSportId());
            if (championships != null) {
                Iterator iterator = championships.iterator();
                while (iterator.hasNext()) {
                    Championship championship = (Championship) iterator.next();
                    if (championship.getGId() != null && championship.getGId().equals(update.getChempId())) {
                        championship.setStakes(statusNames);
                        championshipsByGId.put(championship.getGId(), championship);
                        updateTournament(update);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns expandedByDefault, not the public expandTournaments field.
     */
    public boolean isExpandTournaments() {
        return expandedByDefault;
    }

    public void setExpandTournaments(boolean expand) {
        expandedByDefault = expand;
    }

    public void setFavoriteFromUser(boolean isFavorite, int matchId) {
        setFavorite(isFavorite, matchId);
    }

    /**
     * Ignored when the maps are cleared or the tournament is unknown. Otherwise the updated
     * championship is posted on its own LiveData. The tournament keeps the cached match, which the
     * update was merged into and which holds the stakes; the update itself carries none.
     */
    @Override
    protected void onMatchUpdated(Match match) {
        if (tournamentsByGId == null) {
            return;
        }
        // A cached copy of the match is preferred, so the cached instance is the one merged into
        // the tournament.
        Match cached = matchCache != null ? (Match) matchCache.get(match.getId()) : null;
        if (cached != null) {
            match = cached;
        }
        Tournament tournament = (Tournament) tournamentsByGId.get(match.getTournamentId());
        if (tournament != null) {
            tournament.updateMatch(match);
            if (championshipsByGId != null) {
                Championship championship = (Championship) championshipsByGId.get(tournament.getChampionshipId());
                if (championship != null) {
                    championship.updateTournaments(tournament, statusNames);
                    getChampionshipLiveData().postValue(championship);
                }
            }
        }
    }

    /**
     * Points the tournament map at the same Tournament object the championship holds. Later merges
     * through the map then change what the championship shows.
     */
    public void updateTournament(UpdateEvent update) {
        if (championshipsByGId != null && tournamentsByGId != null) {
            Championship championship = (Championship) championshipsByGId.get(update.getChempId());
            if (championship != null) {
                List<Tournament> tournaments = championship.getTournaments();
                if (tournaments != null) {
                    Iterator iterator = tournaments.iterator();
                    while (iterator.hasNext()) {
                        Tournament tournament = (Tournament) iterator.next();
                        if (tournament.getGId() != null && tournament.getGId().equals(update.getTournamentId())) {
                            tournamentsByGId.put(tournament.getGId(), tournament);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns championships into one row per tournament, sorted by MatchListUtils. A null list gives
     * an empty result, championships without tournaments add nothing, and a tournament with no
     * matches gets an empty list.
     */
    public List buildChampionshipItems(List championships) {
        List items = new ArrayList();
        if (championships == null) {
            return items;
        }
        Iterator championshipIterator = championships.iterator();
        while (championshipIterator.hasNext()) {
            Championship championship = (Championship) championshipIterator.next();
            List tournaments = championship.getTournaments();
            if (tournaments == null) {
                continue;
            }
            Iterator tournamentIterator = tournaments.iterator();
            while (tournamentIterator.hasNext()) {
                Tournament tournament = (Tournament) tournamentIterator.next();
                List matches = tournament.getMatches() != null
                        ? tournament.getMatches()
                        : new ArrayList();
                // When expandedByDefault is true every row uses expandTournaments. When it is
                // false each tournament keeps its own stored state, so a tournament collapsed
                // earlier stays collapsed.
                boolean isExpanded = expandTournaments;
                if (!isExpandTournaments()) {
                    isExpanded = tournament.isExpandedTournament();
                }
                tournament.setExpandedTournament(isExpanded);
                items.add(new TournamentListItem.TournamentItem(tournament, matches, isExpanded));
            }
        }
        return MatchListUtils.sortTournamentListItems(items);
    }

    /**
     * Drops the championship and the named tournament, then rebuilds the rows from the remaining
     * championships sorted by order and name. Nothing is posted if the tournament map is already
     * cleared.
     */
    public void onChampionshipRemoved(UpdateEvent update) {
        if (championshipsByGId != null) {
            championshipsByGId.remove(update.getChempId());
            if (tournamentsByGId != null) {
                tournamentsByGId.remove(update.getTournamentId());
                List items = new ArrayList(championshipsByGId.values());
                items = ListSortUtils.sortByOrderAndName(items);
                getItemsLiveData().postValue(buildChampionshipItems(items));
            }
        }
    }

    public void onMatchRemoved(UpdateEvent update) {
        if (championshipsByGId != null) {
            Championship championship = (Championship) championshipsByGId.get(update.getChempId());
            if (championship == null) {
                return;
            }
            List<ChampionshipChild> children = championship.getChildList();
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                ChampionshipChild child = (ChampionshipChild) iterator.next();
                if (child instanceof Match && ((Match) child).getId() == update.getMatchId()) {
                    // The loop stops right after the removal, so the iterator is not advanced over
                    // the list it just changed; only the first match with that id is removed.
                    children.remove(child);
                    break;
                }
            }
        }
        // The cache entry is removed even when the maps are cleared or the championship is
        // unknown.
        if (matchCache != null) {
            matchCache.remove(update.getMatchId());
        }
    }

    public void onTournamentRemoved(UpdateEvent update) {
        if (tournamentsByGId != null) {
            tournamentsByGId.remove(update.getTournamentId());
            if (championshipsByGId != null) {
                Championship championship = (Championship) championshipsByGId.get(update.getChempId());
                if (championship != null) {
                    // Rebuilds the championship's children after its tournament has left the
                    // index.
                    championship.updateChildList();
                }
            }
        }
    }

    /**
     * A null code is ignored. The literal checked here takes the recommended-matches path, and any
     * other code loads that sport's championships.
     */
    public void onSportSelected(String code) {
        if (code == null) {
            return;
        }
        if (code.equals("-23ai")) {
            requestLiveChampionships();
        } else {
            loadChampionships(code);
        }
    }

    /**
     * Exposes the socket manager's tree-mode state as read-only LiveData.
     */
    LiveData<Boolean> getSocketLiveData() {
        return SocketDataManager.getInstance().getTreeModeState();
    }

    /**
     * Re-posts the socket manager's current display sports on its own sport-list LiveData.
     */
    void refreshSocketData() {
        SocketDataManager.getInstance()
                .getSportListLiveData()
                .postValue(SocketDataManager.getInstance().getSportsForDisplay());
    }

    void applyLiveTvFilter(boolean filterLiveTv) {
        // Match subscriptions are renewed in both modes before the live TV choice is applied.
        subscribeAllMatches();
        if (filterLiveTv) {
            SocketDataManager.getInstance().buildLiveTvSports();
            // liveTvMatches is filled asynchronously from a snapshot of visibleMatches, and the
            // subscription is tracked through addDisposable.
            addDisposable(
                    Observable.fromIterable(visibleMatches).filter(match -> ((Match) match).isHasLiveTv()).toList().subscribe(list -> setLiveTvMatches((List) list))
            );
        } else {
            // Turning the filter off drops the live TV list, so only visibleMatches remains in
            // use.
            liveTvMatches = null;
        }
    }

    /**
     * Returns the list for the current mode; in live TV mode it holds whatever applyLiveTvFilter
     * last set.
     */
    List getVisibleMatches() {
        return SocketDataManager.getInstance().isLiveTvMode() ? liveTvMatches : visibleMatches;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        FavoritesNotifier.getUpdates().removeObserver(favoriteObserver);
    }

    /**
     * Handles the matches from a request. On the recommended path it hands them to
     * buildExpandedList. Otherwise it merges each match into its indexed tournament, in live TV
     * mode only matches with live TV. Then it sorts each tournament's matches by start, rebuilds
     * the child lists and posts the sorted rows.
     */
    @Override
    protected void onMatchesLoaded(ElementList elements) {
        if (sportCode.equals("-23ai")) {
            buildExpandedList(elements);
            return;
        }
        // After clearCaches there is nothing to merge into, so late results are dropped.
        if (tournamentsByGId == null) {
            return;
        }
        for (int i = elements.size() - 1; i >= 0; i--) {
            Match match = (Match) elements.valueAt(i);
            if (match != null) {
                Tournament tournament = (Tournament) tournamentsByGId.get(match.getTournamentId());
                if (tournament != null) {
                    if (SocketDataManager.getInstance().isLiveTvMode()) {
                        if (match.isHasLiveTv()) {
                            tournament.updateMatch(match);
                        }
                    } else {
                        tournament.updateMatch(match);
                    }
                }
            }
        }
        // Championships are read in map order; buildChampionshipItems sorts the final rows.
        List items = new ArrayList(championshipsByGId.values());
        int j = 0;
        while (j < items.size()) {
            Championship championship = (Championship) items.get(j);
            if (!CollectionsUtils.isNullOrEmpty(championship.getTournaments())) {
                for (Tournament tournament : championship.getTournaments()) {
                    if (!CollectionsUtils.isNullOrEmpty(tournament.getMatches())) {
                        ListSortUtils.sortMatchesByStart(tournament.getMatches());
                    }
                }
                // Sets the sorted tournaments back onto the championship before its child list is
                // rebuilt.
                championship.setTournaments(championship.getTournaments());
            }
            championship.updateChildList();
            ++j;
        }
        getItemsLiveData().postValue(buildChampionshipItems(items));
    }

    public MutableLiveData<Championship> getChampionshipLiveData() {
        if (championshipLiveData == null) {
            championshipLiveData = new MutableLiveData<>();
        }
        return championshipLiveData;
    }

    public String getFilterText() {
        return filterText;
    }

    /** Set when the list is to scroll back to its first item once the next items arrive. */
    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    public MutableLiveData<Boolean> getLiveTvStateData() {
        if (liveTvStateData == null) {
            // The initial value is the live TV mode at first access; later mode changes are not
            // copied here.
            liveTvStateData = new MutableLiveData<>(SocketDataManager.getInstance().isLiveTvMode());
        }
        return liveTvStateData;
    }

    public MutableLiveData<List<TournamentListItem.TournamentItem>> getItemsLiveData() {
        if (itemsLiveData == null) {
            itemsLiveData = new MutableLiveData<>();
        }
        return itemsLiveData;
    }

    /**
     * Starts the recommended flow: the loaded list goes through onLiveListReady to
     * onHomeEventsLoaded, which records event ids and requests their matches.
     */
    public void requestLiveChampionships() {
        loadRecommendedMatches(list -> onLiveListReady(list));
    }

    public String getSportCode() {
        return sportCode;
    }

    public void setSportCode(String sportCode) {
        this.sportCode = sportCode;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Detaches this owner from both row LiveData and unsubscribes all matches. It then clears the
     * maps, so every update handler here is a no-op until a sport is loaded again.
     */
    @Override
    public void removeObservers(LifecycleOwner lifecycleOwner) {
        super.removeObservers(lifecycleOwner);
        getItemsLiveData().removeObservers(lifecycleOwner);
        getChampionshipLiveData().removeObservers(lifecycleOwner);
        unsubscribeAllMatches();
        clearCaches();
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Re-subscribes the stake-change, match-update, stake-update and stake-removal streams.
     */
    public void resetViewModel() {
        subscribeStakeChanges();
        subscribeMatchUpdates();
        subscribeStakeUpdates();
        subscribeStakeRemovals();
    }
}
