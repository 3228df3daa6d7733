/*
 * Turns profit values pushed over the websocket into an adjusted odds value (factorUpdate) on each
 * stake. subscribeProfitChanges registers broadcast handlers. These store or remove profit lists
 * on matches, tournaments and sports through SocketDataManager, then schedule recalculation for
 * every affected match. Recalculation runs on a two-thread executor. It groups a match's stakes by
 * stake type id, resolves each stake's profit value (its calculated factor, or the nearest profit
 * from match up to sport), and writes factorUpdate. Stake-level profit broadcasts skip
 * recalculation and are posted to a shared LiveData instead. Nothing is recalculated from
 * broadcasts until subscribeProfitChanges has run.
 */
package com.selvetia.app.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.TreeReferences;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Profit;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.model.websocket.data.response.StakeProfit;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.model.websocket.enams.MainType;
import com.selvetia.app.model.websocket.enams.ResponseType;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import util.collections.ElementList;
import java.util.function.Consumer;
import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

public abstract class StakeUtils {

    /**
     * Shared by every caller for the life of the process; the stake-change callback writes to it
     * with postValue, which may be called from any thread.
     */
    private final static MutableLiveData<StakeProfit> profitLiveData = new MutableLiveData<>();
    /**
     * Both threads run updateStakeFactors, which is static synchronized. The class lock therefore
     * lets only one recalculation run at a time, and other submitted tasks wait on it.
     */
    private static final Executor executor = Executors.newFixedThreadPool(2);



    /**
     * Package-private accessor returning the mutable holder, while getProfitLiveData exposes it as
     * read-only LiveData.
     */
    static MutableLiveData<StakeProfit> getProfitData() {
        return profitLiveData;
    }

    /**
     * Calculates the factor update for a given stake based on the provided percentage and stake list.
     *
     * @param stakes  List of stakes for calculating profit percentage (can be null).
     * @param stake   The stake for which the factor update is calculated.
     * @param percent The percentage used to adjust the factor update.
     * @return The calculated factor update.
     */
    private static double calculateFactorUpdate(List<Stake> stakes, Stake stake, double percent) {
        double factorUpdate;
        // percent is the value from getStakeFactor: either the stake's calculated factor or a
        // profit value. Only positive values take the margin-based path.
        if (percent > 0) {
            // With no group to sum over, the raw factor is returned unchanged, skipping both
            // truncation and the 1.01 floor.
            if (stakes == null) return stake.getFactor();
            // sumF is the sum of inverse factors over the stake's type group, for example 1/1.8 +
            // 1/2.2 ≈ 1.0101. A zero factor in the group makes the sum infinite, and the clamp
            // below then resets it to 1.1236.
            double sumF = 0;
            for (Stake item : stakes) {
                sumF += 1 / item.getFactor();
            }

            // For these stake type ids the summed inverse factors are halved before the clamp.
            switch (stake.getStakeTypeId()) {
                case 37:
                case 687:
                case 699:
                case 459:
                case 600:
                case 601:
                case 602:
                    sumF /= 2;
                    break;
            }

            // Any sum outside (1.005, 1.1236] is replaced by 1.1236. For example, a lone stake at
            // 2.0 gives 0.5, which becomes 1.1236.
            if (sumF <= 1.005 || sumF > 1.1236) {
                sumF = 1.1236;
            }

            // Dividing by 100/(100 - percent) equals multiplying by (100 - percent)/100. Example:
            // factor 2.2, sumF 1.0101, percent 4 gives 2.2 × 1.0101 × 0.96 ≈ 2.1333, then ×100 ≈
            // 213.33, truncated to 213. At percent 100 the divisor is infinite and the result is
            // 0.
            factorUpdate = (int) (stake.getFactor() * sumF / (100 / (100 - percent)) * 100);
        } else
            factorUpdate = (int) (((stake.getFactor() + (stake.getFactor() - 1)) * (percent / 100)) * 100);
        // Undoes the ×100, so together with the int cast the value is truncated to two decimals,
        // for example 213 becomes 2.13.
        factorUpdate = factorUpdate / 100;
        // Results of 1 or less become 1.01. In the other branch, percent 0 gives 0 and so returns
        // 1.01. For a factor above 0.5, 2f − 1 is positive, so any negative percent also yields a
        // value of 1 or less.
        return factorUpdate <= 1 ? 1.01 : factorUpdate;
    }

    /**
     * A non-null calculated factor on the stake takes precedence. Otherwise the profit hierarchy
     * is searched, and -1 means nothing was found there.
     */
    private static double getStakeFactor(Stake stake) {
        if (stake.getCalculatedFactor() == null) {
            return calculateProfit(stake);
        } else {
            return stake.getCalculatedFactor();
        }
    }

    /**
     * Returns null for a null or empty list; otherwise picks an entry whose main type follows the
     * stake's flags and whose live flag equals the stake's.
     */
    private static Profit findProfit(Stake stake, List<Profit> profits) {
        if (profits == null || profits.isEmpty()) {
            return null;
        }
        Profit profit;
        // Exact lookups: a stake with neither flag uses NONE, super-main only uses SUPER_MAIN, and
        // main only uses MAIN. None of these fall back when the type is absent.
        if (!stake.isMain() && !stake.isSuperMain()) {
            profit = findProfitByType(MainType.NONE, stake.isLive(), profits);
        } else {
            if (!stake.isMain()) {
                profit = findProfitByType(MainType.SUPER_MAIN, stake.isLive(), profits);
            } else if (!stake.isSuperMain()) {
                profit = findProfitByType(MainType.MAIN, stake.isLive(), profits);
            } else {
                // Only a stake with both flags falls back, trying SUPER_MAIN, then MAIN, then
                // NONE.
                profit = findProfitByType(MainType.SUPER_MAIN, stake.isLive(), profits);
                if (profit == null) {
                    profit = findProfitByType(MainType.MAIN, stake.isLive(), profits);
                    if (profit == null) {
                        profit = findProfitByType(MainType.NONE, stake.isLive(), profits);
                    }
                }
            }
        }

        return profit;
    }

    /**
     * Calculates the profit for a given stake.
     *
     * @param stake The stake for which the profit is calculated.
     * @return The calculated profit, or -1 if no profit found.
     */
    private static double calculateProfit(Stake stake) {
        Profit profit = null;
        SocketDataManager socketDataManager = SocketDataManager.getInstance();

        // Each level's map is keyed by stake type id. Levels are tried in order match, tournament,
        // championship, sport, and the first profit found wins.
        Map<Integer, List<Profit>> profitMap = socketDataManager.getMatchProfits(stake.getRealMatchId());

        if (profitMap != null && !profitMap.isEmpty()) {
            profit = findProfit(stake, profitMap.get(stake.getStakeTypeId()));
        }

        if (profit != null) {
            return profit.getProfit();
        }

        // The tournament is looked up by the stake's real match id and also supplies the
        // championship id used two steps below.
        Tournament tournament = socketDataManager.getTournamentByItemId(stake.getRealMatchId());
        if (tournament != null) {
            profitMap = socketDataManager.getTournamentProfits(tournament.getId());
        }

        // If tournament is null, profitMap still holds the previous level's map, so that search
        // runs again and again finds nothing. The championship step behaves the same way.
        if (profitMap != null && !profitMap.isEmpty()) {
            profit = findProfit(stake, profitMap.get(stake.getStakeTypeId()));
        }

        if (profit != null) {
            return profit.getProfit();
        }

        if (tournament != null) {
            profitMap = socketDataManager.getChampionshipProfits(tournament.getChampionshipIId());
        }

        if (profitMap != null && !profitMap.isEmpty()) {
            profit = findProfit(stake, profitMap.get(stake.getStakeTypeId()));
        }

        if (profit != null) {
            return profit.getProfit();
        }

        BaseData sport = socketDataManager.getSportByItemId(stake.getRealMatchId());
        if (sport != null) {
            profitMap = socketDataManager.getSportProfits(sport.getId());
        }

        if (profitMap != null && !profitMap.isEmpty()) {
            profit = findProfit(stake, profitMap.get(stake.getStakeTypeId()));
        }

        if (profit != null) {
            return profit.getProfit();
        }

        // -1 is the "no profit" marker that updateFactors skips.
        return -1;
    }

    /**
     * Finds profit with the specified main type.
     *
     * @param mainType The type of the main profit.
     * @param isLive   Whether the profit is for live events.
     * @param profits  List of profits to search.
     * @return The found profit or null.
     */
    private static Profit findProfitByType(@MainType int mainType, boolean isLive, List<Profit> profits) {
        // Linear scan returning the first entry in list order that matches both main type and live
        // flag.
        for (Profit profitItem : profits) {
            if (profitItem.getMainType() == mainType && isLive == profitItem.isForLive()) {
                return profitItem;
            }
        }
        return null;
    }

    /**
     * Raw LiveData view of the stake-profit holder that the BROADCAST_PROFIT_STAKE_CHANGE callback
     * posts to.
     */
    public static LiveData getProfitLiveData() {
        return profitLiveData;
    }

    /**
     * Each map entry is handled on its own: empty lists are skipped, and the target match is found
     * from the first profit's object id. On change, the list is stored through SocketDataManager;
     * on remove, the key is deleted straight from the match's own profit map. After either, the
     * match's stakes are queued for recalculation.
     */
    private static void handleMatchProfits(ApiResponse response, boolean isRemove) {
        if (response.hasBody() && ((ResponseModel) response.getBody()).getData() != null) {
            Map<Integer, List<Profit>> profitMap = (Map<Integer, List<Profit>>) ((ResponseModel) response.getBody()).getData();
            SocketDataManager socketDataManager = SocketDataManager.getInstance();

            for (Map.Entry<Integer, List<Profit>> entry : profitMap.entrySet()) {
                Integer key = entry.getKey();
                List<Profit> listValue = entry.getValue();
                int listSize = listValue.size();

                if (listSize == 0) {
                    continue;
                }

                // Only the first profit is used to locate the match, so every profit in the list
                // is stored or removed with that one match.
                Match match = socketDataManager.getMatchById(listValue.get(0).getObjectId());
                if (match == null) {
                    continue;
                }

                Map<Integer, List<Profit>> matchProfitMap = match.getProfits();
                if (!isRemove) {
                    socketDataManager.setMatchProfits(key, listValue, match);
                } else {
                    // A remove against a missing or empty map does nothing and triggers no
                    // recalculation; a key absent from a non-empty map still triggers one.
                    if (matchProfitMap != null && !matchProfitMap.isEmpty()) {
                        matchProfitMap.remove(key);
                    } else {
                        continue;
                    }
                }
                updateMatchStakes(match);
            }
        }
    }

    /**
     * Same store or remove flow as for matches, but the sport is found by the first profit's GId
     * and live flag. The whole sport subtree is then recalculated.
     */
    private static void handleSportProfits(ApiResponse response, boolean isRemove) {
        if (response.hasBody() && ((ResponseModel) response.getBody()).getData() != null) {
            Map<Integer, List<Profit>> profitMap = (Map<Integer, List<Profit>>) ((ResponseModel) response.getBody()).getData();
            SocketDataManager socketDataManager = SocketDataManager.getInstance();

            for (Map.Entry<Integer, List<Profit>> entry : profitMap.entrySet()) {
                Integer key = entry.getKey();
                List<Profit> listValue = entry.getValue();
                int listSize = listValue.size();

                if (listSize == 0) {
                    continue;
                }

                Sport sport = socketDataManager.getSportByGId(listValue.get(0).getObjectGId(), listValue.get(0).isForLive());
                if (sport == null) {
                    continue;
                }

                Map<Integer, List<Profit>> sportProfitMap = sport.getProfits();
                if (!isRemove) {
                    socketDataManager.setSportProfits(key, listValue, sport);
                } else {
                    if (sportProfitMap != null && !sportProfitMap.isEmpty()) {
                        sportProfitMap.remove(key);
                    } else {
                        continue;
                    }
                }
                // Walks championships, tournaments and matches, skipping null or empty lists at
                // each level. updateMatchStakes then also covers each match's periods.
                List<Championship> championships = sport.getChampionships();
                if (championships != null && !championships.isEmpty()) {
                    for (Championship championship : championships) {
                        List<Tournament> tournaments = championship.getTournaments();
                        if (tournaments != null && !tournaments.isEmpty()) {
                            for (Tournament tournament : tournaments) {
                                List<Match> matches = tournament.getMatches();
                                if (matches != null && !matches.isEmpty()) {
                                    for (Match match : matches) {
                                        updateMatchStakes(match);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow again, with the tournament reached through the TreeReferences found by the first
     * profit's GId. Only that tournament's matches are recalculated.
     */
    private static void handleTournamentProfits(ApiResponse response, boolean isRemove) {
        if (response.hasBody() && ((ResponseModel) response.getBody()).getData() != null) {
            Map<Integer, List<Profit>> profitMap = (Map<Integer, List<Profit>>) ((ResponseModel) response.getBody()).getData();
            SocketDataManager socketDataManager = SocketDataManager.getInstance();

            for (Map.Entry<Integer, List<Profit>> entry : profitMap.entrySet()) {
                Integer key = entry.getKey();
                List<Profit> listValue = entry.getValue();
                int listSize = listValue.size();

                if (listSize == 0) {
                    continue;
                }

                TreeReferences references = socketDataManager.getReferencesByGId(listValue.get(0).getObjectGId());
                if (references == null) {
                    continue;
                }

                Tournament tournament = references.getTournament();
                Map<Integer, List<Profit>> tournamentProfitMap = tournament.getProfits();
                if (!isRemove) {
                    socketDataManager.setTournamentProfits(key, listValue, tournament);
                } else {
                    if (tournamentProfitMap != null && !tournamentProfitMap.isEmpty()) {
                        tournamentProfitMap.remove(key);
                    } else {
                        continue;
                    }
                }
                List<Match> matches = tournament.getMatches();
                if (matches != null && !matches.isEmpty()) {
                    for (Match match : matches) {
                        updateMatchStakes(match);
                    }
                }
            }
        }
    }

    /**
     * Registers a stream callback on the WebSocketClient singleton for one response code, passing
     * the client's own hashCode as the second argument. The body is deserialized as a map from key
     * to profit list. onFailure does nothing, so a failed delivery leaves stored profits and
     * factors as they were.
     */
    private static void subscribeProfit(int responseCallback, Consumer<Object> consumer) {
        WebSocketClient webSocketClient = WebSocketClient.getInstance();
        webSocketClient.addStreamCallback(responseCallback,
                webSocketClient.hashCode(),
                new TypeReference<ResponseModel<Map<Integer, List<Profit>>>>() {
                },
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        consumer.accept(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }

    /**
     * Registers six profit-map handlers (change and remove for sport, tournament and match), then
     * the stake-level handler. Each lambda casts the Object it receives back to ApiResponse.
     */
    public static void subscribeProfitChanges() {
        WebSocketClient webSocketClient = WebSocketClient.getInstance();

        subscribeProfit(ResponseType.BROADCAST_PROFIT_SPORT_CHANGE, (response -> {
            handleSportProfits((ApiResponse) response, false);
        }));

        subscribeProfit(ResponseType.BROADCAST_PROFIT_TOURNAMENT_CHANGE, (response -> {
            handleTournamentProfits((ApiResponse) response, false);
        }));

        subscribeProfit(ResponseType.BROADCAST_PROFIT_MATCH_CHANGE, (response -> {
            handleMatchProfits((ApiResponse) response, false);
        }));

        subscribeProfit(ResponseType.BROADCAST_PROFIT_SPORT_REMOVE, (response -> {
            handleSportProfits((ApiResponse) response, true);
        }));

        subscribeProfit(ResponseType.BROADCAST_PROFIT_TOURNAMENT_REMOVE, (response -> {
            handleTournamentProfits((ApiResponse) response, true);
        }));

        subscribeProfit(ResponseType.BROADCAST_PROFIT_MATCH_REMOVE, (response -> {
            handleMatchProfits((ApiResponse) response, true);
        }));
        // Stake-level profit changes are not applied to stored stakes here; the payload is only
        // posted to profitLiveData for observers.
        webSocketClient.addStreamCallback(ResponseType.BROADCAST_PROFIT_STAKE_CHANGE,
                webSocketClient.hashCode(),
                new TypeReference<ResponseModel<StakeProfit>>() {
                },
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // The cast runs before hasBody is checked, which is harmless because
                        // casting null yields null and the next line tests both.
                        ResponseModel<StakeProfit> body = (ResponseModel<StakeProfit>) response.getBody();
                        if (response.hasBody() && body != null && body.getData() != null) {
                            StakeProfit stakeProfit = body.getData();
                            getProfitData().postValue(stakeProfit);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * The whole type group is passed along with each stake so calculateFactorUpdate can sum
     * inverse factors across it. Stakes whose profit resolves to -1 keep their previous
     * factorUpdate.
     */
    private static void updateFactors(List<Stake> stakes) {
        if (stakes != null && !stakes.isEmpty()) {
            for (Stake stake : stakes) {
                double stakeFactor = getStakeFactor(stake);
                if (stakeFactor == -1) {
                    continue;
                }
                double factorUpd = calculateFactorUpdate(stakes, stake, stakeFactor);
                stake.setFactorUpdate(factorUpd);
            }
        }
    }

    /**
     * Updates factors for stakes based on their type and collected profits.
     */
    public static synchronized void updateStakeFactors(final List<Stake> stakes) {
        // Each stake is placed in a list under its stake type id, with a null get treated as no
        // group yet. updateFactors then runs once per group, so margin sums never mix stake types.
        // A null list throws in the for-each loop.
        ElementList<List<Stake>> stakesByStakeType = new ElementList<>();
        List<Stake> existingStakesByType;
        for (Stake stake : stakes) {
            existingStakesByType = stakesByStakeType.get(stake.getStakeTypeId());
            if (existingStakesByType == null) {
                existingStakesByType = new ArrayList<>();
                stakesByStakeType.put(stake.getStakeTypeId(), existingStakesByType);
            }
            existingStakesByType.add(stake);
        }

        for (int i = 0; i < stakesByStakeType.size(); i++) {
            updateFactors(stakesByStakeType.valueAt(i));
        }
    }

    public static void updateMatchStakes(Match match) {
        // Works on original stakes. If the match itself has none, it returns before its periods
        // are looked at, so period stakes are then left alone.
        List<Stake> stakes = match.getOriginalStakes();
        if (stakes == null || stakes.isEmpty()) {
            return;
        }
        // A fresh ArrayList is handed to the executor so the worker iterates its own list while
        // the match's list may change. The Stake objects inside are still shared and are updated
        // in place.
        updateStakesAsync(new ArrayList<>(stakes));
        if (match.getPeriods() == null || match.getPeriods().isEmpty()) {
            return;
        }
        // Each period with stakes gets its own task, so a period's stakes are grouped and summed
        // apart from the main match's stakes.
        for (Match periodMatch : match.getPeriods()) {
            stakes = periodMatch.getOriginalStakes();
            if (stakes == null || stakes.isEmpty()) {
                continue;
            }
            updateStakesAsync(new ArrayList<>(stakes));
        }
    }

    public static void updateStakesAsync(List<Stake> stakes) {
        // Returns at once; the recalculation runs later on the executor, and any exception it
        // throws surfaces on the worker thread, not to the caller.
        executor.execute(() -> updateStakeFactors(stakes));
    }
}
