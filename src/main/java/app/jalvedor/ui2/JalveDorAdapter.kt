/*
 * Binds JalveDorItem rows through ListAdapter diffing. The tournament flag and the slip type
 * decide, row by row, whether an item is disabled and which error it shows, and each bind wires
 * the row's clicks to the constructor callbacks.
 */
package app.jalvedor.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBaseBinding
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.getJalveDorErrorMessage
import com.selvetia.app.application.betslipnew.managers.isTalsaVoDisabled
import com.selvetia.app.utils.formatBalance
import com.selvetia.melbetgh.R

/**
 * Rows of the multi and system bet slips (item_bet_slip_multi): event, market, odds and the
 * item's error. A bet builder row opens the builder for editing; any other row opens its match.
 */
class JalveDorAdapter(
    private val onRemoveClick: (JalveDorItem) -> Unit,
    private val onMatchClick: (Int) -> Unit,
    private val onExpandClick: (Int) -> Unit,
    private val onEditClick: (JalveDorItem) -> Unit,
    private val jalveDorType: JalveDorType = JalveDorType.BETS,
) : ListAdapter<JalveDorItem, JalveDorAdapter.ItemViewHolder>(JalveDorItemDiffCallback) {

    private var isTournament = false

    fun setTournament(isTournament: Boolean) {
        // Returns early when the flag is unchanged, so rows are not rebound needlessly; on a
        // change every row is rebound, since each row's disabled state depends on the flag.
        if (this.isTournament == isTournament) return
        this.isTournament = isTournament
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * toList submits a new list instance, because ListAdapter ignores a resubmitted identical
     * instance and in-place edits of the caller's list would otherwise not be diffed.
     */
    fun setItems(items: List<JalveDorItem>) = submitList(items.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_bet_slip_multi, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val binding: ItemCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: JalveDorItem) = with(binding) {
            subtitleText.text = item.fullTeamName
            stakeText.text = item.getStakeTypeFullName()
            // oddsText holds the league name and secondaryText the formatted odds (factor),
            // whatever their names say.
            oddsText.text = item.leagueName
            secondaryText.text = item.factor.formatBalance()
            // An item that can't go into this bet shows its reason on the error strip.
            val disabled = isTalsaVoDisabled(item, isTournament, jalveDorType)
            // The error text is always looked up as a Multi bet, whatever jalveDorType is; enabled
            // rows get an empty text.
            primaryText.text = if (disabled) {
                getJalveDorErrorMessage(item, JalveDorBetType.Multi, isTournament, jalveDorType)
            } else {
                ""
            }
            // The error text and both dividers show and hide together.
            primaryText.isVisible = disabled
            topDivider.isVisible = disabled
            bottomDivider.isVisible = disabled
            actionIcon.setOnClickListener { onRemoveClick(item) }
            // bindingAdapterPosition is read at click time, so it follows moves since the bind; it
            // is NO_POSITION while the row is being removed.
            endIcon.setOnClickListener { onExpandClick(bindingAdapterPosition) }
            root.setOnClickListener {
                if (item.pellaDexItems.isNotEmpty()) onEditClick(item) else onMatchClick(item.matchId)
            }
            // Applies the bound values now, before RecyclerView measures the row, rather than on
            // the next frame.
            executePendingBindings()
        }
    }
}
