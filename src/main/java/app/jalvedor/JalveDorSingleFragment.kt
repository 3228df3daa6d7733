/*
 * Runs the single-bet tab of a bet slip: one shared stake field, quick-stake buttons,
 * accept-changes checkboxes, a list of selections and a confirm button. Typing in the stake field
 * goes through stakeTextWatcher, which pushes a sanitized amount into the view model, applies it
 * to the items, then refreshes totals and the confirm button. Flows and LiveData from the view
 * model and its jalveDorManager drive the item list, wallet type, rounding, max-button label and
 * item counts back into the view. The callbacks passed to create must be in place before
 * onCreateView, because the loading callback is handed to the view model there. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package app.jalvedor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.JalveDorFormBinding
import app.databinding.JalveDorSingleFragmentBinding
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalvedorSwipeDeleteCallback
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.addRoundedAmount
import com.selvetia.app.application.betslipnew.managers.showGoldbetLabel
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorSingleViewModel
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.base.view.activities.GeneralActivity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem
import com.selvetia.app.utils.AlertDialogs
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.jalvedor.balance.BalanceType
import app.fenvimex.FeatureFlags
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import maxbutton.MaxButtonState
import ui.datepicker.showContextDialog
import app.extensions2.collectWhenStarted
import app.util4.fillPlaceholders
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.sanitizeDecimalInput
import app.util4.toPlainDecimalString
import app.util4.activity
import app.theme.selectedColorStateList
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.getEnabledStates
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import obnetro.JalveDorShareBetData
import app.jalvedor.model.BetAmountViewModel
import app.jalvedor.ui2.JalveDorAdapter2
import sheet.BetSlipSheet
import app.jalvedor.freebet.Provider
import app.format.DecimalDigitsInputFilter

/**
 * Besides building the tab, reacts to the sheet closing in onSheetStateChanged and supplies share
 * data through getViewModel.
 */
class JalveDorSingleFragment : JalveDorBaseFragment(), BetSlipSheet {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation while
     * the fragment lives.
     */
    private val viewModel by viewModels<JalveDorSingleViewModel>()

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so every
     * caller must run while the view exists.
     */
    private val binding get() = _binding!!

    private var _binding: JalveDorSingleFragmentBinding? = null

    /**
     * Receives an adapter position from onMatchClick but a matchId from onPellaDexEditClick; both
     * reach the same listener as a plain Int.
     */
    private var matchClickListener: ((Int) -> Unit)? = null

    private var taxRuleClickListener: (() -> Unit)? = null

    private var adapter: JalveDorAdapter2? = null

    /**
     * Only the closing transition matters; opening the sheet, or a fragment no longer added,
     * leaves the layout alone.
     */
    override fun onSheetStateChanged(isOpen: Boolean) {
        if (isOpen) return
        if (!isAdded) return
        // Forces the scroll container to measure again once the sheet has collapsed.
        binding.scrollContainer.requestLayout()
    }

    private fun observeCalculationType() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished update when a new wallet type arrives; each
            // value re-runs updateCalculationType.
            viewModel.jalveDorManager.getWalletTypeFlow().collectLatest {
                updateCalculationType(it)
            }
        }
    }

    private fun observeJalveDorChanges() {
        // Each change to the bonus rules makes the manager recompute which free bets apply to
        // single bets.
        collectWhenStarted(viewModel.jalveDorManager.getBonusRulesFlow()) {
            viewModel.jalveDorManager.updateSingleFreeBets()
        }
    }

    private fun observeMaxButtonState() {
        // The fourth quick-stake slot, textFour, doubles as the max or all-in button; this
        // observer sets its label and visibility over what bindJalveDorContent set.
        collectWhenStarted(viewModel.getMaxBetTypeFlow()) { state ->
            when (state) {
                MaxButtonState.NONE -> {
                    binding.header.textFour.isGone = true
                }

                MaxButtonState.MAX -> {
                    binding.header.textFour.text =
                        TranslationsPrefService.sportTranslations.jalvedorMax
                    binding.header.textFour.isGone = false
                }

                MaxButtonState.ALL_IN -> {
                    binding.header.textFour.text =
                        TranslationsPrefService.sportTranslations.jalvedorAllIn
                    binding.header.textFour.isGone = false
                }
            }
            // Resubmits the current items after every state change so rows reflect the new
            // max-button state.
            adapter?.submitList(viewModel.getJalveDorItems())
        }
    }

    /**
     * Shows the gold bet description; the positive button opens the terms page for the current
     * language in a web view with no toolbar.
     */
    private fun onGoldBetInfoClick(view: View) {
        val context: Context = view.context
        AlertDialogs.showConfirmDialogWithButton(
            context = context,
            title = getString(R.string.goldbet),
            message = TranslationsPrefService.sportTranslations.goldBetDescription,
            positiveBtn = TranslationsPrefService.sportTranslations.goldbetLearnMore,
            positiveListener = { _, _ ->
                WebViewActivity.launch(
                    context = view.context,
                    webViewUrl = getString(R.string.terms_and_condition_url, AppPreferences.languageIsoCode),
                    title = "",
                    hideToolbar = true,
                )
            }
        )
    }

    /**
     * Handles all four quick-stake buttons, chosen by view id; the first three add bonus amounts,
     * the fourth asks for a max amount.
     */
    private fun onQuickStakeClick(view: View) {
        with(binding) {
            val input = header.inputEdit
            val current = input.text.toString()
            with(header) {
                when (view.id) {
                    textOne.id -> {
                        // Slots map to availableBonuses by index 0, 1 and 2; a missing bonus or
                        // null amount becomes 0 through doubleOrZero.
                        val itemButton1 = viewModel.jalveDorManager.availableBonuses.getOrNull(0)
                        // setText goes through stakeTextWatcher, so the auto-bet amount, tab text
                        // and totals follow the new value.
                        input.setText(addRoundedAmount(current, itemButton1?.amount.doubleOrZero()))
                    }

                    textTwo.id -> {
                        val itemButton2 = viewModel.jalveDorManager.availableBonuses.getOrNull(1)
                        input.setText(addRoundedAmount(current, itemButton2?.amount.doubleOrZero()))
                    }

                    textThree.id -> {
                        val itemButton3 = viewModel.jalveDorManager.availableBonuses.getOrNull(2)
                        input.setText(addRoundedAmount(current, itemButton3?.amount.doubleOrZero()))
                    }

                    textFour.id -> {
                        // Does not change the field directly; the max amount comes back later
                        // through getMaxBetAmountFlow, collected in onViewCreated.
                        viewModel.getMaxBetAmount(
                            betAmount = viewModel.getAutoBetAmount(),
                            agreeFactorChanges = includeOne.checkBox.isChecked,
                            factorChangesHigher = includeTwo.checkBox.isChecked,
                            agreeArgumentChanges = includeThree.checkBox.isChecked,
                            walletType = viewModel.jalveDorManager.getWalletTypeFlow().value
                                ?: BalanceType.AutoCalculate,
                            itemList = viewModel.jalveDorManager.jalveDorItems
                        )
                    }
                }
            }

            // Moves the caret to the end of the new text; a null text gives position 0.
            input.setSelection(input.text?.length.intOrZero())
        }
    }

    /**
     * Clears the stake input.
     *
     * If a [returnedBet] is provided, its amount is copied to the local
     * [JalveDorItem] with the same stake id.
     */
    private fun resetStakeInput(returnedBet: JalveDorItem?) {
        with(binding.header) {

            // The returned amount is copied before the totals are read, so textEight and textFive
            // already include it.
            if (returnedBet != null) {
                viewModel.jalveDorManager.jalveDorItems
                    .firstOrNull { it.stakeId == returnedBet.stakeId }
                    ?.amount = returnedBet.amount
            }
            textEight.text = viewModel.getTotalAmountText()
            textFive.text = viewModel.getTotalWinningsText()
            // The watcher is detached while clearing, so the empty text does not push 0 as the
            // auto-bet amount and spread it over the items, undoing the amount just copied.
            inputEdit.removeTextChangedListener(stakeTextWatcher)
            inputEdit.setText("")
            // Done by hand because the detached watcher would not clear the tab text itself.
            viewModel.jalveDorManager.setTabText(JalveDorBetType.Single, "")
            inputEdit.addTextChangedListener(stakeTextWatcher)
        }
    }

    /**
     * Confirm-button handler, checking in the same order as updatePlaceBetText: login, restricted
     * events, pending changes, then placing the bet.
     */
    private fun onFreeBetSelectedCheck() {
        if (!FeatureFlags.isLoggedIn()) {
            viewModel.trackLoginClick(context.activity.getActivityName())
            AuthenticationActivity.launchLogout(context = requireContext(), keepState = true, screenName = "Jalvedor")
            return
        }

        // A null count also counts as non-zero here, so with no bettable items the warning is
        // shown even before the count is known.
        if (viewModel.getJalveDorCountLiveData().value != 0 && !viewModel.hasBettableItems()) {
            viewModel.showRestrictedEventsWarning()
            return
        }

        // Decides by comparing the button label, so it depends on updatePlaceBetText having set
        // that label for the current state.
        if (binding.confirmButton.text == TranslationsPrefService.sportTranslations.jalvedorAcceptChanges) {
            viewModel.jalveDorManager.resetBoostedFactors()
            updatePlaceBetText()
        } else {
            val footer = binding.header
            // A checkbox only counts when its row is visible; a hidden row saves and sends false
            // whatever its checked state.
            AppPreferences.isAgreeOddChanges = footer.includeThree.root.isVisible && footer.includeThree.checkBox.isChecked
            AppPreferences.isAgreeHigherOddsChanges = footer.includeTwo.root.isVisible && footer.includeTwo.checkBox.isChecked

            // If the chosen free-bet bonus no longer exists, deselectFreeBet is called back to
            // uncheck it.
            viewModel.placeSingleBet(
                betType = JalveDorBetType.Single.serverType,
                agreeArgumentChanges = footer.includeOne.root.isVisible && footer.includeOne.checkBox.isChecked,
                factorChangesHigher = footer.includeTwo.root.isVisible && footer.includeTwo.checkBox.isChecked,
                agreeFactorChanges = footer.includeThree.root.isVisible && footer.includeThree.checkBox.isChecked,
                placeBetResponseNew = placeBetResponseCallback,
                freeBetBonusNotExist = this::deselectFreeBet,
            )
        }
    }

    /**
     * Unchecks only the first item with a checked free bet, then redraws the list once the manager
     * has applied the change.
     */
    private fun deselectFreeBet() {
        viewModel.jalveDorManager
            .jalveDorItems
            .firstOrNull { it.freeBetItem.isChecked }
            ?.let {
                viewModel.jalveDorManager.selectFreeBetForItem(it, false) { refreshJalveDorList() }
            }
    }

    /**
     * Called by the swipe callback; getOrNull ignores an index that no longer matches the current
     * item list.
     */
    private fun removeItemAt(position: Int) {
        viewModel.jalveDorManager.jalveDorItems.getOrNull(position)?.let { item ->
            viewModel.jalveDorManager.removeBetItem(item)
            // Refreshes the list, offer markets and totals right away rather than waiting for the
            // debounced items flow.
            updateJalveDorList(viewModel.jalveDorManager.jalveDorItems)
            viewModel.checkOfferMarkets()
            updateTotals()
        }
    }

    /**
     * Removal goes through the view model here, unlike removeItemAt, which calls the manager
     * directly.
     */
    private fun removeJalveDorItem(item: JalveDorItem) {
        viewModel.removeJalveDorItem(item)
        updateJalveDorList(viewModel.jalveDorManager.jalveDorItems)
        viewModel.checkOfferMarkets()
    }

    private fun showFreeBetBonusDialog(jalveDorItem: JalveDorItem) {
        // Nothing is shown when the item has no list of available bonuses.
        val bonusList = jalveDorItem.freeBetItem.availableFreeBetBonusList ?: return

        Provider.show(
            childFragmentManager = childFragmentManager,
            onApply = { selectedBonus ->
                onFreeBetSelected(jalveDorItem, selectedBonus)
            },
            selectedItem = jalveDorItem.freeBetItem.selectedItem,
            freeBetBonusList = bonusList,
        )
    }

    private fun onFreeBetSelected(jalveDorItem: JalveDorItem, bonusItem: FreeBetBonusItem) {
        viewModel.selectFreeBet(jalveDorItem, bonusItem)
        // A one-time bonus locks the stake field; any other bonus leaves it editable.
        setStakeInputEnabled(!bonusItem.oneTimeBonus)
    }

    /**
     * includeThree is accept odd changes and always shown; includeTwo is accept higher odds and
     * includeOne is accept argument changes, each shown only when its Config flag is on.
     */
    private fun setupCheckboxes(footer: JalveDorFormBinding) {
        footer.includeThree.checkBox.apply {
            // Every toggle is written to AppPreferences straight away, so the choice outlives this
            // screen.
            setOnCheckedChangeListener { _, isChecked -> onAcceptOddChangesChecked(isChecked) }
            // Tint switches between the primary and accent colors by checked state.
            buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.primary,
                ThemeWrapper.sportColors.accentColor,
            )
        }
        footer.includeTwo.apply {
            root.isVisible = Config.isAcceptHigherOddChanges
            checkBox.apply {
                setOnCheckedChangeListener { _, isChecked -> onAcceptHigherOddChecked(isChecked) }
                buttonIconTintList = createColorStateList(
                    createCheckedStates(),
                    ThemeWrapper.sportColors.primary,
                    ThemeWrapper.sportColors.accentColor,
                )
            }
        }
        footer.includeOne.apply {
            root.isVisible = Config.isAcceptArgumentChanges
            checkBox.apply {
                setOnCheckedChangeListener { _, isChecked -> onAcceptArgumentChecked(isChecked) }
                buttonIconTintList = createColorStateList(
                    createCheckedStates(),
                    ThemeWrapper.sportColors.primary,
                    ThemeWrapper.sportColors.accentColor,
                )
            }
        }
    }

    private fun onAcceptOddChangesChecked(isChecked: Boolean) {
        AppPreferences.isAgreeOddChanges = isChecked
    }

    private fun onAcceptHigherOddChecked(isChecked: Boolean) {
        AppPreferences.isAgreeHigherOddsChanges = isChecked
    }

    private fun onAcceptArgumentChecked(isChecked: Boolean) {
        AppPreferences.isAgreeArgumentChangesDefault = isChecked
    }

    /**
     * Setting isChecked fires the listeners from setupCheckboxes when the state changes, which
     * write the same value back to AppPreferences.
     */
    private fun restoreAcceptCheckboxes(footer: JalveDorFormBinding) {
        footer.includeThree.checkBox.isChecked = AppPreferences.isAgreeOddChanges
        footer.includeTwo.checkBox.isChecked = AppPreferences.isAgreeHigherOddsChanges
        footer.includeOne.checkBox.isChecked = AppPreferences.isAgreeArgumentChangesDefault
    }

    fun setMatchClickListener(listener: ((Int) -> Unit)?) {
        matchClickListener = listener
    }

    fun setTaxRuleClickListener(listener: (() -> Unit)?) {
        taxRuleClickListener = listener
    }

    /**
     * The first matching case wins. Example: logged in with 3 selections and none bettable gives
     * the add-non-restricted-event text with 3 filled in, even if odds have changed.
     */
    private fun updatePlaceBetText() = with(binding) {
        confirmButton.text = when {
            !FeatureFlags.isLoggedIn() -> TranslationsPrefService.sportTranslations.jalvedorLogin

            viewModel.getJalveDorCountLiveData().value != 0 && !viewModel.hasBettableItems() ->
                TranslationsPrefService.sportTranslations.jalvedorAddNonRestrictedEvent.fillPlaceholders(
                    viewModel.getJalveDorCountLiveData().value
                )

            // This label is what onFreeBetSelectedCheck compares to reset boosted factors instead
            // of placing the bet.
            viewModel.jalveDorManager.hasOldArgumentItems() -> {
                TranslationsPrefService.sportTranslations.jalvedorAcceptChanges
            }

            // With this label a click still reaches the else branch of onFreeBetSelectedCheck and
            // places the bet.
            viewModel.jalveDorManager.hasFactorChanges() && !AppPreferences.isAgreeOddChanges -> {
                TranslationsPrefService.sportTranslations.jalvedorAcceptArgumentChangesPlaceBet
            }

            else -> TranslationsPrefService.sportTranslations.jalvedorPlaceBet
        }
    }

    /**
     * Both callbacks live only in fields set by create; placeBetResponseCallback is read on each
     * confirm click, loadingCallback only once in onCreateView.
     */
    private var placeBetResponseCallback: ((Any?) -> Unit)? = null
    private var loadingCallback: ((Any?) -> Unit)? = null

    fun setPlaceBetResponseCallback(callback: ((Any?) -> Unit)?) {
        placeBetResponseCallback = callback
    }

    fun setLoadingCallback(callback: ((Any?) -> Unit)?) {
        loadingCallback = callback
    }

    /**
     * Attached in bindJalveDorContent and removed only briefly in resetStakeInput.
     */
    private val stakeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The allowed number of decimal places comes from the manager's current rounding
            // state.
            val roundedInput = viewModel.jalveDorManager.roundingInputState.value.toInt()
            val sanitized = s?.sanitizeDecimalInput(roundedInput)
            // A null text becomes 0.0 and an empty tab text.
            viewModel.setAutoBetAmount(sanitized?.toDouble() ?: 0.0)
            viewModel.jalveDorManager.setTabText(JalveDorBetType.Single, sanitized ?: "")
            // The amount and tab text are stored first, so the apply step and the totals and
            // button checks after it read the new value.
            viewModel.applyAutoBetAmount()
            updateTotals()
            updatePlaceBetEnabled()
            onStakeTextChanged(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    /**
     * An empty field passes null as the amount; the label also gets the tournament wallet flag and
     * whether there is more than one item.
     */
    private fun onStakeTextChanged(s: CharSequence?) {
        binding.header.goldBet.showGoldbetLabel(
            if (s.isNullOrEmpty()) null else viewModel.getAutoBetAmount(),
            viewModel.jalveDorManager.isTournamentWallet(),
            viewModel.jalveDorManager.jalveDorItems.size > 1,
        )
    }

    private fun setFreeBetDisabledVisible(isVisible: Boolean) {
        binding.header.freeBetDisableView.isVisible = isVisible
    }

    /**
     * Leaves quietly when the fragment is detached or has no context.
     */
    private fun showDeleteAllDialog() {
        val ctx = context
        if (!isAdded || ctx == null) return
        val sportTranslations = TranslationsPrefService.sportTranslations
        ctx.showContextDialog(
            title = sportTranslations.jalvedorDeleteAll,
            message = sportTranslations.jalvedorAreYouSureDelete,
            positiveText = sportTranslations.jalvedorDelete,
            negativeText = sportTranslations.cashoutBtnCancle,
            positiveButtonAction = { confirmDeleteAll(it) },
            negativeButtonAction = { dismissDialog(it) },
        )
    }

    private fun updatePlaceBetEnabled() {
        binding.confirmButton.isEnabled = viewModel.isPlaceBetAllowed()
    }

    /**
     * Clears every selection in the manager and then closes the dialog.
     */
    private fun confirmDeleteAll(dialog: DialogInterface) {
        viewModel.jalveDorManager.clearAll()
        dialog.dismiss()
    }

    private fun setStakeInputEnabled(enabled: Boolean) {
        // Focus is dropped before disabling, so the disabled field does not keep the cursor.
        binding.header.inputEdit.clearFocus()
        binding.header.inputEdit.isEnabled = enabled
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun observeStakeLimit() {
        lifecycleScope.launch {
            // Each new rounding value replaces the field's whole filter array and is passed on to
            // the adapter rows.
            viewModel.jalveDorManager.roundingInputState.collectLatest { rounding ->
                binding.header.inputEdit.filters =
                    arrayOf(DecimalDigitsInputFilter(10, rounding))
                adapter?.updateRounding(rounding)
            }
        }
    }

    /**
     * This reads the manager's current items. updateJalveDorList shows exactly the list it is
     * given.
     */
    private fun refreshJalveDorList() {
        val items = viewModel.jalveDorManager.jalveDorItems
        adapter?.submitList(items)
        updatePlaceBetEnabled()
        updatePlaceBetText()
    }

    /**
     * Used with lists from the debounced items flow and right after removals.
     */
    private fun updateJalveDorList(newItems: List<JalveDorItem>) {
        adapter?.submitList(newItems)
        updatePlaceBetEnabled()
        updatePlaceBetText()
    }

    /**
     * Builds the adapter once per view; rounding and favoriteBets are read now, and later rounding
     * changes reach it only through updateRounding.
     */
    private fun setupAdapter() {
        // onInputStake copies the edited row's amount into the manager and clears the shared
        // field; onMaxClick asks for a max amount for that single item only.
        adapter = JalveDorAdapter2(
            onRemoveItemClick = {
                removeJalveDorItem(it)
                viewModel.checkOfferMarkets()
            },
            onInputStake = {
                resetStakeInput(it)
                updatePlaceBetEnabled()
            },
            onMaxClick = {
                viewModel.getMaxBetAmount(
                    betAmount = viewModel.getAutoBetAmount(),
                    agreeFactorChanges = binding.header.includeOne.checkBox.isChecked,
                    factorChangesHigher = binding.header.includeTwo.checkBox.isChecked,
                    agreeArgumentChanges = binding.header.includeThree.checkBox.isChecked,
                    walletType = viewModel.jalveDorManager.getWalletTypeFlow().value ?: BalanceType.AutoCalculate,
                    itemList = listOf(it)
                )
            },
            onMatchClick = { position ->
                matchClickListener?.invoke(position)
            },
            availableFreeBetClick = {
                showFreeBetBonusDialog(it)
            },
            onExpandClickListener = { position: Int ->
                val items = viewModel.jalveDorManager.jalveDorItems.toMutableList()
                val item = items[position].copy(isExpanded = !items[position].isExpanded)
                items[position] = item
                viewModel.jalveDorManager.setItems(items)
            },
            onPellaDexEditClick = {
                PellaDexStore.clearSelections()
                PellaDexStore.startEditing(it)
                removeJalveDorItem(it)
                viewModel.checkOfferMarkets()
                matchClickListener?.invoke(it.matchId)
            },
            onFreeBetCheckChange = { _, isChecked, selectedItem ->
                viewModel.jalveDorManager.selectFreeBetForItem(
                    jalveDorItem = selectedItem,
                    isChecked = isChecked,
                    updateJalveDor = { refreshJalveDorList() }
                )
                if (!isChecked) {
                    viewModel.jalveDorManager.updateSingleFreeBets()
                }
                setStakeInputEnabled(!isChecked)
                setFreeBetDisabledVisible(isChecked)
            },
            favoriteBets = viewModel.jalveDorManager.availableBonuses.map { BetAmountViewModel(it.amount, it.amount) },
            rounding = viewModel.jalveDorManager.roundingInputState.value.toInt(),
        )
    }

    private fun setupTaxCard() {
        // The tax card appears only when Config has tax rules for this slip.
        binding.header.includeFour.cardView.isVisible = Config.taxRuleListForJalveDor.isNotEmpty()
        binding.header.includeFour.cardView.setOnClickListener {
            taxRuleClickListener?.invoke()
        }
    }

    /**
     * Initial one-time bind of the header form and confirm button, run from onViewCreated after
     * setupAdapter.
     */
    private fun bindJalveDorContent() = with(binding) {
        header.apply {
            if (viewModel.jalveDorManager.availableBonuses.isEmpty()) {
                // With no bonuses the whole header form root is hidden, not just the quick-stake
                // buttons, though the rest is still set up below.
                root.isGone = true
            } else {
                textOne.text = viewModel.jalveDorManager.availableBonuses.getOrNull(0)?.signedAmount
                textTwo.text = viewModel.jalveDorManager.availableBonuses.getOrNull(1)?.signedAmount
                textThree.text = viewModel.jalveDorManager.availableBonuses.getOrNull(2)?.signedAmount
                textFour.text = viewModel.jalveDorManager.availableBonuses.getOrNull(3)?.inputValue
                // The fourth slot shows only when the max button is enabled in Config and the user
                // is logged in; observeMaxButtonState may override this later.
                textFour.isVisible = Config.showMaxButton && FeatureFlags.isLoggedIn()
            }
            textEight.text = viewModel.getTotalAmountText()
            textFive.text = viewModel.getTotalWinningsText()
            // The saved tab text is set before the watcher is attached, so restoring it does not
            // rerun the amount update.
            inputEdit.setText(viewModel.jalveDorManager.getTabText(JalveDorBetType.Single))
            inputEdit.addTextChangedListener(stakeTextWatcher)
            inputEdit.setHintTextColor(ThemeWrapper.sportColors.textTint)
            inputEdit.setTextColor(ThemeWrapper.sportColors.textColor)
            inputEdit.hint = formatZeroAmount()
            jalveDorDeleteAllBtn.setTextColor(ThemeWrapper.sportColors.textColor)

            textOne.setOnClickListener(quickStakeClickListener)
            textTwo.setOnClickListener(quickStakeClickListener)
            textThree.setOnClickListener(quickStakeClickListener)
            textFour.setOnClickListener(quickStakeClickListener)

            // Restores the locked state when an item already has a checked free bet, for example
            // after view recreation.
            val selected = viewModel.jalveDorManager.jalveDorItems.firstOrNull { it.freeBetItem.isChecked }
            if (selected != null) {
                setStakeInputEnabled(!selected.freeBetItem.isChecked)
                setFreeBetDisabledVisible(selected.freeBetItem.isChecked)
            }

            TextViewCompat.setCompoundDrawableTintList(
                jalveDorDeleteAllBtn,
                ThemeWrapper.sportColors.textColor.selectedColorStateList()
            )
            jalveDorDeleteAllBtn.text = TranslationsPrefService.sportTranslations.jalvedorDeleteAll
            jalveDorDeleteAllBtn.setOnClickListener {
                showDeleteAllDialog()
            }

            setupCheckboxes(this)

            goldBet.setOnClickListener { view ->
                onGoldBetInfoClick(view)
            }

            // Several selections show a multiplier prefix such as x3, since the shared stake
            // applies to each one.
            inputLayout.prefixText =
                if (viewModel.jalveDorManager.jalveDorItems.size > 1)
                    "x${viewModel.jalveDorManager.jalveDorItems.size}"
                else
                    ""
            inputLayout.prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            inputLayout.setPrefixTextColor(ThemeWrapper.sportColors.textColor.selectedColorStateList())
        }

        // Label and enabled state need the checkbox setup above, because both read the current
        // manager and preference state.
        updatePlaceBetText()
        updatePlaceBetEnabled()

        confirmButton.setTextColor(
            createColorStateList(
                getEnabledStates(),
                ThemeWrapper.sportColors.placeBetButtonTextColor,
                ThemeWrapper.sportColors.placeBetButtonTextColor.withOpacityPercent(50)
            )
        )
        // Disabled state uses the same color at 50 percent opacity, for both text and background.
        confirmButton.backgroundTintList = createColorStateList(
            getEnabledStates(),
            ThemeWrapper.sportColors.placeBetButtonColor,
            ThemeWrapper.sportColors.placeBetButtonColor.withOpacityPercent(50)
        )
        confirmButton.setOnClickListener {
            onFreeBetSelectedCheck()
        }
        // With no item animator, list changes show at once without move or change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Swipe-to-delete is attached only when a context is available; with no context no helper
        // is created.
        context?.let {
            ItemTouchHelper(
                JalvedorSwipeDeleteCallback(it, 8) { index ->
                    removeItemAt(index)
                }
            )
        }?.attachToRecyclerView(recyclerView)

        // Shows the current items at once instead of waiting for the debounced items flow.
        adapter?.submitList(viewModel.getJalveDorItems())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = JalveDorSingleFragmentBinding.inflate(inflater, container, true)
        // The loading callback is handed over here, so it must already be set by create at this
        // point.
        viewModel.setPlaceBetCallback(loadingCallback)
        return binding.root
    }

    /**
     * Removes the keyboard listener registered in onViewCreated before dropping the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? GeneralActivity)?.setKeyboardVisibilityListener(null)
        _binding?.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restore checkboxes from persisted preferences.
        restoreAcceptCheckboxes(binding.header)
    }

    /**
     * Observers are registered on every view creation, after the initial bind.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindJalveDorContent assigns it to the RecyclerView.
        setupAdapter()
        bindJalveDorContent()
        observeJalveDorRefresh()
        observeFocusRequests()
        observeBettableItemsCount()
        observeFreeBetSelection()
        observeMaxButtonState()
        observeCalculationType()
        observeJalveDorChanges()
        setupTaxCard()
        observeStakeLimit()

        // bindJalveDorContent has already attached stakeTextWatcher, so both branches go through
        // the watcher and update the auto-bet amount, tab text and totals. A null amount clears
        // the field.
        collectWhenStarted(viewModel.getMaxBetAmountFlow()) { initialLoadAmount ->
            if (initialLoadAmount != null) {
                binding.header.inputEdit.setText(
                    initialLoadAmount.toPlainDecimalString().sanitizeDecimalInput(
                        viewModel.jalveDorManager.roundingInputState.value.toInt()
                    )
                )
            } else {
                binding.header.inputEdit.setText("")
            }
        }

        // A true result clears the shared stake field without copying any item amount.
        collectWhenStarted(viewModel.getAutoBetResultFlow()) {
            if (it) {
                resetStakeInput(null)
            }
        }

        (activity as? GeneralActivity)?.setKeyboardVisibilityListener(this)
    }

    /**
     * Each active-bet count emission moves focus to the confirm button and clears focus below the
     * root, taking it away from the stake field.
     */
    private fun observeFocusRequests() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.jalveDorManager.activeBetCountsFlow.collect {
                    binding.confirmButton.requestFocus()
                    binding.root.clearFocus()
                }
            }
        }
    }

    /**
     * Tied to the view lifecycle, so it stops when the view is destroyed.
     */
    private fun observeBettableItemsCount() {
        viewModel.getJalveDorCountLiveData().observe(viewLifecycleOwner) {
            updatePlaceBetText()
            updatePlaceBetEnabled()
        }
    }

    /**
     * Reacts to count changes but reads the size from the manager's current items, not from the
     * emitted value.
     */
    private fun observeFreeBetSelection() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.jalveDorManager.getJalveDorCountFlow().collectLatest {
                val itemCount = viewModel.jalveDorManager.jalveDorItems.size
                // Delete-all stays visible for several selections.
                binding.header.jalveDorDeleteAllBtn.isVisible = itemCount > 1
                // With exactly one item the gold bet label is recomputed from the field's current
                // text.
                if (itemCount == 1) {
                    onStakeTextChanged(binding.header.inputEdit.text)
                }
                val size = viewModel.jalveDorManager.jalveDorItems.size
                // The prefix is set on the next frame through post. Example: 0 items gives no
                // prefix, Delete all hidden and the layout below visible.
                binding.header.inputLayout.post {
                    binding.header.inputLayout.prefixText = if (size > 1) "x$size" else ""
                }
                // The favourite-amount and stake layout is hidden only for exactly one item and
                // shown for zero or several.
                binding.header.jalveDorFvAndStakeLayout.isVisible = itemCount != 1
            }
        }
    }

    private fun observeJalveDorRefresh() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // debounce lets a list through only after 1000 ms without a new one. Example:
                // three emissions 200 ms apart give one update about a second after the third.
                viewModel.jalveDorManager.getItemsFlow().buffer(1).debounce(1000L).collectLatest {
                    updateJalveDorList(it)
                }
            }
        }
    }

    /**
     * One listener shared by all four quick-stake buttons; onQuickStakeClick tells them apart by
     * view id.
     */
    private val quickStakeClickListener = View.OnClickListener { view ->
        onQuickStakeClick(view)
    }

    /**
     * A null balance type counts as non-tournament for the hint format; afterwards it asks the
     * view model for the max-button type again.
     */
    private fun updateCalculationType(balanceType: BalanceType?) {
        viewModel.jalveDorManager.updateSingleFreeBets()
        binding.header.inputEdit.hint =
            formatZeroAmount(balanceType != BalanceType.Tournament)
        updateTotals()
        viewModel.requestMaxBetType()
    }

    fun updateTotals() {
        binding.header.textEight.text = viewModel.getTotalAmountText()
        binding.header.textFive.text = viewModel.getTotalWinningsText()
        // The winnings group is shown only for winnings above zero; zero hides it.
        binding.header.groupContent.isVisible = viewModel.getTotalWinnings() > 0
    }

    /**
     * Built from the first item only: an empty slip gives a formatted 0.0 odd and a 0.0 amount,
     * and a missing wallet type falls back to Real.
     */
    override fun getViewModel(): JalveDorShareBetData {
        return JalveDorShareBetData(
            isTournament = viewModel.jalveDorManager.isTournamentWallet(),
            possibleWin = viewModel.getTotalWinningsText(),
            totalOdd = (viewModel.jalveDorManager.jalveDorItems.firstOrNull()?.factor ?: 0.0).formatBalance(),
            betAmount = viewModel.jalveDorManager.jalveDorItems.firstOrNull()?.amount ?: 0.0,
            betTypeText = JalveDorBetType.Single.badgeName,
            betType = 1,
            walletType = viewModel.jalveDorManager.getWalletTypeFlow().value ?: BalanceType.Real,
        )
    }

    companion object {
        /**
         * Callbacks are kept only in fields, not in the arguments bundle, so a fragment rebuilt
         * through its no-argument constructor starts with all of them null.
         */
        fun create(
            showLoading: (Any?) -> Unit,
            placeBetResponseNew: (Any?) -> Unit,
            navigateToHighestMatch: ((Int) -> Unit)?,
            taxRuleClickListener: (() -> Unit)?,
        ): JalveDorSingleFragment {
            val fragment = JalveDorSingleFragment()
            fragment.setPlaceBetResponseCallback(placeBetResponseNew)
            fragment.setLoadingCallback(showLoading)
            fragment.setMatchClickListener(navigateToHighestMatch)
            fragment.setTaxRuleClickListener(taxRuleClickListener)
            return fragment
        }
    }
}
