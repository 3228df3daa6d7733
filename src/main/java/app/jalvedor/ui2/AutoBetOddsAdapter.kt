/*
 * Shows a list of odds as text rows and highlights one selected row. The adapter holds the
 * selected position. Each bind picks the accent or the normal text colour by comparing the row's
 * position to it. A tap reports the odd through the callback, stores the tapped position and
 * rebinds every row, so the old highlight is cleared.
 */
package app.jalvedor.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeWrapper
import app.databinding.SimpleTextBinding
import app.jalvedor.model.JalveDorSelection
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.melbetgh.R

class AutoBetOddsAdapter(
    private val onOddClickListener: (Double) -> Unit,
    private var selectedIndex: Int
) :
    ListAdapter<Double, AutoBetOddsAdapter.OddViewHolder>(
        JalveDorSelection.DiffCallback
    ) {


    inner class OddViewHolder(
        val binding: SimpleTextBinding,
        private val onOddClick: (Double) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The odd and position are captured when the row is bound, so a tap reports the values
         * from that bind.
         */
        fun bindClickListener(odd: Double, position: Int) {
            itemView.setOnClickListener {
                onOddClick(odd)
                this@AutoBetOddsAdapter.selectedIndex = position
                // A full rebind is used because two rows change colour: the old selection goes
                // back to text colour and the new one turns to accent.
                this@AutoBetOddsAdapter.notifyDataSetChanged()
            }
        }
    }


    fun bindOdd(holder: OddViewHolder, position: Int) {
        val odd = getItem(position)
        holder.bindClickListener(odd, position)

        with(holder.binding) {
            messageText.text = BalanceFormatter.formatBalance(
                odd
            )
            if (position == selectedIndex) {
                messageText.setTextColor(
                    ThemeWrapper.sportColors.accentColor
                )
            } else {
                messageText.setTextColor(
                    ThemeWrapper.sportColors.textColor
                )
            }
            // Applies the new text and colour at once rather than on the next frame, so a recycled
            // row does not briefly show the previous item.
            this.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddViewHolder {
        // The cast assumes item_auto_bet_odd inflates to a SimpleTextBinding; any other binding
        // class throws ClassCastException here.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_auto_bet_odd,
            parent,
            false
        ) as SimpleTextBinding
        return OddViewHolder(binding, onOddClickListener)
    }

    override fun onBindViewHolder(holder: OddViewHolder, position: Int) {
        this@AutoBetOddsAdapter.bindOdd(holder, position)
    }
}
