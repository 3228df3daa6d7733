/*
 * Fills a plain list with one bet, taken from the view model this fragment shares with its parent,
 * and sends each adapter callback to navigation, to that view model, to a listener the host sets,
 * or to a double-dooble sheet. The host supplies onTabSelected through newInstance and the other
 * two listeners through the setters. All three are plain fields, so a click whose listener was
 * never set does nothing. Detail rows arrive in two stages: buildDetailItems turns the raw details
 * into rows, and the built rows are then observed and filtered for the adapter.
 */
package com.selvetia.app.application.minetia.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.BetStatus
import app.injection.DoubleDoobleBottomSheetFragment
import app.minetia.adapter.MineTiaAdapter2
import app.minetia.nav.MineTiaFragmentDirections
import app.zalravel.MineTiaInfo
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel
import com.selvetia.app.utils.ErrorMessageWithType

/**
 * The "my bet" tab of the bet details: the bet's header, its selections and its result summary.
 * Edit and match clicks navigate from the details screen; in a details sheet opened from the bet
 * history a match click goes to onTabSelected instead. Repeat errors go to the error listener.
 */
class MyBetsFragment : Fragment() {

    /**
     * Used only for match clicks when isArgumentChangeAccepted is true; newInstance is the only
     * place that sets it.
     */
    private var onTabSelected: ((Int) -> Unit)? = null
    private var entityClickListener: ((DraveNorEntity) -> Unit)? = null
    private var errorListener: ((ErrorMessageWithType) -> Unit)? = null

    /** Shared with the details screen that hosts the tabs. */
    private val viewModel: MyBetDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    fun setEntityClickListener(listener: (DraveNorEntity) -> Unit) {
        entityClickListener = listener
    }

    fun setErrorListener(listener: (ErrorMessageWithType) -> Unit) {
        errorListener = listener
    }

    /**
     * The whole page is one vertical RecyclerView made in code, which onViewCreated casts back to
     * set its adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view model has no entity, the list gets no adapter and no details observers are
        // registered.
        val entity = viewModel.getDraveNorEntity() ?: return
        // The double-dooble sheet reads the possible and actual win amounts and the WON status
        // from the entity read above.
        val adapter = MineTiaAdapter2(
            entity,
            onEditClick = { navigate(MineTiaFragmentDirections.actionToChequeRedact(it.orderNumber)) },
            onRepeatClick = { bet ->
                viewModel.repeatBet(bet.gameType, bet.orderNumber, bet.betType) { errorListener?.invoke(it) }
            },
            onMoreClick = { entityClickListener?.invoke(it) },
            onQRClick = { viewModel.verifyBetQR(it.orderNumber) },
            onMatchClick = { matchId ->
                if (viewModel.isArgumentChangeAccepted()) onTabSelected?.invoke(matchId)
                else navigate(MineTiaFragmentDirections.actionToMatchDetails(matchId))
            },
            onDoudleDoobleClick = {
                DoubleDoobleBottomSheetFragment.showSheet(
                    childFragmentManager,
                    entity.possibleWinAmount,
                    entity.winAmount,
                    entity.combinedBetStatus == BetStatus.WON
                )
            },
        )
        (view as RecyclerView).adapter = adapter
        // Each emission of the public details feed asks the view model to rebuild the rows, which
        // then arrive on getDetailsLiveData. Only MineTiaInfo rows reach the adapter, and any
        // other row type is dropped. Both observers stop with the view's lifecycle.
        viewModel.getDetailsLiveDataPublic().observe(viewLifecycleOwner) { viewModel.buildDetailItems(it) }
        viewModel.getDetailsLiveData().observe(viewLifecycleOwner) { items ->
            adapter.submitDetails(items.filterIsInstance<MineTiaInfo>())
        }
    }

    /** Navigates only while the current destination owns the action, so a repeated tap does nothing. */
    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        // A null current destination counts as not owning the action, so nothing navigates.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    companion object {
        fun newInstance(onTabSelected: (Int) -> Unit): MyBetsFragment =
            MyBetsFragment().apply { this.onTabSelected = onTabSelected }
    }
}
