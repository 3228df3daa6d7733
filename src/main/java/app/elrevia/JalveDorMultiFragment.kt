/*
 * Drives the auto-bet multi tab of the bet slip. The view model owns the slip items, the stake and
 * the auto-bet odd range, and this fragment copies them into the inputs and sends user edits back.
 * onViewCreated runs setup in a fixed order: first the range, then the adapter, then the views and
 * observers. Item changes from the manager's flow are debounced and then redraw the list, the
 * total odds and the confirm button. Stake changes from the view model rewrite the stake input.
 * The host supplies its callbacks through create or the setters.
 */
package app.elrevia

import app.jalvedor.ui2.JalveDorAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.fenvimex.FeatureFlags
import obnetro.AutoBetRange
import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.JalvedorSwipeDeleteCallback
import com.selvetia.app.application.betslipnew.managers.findMinAboveThreshold
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.getOddsSteps
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.model.PlaceAutoBetResponseModel
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.AutoTalsaVoSlipBinding
import app.databinding.CashoutLayoutBinding
import ui.datepicker.showDialog
import app.util4.isNullOrZero
import app.util4.orZero
import app.util4.sanitizeDecimalInput
import app.util4.toPlainDecimalString
import app.format.DecimalDigitsInputFilter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import app.extensions2.collectWhenStarted
import app.theme.ThemeWrapper
import app.theme.createColorStateList
import app.theme.getEnabledStates
import app.theme.withOpacityPercent

/**
 * Multi tab of the bet slip:
 *  - Quick stake chips taken from the bet slip manager's types (3 chips) and a hidden 4th chip.
 *  - Auto-bet odd range inputs (from / to) with an odd range selection sheet.
 *  - Swipe-to-delete for slip items and a delete-all dialog.
 */
class JalveDorMultiFragment : BaseFragment() {
    /**
     * Handed to placeAutoBet as the response callback. It is set by create or
     * setOnPlaceBetResponse.
     */
    private var onPlaceBetResponse: ((PlaceAutoBetResponseModel?) -> Unit)? = null
    /**
     * Copied into the view model's loadingCallback in onCreateView, so it only takes effect if it
     * is set before the view is created.
     */
    private var showLoading: ((Boolean?) -> Unit)? = null
    private var _binding: AutoTalsaVoSlipBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     * Listeners and observers that use it depend on running only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Receives a list position from the adapter's match click but an item's matchId from an edit
     * click, so the Int means different things depending on the caller.
     */
    private var onMatchSelected: ((Int) -> Unit)? = null
    private var adapter: JalveDorAdapter? = null
    private var onTaxClick: (() -> Unit)? = null

    /**
     * Scoped to this fragment, so the range, factor and stake survive view re-creation but are not
     * shared with other fragment instances.
     */
    private val viewModel: JalveDorMultiViewModel by viewModels()

    /**
     * Reads the odd limits from the inputs' current text, not from the view model, so a limit only
     * counts once its text has been written.
     */
    private fun updateConfirmButton() {
        // Enabled only when betting is allowed, both odd limits are filled and no item is restricted
        if (!viewModel.canPlaceBet() ||
            binding.headerBinding.inputSecondary.text.toString().isEmpty() ||
            binding.headerBinding.inputPrimary.text.toString().isEmpty()) {
            binding.actionButton.isEnabled = false
            return
        }
        // Any restricted item disables the button. An empty slip passes none() and leaves the
        // button enabled.
        binding.actionButton.isEnabled =
            viewModel.jalveDorManager.getJalveDorItems().none { it.isRestrictedEvent }
    }

    /**
     * One listener is shared by all four chips, and onChipClick tells them apart by view id.
     */
    private val chipClickListener = View.OnClickListener { view -> onChipClick(view) }

    companion object Companion {
        /**
         * The callbacks are stored as plain fields, not in arguments, so a fragment the system
         * recreates starts without them.
         */
        fun create(
            showLoading: (Boolean?) -> Unit,
            placeBetResponseNew: (PlaceAutoBetResponseModel?) -> Unit,
            onMatchSelected: ((Int) -> Unit)?,
            onTaxClick: (() -> Unit)?
        ) = JalveDorMultiFragment().apply {
            setOnPlaceBetResponse(placeBetResponseNew)
            setShowLoading(showLoading)
            setOnMatchSelected(onMatchSelected)
            setOnTaxClick(onTaxClick)
        }
    }

    fun setOnMatchSelected(onMatchSelected: ((Int) -> Unit)?) {
        this.onMatchSelected = onMatchSelected
    }

    fun setOnTaxClick(onTaxClick: (() -> Unit)?) {
        this.onTaxClick = onTaxClick
    }

    fun setOnPlaceBetResponse(onPlaceBetResponse: ((PlaceAutoBetResponseModel?) -> Unit)?) {
        this.onPlaceBetResponse = onPlaceBetResponse
    }

    fun setShowLoading(showLoading: ((Boolean?) -> Unit)?) {
        this.showLoading = showLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AutoTalsaVoSlipBinding.inflate(inflater, container, true)
        viewModel.loadingCallback = showLoading
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Unbinds before clearing the field. After this point any use of binding throws.
        _binding?.unbind()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the range must exist before bindViews, because updateTalsaVoSummary and
        // setupOddLimits copy it, and a null range stays null. The adapter must exist before
        // bindViews attaches it to the list.
        resetAutoBetRange()
        initAdapter()
        bindViews()
        observeJalveDorItems()
        observeRefresh()
        setupTaxCard()
    }

    /**
     * Replaces any range kept in the view model with all odds at zero, so each new view rebuilds
     * the range from the slip.
     */
    private fun resetAutoBetRange() {
        viewModel.autoBetState = AutoBetRange(0.0, 0.0, 0.0)
    }

    /**
     * The adapter's remove and edit callbacks receive items, while its match and expand callbacks
     * receive list positions.
     */
    private fun initAdapter() {
        adapter = JalveDorAdapter(
            onRemoveClick = { onBetItemRemoved(it) },
            onMatchClick = { onPositionClicked(it) },
            onExpandClick = { onToggleExpand(it) },
            onEditClick = { onItemMatchClicked(it) },
            jalveDorType = JalveDorType.AUTO_BET
        )
    }

    /**
     * Refreshes the max bet and the header visibility. The list itself updates later through the
     * debounced items flow.
     */
    private fun onBetItemRemoved(item: JalveDorItem) {
        removeItem(item)
        updateEmptyState()
    }

    private fun onPositionClicked(position: Int) {
        onMatchSelected?.invoke(position)
    }

    /**
     * Flips isExpanded on a copy of the item and writes the whole list back to the manager. The
     * adapter only sees the change once the items flow emits.
     */
    private fun onToggleExpand(position: Int) {
        val items = viewModel.jalveDorManager.getJalveDorItems().toMutableList()
        items[position] = items[position].copy(isExpanded = !items[position].isExpanded)
        viewModel.jalveDorManager.setItems(items)
    }

    /**
     * Removes the item from the slip and refreshes the max bet before passing its matchId to
     * onMatchSelected.
     */
    private fun onItemMatchClicked(item: JalveDorItem) {
        removeItem(item)
        viewModel.refreshMaxBet()
        onMatchSelected?.invoke(item.matchId)
    }

    /**
     * The tax card is shown only when the config holds tax rules, and clicks on it go to the
     * host's onTaxClick.
     */
    private fun setupTaxCard() {
        binding.headerBinding.includeFooter.cardView.isVisible =
            Config.taxRuleListForJalveDor.isNotEmpty()

        binding.headerBinding.includeFooter.cardView.setOnClickListener(::onTaxCardClick)
    }

    private fun onTaxCardClick(view: View) = onTaxClick?.invoke()

    /**
     * Calls updateTalsaVoSummary first so the range holds the slip's total odds before
     * setupOddLimits and the odd sheet read them.
     */
    private fun bindViews() {
        val headerBinding = binding.headerBinding
        updateTalsaVoSummary()
        // With no bonuses the whole header is hidden. Otherwise the first three bonuses label the
        // chips, a missing bonus leaves its chip with null text, and the fourth chip stays hidden.
        if (viewModel.jalveDorManager.availableBonuses.isEmpty()) headerBinding.root.isVisible = false
        else {
            headerBinding.textTitle.text = viewModel.jalveDorManager.availableBonuses.getOrNull(0)?.signedAmount
            headerBinding.textSubtitle.text =
                viewModel.jalveDorManager.availableBonuses.getOrNull(1)?.signedAmount
            headerBinding.textAmount.text = viewModel.jalveDorManager.availableBonuses.getOrNull(2)?.signedAmount
            headerBinding.textFooter.isVisible = false
        }

        headerBinding.inputThird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text sets the factor to 0.0. Otherwise the text is parsed as a Double, so
            // "12.5" gives 12.5, and then the summary and the button are refreshed.
            if (s.isNullOrEmpty()) viewModel.currentFactor = 0.0
            else viewModel.currentFactor = s.toString().toDouble()
            updateTalsaVoSummary()
            updateConfirmButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        headerBinding.inputThird.hint = formatZeroAmount()

        headerBinding.textTitle.setOnClickListener(chipClickListener)
        headerBinding.textSubtitle.setOnClickListener(chipClickListener)
        headerBinding.textAmount.setOnClickListener(chipClickListener)
        headerBinding.textFooter.setOnClickListener(chipClickListener)

        headerBinding.cardFifth.setOnClickListener(::onDeleteAllClick)

        // Auto-bet lower odd limit
        binding.headerBinding.inputPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends each edit to the view model with true, meaning the lower limit. The setText
            // calls in setupOddLimits and in the odd sheet also land here.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onAmountTextChanged(true, s)
                updateConfirmButton()
            }
        })
        // Auto-bet upper odd limit
        binding.headerBinding.inputSecondary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same path with false for the upper limit, so both limits reach the view model
                // through onAmountTextChanged.
                viewModel.onAmountTextChanged(false, s)
                updateConfirmButton()
            }
        })

        // Both icons open the same odd range sheet.
        headerBinding.iconStart.setOnClickListener { showOddRangeDialog(headerBinding, it) }
        headerBinding.iconEnd.setOnClickListener { showOddRangeDialogFromButton(headerBinding, it) }
        // Apply initial auto-bet fields from config
        setupOddLimits()

        // Limits the stake input to the decimal places given by the manager's rounding state, read
        // once here. A later change in rounding does not update the filter.
        headerBinding.inputThird.filters = arrayOf(
            DecimalDigitsInputFilter(10, viewModel.jalveDorManager.roundingInputState.value),
        )

        updatePlaceBetText()
        // The include header is shown only while the manager reports no PellaDex items.
        // updateEmptyState repeats this check after each removal.
        binding.headerBinding.includeHeader.root.isVisible =
            !viewModel.jalveDorManager.hasPellaDexItems()
        binding.actionButton.setTextColor(ThemeWrapper.sportColors.placeBetButtonTextColor)
        // The tint pairs the place-bet colour with a 70% opacity copy of it, chosen by the
        // button's enabled state.
        binding.actionButton.backgroundTintList = createColorStateList(
            getEnabledStates(),
            ThemeWrapper.sportColors.placeBetButtonColor,
            ThemeWrapper.sportColors.placeBetButtonColor.withOpacityPercent(70)
        )

        binding.actionButton.setOnClickListener(::onPlaceBetClick)
        // Turns off item animations, so list updates redraw without animating.
        binding.slipList.itemAnimator = null
        binding.slipList.adapter = adapter

        // Swipe-to-delete is attached only when the fragment has a context. A swiped position goes
        // to onRemoveItemAt.
        val helper = context?.let {
            ItemTouchHelper(
                JalvedorSwipeDeleteCallback(
                    it,
                    8
                ) { pos -> onRemoveItemAt(pos) })
        }
        helper?.attachToRecyclerView(binding.slipList)
        observeStake()
        // Shows the current items straight away instead of waiting for the debounced flow.
        adapter?.submitList(viewModel.jalveDorManager.getJalveDorItems())
        updateConfirmButton()
        loadColors()
    }

    private fun loadColors() {
        with(binding) {
            headerBinding.inputThird.setHintTextColor(ThemeWrapper.sportColors.textTint)
            headerBinding.inputThird.setTextColor(ThemeWrapper.sportColors.textColor)
            headerBinding.inputThird.hint = formatZeroAmount()
        }
    }


    /**
     * Opens the sheet with the total odds and the current limits, passing 0.0 for a limit whose
     * input is empty. If the chosen min is above the max, an error shows and nothing changes.
     * Otherwise the pair is stored in the range and written to both inputs, which fires their text
     * watchers again.
     */
    private fun showOddRangeDialog(headerBinding: CashoutLayoutBinding, it: View) {
        OddsSelectionSheet.show(
            parentFragmentManager,
            viewModel.autoBetState?.totalOdd.orZero(),
            if (headerBinding.inputPrimary.text.toString().isNotEmpty()) viewModel.autoBetState?.minOdd
                .orZero() else 0.0,
            if (headerBinding.inputSecondary.text.toString().isNotEmpty()) viewModel.autoBetState?.maxOdd
                .orZero() else 0.0,
            viewModel.jalveDorManager.betType
        ) { minOdd, maxOdd ->
            if (minOdd > maxOdd) {
                showOddRangeError()
                return@show
            }
            viewModel.updateAutoBetState(
                viewModel.autoBetState?.copy(
                    minOdd = minOdd,
                    maxOdd = maxOdd
                )
            )

            headerBinding.inputPrimary.setText(minOdd.formatBalance())
            headerBinding.inputSecondary.setText(maxOdd.formatBalance())
        }


    }

    private fun showOddRangeDialogFromButton(headerBinding: CashoutLayoutBinding, it: View) {
        showOddRangeDialog(headerBinding, it)
    }

    private fun onDeleteAllClick(view: View) {
        showDeleteAllDialog()
    }

    /**
     * Logged-out users are sent to authentication, and only logged-in users reach placeBet.
     */
    private fun onPlaceBetClick(view: View?) {
        if (!FeatureFlags.isLoggedIn()) AuthenticationActivity.launchKeepingState(requireContext(), true)
        else placeBet()
    }

    private fun onRemoveItemAt(pos: Int) {
        removeItemAt(pos)
        updateEmptyState()
    }


    /**
     * Writes the view model's stake into the input, trimmed to the rounding digits, and clears the
     * input on null. The setText fires the stake watcher, so currentFactor follows the flow as
     * well.
     */
    private fun observeStake() {
        collectWhenStarted(viewModel.amountStateFlow) { stake ->
            if (stake != null) {
                binding.headerBinding.inputThird.setText(
                    stake.toPlainDecimalString().sanitizeDecimalInput(
                        viewModel.jalveDorManager.roundingInputState.value
                    )
                )
            } else {
                binding.headerBinding.inputThird.setText("")
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeJalveDorItems() {
        // Buffered and debounced by 1000 ms, so a burst of item changes renders only the latest
        // list, once the flow has been quiet for a second.
        collectWhenStarted(viewModel.jalveDorManager.getItemsFlow().buffer().debounce(1000)) {
            adapter?.submitList(it)
            updateTalsaVoSummary()
            updateConfirmButton()
        }
    }

    private fun observeRefresh() {
        // Each bet count change only refreshes the button text. The count value itself is not
        // used.
        viewModel.betCountLiveData
            .observe(viewLifecycleOwner) { count -> onRefreshEvent(count) }
    }

    private fun onRefreshEvent(count: Int?) {
        updatePlaceBetText()
    }

    private fun updateEmptyState() {
        binding.headerBinding.includeHeader.root.isVisible =
            !viewModel.jalveDorManager.hasPellaDexItems()
    }

    /**
     * The first three chips add their bonus amount to the current stake text through sumAmounts,
     * and a missing bonus adds 0. The fourth chip instead places a tournament bet using the
     * current factor and the real balance.
     */
    private fun onChipClick(view: View) {
        when (view.id) {
            binding.headerBinding.textTitle.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(0)?.amount.orZero()
                    )
                )
            }

            binding.headerBinding.textSubtitle.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(1)?.amount.orZero()
                    )
                )
            }

            binding.headerBinding.textAmount.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.availableBonuses.getOrNull(2)?.amount.orZero()
                    )
                )
            }

            binding.headerBinding.textFooter.id -> {
                // Uses currentFactor, which the stake watcher keeps in step with the input text.
                viewModel.placeTournamentBet(
                    viewModel.currentFactor,
                    true,
                    true,
                    true,
                    BalanceType.Real
                )
            }
        }
    }

    /**
     * A position past the end of the list does nothing. The max bet is refreshed only after an
     * item is actually removed.
     */
    private fun removeItemAt(pos: Int) {
        val jalveDorItem = viewModel.jalveDorManager.getJalveDorItems().getOrNull(pos)
        if (jalveDorItem == null) return

        viewModel.jalveDorManager.removeBetItem(jalveDorItem)

        viewModel.refreshMaxBet()
    }

    /**
     * Removes by item rather than by position, and always refreshes the max bet afterwards.
     */
    private fun removeItem(jalveDorItem: JalveDorItem) {
        viewModel.jalveDorManager.removeBetItem(jalveDorItem)
        viewModel.refreshMaxBet()
    }

    /**
     * Refuses to send a range whose min is above its max. A null range skips this check and sends
     * zero for both odds. The view model takes the max odd first, then the min.
     */
    private fun placeBet() {
        val minRange = viewModel.autoBetState?.minOdd
        val maxRange = viewModel.autoBetState?.maxOdd
        if(minRange != null && maxRange != null && minRange > maxRange) {
            showOddRangeError()
            return
        }
        viewModel.placeAutoBet(
            viewModel.autoBetState?.maxOdd.orZero(),
            viewModel.autoBetState?.minOdd.orZero(),
            binding.headerBinding.includeHeader.checkBox.isChecked,
            onPlaceBetResponse
        )
    }

    /**
     * Finds the slip's total odds in the bet type's odd steps and proposes the next step up as the
     * lower limit, with the config maximum as the upper limit.
     */
    private fun setupOddLimits() {
        val headerBinding = binding.headerBinding

        val betList = getOddsSteps(viewModel.jalveDorManager.betType)

        val oddsIndex = betList.indexOf(viewModel.autoBetState?.totalOdd.orZero())

        val currentOdd = betList[oddsIndex + 1]

        val currentMaxOdd = Config.talsaVoMaxTotalOdd.toDouble()

        // The pair is stored in the range only when the index is above 0 and below the last step.
        // For example, with steps 1.5, 2.0 and 3.0 and a total of 2.0, the index is 1 and 3.0
        // becomes minOdd. With a total of 1.5, the index is 0, so the first branch runs and then
        // its text is overwritten with 2.0 below.
        if (oddsIndex.isNullOrZero() || oddsIndex == -1 || oddsIndex >= getOddsSteps(viewModel.jalveDorManager.betType).size - 1) {
            headerBinding.inputPrimary.setText(
                findMinAboveThreshold(
                    viewModel.autoBetState?.totalOdd.orZero(),
                    getOddsSteps(viewModel.jalveDorManager.betType)
                )?.formatBalance()
            )
        } else {
            viewModel.updateAutoBetState(
                viewModel.autoBetState?.copy(
                    minOdd = currentOdd.toDouble(), maxOdd = currentMaxOdd
                )

            )
        }
        // Both inputs end with the next step and the config maximum. Their watchers pass these
        // values on to onAmountTextChanged.
        headerBinding.inputPrimary.setText(currentOdd.toDouble().formatBalance())
        headerBinding.inputSecondary.setText(currentMaxOdd.formatBalance())

    }

    /**
     * Shows the login label while logged out. observeRefresh calls this again on every bet count
     * change.
     */
    private fun updatePlaceBetText() {
        with(binding.actionButton) {
            text = if (!FeatureFlags.isLoggedIn())
                TranslationsPrefService.general.loginButton
            else TranslationsPrefService.sportTranslations.jalvedorPlaceBet
        }
    }


    private fun showOddRangeError() {
        val errorInfo = ErrorInfo.newBuilder()
            .withKey(TranslationsPrefService.sportTranslations.titleJalvedor)
            .withType(7)
            .withMessage(TranslationsPrefService.sportTranslations.autobetRangeSelectionError)
            .build()
        // Does nothing once the fragment has no view, because the snackbar needs a view to anchor
        // to.
        val view = view ?: return
        MessageHelper.showSnackbarInView(requireActivity(), errorInfo, view)
    }

    /**
     * Skips the dialog when the fragment is not added or has no context. Confirming the dialog
     * clears every slip item.
     */
    private fun showDeleteAllDialog() {
        val context = context
        if (!isAdded || context == null) return
        val translations = TranslationsPrefService.sportTranslations

        val title = translations.jalvedorDeleteAll
        val message = translations.jalvedorAreYouSureDelete
        val okText = translations.jalvedorDelete
        val cancelText = translations.cashoutBtnCancle

        context.showDialog(
            title,
            message,
            okText,
            cancelText,
            true,
            ::onDeleteAllConfirmed,
            ::onDeleteAllCancelled,
        )
    }

    /**
     * Clears the items in the manager only. The list and the summary catch up through the
     * debounced items flow.
     */
    private fun onDeleteAllConfirmed(dialog: DialogInterface) {
        viewModel.jalveDorManager.clearAll()
        dialog.dismiss()
    }

    private fun onDeleteAllCancelled(dialog: DialogInterface) = dialog.dismiss()

    /**
     * Stores the slip's Multi total odds in the range, which the odd sheet and setupOddLimits
     * read, and shows the formatted total.
     */
    private fun updateTalsaVoSummary() {
        viewModel.updateAutoBetState(viewModel.autoBetState?.copy(
            totalOdd = viewModel.jalveDorManager.calculateTotalOdds(JalveDorBetType.Multi)
        ))

        binding.headerBinding.textMultiTotal.text =
            viewModel.jalveDorManager.formatMultiTotal(JalveDorBetType.Multi)
    }

}
