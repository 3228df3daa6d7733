/*
 * Shows a list of conditions, each row bound through data binding with one nested prize view per
 * condition item and an icon picked by condition type. Rows are diffed with ConditionDiffCallback,
 * and a payload update goes through the same full rebind as a fresh bind.
 */
package conditions

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.views.ItemListAdapter
import app.databinding.GroupStageConditionBinding
import app.databinding.GroupStageConditionPrizeBinding
import app.theme.ThemeWrapper
import com.selvetia.melbetgh.R
import groupstage.ConditionData

class ConditionsAdapter : ItemListAdapter<ConditionData>(ConditionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ConditionViewHolder {
        return ConditionViewHolder(
            GroupStageConditionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ConditionViewHolder(private val binding: GroupStageConditionBinding) :
        ItemListAdapter.ItemViewHolder(binding.root) {

        override fun bind(data: Any?) {
            // The cast assumes the adapter holds only ConditionData; any other item throws
            // ClassCastException.
            bindData(data as ConditionData)
        }

        override fun bindWithPayloads(payloads: List<Any>, data: Any?) {
            bindDataWithPayloads(payloads, data as ConditionData)
        }

        fun bindData(item: ConditionData) {
            binding.setCondition(item)
            // Holders are reused, so the old nested views are cleared first; without this each
            // rebind would add its prize views after those of the row shown before.
            binding.rootLayout.removeAllViews()
            for (item2 in item.conditionItems) {
                // Inflated with attachToRoot false and added by hand below, so each child is added
                // once.
                val binding2 = GroupStageConditionPrizeBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    binding.rootLayout,
                    false
                )
                binding2.setCondition(item2)
                binding.rootLayout.addView(binding2.root)
            }
            updateConditionIcon(item.conditionType)
            // Flushes the binding now so the row shows its new values at once, not on a later
            // frame.
            binding.executePendingBindings()
        }

        private fun updateConditionIcon(type: Int) {
            when (type) {
                // Only these four types set an image; any other type keeps whatever image the view
                // had before.
                GroupStageFundType.EDIT_POSSIBLE_WIN.id -> {
                    binding.icon.setImageResource(R.drawable.ic_group_stage_condition_edit_possible_date)
                }

                GroupStageFundType.MIN_PRIZE_AMOUNT.id -> {
                    binding.icon.setImageResource(R.drawable.ic_group_stage_condition_min_amount)
                }

                GroupStageFundType.LEADERBOARD_PRIZE_FUND.id -> {
                    binding.icon.setImageResource(R.drawable.ic_group_stage_condition_leaderboard_prize_fund)
                }

                GroupStageFundType.EXCLUSIVE_PRIZE_FUND.id -> {
                    binding.icon.setImageResource(R.drawable.ic_group_stage_condition_exclusive_prize_fund)
                }
            }

            // SRC_IN keeps the drawable's shape and paints it in the theme's primary color,
            // applied for every type.
            binding.icon.setColorFilter(
                ThemeWrapper.sportColors.primary,
                PorterDuff.Mode.SRC_IN
            )
        }

        fun bindDataWithPayloads(payloads: List<Any>, data: ConditionData) {
            bindData(data)
            binding.executePendingBindings()
        }
    }
}
