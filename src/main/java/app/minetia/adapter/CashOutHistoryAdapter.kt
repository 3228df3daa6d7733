/*
 * Backs an expandable list of cash-out history entries in which each entry is one group with
 * exactly one child row. The group row binds the entry through data binding and sets an arrow,
 * background and text color from its expanded state. The child row shows three amounts formatted
 * in the session user's currency. Callers replace the whole list through setCashOutEntries, which
 * redraws every row. Both views inflate a fresh binding on each call and cast it to the generated
 * binding type for their layout.
 */
package app.minetia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bet.model.CashOutHistoryEntity
import com.selvetia.app.managers.AppSessionState
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import app.common.CurrencySymbols
import app.databinding.ItemBaseBinding
import app.databinding.SelectableItemBinding2
import app.theme.ThemeWrapper
import app.util4.formatFlooredWithDecimals

class CashOutHistoryAdapter(
    cashOutHistoryEntity: List<CashOutHistoryEntity>,
) : BaseExpandableListAdapter() {

    /**
     * Every getter indexes this list by group position; the list passed in is stored as is, not
     * copied.
     */
    private var cashOutEntries: List<CashOutHistoryEntity> = cashOutHistoryEntity

    fun setCashOutEntries(cashOutHistoryEntity: List<CashOutHistoryEntity>) {
        this.cashOutEntries = cashOutHistoryEntity
        notifyDataSetChanged()
    }

    /**
     * The child lookup returns the group's own entry because the child row only shows more fields
     * of that entry, so childPosition is ignored.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = cashOutEntries[groupPosition]

    /**
     * With one child per group, this id is always 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_child_cashout_history,
            parent,
            false,
        ) as ItemBaseBinding

        // Each amount goes through formatFlooredWithDecimals with Config.currencyRounding and the
        // code that CurrencySymbols gives for the user's currencyShortName, which is passed as
        // null when AppSessionState has no user data.
        binding.titleText.text = cashOutEntries[groupPosition].remainingOrderAmount.formatFlooredWithDecimals(
            CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName),
            Config.currencyRounding
        )
        binding.amountText.text = cashOutEntries[groupPosition].usedAmount.formatFlooredWithDecimals(
            CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName),
            Config.currencyRounding
        )
        binding.valueText.text = cashOutEntries[groupPosition].cashOutAmount.formatFlooredWithDecimals(
            CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName),
            Config.currencyRounding
        )
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * This is fixed at 1 for every group, so expanding any group reveals exactly one detail row.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): Any = cashOutEntries[groupPosition]

    override fun getGroupCount(): Int = cashOutEntries.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_group_cashout_history,
            parent,
            false,
        ) as SelectableItemBinding2

        // The expanded flag is read again on each call, so the arrow, background and text color
        // match the state the list view asks for.
        if (isExpanded) {
            binding.image.setImageResource(R.drawable.ic_arrow_up_cashout_expand)
            binding.layout.setBackgroundResource(R.drawable.ic_cashout_history_item_rounded_open_bg)
            binding.text.setTextColor(ThemeWrapper.sportColors.pending)
        } else {
            binding.image.setImageResource(R.drawable.ic_arrow_down_cashout_expand)
            binding.layout.setBackgroundResource(R.drawable.ic_cashout_history_item_rounded_bg)
            binding.text.setTextColor(ThemeWrapper.sportColors.accentColor)
        }

        binding.setItem(cashOutEntries[groupPosition])
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Ids are positions, which shift when the list is replaced, so they are not declared stable.
     */
    override fun hasStableIds(): Boolean = false

    /**
     * Child rows only display data and are never reported as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
