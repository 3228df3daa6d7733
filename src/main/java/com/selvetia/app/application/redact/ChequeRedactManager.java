/*
 * Keeps a single shared editing session for an existing bet cheque. It holds the cheque's stake
 * items, the stakes picked to add to it, and replacement pairs in which an original item carries
 * its substitute, and it reports every change through lazily created RxJava subjects. Selecting a
 * stake either attaches it as a replacement to the highest-factor replaceable item or appends it
 * as an added item. Counters in the observable state are refreshed after each change. Web socket
 * subscriptions and stream callbacks keep scores, team names, activity and factors current, and
 * `release` and `clear` must be called to drop those callbacks and reset the session.
 */
package com.selvetia.app.application.redact;

import android.content.Context;

import app.bonus4.BonusRuleItem;

import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.StakeUtils2;
import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactOrder;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.model.websocket.data.payload.BasePayload;
import com.selvetia.app.model.websocket.data.payload.MatchPayload;
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe;
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload;
import com.selvetia.app.model.websocket.data.payload.SubscribeItem;
import com.selvetia.app.model.websocket.data.payload.UnSubscribePayload;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.ChequeRedactOpenMode;
import com.fasterxml.jackson.core.type.TypeReference;

import androidx.collection.ArrayMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChequeRedactManager {

    /**
     * Written only inside the synchronized block of `getInstance`; volatile makes the written
     * reference visible to other threads.
     */
    private static volatile ChequeRedactManager instance;

    /**
     * Raw map from stake id (boxed `Long`) to the `Stake` selected for it; it lets `addStake` find
     * and deselect an earlier selection of the same id.
     */
    private final ArrayMap      stakesById             = new ArrayMap();
    /**
     * Replacement items keyed by their own stake id, filled by `addStake` when a replacement is
     * made; the getter hands out this live map.
     */
    private final ArrayMap<Long, ChequeRedactStakeItem> replacedItemsById = new ArrayMap<>();
    /**
     * Top-level items in display order; replacements are not in this list but hang off the item
     * they replace. `setStakeItems` stores the caller's list itself, so later edits and `clear`
     * change that same list.
     */
    private List<ChequeRedactStakeItem>                   stakeItems       = new ArrayList<>();
    private ChequeRedactOrder                  order;
    private ChequeRedactObservableState        counter;
    private BonusRuleItem                             listener;
    private PublishSubject matchSubject;
    private PublishSubject stakeSubject;
    private PublishSubject liveSubject;

    private ChequeRedactManager() {}

    /**
     * Takes the class lock on every call, not only the first, so two threads can never each build
     * an instance.
     */
    public static ChequeRedactManager getInstance() {
        ChequeRedactManager result;
        synchronized (ChequeRedactManager.class) {
            if (instance == null) {
                instance = new ChequeRedactManager();
            }
            result = instance;
        }
        return result;
    }

    /**
     * Created on first use and set back to null by `release`, so a call after `release` yields a
     * fresh subject with no subscribers.
     */
    private PublishSubject getMatchSubject() {
        if (matchSubject == null) matchSubject = PublishSubject.create();
        return matchSubject;
    }

    private PublishSubject getStakeSubject() {
        if (stakeSubject == null) stakeSubject = PublishSubject.create();
        return stakeSubject;
    }

    // ─── Getters ──────────────────────────────────────────────────────────────

    public ChequeRedactObservableState getCounter() {
        // Made on demand, and after `clear` nulls it a fresh state object with default values is
        // made on the next call.
        if (counter == null) counter = new ChequeRedactObservableState();
        return counter;
    }

    public ChequeRedactOrder getOrder() { return order; }
    public BonusRuleItem getListener()  { return listener; }

    public ArrayMap<Long, ChequeRedactStakeItem> getReplacedItemsById() { return replacedItemsById; }

    /**
     * Both accessors return the live list, not a copy, so changes made by a caller skip the
     * counters and `notifyChanged`.
     */
    List<ChequeRedactStakeItem> getItems()     { return stakeItems; }
    List<ChequeRedactStakeItem> getItemsList() { return stakeItems; }

    // ─── Setters ──────────────────────────────────────────────────────────────

    public void setOrder(ChequeRedactOrder order)       { this.order    = order; }
    public void setListener(BonusRuleItem listener)     { this.listener = listener; }
    /**
     * Each incoming item is subscribed for updates and marked as part of the original cheque
     * before any editing starts.
     */
    void        setStakeItems(List<ChequeRedactStakeItem> items) {
        stakeItems = items;
        for (int i = 0; i < stakeItems.size(); i++) {
            subscribeStake(stakeItems.get(i));
            stakeItems.get(i).setDefault();
        }
    }

    // ─── Counting ─────────────────────────────────────────────────────────────

    public int countAdded() {
        int count = 0;
        for (int i = 0; i < stakeItems.size(); i++) {
            if (stakeItems.get(i).isAdded()) count++;
        }
        return count;
    }

    public int countReplaced() {
        int count = 0;
        for (int i = 0; i < stakeItems.size(); i++) {
            if (stakeItems.get(i).isReplaced()) count++;
        }
        return count;
    }

    /**
     * Counts items that either will be replaced or already are; with three items where one is
     * replaced and one will be replaced, the result is 2.
     */
    public int countPendingChanges() {
        int count = 0;
        for (int i = 0; i < stakeItems.size(); i++) {
            if (stakeItems.get(i).isWillReplace() || stakeItems.get(i).isReplaced()) {
                count++;
            }
        }
        return count;
    }

    public int countDefault() {
        int count = 0;
        for (int i = 0; i < stakeItems.size(); i++) {
            if (stakeItems.get(i).getDefault()) {
                count++;
            }
        }
        return count;
    }

    // ─── Selection ────────────────────────────────────────────────────────────

    public boolean selectStake(Stake stake,
                               MatchDataTransfer matchData) {
        long      stakeId      = stake.getId();
        // Any type other than REPLACED searches the top-level items themselves, so this call looks
        // at the list entries and the next one looks at their replacements.
        ChequeRedactStakeItem itemAdded    = findStakeItemById(stakeId, 2);
        ChequeRedactStakeItem itemReplaced = findStakeItemById(stakeId, REPLACED);

        // Prevent selection if a matching item or a matching replacement item is already saved
        if ((itemAdded != null && itemAdded.getSaved()) || (itemReplaced != null && itemReplaced.getSaved())) {
            getStakeSubject().onNext(TranslationsPrefService.getSportTranslations().getChequeRedactEventChangeError());
            return false;
        }

        boolean result = addStake(stake, matchData);
        // The stake's selected flag mirrors the outcome so the UI shows it as picked only when it
        // was taken.
        stake.setSelected(result);
        return result;
    }

    /**
     * Matches on both the match id and the parent match id, and emits a change for each item it
     * updates, so three items of one match cause three emissions.
     */
    public void setMatchLive(int matchId, boolean isLive) {
        if (stakeItems.isEmpty()) {
            return;
        }
        for (ChequeRedactStakeItem item : stakeItems) {
            if (item.getMatchId() == matchId || item.getParentMatchId() == matchId) {
                item.setMatchIsLive(isLive);
                notifyChanged();
            }
        }
    }

    /**
     * A stake is allowed when there is no open mode, the mode is in the added state, no factor was
     * selected, or the selected factor is below the stake's factor. With a selected factor of 1.8
     * a stake at 2.0 passes, while a stake at exactly 1.8 does not.
     */
    public boolean isFactorAllowed(ChequeRedactOpenMode openMode,
                                   Stake stake) {
        return openMode == null
                || openMode.isAdded()
                || openMode.getSelectedStakeFactor() == null
                || !(openMode.getSelectedStakeFactor() >= stake.getFactor());
    }

    // ─── Remove ───────────────────────────────────────────────────────────────

    public boolean removeStake(Stake stake) {
        long id                 = stake.getId();
        // The lookup also covers replacements, so a stake used as a replacement is found through
        // the item it replaces.
        ChequeRedactStakeItem itemFound      = findItemById(stake.getId());
        ChequeRedactStakeItem defaultItem    = findDefaultItem(stake.getId());

        // saved items and items of the original cheque cannot be removed
        if (itemFound != null && (itemFound.getSaved() || defaultItem != null)) {
            getStakeSubject().onNext(TranslationsPrefService.getSportTranslations().getChequeRedactEventChangeError());
            return false;
        }

        boolean removed = false;

        // The loop ends at the first added item with this id, which is dropped and unsubscribed,
        // or at the first unsaved replacement with this id, whose original goes to REMOVE and
        // loses the replacement.
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);

            // If there is a matching item in the ADDED state.
            if (item.isAdded() && item.getId() == id) {
                stakeItems.remove(item);
                // After the item is dropped, the counter is set from the remaining added items.
                getCounter().setPairingErrorCount(countAdded());

                // unsubscribe from the removed stake
                unsubscribeStake(item);
                break;

                // Else If there is an item with REPLACED state and unsaved.
            } else if (item.getReplacedStakeItem() != null
                    && item.isReplaced()
                    && !item.getReplacedStakeItem().getSaved()) {

                if (item.getReplacedStakeItem().getId() == id) {
                    // Mark this item as removed and drop its replacement.
                    item.setChequeRedactStatus(REMOVE);
                    item.setReplacedStakeItem(null);
                    getCounter().setReplaceLimit(countReplaced());
                    break;
                }
            }
            removed = true;
        }

        // These steps run even when nothing in the list matched, so the stake is always
        // deselected, listeners notified, and its id dropped from `stakesById`.
        stake.setSelected(false);
        notifyChanged();
        stakesById.remove(Long.valueOf(id));
        return removed;
    }

    /**
     * Undoes one item by its status: an added item leaves the list, a replaced item goes back to
     * DEFAULT without its substitute, and any other item is marked REMOVE.
     */
    void removeItem(ChequeRedactStakeItem item) {
        if (item.getChequeRedactStatus() == ADDED) {
            stakeItems.remove(item);
        } else if (item.getChequeRedactStatus() == REPLACED) {
            item.setChequeRedactStatus(DEFAULT);
            item.setReplacedStakeItem(null);
        } else {
            // if item was default, change status to remove instead of default
            item.setChequeRedactStatus(REMOVE);
            item.setReplacedStakeItem(null);
            // Only this branch refreshes the selected and replace counters; the other two branches
            // change state without touching them.
            getCounter().setSelectedCount(countPendingChanges());
            getCounter().setReplaceLimit(countReplaced());
        }
        notifyChanged();
    }

    // ─── observe ──────────────────────────────────────────────────────────────

    public void notifyChanged() { getMatchSubject().onNext(stakeItems); }

    /**
     * Buffers all emissions instead of dropping them and delivers them on the Android main thread,
     * so UI code can bind to it directly.
     */
    Flowable<List<ChequeRedactStakeItem>> observeMatchChanges() {
        return getMatchSubject()
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer();
    }

    /**
     * Carries user-facing error texts, such as the refusal from `selectStake` or `removeStake`, on
     * the main thread.
     */
    Flowable<String> observeStakeChanges() {
        return getStakeSubject()
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer();
    }

    // ─── Save ─────────────────────────────────────────────────────────────────

    void save(Context context) {
        List<Integer> matchIds = new ArrayList<>();
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item != null && (item.isAdded() || item.isReplaced())) {
                // The parent match id wins when it is not zero; an item with parent 0 and match 42
                // yields 42, and one with parent 7 yields 7.
                int id = item.getParentMatchId() != 0 ? item.getParentMatchId() : item.getMatchId();
                if (item.isReplaced() && item.getReplacedStakeItem() != null) {
                    // For a replacement the substitute's own match id overrides the choice above,
                    // because the new stake may belong to another match.
                    id = item.getReplacedStakeItem().getMatchId();
                    item.getReplacedStakeItem().setSaved(true);
                    subscribeStake(item.getReplacedStakeItem());
                } else if (item.isAdded()) {
                    item.setSaved(true);
                    subscribeStake(item);
                }
                // Ids are not deduplicated, so two items of one match add that match twice to the
                // request.
                matchIds.add(id);
            }
        }

        subscribeMatches(context, matchIds);
        getCounter().setFactorCount(countAdded());
        getCounter().setOrderState(countReplaced());
        notifyChanged();
    }

    public void deactivateItems(int assignedMatchId) {
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(assignedMatchId);

            ChequeRedactStakeItem replacedItem = item.getReplacedStakeItem();
            if (replacedItem != null) {
                replacedItem.setBetActive(false);
                replacedItem.setStakeActive(false);
            } else if (item.isAdded()) {
                item.setBetActive(false);
                item.setStakeActive(false);
            }
        }
    }

    /**
     * Refreshes the same two counters that `save` sets, without committing anything.
     */
    void refreshCounters() {
        getCounter().setFactorCount(countAdded());
        getCounter().setOrderState(countReplaced());
    }

    /**
     * True also when the stake is only held as a replacement, since `findItemById` searches
     * replacements too.
     */
    public boolean hasItemForStake(Stake stake) {
        return findItemById(stake.getId()) != null;
    }

    /**
     * Unlike `loadMatches`, this request includes stake type ids gathered for the collected
     * matches, using the given context.
     */
    private void subscribeMatches(Context context, List<Integer> matchIds) {
        BasePayload payload = new MatchesV1Payload
                .Builder(14)
                .setMatchIds(matchIds)
                .setStakeTypeIds(StakeUtils2.collectSportIds(context, matchIds))
                .setStakesCount(false)
                .setStakes(true)
                .setSubscribe(true)
                .setStakeTypes(true)
                .buildMatches();

        // The callback result is cast to a match list unchecked and handed to `applyLiveMatches`.
        SocketDataManager.getInstance().fetchMatches(payload, result -> applyLiveMatches((List) result));
    }

    /**
     * A null result is only logged; null entries inside a result are skipped.
     */
    private void applyLiveMatches(List<Match> result) {
        if (result != null) {
            for (Match m : result) {
                if (m != null) {
                    updateItemsForMatch(m);
                }
            }
        } else {
            AppLogger.error("Cheque Redact Live Match By ID is null");
        }
    }

    /**
     * Requests the same match data as `subscribeMatches` but with no stake type filter, and
     * applies the reply through `applyMatchesByIds`.
     */
    public void loadMatches(List<Integer> matchIds) {
        BasePayload payload = new MatchesV1Payload
                .Builder(14)
                .setMatchIds(matchIds)
                .setStakeTypeIds(null)
                .setStakesCount(false)
                .setStakes(true)
                .setSubscribe(true)
                .setStakeTypes(true)
                .buildMatches();

        SocketDataManager.getInstance().fetchMatches(payload, result -> applyMatchesByIds((List) result));
    }

    private void applyMatchesByIds(List<Match> result) {
        if (result != null) {
            for (Match m : result) {
                if (m != null) {
                    updateItemsForMatch(m);
                }
            }
        } else {
            AppLogger.error("Cheque Redact Live Match By ID is null");
        }
    }

    /**
     * Status codes compared against `getChequeRedactStatus`.
     */
    private static final int DEFAULT  = 0;
    private static final int REMOVE   = 2;
    private static final int ADDED    = 4;
    private static final int REPLACED = 3;

    private ChequeRedactStakeItem findDefaultItem(long stakeId) {
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item.isDefault(stakeId)) return item;
        }
        return null;
    }

    /**
     * Returns the first hit in list order, checking either the top-level items or only their
     * replacements depending on `type`.
     */
    private ChequeRedactStakeItem findStakeItemById(long stakeId, int type) {
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item;
            if (type == REPLACED) {
                item = stakeItems.get(i).getReplacedStakeItem();
            } else {
                item = stakeItems.get(i);
            }
            if (item != null && item.getId() == stakeId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each item is checked before its replacement, so the top-level item wins when both share the
     * id.
     */
    public ChequeRedactStakeItem findItemById(long id) {
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item.getId() == id) {
                return item;
            } else if (item.getReplacedStakeItem() != null && item.getReplacedStakeItem().getId() == id){
                return item.getReplacedStakeItem();
            }
        }
        return null;
    }

    private boolean isItemOfMatch(ChequeRedactStakeItem item, int matchId) {
        return item.getMatchId() == matchId || item.getParentMatchId() == matchId;
    }

    /**
     * Builds a new item from the stake and fills team and score data only when the match is cached
     * and `matchData` is given. It then either attaches the item as a replacement or appends it as
     * added, refreshes the counters and notifies. It returns true in both cases.
     */
    private boolean addStake(Stake stake,
                             MatchDataTransfer matchData) {
        long stakeId = stake.getId();
        Match match        = SocketDataManager.getInstance().getMatchById(resolveMatchId(stake));
        ChequeRedactStakeItem newItem = createStakeItem(stake);

        if (match != null && matchData != null) {
            newItem.setHomeTeamName(matchData.getHomeTeamName());
            newItem.setAwayTeamName(matchData.getAwayTeamName());
            newItem.setHomeTeamScore(matchData.getHomeTeamScore());
            newItem.setAwayTeamScore(matchData.getAwayTeamScore());
            newItem.setMatchIsLive(match.isLiveNow());
        }

        // If the stake already exists, remove and replace it
        if (stakesById.containsKey(stakeId)) {
            Stake existing = (Stake) stakesById.get(stakeId);
            if (existing != null) {
                removeStake(stake);
                existing.setSelected(false);
                stakesById.remove(Long.valueOf(stakeId));
            }
        }

        stakesById.put(stakeId, stake);

        // Runs before the status is set so the search sees the new item's factor; the stake type
        // name is copied afterwards.
        ChequeRedactStakeItem replaceCandidate = findReplaceableItem(newItem);
        newItem.setStakeTypeName(stake.getStakeTypeName());

        // -- Replacement mechanism --
        if (replaceCandidate != null) {
            // Mark both old and new items as REPLACED
            newItem.setChequeRedactStatus(REPLACED);
            replaceCandidate.setChequeRedactStatus(REPLACED);

            // The new item is not put into `stakeItems`; it lives only on the candidate and in
            // `replacedItemsById`.
            replaceCandidate.setReplacedStakeItem(newItem);
            stake.setSelected(true);
            replacedItemsById.put(newItem.getId(), newItem);
        } else {
            newItem.setChequeRedactStatus(ADDED);
            stakeItems.add(newItem);
        }

        getCounter().setPairingErrorCount(countAdded());
        getCounter().setReplaceLimit(countReplaced());
        notifyChanged();
        return true;
    }

    private ChequeRedactStakeItem findReplaceableItem(ChequeRedactStakeItem newItem) {
        // Returns null at once when the list is empty or the counter state refuses further
        // replacements.
        if (stakeItems.size() <= 0 || !getCounter().canReplace()) {
            return null;
        }
        ChequeRedactStakeItem candidate = null;
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            double sumFactor = newItem.getFactor();

            if (item != null && item.canBeReplaced(sumFactor)) {
                // Keeps the replaceable item with the highest factor; with candidates at 1.5 and
                // 2.1 the 2.1 item is chosen, and on a tie the earlier one stays because the test
                // is strict.
                if (candidate == null || item.getFactor() > candidate.getFactor()) {
                    candidate = item;
                }
            }
        }
        return candidate;
    }

    /**
     * Updates the factor of the added or replaced item, or of the replacement item,
     * that matches the given stake.
     */
    public void updateStakeFactor(Stake stakeInfo) {
        // Stops at the first matching item, so at most one entry gets the new factor.
        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item.getId() == stakeInfo.getId() && (item.isReplaced() || item.isAdded())) {
                item.setFactor(stakeInfo.getFactor());
                return;
            } else if (item.isReplaced()
                    && item.getReplacedStakeItem() != null
                    && item.getReplacedStakeItem().getId() == stakeInfo.getId()) {
                // The replacement's initial factor is set to the factor of the item it replaces
                // before its own factor is updated.
                item.getReplacedStakeItem().setInitialFactor(item.getFactor());
                item.getReplacedStakeItem().setFactor(stakeInfo.getFactor());
                return;
            }
        }
    }

    /**
     * Each top-level item yields one bet; a replaced item contributes its replacement instead, and
     * a replaced item with no replacement yields nothing.
     */
    public List<Bet> buildBets() {
        int size = stakeItems.size();
        List<Bet> bets = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item.isReplaced()) {
                item = item.getReplacedStakeItem();
            }
            if (item != null) {
                Bet bet = new Bet();
                bet.setStakeId(item.getId());
                bet.setFactor(item.getFactor());
                bet.setMatchId(item.getMatchId());
                bets.add(bet);
            }
        }
        return bets;
    }

    /**
     * `copyStakeToItem` first stores the stake's own match id, and the following line overrides it
     * with the parent match id when that is not zero.
     */
    private static ChequeRedactStakeItem createStakeItem(Stake stake) {
        ChequeRedactStakeItem item = new ChequeRedactStakeItem();
        copyStakeToItem(stake, item, true);
        item.setMatchId(resolveMatchId(stake));
        return item;
    }

    private static int resolveMatchId(Stake stake) {
        return stake.getParentMatchId() != 0 ? stake.getParentMatchId() : stake.getMatchId();
    }

    /**
     * Id, match ids, stake type, code and names are always copied, while factor and argument only
     * when `includeVolatile` is set. The market name must not be null because `toString` is called
     * on it, and an inactive stake marks the item for removal.
     */
    private static void copyStakeToItem(Stake stake, ChequeRedactStakeItem item, boolean includeVolatile) {
        item.setId(stake.getId());
        item.setMatchId(stake.getMatchId());
        item.setParentMatchId(stake.getParentMatchId());
        item.setStakeTypeId(stake.getStakeTypeId());

        if (includeVolatile) {
            item.setFactor(stake.getFactor());
            item.setArgument(stake.getArgument());
        }

        item.setStakeCode(stake.getStakeCode());
        item.setStakeName(stake.getShortName());
        item.setStakeFullName(stake.getMarketName().toString());
        item.setRemove(!stake.isActive());
    }

    /**
     * Ids with no matching item or replacement are skipped.
     */
    private void setStakesActive(List<Stake> stakes, boolean active) {
        for (int i = 0; i < stakes.size(); i++) {
            ChequeRedactStakeItem replacableItem = findItemById(stakes.get(i).getId());
            if (replacableItem != null) {
                replacableItem.setStakeActive(active);
            }
        }
    }

    /**
     * Applies one match update to every item and every replacement that belongs to it by match or
     * parent id. It emits a single change at the end, and only when some team name was set.
     */
    private void updateItemsForMatch(Match liveMatch) {
        if (stakeItems.isEmpty()) return;
        int liveMatchId  = liveMatch.getId();
        boolean anyChanged = false;

        for (int i = 0; i < stakeItems.size(); i++) {
            ChequeRedactStakeItem item = stakeItems.get(i);
            if (item == null) continue;

            if (isItemOfMatch(item, liveMatchId) && applyMatchTeams(item, liveMatch)) {
                anyChanged = true;
            }

            ChequeRedactStakeItem rep = item.getReplacedStakeItem();
            if (rep != null && isItemOfMatch(rep, liveMatchId) && applyMatchTeams(rep, liveMatch)) {
                anyChanged = true;
            }
        }

        if (anyChanged) {
            notifyChanged();
        }
    }

    /**
     * Reports a change only when a non-empty team name arrived; scores, time and activity are
     * copied anyway, so an update carrying only a new score sets the data without causing
     * `updateItemsForMatch` to emit.
     */
    private boolean applyMatchTeams(ChequeRedactStakeItem target, Match live) {
        boolean changed = false;

        String home = live.getHomeCompetitorName();
        if (home != null && !home.isEmpty()) {
            target.setHomeTeamName(home);
            changed = true;
        }

        String away = live.getAwayCompetitorName();
        if (away != null && !away.isEmpty()) {
            target.setAwayTeamName(away);
            changed = true;
        }

        target.setAddedTime(live.getAddedTime());
        copyMatchData(target, live);
        return changed;
    }

    /**
     * Matches on the item's own match id only, not the parent id, and updates just the first item
     * or replacement found before emitting and returning.
     */
    private void updateItemFromMatch(Match liveMatch) {
        if (stakeItems.isEmpty()) {return;}
        int matchId = liveMatch.getId();

        for (ChequeRedactStakeItem item : stakeItems) {
            if (item.getMatchId() == matchId) {
                copyMatchData(item, liveMatch);
                notifyChanged();
                return;
            }
            ChequeRedactStakeItem replaced = item.getReplacedStakeItem();
            if (replaced != null && replaced.getMatchId() == matchId) {
                copyMatchData(replaced, liveMatch);
                notifyChanged();
                return;
            }
        }
    }

    private void copyMatchData(ChequeRedactStakeItem target, Match source) {
        target.setBetActive(source.isBetActive());
        target.setHomeTeamScore(source.getHomeTeamScore());
        target.setAwayTeamScore(source.getAwayTeamScore());
        target.setAddedTime(source.getAddedTime());
        target.setShortNameHalf(source.getShortNameHalf());

        // Match time and second are kept when the update carries null, whereas scores and added
        // time are always overwritten.
        if (source.getMatchTime() != null)   target.setMatchTime(source.getMatchTime());
        if (source.getMatchSecond() != null) target.setMatchSecond(source.getMatchSecond());
    }

    /**
     * Registers the stake and match update streams of the match.
     */
    void loadAll(int matchId) {
        loadStakeUpdates(matchId);
        loadMatch(matchId);
        loadActiveStakes(matchId);
        loadInactiveStakes(matchId);
    }

    private void loadActiveStakes(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1009, matchId, new TypeReference<ResponseModel<List<Stake>>>(){}, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                // The body is cast unchecked to a response model holding a stake list; a null list
                // is ignored.
                List<Stake> stakes = (List<Stake>) ((ResponseModel) response.getBody()).getData();
                if (stakes != null) {
                    setStakesActive(stakes, true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                System.out.println(error.getMessage());
            }
        });
    }

    private void loadInactiveStakes(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1004, matchId, new TypeReference<ResponseModel<List<Stake>>>(){},
            new ResponseCallback() {
                @Override
                public void onResponse(ApiResponse response) {
                    List<Stake> stakes = (List<Stake>) ((ResponseModel) response.getBody()).getData();
                    if (stakes != null) {
                        setStakesActive(stakes, false);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    System.out.println(error.getMessage());
                }
            }
        );
    }

    /**
     * Sends a subscription for the item's stake type on its match; a reply is ignored and only a
     * failure is logged.
     */
    private void subscribeStake(ChequeRedactStakeItem item) {
        if (item == null) return;
        List<SubscribeItem> stIds = Collections.singletonList(
                new SubscribeItem(item.getStakeTypeId(), 0)
        );
        MatchPayload payload = new MatchPayload(1000, 13);
        payload.addMatch(new MatchSubscribe(item.getMatchId(), stIds));
        WebSocketClient.getInstance().send(payload,
                new TypeReference<ResponseModel<String>>(){},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {}

                    @Override
                    public void onFailure(Throwable error) {
                        AppLogger.error("Cheque-redact: " + error.getMessage());
                    }
                }
        );
    }

    /**
     * Stake factor updates (1100)
     */
    private void loadStakeUpdates(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1100, matchId, new TypeReference<ResponseModel<List<Stake>>>(){},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (response.hasBody()) {
                            // Each stake in the update goes through `updateStakeFactor`.
                            for (Stake s : (List<Stake>) ((ResponseModel) response.getBody()).getData()) {
                                updateStakeFactor(s);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppLogger.error(error.getMessage());
                    }
                }

        );
    }

    /**
     * Match metadata (1013)
     */
    private void loadMatch(int matchId) {
        WebSocketClient.getInstance().addStreamCallback(1013, matchId, new TypeReference<ResponseModel<Match>>(){},
        new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.hasBody()) {
                    final Match liveMatch = (Match) ((ResponseModel) response.getBody()).getData();
                    if (liveMatch != null) {
                        updateItemFromMatch(liveMatch);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                AppLogger.error(error.getMessage());
            }
        });
    }

    /**
     * Mirrors `subscribeStake` with an unsubscribe payload for the same match and stake type.
     */
    private void unsubscribeStake(ChequeRedactStakeItem item) {
        if (item == null) return;
        List<SubscribeItem> stakes = Collections.singletonList(
                new SubscribeItem(item.getStakeTypeId(), 0)
        );

        MatchPayload payload = new MatchPayload(1001, 31);

        payload.addMatch(new MatchSubscribe(item.getMatchId(), stakes));

        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {},
            new ResponseCallback() {
                @Override
                public void onResponse(ApiResponse response) {
                    AppLogger.debug("Cheque-redact unsubscribe: " + response.toString());
                }

                @Override
                public void onFailure(Throwable error) {
                    AppLogger.error(error.getMessage());
                }
            }
        );
    }

    void unsubscribeAll(){
        UnSubscribePayload payload = new UnSubscribePayload(1002, 31);
        WebSocketClient.getInstance().send(payload, new TypeReference<ResponseModel<String>>() {}, new ResponseCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                AppLogger.info("Cheque-redact: unsubscribe success!");
            }

            @Override
            public void onFailure(Throwable error) {
                AppLogger.error("failed to unsubscribe!");
            }
        });
    }

    /**
     * Completes every subject that exists, so current subscribers finish, then nulls them so later
     * getters make new ones, and removes the four stream callbacks that `loadAll` added for this
     * match id.
     */
    void release(int matchId) {
        if (matchSubject != null) {
            matchSubject.onComplete();
            matchSubject = null;
        }
        if (stakeSubject != null) {
            stakeSubject.onComplete();
            stakeSubject = null;
        }
        if (liveSubject != null) {
            liveSubject.onComplete();
            liveSubject = null;
        }

        WebSocketClient.getInstance().removeStreamCallback(1004, matchId);
        WebSocketClient.getInstance().removeStreamCallback(1009, matchId);
        WebSocketClient.getInstance().removeStreamCallback(1100, matchId);
        WebSocketClient.getInstance().removeStreamCallback(1013, matchId);
    }

    /**
     * Sends the unsubscribe request before emptying local state, and its result arrives
     * asynchronously. The item list is the one given to `setStakeItems`, so the caller's list is
     * emptied as well.
     */
    void clear() {
        unsubscribeAll();
        replacedItemsById.clear();
        stakesById.clear();
        stakeItems.clear();
        order   = null;
        counter  = null;
        listener = null;
    }
}
