/*
 * A bet-slip tab fragment that shows the current stakes in a list, with a stake amount field,
 * quick-stake buttons, odds-change toggles and a place-bet button. bindViewModel attaches LiveData
 * observers once, and onStakesChanged then builds or refreshes the adapter, the header, the totals
 * and the button state. Typed amounts go through the field's TextWatcher into updateStakeAmount
 * (the view model) and applyStakeInput (JalveDorState), and refreshStakeState and
 * updatePlaceButtonState then recompute the totals and whether the button is enabled.
 * JalveDorState and JalveDorManager are singletons, so every change made here is shared with any
 * other code that reads them. bindViewModel must run before onViewCreated: without a view model,
 * bindJalveDorViews skips the field setup and the odds preferences, and loadJalveDorData does
 * nothing.
 */
package app.jalvedor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.JalveDorChildFragmentBinding;
import app.databinding.InputFieldBinding;
import app.databinding.ItemListBinding;
import app.databinding.TabListBinding;

import app.pelladex.JalveDorDirections;
import app.pelladex.JalveDorStakeAdapter;
import app.pelladex.OnBetCountChangedListener;
import app.pelladex.OnCloseListener;
import app.pelladex.OnIndexChangedListener;
import app.pelladex.OnSelectionChangedListener;
import app.pelladex.OnStakeChangedListener;
import app.jalvedor.model.BetAmountViewModel;
import app.websocket.callback.MatchStateListener;
import app.websocket.callback.StakeUpdateCallback;
import app.util4.NavControllerExtKt;
import app.util4.NumberFormatKt;
import app.util4.StringUtilsKt;
import app.format.DecimalDigitsInputFilter;
import app.format.NumberFormatUtils;
import app.common.CurrencySymbols;
import app.fenvimex.FeatureFlags;
import app.profile.BetShopsBottomSheetDialog;
import rx.Subscription;
import tax.TaxCalculator;
import app.theme.ColorUtils;
import app.theme.ThemeWrapper;
import ui.datepicker.DialogUtilsKt;
import androidx.core.content.ContextCompat;
import app.user.UserSharedObservable;
import app.base.fragment.BaseListFragment;
import listener.ItemClickListener;
import listeners.BetSlipEventListener;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.details.pelladex.PellaDexStore;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.application.webview.WebViewActivity;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.AppSettings;
import com.selvetia.app.utils.AlertDialogs;
import com.selvetia.app.utils.FragmentNavigator;
import com.selvetia.app.utils.OddsFormatter;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.Account;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.data.response.user.UserShared;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Abstract bet-slip tab driven by a JalveDorViewModel and the shared JalveDorState. Only betType 0
 * forwards typed amounts to the view model, and taxes show only for other values.
 */
public abstract class JalveDorFragment2 extends GeneratedHiltFragment<JalveDorChildFragmentBinding> implements ItemClickListener, JalveDorCallbacks, BetSlipEventListener, StakeUpdateCallback,
        OnStakeChangedListener, OnCloseListener, OnSelectionChangedListener, OnIndexChangedListener {


    /**
     * Set in bindViewModel and cleared in onDestroy; most methods check it for null before using
     * it.
     */
    JalveDorViewModel jalveDorViewModel;
    /**
     * The stake amount field from header.oddsView, assigned in bindJalveDorViews. Before that and
     * after onDestroy it is null, and getStakeValue then reads as 0.
     */
    @Nullable
    private EditText stakeInput;
    private Subscription textWatcherSubscription;
    @Nullable
    private JalveDorStakeAdapter stakeAdapter;
    /**
     * The tab's bet type. It is compared with JalveDorState's current bet type, pushed into the
     * state by placeBet and the max button, and bound as setMaxStakes.
     */
    int betType;
    OnboardingManager onboardingManager;
    SharedPrefs sharedPrefs;

    UserSharedObservable userState;
    /** The player's quick-stake amounts: three favourites and the max entry. */
    app.jalvedor.api.StateFlowProvider favoriteBetsProvider;
    @Nullable
    private MatchStateListener jalveDorListener;
    @Nullable
    private OnBetCountChangedListener betCountListener;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * 0 to 2 for the favourite buttons and 4 for the max button. The value carries over between
     * clicks, so a click from an unlisted id reuses the previous index.
     */
    private int favoriteBetIndex = 0;
    protected JalveDorState jalveDorState = JalveDorState.getInstance();
    /**
     * Never set back to false here, so a second bindViewModel call only swaps the view-model
     * reference and keeps the first set of observers.
     */
    private boolean observersRegistered = false;


    /**
     * Observer of the view model's stake list. A null list, or a call while the fragment is
     * detached, is ignored.
     */
    private void onStakesChanged(@Nullable List<Stake> stakes) {
        if (stakes == null || !isAdded()) return;

        if (binding != null && stakes.size() > 0) {
            // The helper text shows the count, so three stakes give "x3".
            binding.header.oddsView.helperText.setText("x" + stakes.size());
        }

        // The first list builds the adapter after requesting match-conflict checks; later lists
        // only update it.
        if (stakeAdapter == null) {
            if (jalveDorViewModel != null) {
                jalveDorViewModel.buildMatchConflictRequests();
            }
            // This fragment serves as the adapter's click, stake-update, close, selection and
            // index listener.
            stakeAdapter = new JalveDorStakeAdapter(stakes, betType, this, this, onboardingManager, this, this, this,jalveDorViewModel.getCurrentBetType2());
            setRecyclerAdapter(stakeAdapter);
        } else {
            stakeAdapter.updateStakes(stakes);
            if (FeatureFlags.isLoggedIn()) {
                for (int i = 0; i < stakes.size(); i++) {
                    // When logged in, a stake whose old argument is non-zero or that flags a
                    // previous factor switches the button to the accept-changes label. The text
                    // comparison makes this happen only while the label is not already set.
                    if ((stakes.get(i).getOldArgument() != 0 || stakes.get(i).isShowPreviousFactor())
                            && !binding.placeBetButton.getText().toString().equals(TranslationsPrefService.getSportTranslations().getJalvedorAcceptArgumentChangesPlaceBet())) {
                        binding.placeBetButton.setText(TranslationsPrefService.getSportTranslations().getJalvedorAcceptArgumentChangesPlaceBet());
                        // Returning here skips the button state, header, totals and count for this
                        // update. The next update finds the label already set and runs the full
                        // refresh.
                        return;
                    }
                }
            }
        }

        updatePlaceButtonState();
        updateJalveDorHeader(stakes);

        refreshStakeState(getStakeValue());

        updateBetCount(stakes.size());
        // An empty list zeroes the totals, clears the field and resets JalveDorState. Otherwise
        // the listener is told loading is over.
        if (stakes.isEmpty()) {
            resetJalveDor();
        } else {
            setJalveDorLoading(false);
        }
    }

    private void updateJalveDorHeader(List<Stake> stakes){
        binding.setState(jalveDorState);
        onStakeCountChanged(stakes.size() > 1);
        setEmptyState(stakes.isEmpty());
        // The tab index is the stake count.
        binding.setTabIndex(stakes.size());
    }

    /**
     * Sums factor times single amount over every stake in JalveDorManager. For example, 2.0 × 10
     * plus 1.5 × 4 gives 26, which is then formatted for the current bet type.
     */
    private String calculateWinningText() {
        double stakeValue = 0;
        for (Stake stake : JalveDorManager.getInstance().getStakeList())
            stakeValue += stake.getFactor() * stake.getSingleBetAmount();
        return NumberFormatUtils.formatRounded(stakeValue, false, jalveDorViewModel.getCurrentBetType2());
    }



    /**
     * Acts only while the field holds text. When the view model reports that every single amount
     * equals stakeSum, the field shows that sum; otherwise the field and the state's input stake
     * are cleared.
     */
    private void applyStakeAmount(double stakeSum, Stake stake) {
        if (stakeInput == null || TextUtils.isEmpty(stakeInput.getText()) || jalveDorViewModel == null || stakeInput == null) {
            return;
        }

        if (jalveDorViewModel.isAllSingleBetAmount(stakeSum)) {
            stakeInput.setText(NumberFormatUtils.formatRoundedDefault(stakeSum, false));
        } else {
            jalveDorState.setInputStake(0);
            stakeInput.setText(null);
        }
    }


    /**
     * In single-bet mode with multi-to-single enabled and more than one stake, any stake's own
     * amount is enough. Otherwise the field value must be above 0, so "0" or an empty field gives
     * false.
     */
    private boolean canPlaceBet() {
        double stakeInputValue = getStakeValue();

        boolean hasStakeValue;

        if (JalveDorManager.getInstance().isSingleBetMode()
                && Config.getHasMultiToSingleJalveDor()
                && JalveDorManager.getInstance().getStakes().size() > 1) {
            hasStakeValue = hasAnyStakeAmount();
        } else {
            hasStakeValue = stakeInputValue > 0;
        }

        // All matches must also be active and hasMatches must be false.
        return hasStakeValue
                && JalveDorManager.getInstance().allMatchesActive()
                && !JalveDorManager.getInstance().hasMatches();
    }


    /**
     * Returns true on the first stake with a positive single amount. An empty list gives false.
     */
    private boolean hasAnyStakeAmount() {
        JalveDorManager jalveDorManager = JalveDorManager.getInstance();
        List<Stake> stakeList = jalveDorManager.getStakeList();

        for (Stake stake : stakeList) {
            double stakeAmount = stake.getSingleBetAmount();
            if (stakeAmount > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Observer of competitorMinLevel. A positive count is filled into the add-event translation,
     * and 0 or less restores the plain place-bet label.
     */
    private void updatePlaceButtonText(int count) {
            if (count > 0) {
                binding.placeBetButton.setText(StringUtilsKt.fillPlaceholders(TranslationsPrefService.getSportTranslations().getJalvedorAddNonRestrictedEvent(), count));
            } else {
                binding.placeBetButton.setText(TranslationsPrefService.getSportTranslations().getJalvedorPlaceBet());
            }
    }

    /**
     * Adapter callback after a single stake's amount changes. The button state is refreshed first,
     * then the field is synced, then the possible winning is recomputed with bet type 0, so
     * JalveDorState is updated only when its current bet type is 0.
     */
    @Override
    public void onStakeUpdated(Stake stake, double singleStakeValue) {
        updatePlaceButtonState();
        applyStakeAmount(singleStakeValue, stake);
        updatePossibleWinning(calculateWinningText(), 0);
        if (binding == null) {
            return;
        }
        if (jalveDorState.isTournament()) {
            binding.setHint("");
        } else {
            binding.setHint(CurrencySymbols.getCurrencyCode());
        }

        // With one stake or none the footer is empty. With more, it shows "0" and the view model's
        // stake error LiveData gets the formatted total of the single amounts.
        if (JalveDorManager.getInstance().getStakeList().size() <= 1) {
            binding.setFooter("");
        } else if (JalveDorManager.getInstance().getStakeList().size() == 1) {
            String maxStakeAmount = JalveDorCalculator.formatTotalWinnings(JalveDorManager.getInstance().getStakeList());
            binding.setFooter(maxStakeAmount);
        } else {
            binding.setFooter("0");
            String errorMessage = JalveDorCalculator.formatTotalSingleBetAmount(JalveDorManager.getInstance().getStakeList());
            if (jalveDorViewModel != null){
                // postValue delivers the message asynchronously on the main thread.
                jalveDorViewModel.getStakeErrorMessage().postValue(errorMessage);
            }
        }
    }
    private void onStakeCountChanged(boolean isMultiStake) {
    }



    /**
     * With enabled true a new TextWatcher is added on every call, so callers call this once per
     * field. With false, only the subscription is released. No binding means nothing happens.
     */
    private void setupStakeTextWatcher(boolean enabled, @NonNull EditText editText) {
        if (binding == null) {
            return;
        }

        if (enabled) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        if (!TextUtils.isEmpty(sequence)) {
                            String newValue = sequence.toString();

                            // Drop a leading zero unless a decimal point follows it
                            if ((newValue.length() == 2) && newValue.startsWith("0")) {
                                if (sequence.charAt(1) != '.') {
                                    // Only the value passed on drops the zero, so "05" goes on as
                                    // "5" while "0." is kept. The field text itself is not
                                    // rewritten.
                                    newValue = String.valueOf(sequence.charAt(1));
                                }
                            }
                            // The cursor is set to the length of the passed value, which for "05"
                            // is position 1.
                            editText.setSelection(newValue.length());
                            // Non-empty text goes to both the view model and jalveDorState, and the
                            // method returns before the reset branch.
                            updateStakeAmount(newValue);
                            applyStakeText(JalveDorFragment2.this, newValue);
                            return;
                        }

                        // Empty text in an unfocused field stops here, as happens after
                        // resetJalveDor or applyStakeAmount clear it. So a programmatic clear
                        // leaves per-stake amounts and tax views as they were.
                        if (!editText.isFocused()) {
                            return;
                        }
                    // Reached only when the user cleared a focused field. The footer, the input
                    // stake, every stake's single amount and the possible winning all go to zero.
                    updatePlaceButtonState();
                        updateStakeDisplay("0");
                        jalveDorState.setInputStake(0);
                        binding.header.bonusView.titleText.setVisibility(View.VISIBLE);
                        // The bonus title comes back and the status badge (the tax list) is
                        // hidden.
                        binding.header.bonusView.statusBadge.tabRoot.setVisibility(View.GONE);
                        refreshStakeState(0);
                        for (Stake stake : JalveDorManager.getInstance().getStakeList()) {
                            JalveDorManager.getInstance().setSingleStakeAmount(stake.getId(), 0);
                        }
                        // Bet type -1 makes updatePossibleWinning write "0" to JalveDorState
                        // whatever the current bet type is.
                        updatePossibleWinning("0", -1);
                        refreshStakeState(0);

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            return;
        }

        if (textWatcherSubscription != null && !textWatcherSubscription.isUnsubscribed()) {
            textWatcherSubscription.unsubscribe();
            textWatcherSubscription = null;
        }
    }


    /**
     * Sets the PellaDex store to EDIT mode first, so the details screen opens in edit mode. With a
     * NavController it navigates by directions; otherwise it adds the details fragment into
     * fragment_container through FragmentNavigator.
     */
    @Override
    public void onIndexChanged(int index) {
        NavController navController = NavControllerExtKt.findNavController(requireView());
        PellaDexStore.INSTANCE.setMode(PellaDexStore.PellaDexMode.EDIT);

        if (navController != null) {
            navController.navigate(JalveDorDirections.actionMineTiaFragmentToMatchDetails(index));
        }
        else {
            LiveMatchDetailsFragment detailsFragment = LiveMatchDetailsFragment.newLandingInstance(false, index);
            // The host reference lets the details screen call back into this tab.
            detailsFragment.setJalveDorHost(this);
            FragmentNavigator.addFragmentWithAnimation(
                    detailsFragment,
                    requireActivity().getSupportFragmentManager(),
                    R.id.fragment_container,
                    true,
                    2);
        }

    }

    /**
     * Acts only when no NavController is found, by adding the details fragment by hand. Unlike
     * onIndexChanged, it leaves the PellaDex mode as it is.
     */
    @Override
    public void onStakeChanged(int index) {
        NavController navController = NavControllerExtKt.findNavController(requireView());
        if (navController != null) {
            return;
        }

        LiveMatchDetailsFragment detailsFragment = LiveMatchDetailsFragment.newLandingInstance(false, index);
        detailsFragment.setJalveDorHost(this);

        // Navigate using FragmentNavigator
        FragmentNavigator.addFragmentWithAnimation(
                detailsFragment,
                requireActivity().getSupportFragmentManager(),
                R.id.fragment_container,
                true,
                2);


    }

    /**
     * Returns early unless the tab is betType 0 and the adapter, activity and view model exist and
     * the text is non-empty.
     */
    public void updateStakeAmount(String stakeAmount) {
        if (betType != 0) {
            return;
        }

        if (stakeAdapter == null || getActivity() == null || jalveDorViewModel == null || TextUtils.isEmpty(stakeAmount)) {
            return;
        }

        // A comma becomes a decimal point, so "12,5" parses as 12.5. The raw text is passed along
        // with the number.
        double betAmount = Double.parseDouble(stakeAmount.replaceAll(",", "."));
        jalveDorViewModel.applyAmountToStakes(betAmount, stakeAmount);
    }

    /**
     * With bet type 1 in the singleton state, control goes to the onTalsaVoSelected hook instead
     * of the view model's total. Nothing happens without a view model.
     */
    void refreshStakeState(double singleBetAmount) {
        if (jalveDorViewModel != null) {
            if (JalveDorState.getInstance().getCurrentBetType() == 1) {
                onTalsaVoSelected();
                return;
            }
            jalveDorViewModel.postTotalAmount();
        }
    }

    /**
     * Hook with an empty body here; refreshStakeState calls it for bet type 1.
     */
    void onTalsaVoSelected() {
    }



    /**
     * Rebinds only the changed row.
     */
    @Override
    public void onSelectionChanged(int position) {
        if (stakeAdapter != null) {
            stakeAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Delete click on a row. The stake comes from whichever of the three holder types sits at the
     * position; any other holder leaves it null and nothing is removed.
     */
    @Override
    public void onItemClick(View view, int position) {
        RecyclerView.ViewHolder viewHolder = binding.betsList.findViewHolderForAdapterPosition(position);
        Stake stake = null;
        if (viewHolder instanceof JalveDorStakeAdapter.MultiStakeViewHolder) {
            stake = ((JalveDorStakeAdapter.MultiStakeViewHolder) viewHolder).getStake();
        } else if (viewHolder instanceof JalveDorStakeAdapter.SingleStakeViewHolder) {
            stake = ((JalveDorStakeAdapter.SingleStakeViewHolder) viewHolder).getStake();
        } else if (viewHolder instanceof JalveDorStakeAdapter.PellaDexViewHolder) {
            stake = ((JalveDorStakeAdapter.PellaDexViewHolder) viewHolder).getStake();
        }

        if (jalveDorViewModel != null && stake != null) {
            // The sport name is sent with the delete event and stays null when the match or its
            // sport is not found in SocketDataManager.
            BaseData matchData = SocketDataManager.getInstance().getMatchById(stake.getMatchId());
            String sportName = null;
            if (matchData != null) {
                BaseData groupData = SocketDataManager.getInstance().getSportByItemId(matchData.getId());
                if (groupData != null) {
                    sportName = groupData.getName();
                }
            }
            jalveDorViewModel.onJalveDorDeleteStake(sportName, stake.getId(), stake.getFullName(), stake.isLive(), stake.getDefaultMarketName(), stake.getFactor(),
                    JalveDorManager.getInstance().getBetType());
        }

        hideKeyboardIfShown();
        if (stake != null) {
            if (jalveDorViewModel != null) {
                // After removal, conflicts are requested again and the whole list rebinds.
                jalveDorViewModel.removeStake(stake);
                jalveDorViewModel.buildMatchConflictRequests();
                if (stakeAdapter != null) {
                    stakeAdapter.notifyDataSetChanged();
                }
            }
        }
        // When the last stake goes, the listener is asked to refresh.
        if (JalveDorManager.getInstance().getStakeList().size() == 0) {
            jalveDorListener.onRefresh();
        }
    }

    /**
     * Enablement goes through the view model's expressSelected LiveData, not straight to the
     * button.
     */
    protected void setPlaceBetEnabled(boolean enabled) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.expressSelected.postValue(enabled);
        }
    }

    /**
     * Called from onPause, so the keyboard is hidden whenever the tab pauses.
     */
    private void dispatchPause() {
        hideKeyboardIfShown();

    }

    @Override
    protected void setActivityProgress(boolean visible) {
    }

    /**
     * Hook with an empty body here, called from onResume while the view exists.
     */
    void onJalveDorResumed() {
    }

    @Override
    public void onClose() {
        if (jalveDorListener != null) {
            jalveDorListener.onRefresh();
        }
    }



    /**
     * Does nothing while detached. A currency rounding of 0 or less sets a signed decimal number
     * input type; otherwise the field's filters are replaced by one DecimalDigitsInputFilter, and
     * the input type is left as it is.
     */
    private void configureStakeInput(@NonNull EditText editText) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        setupStakeTextWatcher(true, editText);

        if (Config.getCurrencyRounding() <= 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(
                    10,
                    jalveDorViewModel.getCurrentBetType2()
            )});
        }
    }

    /**
     * Forwards the loading flag to the listener's onVisibilityChanged.
     */
    private void setJalveDorLoading(boolean isLoading) {
        if (jalveDorListener != null) {
            jalveDorListener.onVisibilityChanged(isLoading);
        }
    }

    /**
     * Info dialog whose button opens the terms page through onTermsClicked.
     */
    private void onGoldBetClicked(View view) {
        AlertDialogs.showConfirmDialogWithButton(view.getContext(), getString(R.string.goldbet),
                TranslationsPrefService.getSportTranslations().getGoldBetDescription(), TranslationsPrefService.getSportTranslations().getGoldbetLearnMore(),
                (dialog, which) -> onTermsClicked(view, dialog, which));
    }

    private void onPlaceBetClicked(@NonNull View view) {
        // While the arrow icon is shown, the button scrolls to the bottom instead of placing the bet
        if (binding.placeBetButton.getIcon() != null) {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return;
        }

        // A non-empty ElroRo period blocks placing and shows it in a dialog whose two buttons only
        // dismiss it.
        if (!sharedPrefs.getElroRoPeriod().isEmpty()) {
            DialogUtilsKt.showDialog(getContext(), TranslationsPrefService.getAccount().getElroRoSection(), sharedPrefs.getElroRoPeriod(),
                    TranslationsPrefService.getAccount().getGotItButton(), "", false, dialog -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    }, dialog -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
            return;
        }

        // The tracking call runs before placeBet, so it is sent even when placeBet later stops at
        // login or the profile warning.
        jalveDorViewModel.onPlaceBetClick(JalveDorManager.getInstance().getBetType());
        placeBet();
    }

    /**
     * Both clear buttons only send the tracking event and ask for confirmation; removal happens in
     * confirmDeleteAll.
     */
    private void onClearBetsClicked(@NonNull View view) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.onRemoveAllStakes(JalveDorManager.getInstance().getBetType());
        }
        showDeleteAllDialog();
    }

    private void onDeleteBetsClicked(@NonNull View view) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.onRemoveAllStakes(JalveDorManager.getInstance().getBetType());
        }
        showDeleteAllDialog();
    }

    /**
     * Forwards the empty flag to the listener's onLoadingChanged2.
     */
    private void setEmptyState(boolean state) {
        if (jalveDorListener != null) {
            jalveDorListener.onLoadingChanged2(state);
        }
    }

    /**
     * Accepting all odd changes and accepting only higher odds are kept exclusive in jalveDorState.
     * Turning one on clears the other there, without touching the other toggle view.
     */
    private void onAcceptOddChangesToggled(@NonNull CompoundButton buttonView, boolean isChecked) {
        // Only this toggle sends a tracking event; the higher-odds toggle does not.
        jalveDorViewModel.onBetAcceptChanges(JalveDorManager.getInstance().getBetType(), isChecked);
        jalveDorState.setAcceptOddChanges(isChecked);
        if (isChecked) {
            jalveDorState.setAcceptHigherOddsChanges(false);
        }
    }

    /**
     * Mirror of onAcceptOddChangesToggled, without tracking: turning this on clears accept-all in
     * the state.
     */
    private void onAcceptHigherOddsToggled(@NonNull CompoundButton buttonView, boolean isChecked) {
        jalveDorState.setAcceptHigherOddsChanges(isChecked);
        if (isChecked) {
            jalveDorState.setAcceptOddChanges(false);
        }
    }

    /**
     * When the config disables argument changes, the checkbox still toggles but the state is not
     * changed.
     */
    private void onAcceptArgumentChangesToggled(@NonNull CompoundButton buttonView, boolean isChecked) {
        if (Config.isAcceptArgumentChanges()) {
            jalveDorState.setmAgreeArgumentChanges(isChecked);
        }
    }

    private void onTermsClicked(@NonNull View view, DialogInterface dialog, int which) {
        // The URL comes from a string resource filled with the app language code.
        WebViewActivity.start(view.getContext(), getString(R.string.terms_and_condition_url, AppPreferences.getLanguageIsoCode()),
                "", false);
    }

    /**
     * Runs on scroll. While the info container is within the scroll view's hit rect, the button
     * has no icon; otherwise it gets a tinted down arrow, which onPlaceBetClicked treats as
     * "scroll down" instead of "place bet".
     */
    private void onJalveDorScrolled() {
        final Rect itemRect = new Rect();
        binding.scrollView.getHitRect(itemRect);

        if (binding.header.infoContainer.getLocalVisibleRect(itemRect)) {
            binding.placeBetButton.setIcon(null);
        } else {
            binding.placeBetButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_jalvedor_arrow_down));
            binding.placeBetButton.getIcon().setColorFilter(ThemeWrapper.getSportColors().getTextShade(), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Returns early without a context, or when the win text is null or not numeric.
     */
    protected void updateReturnPreview(double stakeValue, String formattedWinValue) {
        if (getContext() == null || formattedWinValue == null) {
            return;
        }

        if (!NumberFormatUtils.isNumeric(formattedWinValue)) {
            return;
        }
        double winValue = Double.parseDouble(formattedWinValue);
        // The tax breakdown is always pushed to the badge list, even when the tax layout ends up
        // hidden.
        SparseArray taxSparseArray = TaxCalculator.getInstance().getTaxBreakdown(getContext(), stakeValue, winValue);
        TabListBinding tabListBinding = binding.header.bonusView.statusBadge;
        // Taxes also need configured tax rules and a stake above 0.
        boolean isTaxesEnabled = TaxCalculator.getInstance().hasTaxRules()
                && betType != 0
                && stakeValue > 0;

        binding.header.layoutTax.setVisibility(isTaxesEnabled ? View.VISIBLE : View.GONE);
        tabListBinding.setItems(taxSparseArray);
    }

    /**
     * Static bridge the anonymous TextWatcher uses to reach the private applyStakeInput.
     */
    static void applyStakeText(JalveDorFragment2 fragment, String text) {
        fragment.applyStakeInput(text);
    }

    /**
     * Normalizes the decimal separator and parses leniently. It stores both the number and the
     * text in JalveDorState, then refreshes the totals and the button; the field text is left
     * alone.
     */
    private void applyStakeInput(String value) {
        if (binding == null) {
            return;
        }
        String normalizedValue = NumberFormatKt.normalizeDecimalSeparator(value);
        double stakeValue = NumberFormatKt.parseDoubleLenient(normalizedValue);
        jalveDorState.setInputStake(stakeValue, normalizedValue);
        refreshStakeState(stakeValue);
        updatePlaceButtonState();
    }

    void updatePlaceButtonState() {
        setPlaceBetEnabled(canPlaceBet());
    }


    /**
     * Logged-out users get the quick-stake row hidden and no listeners.
     */
    private void setupFavoriteBets(JalveDorChildFragmentBinding binding) {
        if (!FeatureFlags.isLoggedIn()) {
            binding.header.stakeView.getRoot().setVisibility(View.GONE);
            return;
        }

        FragmentActivity activity = getActivity();
        ItemListBinding listBinding = binding.header.stakeView;
        if (activity == null) {
            return;
        }

        // The favourites provider's list: the three favourite amounts, then the Max entry with both
        // amounts -1.0. All four buttons share one listener, which tells them apart by id.
        List<BetAmountViewModel> betAmounts = new ArrayList<>();

        // Populate favoriteBets items
        androidx.lifecycle.FlowLiveDataConversions.asLiveData((kotlinx.coroutines.flow.Flow<List<BetAmountViewModel>>) favoriteBetsProvider.invoke())
                .observe(getViewLifecycleOwner(), amounts -> {
                    // The same list is cleared and refilled, so the click listener, which captured
                    // it, always reads the latest amounts.
                    betAmounts.clear();
                    betAmounts.addAll(amounts);
                    listBinding.setItems(betAmounts);
                });

        View.OnClickListener favoriteBetOnClickListener = view -> onFavoriteBetClicked(betAmounts, view);
        listBinding.firstItem.rootLayout.setOnClickListener(favoriteBetOnClickListener);
        listBinding.secondItem.rootLayout.setOnClickListener(favoriteBetOnClickListener);
        listBinding.thirdItem.rootLayout.setOnClickListener(favoriteBetOnClickListener);
        listBinding.fourthItem.rootLayout.setOnClickListener(favoriteBetOnClickListener);
    }

    /**
     * Empty or missing field reads as 0. A lone "." becomes "0." and parses as 0.0, and "1,5"
     * parses as 1.5.
     */
    protected double getStakeValue() {
        if (stakeInput == null) {
            return 0;
        }
        String stakeText = stakeInput.getText().toString().trim();
        if (TextUtils.isEmpty(stakeText)) {
            return 0;
        }
        if (stakeText.equals(".")) {
            stakeText = "0.";
        }
        if (stakeText.contains(",")) {
            stakeText = stakeText.replace(",", ".");
        }
        return Double.parseDouble(stakeText);
    }




    /**
     * The first three ids map to indices 0 to 2. The fourth maps to 4, not 3, so it takes the max
     * branch and never reads betAmounts.
     */
    private void onFavoriteBetClicked(@NonNull List<BetAmountViewModel> betAmounts, @NonNull View view) {
        switch (view.getId()) {
            case R.id.favorite_bet_1:
                favoriteBetIndex = 0;
                break;
            case R.id.favorite_bet_2:
                favoriteBetIndex = 1;
                break;
            case R.id.favorite_bet_3:
                favoriteBetIndex = 2;
                break;
            case R.id.favorite_bet_4:
                favoriteBetIndex = 4;
                break;
        }

        // Index 4 stands for the max bet button
        if (favoriteBetIndex == 4) {
            setBetTypeAndRefresh();
        } else {
            if (jalveDorViewModel != null) {
                jalveDorViewModel.onFavoriteAmountClick(betAmounts.get(favoriteBetIndex).getAmount());
            }

            // The chosen favourite also becomes JalveDorManager's max bet amount before it is
            // applied to the field.
            double maxAmount = betAmounts.get(favoriteBetIndex).getAmount();
            JalveDorManager.getInstance().setMaxBetAmount(maxAmount);
            applyQuickStake(maxAmount);
        }
    }

    /**
     * Observer of the view model's total. The value is multiplied by the current factor, so 2.0
     * with a factor of 3.5 gives 7.0.
     */
    void updateTotalOdds(double contentWinValue) {
        double betAmount = contentWinValue * JalveDorManager.getInstance().getCurrentFactor();
        if (JalveDorState.getInstance().getCurrentBetType() == 1) {
            // For bet type 1 the product is capped at the TalsaVo max total odd, so 7.0 with a cap
            // of 5 stores 5.
            if (betAmount > Config.getTalsaVoMaxTotalOdd()) {
                betAmount = Config.getTalsaVoMaxTotalOdd();
            }
        }
        jalveDorState.setTotalOdds(betAmount);
        if (binding != null) {
            binding.setSubtitle(OddsFormatter.format(betAmount));
        }
    }

    /**
     * betType -1 always writes to JalveDorState; any other value writes only when it matches the
     * state's current bet type. The title is updated in every case.
     */
    void updatePossibleWinning(String amountWinFormatted, int betType) {
        if (!isAdded()) {
            return;
        }
        if (jalveDorState.getCurrentBetType() == betType || betType == -1) {
            jalveDorState.setPossibleWining(amountWinFormatted);
        }

        if (binding != null) {
            binding.setTitle(TextUtils.isEmpty(amountWinFormatted)
                    ? getString(R.string.zero)
                    : amountWinFormatted);
        }
        // Uses the stake stored in JalveDorState, not the field text.
        updateReturnPreview(jalveDorState.getInputStake(), amountWinFormatted);
    }

    /**
     * The state is set first. setText then runs the field's watcher, which sends the same text to
     * the view model on betType 0 and applies it to the state again.
     */
    protected void applyQuickStake(double maxAmount) {
        applyStakeInput(NumberFormatKt.formatOptionalDecimals(maxAmount));
        if (stakeInput != null) {
            stakeInput.setText(NumberFormatKt.formatOptionalDecimals(maxAmount));
        }
        updatePlaceButtonState();
    }



    /**
     * Max button: makes this tab's betType current and has the view model write its stakes into
     * the shared state.
     */
    private void setBetTypeAndRefresh() {
        if (jalveDorViewModel != null) {
            jalveDorState.setCurrentBetType(betType);
            jalveDorViewModel.setStakesToState(jalveDorState, betType);
        }
    }


    private void placeBet() {
        if (binding == null) {
            return;
        }
        // This is the stake field's text.
        CharSequence buttonText = binding.header.oddsView.inputField.getText();

        // Logged-out users have their stored preferences and auth mode cleared and are sent to the
        // login screen.
        if (FeatureFlags.isLoggedOut() && getContext() != null) {
            sharedPrefs.removeAllSharedPrefsData();
            sharedPrefs.removeAuthMode();
            AuthenticationActivity.launchSection(getContext(), AuthenticationScreen.Login, true);
        } else {
            UserShared userShared = (UserShared) userState.getValue();
            // Only in TotoAM builds, an unverified bet-shop user gets the profile warning and
            // placing stops.
            if (BuildConfigApp.isTotoAM() && userShared != null && !userShared.isVerifiedInBetShop()) {
                showProfileWarning();
                return;
            }

            // A stake ending in a decimal point is completed before placing, so "12." is applied
            // as "12.0". Only jalveDorState gets the completed value; the field keeps the typed
            // text.
            if (!TextUtils.isEmpty(buttonText)
                    && buttonText.charAt(buttonText.length() - 1) == '.') {
                applyStakeInput(buttonText + "0");
            }

            if (jalveDorViewModel != null) {
                // With pending odd changes while the button shows another label, such as the
                // accept-changes one, conflicts are requested again. Otherwise the tab's betType
                // becomes current and the accept-odds choice is saved to AppPreferences.
                if (JalveDorManager.getInstance().hasOddChanges()
                        && !binding.placeBetButton.getText().equals(TranslationsPrefService.getSportTranslations().getJalvedorPlaceBet())) {
                    jalveDorViewModel.buildMatchConflictRequests();
                } else {
                    jalveDorState.setCurrentBetType(betType);
                    AppPreferences.setAgreeOddChanges(jalveDorState.isAcceptOddChanges());
                    hideKeyboardIfShown();
                }
            }
        }
    }

    /**
     * The positive button opens the bet-shops sheet and the negative one only dismisses. Nothing
     * is shown while detached.
     */
    private void showProfileWarning() {
        if (isAdded()) {
            Account account = TranslationsPrefService.getAccount();
            DialogUtilsKt.createAlertDialog(requireActivity(), account.getProfileWarningTitle(), account.getProfileWarningText(),
                    account.getProfileWarningButton(), TranslationsPrefService.getGeneral().getCancelButton(), true,
                    this::openBetShops, dialog -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
        }
    }

    private Unit openBetShops(@NonNull DialogInterface dialog) {
        dialog.dismiss();
        BetShopsBottomSheetDialog.show(getParentFragmentManager());
        return Unit.INSTANCE;
    }


    void updateLayoutVisibility(boolean visible) {
        if (binding != null) {
            // The info container's visibility also decides the scroll arrow in onJalveDorScrolled.
            binding.header.infoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

            binding.notifyPropertyChanged(220);
        }
    }

    /**
     * Clears every stake through the view model; nothing happens without one.
     */
    private void clearAllBets() {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.clearStakes();
            onStakeCountChanged(false);
        }
    }

    /**
     * Totals and possible winning go to zero first, then the field is cleared. jalveDorState is
     * reset last so that it overrides anything the clear set off.
     */
    private void resetJalveDor() {
        updateTotalOdds(0);
        // A null winning with -1 sets the state's possible winning to null and the title to the
        // zero resource. updateReturnPreview then returns early on the null.
        updatePossibleWinning(null, -1);
        if (stakeInput != null) {
            stakeInput.setText(null);
        }
        jalveDorState.reset();
    }

    private void registerScrollListener() {
        if (binding == null || scrollListener == null) {
            return;
        }
        scrollListener = this::onJalveDorScrolled;
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }



    /**
     * Needs an attached fragment and a context. Confirm goes to confirmDeleteAll and cancel to
     * cancelDeleteAll.
     */
    private void showDeleteAllDialog() {
        Context context = getContext();
        if (!isAdded() || context == null) {
            return;
        }
        SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
        String title = translations.getJalvedorDeleteAll();

        String message = translations.getJalvedorAreYouSureDelete();

        String deleteTxt = translations.getJalvedorDelete();

        String CancelTxt = translations.getCashoutBtnCancle();

        DialogUtilsKt.showDialog(context, title, message, deleteTxt, CancelTxt, true, this::confirmDeleteAll, this::cancelDeleteAll);
    }


    /**
     * Sends the confirm choice, clears all stakes, refreshes the listener and dismisses. The stake
     * list observer then sees the change.
     */
    private Unit confirmDeleteAll(@NonNull DialogInterface dialog) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.onRemoveAllStakesChoice(JalveDorManager.getInstance().getBetType(), true);
        }
        hideKeyboardIfShown();
        clearAllBets();

        if (jalveDorListener != null) {
            jalveDorListener.onRefresh();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Only sends the cancel choice and dismisses; the stakes stay.
     */
    private Unit cancelDeleteAll(@NonNull DialogInterface dialog) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.onRemoveAllStakesChoice(JalveDorManager.getInstance().getBetType(), false);
        }

        dialog.dismiss();
        return Unit.INSTANCE;
    }
    /**
     * Refreshes the currency hint first. The footer text shows only with two or more stakes.
     */
    void updateStakeDisplay(String stakeText) {
        if (!isAdded() || binding == null) {
            return;
        }

        updateJalveDorTitle();
        if (JalveDorManager.getInstance().getStakeList().size() <= 1) {
            binding.setFooter("");
        } else {
            binding.setFooter(stakeText);
        }
    }
    private void updateJalveDorTitle() {
        if (!isAdded()) {
            return;
        }

        if (binding == null) {
            return;
        }

        // Tournament mode drops the currency hint and relabels the fourth quick-stake button as
        // all-in.
        if (jalveDorState.isTournament()) {
            binding.setHint("");
            binding.header.stakeView.fourthItem.setText(TranslationsPrefService.getSportTranslations().getJalvedorAllIn());
        } else {
            binding.setHint(CurrencySymbols.currencyCodeFor(CurrencySymbols.getCurrencyCode()));
        }
    }

    /**
     * Observer of the view model's input stake. It updates only JalveDorState, not the field, and
     * is ignored before the field is bound.
     */
    private void onInputStakeChanged(@NonNull Double inputStake) {
        if (stakeInput == null) {
            return;
        }
        jalveDorState.setInputStake(inputStake);
    }
    private void updateAcceptChanges(boolean isAccept) {
        if (binding == null) {
            return;
        }
        ItemListBinding itemListBinding = binding.header.stakeView;
    }

    /**
     * Observer whose value is applied directly as the bonus view's visibility, for example
     * View.GONE.
     */
    private void setMaxButtonVisibility(@NonNull Integer visibility) {
        if (binding == null) {
            return;
        }
        binding.header.bonusView.getRoot().setVisibility(visibility);
    }

    /**
     * setChecked fires the listeners set in bindJalveDorViews when the state actually changes, so
     * this also updates jalveDorState and sends the accept-odds tracking event. The two toggles
     * always end opposite each other.
     */
    private void setOddChangeOptions(@NonNull Boolean isAccept) {
        if (binding != null) {
            binding.header.checkboxStake.checkBox.setChecked(isAccept);
            binding.header.checkboxStake1.checkBox.setChecked(!isAccept);
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle rather than the view's, so they can fire
     * while the view is gone. That is why the callbacks check binding or isAdded, and why
     * onDestroy removes them.
     */
    @Override
    public void bindViewModel(@NonNull JalveDorViewModel viewModel) {
        jalveDorViewModel = viewModel;
        if (observersRegistered) {
            return;
        }
        observersRegistered = true;

        viewModel.getStakeList2().observe(this, this::onStakesChanged);
        viewModel.getTotalAmount().observe(this, this::updateTotalOdds);
        viewModel.getCompetitorMinLevel().observe(this, this::updatePlaceButtonText);
        viewModel.getInputStake().observe(this, this::onInputStakeChanged);
        viewModel.getBonusAmount().observe(this, this::setMaxButtonVisibility);
        viewModel.getBalanceChange().observe(this, this::setOddChangeOptions);
        viewModel.getSportBalance().observe(this, sportBalance -> {
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base result is discarded; the view returned comes from the binding inflated here.
        super.onCreateView(inflater, container, savedInstanceState);
        // jalveDorState is read again from the shared singleton each time the view is created.
        jalveDorState = JalveDorState.getInstance();
        binding = JalveDorChildFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops the field, the listener and the view model, and detaches the observers registered
        // in bindViewModel.
        stakeInput = null;
        textWatcherSubscription = null;
        jalveDorListener = null;
        if (jalveDorViewModel != null) {
            jalveDorViewModel.removeObservers(this);
            jalveDorViewModel = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter so the next view builds a new one, removes the scroll listener from
        // the tree observer, and unbinds. Callbacks that run later see a null binding.
        if (textWatcherSubscription != null) {
            textWatcherSubscription.unsubscribe();
        }
        betCountListener = null;
        stakeAdapter = null;
        if (binding != null) {
            if (scrollListener != null) {
                binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = null;
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            // betType 0 with more than one stake shows the "x" count and the per-bet stake label;
            // other cases hide the count and use the plain stake label.
            if(betType==0 && JalveDorManager.getInstance().getStakeList().size()>1) {
                binding.header.oddsView.helperText.setVisibility(View.VISIBLE);
                binding.header.oddsView.setLabel(TranslationsPrefService.getSportTranslations().getJalvedorStakePerBet());
            }
            else {
                binding.header.oddsView.helperText.setVisibility(View.INVISIBLE);
                binding.header.oddsView.setLabel(TranslationsPrefService.getSportTranslations().getJalvedorStake());
            }
            // The max button text is read from the state for this betType on every resume.
            binding.header.stakeView.fourthItem.setText(jalveDorState.getMaxBetButtonState(betType));
            onJalveDorResumed();
            if (jalveDorViewModel != null) {
                jalveDorViewModel.buildMatchConflictRequests();
            }
        }

        // Runs even without a binding, using the field value, which is 0 when the field is
        // unbound.
        refreshStakeState(getStakeValue());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.header.oddsView.inputField.setHint(R.string.zero);
            // The state and view model are bound before bindJalveDorViews, so bound expressions
            // already see them when the listeners are attached.
            binding.setMaxStakes(betType);
            binding.setState(jalveDorState);
            binding.setViewModel(jalveDorViewModel);
            binding.setLifecycleOwner(getViewLifecycleOwner());
            bindJalveDorViews(binding);
            SimpleItemAnimator animator = (SimpleItemAnimator) binding.betsList.getItemAnimator();
            if (animator != null) {
                // Turning off change animations keeps the per-row notifyItemChanged calls from
                // cross-fading rows.
                animator.setSupportsChangeAnimations(false);
            }
            // Stakes are requested only after the views and listeners are ready, so the observer's
            // first list finds the field and button in place.
            loadJalveDorData();


            if (betCountListener != null) {
                betCountListener.onBetCountChanged2(betType);
            }
            updateBetCount(JalveDorManager.getInstance().getStakes().size());
        }
    }

    /**
     * Asks the view model to post its stakes and signals that the view is ready; nothing happens
     * without a view model.
     */
    protected void loadJalveDorData() {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.postStakes();
            jalveDorViewModel.onViewReady();
        }
    }

    /**
     * Forwards the stake count to the listener's onTimerTick.
     */
    private void updateBetCount(int size) {
        if (jalveDorListener != null) {
            jalveDorListener.onTimerTick(size);
        }
    }

    /**
     * Wires the header, toggles, field and button. It does nothing while detached.
     */
    protected void bindJalveDorViews(@NonNull JalveDorChildFragmentBinding binding) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        binding.emptyState.iconView.setOnClickListener(this::onClearBetsClicked);
        binding.stakeList.actionButton.setOnClickListener(this::onDeleteBetsClicked);
        binding.setAmountText(getString(R.string.jalvedor_possible_winning_text));
        binding.setAmountText(getString(R.string.jalvedor_possible_winning_text));

        InputFieldBinding stakeBinding = binding.header.oddsView;
        stakeBinding.setLabel(getString(R.string.zero));

        stakeInput = stakeBinding.inputField;

        ((SimpleItemAnimator) this.binding.betsList.getItemAnimator()).setSupportsChangeAnimations(false);

        this.binding.header.oddsView.container.getBackground().setColorFilter(ThemeWrapper.getSportColors().getSurfaceTone12b(), PorterDuff.Mode.SRC_IN);
        this.binding.header.rootCard.getBackground().setColorFilter(ThemeWrapper.getSportColors().getPrimaryTone(), PorterDuff.Mode.SRC_IN);

        if (jalveDorViewModel != null) {
            // The accept-odds preferences are loaded into the state, and the field is configured,
            // only when a view model is bound.
            jalveDorState.setAcceptOddChanges(AppPreferences.isAgreeOddChanges());
            jalveDorState.setAcceptHigherOddsChanges(AppPreferences.isAgreeHigherOddsChanges());
            configureStakeInput(stakeInput);

        }

        binding.header.checkboxStake.checkBox.setOnCheckedChangeListener(this::onAcceptOddChangesToggled);
        binding.header.checkboxStake1.checkBox.setOnCheckedChangeListener(this::onAcceptHigherOddsToggled);
        binding.header.checkboxStake2.checkBox.setOnCheckedChangeListener(this::onAcceptArgumentChangesToggled);
        binding.header.hintText.setOnClickListener(this::onGoldBetClicked);

        setupRecyclerView(binding.betsList, false, false);

        binding.setLoading(false);
        binding.setEmpty(false);

        binding.stakeList.setLabel(TranslationsPrefService.getSportTranslations().getJalvedorTotalOdds() + getString(R.string.endpoint));
        // Logged-out users see the login label; placeBet then sends them to the login screen.
        this.binding.placeBetButton.setText(FeatureFlags.isLoggedOut() ? TranslationsPrefService.getSportTranslations().getJalvedorLogin() : TranslationsPrefService.getSportTranslations().getJalvedorPlaceBet());

        // Enabled states get the place-bet colour; all other states get it passed through
        // withAlphaPercent with 40.
        int colorWithPercentage = ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getPlaceBetButtonColor(), 40);
        this.binding.placeBetButton.setBackgroundTintList(ColorUtils.createColorStateList(ColorUtils.getEnabledStates(), ThemeWrapper.getSportColors().getPlaceBetButtonColor(), colorWithPercentage));
        // Clicks reach onPlaceBetClicked through the base class's
        // setClickListenerWithConnectionCheck.
        setClickListenerWithConnectionCheck(binding.placeBetButton, this::onPlaceBetClicked);

        setupFavoriteBets(binding);

        this.binding.betsList.setNestedScrollingEnabled(false);

        registerScrollListener();

    }

    @Override
    public void onStateChanged(@Nullable OnBetCountChangedListener listener) {
        // A null listener clears it.
        betCountListener = listener;
    }

    @Override
    public void onSystemChanged(@Nullable MatchStateListener listener) {
        // A null listener clears it, and the null checks on it then skip its callbacks.
        jalveDorListener = listener;
    }
    @Override
    public void onAcceptChangesChanged(boolean isAccept) {
        // Forwards to updateAcceptChanges.
        updateAcceptChanges(isAccept);
    }
}
