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
import com.selvetia.app.application.betslipnew.managers.getHint
import com.selvetia.app.application.betslipnew.managers.getOddsSteps
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel
import com.selvetia.app.application.betslipnew.viewmodels.Multi23ViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.AutoTalsaVoSlipBinding
import app.databinding.CashoutLayoutBinding
import dialogs.DialogUtils
import extensions.formatDecimal
import extensions.isNullOrZero
import extensions.orZero
import extensions.toDecimal
import app.format.DecimalDigitsInputFilter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import lifecycle.collectWhenStarted
import styling.applyAlpha
import styling.buttonStates
import styling.createColorStateList
import styling.theme

/**
 * Multi tab of the bet slip:
 *  - Quick stake chips taken from the bet slip manager's types (3 chips) and a hidden 4th chip.
 *  - Auto-bet odd range inputs (from / to) with an odd range selection sheet.
 *  - Swipe-to-delete for slip items and a delete-all dialog.
 */
class JalveDorMultiFragment : BaseFragment() {
    private var onPlaceBetResponse: ((Multi23ViewModel.PlaceBetResponseNew?) -> Unit)? = null
    private var showLoading: ((Boolean?) -> Unit)? = null
    private var _binding: AutoTalsaVoSlipBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!
    private var onMatchSelected: ((Int) -> Unit)? = null
    private var adapter: JalveDorAdapter? = null
    private var onTaxClick: (() -> Unit)? = null

    private val viewModel: JalveDorMultiViewModel by viewModels()

    /**
     * The button is enabled only when betting is allowed, both odd limits are non-empty and no
     * slip item is restricted.
     */
    private fun updateConfirmButton() {
        // Enabled only when betting is allowed, both odd limits are filled and no item is restricted
        if (!viewModel.isPlaceBetAvailable() ||
            binding.headerBinding.inputSecondary.text.toString().isEmpty() ||
            binding.headerBinding.inputPrimary.text.toString().isEmpty()) {
            binding.actionButton.isEnabled = false
            return
        }
        binding.actionButton.isEnabled =
            viewModel.jalveDorManager.getJalveDorItems().none { it.isRestrictedEvent }
    }

    private val chipClickListener = View.OnClickListener { view -> onChipClick(view) }

    companion object Companion {
        /**
         * The callbacks live only in fields set here or through the setters. Every use goes
         * through ?.invoke, so a fragment built without them does nothing on those events.
         */
        fun create(
            showLoading: (Boolean?) -> Unit,
            placeBetResponseNew: (Multi23ViewModel.PlaceBetResponseNew?) -> Unit,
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

    fun setOnPlaceBetResponse(onPlaceBetResponse: ((Multi23ViewModel.PlaceBetResponseNew?) -> Unit)?) {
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
        // showLoading must be set before the view is created, because the view model receives it
        // here.
        viewModel.setShowLoading(showLoading)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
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

    private fun resetAutoBetRange() {
        viewModel.initAutoBetState(AutoBetRange(0.0, 0.0, 0.0))
    }

    private fun initAdapter() {
        adapter = JalveDorAdapter(
            onItemRemoved = { onBetItemRemoved(it) },
            onPositionClicked = { onPositionClicked(it) },
            onToggleIsExpanded = { onToggleExpand(it) },
            onItemMatchClicked = { onItemMatchClicked(it) },
            type = JalveDorType.AUTO_BET
        )
    }

    private fun onBetItemRemoved(item: JalveDorItem) {
        removeItem(item)
        updateEmptyState()
    }

    private fun onPositionClicked(position: Int) {
        onMatchSelected?.invoke(position)
    }

    private fun onToggleExpand(position: Int) {
        val items = viewModel.jalveDorManager.getJalveDorItems().toMutableList()
        // The position comes from the adapter and must index the manager's current list. The item
        // is replaced by a copy with isExpanded flipped.
        items[position] = items[position].copy(isExpanded = !items[position].isExpanded)
        viewModel.jalveDorManager.updateItems(items)
    }

    private fun onItemMatchClicked(item: JalveDorItem) {
        removeItem(item)
        // The item is removed and the view model cleared before the match callback runs with the
        // removed item's matchId.
        viewModel.clearAll()
        onMatchSelected?.invoke(item.matchId)
    }

    private fun setupTaxCard() {
        binding.headerBinding.includeFooter.taxCard.isVisible =
            Config.taxRuleListForJalveDor.isNotEmpty()

        binding.headerBinding.includeFooter.taxCard.setOnClickListener(::onTaxCardClick)
    }

    private fun onTaxCardClick(view: View) = onTaxClick?.invoke()

    private fun bindViews() {
        val headerBinding = binding.headerBinding
        updateTalsaVoSummary()
        // Chip texts come from types 0, 1 and 2. If there are fewer than three types, the missing
        // chips get null text.
        if (viewModel.jalveDorManager.getTypes().isEmpty()) headerBinding.root.isVisible = false
        else {
            headerBinding.textTitle.text = viewModel.jalveDorManager.getTypes().getOrNull(0)?.text
            headerBinding.textSubtitle.text =
                viewModel.jalveDorManager.getTypes().getOrNull(1)?.text
            headerBinding.textAmount.text = viewModel.jalveDorManager.getTypes().getOrNull(2)?.text
            // The fourth chip is hidden, but it keeps its click listener.
            headerBinding.textFooter.isVisible = false
        }

        headerBinding.inputThird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) viewModel.setCurrentFactor(0.0)
            else viewModel.setCurrentFactor(s.toString().toDouble())
            updateTalsaVoSummary()
            updateConfirmButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        headerBinding.inputThird.hint = getHint()

        headerBinding.textTitle.setOnClickListener(chipClickListener)
        headerBinding.textSubtitle.setOnClickListener(chipClickListener)
        headerBinding.textAmount.setOnClickListener(chipClickListener)
        headerBinding.textFooter.setOnClickListener(chipClickListener)

        headerBinding.cardFifth.setOnClickListener(::onDeleteAllClick)

        // Auto-bet lower odd limit
        binding.headerBinding.inputPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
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
                viewModel.onAmountTextChanged(false, s)
                updateConfirmButton()
            }
        })

        headerBinding.iconStart.setOnClickListener { showOddRangeDialog(headerBinding, it) }
        headerBinding.iconEnd.setOnClickListener { showOddRangeDialogFromButton(headerBinding, it) }
        // Apply initial auto-bet fields from config
        setupOddLimits()

        // Stake input is limited by the manager's decimal places, the same precision observeStake
        // formats with.
        headerBinding.inputThird.filters = arrayOf(
            DecimalDigitsInputFilter(10, viewModel.jalveDorManager.getDecimalPlaces().value),
        )

        updatePlaceBetText()
        binding.headerBinding.includeHeader.root.isVisible =
            !viewModel.jalveDorManager.hasPellaDexItems()
        binding.actionButton.setTextColor(theme.getButtonTextColor())
        binding.actionButton.backgroundTintList = createColorStateList(
            buttonStates(),
            theme.getButtonColor(),
            applyAlpha(theme.getButtonColor(), 70)
        )

        binding.actionButton.setOnClickListener(::onPlaceBetClick)
        // With no item animator, list swaps and swipe removals appear without animation.
        binding.slipList.itemAnimator = null
        binding.slipList.adapter = adapter

        // The swipe-to-delete helper is attached only while the fragment has a context.
        val helper = context?.let {
            ItemTouchHelper(
                JalvedorSwipeDeleteCallback(
                    it,
                    8
                ) { pos -> onRemoveItemAt(pos) })
        }
        helper?.attachToRecyclerView(binding.slipList)
        observeStake()
        adapter?.submitList(viewModel.jalveDorManager.getJalveDorItems())
        updateConfirmButton()
        loadColors()
    }

    private fun loadColors() {
        with(binding) {
            headerBinding.inputThird.setHintTextColor(theme.getHintColor())
            headerBinding.inputThird.setTextColor(theme.getInputTextColor())
            headerBinding.inputThird.hint = getHint()
        }
    }


    private fun showOddRangeDialog(headerBinding: CashoutLayoutBinding, it: View) {
        OddsSelectionSheet.show(
            parentFragmentManager,
            viewModel.getAutoBetRange()?.totalOdd.orZero(),
            if (headerBinding.inputPrimary.text.toString().isNotEmpty()) viewModel.getAutoBetRange()?.minOdd
                .orZero() else 0.0,
            if (headerBinding.inputSecondary.text.toString().isNotEmpty()) viewModel.getAutoBetRange()?.maxOdd
                .orZero() else 0.0,
            viewModel.jalveDorManager.getBetType()
        ) { minOdd, maxOdd ->
            if (minOdd > maxOdd) {
                showOddRangeError()
                return@show
            }
            viewModel.setAutoBetState(
                viewModel.getAutoBetRange()?.copy(
                    minOdd = minOdd,
                    maxOdd = maxOdd
                )
            )

            // These setText calls fire the field watchers, which keeps the view model and the
            // confirm button in step with the chosen range.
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

    private fun onPlaceBetClick(view: View?) {
        // A logged-out tap opens sign-in instead of placing the bet. updatePlaceBetText shows the
        // matching label.
        if (!FeatureFlags.isLoggedIn()) AuthenticationActivity.launch(requireContext(), true)
        else placeBet()
    }

    private fun onRemoveItemAt(pos: Int) {
        removeItemAt(pos)
        updateEmptyState()
    }


    private fun observeStake() {
        collectWhenStarted(viewModel.getStakeFlow()) { stake ->
            if (stake != null) {
                binding.headerBinding.inputThird.setText(
                    formatDecimal(
                        toDecimal(stake),
                        viewModel.jalveDorManager.getDecimalPlaces().value
                    )
                )
            } else {
                // A null stake clears the field, which sets the factor to 0.0 through the stake
                // watcher.
                binding.headerBinding.inputThird.setText("")
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeJalveDorItems() {
        // Bursts of item changes within 1000 ms collapse into the last one. The initial list is
        // submitted directly in bindViews, so the first render is not delayed.
        collectWhenStarted(viewModel.jalveDorManager.getItemsFlow().buffer().debounce(1000)) {
            adapter?.submitList(it)
            updateTalsaVoSummary()
            updateConfirmButton()
        }
    }

    private fun observeRefresh() {
        viewModel.getBetCountLiveData()
            .observe(viewLifecycleOwner) { count -> onRefreshEvent(count) }
    }

    /**
     * The count itself is unused. Each emission only refreshes the button label.
     */
    private fun onRefreshEvent(count: Int?) {
        updatePlaceBetText()
    }

    private fun updateEmptyState() {
        binding.headerBinding.includeHeader.root.isVisible =
            !viewModel.jalveDorManager.hasPellaDexItems()
    }

    private fun onChipClick(view: View) {
        // Each of the first three chips adds its type's value to the current stake text. A missing
        // type adds 0.
        when (view.id) {
            binding.headerBinding.textTitle.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.getTypes().getOrNull(0)?.value.orZero()
                    )
                )
            }

            binding.headerBinding.textSubtitle.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.getTypes().getOrNull(1)?.value.orZero()
                    )
                )
            }

            binding.headerBinding.textAmount.id -> {
                binding.headerBinding.inputThird.setText(
                    viewModel.sumAmounts(
                        binding.headerBinding.inputThird.text.toString(),
                        viewModel.jalveDorManager.getTypes().getOrNull(2)?.value.orZero()
                    )
                )
            }

            binding.headerBinding.textFooter.id -> {
                // The hidden fourth chip places a quick bet at the current factor on the real
                // balance.
                viewModel.placeMelveDor(
                    viewModel.getCurrentFactor(),
                    true,
                    true,
                    true,
                    BalanceType.Real
                )
            }
        }
    }

    private fun removeItemAt(pos: Int) {
        val jalveDorItem = viewModel.jalveDorManager.getJalveDorItems().getOrNull(pos)
        // A swipe position outside the current list is ignored.
        if (jalveDorItem == null) return

        viewModel.jalveDorManager.removeBetItem(jalveDorItem)

        viewModel.clearAll()
    }

    private fun removeItem(jalveDorItem: JalveDorItem) {
        viewModel.jalveDorManager.removeBetItem(jalveDorItem)
        viewModel.clearAll()
    }

    private fun placeBet() {
        val minRange = viewModel.getAutoBetRange()?.minOdd
        val maxRange = viewModel.getAutoBetRange()?.maxOdd
        // A min above max is rejected only when both limits are set.
        if(minRange != null && maxRange != null && minRange > maxRange) {
            showOddRangeError()
            return
        }
        // maxOdd is passed before minOdd. A missing limit is sent as 0.
        viewModel.placeAutoBet(
            viewModel.getAutoBetRange()?.maxOdd.orZero(),
            viewModel.getAutoBetRange()?.minOdd.orZero(),
            binding.headerBinding.includeHeader.checkbox.isChecked,
            onPlaceBetResponse
        )
    }

    private fun setupOddLimits() {
        val headerBinding = binding.headerBinding

        val betList = getOddsSteps(viewModel.jalveDorManager.getBetType())

        val oddsIndex = betList.indexOf(viewModel.getAutoBetRange()?.totalOdd.orZero())

        // The lower limit is the step right after the current total odd. For example, with steps
        // [1.5, 2.0, 3.0] and totalOdd 2.0, the index is 1 and the lower limit is 3.0. A total odd
        // not in the list gives index -1, so the first step is used.
        val currentOdd = betList[oddsIndex + 1]

        // The upper limit always starts at the configured multi-bet maximum.
        val currentMaxOdd = Config.talsaVoMaxTotalOdd

        // The range state is stored here only when the total odd is a step other than the first or
        // the last. Otherwise only the input fields are set below.
        if (oddsIndex.isNullOrZero() || oddsIndex == -1 || oddsIndex >= getOddsSteps(viewModel.jalveDorManager.getBetType()).size - 1) {
            headerBinding.inputPrimary.setText(
                findMinAboveThreshold(
                    viewModel.getAutoBetRange()?.totalOdd.orZero(),
                    getOddsSteps(viewModel.jalveDorManager.getBetType())
                )?.formatBalance()
            )
        } else {
            viewModel.setAutoBetState(
                viewModel.getAutoBetRange()?.copy(
                    minOdd = currentOdd.toDouble(), maxOdd = currentMaxOdd
                )

            )
        }
        headerBinding.inputPrimary.setText(currentOdd.toDouble().formatBalance())
        headerBinding.inputSecondary.setText(currentMaxOdd.formatBalance())

    }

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
        // No snackbar is shown once the view is gone.
        val view = view ?: return
        MessageHelper.showSnackbarInView(requireActivity(), errorInfo, view)
    }

    private fun showDeleteAllDialog() {
        val context = context
        // The dialog opens only while the fragment is attached and has a context.
        if (!isAdded || context == null) return
        val translations = TranslationsPrefService.sportTranslations

        val title = translations.jalvedorDeleteAll
        val message = translations.jalvedorAreYouSureDelete
        val okText = translations.jalvedorDelete
        val cancelText = translations.cashoutBtnCancle

        DialogUtils.updateSingleChoose(
            context,
            title,
            message,
            okText,
            cancelText,
            true,
            ::onDeleteAllConfirmed,
            ::onDeleteAllCancelled,
        )
    }

    private fun onDeleteAllConfirmed(dialog: DialogInterface) {
        viewModel.jalveDorManager.clearAll()
        dialog.dismiss()
    }

    private fun onDeleteAllCancelled(dialog: DialogInterface) = dialog.dismiss()

    private fun updateTalsaVoSummary() {
        // This needs a non-null range. With none, null is passed back to setAutoBetState.
        viewModel.setAutoBetState(viewModel.getAutoBetRange()?.copy(
            totalOdd = viewModel.jalveDorManager.calculateBonus(JalveDorBetType.Multi)
        ))

        binding.headerBinding.textMultiTotal.text =
            viewModel.jalveDorManager.formatMultiTotal(JalveDorBetType.Multi)
    }

}
