/*
 * Renders one group's standings as a table. Position 0 is a header titled with the group name, and
 * each later position is one result row. Results sit in an internal list that submitItems replaces
 * wholesale. The view type equals the position, and onCreateViewHolder uses it only to tell the
 * header (0) from rows.
 */
package app.hilt.gamepage

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StandingRowBinding
import androidx.databinding.DataBindingUtil
import app.databinding.StandingsBindingBase
import com.selvetia.melbetgh.R
import groupstage.GroupStageStandingResult
import app.theme.ThemeWrapper

open class GroupStageTableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<GroupStageStandingResult>()

    /**
     * Replaces the whole list and redraws every position. Null and empty input both clear the
     * list.
     */
    fun submitItems(newItems: List<GroupStageStandingResult>?) {
        items.clear()
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so holders are never recycled between positions.
     */
    override fun getItemViewType(position: Int): Int = position

    // One extra position for the header row
    override fun getItemCount(): Int = items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.also {
            if (position == 0) {
                if ( holder is HeaderViewHolder) {
                    // The header title comes from the first result's groupName.
                    holder.bindHeader( data = it.first())
                }
            } else {
                if ( holder is RowViewHolder) {
                    // Row positions are shifted by one for the header, so position 1 binds
                    // items[0].
                    holder.bindRow(result = it[position - 1])
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val headerBinding = DataBindingUtil.inflate<StandingsBindingBase>(inflater, R.layout.item_group_stage_standings_header, parent, false)
            HeaderViewHolder(headerBinding)
        } else {
            val rowBinding = StandingRowBinding.inflate(inflater, parent, false)
            RowViewHolder(rowBinding)
        }
    }

    protected inner class HeaderViewHolder(private val binding: StandingsBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(data : GroupStageStandingResult) {
            binding.also { it.nameText.background.setColorFilter(ThemeWrapper.sportColors.mainBorder, PorterDuff.Mode.SRC_ATOP)
                it.setHeaderTitle(data.groupName)
            }
        }
    }

    protected inner class RowViewHolder(private val binding: StandingRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindRow( result: GroupStageStandingResult) {
            // bindingAdapterPosition counts the header as 0, so positions 1 and 2, the first two
            // results, use the accent color.
            if(bindingAdapterPosition <= 2) {
                binding.selectableItem.titleText.setTextColor(ThemeWrapper.sportColors.accentColor)
            } else {
                binding.selectableItem.titleText.setTextColor(ThemeWrapper.sportColors.textColor)
            }
            binding.also {
                it.setModel(result)
                // The binding receives the adapter position, so the first result gets 1.
                it.setPosition(bindingAdapterPosition)
                it.executePendingBindings()
            }

        }
    }
}
