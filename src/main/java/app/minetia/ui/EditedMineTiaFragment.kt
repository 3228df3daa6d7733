/*
 * Shows the details of an edited bet in three collapsible sections (current bet, list of edits,
 * original bet) above a status footer colored by the bet's result. It shares MyBetDetailViewModel
 * with its parent fragment. onViewCreated caches the bet entity and wires adapters and listeners.
 * The observers then bind the public details into the headers and the original-stake and edit
 * lists, and ask the view model to build detail items. Those items come back on a second LiveData
 * and fill the current-bet list. The scroll position is pushed back into the view model.
 */
package app.minetia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.fragment.BaseViewModelFragment
import app.bet.model.DraveNorItemDetailsEntity
import app.minetia.adapter.BetStakeAdapter
import app.minetia.adapter.MineTiaAdapter3 as CurrentBetAdapter
import app.minetia.adapter.EditBetHeaderAdapter
import app.databinding.EditedBetsDetailsBinding
import app.zalravel.MineTiaInfo
import app.theme.ThemeWrapper
import app.theme.withOpacityPercent
import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import app.format.convertServerTimeToLocal
import bet.status.BetStatusHelper
import app.util4.doubleOrZero
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.utils.buildBetTypeText
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel
import kotlinx.coroutines.launch

class EditedMineTiaFragment : BaseViewModelFragment<EditedBetsDetailsBinding>() {

    companion object {
        fun newInstance(): EditedMineTiaFragment {
            return EditedMineTiaFragment()
        }
    }

    private var draveNorEntity: DraveNorEntity? = null

    /**
     * Scoped to the parent fragment, so the parent and this fragment share one instance;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModelLazy: MyBetDetailViewModel by viewModels (ownerProducer = ({requireParentFragment()}))
    private val betDetailViewModel: MyBetDetailViewModel get() = viewModelLazy
    /**
     * Lazy, so the adapter is built on first use in setupListeners and gets whatever entity the
     * view model holds at that moment.
     */
    private val betAdapterLazy = lazy { CurrentBetAdapter(betDetailViewModel.getDraveNorEntity()) }
    private val currentBetAdapter: CurrentBetAdapter
        get() = betAdapterLazy.value
    /**
     * These two adapters belong to the fragment instance, not the view, so they outlive view
     * recreation and are reattached in setupListeners.
     */
    private val originalBetsAdapter = BetStakeAdapter()
    private val editsAdapter = EditBetHeaderAdapter()
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Returns without effect when there is no view. A missing entity falls back to PENDING /
     * Pending status, and doubleOrZero turns a missing amount into 0.0.
     */
    private fun bindMineTia(edited: DraveNorItemDetailsEntity) {
        val b = binding ?: return

        // Status and colors
        val combined = draveNorEntity?.combinedBetStatus ?: BetStatus.PENDING
        val state = draveNorEntity?.betStatus ?: BetState.Pending
        val winning = draveNorEntity?.winAmount.doubleOrZero()
        val betAmount = draveNorEntity?.betAmount.doubleOrZero()
        val statusColor = BetStatusHelper.getBetResultColor(state, combined, betAmount, winning)

        // Status label
        val statusText = BetStatusHelper.getBetStatusText(combined, state)
        b.footerText.text = statusText
        b.footerText.setTextColor(statusColor)
        b.footerCard.setStrokeColor(statusColor)
        // Stroke and text use the full status color, while the card fill uses the same color at 10
        // percent opacity.
        b.footerCard.setCardBackgroundColor(statusColor.withOpacityPercent(10))

        // Current bet header
        b.titleText.text = buildBetTypeText(
            edited.currentBet.betType,
            edited.currentBet.orderBetStakes.size,
            draveNorEntity?.betType
        )
        // Produces "<betID label> <orderNumber> | <local bet date>" for the current bet, with the
        // date converted using the app's language code.
        val betIdText =
            "${TranslationsPrefService.sportTranslations.betID} ${draveNorEntity?.orderNumber} | ${
                convertServerTimeToLocal(
                    edited.currentBet.betDate,
                    AppPreferences.languageIsoCode
                )
            }"

        b.statusText.text = betIdText
        b.stakeText.text = edited.currentBet.totalOdds.toString()

        // Original bet header
        b.thirdTitle.text = buildBetTypeText(
            edited.originBet.betType,
            edited.originBet.orderBetStakes.size,
            draveNorEntity?.betType
        )
        // Same format as the current header, but it uses the original bet's date; the order number
        // is the same for both.
        val thirdIdText =
            "${TranslationsPrefService.sportTranslations.betID} ${draveNorEntity?.orderNumber} | ${
                convertServerTimeToLocal(
                    edited.originBet.betDate,
                    AppPreferences.languageIsoCode
                )
            }"
        b.thirdText.text = thirdIdText
        b.fifthText.text = edited.originBet.totalOdds.toString()

        // Populate adapters
        originalBetsAdapter.submitList(edited.originBet.orderBetStakes)
        // Both lists are filled directly from the edited details; the current-bet list is filled
        // later from the items built by the view model.
        editsAdapter.submitList(edited.editedBets)
    }

    private fun setupListeners() {
        val b = binding ?: return

        // Adapters
        b.selectionList.adapter = currentBetAdapter
        b.thirdList.adapter = originalBetsAdapter
        b.secondList.adapter = editsAdapter

        // Expand/collapse sections
        b.firstDivider.setOnClickListener { toggleCurrentBet(b, it) }
        b.secondDivider.setOnClickListener { toggleEdits(b, it) }
        b.footerDivider.setOnClickListener { toggleOriginalBet(b, it) }

        // Publish the scroll position to the view model
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // Writes the scroll view's vertical offset in pixels into the LiveData returned by
            // getActiveBetCount on every scroll change.
            betDetailViewModel.getActiveBetCount().value = b.scrollView.scrollY
        }
        b.scrollView.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
    }

    /**
     * Each toggle follows the same rule: expanded shows an up arrow and primary text color,
     * collapsed shows a down arrow and secondary text color.
     */
    private fun toggleCurrentBet(b: EditedBetsDetailsBinding, view: View) {
        val group = b.firstGroup
        if (group.isVisible) {
            group.isVisible = false
            b.statusIcon.setImageResource(R.drawable.ic_arrow_down_cashout_expand)
            b.winningsText.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
        } else {
            group.isVisible = true
            b.statusIcon.setImageResource(R.drawable.ic_arrow_up_cashout_expand)
            b.winningsText.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
        }
    }

    /**
     * This toggle hides the RecyclerView itself, while the other two hide a layout group.
     */
    private fun toggleEdits(b: EditedBetsDetailsBinding, view: View) {
        val list = b.secondList
        if (list.isVisible) {
            list.isVisible = false
            b.secondIcon.setImageResource(R.drawable.ic_arrow_down_cashout_expand)
            b.secondTitle.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
        } else {
            list.isVisible = true
            b.secondIcon.setImageResource(R.drawable.ic_arrow_up_cashout_expand)
            b.secondTitle.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
        }
    }

    private fun toggleOriginalBet(b: EditedBetsDetailsBinding, view: View) {
        val group = b.secondGroup
        if (group.isVisible) {
            group.isVisible = false
            b.thirdIcon.setImageResource(R.drawable.ic_arrow_down_cashout_expand)
            b.sixthText.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
        } else {
            group.isVisible = true
            b.thirdIcon.setImageResource(R.drawable.ic_arrow_up_cashout_expand)
            b.sixthText.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds the returned view to the
        // container.
        val view = EditedBetsDetailsBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the scroll listener that setupListeners added, so it stops writing into the view
        // model.
        binding?.scrollView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        scrollListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any details arrive: bindMineTia reads draveNorEntity for status,
        // amounts and order number.
        draveNorEntity = betDetailViewModel.getDraveNorEntity()
        setupListeners()
    }

    override fun observeJalveDorAndMessages() {
        // Observe data
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                betDetailViewModel.getDetailsLiveDataPublic().observe(viewLifecycleOwner) {
                    bindMineTia(it)
                    // The view model builds the item list from these details; the result arrives
                    // through getDetailsLiveData, which the second observer below watches.
                    betDetailViewModel.buildDetailItems(it, true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                betDetailViewModel.getDetailsLiveData().observe(viewLifecycleOwner) {
                    // Keeps only MineTiaInfo entries and drops header and footer rows, so [Header,
                    // A, B, Footer] becomes [A, B].
                    val current = it.filterIsInstance<MineTiaInfo>().filterNot { item ->
                        item is MineTiaInfo.MineTiaHeader || item is MineTiaInfo.MineTiaFooter
                    }
                    currentBetAdapter.submitList(current)
                }
            }
        }
    }
}
