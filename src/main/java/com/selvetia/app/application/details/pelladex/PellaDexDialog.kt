/*
 * Shows the stake selections held in PellaDexStore for one match as a bottom sheet, with their
 * combined odds and hints, and turns them into one bet-slip item. Observers on the store's
 * selections, limits and message LiveData redraw the list, the action button, the odds and the
 * info text. The action button asks the view model for a build code, and a non-empty code becomes
 * a JalveDorItem that JalveDorManager2 adds or replaces before the store returns to normal mode.
 * The header either cancels editing or asks to confirm clearing all selections.
 */
package com.selvetia.app.application.details.pelladex

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import pelladex.PellaDexNotificationEntity
import pelladex.PellaDexOffFactor
import obnetro.toJalveDorItemWithMatch
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import app.pelladex.JalveDorData
import com.selvetia.app.base.viewmodel.BaseMatchViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.databinding.PellaDexBottomSheetBinding
import ui.datepicker.showContextDialog
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util4.fillPlaceholders
import app.theme.ThemeWrapper

class PellaDexDialog : PellaDexBaseFragment<PellaDexBottomSheetBinding>() {

    /**
     * newInstance is the only place openJalveDor is assigned; the callback is not put in
     * arguments, so only instances built here carry it.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(openJalveDor: () -> Unit) =
            PellaDexDialog().apply {
                this.openJalveDor = openJalveDor
            }
    }

    /**
     * Invoked only after an edit is saved and the bet slip still holds items; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var openJalveDor: () -> Unit

    @Inject
    lateinit var jalveDorManager: JalveDorManager2

    val viewModel by viewModels<BaseMatchViewModel>()

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the inflated binding is kept so the observers and
        // click handlers below can reach the views.
        super.onCreateView(inflater, container, savedInstanceState)
        return PellaDexBottomSheetBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onStart() {
        super.onStart()
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the sheet undimmed; the window exists
        // only once the dialog is started.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All wiring runs only when a binding exists, and each observer is tied to
        // viewLifecycleOwner so it stops with the view.
        binding?.let { binding ->

            val adapter = PellaDexAdapter2 { size ->
                dismissIfNoStakes(size)
            }

            binding.stakeRecycle.layoutManager =
                LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            binding.stakeRecycle.adapter = adapter
            binding.stakeRecycle.isNestedScrollingEnabled = false
            // totalText shows the previous odds next to the new ones, so it is struck through.
            binding.totalText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // Each selections update re-renders the list and the button state, and each limits
            // update re-renders the odds.
            PellaDexStore.getSelectionsLiveData().observe(viewLifecycleOwner) { stakes ->
                updateSelections(binding, adapter, stakes)
            }
            PellaDexStore.limitsLiveData.observe(viewLifecycleOwner) { offer ->
                updateOdds(binding, offer)
            }

            // With a match loaded, emptyText reads "Home - Away" from the two competitor names.
            PellaDexStore.getMatch()?.let {
                binding.emptyText.text = String.format(
                    "%s - %s",
                    it.homeCompetitorName, it.awayCompetitorName
                )
            }

            // Set UI state based on whether we're in edit mode or not
            if (PellaDexStore.isEditing()) {
                binding.closeIcon.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.actionButton.text =
                    TranslationsPrefService.sportTranslations.chequeRedactSave
            } else {
                binding.closeIcon.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.actionButton.text =
                    TranslationsPrefService.sportTranslations.pellaDexAddToJalvedor
            }

            PellaDexStore.getMessageLiveData().observe(viewLifecycleOwner) {
                updateInfoText(binding, it)
            }

            // A header tap goes to onActionClick, which cancels an edit or asks to delete
            // everything.
            binding.headerCard.setOnClickListener(::onActionClick)
            binding.actionButton.setOnClickListener(::onAddClick)

        }
        isCancelable = true
    }

    /**
     * A null or empty list is ignored and the sheet keeps its last state. The button is enabled
     * only when isSameAsEditingSelection accepts the list. The action layout appears from two
     * stakes on; for three stakes with a limit of 10 the hint gets "3/10", and for one or two it
     * gets the limit, or 2 when limits are not loaded yet.
     */
    private fun updateSelections(
        binding: PellaDexBottomSheetBinding,
        adapter: PellaDexAdapter2,
        stakes: List<Stake>?
    ) {
        if (!stakes.isNullOrEmpty()) {
            val isActive =
                PellaDexStore.isSameAsEditingSelection(stakes)
            if (isActive) {
                binding.actionButton.alpha = 1F
                binding.actionButton.isEnabled = true
            } else {
                binding.actionButton.isEnabled = false
                binding.actionButton.alpha = 0.4F
            }
            adapter.submitList(stakes)
            binding.actionLayout.visibility =
                if (stakes.size > 1) View.VISIBLE else View.GONE
            with(binding.hintText) {
                text = if (stakes.size > 2) {
                    TranslationsPrefService.sportTranslations.pellaDexSelections0.fillPlaceholders(
                        "${stakes.size}/${PellaDexStore.limitsLiveData.value?.pellaDexStakeCount}"
                    )
                } else {
                    TranslationsPrefService.sportTranslations.pellaDexChooseSelections.fillPlaceholders(
                        PellaDexStore.limitsLiveData.value?.pellaDexStakeCount ?: 2
                    )
                }
            }
        }
    }

    /**
     * amountText is hidden when the odd is zero or below.
     */
    private fun updateOdds(
        binding: PellaDexBottomSheetBinding,
        offer: PellaDexOffFactor
    ) {
        val odds = offer.pellaDexOdd
        binding.amountText.visibility = if (odds > 0) View.VISIBLE else View.GONE

        binding.totalText.visibility =
            if (offer.needAnimation) View.VISIBLE else View.GONE

        // Only an offer that asks for animation and whose odds moved gets coloured. For example,
        // initial 2.5 and new 3.1 give the up colour, total "2.5" struck through and amount "3.1".
        // Then the initial odd is set to 3.1, so the same offer does not trigger again.
        if (offer.needAnimation && offer.pellaDexInitialOdd != offer.pellaDexOdd) {
            if (offer.pellaDexOdd > offer.pellaDexInitialOdd)
                binding.amountText.setTextColor(ThemeWrapper.sportColors.oddUpColor())
            else
                binding.amountText.setTextColor(ThemeWrapper.sportColors.oddDownColor())
            // The colour reset runs on the fragment's lifecycleScope after five seconds.
            lifecycleScope.launch {
                delay(5_000)
                binding.amountText.setTextColor(ThemeWrapper.sportColors.defaultOddColor())
            }
            binding.totalText.text = offer.pellaDexInitialOdd.formatBalance()
            binding.amountText.text = odds.formatBalance()
            offer.pellaDexInitialOdd = offer.pellaDexOdd
        } else
            binding.amountText.text = odds.formatBalance()
    }

    /**
     * Showing is skipped while the dialog is already added or visible. Otherwise any pending
     * transaction holding this instance is removed before the normal show, so repeated calls do
     * not stack sheets.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible) {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }
    }

    /**
     * Called on every adapter size report; the decision comes from PellaDexStore.selectedCount,
     * and the sheet closes when it is zero.
     */
    private fun dismissIfNoStakes(size: Int) {
        if (PellaDexStore.selectedCount == 0) {
            dismiss()
        }
    }

    private fun updateInfoText(
        binding: PellaDexBottomSheetBinding,
        message: PellaDexNotificationEntity?
    ) {
        // The info text is hidden once the selection count equals the stake-count limit, and also
        // when both are null; otherwise it appears only for a non-null message.
        if (PellaDexStore.limitsLiveData.value?.pellaDexStakeCount ==
            PellaDexStore.getSelectionsLiveData().value?.size
        ) {
            binding.oddsText.visibility = View.GONE
        } else {
            binding.oddsText.visibility =
                if (message != null) View.VISIBLE else View.GONE
            binding.oddsText.text = message?.infoText
        }
    }

    private fun onAddClick(view: View) {
        submitSelections()
    }

    /**
     * Does nothing without a match. The sheet is dismissed right after the request is made, and
     * the code callback later reads the store directly, not the views.
     */
    private fun submitSelections() {
        PellaDexStore.getMatch()?.let {
            viewModel.subscribeToBetBuild(
                it.id,
                it.isLiveNow,
                PellaDexStore.getSelectionsLiveData().value
            ) { code ->
                addSelectionsToJalveDor(it, code)
            }
            dismiss()
        }
    }

    private fun addSelectionsToJalveDor(
        match: Match,
        code: String?
    ) {
        // A null or empty code adds nothing and leaves the store untouched.
        if (!code.isNullOrEmpty()) {
            val coefficient =
                PellaDexStore.limitsLiveData.value?.pellaDexOdd ?: 0.0

            // stakeId is random in [Long.MIN_VALUE, 0). The league is looked up by parentMatchId
            // when positive, else by the match id. isStakeActive is false when the selections are
            // null, and pellaDexItems is an empty list in that case.
            val jalveDorItem = JalveDorItem(
                stakeId = Random.nextLong(Long.MIN_VALUE, 0L),
                matchId = match.id,
                parentMatchId = match.parentMatchId,
                sportId = match.sportId,
                homeTeamScore = match.homeTeamScore.orEmpty(),
                awayTeamScore = match.awayTeamScore.orEmpty(),
                homeTeamName = match.homeCompetitorName.orEmpty(),
                awayTeamName = match.awayCompetitorName.orEmpty(),
                isLive = match.isLiveNow,
                leagueName = SocketDataManager.getInstance()
                    .getTournamentByItemId(
                        if (match.parentMatchId > 0)
                            match.parentMatchId
                        else match.id
                    )?.name,
                factor = coefficient,
                isBetActive = match.isBetActive,
                isStakeActive = PellaDexStore.getSelectionsLiveData().value?.all { it.isActive }
                    ?: false,
                startDate = match.startDate,
                pellaDexItems = PellaDexStore.getSelectionsLiveData().value?.map {
                    it.toJalveDorItemWithMatch(match)
                }?.toList() ?: mutableListOf(),
                isExpanded = BuildConfigApp.isProjectX,
                pellaDexGuId = code,
                stakeName = "",
                stakeTypeName = ""
            )

            // Add or replace in bet slip on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // In edit mode the slip entry under PellaDexStore.getKey() is replaced; otherwise
                // the item is appended.
                if (PellaDexStore.isEditing()) {
                    jalveDorManager.replacePellaDexItem(jalveDorItem, PellaDexStore.getKey())
                } else {
                    jalveDorManager.addItem(jalveDorItem)
                }
            }

            // The mode is read before setMode resets it to NORMAL, because openJalveDor depends on
            // the mode before the reset.
            val wasEditing = PellaDexStore.isEditing()
            PellaDexStore.clearSelections()
            PellaDexStore.setMode(PellaDexStore.PellaDexMode.NORMAL)

            if (wasEditing && jalveDorManager.jalveDorItems.isNotEmpty()) {
                openJalveDor()
            }
        }
    }

    /**
     * In edit mode the edit is cancelled through the manager and the selections are cleared. When
     * the slip holds more than one item and the activity implements JalveDorData, tab 3 is
     * selected; then the sheet closes through super.dismiss.
     */
    private fun onActionClick(view: View) {
        if (PellaDexStore.isEditing()) {
            PellaDexStore.cancelEditing(jalveDorManager)
            PellaDexStore.clearSelections()
            if (jalveDorManager.jalveDorItems.size > 1) {
                (requireActivity() as? JalveDorData)?.selectTab(3)
            }
            super.dismiss()
        } else
            showDeleteConfirmation()
    }

    /**
     * Opens a confirmation with title, message, delete and cancel labels from the sport
     * translations, routing each button to its handler.
     */
    private fun showDeleteConfirmation() {
        with(TranslationsPrefService.sportTranslations) {
            context?.showContextDialog(
                jalvedorDeleteAll,
                jalvedorAreYouSureDelete,
                jalvedorDelete,
                cashoutBtnCancle,
                true,
                { dialog -> onDeleteConfirmed(dialog) },
                { dialog -> onDeleteCancelled(dialog) }
            )
        }
    }

    /**
     * Confirming clears the store's selections, then closes the confirmation and this sheet.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface) {
        PellaDexStore.clearSelections()
        dialog.dismiss()
        super.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

}
