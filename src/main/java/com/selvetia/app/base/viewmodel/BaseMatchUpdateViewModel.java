/*
 * Keeps a match cache keyed by match id and a stake cache keyed by stake id. Both are filled from
 * socket fetches and patched from live socket streams and stake profit updates. Requests go
 * through SocketDataManager, whose replies reach onLiveMatchUpdated or onLiveMatchesLoaded; these
 * cache the data before calling the empty hook methods that subclasses override. The subscribe
 * methods register WebSocketClient stream callbacks under codes 1013, 1009, 1004 and 1100, keyed
 * by this object's hashCode. unsubscribeAll removes the same four keys and runs from
 * removeObservers. The profit observer added in the constructor is removed in onCleared.
 */
package com.selvetia.app.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.betting.stake.StakeUtils2Kt;
import app.markets.MarketGroups;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.payload.BasePayload;
import com.selvetia.app.model.websocket.data.payload.MatchPayload;
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe;
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload;
import com.selvetia.app.model.websocket.data.payload.SubscribeItem;
import com.selvetia.app.model.websocket.data.payload.UnSubscribePayload;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.model.websocket.data.response.StakeProfit;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.StakeUtils;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.configs.Config;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

import util.collections.ElementList;
import util.collections.IndexedMap;

public abstract class BaseMatchUpdateViewModel extends BaseMatchViewModel {

    /**
     * Maps match id to Match. clearMatches sets it to null, so the readers below check for null,
     * and cacheMatch and getOrAddMatch create it again.
     */
    protected ElementList matchCache = new ElementList();
    /**
     * Maps stake id to Stake, filled by cacheStakes from each fetched match and its periods.
     * onStakeProfit looks stakes up here, so only stakes seen in a fetch receive profit updates.
     */
    protected IndexedMap stakeCache = new IndexedMap();
    /**
     * Only the first entry is read, by getPeriodId2.
     */
    protected int periodIds[];
    protected String statusNames[];
    /**
     * Kept in a field because removeObserver in onCleared needs the same instance that
     * observeForever received. A fresh method reference would be a different object and would not
     * be removed.
     */
    private final Observer<StakeProfit> stakeProfitObserver = this::onStakeProfit;
    /**
     * Holds the stake type ids from the last non-empty requestMatchesWithStakes call. While it is
     * null, onStakesCreated accepts every created stake.
     */
    List stakeTypeFilter = null;

    /**
     * observeForever has no lifecycle owner, so the observer stays registered, and this model
     * stays reachable, until onCleared removes it.
     */
    public BaseMatchUpdateViewModel() {
        StakeUtils.getProfitLiveData().observeForever(stakeProfitObserver);
    }

    /**
     * Reads getOriginalStakes, not getStakes. A stake whose id is already cached is replaced by
     * the newer object.
     */
    private void cacheStakes(Match match) {
        List<Stake> stakes = match.getOriginalStakes();
        if (stakes == null || stakes.isEmpty()) {
            return;
        }
        for (Stake stake : stakes) {
            stakeCache.put(stake.getId(), stake);
        }
    }

    /**
     * Rewrites the Asian handicap stakes of the cached match after a score change. Each stake's
     * name becomes its stake type name with parenthesised text removed, followed by the new score.
     * Its argument is shifted by the update's score difference. Example: type name "AH(0:0)" with
     * new score 2:1 gives "AH (2:1)", and argument 1.5 with a score difference of 1 becomes 2.5.
     */
    private void updateStakesForScore(Match updatedMatch, Match match) {
        int scoreDiff = updatedMatch.getScoreDiff();
        Iterable<Stake> asianStakes = filterStakesByTypeIds(
                StakeUtils2Kt.ASIAN_HANDICAP_STAKE_TYPE_IDS, match
        );

        if (asianStakes == null) return;

        asianStakes.forEach(stake -> {
            // The non-greedy pattern removes every bracketed group, so a name that already carries
            // a score does not collect a second one.
            String prevScore = stake.getStakeTypeName().replaceAll("\\(.*?\\)", "");
            stake.setName(prevScore + " (" + updatedMatch.getHomeTeamScore() + ":" + updatedMatch.getAwayTeamScore() + ")");
            stake.setArgument(stake.getArgument() + scoreDiff);
        });
    }

    /**
     * Returns the stake in the match's list whose id equals the given stake's margin stake id,
     * skipping null entries. Returns null when the list or the margin stake is null, or when no id
     * matches. A non-null result therefore implies stake.getMarginStake() is non-null.
     */
    public static Stake findMarginStake(Stake stake, Match match) {
        List<Stake> stakes2 = match.getStakes();
        if (stakes2 != null && stake.getMarginStake() != null) {
            for (int c = 0; c < stakes2.size(); c++) {
                Stake s = stakes2.get(c);
                if (s != null && stake.getMarginStake() != null && s.getId() == stake.getMarginStake().getId()) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Linear search by id; stakeList must not be null. onStakesCreated uses the result to tell a
     * new stake from one the match already lists.
     */
    private Stake findMatchingStake(Stake stake, List<Stake> stakeList) {
        for (Stake s : stakeList) {
            if (s.getId() == stake.getId())
                return s;
        }
        return null;
    }

    /**
     * Returns the first stake in the match's list with the same id, or null when the list is null
     * or holds no such id.
     */
    public static Stake findStakeInMatch(Stake stake, Match match) {
        List<Stake> stakes = match.getStakes();
        if (stakes != null) {
            Stake betStake2 = null;
            for (int c2 = 0; c2 < stakes.size(); c2++) {
                Stake s = stakes.get(c2);
                if (s.getId() == stake.getId()) {
                    return s;
                }
            }
            return betStake2;
        }
        return null;
    }

    /**
     * Handles the fetchMatch reply. cacheMatch runs before onMatchLoaded so the hook already sees
     * the cached copy. Stakes of the match and of each period then go into stakeCache, and the
     * period list is sorted in place. Period matches themselves are not stored in matchCache,
     * because cacheMatch keeps only period id 0.
     */
    private void onLiveMatchUpdated(Match match) {
        if (match != null) {
            cacheMatch(match);

            onMatchLoaded(match);

            cacheStakes(match);

            List<Match> childMatches = match.getPeriods();
            if (childMatches != null) {
                for (Match periodMatch : childMatches) {
                    cacheStakes(periodMatch);
                }
                ListSortUtils.sortMatchesByPartAndPeriod(childMatches);
            }
        } else {
            // A null reply is treated as no match: onMatchLoaded gets null, onMatchesEmpty runs,
            // and false is posted to the failure flag.
            AppLogger.error("Live Match By ID is null");
            onMatchLoaded(null);
            onMatchesEmpty();
            setFailure(false);
        }
    }

    /**
     * Handles the fetchMatches reply: null entries are skipped and each match is cached with its
     * stakes. Both hooks then receive the whole matchCache, including matches cached by earlier
     * requests. onMatchesLoadedFor also gets the client id the request was sent with, so
     * subclasses can tell replies apart.
     */
    private void onLiveMatchesLoaded(int WSClientId, List matches) {
        if (matches != null) {
            for (int c = 0; c < matches.size(); c++) {
                Match match = (Match) matches.get(c);
                if (match == null) {
                    continue;
                }
                cacheMatch(match);

                cacheStakes(match);
            }
            onMatchesLoaded(matchCache);
            onMatchesLoadedFor(matchCache, WSClientId);
        } else {
            setFailure(false);
            AppLogger.error("Live Match By ID is null");
        }
    }

    /**
     * Applies a profit result to the cached stake. With margin applied, the value becomes the
     * stake's factor; otherwise it becomes the calculated factor. The stake's match is then
     * recomputed through updateMatchStakes, or onMatchMissing runs when that match is not cached.
     * Profits for stakes missing from stakeCache are ignored.
     */
    private void onStakeProfit(StakeProfit profit) {
        Stake stake = (Stake) stakeCache.get(profit.getStakeId());
        if (stake != null) {
            if (profit.isMarginApplied()) {
                stake.setFactor(profit.getStakeFactor());
            } else {
                stake.setCalculatedFactor(profit.getStakeFactor());
            }
            /** Get Match related with bet from Cache **/
            if (matchCache != null) {
                Match match = (Match) matchCache.get(stake.getMatchId());
                if (match != null) {
                    /** Update stake factors of the match **/
                    StakeUtils.updateMatchStakes(match);
                } else {
                    onMatchMissing(stake.getMatchId());
                }
            }
        }
    }

    private void subscribeMatch(int matchId) {
        unsubscribeMatch(matchId, new SubscribeItem(1, 0));
    }

    /**
     * Sets the cache to null rather than leaving it empty. Stream handlers that check matchCache
     * then skip their work until cacheMatch or getOrAddMatch creates a new one.
     */
    public void clearMatches() {
        if (matchCache != null) {
            matchCache.clear();
            matchCache = null;
        }
    }

    /**
     * Asks only for a stake count; periods, stake types and stakes are all off.
     */
    public void loadMatch(int matchId) {
        requestMatch(matchId, false, false, false, true);
    }

    /**
     * markets is the single match id sent. The request uses client id 1145 and an empty stake type
     * id list, turns subscription on, and routes the reply to onLiveMatchUpdated. The flags map by
     * builder setter, not by parameter name: noStakes feeds setStakeTypes and withStakes feeds
     * setStakes.
     */
    protected synchronized void requestMatch(int markets, boolean withPeriods, boolean noStakes, boolean withStakes, boolean countStakes) {
        BasePayload model = new MatchesV1Payload.Builder(1145)
                .setMatchIds(Collections.singletonList(markets))
                .setStakeTypeIds(Collections.emptyList())
                .setStakesCount(countStakes)
                .setStakes(withStakes)
                .setStakeTypes(noStakes)
                .setPeriods(withPeriods)
                .setSubscribe(true)
                .buildMatch();

        SocketDataManager.getInstance().fetchMatch(model, this::onLiveMatchUpdated);
    }

    /**
     * Passes a null stake type list, which also resets stakeTypeFilter so onStakesCreated accepts
     * stakes of any type.
     */
    protected void requestMatches(List matchId, int WSClientId, boolean withPeriods, boolean noStakes, boolean withStakes, boolean countStakes) {
        requestMatchesWithStakes(matchId, null, WSClientId, withPeriods, noStakes, withStakes, countStakes);
    }

    /**
     * Returns early on a null or empty id list, leaving stakeTypeFilter unchanged. Otherwise
     * headToHeadId is sent as the stake type ids and also kept as stakeTypeFilter, so the last
     * request decides which created stakes are accepted. The reply goes to onLiveMatchesLoaded
     * with the WSClientId captured here.
     */
    protected void requestMatchesWithStakes(List matchId, List headToHeadId, int WSClientId, boolean periods, boolean noStakeTypes, boolean withStakes, boolean stakesCount) {
        if (CollectionsUtils.isNullOrEmpty(matchId)) {
            return;
        }
        stakeTypeFilter = headToHeadId;
        BasePayload model = new MatchesV1Payload.Builder(WSClientId)
                .setMatchIds(matchId)
                .setStakeTypeIds(headToHeadId)
                .setStakesCount(stakesCount)
                .setStakes(withStakes)
                .setStakeTypes(noStakeTypes)
                .setPeriods(periods)
                .setSubscribe(true)
                .buildMatches();

        SocketDataManager.getInstance().fetchMatches(model, list -> onLiveMatchesLoaded(WSClientId, list));
    }

    /**
     * Collects the ids of the given Match objects, which must not be null entries. Requests them
     * with the filtered market ids and the same flags as requestMatchesDefault.
     */
    protected void subscribeToMatches(List matches, int WSClientId) {
        if (matches == null) {
            return;
        }
        List matchIds = new ArrayList(matches.size());
        for (int i = 0; i < matches.size(); ++i) {
            Match match = (Match) matches.get(i);
            matchIds.add(Integer.valueOf(match.getId()));
        }
        requestMatchesWithStakes(matchIds, MarketGroups.getFilteredMarketIds(), WSClientId, false, true, true, true);
    }

    protected void requestMatchesWithFilter(List matchIds, List headToHeadId, int WSClientId) {
        requestMatchesWithStakes(matchIds, headToHeadId, WSClientId, false, true, true, true);
    }

    protected void requestMatchesDefault(List matchId, int WSClientId) {
        requestMatchesWithStakes(matchId, MarketGroups.getFilteredMarketIds(), WSClientId, false, true, true, true);
    }

    /**
     * Like subscribeToMatches, but with no stake type filter, so stakes of every type are
     * requested and later accepted by onStakesCreated.
     */
    public void requestMatchesByIds(List matches, int WSClientId) {
        if (matches == null) {
            return;
        }
        List matchIds = new ArrayList(matches.size());
        for (int i = 0; i < matches.size(); ++i) {
            Match match = (Match) matches.get(i);
            matchIds.add(Integer.valueOf(match.getId()));
        }
        requestMatchesWithStakes(matchIds, null, WSClientId, false, true, true, true);
    }

    /**
     * Hook called after a stream 1013 update is merged. It receives the incoming update object,
     * not the cached match that was changed.
     */
    protected void onMatchUpdated(Match match) {

    }

    /**
     * Returns the first period id, or 1 when periodIds is null. A non-null array must hold at
     * least one entry.
     */
    protected int getPeriodId2() {
        return periodIds != null ? periodIds[0] : 1;
    }

    /**
     * Processes newly received stakes and updates the match cache accordingly.
     *
     * <p>This method iterates over the provided list of stakes (<code>newStakes</code>)
     * and checks if each stake passes the stake type filter and corresponds to a match stored in the cache (<code>matchCache</code>).
     * If a match is found, its stake count is increased and the stake is added to the match's stake list,
     * or the factor update is applied to the stake already listed there.</p>
     *
     * @param newStakes A list of new stakes to process.
     */
    protected synchronized void onStakesCreated(List newStakes) {
        if (matchCache != null) {

            for (int c = 0; c < newStakes.size(); c++) {
                Stake stake = (Stake) newStakes.get(c);
                // While a filter is set, stakes of other types are dropped; a null filter accepts
                // all.
                if (stakeTypeFilter == null || stakeTypeFilter.contains(stake.getStakeTypeId())) {

                    // Stakes for matches that are not cached are ignored.
                    if (matchCache.containsKey(stake.getMatchId())) {
                        Match match = (Match) matchCache.get(stake.getMatchId());
                        if (match != null) {
                            // The count rises before the duplicate check. A stake id that is
                            // already listed still raises it, even though only its factor update
                            // is copied.
                            match.plusStakeCount();
                            AppLogger.info("## Stake Created: " + match.getHomeCompetitorName() + " - "
                                    + match.getAwayCompetitorName()
                                    + " name: " + stake.getName()
                                    + " count: " + match.getStakeCount()
                                    + " orderingId: " + stake.getStakeOrderingId()
                                    + " size: " + match.getStakes().size());

                            // The cached match must have a non-null stake list; the log line above
                            // already reads its size.
                            List<Stake> stakes = match.getStakes();
                            Stake matchedStake = findMatchingStake(stake, stakes);
                            if (matchedStake == null) {
                                stakes.add(stake);
                                // Writes the list back and flags the match with
                                // needStakesUpdate(true), as onStakesDeleted does after a removal.
                                match.setStakes(stakes);
                                match.needStakesUpdate(true);
                            } else {
                                // For a stake the match already lists, only the factor update is
                                // copied; its other fields keep their cached values.
                                matchedStake.setFactorUpdate(stake.getFactorUpdate());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes stakes from the cache when they are deleted.
     *
     * <p>This method processes a list of stakes marked for deletion (<code>deletedStakes</code>).
     * For each stake, it checks if the corresponding match exists in <code>matchCache</code>.
     * If found, it decreases the match's stake count, retrieves the match's stake list, locates
     * the stake with the given ID, and removes it.</p>
     *
     * @param deletedStakes A list of stakes to be deleted.
     */
    protected synchronized void onStakesDeleted(List deletedStakes) {
        if (matchCache != null) {
            for (int c = 0; c < deletedStakes.size(); c++) {
                Stake stake2 = (Stake) deletedStakes.get(c);

                int matchId = stake2.getMatchId();
                if (matchCache.containsKey(matchId)) {
                    Match match = (Match) matchCache.get(matchId);
                    if (match != null) {

                        // The count drops even when the stake is not found in the list or the list
                        // is null.
                        match.minusStakeCount();

                        List<Stake> stakes = match.getStakes();
                        long stakeId = stake2.getId();

                        if (stakes != null) {
                            // Walks from the end and stops after the first hit, so at most one
                            // entry with this id is removed per deleted stake.
                            for (int j = stakes.size() - 1; j >= 0; j--) {
                                Stake stake = stakes.get(j);

                                if (stake.getId() == stakeId) {
                                    stakes.remove(stake);
                                    match.setStakes(stakes);
                                    match.needStakesUpdate(true);

                                    AppLogger.info("## Stake Deleted: "
                                            + match.getHomeCompetitorName()
                                            + " - " + match.getAwayCompetitorName()
                                            + " - " + stake.getName()

                                            + " / " + match.getStakeCount());
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Unlike cacheMatch, this stores any match regardless of id or period and never merges. When
     * the id is already cached, the cached object is returned and the argument's data is dropped.
     * Example: with match 7 cached, passing a newer match 7 returns the older object unchanged.
     */
    protected Match getOrAddMatch(Match match) {
        if (matchCache == null) {
            matchCache = new ElementList();
        }
        Match m = (Match) matchCache.get(match.getId());
        if (m == null) {
            matchCache.put(match.getId(), match);
            StakeUtils.updateMatchStakes(match);
            return match;
        }
        return m;
    }

    /**
     * Drops the WebSocketClient's pending request recorded under this client id.
     */
    protected void removeSubscription(int WSClientId) {
        WebSocketClient.getInstance().removePendingRequest(WSClientId);
    }

    /**
     * Hook called by applyStakeUpdate with the cached match after each stake alert for a cached
     * match, even when no factor changed.
     */
    public void onStakesChanged(Match match) {

    }

    /**
     * Looks the match up by head-to-head id, not by match id. It then hands the first of that
     * match's stakes whose id equals stakeId, parsed as an int, to JalveDorManager. Nothing is
     * added when no stake matches. stakeId must parse as an int, or Integer.parseInt throws.
     */
    public void addJalveDorStake(int matchId, String stakeId) {

        Match match = null;

        if (matchCache != null) {

            // Ends on the last cached match when none has the given head-to-head id
            for (int c = 0; c < matchCache.size(); c++) {
                match = (Match) matchCache.valueAt(c);
                if (match != null && match.getHeadToHeadId() == matchId) {
                    break;
                }
            }
        }

        if (match != null) {
            for (int j = 0; j < match.getStakes().size(); j++) {
                if (match.getStakes().get(j).getId() == Integer.parseInt(stakeId)) {
                    JalveDorManager.getInstance().addStake(match.getStakes().get(j));
                    return;
                }
            }
        }
    }

    /**
     * Hook receiving the whole match cache after each fetchMatches reply.
     */
    protected void onMatchesLoaded(ElementList matches) {

    }

    /**
     * Removes the forever observer so the profit LiveData no longer holds this model. Stream
     * callbacks are removed separately, by unsubscribeAll.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        StakeUtils.getProfitLiveData().removeObserver(stakeProfitObserver);
    }

    protected void onMatchesLoadedFor(ElementList matches, int WSClientId) {

    }

    /**
     * Hook called only when a single-match fetch returns null.
     */
    protected void onMatchesEmpty() {

    }

    /**
     * Subscribes with the first period id. With periodIds null, this sends SubscribeItem(1, 0).
     */
    protected void subscribeMatchDefault(int matchId) {
        subscribeMatchTo(matchId, new SubscribeItem(getPeriodId2(), 0));
    }

    /**
     * Sends a match payload built with codes 1000 and 13; a null extra sends an empty filter list.
     * Replies are only printed, and a failure posts false to the failure flag.
     */
    protected void subscribeMatchTo(int matchId, SubscribeItem extra) {
        List<SubscribeItem> filters = extra == null ? Collections.emptyList() : Collections.singletonList(extra);

        MatchPayload payload = new MatchPayload(1000, 13);
        payload.addMatch(new MatchSubscribe(matchId, filters));

        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {}, new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        System.out.println("subscribed: " + apiResponse.toString());
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        setFailure(false);
                    }
                }
        );
    }

    /**
     * Registers for stream 1013 under this.hashCode(), the key unsubscribeAll removes. Each update
     * is merged into the cached match with the same id, and updates for uncached matches are
     * dropped. A reply without a body posts the failure flag.
     */
    public synchronized void subscribeMatchUpdates() {
        WebSocketClient.getInstance().addStreamCallback(1013, this.hashCode(), new TypeReference<ResponseModel<Match>>(){}, new ResponseCallback() {
            public void onResponse(ApiResponse response) {
                if (!response.hasBody()) {
                    BaseMatchUpdateViewModel.this.setFailure(false);
                } else {

                    Match updatedMatch = (Match)((ResponseModel) response.getBody()).getData();

                    if (matchCache != null && updatedMatch != null) {

                        Match match = (Match) matchCache.get(updatedMatch.getId());
                        if (match != null) {
                            // Runs only when the Asian handicap view is on in Config. It runs
                            // before match.update, so isMatchScoreChanged compares against the
                            // cached score as it was before the merge.
                            if (Config.isAsianHandicapViewEnabled() && match.isMatchScoreChanged(updatedMatch)) {
                                updateStakesForScore(updatedMatch, match);
                            }
                            match.update(updatedMatch);
                            onMatchUpdated(updatedMatch);
                        }
                    }
                }
            }

            public void onFailure(Throwable error) {
                BaseMatchUpdateViewModel.this.setFailure(false);
                AppLogger.error(error.getMessage());
            }
        });
    }

    /**
     * Registers for stream 1009; its stake lists are treated as newly created stakes by
     * onStakesCreated.
     */
    protected void subscribeStakeUpdates() {
        WebSocketClient.getInstance().addStreamCallback(1009, this.hashCode(), new TypeReference<ResponseModel<List<Stake>>>(){}, new ResponseCallback() {
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    List stakes = (List)((ResponseModel) response.getBody()).getData();
                    if (stakes != null) {
                        onStakesCreated(stakes);
                    }
                }

            }

            public void onFailure(Throwable error) {
                BaseMatchUpdateViewModel.this.setFailure(false);
                AppLogger.error(error.getMessage());
            }
        });
    }

    /**
     * Registers for stream 1004. The body is read without a hasBody check. Each removed stake list
     * goes through onStakesDeleted and then applyStakeUpdates, which recomputes and notifies each
     * affected cached match. Failures are only printed and leave the failure flag alone.
     */
    protected void subscribeStakeRemovals() {
        WebSocketClient.getInstance().addStreamCallback(1004, this.hashCode(),
                new TypeReference<ResponseModel<List<Stake>>>(){},
                new ResponseCallback() {
                    public void onResponse(ApiResponse response) {
                        List stakes = ((ResponseModel<List<Stake>>) response.getBody()).getData();
                        if (stakes != null) {
                            onStakesDeleted(stakes);
                            applyStakeUpdates(response);
                        }

                    }

                    public void onFailure(Throwable error) {
                        System.out.println(error.getMessage());
                    }
                });
    }

    /**
     * Registers for stream 1100; its stake lists are applied as factor changes through
     * applyStakeUpdates.
     */
    public void subscribeStakeChanges() {
        WebSocketClient.getInstance().addStreamCallback(1100, this.hashCode(), new TypeReference<ResponseModel<List<Stake>>>(){}, new ResponseCallback() {
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    applyStakeUpdates(response);
                }

            }

            public void onFailure(Throwable error) {
                BaseMatchUpdateViewModel.this.setFailure(false);
                AppLogger.error(error.getMessage());
            }
        });
    }

    /**
     * The codes and key must match those used by the subscribe methods, or the callbacks stay
     * registered.
     */
    public void unsubscribeAll() {
        WebSocketClient.getInstance().removeStreamCallback(1013, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1100, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1009, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1004, this.hashCode());
    }

    /**
     * BaseViewModel's detachObservers and onDestroy both reach this override, so they also drop
     * the four stream callbacks.
     */
    @Override
    public void removeObservers(LifecycleOwner owner) {
        super.removeObservers(owner);
        this.unsubscribeAll();
    }

    /**
     * Goes through the cache by index and calls subscribeMatch for each key.
     */
    public void subscribeAllMatches() {
        if (matchCache != null) {
            for (int c = 0; c < matchCache.size(); c++) {
                subscribeMatch(matchCache.keyAt(c));
            }
        }
    }

    /**
     * Sends a payload built with codes 1002 and 31 that carries no match ids. Success and failure
     * are only logged, and a failure also posts the failure flag.
     */
    public void unsubscribeAllMatches() {
        UnSubscribePayload payload = new UnSubscribePayload(1002, 31);

        WebSocketClient.getInstance().send(
                payload,
                new TypeReference<ResponseModel<String>>() {
                },
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        AppLogger.info("unsubscribe success!");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        setFailure(false);
                        AppLogger.error("failed to unsubscribe!");
                    }
                }
        );
    }

    /**
     * Sends a match payload built with codes 1001 and 31; a null extra sends an empty filter list.
     */
    protected void unsubscribeMatch(int matchId, SubscribeItem extra) {
        List<SubscribeItem> filters = extra == null ? Collections.emptyList() : Collections.singletonList(extra);

        MatchPayload payload = new MatchPayload(1001, 31);
        payload.addMatch(new MatchSubscribe(matchId, filters));

        WebSocketClient.getInstance().send(
                payload,
                new TypeReference<ResponseModel<String>>() {
                },
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        System.out.println("unsubscribe: " + apiResponse.toString());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        setFailure(false);
                    }
                }
        );
    }

    /**
     * Stores only matches with a non-zero id and period id 0. Other matches are ignored, though
     * the cache is still created. A new match has its stakes computed and is stored as it is. A
     * cached match keeps its instance: its stakes are replaced, updateFull merges the rest, and
     * its stakes are recomputed, so references to the cached object see the new data. Example:
     * match 42 with period 0 is stored, while match 42 with period 3 is skipped.
     */
    protected final synchronized void cacheMatch(Match match) {
        if (matchCache == null) {
            matchCache = new ElementList();
        }
        int matchId = match.getId();
        if (matchId != 0 && match.getPeriodId() == 0) {
            Match m = (Match) matchCache.get(match.getId());
            if (m == null) {
                StakeUtils.updateMatchStakes(match);
                match.setBetActive(match.isBetActive());
                m = match;
            } else {
                m.setStakes(match.getStakes());
                m.updateFull(match);
                StakeUtils.updateMatchStakes(m);
            }
            // Copies the scout and live TV flags onto SocketDataManager's match with the same id,
            // when it has one.
            Match liveMatch = SocketDataManager.getInstance().getMatchById(matchId);
            if (liveMatch != null) {
                liveMatch.setHasScoutUrl(match.isHasScoutUrl());
                liveMatch.setHasLiveTv(match.isHasLiveTv());
            }

            matchCache.put(matchId, m);
        }
    }

    protected void onMatchMissing(int matchId) {

    }

    protected void onMatchLoaded(Match info) {

    }

    /**
     * Applies one incoming stake (alert) to the cached match. The match's stakes are recomputed
     * first. The cached stake's factor update is then set when the alert's factor differs, and the
     * margin stake is handled the same way. Example: cached factor 1.85 and alert 1.90 give a
     * factor update of 1.90, while the factor stays 1.85. Nothing happens when there is no cache
     * or the match is not cached.
     */
    protected void applyStakeUpdate(Stake alert) {
        if (alert == null || matchCache == null) return;

        int matchId = alert.getMatchId();
        Match match = (Match) matchCache.get(matchId);
        if (match == null) return;

        StakeUtils.updateMatchStakes(match);

        Stake stake = findStakeInMatch(alert, match);
        if (stake != null && alert.getFactor() != stake.getFactor()) {
            stake.setFactorUpdate(alert.getFactor());
        }

        Stake marginStake = findMarginStake(alert, match);
        // findMarginStake returns non-null only when alert.getMarginStake() is non-null, so the
        // calls here have a margin stake to read.
        if (marginStake != null && alert.getMarginStake().getFactor() != marginStake.getFactor()) {
            // The stake's FStake margin copy has its factor set directly, not as a factor update.
            if (stake != null && stake.getFStake() != null && stake.getFStake().getMarginStake() != null) {
                stake.getFStake().getMarginStake().setFactor(alert.getMarginStake().getFactor());
            }
            marginStake.setFactorUpdate(alert.getMarginStake().getFactor());
        }
        // Called for each alert that reached a cached match, whether or not a factor changed.
        onStakesChanged(match);
    }

    /**
     * The body must be present, as it is read without a check. Entries are applied one at a time,
     * so onStakesChanged can run several times for one message.
     */
    protected void applyStakeUpdates(ApiResponse apiResponse) {
        List stakes = (List) ((ResponseModel) apiResponse.getBody()).getData();
        if (stakes != null) {
            for (int c = 0; c < stakes.size(); c++) {
                applyStakeUpdate((Stake) stakes.get(c));
            }
        }

    }

}
