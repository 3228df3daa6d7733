/*
 * Backs the bet slip screen with shared stake state. It mirrors the JalveDorManager singleton's
 * stakes into stakeList and marks server-reported stake conflicts on those stakes. It merges
 * cached bonus rules into bonusRuleManager and posts formatted winnings text per bet kind.
 * Analytics events are forwarded unchanged. Most LiveData fields stay null until their getter
 * first runs. sportBalance and betTypeManager arrive later through JalveDorViewModelInjector.
 * placeBetEnabled recomputes whenever expressSelected or ordinarySelected changes.
 */
package com.selvetia.app.application.jalvedor;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.base.viewmodel.BaseViewModel;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.rest.data.request.MatchConflictRequest;
import com.selvetia.app.model.rest.data.response.StakeConflictResponse;
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule;
import com.selvetia.app.model.rest.data.response.bet.bonus.Rule;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.analytics.SportAnalyticsManager;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.balance.SportBalance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bonus4.BonusCalculator;
import app.bonus4.BonusRuleItem;
import app.fenvimex.FeatureFlags;
import ui.events.SingleUseValue;
import app.jalvedor.model.JalveDorSelection;

/**
 * ViewModel for the bet slip: stakes, stake conflicts, bonus rules,
 * bet type messages (Ordinary / Express / System), balance options
 * and error handling.
 * Observers such as {@link #stakeList} and {@link #placeBetEnabled} drive the reactive UI.
 */

public class JalveDorViewModel extends BaseViewModel {

    /**
     * Assigned only through JalveDorViewModelInjector.injectBalanceLiveData and never created here,
     * so every balance check guards against a null holder as well as a null value.
     */
    MutableLiveData sportBalance;

    /**
     * Bonus rule manager holding the reward rules applied to the bet slip.
     */
    protected final BonusCalculator bonusRuleManager = new BonusCalculator();

    /**
     * This and the nullable LiveData fields below are created on first getter call, so read them
     * through their getters, never the field. Holds the value posted by postBetTypeStatus.
     */
    private MutableLiveData<Integer> zalraVel;

    private MutableLiveData<SingleUseValue<Boolean>> betAcceptState;

    private MutableLiveData<SingleUseValue<Boolean>> betErrorEvent;

    /**
     * Receives the selection list built by loadSystemVariants.
     */
    private MutableLiveData systemVariants;

    private MutableLiveData warningMessage;

    private MutableLiveData<String> stakeErrorMessage;

    private MutableLiveData rejectedStakes;

    /**
     * Receives the bonus rule results from postStakeSuggestions, or null to clear them.
     */
    private MutableLiveData conflictList;

    /**
     * Public, but it stays null until getCompetitorMinLevel runs, so direct readers can see null.
     */
    public MutableLiveData<Integer> competitorMinLevel;

    private MutableLiveData emptyStakes;

    private MutableLiveData<Boolean> balanceChange;

    private MutableLiveData tournamentMessage;

    /**
     * Posted with bonusRuleManager's rules after applyBonusRules has merged a new list.
     */
    private MutableLiveData<List<BonusRuleItem>> bonusRules;

    private MutableLiveData<Integer> bonusAmount;

    private MutableLiveData<Double> inputStake;
    private MutableLiveData<String> expressErrorMessage;

    private MutableLiveData<String> systemErrorMessage;


    /**
     * Starts at false and is a source of placeBetEnabled. postConflictResult overwrites it with
     * the conflict check result.
     */
    public MutableLiveData expressSelected = new MutableLiveData<>(false);

    public MutableLiveData ordinarySelected = new MutableLiveData<>(false);

    /**
     * Cleared and refilled by each buildMatchConflictRequests call.
     */
    private final ArrayList<MatchConflictRequest> matchConflictRequests = new ArrayList<>();

    /**
     * Mirrors the manager's stakes LiveData and is also set directly by postStakes and
     * clearStakes.
     */
    private final MediatorLiveData stakeList = new MediatorLiveData();

    /**
     * Combined place-bet state, derived from the express and ordinary selections.
     */
    public MediatorLiveData<Boolean> placeBetEnabled = new MediatorLiveData<>();

    private MutableLiveData noBonusRules;

    /**
     * Read by postConflictResult; null or empty counts as no conflicts.
     */
    private List stakeConflicts;

    /**
     * Holds the total odds of the current stakes, optionally scaled by postAmountByFactor.
     */
    private MutableLiveData<Double> totalAmount;

    private MutableLiveData stakeMessage;

    private MutableLiveData<JalveDorState> tournamentStakes;

    public boolean autoRefresh = true;

    private final SportAnalyticsManager analyticsManager;

    /**
     * Set by JalveDorViewModelInjector. getCurrentBetType2 dereferences it, so calling that before
     * injection throws NullPointerException.
     */
    JalveDorManager2 betTypeManager;

    /**
     * Constructs the ViewModel, initializes analytics manager and sets up
     * mediator observers so UI state updates automatically when
     * express/ordinary selections change.
     *
     * @param analyticsManager tracks betting analytics events
     */
    public JalveDorViewModel(SportAnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;

        // Each change to either selection reruns the matching update, which also reads the other
        // selection's current value.
        placeBetEnabled.addSource(expressSelected, value -> updateExpressPlaceBet((Boolean) value));

        placeBetEnabled.addSource(ordinarySelected, value -> updateOrdinaryPlaceBet((Boolean) value));

        // Registered in the constructor so stakeList follows the manager before any view observes
        // it.
        observeStakes();
    }

    private void observeStakes() {
        // A MediatorLiveData observes its sources only while it has active observers, so stakeList
        // copies manager updates only while the screen observes it.
        stakeList.addSource(JalveDorManager.getInstance().getStakesLiveData(), stakeList::setValue);
    }

    public void onViewReady() {

    }

    /**
     * Marks the stakes that conflict according to the given responses.
     *
     * @return true if no stake is left in an error state
     */
    private boolean applyStakeConflicts(List stakeConflicts) {
        // Every stake's pairing error is cleared first, so marks from an earlier response don't
        // survive into this one.
        for (int i = 0; i < JalveDorManager.getInstance().getStakeList().size(); i++) {
            ((Stake) JalveDorManager.getInstance().getStakeList().get(i)).setPairingError(false);
        }
        // With no conflicts it returns before touching the manager's talsaVo flag.
        if (CollectionsUtils.isNullOrEmpty(stakeConflicts)) {
            return true;
        }
        // Reset here, then set back to true only by a conflict entry with an offer market.
        JalveDorManager.getInstance().setTalsaVo(false);
        boolean allValid = true;
        for (int i = 0; i < stakeConflicts.size(); i++) {
            final Stake stake = JalveDorManager.getInstance().findStakeById(((StakeConflictResponse) stakeConflicts.get(i)).getStakeId());

            if (stake != null) {
                // The branches are checked in priority order, and the first match decides the
                // stake. Offer market clears the error. Otherwise error types 0 to 3 are:
                // reference events with a non-zero bet type, express denied outside single-bet
                // mode, ordinary denied in single-bet mode, and system denied.
                if (((StakeConflictResponse) stakeConflicts.get(i)).getOfferMarket()) {
                    stake.setPairingError(false);
                    getCompetitorMinLevel().postValue(((StakeConflictResponse) stakeConflicts.get(i)).getCompetitorExpressMinLevel());
                    JalveDorManager.getInstance().setTalsaVo(true);
                    // This resets allValid for every offer-market entry, so the result depends on
                    // entry order. Conflicts [system-denied, offer-market] return true;
                    // [offer-market, system-denied] return false.
                    allValid = true;
                } else if (!((StakeConflictResponse) stakeConflicts.get(i)).getReferenceEventList().isEmpty() && JalveDorState.getInstance().getCurrentBetType() != 0) {
                    stake.setStakeErrorType(0);
                    stake.setPairingError(true);
                    allValid = false;
                } else if (((StakeConflictResponse) stakeConflicts.get(i)).getIsExpressDenied() && !JalveDorManager.getInstance().isSingleBetMode()) {
                    stake.setStakeErrorType(1);
                    stake.setPairingError(true);
                    allValid = false;
                } else if (((StakeConflictResponse) stakeConflicts.get(i)).getIsOrdinarDenied() && JalveDorManager.getInstance().isSingleBetMode()) {
                    stake.setStakeErrorType(2);
                    stake.setPairingError(true);
                    allValid = false;
                } else if (((StakeConflictResponse) stakeConflicts.get(i)).getIsSystemDenied()) {
                    stake.setStakeErrorType(3);
                    stake.setPairingError(true);
                    allValid = false;
                } else {
                    stake.setPairingError(false);
                }
            }
            // Runs once per conflict entry, including entries whose stake id matched no stake.
            JalveDorManager.getInstance().notifyStakesChanged(false);
        }
        return allValid;

    }

    /**
     * Catch-all rule with id 0: odds factor 1 to Integer.MAX_VALUE, minimum sum 1, one stake, and
     * one inner rule of factor 1 over one odd. It is not flagged default itself.
     */
    private BonusRule createDefaultBonusRule() {
        BonusRule bonusRule = new BonusRule();
        bonusRule.setId(0);
        bonusRule.setMinFactor(1);
        bonusRule.setMaxFactor(Integer.MAX_VALUE);
        bonusRule.setDefault(false);
        bonusRule.setMinBetSum(1);
        bonusRule.setMinBetStakeCount(1);
        Rule rule = new Rule();
        rule.setOddFactor(1);
        rule.setOddsCount(1);
        bonusRule.setRules(Collections.singletonList(rule));
        return bonusRule;
    }

    private void updateExpressPlaceBet(Boolean isExpressEnabled) {
        // True when both selections are true, or when the feature flag or the manager's talsaVo
        // flag is on. While ordinarySelected is null, only the two flags count.
        boolean betValue = (ordinarySelected.getValue() != null && (boolean) ordinarySelected.getValue() && isExpressEnabled) || FeatureFlags.isFenviMexEnabled() || JalveDorManager.getInstance().isTalsaVo();

        placeBetEnabled.postValue(betValue);
    }

    private void updateOrdinaryPlaceBet(Boolean isOrdinaryEnabled) {
        boolean betValue = (expressSelected.getValue() != null && (boolean) expressSelected.getValue() && isOrdinaryEnabled) || FeatureFlags.isFenviMexEnabled() || JalveDorManager.getInstance().isTalsaVo();

        placeBetEnabled.postValue(betValue);
    }

    private void applyBonusRules(List<BonusRule> rules) {
        if (rules != null) {
            // A copy is taken so the caller's list is never mutated by the additions and removals
            // below.
            List<BonusRule> bonusRules = new ArrayList<>(rules);

            boolean containsDefault = false;
            for (BonusRule rule : rules) {
                if (rule.isDefault()) {
                    containsDefault = true;
                    break;
                }
            }

            if (!containsDefault) {
                bonusRules.add(createDefaultBonusRule());
            }
            // addSlipRule runs on both branches, before any other rule is added.
            bonusRuleManager.addSlipRule();

            // When the input has no default, the catch-all has just been added, so the list is
            // never empty here. A single remaining id-3 rule can only be one id-3 rule flagged
            // default; it posts false and adds no rules.
            if (bonusRules.isEmpty() || (bonusRules.size() == 1 && bonusRules.get(0).getId() == 3)) {
                getNoBonusRules().postValue(false);
                return;
            }

            // Walking from the end lets remove(i) run without skipping the next element. Id-3
            // rules are dropped and the others are added from last to first; for [A(id 1), B(id 3,
            // default)], only A reaches the calculator.
            for (int i = bonusRules.size() - 1; i >= 0; i--) {
                BonusRule item = bonusRules.get(i);
                if (item.getId() == 3) {
                    bonusRules.remove(i);
                } else {
                    bonusRuleManager.addRule(item);
                }
            }
            // Skipped rules are reset before the merged list is posted.
            bonusRuleManager.resetSkippedRules();
            getBonusRules().postValue(bonusRuleManager.getRules());
        } else {
            bonusRuleManager.addSlipRule();
        }
    }

    /**
     * Posts formatted messages according to the bet type.
     *
     * @param totalOddsValue calculated total odds
     * @param jalveDorSelection user selected jalvedor selection
     * @param stakes currently selected stakes
     */
    private void postErrorMessage(double totalOddsValue, JalveDorSelection jalveDorSelection, List stakes) {
        if (jalveDorSelection != null) {
            // Kind 0 formats single bets, 1 express and 2 system. Any other kind, or a null
            // selection, posts nothing.
            switch (jalveDorSelection.getKind()) {
                case 0:
                    // With exactly one stake the total winnings are shown; with more, the total
                    // single bet amount is shown.
                    if (JalveDorManager.getInstance().getStakeList().size() == 1)
                        getStakeErrorMessage().postValue(JalveDorCalculator.formatTotalWinnings(stakes));
                    else
                        getStakeErrorMessage().postValue(JalveDorCalculator.formatTotalSingleBetAmount(stakes));
                    break;
                case 1:
                    getExpressErrorMessage().postValue(JalveDorManager.formatWinnings(totalOddsValue, jalveDorSelection, stakes));
                    break;
                case 2:
                    getSystemErrorMessage().postValue(JalveDorCalculator.formatSystemWinnings(totalOddsValue, jalveDorSelection, stakes));
                    break;
            }
        }
    }

    public void postTotalAmount() {
        getTotalAmount().postValue(JalveDorManager.calculateTotalOdds(JalveDorManager.getInstance().getStakes()));
    }

    public void postAmountByFactor(float factorValue) {
        // Scales the total odds by the factor: for total odds 3.5 and factor 2, 7.0 is posted.
        getTotalAmount().postValue(factorValue * JalveDorManager.calculateTotalOdds(JalveDorManager.getInstance().getStakes()));
    }

    /**
     * Applies a universal bet amount to all stakes.
     *
     * @param amount amount to apply
     * @param entityId associated entity ID
     */
    public void applyAmountToStakes(double amount, String entityId) {
        for (Stake currentStake : (List<Stake>) JalveDorManager.getInstance().getStakeList()) {
            // Each stake is updated through the manager by id, so the manager applies its own
            // handling to every change.
            JalveDorManager.getInstance().updateSingleStakeAmount(currentStake.getId(), amount, entityId);
        }
    }

    /**
     * Builds the conflict request list from the current stakes.
     */
    public void buildMatchConflictRequests() {
        // Clearing first keeps repeated calls from piling up duplicate requests. Each stake yields
        // one request with its match id, stake id and nested stake list.
        matchConflictRequests.clear();
        List<Stake> list = JalveDorManager.getInstance().getStakeList();
        for (int i = 0; i < list.size(); i++)
            matchConflictRequests.add(new MatchConflictRequest(list.get(i).getMatchId(), list.get(i).getId(), list.get(i).getStakeList()));
    }

    public void postConflictResult() {
        boolean allValid = applyStakeConflicts(stakeConflicts);
        // Feeds the conflict result into ordinarySelected, which in turn recomputes
        // placeBetEnabled through its mediator source.
        ordinarySelected.postValue(allValid);
    }

    public void postStakes() {
        List<Stake> list = JalveDorManager.getInstance().getStakeList();
        // setValue must run on the main thread, unlike the postValue calls elsewhere.
        stakeList.setValue(list);
    }

    public void postStakeSuggestions(double amount, boolean toSave) {
        List bets = JalveDorManager.getInstance().buildBets();
        List rules = this.bonusRuleManager.calculateRules(bets, amount);
        // Rules are posted only when calculated and not saving; otherwise null clears the list for
        // observers.
        if (rules != null && !toSave) {
            getConflictList().postValue(rules);
        } else {
            getConflictList().postValue(null);
        }
    }

    public MutableLiveData getConflictList() {
        if (this.conflictList == null) {
            this.conflictList = new MutableLiveData();
        }
        return this.conflictList;
    }

    public MutableLiveData getWarningMessage() {
        if (this.warningMessage == null) {
            this.warningMessage = new MutableLiveData();
        }
        return this.warningMessage;
    }

    /**
     * Applies the cached bonus rules; with quick sign-in active and no cached
     * rules, the failure state is set instead.
     */
    public void loadBonusRules() {
        if (FeatureFlags.isFenviMexActive()) {
            List<BonusRule> rules = (List) AppSessionState.getCachedList();
            if (rules == null) {
                setFailure(true);
            } else {
                applyBonusRules(rules);
            }
        } else {
            // Without the flag a null cache still reaches applyBonusRules, whose null branch only
            // adds the slip rule.
            applyBonusRules((List) AppSessionState.getCachedList());
        }
    }

    public MutableLiveData getNoBonusRules() {
        if (this.noBonusRules == null) {
            this.noBonusRules = new MutableLiveData();
        }
        return this.noBonusRules;
    }

    public MutableLiveData getTournamentMessage() {
        if (this.tournamentMessage == null) {
            this.tournamentMessage = new MutableLiveData();
        }
        return this.tournamentMessage;
    }

    public MutableLiveData<Integer> getCompetitorMinLevel() {
        if (this.competitorMinLevel == null) {
            this.competitorMinLevel = new MutableLiveData<>();
        }
        return this.competitorMinLevel;
    }

    public void unsubscribe() {
        // Passes this instance's hashCode to the manager as the identifier for the call.
        JalveDorManager.getInstance().subscribeToMatches(hashCode());
    }

    public MutableLiveData<List<BonusRuleItem>> getBonusRules() {
        if (this.bonusRules == null) {
            this.bonusRules = new MutableLiveData<>();
        }
        return this.bonusRules;
    }

    public int getCurrentBetType2() {
        // Unboxes the current value, so a null value in that LiveData throws NullPointerException.
        return (Integer) betTypeManager.getRoundingInputState().getValue();
    }

    public MutableLiveData<Boolean> getBalanceChange() {
        if (this.balanceChange == null) {
            this.balanceChange = new MutableLiveData<>();
        }
        return this.balanceChange;
    }

    public MutableLiveData getStakeMessage() {
        if (this.stakeMessage == null) {
            this.stakeMessage = new MutableLiveData();
        }
        return this.stakeMessage;
    }

    MutableLiveData<JalveDorState> getTournamentStakes() {
        if (this.tournamentStakes == null) {
            this.tournamentStakes = new MutableLiveData<>();
        }
        return this.tournamentStakes;
    }

    public LiveData<List<Stake>> getStakeList2() {
        // Casting through raw LiveData presents the mediator as a typed list; its elements are
        // assumed to be Stake.
        return (LiveData<List<Stake>>) (LiveData) stakeList;
    }

    public MutableLiveData getEmptyStakes() {
        if (this.emptyStakes == null) {
            this.emptyStakes = new MutableLiveData();
        }
        return this.emptyStakes;
    }

    public MutableLiveData<SingleUseValue<Boolean>> getBetErrorEvent() {
        if (this.betErrorEvent == null) {
            this.betErrorEvent = new MutableLiveData<>();
        }
        return this.betErrorEvent;
    }

    public MutableLiveData<SingleUseValue<Boolean>> getBetAcceptState() {
        if (this.betAcceptState == null) {
            this.betAcceptState = new MutableLiveData<>();
        }
        return this.betAcceptState;
    }

    public MutableLiveData<Integer> getZalraVel() {
        if (this.zalraVel == null) {
            this.zalraVel = new MutableLiveData<>();
        }
        return this.zalraVel;
    }

    public MediatorLiveData<Boolean> getPlaceBetEnabled() {
        // The field is set at declaration but is public, so this branch runs only if something
        // assigned null to it.
        if (this.placeBetEnabled == null) {
            this.placeBetEnabled = new MediatorLiveData<>();
        }
        return this.placeBetEnabled;
    }

    public MutableLiveData<String> getExpressErrorMessage() {
        if (this.expressErrorMessage == null) {
            this.expressErrorMessage = new MutableLiveData<>();
        }
        return this.expressErrorMessage;
    }

    public MutableLiveData<String> getStakeErrorMessage() {
        if (this.stakeErrorMessage == null) {
            this.stakeErrorMessage = new MutableLiveData<>();
        }
        return this.stakeErrorMessage;
    }

    public MutableLiveData<String> getSystemErrorMessage() {
        if (this.systemErrorMessage == null) {
            this.systemErrorMessage = new MutableLiveData<>();
        }
        return this.systemErrorMessage;
    }

    public MutableLiveData getSportBalance() {
        // Unlike the other getters this creates nothing and returns null before injection, so
        // callers check for null.
        return this.sportBalance;
    }

    public MutableLiveData getSystemVariants() {
        if (this.systemVariants == null) {
            this.systemVariants = new MutableLiveData();
        }
        return systemVariants;
    }

    public void loadSystemVariants() {
        ArrayList<JalveDorSelection> systemBets = new ArrayList<>();
        int systemSize = JalveDorManager.getInstance().getStakes().size();

        // One selection per size from 2 up to one less than the stake count. With 4 stakes it
        // posts (2, 4) and (3, 4). With 2 or fewer stakes it posts an empty list.
        for (int i = 2; i < systemSize; i++) {
            systemBets.add(new JalveDorSelection(i, systemSize));
        }
        getSystemVariants().postValue(systemBets);
    }

    public MutableLiveData<Double> getInputStake() {
        if (this.inputStake == null) {
            this.inputStake = new MutableLiveData<>();
        }
        return this.inputStake;
    }

    public MutableLiveData<Integer> getBonusAmount() {
        if (this.bonusAmount == null) {
            this.bonusAmount = new MutableLiveData<>();
        }
        return this.bonusAmount;
    }

    public MutableLiveData getRejectedStakes() {
        if (this.rejectedStakes == null) {
            this.rejectedStakes = new MutableLiveData();
        }
        return this.rejectedStakes;
    }

    public MutableLiveData<Double> getTotalAmount() {
        if (this.totalAmount == null) {
            this.totalAmount = new MutableLiveData<>();
        }
        return this.totalAmount;
    }

    /**
     * Validates whether all bets contain identical single stake amounts.
     *
     * @param amount expected equal amount
     * @return true if all values match
     */
    public boolean isAllSingleBetAmount(Double amount) {
        for (Stake stake : (List<Stake>) JalveDorManager.getInstance().getStakeList()) {
            // Exact double comparison: 10.0 against 10.000001 counts as different. A null amount
            // throws on unboxing, and an empty stake list returns true.
            if (stake.getSingleBetAmount() != amount.doubleValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Determines whether more than two balance options are available for the user.
     */
    public boolean hasMultipleBalanceOptions() {
        // Four balance options are checked independently: tournament balance, bonus balance, plain
        // selection, and selectable bonus.
        final boolean[] optionAvailable = new boolean[4];

        // Requires tournaments enabled and a positive tournament balance.
        optionAvailable[0] = Config.isTournamentEnable() && getSportBalance() != null && getSportBalance().getValue() != null && ((SportBalance) getSportBalance().getValue()).getTournamentBalance() > 0;

        // Bonus balance at or above the minimum bet and not a real wager; the select-bet flag is
        // not consulted.
        optionAvailable[1] = getSportBalance() != null && getSportBalance().getValue() != null && ((SportBalance) getSportBalance().getValue()).getBonusBalance() >= Config.getMinBetAmount() && !((SportBalance) getSportBalance().getValue()).isRealWager();

        // Holds whenever select-bet is enabled, even with no balance loaded, or when the bonus
        // balance is below the minimum bet.
        optionAvailable[2] = Config.isSelectBetEnable() || (getSportBalance() != null && getSportBalance().getValue() != null && ((SportBalance) getSportBalance().getValue()).getBonusBalance() < Config.getMinBetAmount());

        // Option 1 plus the select-bet flag, which is the same test as canUseBonusBet.
        optionAvailable[3] = Config.isSelectBetEnable() && getSportBalance() != null && getSportBalance().getValue() != null && ((SportBalance) getSportBalance().getValue()).getBonusBalance() >= Config.getMinBetAmount() && !((SportBalance) getSportBalance().getValue()).isRealWager();

        int activeOptions = 0;

        for (boolean option : optionAvailable) {
            if (option) {
                activeOptions++;
            }
        }
        // True only when three or more options hold. With select-bet enabled and an eligible bonus
        // balance, options 1 to 3 hold and this returns true. With no balance loaded, at most
        // option 2 holds.
        return activeOptions > 2;
    }

    /**
     * Reports jalvedor-related errors to UI and logs the translated message.
     *
     * @param message error message
     */
    @Override
    protected void reportError(String message) {
        // The message is treated as a translation key; the UI error carries code 7 and the bet
        // slip title.
        String translated = AppSessionState.translateKey(message);
        postError(ErrorInfo.newBuilder()
                .setCode(7)
                .setTitle(TranslationsPrefService.getSportTranslations().getTitleJalvedor())
                .setMessage(translated)
                .build());
        AppLogger.error("Bet-slip Error:" + translated);
        // The printed trace combines raw and translated text as "key (translated)".
        new Exception(String.format("%s (%s)", message, translated)).printStackTrace();
    }

    /**
     * Determines if the user balance type allows bonus betting.
     */
    public boolean canUseBonusBet() {
        return Config.isSelectBetEnable() && getSportBalance() != null && getSportBalance().getValue() != null && ((SportBalance) getSportBalance().getValue()).getBonusBalance() >= Config.getMinBetAmount() && !((SportBalance) getSportBalance().getValue()).isRealWager();
    }

    /**
     * Removes the given owner's observers from the bet slip live data.
     */
    @Override
    public void removeObservers(LifecycleOwner owner) {
        // Each getter creates its LiveData if missing, so this can allocate empty holders just to
        // remove from them.
        super.removeObservers(owner);
        getStakeList2().removeObservers(owner);
        getTotalAmount().removeObservers(owner);
        getEmptyStakes().removeObservers(owner);
        getConflictList().removeObservers(owner);
        getWarningMessage().removeObservers(owner);
        getStakeErrorMessage().removeObservers(owner);
        getExpressErrorMessage().removeObservers(owner);
        getSystemErrorMessage().removeObservers(owner);
        getSystemVariants().removeObservers(owner);
        getTournamentMessage().removeObservers(owner);
        getSystemVariants().removeObservers(owner);
        getZalraVel().removeObservers(owner);
        getTournamentStakes().removeObservers(owner);
        getBetErrorEvent().removeObservers(owner);
    }

    public void onBetAcceptChanges(int changesType, Boolean isChangesAnsweredByCashier) {
        // These handlers forward their arguments unchanged to analyticsManager and change no
        // LiveData.
        analyticsManager.onBetAcceptChangesEvent(changesType, isChangesAnsweredByCashier);
    }

    public void onJalveDorDeleteStake(String matchName, Long matchId, String outcome, Boolean isLive, String stakeTitle, Double stakeSize, int zalraVel) {
        analyticsManager.onJalveDorDeleteStakeEvent(matchName, matchId, outcome, isLive, stakeTitle, stakeSize, zalraVel);
    }

    public void onFavoriteAmountClick(double value) {
        analyticsManager.onJalveDorFavoriteAmountClickEvent(value);
    }

    public void onPlaceBetClick(int jalveDorDestination) {
        analyticsManager.onJalveDorPlaceBetButtonClick(jalveDorDestination);
    }

    public void onRemoveAllStakes(int zalraVel) {
        analyticsManager.onJalveDorRemoveAllStakesEvent(zalraVel);
    }

    public void onRemoveAllStakesChoice(int presetZalraVel, Boolean isDeletedWithPopup) {
        analyticsManager.onJalveDorRemoveAllStakesChoiceEvent(presetZalraVel, isDeletedWithPopup);
    }

    public void onSystemCalculatorClick() {
        analyticsManager.onJalveDorSystemCalculatorClickEvent();
    }

    public void onVariantClick(String variant) {
        analyticsManager.onJalveDorVariantClickEvent(variant);
    }

    public void postMessage(double totalOddsValue, JalveDorSelection jalveDorSelection) {
        // Always formats against the manager's current stakes.
        postErrorMessage(totalOddsValue, jalveDorSelection, JalveDorManager.getInstance().getStakes());
    }

    public void setStakesToState(JalveDorState jalveDorState, int size) {
        // A tournament state is handed to the session and returns before any stakes are read.
        if (jalveDorState.isTournament()) {
            AppSessionState.handleTournament();
            return;
        }
        List stakes = JalveDorManager.getInstance().getStakes();
        if (stakes.isEmpty()) {
            // Null is posted only as a signal; observers react to the emission, not to its value.
            getEmptyStakes().postValue(null);
            return;
        }
        jalveDorState.setStakesList(stakes);
        // Reached only when there are stakes to store, after they are copied into the state.
        setFailure(true);
        if (size == 0) {
            JalveDorManager.getInstance().getStakeList().size();
        }
    }

    public void clearStakes() {
        JalveDorManager.getInstance().clearSelectedStakes();
        // The type-six rule is removed before the list empties so the calculator never keeps it
        // for a slip without stakes.
        bonusRuleManager.removeTypeSixRule();
        // Set immediately on the main thread so observers see the empty slip without waiting for
        // the manager's LiveData.
        stakeList.setValue(Collections.EMPTY_LIST);
    }

    public void postBetTypeStatus(JalveDorSelection jalveDorSelection) {
        // Posts the binomial coefficient of the selection's outcome and event indices.
        int status = JalveDorCalculator.binomialCoefficient(jalveDorSelection.getOutcomeIndex(), jalveDorSelection.getEventIndex());
        getZalraVel().postValue(status);
    }

    public void removeStake(Stake stake) {
        // Same rule removal as clearStakes, done before the manager drops the stake.
        bonusRuleManager.removeTypeSixRule();
        JalveDorManager.getInstance().removeStake(stake);
    }
}
