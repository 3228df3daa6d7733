/*
 * Lets the user edit a bet order that was already placed. The order is loaded from a number in the
 * arguments or taken from the manager's current order, and its stakes are shown in a list. Stake,
 * odds and possible win are recomputed as the user types or replaces stakes. Shared state lives in
 * two singletons: ChequeRedactManager holds the order, the counters and the chosen bonus, and
 * RedactJalveDorState holds the order number and the typed stake. onViewCreated must bind the view
 * model and observers, then the views, then load the manager, and only then load data. A
 * successful save clears the manager and goes back, while cancel and stake replacement leave
 * without committing.
 */
package com.selvetia.app.application.redact;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import app.bonus4.BonusRuleItem;
import app.cheque.ChequeRedactCallback;
import app.common.CurrencySymbols;
import app.consent2.AppDialogManager;
import app.databinding.JalveDorChildFragmentBinding;
import app.fenvimex.FeatureFlags;
import app.theme.ThemeWrapper;
import app.util4.ActivityUtilsKt;
import app.util4.NumberFormatKt;
import app.util4.StringUtilsKt;

import cheque.ChequeRedactAdapter;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.UpdateEvent;
import com.selvetia.app.model.rest.data.response.ResponseData;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactOrder;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.ChequeRedactOpenMode;

import java.util.List;

/**
 * Acts as the adapter's callback, so stake rows report redactions and changes back to this
 * fragment; binding and recycler setup come from the base class.
 */
public final class ChequeRedactFragment extends ChequeRedactFragmentHiltBase
		implements ChequeRedactCallback {
	/**
	 * Carries the open mode for the next screen: a mode built from a stake's factor when the user
	 * leaves to replace a stake, and null on cancel or commit.
	 */
	MutableLiveData<ChequeRedactOpenMode> openModeData;
	/**
	 * Holds the order number and the typed stake, both as a number and as raw text; placeBet
	 * receives this whole object.
	 */
	private final RedactJalveDorState jalveDorState = RedactJalveDorState.getRedactInstance();
	private ChequeRedactViewModel viewModel;
	private ChequeRedactAdapter adapter;
	/**
	 * Passed to setPlaceBetEnabled on each header refresh; the override below does not read it and
	 * derives the value from the manager's counters.
	 */
	private boolean initialized = false;

	/**
	 * Marks a landing open; an empty order number makes loadJalveDorData fall back to the current
	 * order.
	 */
	public static ChequeRedactFragment newInstance(String orderNumber) {
		Bundle args = new Bundle();
		// The landing flag sends loadJalveDorData down the string-key branch instead of parsing
		// navigation args.
		args.putBoolean("landing", true);
		args.putString("chequeRedactOrderNumberKey", orderNumber);
		ChequeRedactFragment fragment = new ChequeRedactFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void setPlaceBetEnabled(boolean enabled) {
		ChequeRedactManager m = ChequeRedactManager.getInstance();
		// Worked cases: added 0, pending 2, replaced 2 gives enabled; added 0, pending 0, replaced
		// 0 gives disabled (nothing replaced); added 1, pending 1, replaced 0 gives disabled (a
		// change is still pending).
		boolean hasNoAdded = m.countAdded() == 0;
		boolean allSettled = m.countPendingChanges() == m.countReplaced();
		boolean hasReplacements = m.countReplaced() > 0;
		// Without added stakes, saving also needs at least one replacement.
		boolean canSubmit = hasNoAdded
				? (allSettled && hasReplacements)
				: allSettled;
		super.setPlaceBetEnabled(canSubmit);
		if (binding != null) {
			// Removing the listener when disabled means a tap on the button does nothing.
			binding.placeBetButton.setOnClickListener(canSubmit ? this::onSubmitClick : null);
		}
	}

	@Override
	protected void setActivityProgress(boolean b) {
		if (binding != null) binding.loadingView.setCoverShown(b);
	}

	@Override
	protected void loadJalveDorData() {
		// Nothing loads when there are no arguments or no view model yet, which is why
		// onViewCreated creates the view model first.
		Bundle bundle = getArguments();
		if (bundle != null && bundle.getBoolean("landing", false) && viewModel != null) {
			// The default "" makes a missing key behave like an empty number, so the current order
			// is loaded instead.
			if (!bundle.getString("chequeRedactOrderNumberKey", "").isEmpty()) {
				jalveDorState.setOrderNumber(bundle.getString("chequeRedactOrderNumberKey", ""));
				viewModel.loadOrder(bundle.getString("chequeRedactOrderNumberKey", ""));
			} else
				loadCurrentOrder();
		} else if (bundle != null && viewModel != null) {
			// Navigation args carry the number as a long; 0 or a negative value falls back to the
			// current order, while 123456 is stored and loaded as "123456".
			ChequeRedactFragmentArgs chequeRedactFragmentArgs = ChequeRedactFragmentArgs.fromBundle(bundle);
			final long orderNumber = chequeRedactFragmentArgs.getOrderNumber();
			final String orderNumberStr = String.valueOf(orderNumber);
			if (orderNumber > 0 && !TextUtils.isEmpty(orderNumberStr)) {
				jalveDorState.setOrderNumber(orderNumberStr);
				viewModel.loadOrder(orderNumberStr);
			} else
				loadCurrentOrder();
		}
	}

	/** The typed stake is the edited bet's: Save sends it, and the summary reads it. */
	@Override
	public void updateStakeAmount(String stakeAmount) {
		// The text is normalised before the lenient parse, and both the parsed value and the raw
		// text are stored.
		jalveDorState.setInputStake(NumberFormatKt.parseDoubleLenient(NumberFormatKt.normalizeDecimalSeparator(stakeAmount)), stakeAmount);
	}

	@Override
	protected double getStakeValue() {
		return jalveDorState.getInputStake();
	}

	/**
	 * The list passed in is not read; the rules are filtered again against the order's bet amount.
	 * The first rule whose id equals the order's bonus type becomes the manager's selected bonus.
	 * If no rule matches, the previous selection and the win text stay as they were.
	 */
	protected void updateBonusUi(List<BonusRuleItem> bonuses) {
		ChequeRedactOrder order = ChequeRedactManager.getInstance().getOrder();
		if (order == null) return;
		List<BonusRuleItem> filtered = viewModel.getFilteredStakes(order.getBetAmount());
		if (CollectionsUtils.isNullOrEmpty(filtered)) {
			// With no applicable rule, the selected bonus is cleared so updateWinDisplay falls
			// back to factor 1.
			ChequeRedactManager.getInstance().setListener(null);
			binding.summary.bonus.setVisibility(View.GONE);
			return;
		}
		binding.summary.bonus.setVisibility(View.VISIBLE);
		for (BonusRuleItem item : filtered)
			if (item.getId() == order.getBettingBonusType()) {
				ChequeRedactManager.getInstance().setListener(item);
				updateWinDisplay();
				return;
			}
	}

	@Override
	protected void bindJalveDorViews(JalveDorChildFragmentBinding binding) {
		super.bindJalveDorViews(binding);
		binding.setState(AppPreferences.getJalveDorState());
		// Starts in a loading state with confirm disabled; the stake list and bottom bar stay
		// hidden until data arrives.
		binding.setLoading(true);
		binding.setConfirmEnabled(false);
		// The header's bonus text is formatted from the hint on the first binding pass.
		binding.setHint(getCurrencyShortName());
		binding.setVisible(false);
		binding.stakeList.rootLayout.setVisibility(View.GONE);
		binding.bottomBar.getRoot().setVisibility(View.GONE);
		binding.summary.getRoot().setVisibility(View.VISIBLE);
		binding.placeBetButton.setText(TranslationsPrefService.getSportTranslations().getChequeRedactSave());
		// The title icon of the bonus section acts as the cancel control.
		binding.bonusSection.titleIcon.setOnClickListener(this::onCancelClick);
	}

	@Override
	public void onRedactStarted() {
		// A null item opens the next screen in "new" mode with factor 0.
		navigateToStake(null);
	}

	@Override
	public void onStakeRedacted(ChequeRedactStakeItem item) {
		viewModel.removeStake(item);
		// The stake is removed first; the user is sent on to replace it only while more than one
		// default stake remains.
		if (ChequeRedactManager.getInstance().countDefault() > 1) navigateToStake(item);
	}

	@Override
	public void onStakeChanged(ChequeRedactStakeItem item, int count) {
		if (item.isAdded()) viewModel.removeStake(item);
		viewModel.removeStake(item);
	}

	@Override
	public void bindViewModel(JalveDorViewModel vm) {
		super.bindViewModel(vm);
		viewModel.getStakesLiveData().observe(getViewLifecycleOwner(), this::showItems);
		viewModel.getStakeCountLiveData().observe(getViewLifecycleOwner(), this::updateCount);
		viewModel.getUpdateEventLiveData().observe(getViewLifecycleOwner(), (UpdateEvent event) -> {
			// Each update event marks its match as live or not in the manager.
			ChequeRedactManager.getInstance().setMatchLive(event.getMatchId(), event.isCreated());
		});
		viewModel.getFavAmountLiveData().observe(getViewLifecycleOwner(), this::onSaveResponse);
		vm.getTotalAmount().observe(getViewLifecycleOwner(), this::updateTotalOdds);
		viewModel.getOrderLiveData().observe(getViewLifecycleOwner(), this::updateOrderHeader);
		viewModel.getBonusRules().observe(getViewLifecycleOwner(), this::updateBonuses);
		// Drops observers of getStakeList2 registered under this fragment; the list shown here
		// comes from getStakesLiveData.
		vm.getStakeList2().removeObservers(this);
	}

	private void updateBonuses(List<BonusRuleItem> list) {
		ChequeRedactOrder order = ChequeRedactManager.getInstance().getOrder();
		if (order == null) return;
		updateBonusUi(viewModel.getFilteredStakes(order.getBetAmount()));
	}

	private void showItems(List<ChequeRedactStakeItem> items) {
		if (items != null) {
			// The root was hidden in onCreateView; the first non-null list reveals it, and null
			// lists are ignored.
			binding.getRoot().setVisibility(View.VISIBLE);
			updateStakes(items);
		}
	}

	private void updateStakes(List<ChequeRedactStakeItem> items) {
		if (isAdded()) {
			// The adapter is built once, on the first list, and later lists only swap its items;
			// the header refreshes even when the fragment is detached.
			if (adapter == null) setupAdapter(items);
			else adapter.setItems(items);
		}
		updateJalveDorHeader(items);
	}

	void updateTotalOdds(double value) {
		// Only the displayed odds are scaled: a total of 2.5 with a current factor of 1.2 shows
		// 3.0, while updateWinDisplay reads the unscaled total from the view model.
		value *= JalveDorManager.getInstance().getCurrentFactor();
		if (binding != null)
			binding.summary.oddValue.setText(BalanceFormatter.formatBalance(value));
		updateWinDisplay();
	}

	private void updateCount(Integer count) {
		if (count != null && binding != null) binding.bonusSection.titleText.setText(String.valueOf(count));
	}

	private void onSaveResponse(ResponseData data) {
		// Only a successful response commits and leaves; a failed or null response keeps the
		// screen open.
		if (data != null && data.isSuccess()) navigateBack(true);
	}

	private void navigateToStake(ChequeRedactStakeItem item) {
		// Counters are refreshed before leaving so the home screen sees current pending and
		// replaced counts.
		ChequeRedactManager.getInstance().refreshCounters();
		Double factor = item == null ? 0.0 : item.getFactor();
		openModeData.setValue(new ChequeRedactOpenMode(factor, item == null));
		// The page leaves as navigateBack leaves it (a landing host has no nav controller); nothing is committed yet.
		navigateBack(false);
		if (getActivity() instanceof MainActivity) {
			((MainActivity) requireActivity()).selectHomeTab();
		} else {
			// Outside MainActivity, MainActivity is launched with the home id so the user lands on
			// the home tab.
			MainActivity.launch(getContext(), null, com.appsflyer.R.id.home);
		}
	}

	private void submit() {
		viewModel.placeBet(jalveDorState);
	}

	private void onSubmitClick(View view) {
		submit();
	}

	private void onCancelClick(View view) {
		// Cancel discards edits, releases this fragment's hold on the manager and clears the open
		// mode before leaving uncommitted.
		ChequeRedactManager.getInstance().clear();
		ChequeRedactManager.getInstance().release(hashCode());
		openModeData.setValue(null);
		navigateBack(false);
	}

	private void updateWinDisplay() {
		if (binding == null) return;
		ChequeRedactOrder order = ChequeRedactManager.getInstance().getOrder();
		BonusRuleItem bonusItem = ChequeRedactManager.getInstance().getListener();
		// The win is computed from the view model's raw total, not the factor-scaled value shown
		// as odds; nothing is drawn until both the order and a total exist.
		Double currentFactor = viewModel.getTotalAmount().getValue();
		if (order == null || currentFactor == null) return;
		// The bonus multiplier applies only when a bonus is selected and the order's bonus type is
		// 1; otherwise 1.0 leaves the amount unchanged.
		float bonusFactor = (bonusItem != null && order.getBettingBonusType() == 1) ? bonusItem.getBonusFactor() : 1.0f;
		double possibleAmount = viewModel.multiplyFactors(jalveDorState.getInputStake(), currentFactor, bonusFactor);
		// Until a stake is added or replaced, the order's own stake and possible win are shown instead of the
		// typed stake and the recomputed amount.
		if (hasAddedOrReplacedItems(order)) {
			binding.summary.stakeValue.setText(formatAmount(jalveDorState.getInputStake()));
			// Amounts are rounded to the configured currency precision.
			binding.summary.possibleWinValue.setText(NumberFormatKt.formatPositiveWithDecimals(possibleAmount, Config.getCurrencyRounding()));
		} else
			binding.summary.possibleWinValue.setText(NumberFormatKt.formatPositiveWithDecimals(order.getPossibleWin(), Config.getCurrencyRounding()));
		// The header's possible win and the total win read the same amount.
		binding.setTitle(binding.summary.possibleWinValue.getText().toString());
		binding.summary.totalWinValue.setText(binding.summary.possibleWinValue.getText());
		if (bonusItem != null) {
			binding.summary.bonusView.setText(StringUtilsKt.fillPlaceholders(NewSportBonusType.Companion.getValue(bonusItem.getId()).getBonusName(), bonusItem.getBonusFactor()));
			viewModel.getFilteredStakes(order.getBetAmount());
			binding.summary.bonusView.setText(StringUtilsKt.fillPlaceholders(NewSportBonusType.Companion.getValue(bonusItem.getId()).getBonusName(), bonusItem.getBonusFactor()));
		}
	}

	private boolean hasAddedOrReplacedItems(ChequeRedactOrder order) {
		// A null order or a null item list counts as unchanged, so the order's own possible win is
		// shown.
		if (order == null || order.getChequeRedactStakeItems() == null) return false;
		for (ChequeRedactStakeItem item : order.getChequeRedactStakeItems())
			if (item.isAdded() || item.isReplaced()) return true;
		return false;
	}

	private void setProgressVisible(boolean visible) {
	}

	private void navigateBack(boolean isCommitted) {
		if (isCommitted) {
			openModeData.setValue(null);
			ChequeRedactManager.getInstance().clear();
			ChequeRedactManager.getInstance().release(hashCode());
		}
		// LandingActivity hosts go back through the back dispatcher; other hosts pop the nav
		// controller of the view.
		if (getActivity() instanceof LandingActivity)
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		else Navigation.findNavController(requireView()).popBackStack();
	}

	private void updateSaveEnabled(Boolean enable) {
		// A feature flag can keep the button enabled whatever the view model reports.
		binding.placeBetButton.setEnabled(enable || FeatureFlags.isSaveAlwaysEnabled());
	}

	private String formatAmount(double amount) {
		// Formats the amount, a space, then the currency code; with no user data the code is empty
		// and only a trailing space follows.
		return String.format("%s %s", CurrencyFormatter.formatCurrency(amount), getCurrencyShortName());
	}

	private static String getCurrencyShortName() {
		UserData userData = AppSessionState.getUserData();
		// The user's short currency name is mapped to a symbol or code; with no session user this
		// returns an empty string.
		if (userData != null)
			return CurrencySymbols.currencyCodeFor(userData.getCurrencyShortName());
		return "";
	}

	private void setupAdapter(List<ChequeRedactStakeItem> items) {
		if (binding != null) {
			// The recycler view is set up before the adapter is attached.
			setupRecyclerView(binding.betsList, false, false);
			adapter = new ChequeRedactAdapter(items, this);
			this.setRecyclerAdapter(adapter);
		}
	}

	private void updateOrderHeader(ChequeRedactOrder order) {
		if (binding != null) {
			// Shows the order's original bet amount; the bonus row is only ever made visible here,
			// never hidden.
			binding.summary.stakeValue.setText(formatAmount(order.getBetAmount()));
			if (order.getBettingBonusType() != 0)
				binding.summary.bonus.setVisibility(View.VISIBLE);
			binding.summary.totalWinSubTitle.setText(getCurrencyShortName());
		}
	}

	private void loadCurrentOrder() {
		if (isAdded()) {
			// Stakes are reapplied before the current order is read back from the manager.
			viewModel.reapplyStakes();
			viewModel.onContextReady(requireContext());
			ChequeRedactOrder order = ChequeRedactManager.getInstance().getOrder();
			updateOrderHeader(order);
			// Bonus rules are requested only for orders with a bonus type; their arrival runs
			// updateBonuses.
			if (order.getBettingBonusType() != 0) viewModel.loadBonusRules();
		}
	}

	private void updateJalveDorHeader(List<ChequeRedactStakeItem> items) {
		if (binding != null) {
			// One stake selects tab 0; two or more select tab 1.
			binding.setTabIndex(items.size() == 1 ? 0 : 1);
			// The quick-stake controls are re-applied from the stored typed stake so they survive
			// list refreshes.
			applyQuickStake(jalveDorState.getInputStake());
			viewModel.postTotalAmount();
			// Rebinding the state object refreshes the input shown in the layout.
			binding.setState(jalveDorState);
			setPlaceBetEnabled(initialized);
		}
	}

	private void clearFabState() {
		try {
			boolean isLanding = getActivity() instanceof LandingActivity;
		} catch (Exception e) {
			Log.e("JALVEDOR_FAB_EX_TAG", "Exception -> " + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The status bar is tinted from the sport theme's base colour, respecting dark mode.
		ActivityUtilsKt.setStatusBarColor(requireActivity(), ThemeWrapper.getSportColors().getMainBase(), ThemeWrapper.isDarkMode());
		view = binding.getRoot();
		// The view stays hidden until showItems receives the first list.
		view.setVisibility(View.GONE);
		setProgressVisible(false);
		return view;
	}

	@Override
	public void onDestroyView() {
		clearFabState();
		// Observers attached to the view model are detached before the view goes away.
		viewModel.detachObservers(this);
		// Hides the snackbar again, undoing the visibility set at the end of onViewCreated.
		AppDialogManager.getSnackBarVisibilityLive().postValue(false);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view model is scoped to this fragment, so it lives as long as the fragment and not
		// the activity.
		viewModel  = new ViewModelProvider(this).get(ChequeRedactViewModel.class);
		bindViewModel(viewModel);
		// Bound once the view model is, so the stake box gets its input filter and text watcher.
		bindJalveDorViews(binding);
		// Base-class observers are attached after this fragment's own observers and bindings.
		observeViewModel(viewModel);
		// The view model's enable flag drives the button's enabled look, while setPlaceBetEnabled
		// controls whether a tap submits.
		viewModel.getPlaceBetEnabled().observe(getViewLifecycleOwner(), this::updateSaveEnabled);
		// The manager loads before loadJalveDorData, which may read its current order.
		ChequeRedactManager.getInstance().loadAll(viewModel.hashCode());
		loadJalveDorData();
		AppDialogManager.getSnackBarVisibilityLive().postValue(true);
	}
}
