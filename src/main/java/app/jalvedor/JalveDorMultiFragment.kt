/*
 * Runs the multi-bet slip screen: the list of selections, the stake field, quick-stake buttons,
 * free-bet switch and slider, bonus card, odds-change checkboxes and the place-bet button. Items
 * from viewModel.jalveDorManager flow into updateJalveDorList, which feeds the adapter and then
 * refreshTotals, where total odds times stake gives possibleWin and the footer labels. Typed stake
 * goes through the TextWatcher into viewModel.updateInputAmount and setTabText, and
 * viewModel.amountFlow writes amounts back into the field. The updatingStake flag stops the field
 * and the slider from echoing each other. The binding only exists between onCreateView and
 * onDestroyView, and callbacks must be set before the view is created.
 */
package app.jalvedor

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalvedorSwipeDeleteCallback
import com.selvetia.app.application.betslipnew.managers.addRoundedAmount
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.showGoldbetLabel
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusBottomSheetFragment
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBonusRuleItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.app.utils.AlertDialogs
import com.selvetia.app.utils.OddsFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.resources.getDrawableCompat
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.getCheckedStates
import app.theme.getEnabledStates
import app.theme.withOpacityPercent
import app.databinding.JalveDorMultiBinding
import app.databinding.BonusSpinnerBinding
import app.databinding.FreeJalveDorBinding
import app.extensions2.collectWhenStarted
import app.binding.views.setImageTint
import app.jalvedor.balance.BalanceType
import app.jalvedor.freebet.Provider
import obnetro.JalveDorShareBetData
import maxbutton.MaxButtonState
import app.jalvedor.ui2.JalveDorAdapter
import app.common.CurrencySymbols
import ui.datepicker.showContextDialog
import app.format.DecimalDigitsInputFilter
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.util4.DimensionUtils
import app.util4.activity
import app.util4.formatFloatFixed
import app.util4.formatFlooredWithUnit
import app.util4.formatPositiveWithDecimals
import app.util4.fillPlaceholders
import app.util4.sanitizeDecimalInput
import app.util4.toPlainDecimalString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callbacks come from Factory.create5 or the public setters. All slip data lives in
 * viewModel.jalveDorManager, so this fragment mostly reads that state and re-renders it.
 */
class JalveDorMultiFragment : JalveDorBaseFragment() {

    /**
     * Scoped to this fragment instance by viewModels(), so the manager state it holds is shared by
     * every method here.
     */
    private val viewModel: JalveDorMultiViewModel by viewModels()

    /**
     * Set in onCreateView and nulled in onDestroyView. Every other access goes through
     * requireBinding, which throws while this is null.
     */
    private var binding: JalveDorMultiBinding? = null

    /**
     * Passed to placeBetWithBonus on each submit, so the value current at submit time is used.
     */
    private var onPlaceBetListener: ((placeBetResponse: Any?) -> Unit)? = null
    /**
     * Copied into viewModel.loadingCallback only in onCreateView. Setting it after the view exists
     * does not reach the view model until the view is created again.
     */
    private var onShowLoadingListener: ((Any?) -> Unit)? = null
    /**
     * Re-entry guard shared by the stake TextWatcher and onStakeSliderChanged. It is true only
     * while one of them is writing into the other.
     */
    var updatingStake: Boolean = false
    /**
     * Recomputed by refreshTotals and read by buildSummaryText and submitPlaceBet. It is 0.0 until
     * the first refreshTotals runs.
     */
    private var possibleWin: Double = 0.0

    /**
     * One listener serves the three quick-stake texts and the favorite button. onQuickStakeClicked
     * tells them apart by view id.
     */
    private val onClickListener : View.OnClickListener = View.OnClickListener { onQuickStakeClicked(it) }

    /**
     * Row callbacks: remove deletes the item, match and expand pass the adapter position, and edit
     * passes the item for re-editing.
     */
    private val adapter = JalveDorAdapter(
        onRemoveClick = ::onJalveDorItemClicked,
        onMatchClick = ::notifyMatchClick,
        onExpandClick = ::toggleExpand,
        onEditClick = ::onJalveDorItemMatchClicked
    )

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): JalveDorMultiBinding = binding!!

    /**
     * Collects only while the fragment is at least STARTED and restarts the collection each time
     * it returns to STARTED. buffer(1) followed by debounce(1000) means a burst of emissions
     * produces a single update carrying the last list, one second after the last change. For
     * example, three removals 300 ms apart lead to one updateJalveDorList call about 1.6 s after
     * the first removal. collectLatest cancels an update that is still running when a newer list
     * arrives.
     */
    private fun observeJalveDorState() {
        viewLifecycleOwner.lifecycleScope.launch {
            this@JalveDorMultiFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.jalveDorManager.getItemsFlow()
                    .buffer(1)
                    .debounce(1000L)
                    .collectLatest { list ->
                        updateJalveDorList(list)
                    }
            }
        }
    }

    /**
     * The emitted value is not used. updatePlaceBetText reads betCountLiveData itself.
     */
    private fun observeLoginState(){
        viewModel.betCountLiveData.observe(viewLifecycleOwner) { onLoginStateChanged(it) }
    }

    /**
     * The parameter is ignored. Any change in the count just recomputes the button label.
     */
    private fun onLoginStateChanged(it: Int?) {
        updatePlaceBetText()
    }


    /**
     * Each emission of selectedStakeLiveData resets the manager's amounts. The emitted index is
     * ignored.
     */
    private fun observeStakeState() {
        viewModel.selectedStakeLiveData.observe(viewLifecycleOwner) { onStakeStateChanged(it) }
    }

    private fun onStakeStateChanged(it: Int?) {
        viewModel.jalveDorManager.resetAmounts()
    }

    /**
     * Applies every wallet type the manager emits, including the current one when collection
     * starts.
     */
    private fun observeBetTypes() {
        lifecycleScope.launch {
            viewModel.jalveDorManager.getWalletTypeFlow().collectLatest { type ->
                applyBetType(type)
            }
        }
    }

    /**
     * Tournament wallets change the row layout, and formatZeroAmount gets false for them. Bonuses,
     * free bets, the summary and the max bet are all recomputed because each depends on the wallet
     * type.
     */
    private fun applyBetType(type: BalanceType?) {
        adapter.setTournament(type == BalanceType.Tournament)
        requireBinding().footerBinding.stakeInput.hint =
            formatZeroAmount(type != BalanceType.Tournament)

        updateBonusList()
        refreshFreeBets()
        buildSummaryText()
        viewModel.refreshMaxBet()
    }

    /**
     * A second, non-debounced collector on the same items flow. Free bets therefore refresh on
     * every emission, while the list itself waits for the one-second debounce in
     * observeJalveDorState.
     */
    private fun observeBetItems() {
        collectWhenStarted(viewModel.jalveDorManager.getItemsFlow()) {
            refreshFreeBets()
        }
    }

    /**
     * Maps the max-bet state to the favorite button. NONE hides it, and MAX and ALL_IN show it
     * with their translated labels. This overrides the visibility set in setupView.
     */
    private fun observeFavoriteButtons() {
        collectWhenStarted(viewModel.maxBetSharedFlow) { betType ->
            val amountFavoriteBtn = requireBinding().footerBinding.jalveDorFavoriteBtn4

            when (betType) {
                MaxButtonState.NONE -> {
                    amountFavoriteBtn.visibility = View.GONE
                }
                MaxButtonState.MAX-> {
                    amountFavoriteBtn.text = TranslationsPrefService
                        .sportTranslations
                        .jalvedorMax
                    amountFavoriteBtn.visibility = View.VISIBLE
                }
                MaxButtonState.ALL_IN -> {
                    amountFavoriteBtn.text = TranslationsPrefService
                        .sportTranslations
                        .jalvedorAllIn
                    amountFavoriteBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Used by swipe-to-delete. getOrNull makes a position that is no longer in the current list a
     * no-op. The list is redrawn at once instead of waiting for the debounced flow.
     */
    private fun removeItem(position: Int) {
        viewModel.jalveDorManager.getJalveDorItems().getOrNull(position)
            ?.let{
                viewModel.jalveDorManager.removeBetItem(it)

                updateJalveDorList(viewModel.jalveDorManager.getJalveDorItems())
                viewModel.refreshMaxBet()
            }
    }

    /**
     * Same steps as removeItem, but by item. Used by the remove button and by the edit path.
     */
    private fun removeJalveDorItem(it: JalveDorItem) {
        viewModel.jalveDorManager.removeBetItem(it)

        updateJalveDorList(viewModel.jalveDorManager.getJalveDorItems())
        viewModel.refreshMaxBet()
    }

    /**
     * Builds the share payload from the text the footer labels show at this moment, so it matches
     * the last refreshTotals. betType is fixed at 3, and a null wallet type is reported as Real.
     */
    override fun getViewModel(): JalveDorShareBetData {
        return JalveDorShareBetData(
                possibleWin = requireBinding().footerBinding.labelOne.text.toString(),
                totalOdd = requireBinding().footerBinding.labelThree.text.toString(),
                betAmount = viewModel.currentFactor,
                betTypeText = JalveDorBetType.Multi.name,
                betType = 3,
                shareBonusList = viewModel.jalveDorManager.bonusRule?.shareBonusList ?: emptyList(),
                isTournament = viewModel.jalveDorManager.isTournamentWallet(),
                bonusType = viewModel.jalveDorManager.bonusRule?.type?.ordinal,
                walletType = viewModel.jalveDorManager.getWalletTypeFlow().value ?: BalanceType.Real,
                bonusFactor = viewModel.jalveDorManager.bonusRule?.bonusFactor
            )
    }

    /**
     * Each checkbox only counts as agreed when its row is visible and checked. The two odds-change
     * answers are also stored in AppPreferences before the request.
     */
    private fun submitPlaceBet() {
        val io = requireBinding().footerBinding

        // Stored before placeBetWithBonus runs, so the preferences already hold these answers when
        // the request is made.
        AppPreferences.isAgreeOddChanges = io.rowThree.root.visibility == View.VISIBLE && io.rowThree.checkBox.isChecked
        AppPreferences.isAgreeHigherOddsChanges = io.rowTwo.root.visibility == View.VISIBLE && io.rowTwo.checkBox.isChecked

        viewModel.placeBetWithBonus(
            betAmount = viewModel.currentFactor,
            betType = JalveDorBetType.Multi.serverType,
            agreeArgumentChanges = io.rowOne.root.visibility == View.VISIBLE && io.rowOne.checkBox.isChecked,
            factorChangesHigher = io.rowTwo.root.visibility == View.VISIBLE && io.rowTwo.checkBox.isChecked,
            agreeFactorChanges = io.rowThree.root.visibility == View.VISIBLE && io.rowThree.checkBox.isChecked,
            placeBetResponseNew = onPlaceBetListener,
            possibleWin = possibleWin,
            bonusFactor = viewModel.jalveDorManager.bonusRule?.bonusFactor,
            bonusInfoForShareList = viewModel.jalveDorManager.bonusRule?.shareBonusList ?: emptyList(),
            freeBetBonusNotExist = {
                requireBinding().footerBinding.enableSwitch.isChecked = false
                onFreeBetToggled()
            }
        )
    }

    // --- Footer UI ---

    private fun setupFooterCheckboxes(footer: FreeJalveDorBinding) {
        // rowThree has no Config check here, unlike the two rows below. Its box writes
        // isAgreeOddChanges.
        footer.rowThree.apply {
            checkBox.setOnCheckedChangeListener(::onAcceptHigherOddsChanged)
            checkBox.buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }

        // Shown only when Config.isAcceptHigherOddChanges is set. Its box writes
        // isAgreeHigherOddsChanges.
        footer.rowTwo.apply {
            root.isVisible = Config.isAcceptHigherOddChanges
            checkBox.setOnCheckedChangeListener(::onAcceptHigherChanged)
            checkBox.buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }

        // Shown only when Config.isAcceptArgumentChanges is set. Its box writes
        // isAgreeArgumentChangesDefault.
        footer.rowOne.apply {
            root.isVisible = Config.isAcceptArgumentChanges
            checkBox.setOnCheckedChangeListener(::onAcceptArgumentChanged)
            checkBox.buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }
    }

    /**
     * Each of these three handlers stores exactly one preference. restoreCheckboxes reads the same
     * three keys back.
     */
    private fun onAcceptHigherOddsChanged(checkBox: CompoundButton, isChecked: Boolean) {
        AppPreferences.isAgreeOddChanges = isChecked
    }

    private fun onAcceptHigherChanged(checkBox: CompoundButton, isChecked: Boolean) {
        AppPreferences.isAgreeHigherOddsChanges = isChecked
    }

    private fun onAcceptArgumentChanged(checkBox: CompoundButton, isChecked: Boolean) {
        AppPreferences.isAgreeArgumentChangesDefault = isChecked
    }

    /**
     * Runs in onResume. Setting isChecked fires the change listeners above, which write the same
     * value straight back into AppPreferences.
     */
    private fun restoreCheckboxes(footer: FreeJalveDorBinding) {
        footer.rowThree.checkBox.isChecked = AppPreferences.isAgreeOddChanges
        footer.rowTwo.checkBox.isChecked = AppPreferences.isAgreeHigherOddsChanges
        footer.rowOne.checkBox.isChecked = AppPreferences.isAgreeArgumentChangesDefault
    }

    // --- List / jalvedor items ---

    private fun updateJalveDorList(items: List<JalveDorItem>) {
        // Order matters. Totals must be refreshed before the button state and label, because those
        // read amounts and odds the totals step has just updated.
        adapter.submitList(items)
        refreshTotals()
        updateBetButtonState()
        updatePlaceBetText()

        // The bonus-criteria warning is shown only when the manager holds a non-empty free-bet
        // error message. A null or empty message hides it and leaves the old text in place.
        val freeBetErrorMessage = viewModel.jalveDorManager.freeBetSelection.freeBetErrorMessage
        requireBinding().bonusCriteriaWarningGroup.visibility =
            if (freeBetErrorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!freeBetErrorMessage.isNullOrEmpty()) {
            requireBinding().bonusCriteriaWarningText.text = freeBetErrorMessage
        }
        // Uses the manager's current list of available free bets. refreshFreeBets may still
        // replace that list in the background.
        updateFreeBetVisibility(viewModel.jalveDorManager.freeBetSelection.availableFreeBetBonusList)
    }

    private fun onJalveDorItemClicked(it: JalveDorItem) {
        removeJalveDorItem(it)
    }

    // --- Bonus ---

    private fun showBonus(bonus: NewBonusRuleItem?) {
        viewModel.jalveDorManager.bonusRule = bonus
        val io = requireBinding().footerBinding

        io.counterInclude.root.isVisible = bonus != null
        bonus?.let { io.counterInclude.bonusText.text = it.bonusName }

        // The motivation line and its separator appear only when the rule has a non-empty message.
        // A null bonus also takes the hidden branch.
        if (bonus?.motivationMessage.isNullOrEmpty()) {
            setBonusMotivationVisible(false)
        } else {
            bonus?.let {
                setBonusMotivationVisible(true)
                io.counterInclude.bonusMotivationalText.text = it.motivationMessage
            }
        }
    }

    /**
     * Forwards the adapter position. onJalveDorItemMatchClicked sends a matchId through the same
     * listener, which is why it takes Any?.
     */
    private fun notifyMatchClick(position: Int) {
        onMatchClickListener?.invoke(position)
    }

    // --- Listeners ---

    private var onMatchClickListener: ((Any?) -> Unit)? = null

    /**
     * Set through setOnTaxClickListener and called when the tax card is tapped.
     */
    private var onTaxClickListener: (() -> Unit)? = null

    // --- Summary ---

    private fun buildSummaryText(): String {
        val io = requireBinding().footerBinding

        io.possibleWinGroup.isVisible = possibleWin > 0.0

        return if (viewModel.jalveDorManager.getWalletTypeFlow().value == BalanceType.Tournament) {
            if (possibleWin > 0.0) {
                possibleWin.formatPositiveWithDecimals(Config.currencyRounding)
            } else {
                "0"
            }
        } else {
            val winAmount = if (possibleWin > 0.0) {
                possibleWin.formatPositiveWithDecimals(Config.currencyRounding)
            } else {
                "0"
            }

            "$winAmount ${CurrencySymbols.getCurrencyCode()}"
        }
    }

    // --- Free bets / payout ---

    private fun refreshFreeBets() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val freeBets = viewModel.jalveDorManager.updateMultiFreeBets(
                viewModel.jalveDorManager.calculateTotalOdds(JalveDorBetType.Multi),
                viewModel.jalveDorManager.getWalletTypeFlow().value == BalanceType.Tournament
            )

            withContext(Dispatchers.Main) {
                val io = requireBinding().footerBinding

                // The switch follows the manager's stored selection. Setting isChecked from code
                // does not run its click listener, so onFreeBetToggled does not re-enter here.
                io.enableSwitch.isChecked = viewModel.jalveDorManager.freeBetSelection.isChecked

                updateFreeBetViews(
                    io,
                    io.enableSwitch.isChecked,
                    viewModel.jalveDorManager.freeBetSelection.selectedItem
                )

                // Shows the amount of the bonus marked isBonusSelected, floored and with the
                // currency code. If none is marked, the text becomes null.
                io.freeBetBonusAmountDropDown.text =
                    freeBets?.find { it.isBonusSelected }?.amount
                        ?.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())

                // With the switch on, the slider range runs from 0 to the selected bonus amount,
                // and the current stake is the starting value. The saved Multi tab text then moves
                // the thumb. An empty tab text leaves the thumb where setRange put it.
                if (io.enableSwitch.isChecked) {
                    freeBets
                        ?.find { it.isBonusSelected }
                        ?.let { item ->
                            io.freeBetSlider.setRange(
                                startValue = 0f,
                                endValue = item.amount.toFloat(),
                                amount = viewModel.currentFactor.toFloat()
                            )

                            val factorText =
                                viewModel.jalveDorManager.getTabText(JalveDorBetType.Multi)

                            if (factorText.isNotEmpty()) {
                                io.freeBetSlider.setValue(
                                    factorText.toFloat()
                                )
                            }
                        }
                }

                updateFreeBetVisibility(freeBets)
            }
        }
    }

    /**
     * Branches are checked in order: logged out, then restricted events, then changed odds, then
     * the normal label. onPlaceBetClicked uses the same order to decide what a tap does.
     */
    private fun updatePlaceBetText() {
        requireBinding().placeBetButton.text = when {
            !FeatureFlags.isLoggedIn() -> {
                TranslationsPrefService.sportTranslations
                    .jalvedorLogin
            }
            // A null count also takes this branch, since null != 0. For example, a count of 2
            // fills the translation's placeholders with 2.
            viewModel.betCountLiveData.value != 0 -> {
                TranslationsPrefService.sportTranslations
                    .jalvedorAddNonRestrictedEvent
                    .fillPlaceholders(viewModel.betCountLiveData.value)
            }

            else -> {
                when {
                    // Old odds take priority over factor changes. This exact text is what
                    // onPlaceBetClicked compares against to choose the reset action.
                    viewModel.jalveDorManager.hasOldArgumentItems() -> {
                        TranslationsPrefService.sportTranslations
                            .jalvedorAcceptChanges
                    }

                    // Factor changes only need confirmation when the user has not agreed to odds
                    // changes in advance.
                    viewModel.jalveDorManager.hasFactorChanges()
                            && !AppPreferences.isAgreeOddChanges -> {
                        TranslationsPrefService.sportTranslations
                            .jalvedorAcceptArgumentChangesPlaceBet
                    }

                    else -> {
                        TranslationsPrefService.sportTranslations
                            .jalvedorPlaceBet
                    }
                }
            }
        }
    }

    // --- Bonus list ---

    private fun updateBonusList(force: Boolean = false) {
        val bonuses = viewModel.jalveDorManager.calculateBonus(viewModel.currentFactor)
        requireBinding().footerBinding.counterInclude.spinnerArrow.visibility =
            if (bonuses.size <= 1) View.GONE else View.VISIBLE

        // No bonus for this stake clears the stored rule and hides the card.
        if (bonuses.isEmpty()) {
            showBonus(null)
            return
        }
        // The stored rule is kept as long as a bonus of its type is still offered. Otherwise the
        // first offered bonus replaces it.
        val match = bonuses.find { viewModel.jalveDorManager.bonusRule?.type == it.type }
        if (match != null) {
            showBonus(viewModel.jalveDorManager.bonusRule)
        } else {
            showBonus(bonuses.firstOrNull())
        }
    }

    private fun updateBetButtonState() {
        // Enablement depends only on viewModel.canPlaceBet(), so the button's tint states follow
        // whatever that returns.
        requireBinding().placeBetButton.isEnabled = viewModel.canPlaceBet()
    }

    private fun setStakeEnabled(enabled: Boolean) {
        // Disabled while a one-time free bet is active, because the stake is then fixed to the
        // bonus amount.
        requireBinding().footerBinding.stakeInput.isEnabled = enabled
    }

    /**
     * The dropdown follows the switch. The slider appears only for a selected bonus that is not
     * one-time, and the disable overlay only for a one-time one. The card gets a 2 dp stroke while
     * the switch is on.
     */
    private fun updateFreeBetViews(footer: FreeJalveDorBinding, isChecked: Boolean, selectedItem: FreeBetBonusItem?) {
        footer.freeBetBonusAmountDropDown.isVisible = isChecked
        footer.freeBetSlider.isVisible =
            isChecked && selectedItem != null && selectedItem.oneTimeBonus.not()
        footer.cardFooter.strokeWidth = if (isChecked) DimensionUtils.dpToPx(2) else 0
        footer.freeBetDisableView.isVisible = isChecked && selectedItem != null && selectedItem.oneTimeBonus
    }

    /**
     * Reads the switch's new state and copies it into the manager's freeBetSelection, so
     * refreshFreeBets and the placed bet see the same value.
     */
    private fun onFreeBetToggled() {
        val isChecked = requireBinding().footerBinding.enableSwitch.isChecked
        val selectedItem = viewModel.jalveDorManager.freeBetSelection.selectedItem

        updateFreeBetViews(requireBinding().footerBinding, isChecked, selectedItem)

        viewModel.jalveDorManager.freeBetSelection =
            viewModel.jalveDorManager.freeBetSelection.copy(isChecked = isChecked)

        // Turning the switch on sets the stake to the full bonus amount. For example, an amount of
        // 50.0 is sent as "50.0", and amountFlow then writes it back into the field.
        if (selectedItem != null && isChecked) {
            viewModel.updateInputAmount(selectedItem.amount.toString())
            requireBinding().footerBinding.freeBetBonusAmountDropDown.text =
                selectedItem.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
        }
        // The field stays editable unless the switch is on and the selected bonus is one-time.
        setStakeEnabled(!isChecked || !viewModel.jalveDorManager.freeBetSelection.isOneTimeBet)
        updateBonusList(false)

        // Without a selected item the range falls back to 0..1.
        requireBinding().footerBinding.freeBetSlider.setRange(
            startValue = 0f,
            endValue = selectedItem?.amount?.toFloat() ?: 1f,
            amount = viewModel.currentFactor.toFloat()
        )
        // When the switch is turned off, any pending bonus error clears the applied bonus and
        // reloads free bets. The error is then cleared and the warning hidden.
        if (!isChecked) {
            if (!viewModel.jalveDorManager.freeBetSelection.freeBetErrorMessage.isNullOrEmpty()) {
                viewModel.applyFreeBetBonus(null)
                refreshFreeBets()
            }
            viewModel.jalveDorManager.freeBetSelection =
                viewModel.jalveDorManager.freeBetSelection.copy(freeBetErrorMessage = null)
            requireBinding().bonusCriteriaWarningGroup.visibility = View.GONE
        }
        // Runs last so possibleWin uses the new switch state.
        refreshTotals()
    }

    /**
     * The motivation text, its separator and the skip text are always shown or hidden together.
     */
    private fun setBonusMotivationVisible(show: Boolean) {
        requireBinding().footerBinding.counterInclude.apply {
            bonusMotivationalText.isVisible = show
            line.isVisible = show
            skipText.isVisible = show
        }
    }

    /**
     * The free-bet block and 4 dp of padding appear only when at least one free bet is available.
     * Otherwise both collapse to nothing.
     */
    private fun updateFreeBetVisibility(freeBetBonuses: List<FreeBetBonusItem>?) {
        val hasFreeBets = !freeBetBonuses.isNullOrEmpty()
        if (hasFreeBets) {
            requireBinding().footerBinding.freeBetVisibleGroup.visibility = View.VISIBLE
            val padding = DimensionUtils.dpToPx(4)
            requireBinding().footerBinding.freeBetConstraintLayout.setPadding(padding, padding, padding, padding)
        } else {
            requireBinding().footerBinding.freeBetVisibleGroup.visibility = View.GONE
            val padding = DimensionUtils.dpToPx(0)
            requireBinding().footerBinding.freeBetConstraintLayout.setPadding(padding, padding, padding, padding)
        }
    }

    // --- Delete all ---

    private fun showDeleteAllDialog() {
        val context = context.takeIf { isAdded } ?: return
        val strings = TranslationsPrefService.sportTranslations

        context.showContextDialog(
            title = strings.jalvedorDeleteAll,
            message = strings.jalvedorAreYouSureDelete,
            positiveText = strings.jalvedorDelete,
            negativeText = strings.cashoutBtnCancle,
            cancelable = true,
            positiveButtonAction = ::onDeleteConfirmed,
            negativeButtonAction = ::onDeleteCancelled
        )
    }

    /**
     * The loading callback is handed over here, so setOnShowLoadingListener has to run before this
     * point, as Factory.create5 does.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = JalveDorMultiBinding.inflate(inflater, container, true)

        viewModel.loadingCallback = onShowLoadingListener

        return requireBinding().root
    }


    /**
     * After this, requireBinding throws. Work launched in viewLifecycleOwner.lifecycleScope stops
     * together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * Reloads the three agreement boxes from AppPreferences each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        val footer = requireBinding().footerBinding

        restoreCheckboxes(footer)
    }

    /**
     * setupView has to run first. It attaches the stake watcher and the adapter, and it also
     * starts the favorite-button and stake-value observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupBonusCard()

        observeJalveDorState()
        observeLoginState()
        observeStakeState()
        observeBetItems()
        observeBetTypes()
        setupTaxCard()

        observeDecimalPlaces()
    }

    /**
     * Writes the view model's amount into the stake field. A null amount clears the field.
     */
    private fun observeStakeValue() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFlow
                .collectLatest { value ->
                    val shown = requireBinding().footerBinding.stakeInput.text?.toString()?.toDoubleOrNull()
                    // The watcher's own amount comes back here: the field already holds it, and setting it again would loop.
                    if (value != null && value == shown) return@collectLatest
                    // The amount is reduced to the current rounding digits before display. setText
                    // fires the watcher, which pushes the same value back, and the equality check
                    // above stops that loop.
                    if (value != null) {
                        requireBinding().footerBinding.stakeInput.setText(
                            value.toPlainDecimalString()
                                .sanitizeDecimalInput(viewModel.jalveDorManager.getRoundingInputFlow().value)
                        )
                    } else {
                        requireBinding().footerBinding.stakeInput.setText("")
                    }
                }
        }
    }

    /**
     * Each change in the decimal setting replaces the whole filter array on the stake field.
     */
    private fun observeDecimalPlaces() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.jalveDorManager.getRoundingInputFlow().collectLatest { decimals ->
                requireBinding().footerBinding.stakeInput.filters =
                    arrayOf<InputFilter>(DecimalDigitsInputFilter(10, decimals))
            }
        }
    }

    /**
     * Besides theming, the card is filled at once when a rule is already stored or the current
     * stake already qualifies for a bonus.
     */
    private fun setupBonusCard(){
        requireBinding().footerBinding.counterInclude.apply {
            rootCard.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
            bonusCard.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
            mainLayout.setBackgroundColor(ThemeWrapper.sportColors.primaryTone)
            bonusIcon.setImageTint(ThemeWrapper.sportColors.accentColor)
            bonusText.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
            skipText.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
            skipText.text = TranslationsPrefService.sportTranslations.bonusSkipMessage
            line.setBackgroundColor(ThemeWrapper.sportColors.mainBorder)
            spinnerArrow.setImageResource(R.drawable.ic_arrow_down)
            spinnerArrow.setImageTint(ThemeWrapper.sportColors.primaryTextColor)

            if (viewModel.jalveDorManager.bonusRule != null
                || (viewModel.currentFactor > 0.0 && viewModel.jalveDorManager.calculateBonus(viewModel.currentFactor).isNotEmpty())) {
                updateBonusList(force = true)
            }

            // Skip marks the current bonus level as skipped, and tapping the card opens the bonus
            // chooser.
            skipText.setOnClickListener { onBonusSkipClicked(it) }
            rootCard.setOnClickListener { onBonusSpinnerClicked(this, it) }
        }
    }

    // Expand / collapse
    private fun toggleExpand(position: Int) {
        val updated = viewModel.jalveDorManager.getJalveDorItems().toMutableList()
        val item = updated[position]
        updated[position] = item.copy(isExpanded = !item.isExpanded)
        viewModel.jalveDorManager.setItemsWithType(updated)
    }

    /**
     * The bonus list is updated first so the stored rule matches the stake. With the free-bet
     * switch on, the stake itself is not paid out. For example, total odds 3.5 and stake 10 give
     * 35 normally and 25 with the switch on.
     */
    private fun refreshTotals() {
        updateBonusList(false)
        val totalOdds = viewModel.jalveDorManager.calculateTotalOdds(JalveDorBetType.Multi)
        requireBinding().footerBinding.labelThree.text = OddsFormatter.format(totalOdds)
        possibleWin = if (requireBinding().footerBinding.enableSwitch.isChecked) {
            totalOdds * viewModel.currentFactor - viewModel.currentFactor
        } else {
            totalOdds * viewModel.currentFactor
        }

        requireBinding().footerBinding.labelOne.text = buildSummaryText()
    }

    /**
     * Clears PellaDexStore, opens the item for editing, takes it off the slip, then forwards its
     * matchId to the match listener.
     */
    private fun onJalveDorItemMatchClicked(item: JalveDorItem) {
        PellaDexStore.clearSelections()
        PellaDexStore.startEditing(item)

        removeJalveDorItem(item)

        viewModel.refreshMaxBet()

        onMatchClickListener?.invoke(item.matchId)
    }

    /**
     * Finds the definition of the active rule in extraItems and returns quietly if either one is
     * missing. The minimum odds come from minBetStakeCount when it is positive, and from minFactor
     * otherwise.
     */
    private fun onBonusSkipClicked(view: View?) {
        val active = viewModel.jalveDorManager.bonusRule ?: return
        val rules = viewModel.jalveDorManager.extraItems
        val ruleDef = rules.find { active.type == it.type } ?: return

        val minFactor = if (ruleDef.minBetStakeCount > 0.0) ruleDef.minBetStakeCount else ruleDef.minFactor
        // Only selections at or above the minimum count toward a level. For example, with a
        // minimum of 1.2 and factors 1.1, 1.5 and 2.0, the count is 2.
        val selectionCount = viewModel.jalveDorManager.getJalveDorItems().filter { it.factor >= minFactor }.size

        // Picks the level whose half-open range [oddCount, oddNextCount) contains the count. With
        // levels [2,3) and [3,5), a count of 2 gives index 0. No match gives -1, and getOrNull
        // then returns null.
        val levelIndex = ruleDef.rulesData.indexOfFirst { rule ->
            selectionCount >= rule.oddCount && selectionCount < rule.oddNextCount
        }
        val currentLevel = ruleDef.rulesData.getOrNull(levelIndex)

        if (currentLevel != null) {
            // Marks the level object itself, so every holder of the rule definition sees it as
            // skipped.
            currentLevel.isSkipped = true
            setBonusMotivationVisible(false)
        }

        // For Accumulator rules, when no level matches the count, the first level is marked
        // skipped instead.
        if (ruleDef.type == NewSportBonusType.Accumulator &&
            ruleDef.rulesData.getOrNull(levelIndex) == null && ruleDef.rulesData.isNotEmpty()) {
            ruleDef.rulesData.firstOrNull()?.let { first ->
                first.isSkipped = true
                setBonusMotivationVisible(false)
            }

        }
    }

    /**
     * Opens the chooser only when more than one bonus is offered. The arrow points up while the
     * sheet is open and turns back down when it is dismissed.
     */
    private fun onBonusSpinnerClicked(dt: BonusSpinnerBinding, view: View) {
        val bonuses = viewModel.jalveDorManager.calculateBonus(viewModel.currentFactor)
        if (bonuses.size > 1) {
            dt.spinnerArrow.setImageResource(R.drawable.ic_arrow_up)
            val current = viewModel.jalveDorManager.bonusRule ?: return
            val bottomSheet = BonusBottomSheetFragment()
            bottomSheet.show(
                fragmentManager = childFragmentManager,
                items = bonuses,
                selectedBonus = current,
                onBonusSelected = { selected ->
                    showBonus(selected)
                    refreshTotals()
                },
                onDismissed = { dt.spinnerArrow.setImageResource(R.drawable.ic_arrow_down) }
            )
        }
    }

    /**
     * The tax card is shown only when Config lists tax rules for this slip. A tap is forwarded to
     * onTaxClickListener.
     */
    private fun setupTaxCard() {
        val io = requireBinding().footerBinding.toolbarInclude.cardView
        io.visibility = if(Config.taxRuleListForJalveDor.isNotEmpty()) View.VISIBLE else View.GONE
        requireBinding().footerBinding.toolbarInclude.cardView.setOnClickListener {
            onTaxCardClicked(it)
        }
    }

    //region View
    private fun setupView() {
        // Sets up the whole screen once per view. The quick-stake footer, including the stake
        // field, is hidden when the manager has no preset amounts.
        requireBinding().let { io ->
            adapter.setTournament(viewModel.jalveDorManager.isTournamentWallet())

            if (viewModel.jalveDorManager.availableBonuses.isEmpty()) {
                io.footerBinding.root.visibility = View.GONE
            } else {
                // Presets 0, 1 and 2 label the three quick-stake texts. A missing preset leaves
                // its text null.
                io.footerBinding.amountText.text =
                    viewModel.jalveDorManager.availableBonuses.getOrNull(0)?.signedAmount

                io.footerBinding.oddsText.text =
                    viewModel.jalveDorManager.availableBonuses.getOrNull(1)?.signedAmount

                io.footerBinding.stakeText.text =
                    viewModel.jalveDorManager.availableBonuses.getOrNull(2)?.signedAmount
                // This first visibility needs both the Config flag and a logged-in user.
                // observeFavoriteButtons then sets it again from the max-bet state.
                io.footerBinding.jalveDorFavoriteBtn4.visibility =
                    if (Config.showMaxButton && FeatureFlags.isLoggedIn()
                    )
                        View.VISIBLE
                    else View.GONE
            }

            io.footerBinding.stakeInput.hint =
                formatZeroAmount(!viewModel.jalveDorManager.isTournamentWallet())

            // The watcher is attached before the saved tab text is restored below, so that restore
            // already goes through the view model and the totals.
            io.footerBinding.stakeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The same sanitized text feeds the view model's amount and the saved Multi
                    // tab text. Input with more decimals than the rounding allows is stored
                    // reduced.
                    viewModel.updateInputAmount(
                        s?.sanitizeDecimalInput(viewModel.jalveDorManager.getRoundingInputFlow().value)
                    )

                    viewModel.jalveDorManager.setTabText(
                        JalveDorBetType.Multi,
                        s?.sanitizeDecimalInput(viewModel.jalveDorManager.getRoundingInputFlow().value) ?: ""
                    )

                    refreshTotals()
                    updateBetButtonState()

                    val label = requireBinding().footerBinding.goldBet

                    // An empty field passes null, otherwise the current stake. The tournament flag
                    // also goes along.
                    label.showGoldbetLabel(
                        if (s.isNullOrEmpty()) null else viewModel.currentFactor,
                        viewModel.jalveDorManager.isTournamentWallet()
                    )
                    // Sync slider to typed value without triggering slider callbacks
                    // (only when free bet is enabled)
                    if (!updatingStake && requireBinding().footerBinding.enableSwitch.isChecked) {
                        updatingStake = true
                        // The flag stops onStakeSliderChanged from writing the slider value back
                        // into this field. For example, typing "12.5" moves the thumb to 12.5.
                        requireBinding().footerBinding.freeBetSlider.setValue(
                            if (s.isNullOrEmpty()) 0f else s.toString().toFloat()
                        )
                        updatingStake = false
                    }
                }
            })

            updatePlaceBetText()
            // A disabled button is drawn at 50% opacity of the same colors, both background and
            // text.
            io.placeBetButton.backgroundTintList = createColorStateList(
                getEnabledStates(),
                ThemeWrapper.sportColors.placeBetButtonColor,
                ThemeWrapper.sportColors.placeBetButtonColor.withOpacityPercent(50)
            )
            io.placeBetButton.setTextColor(
                createColorStateList(
                    getEnabledStates(),
                    ThemeWrapper.sportColors.placeBetButtonTextColor,
                    ThemeWrapper.sportColors.placeBetButtonTextColor.withOpacityPercent(50)
                )
            )
            // The tap is decided by onPlaceBetClicked, which follows the label logic in
            // updatePlaceBetText.
            io.placeBetButton.setOnClickListener {
                onPlaceBetClicked(io, it)
            }

            // The checkbox listeners are attached here. Their checked state is only loaded later,
            // in onResume.
            setupFooterCheckboxes(io.footerBinding)

            // Restores the stake saved for the Multi tab. This fires the watcher above and so
            // updates the amount and the totals.
            io.footerBinding.stakeInput.setText(
                viewModel.jalveDorManager.getTabText(JalveDorBetType.Multi)
            )
            // The three presets and the favorite button all go to onQuickStakeClicked.
            io.footerBinding.amountText.setOnClickListener(onClickListener)
            io.footerBinding.oddsText.setOnClickListener(onClickListener)
            io.footerBinding.stakeText.setOnClickListener(onClickListener)
            io.footerBinding.jalveDorFavoriteBtn4.setOnClickListener(onClickListener)
            // Tapping the title asks for confirmation before clearing the whole slip.
            io.footerBinding.titleText.setOnClickListener {
                showDeleteAllDialog()
            }
            io.footerBinding.stakeInput.setHintTextColor(ThemeWrapper.sportColors.textTint)
            io.footerBinding.stakeInput.setTextColor(ThemeWrapper.sportColors.primaryTextColor)

            io.footerBinding.titleText.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)

            io.footerBinding.enableSwitch.thumbTintList =
                createColorStateList(
                    getCheckedStates(),
                    ThemeWrapper.sportColors.accentColor,
                    ThemeWrapper.sportColors.textTint
                )

            io.footerBinding.enableSwitch.trackTintList =
                createColorStateList(
                    getCheckedStates(),
                    ThemeWrapper.sportColors.accentColor,
                    ThemeWrapper.sportColors.mainBorder
                )

            // The same drawable instance is placed on the dropdown and then tinted, so the tint
            // shows on the dropdown.
            val arrowDrawable =
                requireBinding().root.context.getDrawableCompat(R.drawable.ic_arrow_down)

            io.footerBinding.freeBetBonusAmountDropDown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, arrowDrawable, null
            )
            arrowDrawable?.setTint(ThemeWrapper.sportColors.secondaryTextColor)

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ThemeWrapper.sportColors.main,
                    ThemeWrapper.sportColors.primaryTone
                )
            )

            io.footerBinding.freeBetBonusAmountDropDown.setOnClickListener {
                onFreeBetSpinnerClicked(io.footerBinding, it)
            }

            // The switch reacts to clicks, not to checked changes. Setting isChecked from code in
            // refreshFreeBets or submitPlaceBet does not run onFreeBetToggled.
            io.footerBinding.enableSwitch.setOnClickListener {
                onFreeBetSwitchClicked(it)
            }
            // A moving thumb writes the stake through onStakeSliderChanged.
            io.footerBinding.freeBetSlider.apply {
                attachTouchListener()
                setOnValueChanged { value ->
                    onStakeSliderChanged(value.toFloat())
                }
            }

            // No item animator, so list changes are applied without animation.
            io.selectionList.itemAnimator = null
            io.selectionList.adapter = adapter
            // Swiping a row removes the item at that adapter position. removeItem ignores
            // positions that are out of range.
            context?.let { ctx ->
                val swipe = JalvedorSwipeDeleteCallback(ctx, 8) { position ->
                    removeItem(position)
                }
                ItemTouchHelper(swipe)
                    .attachToRecyclerView(io.selectionList)
            }

            // These two observers start here, after the views they write to are set up.
            observeFavoriteButtons()
            observeStakeValue()

            requireBinding().footerBinding.goldBet.setOnClickListener{
                onGoldBetInfoClicked(it)
            }

            // The current items are shown at once, without waiting for the debounced flow, and any
            // leftover free-bet error is cleared.
            adapter.submitList(viewModel.jalveDorManager.getJalveDorItems())
            updateBetButtonState()
            refreshTotals()
            viewModel.jalveDorManager.freeBetSelection =
                viewModel.jalveDorManager.freeBetSelection
                    .copy(freeBetErrorMessage = null)
        }
    }

    /**
     * Opens the free-bet picker only when the manager has a list of free bets, preselecting the
     * one marked isBonusSelected.
     */
    private fun onFreeBetSpinnerClicked(
        io: FreeJalveDorBinding,
        view: View?
    ) {
        val freeBetBonusList =
            viewModel.jalveDorManager.freeBetSelection.availableFreeBetBonusList
        if (freeBetBonusList != null) {
            val current = freeBetBonusList.firstOrNull { it.isBonusSelected }
            Provider.show(childFragmentManager = childFragmentManager,
                onApply = { item -> onFreeBetSelected(io, item) },
                selectedItem = current,
                freeBetBonusList = freeBetBonusList
            )
        }
    }

    /**
     * The slider and views are updated before the bonus is applied, then stake editing is set from
     * the new one-time flag.
     */
    private fun onFreeBetSelected(
        io: FreeJalveDorBinding,
        item: FreeBetBonusItem
    ) {
        updateFreeBetSlider(item, isChecked = true)
        updateFreeBetViews(io, true, item)

        viewModel.applyFreeBetBonus(item)

        setStakeEnabled(!viewModel.jalveDorManager.freeBetSelection.isOneTimeBet)
        // A bonus that comes back with an error triggers a reload of free bets. The error is then
        // cleared and the warning hidden.
        if (!viewModel.jalveDorManager.freeBetSelection.freeBetErrorMessage.isNullOrEmpty()) {
            refreshFreeBets()
        }
        viewModel.jalveDorManager.freeBetSelection =
            viewModel.jalveDorManager.freeBetSelection
                .copy(freeBetErrorMessage = null)
        requireBinding().bonusCriteriaWarningGroup.visibility = View.GONE
    }

    private fun onFreeBetSwitchClicked(view: View?) {
        onFreeBetToggled()
    }

    /**
     * Writes the thumb value into the field, formatted to Config.currencyRounding decimals. The
     * resulting watcher call updates the view model and the totals but skips the slider, because
     * the flag is still set.
     */
    private fun onStakeSliderChanged(value: Float) {
        // User dragged slider → update stake text
        if (!updatingStake) {
            updatingStake = true
            requireBinding().footerBinding.stakeInput.setText(
                value.formatFloatFixed(
                    Config.currencyRounding
                )
            )
            updatingStake = false
        }
    }

    /**
     * Only runs when disable is false. The range goes from 0 to the bonus amount, or 0..1 without
     * an item, and the thumb is placed at that end.
     */
    private fun updateFreeBetSlider (
        item: FreeBetBonusItem?,
        isChecked: Boolean = false,
        disable:  Boolean = false
    ){
        if(!disable){
            requireBinding().footerBinding.freeBetSlider.apply{
                setRange(
                    startValue = 0f,
                    endValue = item?.amount?.toFloat() ?: 1f
                )
                requireBinding().footerBinding.freeBetBonusAmountDropDown.text =
                    item?.amount
                        ?.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
                // For a null item both checks pass, since null != 0.0 and "null" is not empty, so
                // the caret still moves to the end of the stake text.
                if((item?.amount != 0.0) && item?.amount.toString().isNotEmpty()) {
                    val length = requireBinding().footerBinding.stakeInput.text.toString().trim().length
                    requireBinding().footerBinding.stakeInput.setSelection(length)
                }
                setValue(item?.amount?.toFloat() ?: 1f)
            }
        }
    }

    /**
     * Each preset is added to the current text through addRoundedAmount. A missing preset adds
     * 0.0. The caret is moved to the end afterwards.
     */
    private fun onQuickStakeClicked(view: View?) {
        val footer = requireBinding().footerBinding
        val stakeInput = footer.stakeInput
        when (view?.id) {
            footer.amountText.id -> {
                stakeInput.setText(
                    addRoundedAmount(
                        stakeInput.getText().toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(0)?.amount ?: 0.0
                    )
                )
            }
            footer.oddsText.id -> {
                stakeInput.setText(
                    addRoundedAmount(
                        stakeInput.getText().toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(1)?.amount ?: 0.0
                    )
                )
            }
            footer.stakeText.id -> {
                stakeInput.setText(
                    addRoundedAmount(
                        stakeInput.getText().toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(2)?.amount ?: 0.0
                    )
                )
            }
            // The favorite button places a tournament bet at once. It reads the three checkboxes
            // without the row-visibility check used in submitPlaceBet, and a null wallet type is
            // sent as AutoCalculate.
            footer.jalveDorFavoriteBtn4.id -> {
                viewModel.placeTournamentBet(
                    betAmount = viewModel.currentFactor,
                    agreeArgumentChanges = footer.rowOne.checkBox.isChecked,
                    factorChangesHigher = footer.rowTwo.checkBox.isChecked,
                    agreeFactorChanges = footer.rowThree.checkBox.isChecked,
                    walletType = viewModel.jalveDorManager.getWalletTypeFlow().value
                        ?: BalanceType.AutoCalculate
                )
            }
        }
        stakeInput.setSelection(stakeInput.getText()?.length ?: 0)
    }

    /**
     * The branches follow updatePlaceBetText. Logged-out users are tracked and sent to login, and
     * a nonzero restricted count opens the info sheet.
     */
    private fun onPlaceBetClicked(io: JalveDorMultiBinding, view: View) {
        when {
            !FeatureFlags.isLoggedIn() -> {
                viewModel.trackLoginClick(requireContext().activity.getActivityName())
                AuthenticationActivity.launchKeepingState(requireContext(), true)
            }

            viewModel.betCountLiveData.value != 0 -> {
                viewModel.jalveDorManager.requestInfoSheet()
            }

            else -> {
                // The label itself shows which state applies. When it reads accept-changes, the
                // tap resets boosted factors and relabels the button instead of placing the bet.
                if (io.placeBetButton.text == TranslationsPrefService
                        .sportTranslations
                        .jalvedorAcceptChanges
                ) {
                    viewModel.jalveDorManager.resetBoostedFactors()
                    updatePlaceBetText()
                } else {
                    submitPlaceBet()
                }
            }
        }
    }

    /**
     * Clears the slip through the manager. The screen updates when the items flow emits the empty
     * list.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface) {
        viewModel.jalveDorManager.clearAll()
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onTaxCardClicked(view: View?) {
        onTaxClickListener?.invoke()
    }

    //endregion

    companion object Factory {
        /**
         * Builds the fragment with all four callbacks already set, so onCreateView can hand the
         * loading callback to the view model.
         */
        fun create5(
            showLoading: (Any?) -> Unit,
            placeBetResponseNew: (Any?) -> Unit,
            onMatchClickListener: ((Any?) -> Unit)?,
            onTaxInfoListener: (() -> Unit)?
        ) = JalveDorMultiFragment().apply {
            setOnPlaceBetListener(placeBetResponseNew)
            setOnShowLoadingListener(showLoading)
            setOnMatchClickListener(onMatchClickListener)
            setOnTaxClickListener(onTaxInfoListener)
        }
    }

    fun setOnMatchClickListener(listener: ((view: Any?) -> Unit)?) {
        onMatchClickListener = listener
    }

    fun setOnTaxClickListener(listener: (() -> Unit)?){
        onTaxClickListener = listener
    }

    fun setOnPlaceBetListener(listener: ((placeBetResponse: Any?) -> Unit)?) {
        onPlaceBetListener = listener
    }

    /**
     * Takes effect on the view model only at the next onCreateView.
     */
    fun setOnShowLoadingListener(listener: ((Any?) -> Unit)?) {
        onShowLoadingListener = listener
    }

    /**
     * Shows the gold-bet explanation. Its button opens the terms page.
     */
    private fun onGoldBetInfoClicked(it: View) {
        AlertDialogs.showConfirmDialogWithButton(
            context = it.context,
            title = getString(R.string.goldbet),
            message = TranslationsPrefService.sportTranslations.goldBetDescription,
            positiveBtn = TranslationsPrefService.sportTranslations.goldbetLearnMore,
            positiveListener = { dialog, which -> onTermsClicked(it, dialog, which) }
        )
    }

    private fun onTermsClicked(it: View, dialog: DialogInterface, which: Int) {
        // The terms URL comes from a string resource filled with the stored language ISO code. The
        // title is left empty.
        WebViewActivity.launch(
            context = it.context,
            webViewUrl = getString(R.string.terms_and_condition_url, AppPreferences.languageIsoCode),
            title = "")
    }
}
