/*
 * Keeps the bet slip: the chosen stakes, stored as copies in a LinkedHashMap keyed by stake id so
 * iteration follows the order they were added, plus a cache of their matches keyed by parent match
 * id when one is set and the stake's own match id otherwise. Adding and removing stakes updates
 * the map, saves a snapshot through AppPreferences.ignoreList and posts the count, the summary and
 * the stake list through LiveData. subscribeToMatches first puts placeholder matches in the cache,
 * then fetches the live matches and merges them through updateMatch before it registers the
 * per-match socket streams. Stream callbacks then change odds, activity and ids on the stored
 * stake objects, and buildBets turns the selected stakes into Bet objects.
 */
package com.selvetia.app.application.jalvedor.managers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalvedorTimeUtils;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.StakeUtils2;
import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.app.model.websocket.data.payload.BasePayload;
import com.selvetia.app.model.websocket.data.payload.MatchPayload;
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe;
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload;
import com.selvetia.app.model.websocket.data.payload.SubscribeItem;
import com.selvetia.app.model.websocket.data.payload.UnSubscribePayload;
import com.selvetia.app.model.websocket.data.response.PellaDexUpdate;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.app.utils.StakeUtils;
import com.selvetia.data.configs.Config;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import util.collections.ElementList;

import app.format.NumberFormatUtils;

import app.jalvedor.model.JalveDorSelection;

import alleto.SingleBetDialogOption;

import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

public final class JalveDorManager {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object and
     * every caller shares the slip state below.
     */
    private static final JalveDorManager instance = new JalveDorManager();
    /**
     * Each notify posts a new list copy of the map's values, so observers never iterate the map
     * itself, though the Stake objects inside are shared.
     */
    private final MutableLiveData stakesLiveData = new MutableLiveData();
    /** Ставки */
    private final LinkedHashMap<Long, Stake> stakeMap = new LinkedHashMap<>();
    /** Кол-во ставок */
    private final MutableLiveData stakeCountLiveData = new MutableLiveData(0);
    /** Кэш матчей */
    private final ElementList matchCache = new ElementList();
    private boolean dirty = false;
    private boolean loading = false;
    private double maxBetAmount = 0;
    private double totalAmount;
    private int position;
    /**
     * resetFactor returns this to 1 and clears selectedFactor, but only while factorLocked is
     * false.
     */
    private double currentFactor = 1;
    private Integer selectedFactor;
    private boolean talsaVo = false;
    /**
     * The first flag is true only when a stake was added to an empty slip. The second flag passes
     * on the isReplace value of the add or notify that posted it.
     */
    public MutableLiveData<SingleBetDialogOption> stateLiveData = new MutableLiveData<>(new SingleBetDialogOption(false, false));
    private final JalveDorSummary summary = new JalveDorSummary();
    /**
     * The same summary object is changed in place and posted again, so observers always receive
     * one shared instance.
     */
    public MutableLiveData<JalveDorSummary> summaryLiveData = new MutableLiveData<>(summary);
    /**
     * Stays -1 until setBetType or updateBetType runs. Only 0 counts as single in isSingleBetMode
     * and in the single amount setters, and updateBetType only chooses 0 or 1.
     */
    private int betType = -1;
    /**
     * setBetType sets this to true, and from then on updateBetType leaves betType unchanged.
     */
    private boolean betTypeLocked = false;
    private boolean factorLocked = false;
    private boolean soloMode = false;
    private final MutableLiveData pendingStakes = new MutableLiveData();

    private JalveDorManager() {
    }

    public static synchronized JalveDorManager getInstance() {
        return instance;
    }

    public MutableLiveData getPendingStakes() {
        return pendingStakes;
    }

    public double getCurrentFactor() {
        return currentFactor;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Scans a snapshot of the slip in insertion order and returns the first stake whose id equals
     * stakeId. Returns null when no stake matches or the slip is empty.
     */
    public Stake findStakeById(Long stakeId) {
        for (Stake stake : getStakeList()) {
            if (stake.getId() == stakeId) {
                return stake;
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call, so a caller may sort or clear the list without touching
     * stakeMap. The Stake instances are the slip's own, and changes to them reach the slip.
     */
    public List<Stake> getStakeList() {
        return new ArrayList<>(stakeMap.values());
    }

    public boolean containsStake(Stake stake) {
        return stakeMap.containsKey(stake.getId());
    }

    public boolean containsStakeId(long argumentStakeId) {
        return stakeMap.containsKey(argumentStakeId);
    }

    /**
     * True as soon as one slip stake has a non-empty inner stake list. An empty slip gives false.
     */
    public boolean hasStakeOptions() {
        for (Stake stake : getStakeList()) {
            if (!stake.getStakeList().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasMatches() {
        return !matchCache.isEmpty();
    }

    public boolean isTalsaVo() {
        return talsaVo;
    }

    /**
     * A stake makes this false only when its match is in the cache and that match has a tournament
     * error or is inactive for betting, or the stake itself is inactive. A stake with no cached
     * match is passed over. An empty slip returns true.
     */
    public boolean allMatchesActive() {
        List<Stake> stakes = getStakes();

        for (int i = 0; i < stakes.size(); i++) {
            Stake stake = stakes.get(i);
            int matchId = getStakeMatchId(stake);
            // The cache key is the parent match id when it is nonzero, the same key that
            // ensureMatch and removeStake use.
            Match matchEntity = (Match) matchCache.get(matchId);

            if (matchEntity != null
                    && (matchEntity.isTournamentError()
                    || !matchEntity.isBetActive() || !matchEntity.isActive() || !stake.isActive())) {
                return false;
            }
        }

        return true;
    }

    /**
     * True while any slip stake carries an odds or argument change that the player has not
     * accepted yet.
     */
    public boolean hasOddChanges() {
        for (Stake stake : getStakeList()) {
            if (stake.getOldArgument() != 0 || stake.isShowPreviousFactor()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSingleBetMode() {
        //betType == 0 - это всегда SINGLE
        return betType == 0;
    }

    public void notifyChanged() {
        notifyStakesChanged(false);
    }

    /**
     * With 0 or 2+ stakes the single flag is forced off. With exactly one stake the flag keeps the
     * value addStakeToSlip set, so a slip that shrinks from two stakes to one still reports false
     * here.
     */
    public void notifyStakesChanged(boolean isReplaceStake) {
        int size = getStakeList().size();

        if(size != 1) {
            summary.setSingle(false);
            stateLiveData.postValue(new SingleBetDialogOption(false, isReplaceStake));
        }

        // The count is set before the summary is posted, so observers see the new size together
        // with the single flag.
        summary.setCount(size);
        summaryLiveData.postValue(summary);
        stakesLiveData.postValue(getStakeList());
    }

    public void resetFactor() {
        if (factorLocked) {
            return;
        }

        currentFactor = 1;
        selectedFactor = null;
    }

    /**
     * The stake is dropped from the map before hasSiblingStake runs, so the sibling check only
     * counts the stakes that remain. The cached match is dropped once no remaining stake shares
     * it. resetFactor runs even when betStake is null or not in the slip.
     */
    public void removeStake(Stake betStake) {
        if (betStake != null) {
            Stake storedStake = getStakeById(betStake.getId());

            if (storedStake != null) {
                // Unselects the stored copy rather than the argument, because addStakeWithReplace
                // stored a copy and not the caller's object.
                storedStake.setSelected(false);
                stakeMap.remove(betStake.getId());
                // postValue is used here and elsewhere, so these updates may come from socket
                // callback threads as well as the main thread.
                stakeCountLiveData.postValue(stakeMap.size());

                if (!hasSiblingStake(betStake)) {
                    int matchId = getStakeMatchId(storedStake);
                    matchCache.remove(matchId);
                }

                AppPreferences.ignoreList(JalveDorManager.getInstance().getStakeList());
                notifyChanged();
            }
        }

        resetFactor();
    }

    public void setBetType(int betType) {
        this.betTypeLocked = true;
        this.betType = betType;
    }

    public void setSoloMode(boolean isSolo) {
        this.soloMode = isSolo;
    }

    public void setTalsaVo(boolean talsaVo) {
       this.talsaVo = talsaVo;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @param maxBetAmount максимальная ставка
     */
    public void setMaxBetAmount(double maxBetAmount) {
        this.maxBetAmount = maxBetAmount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LiveData getStakesLiveData() {
        return stakesLiveData;
    }

    public void addStake(Stake stake) {
        addStakeWithReplace(stake, false);
    }

    /**
     * Метод для добавления или обновления ставки в купон.
     *
     * @param stake Ставка, которую нужно добавить или обновить. Может быть null.
     * @param isReplace Флаг замены, передаваемый в состояние диалога одиночной ставки.
     */
    public void addStakeWithReplace(Stake stake, boolean isReplace) {
        // A null stake is ignored without any reset or notify.
        if (stake == null) return;

        // The slip keeps its own copy, so setSelected, setInitialFactor and later socket updates
        // never change the caller's object.
        stake = stake.copy();// не вносим доп. изменения в оригинальный стейк

        resetFactor();

        // The lookup key is the stake's text id, but the map is keyed by numeric id, so an entry
        // is found only when some stored stake's id equals that text id value.
        Stake storedStake = stakeMap.get(stake.getStakeTextId());
        // Clearing happens only when an entry was found under the text id, the new stake's id is
        // also in the slip, and the found entry has another id. removeStake then takes out the
        // entry stored under the new stake's id.
        boolean shouldClearStakesBeforeAdding = storedStake != null
                && containsStake(stake)
                && storedStake.getId() != stake.getId();

        if (shouldClearStakesBeforeAdding) {
            removeStake(stake);
        }

        // Records the odds at the moment of adding, so later socket changes to the factor can be
        // compared against this starting value.
        stake.setInitialFactor(stake.getFactor());
        addStakeToSlip(stake, isReplace);
        // The preference snapshot is written after the put, so it includes the stake just added.
        AppPreferences.ignoreList(JalveDorManager.getInstance().getStakeList());
        notifyStakesChanged(isReplace);
    }

    /**
     * isEmpty is read before the put. Adding to an empty slip gives size 1 and true, which marks
     * it single. Putting a stake whose id is already the only entry gives size 1 but false, so it
     * is not marked single.
     */
    private void addStakeToSlip(Stake stake, boolean isReplace) {
        boolean isEmpty = stakeMap.isEmpty();
        stake.setSelected(true);
        stakeMap.put(stake.getId(), stake);
        stakeCountLiveData.postValue(stakeMap.size());

        if (stakeMap.size() == 1 && isEmpty) {
            stateLiveData.postValue(new SingleBetDialogOption(true, isReplace));
            summary.setSingle(true);
        } else {
            stateLiveData.postValue(new SingleBetDialogOption(false, isReplace));
            summary.setSingle(false);
        }
    }

    /**
     * Метод для обновления типа ставки в зависимости от количества ставок в купоне.
     * Если тип ставки не зафиксирован, он обновляется на основе количества ставок.
     * Если количество ставок больше 1 и конфигурация {@code getHasMultiToSingleJalveDor} не активирована, тип ставки меняется на множественный.
     * В противном случае устанавливается одиночный тип ставки.
     */
    public void updateBetType(boolean isAdding) {
        if (!betTypeLocked) {
            // The count is projected rather than read, so this must be called before the add or
            // remove it describes. With one stake and isAdding true, the count is 2, which gives 0
            // when the config flag is on and 1 otherwise. With two stakes and isAdding false, the
            // count is 1, which gives 0.
            int stakeCount = isAdding ? stakeMap.size() + 1 : stakeMap.size() - 1;

            if (stakeCount > 1) {
                if (Config.getHasMultiToSingleJalveDor()) {
                    betType = 0;
                } else {
                    betType = 1;
                }
            } else {
                betType = 0;
            }
        }
    }

    /**
     * Sums the single amount of every stake in the slip, selected or not. An empty slip gives 0.
     */
    public double getTotalSingleBetAmount() {
        double totalSingleBetAmount = 0;
        for (Stake stake : stakeMap.values()) {
            totalSingleBetAmount += stake.getSingleBetAmount();
        }
        return totalSingleBetAmount;
    }

    /**
     * When the match is cached, its names, type, scores, stakes and bet activity are replaced, and
     * the tournament flag is worked out from the start date. Otherwise the slip's stakes are
     * matched by their own match id. StakeUtils.updateMatchStakes runs in both cases.
     */
    public void updateMatch(Match newMatch) {
        Match matchFromCache = (Match) matchCache.get(newMatch.getId());

        if (matchFromCache != null) {
            matchFromCache.setAwayCompetitorName(newMatch.getAwayCompetitorName());
            matchFromCache.setHomeCompetitorName(newMatch.getHomeCompetitorName());
            matchFromCache.setMatchType(newMatch.getMatchType());
            matchFromCache.setBetActive(newMatch.getBetIsActiveWithoutMathType());
            matchFromCache.setTournamentBet(JalvedorTimeUtils.isTimestampInTournament(newMatch.getStartDate()));
            matchFromCache.setStakes(newMatch.getStakes());
            matchFromCache.setHomeTeamScore(newMatch.getHomeTeamScore());
            matchFromCache.setAwayTeamScore(newMatch.getAwayTeamScore());

            // Walks the incoming stakes and updates only the first one that is in the slip and not
            // a super tip. The break means a second slip stake from the same match is not updated
            // in this pass.
            for (Stake matchStake : newMatch.getStakes()) {
                Stake stakeByIdFromCache = getStakeById(matchStake.getId());

                if (stakeByIdFromCache != null
                        && !stakeByIdFromCache.isSuperTip()
                        && stakeByIdFromCache.getId() == matchStake.getId()) {
                    stakeByIdFromCache.updateJalveDorStake(matchStake);
                    break;
                }
            }
        } else {
            // Reached for matches that are not cached under this id, for example a match that is
            // only the own match id of a stake whose cache entry is keyed by its parent. Such
            // stakes receive the period name and period type id of the incoming match.
            List<Stake> stakeList = new ArrayList<>(stakeMap.values());
            for (int idx = 0; idx < stakeList.size(); idx++) {
                Stake betSateStake = stakeList.get(idx);

                if (betSateStake.getMatchId() == newMatch.getId()) {
                    betSateStake.setPeriodName(newMatch.getName());
                    betSateStake.setMatchPeriodTypeId(newMatch.getPartTypeId());

                    for (Stake matchStake : newMatch.getStakes()) {
                        if (!betSateStake.isSuperTip() && betSateStake.getId() == matchStake.getId()) {
                            betSateStake.updateJalveDorStake(matchStake);
                            break;
                        }
                    }
                }
            }
        }

        StakeUtils.updateMatchStakes(newMatch);
    }

    /**
     * Each selected stake is unsubscribed one by one before the map is cleared, because the map is
     * needed to find them. Passing null to ignoreList follows the clear.
     */
    public void clearSelectedStakes() {
        List<Stake> stakeList = new ArrayList<>(stakeMap.values());
        for (int idx = 0; idx < stakeList.size(); idx++) {
            Stake stake = stakeList.get(idx);

            if (stake.isSelected()) {
                stake.setSelected(false);
                unsubscribeStake(stake);
            }
        }
        stakeMap.clear();
        resetFactor();
        notifyChanged();
        AppPreferences.ignoreList(null);
    }

    /**
     * The slip-wide unsubscribe is sent first. Then the stream callbacks registered for this match
     * id under the listed codes are removed.
     */
    public void unsubscribeMatch(int matchID) {
        unsubscribeSlipUpdates();
        WebSocketClient.getInstance().removeStreamCallback(1004, matchID);
        WebSocketClient.getInstance().removeStreamCallback(1009, matchID);
        WebSocketClient.getInstance().removeStreamCallback(1100, matchID);
        WebSocketClient.getInstance().removeStreamCallback(1013, matchID);
        WebSocketClient.getInstance().removeStreamCallback(1101, matchID);
    }

    /**
     * Only works in single mode. In any other bet type the amount and its text are dropped without
     * notice, and a stake id not in the slip is ignored too.
     */
    public void updateSingleStakeAmount(long stakeId, double singleBetAmount, String singleBetAmountString) {
        if (betType == 0) {
            System.out.println("updateSingleStake " + betType + "  amount " + singleBetAmount);
            Stake stake = stakeMap.get(stakeId);
            if (stake != null) {
                stake.setSingleBetAmount(singleBetAmount);
                stake.setSingleBetAmountString(singleBetAmountString);
            }
        }
    }

    /**
     * Метод для установки суммы ставки для одиночной ставки.
     * Если тип ставки установлен как одиночный, метод находит ставку в {@code stakeMap} по ее ID
     * и устанавливает для нее новое значение суммы ставки.
     */
    public void setSingleStakeAmount(long stakeId, double singleBetAmount) {
        // Clears the stored amount text, unlike updateSingleStakeAmount, so any display string
        // must be rebuilt from the number.
        if (betType == 0) {
            Stake stake = stakeMap.get(stakeId);

            if (stake != null) {
                stake.setSingleBetAmount(singleBetAmount);
                stake.setSingleBetAmountString(null);
            }
        }
    }

    /**
     * Only stakes flagged as selected become bets. The bets follow slip insertion order and carry
     * the factor the stake has at this moment, including socket updates.
     */
    public List<Bet> buildBets() {
        int size = stakeMap.size();
        List<Bet> bets = new ArrayList<>();

        List<Stake> stakeList = new ArrayList<>(stakeMap.values());
        for (int idx = 0; idx < size; idx++) {
            Stake stake = stakeList.get(idx);

            if (stake != null && stake.isSelected()) {
                Bet bet = new Bet();
                bet.setFactor(stake.getFactor());
                bet.setStakeId(stake.getId());
                bet.setMatchId(stake.getMatchId());
                bet.setSuperTip(stake.isSuperTip());
                bets.add(bet);
            }
        }

        return bets;
    }

    /**
     * A stake with a nonzero parent adds both its own and its parent match id, and stakes from one
     * match add that id again each time. ensureMatch puts a placeholder in the cache for each
     * stake, so the later updateMatch takes the cached branch. The matchId argument is only passed
     * on to choose which streams to register.
     */
    public void subscribeToMatches(int matchId) {
        List<Integer> matchIds = new ArrayList<>();
        List<Stake> stakeList = new ArrayList<>(stakeMap.values());

        for (int idx = 0; idx < stakeList.size(); idx++) {
            Stake stake = stakeList.get(idx);
            matchIds.add(stake.getMatchId());
            int stakeMatchId = getStakeMatchId(stake);
            ensureMatch(stakeMatchId);

            if (stake.getParentMatchId() != 0) {
                matchIds.add(stake.getParentMatchId());
            }
        }

        subscribeMatches(matchIds, matchId);
    }

    /**
     * The stake type ids come from the stakes in the slip at call time. The response is cast to a
     * list of matches and handled when the fetch returns.
     */
    private void subscribeMatches(List<Integer> matchIds, int matchId) {
        BasePayload payload = new MatchesV1Payload.Builder(1414)
                .setMatchIds(matchIds)
                .setStakeTypeIds(StakeUtils2.getStakeTypeIds(getStakes()))
                .setStakesCount(false)
                .setStakes(true)
                .setSubscribe(true)
                .setPeriods(false)
                .setStakeTypes(true)
                .buildMatches();

        SocketDataManager.getInstance().fetchMatches(payload, response -> {
            handleLiveMatches(matchId, (List<Match>) response);
        });
    }

    public List<Stake> getStakes() {
        return new ArrayList<>(stakeMap.values());
    }

    private Stake getStakeByOldId(long oldId) {
        return stakeMap.get(oldId);
    }

    public int getBetType() {
        return betType;
    }

    private Stake getStakeById(long id) {
        return stakeMap.get(id);
    }

    public Match getMatch(int id) {
        return (Match) matchCache.get(id);
    }

    /**
     * The placeholder holds only its id, so allMatchesActive reads default values from it until
     * updateMatch fills it in.
     */
    private void ensureMatch(int matchId) {
        Match matchEntity = (Match) matchCache.get(matchId);
        if (matchEntity == null) {
            matchEntity = new Match();
            matchEntity.setId(matchId);
            matchCache.put(matchId, matchEntity);
        }
    }

    /**
     * The parent match id wins whenever it is nonzero.
     */
    private int getStakeMatchId(Stake stake) {
        return stake.getParentMatchId() != 0 ? stake.getParentMatchId() : stake.getMatchId();
    }

    /**
     * проверяет, есть ли в купоне другая ставка из того же матча, что и передаваемая
     *
     * @param betStake ставка, для матча которой ищутся другие ставки в купоне
     * @return true если в списке найдена хотя бы одна ставка с таким же MatchId
     */
    private boolean hasSiblingStake(Stake betStake) {
        // The count starts at 1 for betStake itself, so any single remaining stake whose real
        // match id equals betStake's parent-or-own match id makes the result true. With slip
        // [A(match 5)] and betStake B(match 5) already removed, the count becomes 2 and the result
        // is true.
        List<Stake> stakeList = getStakeList();
        int matchId = getStakeMatchId(betStake);
        int foundCount = 1;

        for (int i = 0; i < stakeList.size(); i++) {
            if (stakeList.get(i).getRealMatchId() == matchId) {
                foundCount++;
            }
        }

        return foundCount > 1;
    }

    /**
     * notifyChanged runs once for each non-null match. Streams are then registered only for the
     * matchId argument, not for each returned match. A null list only logs an error and registers
     * nothing.
     */
    private void handleLiveMatches(int matchId, List<Match> data) {
        if (data != null) {
            for (Match matchModel : data) {
                if (matchModel != null) {
                    updateMatch(matchModel);
                    notifyChanged();
                }
            }
            startSubscriptions(matchId);

            if (Config.isAcceptArgumentChanges()) {
                // Subscribes every slip stake with details value 3 when argument changes are
                // accepted by config.
                subscribeStakes(getStakeList(), 3);
            }
        } else {
            AppLogger.error("Live Match By ID is null");
        }
    }

    /**
     * Registers the stake update, match change, active and inactive streams for one match. The
     * argument change and PellaDex streams are added only when their config flags are on.
     */
    private void subscribeAll(int id) {
        subscribeStakeUpdates(id);
        subscribeMatchChanges(id);
        subscribeStakeActive(id);
        subscribeStakeInactive(id);

        if (Config.isAcceptArgumentChanges()) {
            subscribeArgumentChanges(id);
        }

        if (Config.isLivePellaDexEnabled()) {
            subscribePellaDex(id);
        }
    }

    private void subscribeArgumentChanges(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1101, matchId, new TypeReference<ResponseModel<List<Stake>>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                Log.e("responce", "subscribeToArgumentChanges    " + response.toString());
                // The data is read from the body before hasBody is checked, and the loop below
                // only runs when both the body and the data are present.
                List<Stake> data = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                if (response.hasBody() && data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        Stake stakeBySocket = data.get(i);
                        // Socket stakes are matched to the slip by their old id, which is the key
                        // the stake was stored under before its id changed.
                        Stake storedStake = getStakeByOldId(stakeBySocket.getmOldId());

                        if (storedStake != null) {
                            // The new id is not yet in the slip, so the stake is moved to it. If
                            // it is already there, the old entry is only marked inactive.
                            if (!containsStakeId(stakeBySocket.getId())) {
                                // Removal happens before setId, so the entry is taken out under
                                // the key it was stored with. After the id and argument change, it
                                // is put back under the stake's new id.
                                stakeMap.remove(storedStake.getId());
                                storedStake.setId(stakeBySocket.getId());
                                // The old argument is saved before it is overwritten, so
                                // hasOddChanges reports the change until that value is reset to 0
                                // elsewhere.
                                storedStake.setOldArgument(storedStake.getArgument());
                                storedStake.setArgument(stakeBySocket.getArgumentChanged());
                                storedStake.setFactor(stakeBySocket.getFactor());
                                // Remove and then put moves the entry to the end of the
                                // LinkedHashMap, so the stake now comes last in getStakeList and
                                // buildBets.
                                stakeMap.put(storedStake.getId(), storedStake);
                                AppPreferences.ignoreList(JalveDorManager.getInstance().getStakeList());
                                // The stake is subscribed again under its new id with details
                                // values 3 and then 1.
                                subscribeStakes(Collections.singletonList(storedStake), 3);
                                subscribeStakes(Collections.singletonList(storedStake), 1);
                            } else {
                                storedStake.setActive(false);
                                // Putting under a key that is already present keeps the stake's
                                // place in insertion order.
                                stakeMap.put(storedStake.getId(), storedStake);
                                AppPreferences.ignoreList(JalveDorManager.getInstance().getStakeList());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error(e.getMessage());
            }
        });
    }

    /**
     * Each update is handed to applyPellaDexUpdate when the body carries data.
     */
    private void subscribePellaDex(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1102, matchId, new TypeReference<ResponseModel<PellaDexUpdate>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody() && ((ResponseModel) response.getBody()).getData() != null) {
                    PellaDexUpdate data = (PellaDexUpdate) ((ResponseModel) response.getBody()).getData();

                    // Applies the factor to the matching slip stakes but posts no notify, so
                    // observers see it on the next notifyChanged.
                    applyPellaDexUpdate(data);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                System.out.println(e.getMessage());
            }
        });
    }

    /**
     * Only the bet activity of a cached match is changed. Updates for matches not in the cache are
     * dropped.
     */
    private void subscribeMatchChanges(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1013, matchId, new TypeReference<ResponseModel<Match>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    Match matchUpdates = (Match) ((ResponseModel) response.getBody()).getData();

                    if (matchUpdates != null) {
                        applyMatchUpdate(matchUpdates);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error(e.getMessage());
            }
        });
    }

    private void subscribeStakeActive(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1009, matchId, new TypeReference<ResponseModel<List<Stake>>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                // The body is cast before any hasBody check. A null data list is skipped, and each
                // listed stake is marked active.
                List<Stake> data = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                if (data != null) {
                    applyStakeActivation(data, true);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                System.out.println(e.getMessage());
            }
        });
    }

    private void subscribeStakeInactive(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1004, matchId, new TypeReference<ResponseModel<List<Stake>>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                // Same as the active stream, but every listed slip stake is marked inactive.
                List<Stake> data = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                if (data != null) {
                    applyStakeActivation(data, false);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                System.out.println(e.getMessage());
            }
        });
    }

    private void subscribeStakeUpdates(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1100, matchId, new TypeReference<ResponseModel<List<Stake>>>() {
        }, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    // Each socket stake goes through applyStakeUpdate, which ignores stakes not in
                    // the slip.
                    List<Stake> stakeBySocket = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                    for (Stake stake : stakeBySocket) {
                        applyStakeUpdate(stake);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error(e.getMessage());
            }
        });
    }

    /**
     * A slip stake matches when its PellaDex guid equals the update id. A factor of 0 or below is
     * ignored, so a stake with factor 1.8 keeps 1.8 when the update carries 0.
     */
    private void applyPellaDexUpdate(PellaDexUpdate data) {
        for (Stake existStake : stakeMap.values()) {
            if (existStake.getPellaDexGuId() != null
                    && existStake.getPellaDexGuId().equals(data.getId())) {
                if (data.getFactor() > 0) {
                    existStake.setFactor(data.getFactor());
                }
            }
        }
    }

    private void startSubscriptions(int id) {
        subscribeAll(id);
    }

    /**
     * Multiplies the capped total odds by amount and by the selection's amount. Odds 3.0, amount
     * 10 and selection amount 2 give 60, formatted with the default rounding.
     */
    public static String formatWinnings(double amount, JalveDorSelection selection, List<Stake> arrayList) {
        return NumberFormatUtils.formatRoundedDefault(calculateTotalOdds(arrayList) * amount * selection.getAmount(), false);
    }

    private void unsubscribeSlipUpdates() {
        // This carries no match id, so it applies to the whole slip rather than one match.
        UnSubscribePayload payload = new UnSubscribePayload(1002, 31);
        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {}, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                AppLogger.info("Bet-slip Manager: unsubscribe success!");
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error("failed to unsubscribe!");
            }
        });
    }

    /**
     * Unsubscribes by stake type id under the parent-or-own match id, the same key used for the
     * match cache.
     */
    private void unsubscribeStake(Stake singleStake) {
        if (singleStake == null) return;

        List<SubscribeItem> subscribeItems = Collections.singletonList(new SubscribeItem(singleStake.getStakeTypeId(), 0));
        MatchPayload payload = new MatchPayload(1001, 31);
        payload.addMatch(new MatchSubscribe(singleStake.getParentMatchId() != 0 ? singleStake.getParentMatchId() : singleStake.getMatchId(), subscribeItems));

        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {}, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                AppLogger.debug("Bet-slip manager unsubscribe: " + response.toString());
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error(e.getMessage());
            }
        });
    }

    /**
     * Factors of 1 or below are skipped. For 1.5, 2.0 and 0.9 the product is 3.0. With a
     * configured maximum of 2 the result becomes 2. An empty or null-only list keeps the product
     * at 1, which is not above 1, so the result is 0.
     */
    public static double calculateTotalOdds(List<Stake> arrayList) {
        double totalOdd = 1;

        for (Stake temp : arrayList) {
            if (temp != null) {
                double factor = temp.getFactor();
                if (factor > 1) {
                    totalOdd *= factor;
                }
            }
        }

        //Получаем максимальное значение коэфа из настроек, если оно есть и если оно 0 мы не будем его учитывать.
        long maxTotalOdd = Config.getTalsaVoMaxTotalOdd();

        // A maximum of 0 or below turns the cap off. The cap is checked before the floor, so a
        // capped value is never reset to 0.
        if (maxTotalOdd > 0 && totalOdd > maxTotalOdd) {
            totalOdd = maxTotalOdd;
        } else if (!(totalOdd > 1)) {
            totalOdd = 0;
        }

        // Rounds to four decimals after the cap, so 1.23456 becomes 1.2346 under the library's
        // rounding.
        return NumberFormatUtils.roundToFourDecimals(totalOdd);
    }

    private void applyMatchUpdate(Match data) {
        Match matchFromCache = (Match) matchCache.get(data.getId());
        if (matchFromCache != null) {
            // Only bet activity is copied from a stream update. The names, scores and stakes
            // change only through updateMatch.
            matchFromCache.setBetActive(data.getBetIsActiveWithoutMathType());
            notifyChanged();
        }
    }

    /**
     * The factor is replaced only for a stake already in the slip and only when it differs. No
     * notify is posted, so the new odds reach observers on the next notifyChanged.
     */
    private void applyStakeUpdate(Stake stakeFromSocket) {
        if (stakeFromSocket != null) {
            if (stakeMap.containsKey(stakeFromSocket.getId())) {
                Stake storedStake = stakeMap.get(stakeFromSocket.getId());

                if (storedStake != null) {
                    if (storedStake.getId() == stakeFromSocket.getId() && storedStake.getFactor() != stakeFromSocket.getFactor()) {
                        storedStake.setFactor(stakeFromSocket.getFactor());
                    }
                }
            }
        }
    }

    /**
     * Socket stakes not in the slip are skipped. notifyChanged runs once after the whole batch,
     * even when nothing matched.
     */
    private void applyStakeActivation(List<Stake> success, boolean isActive) {
        for (int stakeNumber = 0; stakeNumber < success.size(); stakeNumber++) {
            Stake stakeBySocket = success.get(stakeNumber);
            Stake betStake = stakeMap.get(stakeBySocket.getId());

            if (betStake != null) {
                if (betStake.getId() == stakeBySocket.getId()) {
                    betStake.setActive(isActive);
                }
            }
        }
        notifyChanged();
    }

    /**
     * Holds the slip size and the single flag that notifyStakesChanged and addStakeToSlip keep in
     * step. One instance is shared through summaryLiveData.
     */
    public static class JalveDorSummary {
        private boolean single = false;
        private int count = 0;

        public boolean isSingle() {
            return single;
        }

        public int getCount() {
            return count;
        }

        public void setSingle(boolean single) {
            this.single = single;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Each stake gets its own entry under its own match id, not its parent id, with one subscribe
     * item of the stake id and the given details value. The replies are only logged.
     */
    private void subscribeStakes(List<Stake> arrayList, int details) {
        MatchPayload payload = new MatchPayload(1000, 162);
        for (int i = 0; i < arrayList.size(); i++) {
            payload.addMatch(new MatchSubscribe(arrayList.get(i).getMatchId(), Collections.singletonList(new SubscribeItem(arrayList.get(i).getId(), details))));
        }

        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {}, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                AppLogger.debug("Bet-slip manager subscribe: " + response.toString());
            }

            @Override
            public void onFailure(Throwable e) {
                AppLogger.error(e.getMessage());
            }
        });
    }
}
