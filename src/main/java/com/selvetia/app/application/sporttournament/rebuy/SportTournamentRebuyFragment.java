/*
 * Lets a user enter a number of tournament coins to rebuy, shows the price in the account
 * currency, and submits the amount through a view model. When the view is created, onViewCreated
 * reads the tournament id from the arguments and then either wires the view model or inflates a
 * guest warning. setupViewModel starts loading rebuy info and binds observers for balance, rebuy
 * info, the chosen amount mode and the submit result. The conversion rate stored from rebuy info
 * is shared by onAmountChanged and updateAmountLabel, which recompute the button label and enabled
 * state on every text change.
 */
package com.selvetia.app.application.sporttournament.rebuy;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.base.view.widgets.GuestModeView;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.managers.MessageHelper;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.balance.SportBalance;

import app.common.CurrencySymbols;

import app.config.SportTournamentRebuyFragmentArgs;

import app.databinding.SportTournamentRebuyBinding;
import app.databinding.UserBalanceBinding;

import app.format.NumberFormatUtils;

import app.util4.NumberFormatKt;

import app.fenvimex.FeatureFlags;

import app.theme.ThemeWrapper;

/**
 * Screen for rebuying tournament coins. The view model and its observers exist only when
 * FeatureFlags.isFenviMexEnabled() is true. Otherwise a guest warning view is shown instead.
 */
public class SportTournamentRebuyFragment extends SportTournamentRebuyHiltFragment {

    private SportTournamentReBuyViewModel viewModel;
    private int tournamentId;
    /**
     * Coins-to-currency factor taken from rebuy info; it stays 0 until that info arrives, so
     * amounts typed earlier are priced and validated as 0.
     */
    private double convertRate = 0;
    private double minCoins = 0;
    private double maxCoins = 0;

    @Override
    protected boolean shouldUseTransitions() {
        return true;
    }

    private void navigateBack(View view) {
        // requireActivity throws when the fragment is not attached, so this check avoids that
        // before dispatching a back press.
        if (getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * The balance value itself is not read; its arrival refreshes user data from the session state
     * and reveals the submit button, which stays hidden until then.
     */
    private void showBalance(final SportBalance balance) {
        ((SportTournamentRebuyBinding) binding).footer.setUserData(AppSessionState.getUserData());
        ((SportTournamentRebuyBinding) binding).submitButton.setVisibility(View.VISIBLE);
        ((SportTournamentRebuyBinding) binding).setUserData(AppSessionState.getUserData());
    }

    private void onRebuyClicked(View view) {
        // Submits only text that passes the number pattern check; anything else is ignored without
        // feedback.
        if (((SportTournamentRebuyBinding) binding).inputField.getText() != null && NumberFormatUtils.matchesNumberPattern(((SportTournamentRebuyBinding) binding).inputField.getText().toString())) {
            viewModel.submitRebuy(Double.parseDouble(((SportTournamentRebuyBinding) binding).inputField.getText().toString()));
        }
    }

    private void applyRebuyOption(SportTournamentReBuyViewModel.AmountMode state) {
        // NONE leaves the radio buttons and the input untouched; any mode other than NONE and MAX
        // takes the min branch.
        if (state == SportTournamentReBuyViewModel.AmountMode.NONE) return;
        if (state == SportTournamentReBuyViewModel.AmountMode.MAX) {
            ((SportTournamentRebuyBinding) binding).firstOption.radioButton.setChecked(true);
            ((SportTournamentRebuyBinding) binding).secondOption.radioButton.setChecked(false);
            // The input is filled only once rebuy info has loaded; filling it fires the
            // text-change stream, so onAmountChanged then updates the button label and enabled
            // state for the new amount.
            if(viewModel.getRebuyInfoLiveData().getValue()!=null){
                ((SportTournamentRebuyBinding) binding).inputField.setText(String.valueOf(viewModel.getRebuyInfoLiveData().getValue().getMaxCoinsWithoutCurrent()));
            }
        }else{
            if(viewModel.getRebuyInfoLiveData().getValue()!=null){
                ((SportTournamentRebuyBinding) binding).inputField.setText(String.valueOf(viewModel.getRebuyInfoLiveData().getValue().getMinCoins()));
            }
            ((SportTournamentRebuyBinding) binding).firstOption.radioButton.setChecked(false);
            ((SportTournamentRebuyBinding) binding).secondOption.radioButton.setChecked(true);
        }
    }

    private void onRebuyCompleted(Boolean success) {
        // A false result is ignored, and the screen stays as it is.
        if (success) {
            showRebuySuccess();
        }
    }
    private void onMaxCheckedChanged(CompoundButton button, boolean checked){
        if (checked) {
            button.setChecked(true);
            // Setting the mode runs applyRebuyOption, which unchecks the other radio button; that
            // fires its listener with false, which is ignored, so the cycle stops after one pass.
            viewModel.getAmountTypeLiveData().setValue(SportTournamentReBuyViewModel.AmountMode.MAX);
        }
    }

    private void onMinCheckedChanged(CompoundButton button, boolean checked){
        if (checked) {
            viewModel.getAmountTypeLiveData().setValue(SportTournamentReBuyViewModel.AmountMode.MIN);
        }
    }

    private void applyRebuyInfo(SportTournamentRebuyInfo rebuyInfo) {
        convertRate = rebuyInfo.getConvertRate();
        ((SportTournamentRebuyBinding) binding).setRebuyInfo(rebuyInfo);
        minCoins =rebuyInfo.getMinCoinsAmount();
        maxCoins =rebuyInfo.getMaxCoinsAmount();
    }

    private void onAmountChanged(CharSequence amountText) {
        if (viewModel !=null) {
            updateAmountLabel(amountText);
            // An empty field disables submission before any parsing, since there is no amount to
            // check.
            if (amountText.toString().isEmpty()) {
                ((SportTournamentRebuyBinding) binding).submitButton.setEnabled(false);
                return;
            }
            // Example: with input "10" and a rate of 2.5 the view model checks 25.0; an invalid
            // result disables the submit button and a valid one enables it.
            double amount = Double.parseDouble(amountText.toString()) * convertRate;
            if (viewModel.isAmountInvalid(amount)) {
                ((SportTournamentRebuyBinding) binding).submitButton.setEnabled(false);
            } else {
                ((SportTournamentRebuyBinding) binding).submitButton.setEnabled(true);
            }
        }
    }

    private void showRebuySuccess() {
        // Uses the tournament rebuy texts for the title and message, then hides the keyboard
        // before the back press closes the screen.
        MessageHelper.showMessage(requireActivity(),ErrorInfo.newBuilder().setTitle(TranslationsPrefService.getSportTranslations().getTournamentRebuy()).setMessage(TranslationsPrefService.getSportTranslations().getTournamentRebuySuccess()).setCode(4).build());
        hideKeyboardIfShown();
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Shows progress by toggling the cover of this screen's loading view.
     */
    @Override
    protected void setActivityProgress(boolean visible) {
        ((SportTournamentRebuyBinding) binding).loadingView.setCoverShown(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is inflated after the base call and stored in the inherited binding field,
        // which the rest of the class casts back to this screen's binding type.
        binding = SportTournamentRebuyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserBalanceBinding userBalanceBinding = ((SportTournamentRebuyBinding) binding).footer;
        userBalanceBinding.setBalanceVisible(true);
        userBalanceBinding.usernameText.setText(TranslationsPrefService.getSportTranslations().getTournamentRebuy());
        userBalanceBinding.avatarImage.setOnClickListener(this::navigateBack);

        // Without arguments the tournament id stays 0, and setupViewModel passes that value to
        // loadRebuyInfo.
        if (getArguments() != null) {
            tournamentId = SportTournamentRebuyFragmentArgs.fromBundle(getArguments()).getTournamentId();
        }

        ((SportTournamentRebuyBinding) binding).contentLayout.getBackground().setColorFilter(ThemeWrapper.getSportColors().getMain(), PorterDuff.Mode.SRC_IN);

        if (FeatureFlags.isFenviMexEnabled()) {
            setupViewModel();
        } else {
            ViewStub stub = ((SportTournamentRebuyBinding) binding).stubView.getViewStub();
            // The null check skips inflation when the stub proxy no longer holds a stub.
            if (stub != null) {
                GuestModeView guestModeView = (GuestModeView) stub.inflate();
                guestModeView.setWarningText(TranslationsPrefService.getSportTranslations().getPleaseLoginForViewTournaments());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view model is only created for signed-in users
        if (viewModel != null) {
            viewModel.removeObservers(this);
        }
        super.onDestroyView();
    }

    void updateAmountLabel(CharSequence enteredAmountText) {
        // An empty or null entry shows only the rebuy text, without a price.
        if (enteredAmountText == null || enteredAmountText.toString().isEmpty()) {
            ((SportTournamentRebuyBinding) binding).submitButton.setText(TranslationsPrefService.sportTranslations.getTournamentRebuy());
            return;
        }
        // Example: entering "4" at a rate of 2.5 labels the button with the rebuy text, the value
        // 10 passed through formatOptionalDecimals, and the currency code.
        double min = convertRate*Double.parseDouble(enteredAmountText.toString());
        ((SportTournamentRebuyBinding) binding).submitButton.setText(String.format("%s %s %s", TranslationsPrefService.sportTranslations.getTournamentRebuy(), NumberFormatKt.formatOptionalDecimals(min), CurrencySymbols.getCurrencyCode()));
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(SportTournamentReBuyViewModel.class);
        // Loading starts before the observers below are registered; LiveData delivers the latest
        // value to an observer when it becomes active, so results are not missed.
        viewModel.loadRebuyInfo(tournamentId);
        ((SportTournamentRebuyBinding) binding).footer.balanceView.setVisibility(View.VISIBLE);
        viewModel.getSportBalance().observe(getViewLifecycleOwner(), this::showBalance);
        ((SportTournamentRebuyBinding) binding).submitButton.setOnClickListener(this::onRebuyClicked);
        viewModel.getAmountTypeLiveData().observe(getViewLifecycleOwner() , this::applyRebuyOption );
        viewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), this::onRebuyCompleted);
        ((SportTournamentRebuyBinding) binding).firstOption.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onMaxCheckedChanged(buttonView, isChecked));
        ((SportTournamentRebuyBinding) binding).secondOption.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onMinCheckedChanged(buttonView, isChecked));
        viewModel.getRebuyInfoLiveData().observe(getViewLifecycleOwner(), this::applyRebuyInfo);
        // Each text change of the input field calls onAmountChanged, which keeps the label and the
        // submit button in step with the typed amount.
        textwatch.RxTextView.textChanges(((SportTournamentRebuyBinding) binding).inputField).subscribe(this::onAmountChanged);
        observeViewModel(viewModel);
    }
}
