/*
 * Loads an existing bet order by id, lets the user change its stakes, checks the edited stakes for
 * conflicts and submits the result as a new bet request. State lives in the ChequeRedactManager
 * singleton (items, replacement map, loaded matches) and in the RedactJalveDorState singleton (bet
 * settings), and this class feeds changes from both into lazily created LiveData for the screen. A
 * screen calls loadOrder first; its callback copies the order into that state, stores the stakes
 * and subscribes to manager streams. buildMatchConflictRequests runs after the context is saved
 * and after each removal, and its server answer marks pairing errors on the items. placeBet builds
 * the request from the state, and detachObservers removes screen observers and releases the
 * manager registration.
 */
package com.selvetia.app.application.redact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.api3.BettingApi;
import app.bonus4.BonusRuleItem;
import app.jalvedor.model.BetRequestFactory;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.model.rest.data.request.bet.BetRequestOld;
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload;
import com.selvetia.app.model.rest.data.response.ResponseData;
import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.app.model.rest.data.response.bet.ReferenceConflictItem;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactOrder;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.analytics.SportAnalyticsManager;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ChequeRedactViewModel extends ChequeRedactKtViewModel {

    private MutableLiveData<List<ChequeRedactStakeItem>> stakesLiveData; // stake items of the order
    private MutableLiveData<Integer> stakeCountLiveData;
    private MutableLiveData<ResponseData> favAmountLiveData;
    private MutableLiveData<ChequeRedactOrder> orderLiveData;
    /**
     * Holds the id passed to the latest loadOrder call.
     */
    private String pendingOrderId;
    /**
     * Makes handleOrderLoaded ask the manager for matches only the first time an order loads in
     * this ViewModel; later loads still store stakes but skip loadMatches.
     */
    private boolean stakesRegistered = false;

    public ChequeRedactViewModel(SportAnalyticsManager sportAnalyticsManager, BettingApi bettingApi) {
        super(sportAnalyticsManager, bettingApi);
    }

    /**
     * Clears every item's pairing error, then flags each stake the server reported. The posted
     * value starts true and becomes false once any stake is flagged, so a failed response or an
     * answer with no flagged stakes posts true.
     */
    private kotlin.Unit handleReferenceCheck(ResponseData context) {
        boolean someItemsError = true;
        if (context.isSuccess()) {
            // Reset is done first so flags from an earlier check do not survive; the replacement
            // stake is cleared too, as it is the one looked up below.
            for (int i = 0; i < ChequeRedactManager.getInstance().getItemsList().size(); i++) {

                if (ChequeRedactManager.getInstance().getItemsList().get(i).isReplaced()
                        && ChequeRedactManager.getInstance().getItemsList().get(i).getReplacedStakeItem() != null) {
                    ChequeRedactManager.getInstance().getItemsList().get(i).getReplacedStakeItem().setPairingError(false);
                }
                ChequeRedactManager.getInstance().getItemsList().get(i).setPairingError(false);
            }
            // Each conflict is matched by stake id through the replacement map filled in
            // storeStakes; ids not in the map are ignored.
            for (int i = 0; i < ((List<?>) context.getData()).size(); i++) {
                ChequeRedactStakeItem stakeItem = ChequeRedactManager.getInstance().getReplacedItemsById().get(((ReferenceConflictItem) ((List<?>) context.getData()).get(i))
                        .getStakeId());
                if (stakeItem != null) {
                    // The first matching reason wins, in this order: reference events give type 0,
                    // express denial 1, ordinary denial 2, system denial 3. For example, an item
                    // with events and an express denial gets type 0.
                    if (!((ReferenceConflictItem) ((List<?>) context.getData()).get(i)).getReferenceEventList().isEmpty()) {
                        stakeItem.setStakeErrorType(0);
                        stakeItem.setPairingError(true);
                    } else if (Boolean.TRUE.equals(((ReferenceConflictItem) ((List<?>) context.getData()).get(i)).isExpressDenied())) {
                        stakeItem.setStakeErrorType(1);
                        stakeItem.setPairingError(true);
                    } else if (Boolean.TRUE.equals(((ReferenceConflictItem) ((List<?>) context.getData()).get(i)).isOrdinarDenied())) {
                        stakeItem.setStakeErrorType(2);
                        stakeItem.setPairingError(true);
                    } else if (Boolean.TRUE.equals(((ReferenceConflictItem) ((List<?>) context.getData()).get(i)).isSystemDenied())) {
                        stakeItem.setStakeErrorType(3);
                        stakeItem.setPairingError(true);
                    } else {
                        stakeItem.setPairingError(false);
                        // A conflict with no reason clears the flag and skips the line below, so
                        // it does not count as an error.
                        continue;
                    }
                    someItemsError = false;
                }
            }
        }
        // Listeners are notified even when the response failed, after any flag changes above.
        ChequeRedactManager.getInstance().notifyChanged();
        ordinarySelected.postValue(someItemsError);
        return Unit.INSTANCE;

    }

    /**
     * Copies the order's settings into the shared RedactJalveDorState, stores its stakes and loads
     * their matches. A null stake list is ignored without any report.
     */
    private kotlin.Unit handleOrderLoaded(ResponseData res) {
        setFailure(false);
        if (res.isSuccess()) {
            final ChequeRedactOrder order = (ChequeRedactOrder) res.getData();
            if (order != null) {
                final List<ChequeRedactStakeItem> List = order.getChequeRedactStakeItems();
                if (List != null) {
                    final RedactJalveDorState state = RedactJalveDorState.getRedactInstance();
                    ChequeRedactManager.getInstance().setOrder(order);
                    // Bonus rules are fetched only for orders with a nonzero bonus type.
                    if (order.getBettingBonusType() != 0) {
                        loadBonusRules();
                    }
                    state.setSelectedSystemIndex(order.getSystemIndex());
                    state.setRiskless(order.isIsOutOfRiskFaktor());
                    state.setLanguageID(order.getLanguageId());
                    state.setCurrentBetType(order.getBetType());
                    state.setAcceptOddChanges(order.isBetedWithFactorChange());
                    state.setInputStake(order.getBetAmount());

                    // Stakes go into the manager before addStakesAndRefresh, which fills the
                    // replacement map and subscribes to the manager's streams.
                    ChequeRedactManager.getInstance().setStakeItems(List);

                    addStakesAndRefresh(List);

                    getOrderLiveData().postValue(order);
                    final ArrayList<Integer> matchIds = new ArrayList<>();
                    for ( ChequeRedactStakeItem stake : List) {
                        matchIds.add(stake.getMatchId());
                    }
                    if(!stakesRegistered){
                        ChequeRedactManager.getInstance().loadMatches(matchIds);
                        stakesRegistered = true;
                    }
                }
            } else {
                // Only a success response with no order reaches this report; a failed response
                // only clears the flag.
                reportError("something went wrong");
                setFailure(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Serves as the result of placeBet. On success the response is posted and a success text goes
     * out through the error channel with code 4; otherwise the server message is reported.
     */
    private kotlin.Unit handleFavAmountResult(ResponseData res) {
        setFailure(false);
        if (res.isSuccess()) {
            getFavAmountLiveData().postValue(res);
            postError(ErrorInfo.newBuilder()
                    .setMessage(TranslationsPrefService.getSportTranslations().getFavAmountSuccess())
                    .setCode(4)
                    .build());
        } else {
            reportError(res.getMessage());
        }
        return Unit.INSTANCE;
    }

    private void onStakeAddComplete() {
        setFailure(false);
        AppLogger.info("Bet slip stake add complete");

    }

    /**
     * Runs on each emission from the manager's match stream: the stakes are stored again and the
     * combined odds recomputed.
     */
    private void onStakesAdded(final List<ChequeRedactStakeItem> stakes) {
        storeStakes(stakes);
        postTotalAmount();
    }

    private void onStakeAddError(Throwable throwable) {
        setFailure(false);
        AppLogger.error("cheque-redact stake add error: " + throwable.getMessage());
    }

    /**
     * Wraps a message from the stake stream in an ErrorInfo with code 7, the edit translation as
     * its message and the text as its description.
     */
    private void showMessage(String message) {
        postError(ErrorInfo.newBuilder()
                .setCode(7)
                .setMessage(TranslationsPrefService.getSportTranslations().getChequeRedact())
                .setDescription(message)
                .build());
    }

    /**
     * Each call adds two new subscriptions through addDisposable, one to match changes and one to
     * stake messages.
     */
    private void addStakesAndRefresh(final List<ChequeRedactStakeItem> stakes) {
        storeStakes(stakes);
        observeStakeAdd();
        observeStakeErrors();
    }

    /**
     * Stakes are keyed by id, so a later stake with a duplicate id replaces the earlier one in the
     * map.
     */
    private void storeStakes(final List<ChequeRedactStakeItem> stakes) {
        JalveDorManager.getInstance().clearSelectedStakes();
        for (int i = 0; i < stakes.size(); i++) {
            ChequeRedactManager.getInstance().getReplacedItemsById().put(stakes.get(i).getId(), stakes.get(i));
        }
        getStakesLiveData().postValue(stakes);
        getStakeCountLiveData().postValue(stakes.size());
        setFailure(false);
    }

    private void observeStakeAdd() {
        addDisposable(ChequeRedactManager.getInstance()
                .observeMatchChanges()
                .doOnComplete(this::onStakeAddComplete)
                .subscribe(stakes -> onStakesAdded(stakes), throwable -> onStakeAddError(throwable)));
    }

    private void observeStakeErrors() {
        addDisposable(ChequeRedactManager.getInstance()
                .observeStakeChanges()
                .subscribe(error -> showMessage(error), Throwable::printStackTrace));
    }

    @Override
    public void postTotalAmount() {
        double totalFactorAmount = 1;
        for (final ChequeRedactStakeItem item :
                ChequeRedactManager.getInstance().getItemsList()) {
            double factor = item.getFactor();
            if (item.getReplacedStakeItem() !=null && item.isReplaced()) {
                factor = item.getReplacedStakeItem().getFactor();
            }
            if (factor > 1) {
                totalFactorAmount = totalFactorAmount * factor;
            }
        }
        if (!(totalFactorAmount > 1)) {
            totalFactorAmount = 0;
        }
        getTotalAmount().postValue(totalFactorAmount);
    }

    @Override
    public void buildMatchConflictRequests() {
        // False is posted before the request, so the screen sees no flagged state while the check
        // runs.
        ordinarySelected.postValue(false);
        final List<CheckReferencePayload> List = new ArrayList<>();
        final List<ChequeRedactStakeItem> stakes = ChequeRedactManager.getInstance()
                .getItemsList();
        for (int i = 0; i < stakes.size(); i++) {
            // Items with status 2 are left out of the check. A replaced item sends its
            // replacement's real match id and id, while the boolean always comes from the item's
            // own stake list.
            if (stakes.get(i).getChequeRedactStatus() != 2) {
                if (stakes.get(i).isReplaced() && stakes.get(i).getReplacedStakeItem() != null) {
                    List.add(new CheckReferencePayload(stakes.get(i).getReplacedStakeItem().getRealMatchId(),
                            stakes.get(i).getReplacedStakeItem().getId(),
                            !CollectionsUtils.isNullOrEmpty(stakes.get(i).getStakeList())
                    ));
                } else {
                    List.add(new CheckReferencePayload(stakes.get(i).getRealMatchId(),
                            stakes.get(i).getId(),
                            !CollectionsUtils.isNullOrEmpty(stakes.get(i).getStakeList())
                    ));
                }
            }
        }

        checkConflictMatches(List, context -> handleReferenceCheck(context));
    }

    /**
     * The edit page's stake box takes the currency's decimals: the slip's rounding state is set only once the slip
     * has opened, and holds none before.
     */
    @Override
    public int getCurrentBetType2() {
        return Config.getCurrencyRoundingInput();
    }

    /**
     * Returns the product of the three values, for example 1.5, 2.0 and 1 give 3.0.
     */
    public double multiplyFactors(double replaceFactor, double originalFactor, double depth) {
        double factor = 1;
        factor = factor * replaceFactor;
        factor = factor * originalFactor;
        factor = factor * depth;
        return factor;
    }

    /**
     * Bets built from the manager's current items are passed with the given factor to the bonus
     * rule manager.
     */
    public List<BonusRuleItem> getFilteredStakes(double replacedFactor) {
        final List<Bet> List = ChequeRedactManager.getInstance().buildBets();
        return bonusRuleManager.calculateRules(List, replacedFactor);
    }

    /**
     * The manager is saved with the context before the conflict check runs on its items.
     */
    void onContextReady(final Context context) {
        ChequeRedactManager.getInstance().save(context);
        buildMatchConflictRequests();
    }

    void loadOrder(final String orderId) {
        pendingOrderId = orderId;
        // Set before the request and cleared by handleOrderLoaded when the result arrives.
        setFailure(true);
        redactCheque(orderId, this::handleOrderLoaded);
    }

    /**
     * The LiveData getters create their value on first use; the fields stay null until then, so
     * callers go through the getters.
     */
    MutableLiveData<ChequeRedactOrder> getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new MutableLiveData<>();
        }
        return orderLiveData;
    }

    MutableLiveData<List<ChequeRedactStakeItem>> getStakesLiveData() {
        if (stakesLiveData == null) {
            stakesLiveData = new MutableLiveData<>();
        }
        return stakesLiveData;
    }

    MutableLiveData<ResponseData> getFavAmountLiveData() {
        if (favAmountLiveData == null) {
            favAmountLiveData = new MutableLiveData<>();
        }
        return favAmountLiveData;
    }

    MutableLiveData<Integer> getStakeCountLiveData() {
        if (stakeCountLiveData == null) {
            stakeCountLiveData = new MutableLiveData<>();
        }
        return stakeCountLiveData;
    }

    /**
     * The conflict check is rerun so pairing errors match the remaining items.
     */
    void removeStake(final ChequeRedactStakeItem stakeItem) {
        ChequeRedactManager.getInstance().removeItem(stakeItem);
        buildMatchConflictRequests();
    }

    /**
     * Bet type is 0 for zero or one stake and 1 otherwise. The odd-change settings come from the
     * global JalveDorState and overwrite the values copied from the order.
     */
    void placeBet(final RedactJalveDorState state) {
        final List<ChequeRedactStakeItem> List = ChequeRedactManager.getInstance().getItemsList();
        state.applyStakes(List);
        state.setCurrentBetType(List.size() <= 1 ? 0 : 1);
        state.setAcceptOddChanges(JalveDorState.getInstance().isAcceptOddChanges());
        state.setAcceptHigherOddsChanges(JalveDorState.getInstance().isAcceptHigherOddsChanges());
        state.setFactorChangesHigher(JalveDorState.getInstance().isFactorChangesHigher());
        // The request is built only after the stakes and settings above are applied to the state.
        BetRequestOld request = BetRequestFactory.createBetRequest(state);
        setFailure(true);
        placeBet(request, this::handleFavAmountResult);
    }

    void reapplyStakes() {
        // Stores the manager's items again and adds a fresh pair of subscriptions.
        addStakesAndRefresh(ChequeRedactManager.getInstance().getItems());
    }

    @Override
    public void detachObservers(LifecycleOwner lifecycleOwner) {
        super.detachObservers(lifecycleOwner);
        getStakesLiveData().removeObservers(lifecycleOwner);
        getStakeCountLiveData().removeObservers(lifecycleOwner);
        getFavAmountLiveData().removeObservers(lifecycleOwner);
        // The manager registration is released under this ViewModel's hash code; the order
        // LiveData keeps its observers here.
        ChequeRedactManager.getInstance().release(hashCode());
    }
}
