/*
 * Drives the System bet tab of the bet slip: it shows the slip's items, takes the stake, offers
 * the system variants that fit the item count, and sends the bet through JalveDorSystemViewModel.
 * The fragment's view model and its JalveDorManager2 hold the shared state (items, stake text,
 * wallet type, selected SystemTypeConfig), and the fragment mostly mirrors it into the
 * SystemJalveDorBinding views. Each item change goes through updateItemsList, which rebuilds the
 * variant list, the possible win, the button's enabled state and its label in that order. The
 * stake input's TextWatcher is the single path that moves typed, quick-button or max-bet amounts
 * into the view model and manager. onViewCreated must assign jalveDorManager before setupViews and
 * the observers run, and all view access goes through requireBinding, which holds only between
 * onCreateView and onDestroyView.
 */
package app.jalvedor

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import app.extensions2.collectWhenStarted
import app.util4.fillPlaceholders
import app.util4.activity
import app.util4.formatPositiveWithDecimals
import app.util4.sanitizeDecimalInput
import app.util4.toPlainDecimalString
import app.common.CurrencySymbols
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.getEnabledStates
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import app.fenvimex.FeatureFlags
import app.jalvedor.balance.BalanceType
import app.bet.variants.SystemCalculatorBetData
import app.databinding.JalveDorSummaryBinding2
import app.databinding.SystemJalveDorBinding
import app.jalvedor.ui2.JalveDorAdapter
import obnetro.JalveDorShareBetData
import maxbutton.MaxButtonState
import app.format.DecimalDigitsInputFilter
import session.AppSessionHolder
import ui.datepicker.showDialog
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.jalvedor.systemcalculator.SystemCalculatorFragment
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.JalvedorSwipeDeleteCallback
import com.selvetia.app.application.betslipnew.managers.addRoundedAmount
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.showGoldbetLabel
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorSystemViewModel
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.model.rest.data.response.bet.bonus.JalveDorSystemVariantBottomSheetFragment
import com.selvetia.app.model.rest.data.response.bet.bonus.SystemTypeConfig
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.utils.AlertDialogs
import com.selvetia.data.configs.Config
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Jalvedor screen for System bet type.
 */
class SystemJalveDorFragment : JalveDorBaseFragment() {

    /**
     * The slip's manager, taken from the view model at onViewCreated, before setupViews and
     * observeOddsUpdates read it. newInstance does not set it.
     */
    lateinit var jalveDorManager: JalveDorManager2

    /**
     * Scoped to this fragment by viewModels(), so the slip manager reached through it lives as
     * long as the fragment, not only its view.
     */
    private val viewModelHolder: JalveDorSystemViewModel by viewModels()

    /**
     * Callbacks set only by newInstance; each stays null if the fragment is created another way,
     * and every call site invokes them with ?. so a null one is skipped.
     */
    private var showLoading: ((Any?) -> Unit)? = null
    private var onMatchClick: ((Any?) -> Unit)? = null
    private var onTaxCardClick: (() -> Unit)? = null
    var placeBetResponse: ((Any?) -> Unit)? = null
    /**
     * Last winnings computed by updatePossibleWin; syncFooterCheckboxes passes this cached value
     * to placeBet, so it is only as fresh as the last stake, item or variant change.
     */
    private var possibleWin = 0.0
    private var binding: SystemJalveDorBinding? = null
    /**
     * Built at construction, but its lambdas read viewModelHolder and the listeners only when
     * invoked, so the view model is not touched before the fragment is attached. onExpandClick
     * swaps in a copy of the item with isExpanded flipped and writes the whole list back through
     * setItems. onEditClick clears the PellaDex selections, starts editing the item, removes it
     * from the slip and then reports its matchId, so the match screen opens with the removed item
     * in edit mode.
     */
    private val jalveDorAdapter = JalveDorAdapter(
        onRemoveClick = { item -> removeItem(item) },
        onMatchClick = { position -> onMatchClick?.invoke(position) },
        onExpandClick = { position ->
            // Toggle the expanded state of the item at [position]
            val items = viewModelHolder.jalveDorManager.jalveDorItems.toMutableList()
            items[position] = items[position].copy(isExpanded = !items[position].isExpanded)
            viewModelHolder.jalveDorManager.setItems(items)
        },
        onEditClick = { item ->
            PellaDexStore.clearSelections()
            PellaDexStore.startEditing(item)
            removeItem(item)
            viewModelHolder.clearExpiredFactors()
            onMatchClick?.invoke(item.matchId)
        }
    )

    /**
     * Click listener for the quick-amount buttons and the MAX/ALL-IN button.
     */
    private val itemClickListener = View.OnClickListener { view ->
        val systemFooter = requireBinding().systemOptions
        // Cache input field reference
        val amountInput = systemFooter.inputAmount
        // Matches by view id because this one listener is attached to all four footer buttons in
        // setupViews.
        when (view.id) {
            requireBinding().systemOptions.valueLeft.id -> {
                // Increase by amount of first button
                val currentAmount = amountInput.text.toString()
                // Index 0 of availableBonuses; when the list is shorter the added amount is 0.0.
                // The sum replaces the input text, which fires the TextWatcher and so updates the
                // pending amount, the manager's tab text and the possible win.
                val amount = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(0)?.amount ?: 0.0
                amountInput.setText(addRoundedAmount(currentAmount, amount))
            }

            requireBinding().systemOptions.valueCenter.id -> {
                // Increase by amount of center button
                val currentAmount = amountInput.text.toString()
                // Index 1 of availableBonuses, with the same 0.0 fallback and the same TextWatcher
                // path.
                val amount = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(1)?.amount ?: 0.0
                amountInput.setText(addRoundedAmount(currentAmount, amount))
            }

            requireBinding().systemOptions.valueRight.id -> {
                // Increase by amount of third button
                val currentAmount = amountInput.text.toString()
                // Index 2 of availableBonuses, with the same 0.0 fallback.
                val amount = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(2)?.amount ?: 0.0
                amountInput.setText(addRoundedAmount(currentAmount, amount))
            }

            // Falls back to AutoCalculate when the wallet state is still null. getViewModel
            // falls back to Real instead.
            requireBinding().systemOptions.jalveDorFavoriteBtn4.id -> {
                // Apply MAX/ALL-IN
                viewModelHolder.maxBetAmount(
                    viewModelHolder.getPendingAmount(),
                    requireBinding().systemOptions.slotOne.checkBox.isChecked,
                    requireBinding().systemOptions.slotTwo.checkBox.isChecked,
                    requireBinding().systemOptions.slotThree.checkBox.isChecked,
                    viewModelHolder.jalveDorManager.getWalletTypeFlow().value ?: BalanceType.AutoCalculate
                )
            }
        }
        // Keep cursor at end of text
        amountInput.setSelection(amountInput.text?.length ?: 0)
    }

    /**
     * Each time the negative count LiveData emits, restricted items are dropped from the slip; the
     * value itself is not read.
     */
    private fun observeRecalculation() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        viewModelHolder.getNegativeCount().observe(viewLifecycleOwner) {
            viewModelHolder.jalveDorManager.removeRestrictedItems()
        }
    }

    /**
     * Syncs tournament/real stake type and adapter tournament flag.
     */
    private fun observeStakeType() {
        // Runs for the whole view lifetime rather than only while started, so wallet changes apply
        // to the tab even while it is off screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelHolder.jalveDorManager.getWalletTypeFlow().collect { type ->
                val isTournament = type == BalanceType.Tournament
                jalveDorAdapter.setTournament(isTournament)
                val systemFooter = requireBinding().systemOptions
                // Hint follows the wallet: the flag is false only for the Tournament wallet,
                // matching the isTournament value passed to the adapter just above.
                systemFooter.inputAmount.hint = formatZeroAmount(type != BalanceType.Tournament)
                // Called on every wallet-type emission, after the adapter and hint are updated.
                viewModelHolder.onMaxButtonPublish()
            }
        }
    }

    private fun observeMaxButtonState() {
        // The MAX/ALL-IN button's label and visibility follow this state and override the text
        // that setupViews took from availableBonuses index 3.
        collectWhenStarted(viewModelHolder.maxButtonState) { state ->
            when (state) {
                MaxButtonState.NONE -> {
                    requireBinding().systemOptions.jalveDorFavoriteBtn4.isVisible = false
                }
                MaxButtonState.MAX -> {
                    requireBinding().systemOptions.jalveDorFavoriteBtn4.apply {
                        text = TranslationsPrefService.sportTranslations.jalvedorMax
                        isVisible = true
                    }
                }
                MaxButtonState.ALL_IN -> {
                    requireBinding().systemOptions.jalveDorFavoriteBtn4.apply {
                        text = TranslationsPrefService.sportTranslations.jalvedorAllIn
                        isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Saves footer checkbox states to [AppPreferences] and delegates to [JalveDorSystemViewModel.placeBet].
     */
    private fun syncFooterCheckboxes() {
        val footer = requireBinding().systemOptions
        // A hidden row is stored as not agreed even if its checkbox is checked, while placeBet
        // below still receives the raw checkbox states.
        AppPreferences.isAgreeOddChanges = footer.slotThree.root.isVisible && footer.slotThree.checkBox.isChecked
        AppPreferences.isAgreeHigherOddsChanges = footer.slotTwo.root.isVisible && footer.slotTwo.checkBox.isChecked

        // Preferences are written first, then the bet is sent with the pending amount, the System
        // server type, the three checkbox states in slot order one, two, three, the response
        // callback from newInstance and the cached possibleWin.
        viewModelHolder.placeBet(
            viewModelHolder.getPendingAmount(),
            JalveDorBetType.System.serverType,
            requireBinding().systemOptions.slotOne.checkBox.isChecked,
            requireBinding().systemOptions.slotTwo.checkBox.isChecked,
            requireBinding().systemOptions.slotThree.checkBox.isChecked,
            placeBetResponse,
            possibleWin
        )
    }

    /**
     * Initializes footer checkboxes: three rows in slot order (one / higher / odd).
     */
    private fun setupFooterCheckboxes(systemFooter: JalveDorSummaryBinding2) {
        // Slot three: odds change
        with(systemFooter.slotThree.checkBox) {
            // Each toggle is written to AppPreferences at once; restoreFooterCheckboxes reads the
            // same keys on resume, so the three tabs share the stored choices.
            setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isAgreeOddChanges = isChecked
            }
            // Checked state uses the accent color and unchecked the text tint; the same list is
            // applied to all three rows.
            buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }

        // Slot two: higher odds (Config-gated)
        systemFooter.slotTwo.apply {
            // Visibility comes from Config only and is set once here; syncFooterCheckboxes reads
            // it to decide whether this row counts.
            root.isVisible = Config.isAcceptHigherOddChanges
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isAgreeHigherOddsChanges = isChecked
            }
            checkBox.buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }

        // Slot one: argument / score changes (Config-gated)
        systemFooter.slotOne.apply {
            // Shown only when Config allows accepting argument changes; its toggle writes
            // isAgreeArgumentChangesDefault.
            root.isVisible = Config.isAcceptArgumentChanges
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isAgreeArgumentChangesDefault = isChecked
            }
            checkBox.buttonIconTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
        }
    }

    /**
     * Setting isChecked here fires the listeners from setupFooterCheckboxes, which write the same
     * values back to AppPreferences.
     */
    private fun restoreFooterCheckboxes(systemFooter: JalveDorSummaryBinding2) {
        systemFooter.slotThree.checkBox.isChecked = AppPreferences.isAgreeOddChanges
        systemFooter.slotTwo.checkBox.isChecked = AppPreferences.isAgreeHigherOddsChanges
        systemFooter.slotOne.checkBox.isChecked = AppPreferences.isAgreeArgumentChangesDefault
    }

    private fun updateLoginButtonText() {
        // Branch order sets priority: login, then restricted events, then argument changes, then
        // factor changes, then place bet. onPlaceBetClick checks the first three in the same
        // order.
        requireBinding().betSlipMultiPlaceBtn.text = when {
            // A logged-out user always sees the login label, whatever the slip holds.
            !FeatureFlags.isLoggedIn() -> TranslationsPrefService.sportTranslations.jalvedorLogin
            // Example: with 2 restricted selections the non-restricted-event text is filled with 2
            // through fillPlaceholders.
            viewModelHolder.getSelectionCount().value != 0 ->
                TranslationsPrefService.sportTranslations.jalvedorAddNonRestrictedEvent.fillPlaceholders(
                    viewModelHolder.getSelectionCount().value
                )
            viewModelHolder.jalveDorManager.hasOldArgumentItems() ->
                TranslationsPrefService.sportTranslations.jalvedorAcceptChanges
            // Factor changes alone give the accept-and-place label only when the odds-change
            // checkbox preference is off; with it on, the plain place-bet label is shown.
            viewModelHolder.jalveDorManager.hasFactorChanges() && !AppPreferences.isAgreeOddChanges ->
                TranslationsPrefService.sportTranslations.jalvedorAcceptArgumentChangesPlaceBet
            else -> TranslationsPrefService.sportTranslations.jalvedorPlaceBet
        }
    }

    /**
     * Shows "delete all" confirmation and clears the bet slip on positive action.
     */
    private fun showDeleteAllDialog() {
        // Skips the dialog when the fragment is detached, since context is null then, or when
        // isAdded is false.
        context?.let { ctx ->
            if (!isAdded) return@let
            val translations = TranslationsPrefService.sportTranslations
            // Confirming calls clearAll on the manager; this method makes no updateItemsList call
            // of its own.
            ctx.showDialog(
                title = translations.jalvedorDeleteAll,
                message = translations.jalvedorAreYouSureDelete,
                positiveText = translations.jalvedorDelete,
                negativeText = translations.cashoutBtnCancle,
                cancelable = true,
                positiveButtonAction = { dialog ->
                    viewModelHolder.jalveDorManager.clearAll()
                    dialog.dismiss()
                },
                negativeButtonAction = { dialog -> dialog.dismiss() }
            )
        }
    }

    /**
     * Removes one item from the bet slip and refreshes adapter/systems/place-bet state.
     */
    private fun removeItem(item: JalveDorItem) {
        // Removes through the lateinit manager, the same instance as
        // viewModelHolder.jalveDorManager after onViewCreated, then refreshes the list at once
        // instead of waiting for the debounced flow.
        jalveDorManager.removeBetItem(item)
        updateItemsList(viewModelHolder.jalveDorManager.jalveDorItems)
        viewModelHolder.clearExpiredFactors()
    }

    /**
     * Swipe-delete: removes the bet slip item at [position].
     */
    private fun removeItemAt(position: Int) {
        // A position past the end of the list, as can follow a stale swipe, does nothing.
        val item = viewModelHolder.jalveDorManager.jalveDorItems.getOrNull(position) ?: return
        // Removes by stakeId rather than by item, unlike removeItem, then refreshes the same way.
        viewModelHolder.jalveDorManager.removeStake(item.stakeId)
        updateItemsList(viewModelHolder.jalveDorManager.jalveDorItems)
        viewModelHolder.clearExpiredFactors()
    }

    /**
     * Limits the stake input to the number of decimal digits allowed by the manager.
     */
    private fun observeMinStake() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the whole filter array, so the field keeps only this decimal
            // filter with the latest digit count.
            viewModelHolder.jalveDorManager.roundingInputState.collect { digits ->
                requireBinding().systemOptions.inputAmount.filters =
                    arrayOf<InputFilter>(DecimalDigitsInputFilter(10, digits))
            }
        }
    }

    /**
     * Listens to stake amount changes from the ViewModel and writes them into the stake input.
     */
    private fun observeStakeAmount() = viewLifecycleOwner.lifecycleScope.launch {
        // Collected for the view lifetime; setText here fires the TextWatcher, so a max-bet amount
        // from the view model reaches the pending amount, the manager and the possible win the
        // same way a typed amount does.
        viewModelHolder.maxBetAmountFlow.collect { amount ->
            if (amount != null) {
                // The amount is turned into a plain decimal string and cut to the manager's
                // current rounding digits before it is shown.
                requireBinding().systemOptions.inputAmount.setText(
                    amount.toPlainDecimalString().sanitizeDecimalInput(
                        viewModelHolder.jalveDorManager.roundingInputState.value
                    )
                )
            } else {
                // A null amount clears the field.
                requireBinding().systemOptions.inputAmount.setText("")
            }
        }
    }

    /**
     * Observes bet-slip changes and updates the list.
     */
    private fun observeOddsUpdates() {
        // Launched in the view scope but repeated on the fragment's own lifecycle: collection
        // stops below STARTED and starts again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SystemJalveDorFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // buffer(1) with debounce(1000) hands updateItemsList only the last item list of a
                // burst; a change is applied once the flow has been quiet for one second.
                jalveDorManager.getItemsFlow()
                    .buffer(1)
                    .debounce(1000L)
                    .collect { jalveDorItems ->
                        updateItemsList(jalveDorItems)
                    }
            }
        }
    }

    private fun observeLoginState() {
        // Reacts to the selection count only; other label inputs such as factor changes reach the
        // label through updateItemsList.
        viewModelHolder.getSelectionCount().observe(viewLifecycleOwner) {
            updateLoginButtonText()
        }
    }

    /**
     * Configures the tax card visibility and click handler.
     */
    private fun setupTaxCard() {
        // The tax card is shown only when Config has at least one tax rule for the slip.
        requireBinding().systemOptions.taxInfo.cardView.isVisible =
            Config.taxRuleListForJalveDor.isNotEmpty()
        requireBinding().systemOptions.taxInfo.cardView.setOnClickListener {
            // Does nothing when newInstance was given a null tax callback.
            onTaxCardClick?.invoke()
        }
    }

    /**
     * Wires footer root, input, quick buttons, adapter, recycler, and variant section.
     */
    private fun setupViews() {
        // Seeds the adapter's tournament flag from the current wallet; observeStakeType keeps it
        // in step afterwards.
        jalveDorAdapter.setTournament(viewModelHolder.jalveDorManager.isTournamentWallet())
        val systemBinding = requireBinding()
        val systemFooter = systemBinding.systemOptions

        // Hide the footer when no quick amounts are configured
        systemFooter.apply {
            // An empty availableBonuses hides the whole footer root, including the stake input,
            // though the listeners below are still wired.
            if (viewModelHolder.jalveDorManager.availableBonuses.isEmpty()) {
                root.isVisible = false
            } else {
                // Configure quick amounts
                valueLeft.text = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(0)?.signedAmount
                valueCenter.text = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(1)?.signedAmount
                valueRight.text = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(2)?.signedAmount
                // Index 3 supplies the MAX/ALL-IN button's text, until observeMaxButtonState
                // replaces it.
                jalveDorFavoriteBtn4.text = viewModelHolder.jalveDorManager.availableBonuses.getOrNull(3)?.inputValue
                // Show MAX/ALL-IN only when enabled and user is logged in
                jalveDorFavoriteBtn4.isVisible =
                    Config.showMaxButton && FeatureFlags.isLoggedIn()
            }
        }

        // Stake input field
        systemFooter.inputAmount.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on each edit: the sanitized text, or 0.0 when s is null, becomes the
                // pending amount and the sanitized string becomes the manager's System tab text.
                // updatePossibleWin and updatePlaceBetEnabled come after, because both read the
                // pending amount just set.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Update value in view model
                    viewModelHolder.setPendingAmount(
                        s?.sanitizeDecimalInput(
                            viewModelHolder.jalveDorManager.roundingInputState.value
                        )?.toDouble() ?: 0.0
                    )
                    // Update value in manager
                    viewModelHolder.jalveDorManager.setTabText(
                        JalveDorBetType.System,
                        s?.sanitizeDecimalInput(
                            viewModelHolder.jalveDorManager.roundingInputState.value
                        ) ?: ""
                    )
                    updatePossibleWin()
                    updatePlaceBetEnabled()

                    // An empty field passes null to the gold-bet label; otherwise it gets the
                    // pending amount and the tournament flag.
                    systemFooter.goldBet.showGoldbetLabel(
                        if (!s.isNullOrEmpty()) viewModelHolder.getPendingAmount() else null,
                        viewModelHolder.jalveDorManager.isTournamentWallet()
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Tournament wallets get the hint formatted with false, the same rule observeStakeType
            // applies later.
            hint = formatZeroAmount(!viewModelHolder.jalveDorManager.isTournamentWallet())
            // Set after the TextWatcher is added, so restoring the saved System tab text also
            // fills the pending amount, possible win and button state.
            setText(viewModelHolder.jalveDorManager.getTabText(JalveDorBetType.System))
        }

        systemFooter.valueLeft.setOnClickListener(itemClickListener)
        systemFooter.valueCenter.setOnClickListener(itemClickListener)
        systemFooter.valueRight.setOnClickListener(itemClickListener)
        systemFooter.jalveDorFavoriteBtn4.setOnClickListener(itemClickListener)
        // The primary label opens the delete-all confirmation.
        systemFooter.labelPrimary.setOnClickListener { showDeleteAllDialog() }

        setupFooterCheckboxes(systemFooter)

        systemFooter.calculatorButton.setOnClickListener { onOpenCalculator() }
        // Tapping the gold-bet label opens its info dialog.
        systemFooter.goldBet.setOnClickListener { onGoldBetInfoClick(it) }

        // Theme colors for footer text
        systemFooter.inputAmount.setHintTextColor(ThemeWrapper.sportColors.textTint)
        systemFooter.inputAmount.setTextColor(ThemeWrapper.sportColors.textColor)
        systemFooter.labelPrimary.setTextColor(ThemeWrapper.sportColors.textShade)

        // Submit button
        systemBinding.betSlipMultiPlaceBtn.apply {
            setOnClickListener {
                // onPlaceBetClick chooses login, info sheet, accept changes or placing the bet, in
                // the same priority as the label.
                onPlaceBetClick(systemBinding)
            }
            // Sets the label once at setup; later changes come from updateItemsList and
            // observeLoginState.
            updateLoginButtonText()
            // Disabled text and background use the same colors at 50 percent opacity.
            setTextColor(
                createColorStateList(
                    getEnabledStates(),
                    ThemeWrapper.sportColors.placeBetButtonTextColor,
                    ThemeWrapper.sportColors.placeBetButtonTextColor.withOpacityPercent(50)
                )
            )
            backgroundTintList =
                createColorStateList(
                    getEnabledStates(),
                    ThemeWrapper.sportColors.placeBetButtonColor,
                    ThemeWrapper.sportColors.placeBetButtonColor.withOpacityPercent(50)
                )
        }

        // Bet list adapter
        systemBinding.betSlipSystemRv.itemAnimator = null
        // Animations are off before the adapter is set, so each full list replacement from
        // updateItemsList redraws without item animations.
        systemBinding.betSlipSystemRv.adapter = jalveDorAdapter

        // Swipe-to-delete for bet events
        context?.let { ctx ->
            val swipeCallback = JalvedorSwipeDeleteCallback(ctx, 8) { removeItemAt(it) }
            // Swipe-delete is wired only when a context is available; swiped rows go through
            // removeItemAt.
            ItemTouchHelper(swipeCallback).attachToRecyclerView(systemBinding.betSlipSystemRv)
        }

        // System calculator button
        systemBinding.systemOptions.calculatorButton.setOnClickListener {
            // A view keeps one click listener, so this replaces the onOpenCalculator listener set
            // above; both open the same calculator sheet.
            openSystemCalculator()
        }

        // Fills the adapter and the variant selector from the current items right away, since the
        // debounced flow delivers its first list only after a second of quiet.
        jalveDorAdapter.setItems(jalveDorManager.jalveDorItems)
        requireBinding().systemOptions.variantSelector.setOnClickListener { openVariantSheet() }
        updateSystemVariantsList(jalveDorManager.jalveDorItems)
    }

    /** Opens the system calculator with the current bets. */
    private fun onOpenCalculator() {
        // The calculator receives each item's factor, the pending stake and the selected group
        // number, or 0 when no variant is chosen.
        val data = SystemCalculatorBetData(
            factorsList = viewModelHolder.jalveDorManager.jalveDorItems.map { it.factor },
            amount = viewModelHolder.getPendingAmount(),
            selectedGroupNumber = jalveDorManager.systemTypeConfig?.groupNumber ?: 0
        )
        // The data goes through the AppSessionHolder singleton, so it must be stored before the
        // sheet is shown.
        AppSessionHolder.getInstance().systemCalculatorBetData = data
        SystemCalculatorFragment.newInstance().show(childFragmentManager, "SystemCalculatorFragment")
    }

    private fun onGoldBetInfoClick(view: View) {
        // Uses the tapped view's context for both the dialog and the web view.
        val context = view.context
        // The confirm action opens the terms URL built from the string resource with the current
        // language ISO code.
        AlertDialogs.showConfirmDialogWithButton(
            context,
            getString(R.string.goldbet),
            TranslationsPrefService.sportTranslations.goldBetDescription,
            TranslationsPrefService.sportTranslations.goldbetLearnMore
        ) { _, _ ->
            WebViewActivity.launch(
                view.context,
                getString(
                    R.string.terms_and_condition_url,
                    AppPreferences.languageIsoCode
                ),
                "",
                false
            )
        }
    }

    /**
     * Routes the submit action: login, restricted events, accept changes, or place bet.
     */
    private fun onPlaceBetClick(systemBinding: SystemJalveDorBinding) {
        if (!FeatureFlags.isLoggedIn()) {
            // Logs the login tap with the activity name, then opens authentication keeping the
            // current state.
            viewModelHolder.onLoginClick(requireContext().activity.getActivityName())
            AuthenticationActivity.launchKeepingState(requireContext(), true)
            return
        }

        if (viewModelHolder.getSelectionCount().value != 0) {
            // With restricted selections still present, the info sheet is shown and no bet is
            // placed.
            viewModelHolder.jalveDorManager.requestInfoSheet()
            return
        }

        // Compares the button's current text with the accept-changes translation, so it depends on
        // updateLoginButtonText having run for the current state; accepting resets boosted factors
        // and refreshes the label without placing the bet.
        if (systemBinding.betSlipMultiPlaceBtn.text == TranslationsPrefService.sportTranslations.jalvedorAcceptChanges) {
            viewModelHolder.jalveDorManager.resetBoostedFactors()
            updateLoginButtonText()
            return
        }

        // Save footer checkbox states, then place the bet.
        syncFooterCheckboxes()
    }

    /**
     * Opens the system calculator with the current bets.
     */
    private fun openSystemCalculator() {
        // Builds the same data as onOpenCalculator: item factors, pending stake and selected group
        // number or 0.
        val data = SystemCalculatorBetData(
            factorsList = viewModelHolder.jalveDorManager.jalveDorItems.map { it.factor },
            amount = viewModelHolder.getPendingAmount(),
            selectedGroupNumber = jalveDorManager.systemTypeConfig?.groupNumber ?: 0,
        )
        // Stored in the session singleton before the sheet is shown.
        AppSessionHolder.getInstance().systemCalculatorBetData = data
        SystemCalculatorFragment.newInstance().show(childFragmentManager, "SystemCalculatorFragment")
    }

    /** Opens the system variant picker bottom sheet and syncs chevron icon. */
    private fun openVariantSheet() {
        // The chevron points up while the sheet is open; onVariantSheetDismissed turns it back
        // down.
        requireBinding().systemOptions.iconEnd.setImageResource(R.drawable.ic_arrow_up)
        // Rebuilds and validates the list first, so the sheet opens with the manager's current
        // choice, or the first variant when none is set.
        val variants = updateSystemVariantsList(jalveDorManager.jalveDorItems)
        JalveDorSystemVariantBottomSheetFragment().show(
            childFragmentManager,
            variants,
            jalveDorManager.systemTypeConfig ?: variants.getOrNull(0),
            onVariantSelected = { variant -> onVariantSelected(variant) },
            onDismiss = { onVariantSheetDismissed() }
        )
    }

    /** Applies selected variant config to UI and bet-slip state. */
    private fun onVariantSelected(variant: SystemTypeConfig) {
        // The choice is stored on the manager, so getViewModel, the calculators and later list
        // rebuilds all read it.
        jalveDorManager.systemTypeConfig = variant
        requireBinding().systemOptions.titleText.text = variant.name
        requireBinding().systemOptions.textExtra.text = variant.variantsCount.toString()
        // The possible win is recomputed at once for the new variant.
        updatePossibleWin()
    }

    /** Resets chevron icon when system variant bottom sheet closes. */
    private fun onVariantSheetDismissed() {
        requireBinding().systemOptions.iconEnd.setImageResource(R.drawable.ic_arrow_down)
    }

    /**
     * Pushes update list to the adapter and refreshes summary/button.
     */
    private fun updateItemsList(betList: List<JalveDorItem>) {
        // Both calls get new lists from toList(), so the adapter and the variant builder do not
        // share the incoming list.
        jalveDorAdapter.setItems(betList.toList())
        // Variants are rebuilt first, so systemTypeConfig is already validated when the win, the
        // enabled state and the label are recomputed.
        updateSystemVariantsList(betList.toList())
        updatePossibleWin()
        updatePlaceBetEnabled()
        updateLoginButtonText()
    }

    /** Enables/disables place-bet CTA based on financial and item rules. */
    private fun updatePlaceBetEnabled() {
        // Enabled state is decided entirely by the view model.
        requireBinding().betSlipMultiPlaceBtn.isEnabled = viewModelHolder.isButtonEnabled()
    }

    /** Displays calculated possible win text for current stake amount. */
    private fun updatePossibleWin() {
        // The stored value is reused by syncFooterCheckboxes when the bet is placed.
        possibleWin = viewModelHolder.calculateWinnings(viewModelHolder.getPendingAmount())
        requireBinding().systemOptions.possibleWinAmount.text = buildPossibleWinText()
    }

    private fun buildPossibleWinText(): String {
        // Also hides the possible-win group whenever the win is not above zero, so building the
        // text changes visibility too.
        requireBinding().systemOptions.groupContent.isVisible = possibleWin > 0.0
        // Example: a win of 0.0 gives "0"; any positive win is formatted with
        // Config.currencyRounding decimals.
        val amountText =
            if (possibleWin > 0.0) possibleWin.formatPositiveWithDecimals(Config.currencyRounding) else "0"
        // Tournament wallet shows the amount without a currency code
        if (jalveDorManager.getWalletTypeFlow().value == BalanceType.Tournament) {
            return amountText
        }
        // Non-tournament wallets add a space and the currency code after the amount.
        return "$amountText ${CurrencySymbols.getCurrencyCode()}"
    }

    /**
     * Builds the variants the slip allows, keeps the manager's selection if it is still among
     * them, otherwise falls back to the first one, and shows the result on the selector.
     */
    private fun updateSystemVariantsList(betList: List<JalveDorItem>): List<SystemTypeConfig> {

        val variantsList = mutableListOf<SystemTypeConfig>()

        // One variant per group size from 2 up to one less than the item count. Example: 5 items
        // give (2,5), (3,5) and (4,5); 2 items or fewer give an empty list.
        for (currentVariant in 2 until betList.size) {
            variantsList.add(SystemTypeConfig(currentVariant, betList.size))
        }

        // With restricted events, groups below the restricted count plus 3 are removed; the count
        // comes from the manager's items, not from betList. Example: 5 items with 1 restricted
        // keeps only (4,5).
        if (betList.any { it.isRestrictedEvent }) {
            variantsList.removeIf { config ->
                config.groupNumber < jalveDorManager.jalveDorItems.filter { it.isRestrictedEvent }.size + 3
            }
        }

        // A selection is kept only when a variant with the same group number, total number and
        // variants count exists; otherwise the first variant, or null for an empty list, takes its
        // place.
        jalveDorManager.systemTypeConfig?.let {
            val selected = it
            val selectedItem =
                variantsList.find {
                    selected.groupNumber == it.groupNumber &&
                            selected.totalNumber == it.totalNumber &&
                            selected.variantsCount == it.variantsCount
                }
            if (selectedItem == null) {
                jalveDorManager.systemTypeConfig = variantsList.getOrNull(0)
            }
        } ?: run { jalveDorManager.systemTypeConfig = variantsList.getOrNull(0) }
        // The title and count are refreshed only when a variant is selected; a null selection
        // leaves the last shown text.
        jalveDorManager.systemTypeConfig?.let {
            requireBinding().systemOptions.titleText.text = it.name
            requireBinding().systemOptions.textExtra.text = it.variantsCount.toString()
        }
        return variantsList
    }

    private fun requireBinding(): SystemJalveDorBinding {
        // Throws IllegalStateException outside the view's lifetime, when binding is null.
        return checkNotNull(binding)
    }

    /** Builds the bet slip data for the current system bet. */
    override fun getViewModel(): JalveDorShareBetData = JalveDorShareBetData(
        possibleWin = requireBinding().systemOptions.possibleWinAmount.text.toString(),
        systemVariant = jalveDorManager.systemTypeConfig?.groupNumber,
        betAmount = viewModelHolder.getPendingAmount(),
        betTypeText = JalveDorBetType.System.badgeName,
        isTournament = jalveDorManager.isTournamentWallet(),
        walletType = viewModelHolder.jalveDorManager.getWalletTypeFlow().value ?: BalanceType.Real,
        totalOdd = "",
        betType = 2,
    )

    /** Binds the view and registers the loading callback. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding is stored before the loading callback is registered and before the root is
        // returned.
        binding = SystemJalveDorBinding.inflate(inflater, container, true)
        // Register loading callback
        viewModelHolder.setLoadingCallback(showLoading)
        return requireBinding().root
    }

    /** Releases view binding reference to avoid leaks. */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws; coroutines in the viewLifecycleOwner scope are
        // cancelled when the view is destroyed, so the observers stop with it.
        binding?.unbind()
        binding = null
    }

    /** Restores checkbox state every resume so it stays in sync across tab switches. */
    override fun onResume() {
        // Restores the checkboxes after resume; setting them fires their listeners, which store
        // the same values again.
        super.onResume()
        // Runs on every resume, so changes made in another jalvedor tab show up here.
        restoreFooterCheckboxes(requireBinding().systemOptions)
    }

    /**
     * Sets up views, listeners and observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jalveDorManager = viewModelHolder.jalveDorManager
        setupViews()

        // Observers start after setupViews has filled the adapter and set the stake text, so their
        // first emissions act on a wired view.
        observeOddsUpdates()
        observeStakeAmount()
        observeMaxButtonState()
        observeStakeType()
        observeLoginState()
        observeRecalculation()
        setupTaxCard()
        observeMinStake()
    }


    companion object {
        /**
         * The callbacks are placed on plain fields of a new instance, not in arguments, so only an
         * instance made here has them.
         */
        fun newInstance(
            showLoading: (Any?) -> Unit,
            placeBetResponseNew: (Any?) -> Unit,
            onMatchClick: ((Any?) -> Unit)?,
            onTaxCardClick: (() -> Unit)?
        ): SystemJalveDorFragment {
            return SystemJalveDorFragment().apply {
                placeBetResponse = placeBetResponseNew
                this.showLoading = showLoading
                this.onMatchClick = onMatchClick
                this.onTaxCardClick = onTaxCardClick
            }
        }
    }
}
