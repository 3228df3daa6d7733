package com.selvetia.app.managers;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.marketgroup.MarketGroupData;
import com.selvetia.app.application.redact.ChequeRedactManager;
import com.selvetia.app.model.UpdateEvent;
import com.selvetia.app.model.websocket.data.TreeReferences;
import com.selvetia.app.model.websocket.data.payload.BasePayload;
import com.selvetia.app.model.websocket.data.payload.SubscribeMarketGroupPayLoad;
import com.selvetia.app.model.websocket.data.payload.TreePayload;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.app.utils.MatchListUtils;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.StakeUtils;
import com.selvetia.app.utils.TimeRangeUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.websocket.ApiResponse;
import app.websocket.JackpotConnection;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

import util.collections.ElementList;
import util.collections.IndexedMap;

/**
 * Singleton that keeps the live and pre-match trees (sport, championship, tournament, match),
 * their match-id and tournament-gId indexes, the profit store and the LiveData the UI observes. It
 * is rebuilt wholesale by separateMatches and patched by socket events.
 */
public final class SocketDataManager implements DataLoadManager.OnSettingsLoadedListener {

    private Map marketGroups;

    private static final SocketDataManager INSTANCE = new SocketDataManager();

    /**
     * Null means no sport filter is active. Getters then fall back to the pre-match sport map and
     * gId references. Both are set together in requestFilteredSports and cleared together in
     * updateSports.
     */
    private Map filteredSports; // gId → Sport
    private IndexedMap filteredReferences; // gId → TreeReferences

    // Tree Sports and Misc
    private final Map liveSports = new IndexedMap();   // gId → Sport

    private final Map preMatchSports = new IndexedMap(); // gId → Sport

    private final List liveSportList = new ArrayList<>();

    private final List preMatchSportList = new ArrayList<>();

    /**
     * Keyed by match id. A type 2 match has an entry here and in liveTreeReferences.
     */
    private final ElementList preMatchTreeReferences = new ElementList(); // matchId -> TreeReferences

    private final ElementList liveTreeReferences = new ElementList(); // matchId -> TreeReferences

    private final IndexedMap preMatchReferencesByGId = new IndexedMap(); // gId → TreeReferences

    /**
     * Filled only by separateMatches; socket updates do not add to it.
     */
    private final HashMap tournamentGIdById = new HashMap<>(); // id → gId

    private final IndexedMap liveReferencesByGId = new IndexedMap(); // gId → TreeReferences

    // Observable state
    private final MutableLiveData updateEvents = new MutableLiveData();

    /**
     * This mirrors liveTvOnly for observers and is only written by setLiveTvMode.
     */
    private final MutableLiveData treeModeState = new MutableLiveData(Boolean.FALSE);

    private final MutableLiveData primaryTab = new MutableLiveData(0);

    private final MutableLiveData secondaryTab = new MutableLiveData(0);

    private final MutableLiveData sportListLiveData = new MutableLiveData();

    private final MutableLiveData filteredSportListLiveData = new MutableLiveData();

    /**
     * Rebuilt on every separateMatches and never touched by socket updates.
     */
    private final List eSportLiveChampionships = new ArrayList<>();

    private final List eSportPreMatchChampionships = new ArrayList<>();

    private final DataLoadManager dataLoadManager = new DataLoadManager(this);

    private CountDownTimer countDownTimer;

    // Profit store
    private final ElementList sportProfits = new ElementList();

    private final ElementList championshipProfits = new ElementList();

    private final HashMap championshipsById = new HashMap<>();

    private final ElementList tournamentProfits = new ElementList();

    private final ElementList matchProfits = new ElementList();

    /**
     * Null while Live TV mode has not been built or was turned off. addToTree and deleteReferences
     * update it only when non-null.
     */
    private List liveTvSports = null;

    private boolean liveTvOnly = false;

    /**
     * Short id maps to full match id. It is filled when a match reference is stored or updated and
     * emptied in deleteReferences.
     */
    private final HashMap matchIdsByShortId = new HashMap<>();

    private ExecutorService executor = null;

    private SocketDataManager() {
    }

    public static SocketDataManager getInstance() {
        return INSTANCE;
    }


//=============================================================== [ < REFERENCES > ]================================================================//

    private void storeMatchReferences(ElementList references, Sport sport, Championship championship, Tournament tournament, Match match) {
        // The reference carries the full sport, championship and tournament path, so removal can
        // walk back up the tree. A repeated match id overwrites the earlier entry, and the short
        // id maps to the latest full id.
        TreeReferences treeReferences = new TreeReferences(sport, championship, tournament);
        treeReferences.setMatch(match);
        references.put(match.getId(), treeReferences);
        matchIdsByShortId.put(match.getShortId(), match.getId());
    }

    /**
     * Returns true if the primary tab value is 8.
     */
    public static boolean isSportsTabSelected() {
        // The unboxing only happens after the null check, so a null tab value yields false.
        Integer value = (Integer) getInstance().primaryTab.getValue();
        return value != null && value == 8;
    }

    /**
     * Creates a filtered version of the given {@link Sport} object containing only the
     * championships, tournaments, and matches that have live TV broadcast.
     * <p>
     * The hierarchy is preserved:
     * Sport → Championships → Tournaments → Matches with Live TV.
     * Any championship or tournament that ends up empty after filtering is excluded.
     * <p>
     * If the provided sport is {@code null}, an empty {@link Sport} is returned.
     *
     * @param sport the original sport to filter
     * @return a new {@link Sport} object containing only live TV matches,
     * or an empty {@link Sport} if no matches have live TV
     */
    private Sport filterLiveTvSport(Sport sport) {
        Sport liveTvSport = new Sport();

        if (sport == null) return liveTvSport;

        // The clone receives only championships that keep at least one live-TV match. The Match
        // objects themselves are shared with the source sport.
        liveTvSport.cloneObject(sport);

        List championships = sport.getChampionships();
        if (championships != null) {
            for (int i = 0; i < championships.size(); i++) {
                Championship championship = (Championship) championships.get(i);
                Championship clone = new Championship();
                clone.cloneObject(championship);

                List tournaments = championship.getTournaments();
                if (tournaments != null) {
                    for (int j = 0; j < tournaments.size(); j++) {
                        Tournament tournament = (Tournament) tournaments.get(j);
                        Tournament tClone = new Tournament();
                        tClone.cloneObject(tournament);

                        List matches = tournament.getMatches();
                        if (matches != null) {
                            for (int k = 0; k < matches.size(); k++) {
                                Match match = (Match) matches.get(k);
                                if (match.isHasLiveTv()) {
                                    tClone.addMatch(match);
                                }
                            }

                            if (tClone.getMatches() != null && !tClone.getMatches().isEmpty())
                                clone.addTournament(tClone);
                        }
                    }
                }

                if (clone.getTournaments() != null && !clone.getTournaments().isEmpty())
                    liveTvSport.addChampionship(clone);
            }
        }

        return liveTvSport;
    }

//================================================================ [ < BUILD > ]=================================================================//

    @Override
    public void onSettingsLoaded() {
        loadSports();
    }

    /**
     * Builds the sport map and the tournament references of the given sports on a background thread
     * and reports them to the callback.
     *
     * @param sports   list of sports to process
     * @param callback callback to receive results or error
     */
    public void separateMatchesAsync(List sports, TreeLoadCallback callback) {
        (executor = Executors.newSingleThreadExecutor()).execute(() -> buildReferencesAsync(sports, callback));
    }

    /**
     * Splits the given sports into the pre-match tree and a live copy (match types 1 and 2),
     * indexes references and profits and groups e-sport championships.
     * <p>
     * Expired pre-matches and branches left empty are removed from the given list.
     *
     * @param sports Top-level sport list, used as root of our 4-depth tree
     */
    private void separateMatches(List sports) {
        // This is the tick window that routes e-sport pre-matches into the live or the pre-match
        // grouping below.
        long firstTicks = TimeRangeUtils.getCurrentTicks();
        long secondTicks = TimeRangeUtils.getEndOfDayTicks();

        eSportPreMatchChampionships.clear();

        eSportLiveChampionships.clear();

        // The live list is built locally and swapped into the field only after the whole walk, so
        // liveSportList is never seen half-built.
        List liveSportList = new ArrayList<>();

        Iterator sportIterator = sports.iterator();
        while (sportIterator.hasNext()) {
            Sport sport = (Sport) sportIterator.next();
            // A sport without a gId is still walked and indexed by match, but it is never put into
            // preMatchSports.
            if (sport.getGId() != null) {
                this.preMatchSports.put(sport.getGId(), sport);
                // Profits are stored only when non-empty, keyed by entity id, not gId. An entry
                // from an earlier load is not cleared when a later load has none.
                Map profits = sport.getProfits();
                if (profits != null && !profits.isEmpty()) {
                    this.sportProfits.put(sport.getId(), profits);
                }
            }

            List championships = sport.getChampionships();
            if (championships == null) {
                continue;
            }

            // This live copy receives only the championships that end up with live tournaments;
            // see the check after the championship loop.
            Sport liveSport = new Sport(sport);

            List liveChampionships = liveSport.getChampionships();

            Iterator championshipIterator = championships.iterator();
            while (championshipIterator.hasNext()) {
                Championship championship = (Championship) championshipIterator.next();
                Map championshipProfits = championship.getProfits();
                if (championshipProfits != null && !championshipProfits.isEmpty()) {
                    this.championshipProfits.put(championship.getId(), championshipProfits);
                }
                // Every championship seen is indexed by id before pruning, including those removed
                // below for being empty.
                this.championshipsById.put(championship.getId(), championship);

                Championship liveChampionship = new Championship(championship);
                Championship eSportLiveChampionship = null;
                Championship eSportPreMatchChampionship = null;
                // Only e-sport sports get the two extra championship copies. For other sports
                // these stay null and every e-sport step is skipped.
                if (sport.isFromESportIds()) {
                    eSportLiveChampionship = new Championship(championship);
                    eSportPreMatchChampionship = new Championship(championship);
                }

                List tournaments = championship.getTournaments();
                if (tournaments == null) {
                    // A null tournament list ends the loop over this sport's championships with
                    // break, not continue. The live, e-sport and pruning steps below are skipped
                    // for this championship and for every later one of the sport, while the
                    // sport-level steps after the loop still run.
                    break;
                }

                Iterator iterator = tournaments.iterator();
                while (iterator.hasNext()) {
                    Tournament tournament = (Tournament) iterator.next();
                    if (tournament.getMatches() == null) {
                        // A tournament with a null match list ends this championship's tournament
                        // loop with break. Later tournaments of the championship are neither
                        // indexed nor pruned, but the championship-level steps below still run.
                        break;
                    }

                    Map tournamentProfits = tournament.getProfits();
                    if (tournamentProfits != null && !tournamentProfits.isEmpty()) {
                        this.tournamentProfits.put(tournament.getId(), tournamentProfits);
                    }
                    Tournament liveTournament = new Tournament(tournament);
                    Tournament eSportLiveTournament = null;
                    Tournament eSportPreMatchTournament = null;

                    if (sport.isFromESportIds()) {
                        eSportLiveTournament = new Tournament(tournament);
                        eSportPreMatchTournament = new Tournament(tournament);
                    }

                    // Both gId indexes are keyed by tournament gId. The pre-match entry points at
                    // the source objects and the live entry at the copies, so each tree resolves
                    // to its own parents. A repeated gId overwrites the earlier entry.
                    this.preMatchReferencesByGId.put(tournament.getGId(), new TreeReferences(sport, championship, tournament));
                    this.liveReferencesByGId.put(tournament.getGId(), new TreeReferences(liveSport, liveChampionship, liveTournament));
                    this.tournamentGIdById.put(tournament.getId(), tournament.getGId());

                    List matches = tournament.getMatches();
                    List liveMatches = liveTournament.getMatches();
                    Iterator matchesList = matches.iterator();
                    while (matchesList.hasNext()) {
                        Match match = (Match) matchesList.next();
                        // Get the start date in milliseconds if available, otherwise set to Long.MAX_VALUE
                        long matchStartDate = match.getStartDate() != 0
                                ? DateTimeUtils.toUtc(match.getStartDate() / 10000).getTime()
                                : Long.MAX_VALUE;

                        // Only type 0 matches expire here. The start is turned into milliseconds:
                        // 6,000,000,000 / 10000 = 600,000. A start of 0 becomes Long.MAX_VALUE and
                        // never expires. An expired match is removed from the source tournament
                        // before its profits are stored.
                        if (match.getMatchType() == 0 && matchStartDate < DateTimeUtils.toUtc(System.currentTimeMillis()).getTime()) {
                            matchesList.remove();
                            continue;
                        }
                        Map profit = match.getProfits();
                        if (profit != null && !profit.isEmpty()) {
                            this.matchProfits.put(match.getId(), profit);
                        }
                        // A type 1 match gets only a live reference, but it stays in the source
                        // tournament's list, so that pre-match tournament is not pruned while it
                        // holds such a match. If the live tournament has a null match list, the
                        // match is left out of the live tree entirely.
                        if (match.getMatchType() == 1) {
                            if (liveMatches != null) {
                                liveMatches.add(match);
                                storeMatchReferences(this.liveTreeReferences, liveSport, liveChampionship, liveTournament, match);
                                if (sport.isFromESportIds() && eSportLiveTournament != null) {
                                    eSportLiveTournament.addMatch(match);
                                }
                            }

                        } else if (match.getMatchType() == 2) {
                            // Match is indexed in both the live and the pre-match tree
                            if (liveMatches != null) {
                                liveMatches.add(match);
                                storeMatchReferences(this.liveTreeReferences, liveSport, liveChampionship, liveTournament, match);
                                storeMatchReferences(this.preMatchTreeReferences, sport, championship, tournament, match);
                            }
                        } else {
                            storeMatchReferences(this.preMatchTreeReferences, sport, championship, tournament, match);
                            if (sport.isFromESportIds()) {
                                // E-sport pre-matches are split by the raw tick start, not the
                                // millisecond value. The window includes both ends: a start equal
                                // to firstTicks or secondTicks goes into the e-sport live
                                // grouping.
                                if (match.getStartDate() >= firstTicks && match.getStartDate() <= secondTicks) {
                                    if (eSportLiveTournament != null) {
                                        eSportLiveTournament.addMatch(match);
                                    }
                                } else {
                                    if (eSportPreMatchTournament != null) {
                                        eSportPreMatchTournament.addMatch(match);
                                    }
                                }
                            }
                        }
                    }

                    // A live tournament is attached to its live championship only if it received
                    // at least one match.
                    if (!CollectionsUtils.isNullOrEmpty(liveMatches)) {
                        if (liveChampionship.getTournaments() != null) {
                            liveChampionship.getTournaments().add(liveTournament);
                        }
                    }
                    if (eSportLiveTournament != null && eSportLiveChampionship != null &&
                            !CollectionsUtils.isNullOrEmpty(eSportLiveTournament.getMatches())) {
                        eSportLiveChampionship.addTournament(eSportLiveTournament);
                    }
                    if (eSportPreMatchTournament != null && eSportPreMatchChampionship != null &&
                            !CollectionsUtils.isNullOrEmpty(eSportPreMatchTournament.getMatches())) {
                        eSportPreMatchChampionship.addTournament(eSportPreMatchTournament);
                    }
                    // The pre-match tournament is pruned only after expired matches were removed
                    // from it.
                    if (CollectionsUtils.isNullOrEmpty(tournament.getMatches())) {
                        iterator.remove();
                    }
                }

                if (!CollectionsUtils.isNullOrEmpty(liveChampionship.getTournaments())) {
                    if (liveChampionships != null) {
                        liveChampionships.add(liveChampionship);
                    }
                }
                if (CollectionsUtils.isNullOrEmpty(championship.getTournaments())) {
                    championshipIterator.remove();
                }
                if (eSportLiveChampionship != null && !CollectionsUtils.isNullOrEmpty(eSportLiveChampionship.getTournaments())) {
                    this.eSportLiveChampionships.add(eSportLiveChampionship);
                }
                if (eSportPreMatchChampionship != null && !CollectionsUtils.isNullOrEmpty(eSportPreMatchChampionship.getTournaments())) {
                    this.eSportPreMatchChampionships.add(eSportPreMatchChampionship);
                }
            }

            // A live sport is published only if it has a gId and at least one live championship.
            if (!CollectionsUtils.isNullOrEmpty(liveChampionships) && liveSport.getGId() != null) {
                liveSportList.add(liveSport);
                this.liveSports.put(liveSport.getGId(), liveSport);
            }

            if (CollectionsUtils.isNullOrEmpty(sport.getChampionships())) {
                sportIterator.remove();
                this.preMatchSports.remove(sport.getGId());
            }
        }

        // Both fields are cleared and refilled, never reassigned, because other code holds
        // references to these list objects.
        this.liveSportList.clear();
        this.liveSportList.addAll(liveSportList);
        this.preMatchSportList.clear();
        this.preMatchSportList.addAll(sports);
    }

    /**
     * This is the same walk as separateMatches but without expiry, live split or profits. It fills
     * the given map and references and prunes empty branches from the given list in place.
     */
    private void buildReferences(List sports, Map sportsMap, IndexedMap references) {
        Iterator sportIterator = sports.iterator();
        while (sportIterator.hasNext()) {
            Sport sport = (Sport) sportIterator.next();
            if (sport.getGId() != null) {
                sportsMap.put(sport.getGId(), sport);
            }
            List championships = sport.getChampionships();
            if (championships == null) {
                continue;
            }
            Iterator championshipIterator = championships.iterator();
            while (championshipIterator.hasNext()) {
                Championship championship = (Championship) championshipIterator.next();
                List tournaments = championship.getTournaments();
                if (tournaments == null) {
                    break;
                }
                Iterator iterator = tournaments.iterator();
                while (iterator.hasNext()) {
                    Tournament tournament = (Tournament) iterator.next();
                    if (tournament.getMatches() == null) {
                        break;
                    }
                    // The reference is stored before the emptiness check, so a tournament pruned
                    // as empty can still be resolved by its gId.
                    references.put(tournament.getGId(), new TreeReferences(sport, championship, tournament));
                    if (CollectionsUtils.isNullOrEmpty(tournament.getMatches())) {
                        iterator.remove();
                    }
                }
                if (CollectionsUtils.isNullOrEmpty(championship.getTournaments())) {
                    championshipIterator.remove();
                }
            }
            if (CollectionsUtils.isNullOrEmpty(sport.getChampionships())) {
                sportIterator.remove();
                sportsMap.remove(sport.getGId());
            }
        }
    }

    /**
     * Any exception from the build or from callback.onLoaded reaches onError. The executor is shut
     * down in every case.
     */
    private void buildReferencesAsync(List sports, TreeLoadCallback callback) {
        try {
            IndexedMap sportsMap = new IndexedMap();
            IndexedMap references = new IndexedMap();
            buildReferences(sports, sportsMap, references);
            callback.onLoaded(sportsMap, references);
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            shutdownExecutor();
        }
    }

//================================================================ [ < MATCH > ]=================================================================//

    /**
     * Handles updates to a match's tree structure, categorizing it into live and/or pre-match flavors.
     * <p>
     * Based on the match's {@link Match#getMatchType()}, this method triggers updates
     * to the live and/or pre-match reference structures.
     * <ul>
     *   <li>{@code 0} → Only PreMatch</li>
     *   <li>{@code 1} → Only Live</li>
     *   <li>{@code 2} → Both Live and PreMatch</li>
     * </ul>
     *
     * <p>Synchronized on {@code this} to guard shared mutable state.</p>
     *
     * @param references the structured references (sport, championship, tournament) for the match
     * @param match      the match to index or update
     */
    private synchronized void handleMatchUpdate(TreeReferences references, Match match) {
        // This one event object is mutated by setUpdateType inside addToTree. For type 2 both
        // calls share it, and because postValue delivers only the latest value pending before the
        // main thread runs, observers may see just the second call's type. Types other than 0, 1
        // and 2 are ignored and register no short id.
        UpdateEvent event = new UpdateEvent(22, references.getSport().getGId(), references.getChampionship().getGId(), references.getTournament().getGId(), match.getId(), true, match.getMatchType());
        switch (match.getMatchType()) {
            case 0:
                AppLogger.debug("Pre Match ");
                addToTree(references, match, preMatchTreeReferences, preMatchReferencesByGId, preMatchSports, preMatchSportList, event);
                matchIdsByShortId.put(match.getShortId(), match.getId());
                break;
            case 1:
                AppLogger.debug("Live ");
                // The pre-match entry is removed before the live insert, so a match that turns
                // live leaves the pre-match tree and its branches are pruned if left empty.
                removePreMatch(match.getId());
                addToTree(references, match, liveTreeReferences, liveReferencesByGId, liveSports, liveSportList, event);
                matchIdsByShortId.put(match.getShortId(), match.getId());
                break;
            case 2:
                AppLogger.debug("Both ");
                addToTree(references, match, liveTreeReferences, liveReferencesByGId, liveSports, liveSportList, event);
                addToTree(references, match, preMatchTreeReferences, preMatchReferencesByGId, preMatchSports, preMatchSportList, event);
                matchIdsByShortId.put(match.getShortId(), match.getId());
                break;
        }

    }

    /**
     * Removes a live match from the live tree and cleans up the tree hierarchy upwards if necessary.
     *
     * @param matchId the ID of the match to remove
     */
    private void deleteLiveMatch(Integer matchId) {
        // The reference is read before the index entry is removed. deleteReferences ignores a null
        // reference, so an unknown id only removes nothing.
        TreeReferences treeReferences = (TreeReferences) liveTreeReferences.get(matchId);
        deleteReferences(treeReferences, liveSportList, liveSports);
        liveTreeReferences.remove(matchId);
    }

    /**
     * Removes a pre-match from the pre-match tree and cleans up the tree hierarchy upwards if necessary.
     *
     * @param matchId the ID of the match to remove
     */
    public void removePreMatch(Integer matchId) {
        TreeReferences references = (TreeReferences) preMatchTreeReferences.get(matchId);
        deleteReferences(references, preMatchSportList, preMatchSports);
        preMatchTreeReferences.remove(matchId);
    }

    /**
     * An unsuccessful response gives the callback null. A transport failure is only logged and the
     * callback is not invoked.
     */
    public void fetchMatch(BasePayload payLoad, MatchCallback<Match> callback) {
        WebSocketClient.getInstance().send(payLoad, new TypeReference<ResponseModel<Match>>() {
        }, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    callback.onSuccess((Match) ((ResponseModel) response.getBody()).getData());
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.error("Live Match By ID is null");
            }
        });
    }

    /**
     * An unsuccessful response gives the callback an empty list. A transport failure is only
     * logged and the callback is not invoked.
     */
    public void fetchMatches(BasePayload payLoad, MatchCallback<List<Match>> callback) {
        WebSocketClient.getInstance().send(payLoad, new TypeReference<ResponseModel<List<Match>>>() {
        }, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    callback.onSuccess((List) ((ResponseModel) response.getBody()).getData());
                } else {
                    callback.onSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.error(t.getMessage());
            }
        });
    }

    /**
     * Expired pre-matches are removed from the tree as a side effect and left out of the result.
     * The earliest start is still taken over all inputs, expired ones included. Starts of 1000, 0
     * and 500 ms give 500; an empty list or all-zero starts give Long.MAX_VALUE.
     */
    Pair<Long, List> filterExpiredMatches(List matches) {
        List filteredMatches = new ArrayList<>();
        long soonestStartTime = Long.MAX_VALUE;
        for (Match match : (List<Match>) matches) {
            // Get the start date in milliseconds if available, otherwise set to Long.MAX_VALUE
            long matchStartTime = match.getStartDate() != 0
                    ? DateTimeUtils.toUtc(match.getStartDate() / 10000).getTime()
                    : Long.MAX_VALUE;

            // An expired pre-match is removed from the tree
            if (matchStartTime < DateTimeUtils.toUtc(System.currentTimeMillis()).getTime() && match.isPreMatch()) {
                removePreMatch(match.getId());
            } else {
                filteredMatches.add(match);
            }
            // Track the earliest start of a match still to come: a live match has started already
            if (match.isPreMatch() && matchStartTime < soonestStartTime) {
                soonestStartTime = matchStartTime;
            }
        }
        return new Pair<>(soonestStartTime, filteredMatches);
    }

// =============================================================== [ < TREE > ]========================================================================//

    /**
     * Updates the internal Sport > Championship > Tournament > Match structure
     * with a newly received match, and notifies observers of the update.
     * <p>
     * This method ensures the match is correctly placed in its associated tournament,
     * championship, and sport, and it adds any missing parent.
     * <p>
     * The method is {@code synchronized} to prevent concurrent modification issues.
     *
     * @param references      contains the hierarchy (Sport, Championship, Tournament) to which the match belongs
     * @param match           the match to insert or update
     * @param positions       match ID → references of the tree
     * @param referencesByGId tournament gId → references of the tree
     * @param treeSports      map of all known sports by their GId
     * @param sportList       shared mutable list of sports used in the UI
     * @param event           the event posted to observers
     */
    private synchronized void addToTree(
            TreeReferences references, Match match,
            ElementList positions,
            IndexedMap referencesByGId,
            Map treeSports,
            List sportList,
            UpdateEvent event) {

        // Skip processing if match is labeled as a period
        if (match.isPeriod()) {
            return;
        }

        // Attempt to fetch the sport by gId
        Sport existingSport = (Sport) treeSports.get(references.getSport().getGId());
        Sport sport = references.getSport();
        Championship championship = references.getChampionship();
        Tournament tournament = references.getTournament();

        if (existingSport == null) {
            // Sport does not exist, so add it along with the championship, tournament, and match
            if (sport.getGId() != null) {
                treeSports.put(sport.getGId(), sport);
            } else {
                // A sport without a gId cannot be indexed, so the whole update is dropped and no
                // position or gId reference is stored.
                return;
            }
            positions.put(match.getId(), references);
            referencesByGId.put(references.getTournament().getGId(), references);

            sportList.add(sport);
            AppLogger.debug("Add Sport " + sport.getName());
            // liveTvSports is only maintained after buildLiveTvSports has created it. The incoming
            // sport is added whole, which holds only this match after normalization.
            if (match.isHasLiveTv() && liveTvSports != null)
                liveTvSports.add(sport);
            // Update types follow the level that changed: 11 for a sport, 22 for a championship,
            // 33 for a tournament and 44 for a match. deleteReferences uses the same scale.
            updateEvents.postValue(event.setUpdateType(11));

        } else {
            // Handle championship-level updates
            List championships = existingSport.getChampionships();

            Championship existingChampionship = findChampionship(championship, championships);

            if (existingChampionship == null) {
                // Championship does not exist, so add it along with tournament and match
                if (championships == null) {
                    // When the existing sport has no championship list, it adopts the incoming
                    // sport's list. After normalization that list holds only this championship.
                    existingSport.setChampionships(sport.getChampionships());
                } else {
                    championships.add(championship);
                }
                referencesByGId.put(references.getTournament().getGId(), references);
                positions.put(match.getId(), references);
                AppLogger.debug("Add ChampionShip " + sport.getName() + " -> " + championship.getName());
                updateEvents.postValue(event.setUpdateType(22));
            } else {

                // Try to fetch the tournament
                Tournament existingTournament = findTournament(tournament, existingChampionship.getTournaments());

                if (existingTournament == null) {
                    // Tournament does not exist, so add it along with the match
                    List tournaments = existingChampionship.getTournaments();

                    if (tournaments == null) {
                        existingChampionship.setTournaments(championship.getTournaments());
                    } else {
                        tournaments.add(tournament);
                    }
                    referencesByGId.put(references.getTournament().getGId(), references);
                    positions.put(match.getId(), references);
                    AppLogger.debug("Add Tournament " + sport.getName() + " -> " + championship.getName() + " -> " + tournament.getName());
                    updateEvents.postValue(event.setUpdateType(33));

                } else {
                    // Tournament exists, add the match if it's not already present
                    List matches = existingTournament.getMatches();
                    if (matches == null) {
                        existingTournament.setMatches(tournament.getMatches());
                        updateEvents.postValue(event.setUpdateType(44));
                    } else {
                        // A match with the same id already in the tournament is not added again
                        // and posts no event, but its position entry is still refreshed below.
                        Match existingMatch = findMatch(match, matches);
                        if (existingMatch == null) {
                            matches.add(match);
                            existingTournament.setEventsCount(existingTournament.getMatches().size());
                            updateEvents.postValue(event.setUpdateType(44));
                        }
                    }
                    positions.put(match.getId(), references);
                    AppLogger.debug("Add Match " + sport.getName() + " -> " + championship.getName() + " -> " + tournament.getName() + "->" + match.getId());
                }
            }
            // This increment runs for every update that reaches an existing sport, including one
            // whose match is already present and posts no event. A brand-new sport is not counted
            // here.
            existingSport.incrementEventsCount();
        }
    }

    /**
     * Removes the match of the given reference from the tree and cleans up the tree hierarchy upwards if necessary.
     * <p>
     * - Removes the match from its tournament and notifies the UI via {@link #updateEvents}.
     * - If the match was the last one under a tournament, removes the tournament and bubbles up.
     * - Cascades the same logic up to championships and sports.
     * <p>
     * This ensures that empty branches are not shown in the tree view.
     *
     * @param reference  the reference of the match to remove
     * @param sportList  the sport list associated with the tree view (live or pre-match)
     * @param treeSports the live or pre-match sports map
     */
    private synchronized void deleteReferences(TreeReferences reference, List sportList, Map treeSports) {
        // An unknown match does nothing, and the sport's count is left unchanged.
        if (reference == null) return;

        // === Fetch Sport ===
        Sport existingSport = (Sport) treeSports.get(reference.getSport().getGId());
        if (existingSport == null) return;

        // === Fetch Championship ===
        List championships = existingSport.getChampionships();

        Championship existingChampionship = findChampionship(reference.getChampionship(), championships);
        if (existingChampionship == null) return;

        // === Fetch Tournament ===
        List tournaments = existingChampionship.getTournaments();

        // The tournament may be missing. The short id is still dropped and the sport's count still
        // decremented, but no event is posted and no match is removed.
        Tournament existingTournament = findTournament(reference.getTournament(), tournaments);

        Match match = reference.getMatch();
        if (match != null) {
            // The short id is dropped first, even if the match is no longer found in its
            // tournament.
            matchIdsByShortId.remove(match.getShortId());
        }

        // === Delete Match and Tournament if matched===
        if (existingTournament != null && match != null) {
            AppLogger.info("Deleted  >>>>> " + existingSport.getName() + "  " + existingChampionship.getName() + " " + existingTournament.getName() + " " + (reference.getMatch() != null ? (reference.getMatch().getHomeCompetitorName() + "-" + reference.getMatch().getAwayCompetitorName()) : ""));

            UpdateEvent event = new UpdateEvent(44, existingSport.getGId(), existingChampionship.getGId(), existingTournament.getGId(), match.getId(), false, match.getMatchType());
            boolean isAllowedToPosted = true;
            // While a sport filter is active, a pre-match removal is also applied to the filtered
            // tree. The event is then posted only if the match was found there.
            if (this.filteredSports != null && this.filteredReferences != null && event.isPreMatch()) {
                isAllowedToPosted = removeMatchFromSportTree(event, existingSport, existingTournament, match);
            }


            List matches = existingTournament.getMatches();
            if (matches != null) {
                boolean isMatchRemoved = removeMatch(matches, match);
                AppLogger.info("Deleted >>>>> match  = " + isMatchRemoved);
                // The event count is kept equal to the current match list size.
                existingTournament.setEventsCount(existingTournament.getMatches().size());

                // === Remove Tournament if empty===
                List children = existingChampionship.getTournaments();

                if (matches.isEmpty() && children != null) {
                    boolean isTournamentRemoved = removeTournament(children, existingTournament);
                    if (isTournamentRemoved) {
                        // The event type climbs from 44 to 33, 22 and 11 as each emptied parent is
                        // removed, so the posted event names the highest level that disappeared.
                        event.setUpdateType(33);
                    }
                    AppLogger.info("Deleted >>>>> tournament  = " + isTournamentRemoved);
                    List childrenSport = existingSport.getChampionships();
                    // === Remove Championships ===
                    if (children.isEmpty() && childrenSport != null) {
                        boolean isChampionshipRemoved = removeChampionship(childrenSport, existingChampionship);
                        if (isChampionshipRemoved) {
                            event.setUpdateType(22);
                        }
                        AppLogger.info("Deleted  >>>>> championship = " + isChampionshipRemoved);
                        if (childrenSport.isEmpty()) {
                            // === Remove Sport ===
                            AppLogger.info("Deleted >>>>> sport = " + treeSports.remove(existingSport.getGId()));
                            removeSport(sportList, existingSport);
                            if (liveTvSports != null) {
                                removeSport(liveTvSports, existingSport);
                            }
                            event.setUpdateType(11);
                        }
                    }
                }
                if (isAllowedToPosted) {
                    updateEvents.postValue(event);
                }
            }
        }
        // This decrement runs whenever sport and championship were found, even when the match was
        // null or the tournament was missing.
        existingSport.decrementEventCount();
        List childList = existingChampionship.getChildList();
        if (!childList.isEmpty()) {
            childList.remove(match);
        }

    }

    /**
     * Removes a match with the specified ID from the list of matches.
     * <p>
     * Iterates through the list, and if a match with the same ID as the given {@code match}
     * is found, it is removed from the list.
     *
     * @param matches the list of matches to search through
     * @param match   the match to remove
     * @return {@code true} if a match was removed; {@code false} otherwise
     */
    private boolean removeMatch(List matches, Match match) {
        // Only the first match with the same id is removed.
        for (int i = 0; i < matches.size(); i++) {
            BaseData existingMatch = (BaseData) matches.get(i);
            if (existingMatch.getId() == match.getId()) {
                matches.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a tournament with the same gId from the list of tournaments.
     *
     * @param tournaments the list of tournaments to search through
     * @param tournament  the tournament to remove
     * @return {@code true} if a tournament was removed; {@code false} otherwise
     */
    private boolean removeTournament(List tournaments, Tournament tournament) {
        // Matching is by gId. Entries with a null gId never match, and only the first hit is
        // removed.
        for (int i = 0; i < tournaments.size(); i++) {
            BaseData existingTournament = (BaseData) tournaments.get(i);
            String gId = existingTournament.getGId();
            if (gId != null && gId.equals(tournament.getGId())) {
                tournaments.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a championship with the same gId from the list of championships.
     *
     * @param championships the list of championships to search through
     * @param championship  the championship to remove
     * @return {@code true} if a championship was removed; {@code false} otherwise
     */
    private boolean removeChampionship(List championships, Championship championship) {
        for (int i = 0; i < championships.size(); i++) {
            BaseData existingChampionship = (BaseData) championships.get(i);
            String gId = existingChampionship.getGId();
            if (gId != null && gId.equals(championship.getGId())) {
                championships.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a sport with the same gId as the given sport from the list.
     *
     * @param treeSports the list of sports to search through
     * @param sport   the sport to remove
     * @return {@code true} if a sport was removed; {@code false} otherwise
     */
    private boolean removeSport(List treeSports, Sport sport) {
        for (int i = 0; i < treeSports.size(); i++) {
            BaseData existingSport = (BaseData) treeSports.get(i);
            String gId = existingSport.getGId();
            if (gId != null && gId.equals(sport.getGId())) {
                treeSports.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the match from the filtered tree and drops branches left empty.
     *
     * @return {@code true} if the match was found and removed
     */
    private boolean removeMatchFromSportTree(UpdateEvent event, Sport sport, Tournament tournament, Match match) {
        // The filtered references are keyed by tournament gId, like preMatchReferencesByGId. A
        // sport or tournament absent from the filter returns false.
        Sport filteredSport = (Sport) filteredSports.get(sport.getGId());
        TreeReferences filteredReference = (TreeReferences) filteredReferences.get(tournament.getGId());
        if (filteredSport != null && filteredReference != null) {
            Championship filteredChampionship = findChampionship(filteredReference.getChampionship(), filteredSport.getChampionships());
            if (filteredChampionship == null) {
                return false;
            }
            Tournament filteredTournament = findTournament(filteredReference.getTournament(), filteredChampionship.getTournaments());
            if (filteredTournament == null) {
                return false;
            }
            List filteredMatches = filteredTournament.getMatches();
            if (filteredMatches != null && removeMatch(filteredMatches, match)) {
                List filteredTournaments = filteredChampionship.getTournaments();
                if (filteredMatches.isEmpty() && filteredTournaments != null) {
                    removeTournament(filteredTournaments, filteredTournament);
                    // The type is raised as soon as the filtered tournament list is reached empty,
                    // whatever removeTournament returned. A false result suppresses posting in
                    // deleteReferences.
                    event.setUpdateType(33);
                    List filteredChampionships = filteredSport.getChampionships();
                    if (filteredTournaments.isEmpty() && filteredChampionships != null) {
                        removeChampionship(filteredChampionships, filteredChampionship);
                        event.setUpdateType(22);
                        if (filteredChampionships.isEmpty()) {
                            filteredSports.remove(sport.getGId());
                            event.setUpdateType(11);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Searches for a {@link Championship} with the given gId from the provided list of championships.
     * <p>
     * Iterates over the list of championships and compares each championship's gId to the given gId.
     *
     * @param championship the championship to search for
     * @param championships the list of championships to search in
     * @return the matching {@link Championship}, or {@code null} if no match is found
     */
    private Championship findChampionship(Championship championship, List championships) {
        // A null list or a null gId on either side yields no match.
        if (championships != null) {
            for (int i = 0; i < championships.size(); i++) {
                Championship existingChampionship = (Championship) championships.get(i);
                if (existingChampionship.getGId() != null && existingChampionship.getGId().equals(championship.getGId())) {
                    return existingChampionship;
                }
            }
        }
        return null;
    }
    /**
     * Searches for a {@link Tournament} with the gId that matches the provided tournament's gId.
     *
     * @param tournament the tournament to search for
     * @param tournaments the list of tournaments to search in
     * @return the matching {@link Tournament}, or {@code null} if no match is found
     */
    private Tournament findTournament(Tournament tournament, List tournaments) {
        if (tournaments != null) {
            for (int i = 0; i < tournaments.size(); i++) {
                Tournament item = (Tournament) tournaments.get(i);
                String tournamentGId = item.getGId();
                if (tournamentGId != null && tournamentGId.equals(tournament.getGId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Searches for a {@link Match} with the given ID from the provided list of matches.
     * <p>
     * Iterates over the list of matches and compares each match's ID to the given ID.
     *
     * @param match the match to search for
     * @param matches the list of matches to search in
     * @return the matching {@link Match}, or {@code null} if no match is found
     */
    private Match findMatch(Match match, List matches) {
        if (matches != null) {
            for (int i = 0; i < matches.size(); i++) {
                Match item = (Match) matches.get(i);
                if (match.getId() == item.getId()) {
                    return item;
                }
            }
        }
        return null;
    }

    // === MARK: Sports (GET) =======================================================================================================

    public MutableLiveData getFilteredSportsLiveData() {
        return filteredSportListLiveData;
    }

    public Championship getChampionshipById(int championshipId) {
        return (Championship) championshipsById.get(championshipId);
    }

    /**
     * For a type 2 match the pre-match reference wins over the live one. The other item and gId
     * lookups below follow the same order.
     */
    public Championship getChampionshipByItemId(int eventId) {
        TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get(eventId);
        TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get(eventId);
        if (preMatchReferences != null) {
            return preMatchReferences.getChampionship();
        } else if (liveReferences != null) {
            return liveReferences.getChampionship();
        } else {
            return null;
        }
    }

    public Championship getChampionshipByGId(String tournamentGId) {
        TreeReferences preMatchGId = (TreeReferences) preMatchReferencesByGId.get(tournamentGId);
        TreeReferences liveGId = (TreeReferences) liveReferencesByGId.get(tournamentGId);
        if (preMatchGId != null) {
            return preMatchGId.getChampionship();
        } else if (liveGId != null) {
            return liveGId.getChampionship();
        } else {
            return null;
        }
    }

    public Match getMatchById(int matchId) {
        TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get(matchId);
        TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get(matchId);
        if (preMatchReferences != null) {
            return preMatchReferences.getMatch();
        } else if (liveReferences != null) {
            return liveReferences.getMatch();
        } else {
            return null;
        }
    }

    public Integer getMatchIdByShortId(int matchId) {
        return (Integer) matchIdsByShortId.get(matchId);
    }

    /**
     * The item is tried as a full match id first, then as a short id. For example, 42 that is not
     * a match id but is the short id of match 1001 returns 1001, and an unknown value returns
     * null.
     */
    public Integer getIdForItem(int itemId) {
        Match match = getMatchById(itemId);
        if (match != null) {
            return match.getId();
        } else {
            return getMatchIdByShortId(itemId);
        }
    }

    public TreeReferences getPreMatchReferences(String itemGId) {
        return (TreeReferences) preMatchReferencesByGId.get(itemGId);
    }

    /**
     * Returns the {@link Sport} associated with the given item ID.
     * <p>
     * Looks it up in both pre-match and live references.
     *
     * @param itemId The ID of the item (match/event)
     * @return The corresponding {@link Sport}, or null if not found
     */
    public Sport getSportByItemId(int itemId) {
        TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get(itemId);
        TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get(itemId);
        if (preMatchReferences != null) {
            return preMatchReferences.getSport();
        } else if (liveReferences != null) {
            return liveReferences.getSport();
        } else {
            return null;
        }
    }

    public Sport getSportByGIdFromTree(String tournamentGId) {
        TreeReferences preMatchGId = (TreeReferences) preMatchReferencesByGId.get(tournamentGId);
        TreeReferences liveGId = (TreeReferences) liveReferencesByGId.get(tournamentGId);
        if (preMatchGId != null) {
            return preMatchGId.getSport();
        } else if (liveGId != null) {
            return liveGId.getSport();
        } else {
            return null;
        }
    }

    /**
     * This is a linear scan of live sports first, then pre-match sports, so a sport id present in
     * both returns the live object.
     */
    public Sport getSportById(int sportId) {
        for (Sport sport : (Collection<Sport>) liveSports.values()) {
            if (sport != null && sport.getId() == sportId) {
                return sport;
            }
        }
        for (Sport sport : (Collection<Sport>) preMatchSports.values()) {
            if (sport != null && sport.getId() == sportId) {
                return sport;
            }
        }
        return null;
    }

    public Sport getSportByGId(String sportGId, boolean isLive) {
        return isLive ? ((Sport) liveSports.get(sportGId)) : ((Sport) preMatchSports.get(sportGId));
    }

    // === MARK : Championship  (Get) ========================================================================================================

    public List getLiveChampionships(String sportGId) {
        // In Live TV mode a fresh filtered copy is built on every call, so changes to the returned
        // list do not reach the live tree.
        Sport sport = (Sport) liveSports.get(sportGId);
        if (sport != null) {
            Sport s = isLiveTvMode() ? filterLiveTvSport(sport) : sport;
            return s.getChampionships();
        }
        return null;
    }

    /**
     * Returns the championships of the given sport from the filtered sports,
     * or from the pre-match sports if no filter is set.
     * Each championship gets its tournaments set as child list.
     *
     * @param sportGId The gId of the sport
     * @return List of championships with child lists
     */
    public List getLiveChildrenOfSport(String sportGId) {
        // This reads the filtered sports when a filter is active, otherwise the pre-match sports.
        // It sets the child list on the shared championship objects. A championship with no
        // tournaments keeps whatever child list it had before.
        List result = null;

        Map sportMap = (filteredSports == null) ? preMatchSports : filteredSports;

        if (!TextUtils.isEmpty(sportGId) && !sportMap.isEmpty()) {
            Sport sport = (Sport) sportMap.get(sportGId);
            if (sport != null) {
                List championships = sport.getChampionships();
                if (championships != null) {
                    for (int i = 0; i < championships.size(); ++i) {
                        Championship championship = (Championship) championships.get(i);
                        if (championship != null) {
                            List filteredTournaments = championship.getTournaments(); // As the list has been already filtered
                            if (filteredTournaments != null && !filteredTournaments.isEmpty()) {
                                championship.setChildList(new ArrayList<>(filteredTournaments));
                            }
                        }
                    }
                }
                result = ChampionshipFilter.INSTANCE.filterChampionshipsWithoutChildren(championships);
            }
        }

        return result;
    }

    /**
     * Returns the championships of the given sport from the filtered sports,
     * or from the pre-match sports if no filter is set, with filtered tournaments as child lists.
     */
    public List getFilteredChildrenOfSport(String sportGId) {
        List result = null;

        Map sportMap = (filteredSports == null) ? preMatchSports : filteredSports;

        if (!TextUtils.isEmpty(sportGId) && !sportMap.isEmpty()) {
            Sport sport = (Sport) sportMap.get(sportGId);
            if (sport != null) {
                List championships = sport.getChampionships();
                if (championships != null) {
                    for (int i = 0; i < championships.size(); ++i) {
                        Championship championship = (Championship) championships.get(i);
                        if (championship != null) {
                            // Unlike the other two child getters, tournaments without matches are
                            // filtered out here, and championships are then kept by their child
                            // list.
                            List filteredTournaments = ChampionshipFilter.INSTANCE.filterMatchesByType(championship.getTournaments());
                            if (!filteredTournaments.isEmpty()) {
                                championship.setChildList(new ArrayList<>(filteredTournaments));
                            }
                        }
                    }
                }
                result = ChampionshipFilter.INSTANCE.filterEmptyChampionships(championships);
            }
        }

        return result;
    }

    public List getPreMatchChildrenOfSport(String sportGId) {
        List result = null;
        Map sportMap = preMatchSports;

        if (!TextUtils.isEmpty(sportGId) && !sportMap.isEmpty()) {
            Sport sport = (Sport) sportMap.get(sportGId);
            if (sport != null) {
                List championships = sport.getChampionships();
                if (championships != null) {
                    for (int i = 0; i < championships.size(); ++i) {
                        Championship championship = (Championship) championships.get(i);
                        if (championship != null) {
                            List filteredTournaments = championship.getTournaments(); // As the list has been already filtered
                            if (filteredTournaments != null && !filteredTournaments.isEmpty()) {
                                championship.setChildList(new ArrayList<>(filteredTournaments));
                            }
                        }
                    }
                }
                result = ChampionshipFilter.INSTANCE.filterChampionshipsWithoutChildren(championships);
            }
        }

        return result;
    }

    // === MARK : Tournament  (Get) ========================================================================================================

    public List getNonOutrightTournaments(String sportGId, String tournamentGId) {
        // This returns null when the sport matched but holds no non-outright tournaments, and an
        // empty list when no sport matched. A null tournamentGId takes every tournament of the
        // sport.
        List res = new ArrayList();
        for (int i = 0; i < getFilteredSports().size(); i++) {
            Sport sport = (Sport) getFilteredSports().get(i);
            if (sport != null && sport.getGId().equals(sportGId)) {
                Sport tempSport = new Sport();
                tempSport.cloneObject(sport);
                if (sport.getChampionships() != null) {
                    List championships = MatchListUtils.sortBaseDataByOrder(sport.getChampionships());
                    for (int c = 0; c < championships.size(); c++) {
                        List tournaments = ((Championship) championships.get(c)).getTournaments();
                        if (tournaments != null) {
                            for (int t = 0; t < tournaments.size(); t++) {
                                if (tournamentGId == null || tournamentGId.equals(((Tournament) tournaments.get(t)).getGId())) {
                                    Tournament tournament = (Tournament) tournaments.get(t);
                                    Tournament tempTournament = new Tournament();
                                    tempTournament.cloneObject(tournament);
                                    List matches = tournament.getMatches();
                                    if (matches != null) {
                                        for (int e = 0; e < matches.size(); e++) {
                                            Match event = (Match) matches.get(e);
                                            if (!event.isOutRight()) {
                                                tempTournament.addMatch(event);
                                            }
                                        }
                                        if (tempTournament.getMatches() != null && !tempTournament.getMatches().isEmpty()) {
                                            tempTournament.setIsOutRight(false);
                                            ListSortUtils.sortMatchesByStart(tempTournament.getMatches());
                                            res.add(tempTournament);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (CollectionsUtils.isNullOrEmpty(res))
                    return null;
            }
        }

        return res;
    }

    public List getOutrightTournaments(String sportGId, String tournamentGId) {
        List res = new ArrayList();
        for (int i = 0; i < getFilteredSports().size(); i++) {
            Sport sport = (Sport) getFilteredSports().get(i);
            if (sport != null && sport.getGId().equals(sportGId)) {
                Sport tempSport = new Sport();
                tempSport.cloneObject(sport);
                if (sport.getChampionships() != null) {
                    List championships = MatchListUtils.sortBaseDataByOrder(sport.getChampionships());
                    for (int c = 0; c < championships.size(); c++) {
                        List tournaments = ((Championship) championships.get(c)).getTournaments();
                        if (tournaments != null) {
                            for (int t = 0; t < tournaments.size(); t++) {
                                if (tournamentGId == null || tournamentGId.equals(((Tournament) tournaments.get(t)).getGId())) {
                                    Tournament tournament = (Tournament) tournaments.get(t);
                                    Tournament tempTournament = new Tournament();
                                    tempTournament.cloneObject(tournament);
                                    List matches = tournament.getMatches();
                                    if (matches != null) {
                                        for (int e = 0; e < matches.size(); e++) {
                                            Match event = (Match) matches.get(e);
                                            if (event.isOutRight()) {
                                                tempTournament.addMatch(event);
                                            }
                                        }
                                        if (tempTournament.getMatches() != null && !tempTournament.getMatches().isEmpty()) {
                                            tempTournament.setIsOutRight(true);
                                            ListSortUtils.sortMatchesByStart(tempTournament.getMatches());
                                            res.add(tempTournament);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Here the no-result case returns the immutable Collections.EMPTY_LIST, while the
                // no-sport case returns an empty ArrayList.
                if (CollectionsUtils.isNullOrEmpty(res))
                    return Collections.EMPTY_LIST;
            }
        }

        return res;
    }

    public Tournament getTournamentByItemId(int matchId) {
        TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get(matchId);
        TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get(matchId);
        if (preMatchReferences != null) {
            return preMatchReferences.getTournament();
        } else if (liveReferences != null) {
            return liveReferences.getTournament();
        } else {
            return null;
        }
    }

    /**
     * The argument is a tournament id, resolved first to its gId and then to references. The
     * filtered references are used while a filter is active.
     */
    public Tournament getTournamentByMatchId(int tournamentId) {
        String tournamentGId = (String) tournamentGIdById.get(tournamentId);
        Tournament tournament = null;
        TreeReferences references = this.getReferencesByGId(tournamentGId);
        if (references != null) {
            tournament = references.getTournament();
        }
        return tournament;
    }

    public String getTournamentGIdById(int tournamentId) {
        return (String) tournamentGIdById.get(tournamentId);
    }

    public TreeReferences getReferencesByItemId(int matchId) {
        TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get(matchId);
        TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get(matchId);
        if (preMatchReferences != null) {
            return preMatchReferences;
        } else {
            return liveReferences;
        }
    }

    public TreeReferences getReferencesByGId(String tournamentGId) {
        // Only the filtered or the pre-match references are consulted here, never the live ones.
        IndexedMap referencesByGId = (this.filteredReferences == null) ? this.preMatchReferencesByGId : this.filteredReferences;
        return (TreeReferences) referencesByGId.get(tournamentGId);
    }

    /**
     * The result is true as soon as any id is found in either tree. An empty list gives false.
     */
    public Boolean containsItem(List matchIds) {
        for (int i = 0; i < matchIds.size(); i++) {
            TreeReferences preMatchReferences = (TreeReferences) preMatchTreeReferences.get((Integer) matchIds.get(i));
            TreeReferences liveReferences = (TreeReferences) liveTreeReferences.get((Integer) matchIds.get(i));
            if (preMatchReferences != null) {
                return true;
            } else if (liveReferences != null) {
                return true;
            }
        }
        return false;
    }

    // === MARK: Special (Pre Match Flavor) =======================================================================================================

    public Map getPreMatchSportMap() {
        return preMatchSports;
    }

    public Map getSportProfits(int gId) {
        return (Map) sportProfits.get(gId);
    }

    public Map getChampionshipProfits(int gId) {
        return (Map) championshipProfits.get(gId);
    }

    public Map getTournamentProfits(int gId) {
        return (Map) tournamentProfits.get(gId);
    }

    public Map getMatchProfits(int gId) {
        return (Map) matchProfits.get(gId);
    }

    public void setMatchProfits(int key, List profits, Match match) {
        Map map = putProfits(matchProfits, key, profits, match.getId());
        if (map != null) {
            match.setProfits(map);
        }
    }

    public void setSportProfits(int key, List profits, Sport sport) {
        Map map = putProfits(sportProfits, key, profits, sport.getId());
        if (map != null) {
            sport.setProfits(map);
        }
    }

    public void setTournamentProfits(int key, List profits, Tournament tournament) {
        Map map = putProfits(tournamentProfits, key, profits, tournament.getId());
        if (map != null) {
            tournament.setProfits(map);
        }
    }

    /**
     * Stores the profits under the key in the map kept for the id.
     *
     * @return the new map if none was stored for the id yet, otherwise {@code null}
     */
    public Map putProfits(ElementList store, int key, List profits, int id) {
        // A new map is returned only when the id had none. Callers attach the map to the entity
        // just then, because later puts change the map already attached. For example,
        // setMatchProfits(3, list, match with id 7) stores {3: list} and sets it on the match,
        // while a second call with key 4 adds to that map and returns null.
        Map map = (Map) store.get(id);
        if (map == null) {
            Map newMap = new IndexedMap();
            newMap.put(key, profits);
            store.put(id, newMap);
            return newMap;
        }
        map.put(key, profits);
        return null;
    }

    public void clearAll() {
        // The UI state is reset before the trees are emptied. The executor is also shut down, so a
        // pending filter build still in its queue is the last one.
        UiStateManager.getInstance().resetState();
        preMatchSports.clear();
        liveSports.clear();
        preMatchTreeReferences.clear();
        liveTreeReferences.clear();
        preMatchReferencesByGId.clear();
        liveReferencesByGId.clear();
        eSportLiveChampionships.clear();
        eSportPreMatchChampionships.clear();
        matchIdsByShortId.clear();
        shutdownExecutor();
    }

     // === MARK: Special  (Pre Match Only) =======================================================================================================

    public List getFilteredSports() {
        // With a filter active, the filtered map's values are copied into a new list before
        // sorting.
        return ListSortUtils.sortByOrderAndName(filteredSports == null ? preMatchSportList : new ArrayList<>(filteredSports.values()));
    }

    public List getPreMatchSports() {
        return ListSortUtils.sortByOrderAndName(preMatchSportList);
    }

    public void loadMarketGroups() {
        // Market groups are loaded once. Repeat calls are no-ops once the map is non-empty. A
        // failed or empty response leaves the field as it was, so a later call retries.
        if (marketGroups != null && !marketGroups.isEmpty()) return;
        final SubscribeMarketGroupPayLoad payload = new SubscribeMarketGroupPayLoad(15, 225);
        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<Map<Integer, MarketGroupData>>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (((ResponseModel) response.getBody()).getData() != null) {
                    marketGroups = (Map) ((ResponseModel) response.getBody()).getData();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    public Map getMarketGroups() {
        return marketGroups;
    }

    public interface TreeLoadCallback {
        /**
         * Called if an error occurs during processing.
         */
        void onError(Exception e);

        /**
         * Called when the sport map and the references have been built.
         */
        void onLoaded(Map sports, IndexedMap references);
    }

    public interface MatchCallback<T> {

        void onSuccess(T match);
    }

    public void loadSports() {
        // This single 0 payload is the same one that updateSports treats as no filter.
        List payloadData = new ArrayList<>();
        payloadData.add(0L);
        requestSports(payloadData);
    }

    private void requestSports(List payloadData) {
        TreePayload payLoad = new TreePayload(1, 10, payloadData);
        TypeReference type = new TypeReference<ResponseModel<List<Sport>>>() {
        };
        WebSocketClient.getInstance().send(payLoad, type, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody() && response.getBody() != null) {
                    List sports = (List) ((ResponseModel) response.getBody()).getData();
                    if (sports != null && !sports.isEmpty()) {
                        // The tree is built before the socket listeners are registered, so
                        // incoming updates find the indexes filled. The LiveData is set with
                        // postValue because this callback may run off the main thread.
                        separateMatches(sports);
                        registerSocketListeners();
                        new ApiResponse().setBody(sports);
                        UiStateManager.getInstance().getDataLoaded().postValue(Boolean.TRUE);
                        sportListLiveData.postValue(getSportsForDisplay());
                        filteredSportListLiveData.postValue(getFilteredSports());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    // === MARK: Special  (Live Flavor) =======================================================================================================

    public void updateSports(List ids) {
        // The list must hold Long values. An empty list, or a single 0 or -1, clears the filter
        // and uses setValue, so that path must run on the main thread.
        if (ids.isEmpty() || (ids.size() == 1 && (((Long) ids.get(0)).longValue() == 0L || ((Long) ids.get(0)).longValue() == -1L))) {
            filteredSports = null;
            filteredReferences = null;
            filteredSportListLiveData.setValue(getFilteredSports());
        } else {
            requestFilteredSports(ids);
        }
    }

    private void requestFilteredSports(List payloadData) {
        TreePayload payLoad = new TreePayload(1, 10, payloadData);
        TypeReference type = new TypeReference<ResponseModel<List<Sport>>>() {
        };
        WebSocketClient.getInstance().send(payLoad, type, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {
                // On an empty or failed response the previous filter stays in place.
                if (response.hasBody() && response.getBody() != null) {
                    List sports = (List) ((ResponseModel) response.getBody()).getData();
                    if (sports != null && !sports.isEmpty()) {
                        separateMatchesAsync(sports, new SocketDataManager.TreeLoadCallback() {
                            @Override
                            public void onError(Exception e) {
                                AppLogger.info("## Socket - separatePreMatchesAsync - " + e.getMessage());
                            }

                            @Override
                            public void onLoaded(Map sportsMap, IndexedMap references) {
                                // This runs on the executor thread. Both fields are replaced
                                // together and the UI is notified with postValue.
                                filteredSports = sportsMap;
                                filteredReferences = references;
                                // Notify UI
                                filteredSportListLiveData.postValue(getFilteredSports());
                            }
                        });
                    } else {
                        AppLogger.info("## Socket - getFilteredData - Sport data is null");
                    }
                } else {
                    AppLogger.info("## Socket - getFilteredData - Sport body is null");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public MutableLiveData getSportListLiveData() {
        return sportListLiveData;
    }

    /**
     * This is always the full live list, whatever the Live TV mode.
     */
    public List getSportList() {
        return ListSortUtils.sortByOrderAndName(liveSportList);
    }

    // === MARK: Special  (ESports Flavor) =======================================================================================================

    public LiveData getTabLiveData(boolean isESport) {
        // true selects the secondary tab value, false the primary one.
        return isESport ? secondaryTab : primaryTab;
    }

    public void setPrimaryTab(int value) {
        primaryTab.setValue(value);
    }

    // === MARK: Special  (General) =======================================================================================================
    /**
     * Resets the primary tab ID to its default value.
     */
    public void resetPrimaryTab() {
        primaryTab.setValue(0);
    }

    public void setSecondaryTab(int value) {
        this.secondaryTab.setValue(value);
    }

    // === MARK: Special (LiveTv / LiveTv Only) =======================================================================================================

    /**
     * Builds a filtered list of live sports that have at least one match with Live TV available,
     * stores it in {@code liveTvSports} and notifies observers of the sport list.
     */
    public void buildLiveTvSports() {
        // This takes a snapshot of the current live list, dropping sports without live-TV matches.
        // Later live additions reach it only through addToTree. setValue requires the main thread.
        liveTvSports = new ArrayList<>();
        for (int index = 0; index < liveSportList.size(); ++index) {
            Sport sport = (Sport) liveSportList.get(index);
            if (sport != null) {
                Sport newSport = new Sport();
                newSport.cloneObject(sport);
                List championships = sport.getChampionships();
                if (championships != null) {
                    for (int cIndex = 0; cIndex < championships.size(); ++cIndex) {
                        Championship championship = (Championship) championships.get(cIndex);
                        Championship newChampionship = new Championship();
                        newChampionship.cloneObject(championship);
                        List tournaments = championship.getTournaments();
                        if (tournaments != null) {
                            for (int tIndex = 0; tIndex < tournaments.size(); ++tIndex) {
                                Tournament tournament = (Tournament) tournaments.get(tIndex);
                                Tournament newTournament = new Tournament();
                                newTournament.cloneObject(tournament);
                                List matches = tournament.getMatches();
                                if (matches != null) {
                                    for (int mIndex = 0; mIndex < matches.size(); ++mIndex) {
                                        Match match = (Match) matches.get(mIndex);
                                        if (match.isHasLiveTv()) {
                                            newTournament.addMatch(match);
                                        }
                                    }
                                    if (newTournament.getMatches() != null && !newTournament.getMatches().isEmpty()) {
                                        newChampionship.addTournament(newTournament);
                                    }
                                }
                            }
                        }
                        if (newChampionship.getTournaments() != null && !newChampionship.getTournaments().isEmpty()) {
                            newSport.addChampionship(newChampionship);
                        }
                    }
                }
                if (newSport.getChampionships() != null && !newSport.getChampionships().isEmpty()) {
                    liveTvSports.add(newSport);
                }
            }
        }
        sportListLiveData.setValue(getSportsForDisplay());
    }

    /**
     * Returns the appropriate list of sports based on the current Live TV mode.
     * <p>
     * If Live TV mode is enabled and live TV sports are available, they are returned.
     * Otherwise, the standard unfiltered live sport list is returned.
     *
     * @return list of sports to display in the UI
     */
    public List getSportsForDisplay() {
        if (!liveTvOnly) {
            return ListSortUtils.sortByOrderAndName(liveSportList);
        } else if (liveTvSports != null) {
            return ListSortUtils.sortByOrderAndName(liveTvSports);
        } else {
            // With Live TV mode on but the list not built yet, the live list is returned unsorted.
            return liveSportList;
        }
    }

    /**
     * Sets Live TV mode ON or OFF, resets the list if disabled,
     * and updates the observable trigger (used for UI responsiveness).
     *
     * @param enabled true to enable Live TV mode, false to disable it
     */
    public void setLiveTvMode(boolean enabled) {
        // Enabling does not build the list; buildLiveTvSports must be called for it to hold
        // anything. Disabling drops the list, so later tree updates stop maintaining it.
        liveTvOnly = enabled;
        if (!enabled) {
            // Clear the filtered list when live TV mode is disabled
            liveTvSports = null;
            sportListLiveData.setValue(getSportsForDisplay());
        }
        treeModeState.setValue(enabled);
    }

    /**
     * Returns whether Live TV mode is currently enabled.
     */
    public boolean isLiveTvMode() {
        return liveTvOnly;
    }

    // === MARK: Sockets (Observe / Mutate) =======================================================================================================

    public LiveData getUpdateEvents() {
        return updateEvents;
    }

    public LiveData getTreeModeState() {
        return treeModeState;
    }

    // === MARK: Special =======================================================================================================

    private void registerSocketListeners() {
        WebSocketClient.getInstance().addStreamCallback(1008, this.hashCode(), new TypeReference<ResponseModel<List<Object>>>() {}, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {

                ObjectMapper mapper = new ObjectMapper();
                if (((ResponseModel) response.getBody()).getData() != null) {
                    // The payload list is read by position: match at 0, tournament at 1,
                    // championship at 2, sport at 3. A period match is dropped before the parents
                    // are even converted.
                    Match match = mapper.convertValue(((List) ((ResponseModel) response.getBody()).getData()).get(0), Match.class);
                    if (!match.isPeriod()) {
                        Tournament tournament = mapper.convertValue(((List) ((ResponseModel) response.getBody()).getData()).get(1), Tournament.class);
                        Championship championship = mapper.convertValue(((List) ((ResponseModel) response.getBody()).getData()).get(2), Championship.class);
                        Sport sport = mapper.convertValue(((List) ((ResponseModel) response.getBody()).getData()).get(3), Sport.class);
                        TreeReferences treeReferences = new TreeReferences(sport, championship, tournament);
                        treeReferences.setMatch(match);
                        /* **************** Normalize **************** */
                        List updateChampionships = new ArrayList<>();
                        // The incoming parents are cut down to single-child lists before the tree
                        // update. addToTree may insert the whole incoming sport, championship or
                        // tournament, and this cut keeps that insert limited to the one match.
                        updateChampionships.add(championship);
                        sport.setChampionships(updateChampionships);
                        List updateTournaments = new ArrayList<>();
                        updateTournaments.add(tournament);
                        championship.setTournaments(updateTournaments);
                        List updateMatches = new ArrayList<>();
                        updateMatches.add(match);
                        tournament.setMatches(updateMatches);
                        /* **************** Build-in **************** */
                        handleMatchUpdate(treeReferences, match);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.debug(t.getMessage());
            }
        });

        // A deletion removes the id from both trees, because a type 2 match is indexed in each,
        // and then deactivates the id in ChequeRedactManager.
        WebSocketClient.getInstance().addStreamCallback(1003, this.hashCode(), new TypeReference<ResponseModel<Integer>>() {
        }, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {
                Integer matchId = (Integer) ((ResponseModel) response.getBody()).getData();
                if (response.hasBody() && matchId != null) {
                    deleteLiveMatch(matchId);
                    removePreMatch(matchId);
                    ChequeRedactManager.getInstance().deactivateItems(matchId);

                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.debug(t.getMessage());
            }
        });

        WebSocketClient.getInstance().addStreamCallback(1007, this.hashCode(), new TypeReference<ResponseModel<Tournament>>() {
        }, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse response) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

        StakeUtils.subscribeProfitChanges();

    }

    //===========================================================================[ < CONNECTION > ]=======================================================================//

    /**
     * Starts the data loading process by delegating to {@link DataLoadManager}.
     */
    public void startDataLoads() {
        dataLoadManager.checkJackpotConnection();
    }

    /**
     * Opens the jackpot feed once the partner settings enable it: the same connection check that
     * {@link #startDataLoads()} runs.
     */
    public void subscribeJackpot() {
        dataLoadManager.checkJackpotConnection();
    }

    /**
     * Delegates to {@link DataLoadManager} to ensure the main socket is connected.
     */
    public void stopDataLoads() {
        dataLoadManager.ensureMainSocketConnected();
    }

    /**
     * Public API: Fully disconnect from the Main Socket and clear session data.
     * <p>
     * Use this method intentionally (such as a user logout or explicit app shutdown)
     * to stop all real-time communications and ensure no further socket activity occurs.
     */
    public void disconnectSocket() {
        // The socket is only torn down when a general config exists. The executor is shut down in
        // every case.
        if (!(AppSessionState.getGeneralConfig() == null)) {
            AppLogger.info("## Disconnect Socket");
            clearAll();
            WebSocketClient.getInstance().disconnect();
            WebSocketClient.getInstance().setOnConnectionListener(null);
        }
        shutdownExecutor();
    }

    public void disconnectJackpotSocket() {
        if (!(AppSessionState.getGeneralConfig() == null)) {
            AppLogger.info("## Disconnect jackpot   Socket");
            JackpotConnection.getInstance().disconnect();
        }
    }

    // === MARK: Bubble up lifecycle ======================================================

    public void onStart(androidx.lifecycle.LifecycleOwner owner, Context context) {
        // The interval equals the total of 2 * 60 * 1000 = 120,000 ms, so only onFinish does work:
        // it disconnects both sockets and stops reconnecting.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 2 * 60 * 1000) { // auto disconnect after 2 min;
            @Override
            public void onTick(long millisUntilFinished) {
                // Not needed;
            }

            @Override
            public void onFinish() {
                disconnectSocket();
                disconnectJackpotSocket();
                dataLoadManager.stopReconnectTimer();
            }
        };
        countDownTimer.start();
    }

    public void onStop(androidx.lifecycle.LifecycleOwner owner, Context context) {
        // The timer field is not cleared in onFinish, so onStop still reconnects the main socket
        // after an auto-disconnect. If onStart never ran, onStop does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            dataLoadManager.ensureMainSocketConnected();
        }
    }

    public void shutdownExecutor() {
        // shutdown lets a task already submitted finish. The field is nulled so repeat calls are
        // no-ops.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
    }

}
