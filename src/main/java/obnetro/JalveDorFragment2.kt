package obnetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.JalveDorBinding3
import app.extensions2.collectLatestInFragment
import app.hilt.fragment2.BetPreviewSheet
import app.jalvedor.ui2.BetTypePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewModel
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.melbetgh.R

/**
 * The regular bet slip page of [JalveDorBottomSheetFragment]: single, multi and system bets on
 * tabs. Placed bets and loading go to the sheet's view model, a stake click opens its match, and
 * the close icon dismisses the sheet.
 */
class JalveDorFragment2 : Fragment() {

    private var openMatchDetail: ((Any?) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var openMyBets: (() -> Unit)? = null

    /** Shared with the hosting sheet, which owns the slip state. */
    private val viewModel: JalvedorMainViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bet_slip_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = JalveDorBinding3.bind(view)
        // Tags in the pager's single, multi, system order.
        binding.pager.adapter = BetTypePagerAdapter(
            this,
            JalveDorBetType.entries.map { it.name.uppercase() },
            placeBetResponseNew = { viewModel.handlePlaceBet(it as PlaceBetResponseModel) },
            showLoading = { viewModel.toggleProcessing(it as Boolean) },
            onBetCallback = openMatchDetail,
            onRetryCallback = null
        )
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = JalveDorBetType.getJalveDorBetType(position).getName()
        }.attach()
        binding.closeIcon.setOnClickListener { onDismiss?.invoke() }
        // A placed bet's previews: the bet-placed sheet, whose My bets closes the slip as well.
        collectLatestInFragment(viewModel.eventFlow) { previews ->
            @Suppress("UNCHECKED_CAST")
            BetPreviewSheet.show(requireActivity().supportFragmentManager, previews as List<BetPreviewModel>) {
                onDismiss?.invoke()
                openMyBets?.invoke()
            }
        }
        // As the auto-bet slip does: its selections follow their matches' scores and odds, which
        // the sheet's view model stops following when it is cleared. The subscriptions bring only
        // later changes, so the selections' matches are first loaded as they stand now.
        val manager = viewModel.jalveDorManager
        // The wallet that the balance offers, which sets the stake's input rounding (the currency's digits).
        viewModel.collectSelection()
        manager.refreshMatches()
        manager.subscribeToMatches()
        manager.subscribeToStakes()
        manager.subscribeToArgumentUpdates()
        if (manager.hasLiveItems()) {
            manager.subscribeToStakeActivation()
        }
    }

    companion object {
        /**
         * The callbacks live in fields, not in arguments, so a fragment re-created by the system
         * has them null.
         */
        fun newInstance(
            openMatchDetail: ((Any?) -> Unit)?,
            jalveDorTypeListener: ((Any?) -> Unit)?,
            doubleBetPlaced: ((Any?) -> Unit)?,
            openMyBets: () -> Unit,
            dismiss: () -> Unit,
        ) = JalveDorFragment2().apply {
            this.openMatchDetail = openMatchDetail
            this.onDismiss = dismiss
            this.openMyBets = openMyBets
        }
    }
}
