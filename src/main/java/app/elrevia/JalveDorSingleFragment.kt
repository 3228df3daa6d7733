/*
 * Drives the auto-bet single slip: a list of slip items, a stake field (noteInput) with quick-add
 * buttons, and two odds fields (codeInput and amountInput) that bound an odds range for a
 * place-bet button. The host's callbacks are injected through createInstance before the view
 * exists and are kept in nullable fields. onViewCreated zeroes the range in the view model, builds
 * the adapter, then wires the views, observers and tax card in that order. Text edits,
 * quick-button taps, sheet results and item-list emissions all go into JalveDorSingleViewModel,
 * and each re-runs updatePlaceBetEnabled so the button follows the inputs. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.elrevia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import app.extensions2.collectWhenStarted
import app.format.DecimalDigitsInputFilter
import app.jalvedor.balance.BalanceType
import app.jalvedor.ui2.JalveDorAdapter
import obnetro.AutoBetRange
import app.databinding.AutoSingleJalveDorBinding
import app.databinding.JalveDorInputBinding
import app.theme.createColorStateList
import app.theme.getCheckedStates
import app.theme.getEnabledStates
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import app.util4.doubleOrZero
import app.util4.isNullOrZero
import app.fenvimex.FeatureFlags
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.JalvedorSwipeDeleteCallback
import com.selvetia.app.application.betslipnew.managers.findMinAboveThreshold
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.getOddsSteps
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorSingleViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * The fragment keeps no slip state of its own; items, amounts and the odds range are read from and
 * written to the view model, and the fragment holds only the binding, the adapter and the host
 * callbacks.
 */
class JalveDorSingleFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so no views are held after the view is
     * destroyed.
     */
    private var binding: AutoSingleJalveDorBinding? = null

    /**
     * These are plain fields filled only by the setters below, so an instance not built through
     * createInstance has them null and every ?.invoke on them does nothing.
     */
    private var onPlaceBet: ((Any?) -> Unit)? = null
    private var onShowLoading: ((Boolean) -> Unit)? = null
    private var onMatchClick: ((Int) -> Unit)? =
        null
    private var onTaxClick: (() -> Unit)? = null

    private val viewModel: JalveDorSingleViewModel by viewModels()
    private var jalveDorAdapter: JalveDorAdapter? = null
    /**
     * Asserts non-null, so any use outside the onCreateView to onDestroyView window throws a
     * NullPointerException.
     */
    private val requireBinding get() = binding!!
    companion object {
        private const val ITEM_SPAN = 8
        /**
         * Wires all four host callbacks; the match and tax callbacks may be null, while loading
         * and place-bet must be given.
         */
        fun createInstance(
            showLoading: ((Boolean) -> Unit),
            placeBetResponseNew: ((Any?) -> Unit),
            function: ((Int) -> Unit)?,
            function1: (() -> Unit)?
        ): JalveDorSingleFragment {
            val fragment = JalveDorSingleFragment()
            fragment.setPlaceBetListener(placeBetResponseNew)
            fragment.setShowLoadingListener(showLoading)
            fragment.setMatchClickListener(function)
            fragment.setTaxClickListener(function1)
            return fragment
        }
    }
    /**
     * Must run before setupViews, which hands jalveDorAdapter to the RecyclerView; called later,
     * the list would get a null adapter.
     */
    private fun setupAdapter() {
        jalveDorAdapter = JalveDorAdapter(
            onRemoveClick = { item ->
                handleItemClick(item)
            },
            onMatchClick = { position ->
                handleSelectPosition(position)
            },
            onExpandClick = { position ->
                toggleExpanded(position)
            },
            onEditClick = { item ->
                handleMatchClick(item)
            },
            jalveDorType = JalveDorType.AUTO_BET
        )
    }
    /**
     * Removing an item can change which markets are offered, so the check is re-run right after
     * the removal.
     */
    private fun handleItemClick(item: JalveDorItem) {
        removeItem(item)
        viewModel.checkOfferMarkets()
    }
    private fun handleSelectPosition(position: Int) {
        onMatchClick?.invoke(position)
    }
    /**
     * Works on a copy of the items list, swapping the item at position for a copy with isExpanded
     * flipped, then writes the list back through setItems instead of editing the adapter; a
     * position outside the list throws IndexOutOfBoundsException.
     */
    private fun toggleExpanded(position: Int) {
        val update = viewModel.jalveDorManager.jalveDorItems.toMutableList()
        update[position] = update[position].run {
            copy(isExpanded = !isExpanded)
        }
        viewModel.jalveDorManager.setItems(update)
    }
    /**
     * Editing drops the item from the slip and re-checks markets before giving its matchId to the
     * host.
     */
    private fun handleMatchClick(item: JalveDorItem) {
        removeItem(item)
        viewModel.checkOfferMarkets()
        onMatchClick?.invoke(item.matchId)
    }
    /**
     * Clears the stored range to zeros so sheets and place-bet start from an empty range each time
     * the view is created.
     */
    private fun resetAutoBetRange() {
        viewModel.setAutoJalveDorState(AutoBetRange(0.0, 0.0, 0.0))
    }
    /**
     * One listener serves all four quick buttons; onQuickAmountClick tells them apart by view id.
     */
    private val quickAmountClickListener = View.OnClickListener { view ->
        onQuickAmountClick(view)
    }
    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                if (it.isNotEmpty()) {
                viewModel.setAutoBetAmount(it.toString().toDouble())
            } else {
                viewModel.setAutoBetAmount(0.0)
            }
             } ?: viewModel.setAutoBetAmount(0.0)
            viewModel.applyAutoBetAmount()
            updatePlaceBetEnabled()
        }
    }
    /**
     * The tax card is shown only when Config.taxRuleListForJalveDor has at least one rule.
     */
    private fun setupTaxCard() {
        requireBinding.sectionView.toolbarInclude.cardView.visibility =
            if (Config.taxRuleListForJalveDor.isEmpty()) View.GONE else View.VISIBLE
        requireBinding.sectionView.toolbarInclude.cardView.setOnClickListener { onTaxClicked() }
    }
    private fun onTaxClicked() {
        onTaxClick?.invoke()
    }
    /**
     * Enabled only when the view model allows it, both odds fields hold text and no slip item is a
     * restricted event; a single restricted item disables the button whatever the fields say.
     */
    private fun updatePlaceBetEnabled() {
        val isEnable = viewModel.isPlaceBetAllowed()
                && requireBinding.sectionView.amountInput.text?.toString().orEmpty().isNotEmpty()
                && requireBinding.sectionView.codeInput.text?.toString().orEmpty().isNotEmpty()
                && viewModel.jalveDorManager.jalveDorItems.firstOrNull { it.isRestrictedEvent } == null
        requireBinding.button.isEnabled = isEnable
    }
    private fun setupViews() {
        with(requireBinding) {
            sectionView.rowInclude.checkBox.buttonIconTintList =
                createColorStateList(
                    getCheckedStates(),
                    ThemeWrapper.sportColors.accentColor,
                    ThemeWrapper.sportColors.textTint
                )
            with(sectionView) {
                // With no bonuses the whole input section root is hidden, though the listeners
                // below are still attached; otherwise the first three quick buttons show bonuses 0
                // to 2, and getOrNull leaves a button's text null when fewer bonuses exist.
                if (viewModel.jalveDorManager.availableBonuses.isEmpty()) {
                    root.visibility = View.GONE
                } else {
                    val odds = viewModel.jalveDorManager.availableBonuses
                    valueOne.text = odds.getOrNull(0)?.signedAmount
                    valueTwo.text = odds.getOrNull(1)?.signedAmount
                    valueThree.text = odds.getOrNull(2)?.signedAmount
                    valueFour.text = odds.getOrNull(3)?.formattedAmount
                    valueFour.visibility = View.GONE
                }
                // The stake field reports through amountWatcher on every keystroke.
                noteInput.addTextChangedListener(amountWatcher)
                valueOne.setOnClickListener(quickAmountClickListener)
                valueTwo.setOnClickListener(quickAmountClickListener)
                valueThree.setOnClickListener(quickAmountClickListener)
                valueFour.setOnClickListener(quickAmountClickListener)
                // The odds watchers fire in afterTextChanged, and they are attached before the
                // setText calls below, so the initial odds written here also reach the view model
                // through onAmountTextChanged.
                codeInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.onAmountTextChanged(isSelectFrom = true, s)
                        updatePlaceBetEnabled()
                    }
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                amountInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.onAmountTextChanged(isSelectFrom = false, s)
                        updatePlaceBetEnabled()
                    }
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                clearIcon.setOnClickListener {
                    openMinOddDialog(this)
                }
                infoIcon.setOnClickListener {
                    openMaxOddDialog(this)
                }
                val oddsStep =
                    getOddsSteps(viewModel.jalveDorManager.betType)
                // This needs at least one slip item; jalveDorItems[0] throws on an empty list.
                // indexOf needs the odd to equal a step exactly.
                val index = oddsStep.indexOf(viewModel.jalveDorManager.jalveDorItems[0].factor)
                // Without an exact step match, start from the nearest step above the first item's odd
                if (index.isNullOrZero() || index == -1) {
                    // A null result from findMinAboveThreshold writes null into codeInput, leaving
                    // the field empty.
                    val minAbove = findMinAboveThreshold(
                        viewModel.jalveDorManager.jalveDorItems[0].factor,
                        getOddsSteps(
                            viewModel.jalveDorManager.betType
                        )
                    )
                    codeInput.setText(minAbove?.let { BalanceFormatter.formatBalance(it.toDouble()) })
                } else {
                    // An exact match starts one step higher: with steps 1.5, 2.0, 3.0 and a first
                    // odd of 2.0, index is 1 and codeInput gets 3.0; index 0 never gets here
                    // because isNullOrZero sends it to the branch above.
                    codeInput.setText(
                        BalanceFormatter.formatBalance(
                            getOddsSteps(
                                betType = viewModel.jalveDorManager.betType
                            )[index + 1].toDouble()
                        )
                    )
                }
                // The other bound starts at the configured single auto-bet maximum total odd.
                amountInput.setText(BalanceFormatter.formatBalance(Config.singleAutoBetMaxTotalOdd.toDouble()))
            }

            // Button text and state are refreshed only after both odds fields hold their starting
            // values.
            updatePlaceBetText()
            updatePlaceBetEnabled()
            // The checkbox row is hidden when the slip holds any live item.
            with(sectionView.rowInclude.root) {
                visibility = if (viewModel.jalveDorManager.hasLiveItems()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            button.setTextColor(ThemeWrapper.sportColors.placeBetButtonTextColor)
            // The button tint is built from placeBetButtonColor and a 70 percent opacity version
            // of it, keyed on enabled states.
            button.backgroundTintList = createColorStateList(
                getEnabledStates(),
                ThemeWrapper.sportColors.placeBetButtonColor,
                ThemeWrapper.sportColors.placeBetButtonColor.withOpacityPercent(70)
            )
            button.setOnClickListener { onPlaceBetClicked() }
            // With no animator, list updates redraw without item animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = jalveDorAdapter
            // Swipe-to-delete is attached only when a context is present; a swipe passes the
            // adapter position to onItemRemoved.
            context?.let {
                val deleteCallback = JalvedorSwipeDeleteCallback(it, ITEM_SPAN) { index ->
                    onItemRemoved(index)
                }
                ItemTouchHelper(deleteCallback).attachToRecyclerView(recyclerView)
            }
            // The first list is submitted directly; later lists come through the debounced flow in
            // observeLifecycleFlow.
            jalveDorAdapter?.submitList(viewModel.getJalveDorItems())
            requireBinding.sectionView.noteInput.setHintTextColor(ThemeWrapper.sportColors.textTint)
            requireBinding.sectionView.noteInput.setTextColor(ThemeWrapper.sportColors.textColor)
            requireBinding.sectionView.noteInput.hint =
                formatZeroAmount()

            // Caps the stake at 10 integer digits, with decimals taken from roundingInputState as
            // it is at setup time; a later change to that state does not rebuild the filter.
            requireBinding.sectionView.noteInput.filters = arrayOf(
                DecimalDigitsInputFilter(
                    maxIntegerDigits = 10,
                    maxDecimalDigits = viewModel.jalveDorManager.roundingInputState.value
                )
            )
        }
    }

    /**
     * The sheet's reference odd is the first slip item's factor; each stored bound is offered to
     * the sheet only while its field has text, otherwise 0.0 is passed, and the chosen pair goes
     * to applyMinOddRange.
     */
    private fun openMinOddDialog(sectionView: JalveDorInputBinding) {
     val minOdd =    viewModel.jalveDorManager.jalveDorItems[0].factor
        val maxOdd =    sectionView.codeInput.text.toString()
        val minVisible = if (maxOdd.isNotEmpty()) {
            viewModel.getAutoJalveDorState()?.maxOdd.doubleOrZero()
        } else {
            0.0
        }
        val maxVisible = if (sectionView.amountInput.text.toString().isNotEmpty()) {
            viewModel.getAutoJalveDorState()?.minOdd.doubleOrZero()
        } else {
            0.0
        }
        OddsSelectionSheet.show(
            parentFragmentManager,
            minOdd, minVisible, maxVisible,
            viewModel.jalveDorManager.betType
        ) { min, max ->
            applyMinOddRange(sectionView, min, max)
        }
    }
    /**
     * A pair with min greater than max shows the range error and leaves state and fields
     * untouched; otherwise the pair is stored and min is written to codeInput and max to
     * amountInput, which fires their watchers, so 1.5 and 3.0 fill the two fields.
     */
    private fun applyMinOddRange(
        sectionView: JalveDorInputBinding,
        min: Double,
        max: Double,
    ) {
        if (min > max) {
            showRangeError()
            return
        }
        viewModel.updateAutoJalveDorState(viewModel.getAutoJalveDorState()?.copy(maxOdd = min, minOdd = max))
        sectionView.codeInput.setText( BalanceFormatter.formatBalance(min))
        sectionView.amountInput.setText(BalanceFormatter.formatBalance(max))
    }
    /**
     * Takes the same steps as openMinOddDialog but sends the chosen pair to applyMaxOddRange.
     */
    private fun openMaxOddDialog(sectionView: JalveDorInputBinding) {
        val minOdd =    viewModel.jalveDorManager.jalveDorItems[0].factor
        val maxOdd =    sectionView.codeInput.text.toString()
        val minVisible = if (maxOdd.isNotEmpty()) {
            viewModel.getAutoJalveDorState()?.maxOdd.doubleOrZero()
        } else {
            0.0
        }
        val maxVisible = if (sectionView.amountInput.text.toString().isNotEmpty()) {
            viewModel.getAutoJalveDorState()?.minOdd.doubleOrZero()
        } else {
            0.0
        }
        OddsSelectionSheet.show(
            parentFragmentManager,
            minOdd, minVisible, maxVisible,
            viewModel.jalveDorManager.betType
        ) { min, max ->
            applyMaxOddRange(sectionView, min, max)
        }
    }

    /**
     * Same guard as applyMinOddRange: min greater than max stops with the range error, and nothing
     * is stored or written.
     */
    private fun applyMaxOddRange(
        sectionView: JalveDorInputBinding,
        min: Double,
        max: Double
    ) {
        if (min > max) {
            showRangeError()
            return
        }

        viewModel.updateAutoJalveDorState(viewModel.getAutoJalveDorState()?.copy(maxOdd = min, minOdd = max))
        sectionView.codeInput.setText(
            BalanceFormatter.formatBalance(min)
        )
        sectionView.amountInput.setText(
            BalanceFormatter.formatBalance(max)

        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoSingleJalveDorBinding.inflate(
            inflater,
            container,
            true
        )
        // The view model's place-bet callback is cast to Boolean for the loading callback, so it
        // must pass a Boolean or the cast throws ClassCastException.
        viewModel.setPlaceBetCallback { onShowLoading?.invoke(it as Boolean) }
        return requireBinding.root
    }
    private fun onPlaceBetClicked() {
        // Resolves to the private onPlaceBet function, not the nullable callback field of the same
        // name, which that function passes on.
        onPlaceBet()
    }
    private fun onItemRemoved(position: Int) {
        selectItem(position)
    }
    /**
     * Collects only while the view is at least STARTED; debounce emits a list only after a full
     * second with no newer one, and collectLatest cancels an unfinished block when a newer list
     * arrives.
     */
    private fun observeLifecycleFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.jalveDorManager.getItemsFlow()
                    .debounce(1000)
                    .collectLatest { items ->
                        jalveDorAdapter?.submitList(items)
                        updatePlaceBetEnabled()
                        updatePlaceBetText()
                    }
            }
        }
    }

    private fun observeJalveDorChanges() {
        // A change in the slip count refreshes only the button text, not its enabled state.
        viewModel.getJalveDorCountLiveData().observe(viewLifecycleOwner) {
            onJalveDorChanged()
        }
    }

    private fun onJalveDorChanged() {
        updatePlaceBetText()
    }
    private fun onQuickAmountClick(view: View) {
        // The first three buttons map to bonus indexes 0 to 2; the bonus amount, or 0.0 when
        // missing, is added to the current stake text by sumAmountText and written back to
        // noteInput, which fires amountWatcher. Any other view id does nothing.
        val index = when (view.id) {
            requireBinding.sectionView.valueOne.id -> 0
            requireBinding.sectionView.valueTwo.id -> 1
            requireBinding.sectionView.valueThree.id -> 2
            requireBinding.sectionView.valueFour.id -> {
                // The fourth quick button places the bet directly from the real balance
                viewModel.getMaxBetAmount(
                    viewModel.getAutoBetAmount(), true, true, true, BalanceType.Real,
                    viewModel.jalveDorManager.jalveDorItems
                )
                return
            }
            else -> return
        }
        val amountText =  requireBinding.sectionView.noteInput.text.toString()
        val temp = viewModel.jalveDorManager.availableBonuses.getOrNull(index)?.amount.doubleOrZero()
        val amount = viewModel.sumAmountText(
            amountText = amountText,
            favoriteAmount = temp
        )

        requireBinding.sectionView.noteInput.setText(amount)
    }
    private fun onPlaceBet() {
        // A logged-out user is sent to authentication and no bet is placed.
        if (!FeatureFlags.isLoggedIn()) {
            AuthenticationActivity.launchLogout(requireContext(), true)
            return
        }
        val autoBetRange = viewModel.getAutoJalveDorState()
        var minOdd = autoBetRange?.maxOdd
        var maxOdd = autoBetRange?.minOdd
        // The range check runs only when both bounds are stored; a missing bound reaches
        // placeAutoBet as 0.0 through doubleOrZero.
        if (minOdd != null && maxOdd != null && minOdd > maxOdd) {
            showRangeError()
            return
        }
        // The checkbox state and the host's place-bet callback are passed along with the range.
        viewModel.placeAutoBet(
            maxOdd.doubleOrZero(),
            minOdd.doubleOrZero(),
            requireBinding.sectionView.rowInclude.checkBox.isChecked, onPlaceBet
        )
    }
    private fun selectItem(position: Int) {
        // A position outside the list is ignored through getOrNull.
        viewModel.jalveDorManager.jalveDorItems.getOrNull(position)?.let { jalveDorItem ->
            viewModel.jalveDorManager.removeBetItem(jalveDorItem = jalveDorItem)
        }
    }
    private fun updatePlaceBetText() {
        // The label follows login state: the place-bet text when logged in, the login text
        // otherwise.
        requireBinding.button.text = if (FeatureFlags.isLoggedIn()) {
            TranslationsPrefService.sportTranslations.jalvedorPlaceBet
        } else {
            TranslationsPrefService.general.loginButton
        }
    }
    private fun removeItem(jalveDorItem: JalveDorItem) {
        viewModel.removeJalveDorItem(jalveDorItem)
    }
    private fun showRangeError() {
        val errorInfo = ErrorInfo.newBuilder()
            .withKey(TranslationsPrefService.sportTranslations.titleJalvedor)
            .withCode(7)
            .withMessage(TranslationsPrefService.sportTranslations.autobetRangeSelectionError)
            .build()
        // The snackbar is shown only while the fragment still has a view; otherwise the error is
        // dropped.
        view?.let {
            MessageHelper.showSnackbarInView(requireActivity(), errorInfo, it)
        }
    }
    fun setMatchClickListener(function: ((Int) -> Unit)?) {
        onMatchClick = function
    }
    fun setTaxClickListener(function: (() -> Unit)?) {
        onTaxClick = function
    }
    /**
     * Each setter replaces any earlier callback, and passing null clears it.
     */
    fun setPlaceBetListener(v: ((Any?) -> Unit)?) {
        onPlaceBet = v
    }
    fun setShowLoadingListener(w: ((Boolean) -> Unit)?) {
        onShowLoading = w
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The range is zeroed first and the adapter built before setupViews, which reads both.
        resetAutoBetRange()
        setupAdapter()
        setupViews()
        observeLifecycleFlow()
        observeJalveDorChanges()
        setupTaxCard()
        // Each non-null max bet amount is written as text into the stake field, which fires
        // amountWatcher; null values are ignored.
        collectWhenStarted(viewModel.getMaxBetAmountFlow()) {
            it?.let {
                requireBinding.sectionView.noteInput.setText(it.toString())
            }
        }
    }
    override fun onDestroyView() {
        // The binding is unbound and cleared before super so nothing keeps the destroyed views.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

}
