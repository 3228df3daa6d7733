/*
 * Shows one editable row per calculator item, with a position label, an amount field and three
 * check boxes that work as a single choice of outcome. Binding copies the item's amount and
 * outcome into the views. It then attaches a text watcher and check listeners that write edits
 * straight back into the same item objects and call the callback's onChange. The list given to
 * setItems is held by reference, so those edits change the caller's items in place.
 */
package app.bet.variants

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.setBackgroundTintColor
import app.databinding.SystemCalculatorItemBinding
import app.format.matchesNumberPattern
import app.theme.getCheckedStates
import app.theme.createColorStateList
import app.theme.ThemeWrapper
import app.util4.orZero
import com.selvetia.app.utils.formatBalance
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.Locale

class CalculatorItemAdapter(
    private val calculatorItemChangeListener: Callback
) : RecyclerView.Adapter<CalculatorItemAdapter.CalculatorItemViewHolder>() {
    
    /**
     * Stays null until setItems is called; while it is null, onBindViewHolder binds nothing and
     * the row count comes from orZero applied to a null size.
     */
    private var items: List<CalculatorItem>? = null

    inner class CalculatorItemViewHolder(
        private var mBinding: SystemCalculatorItemBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {
        
        fun bind(data: CalculatorItem) {
            val itemBinding = mBinding
            val itemAdapter = this@CalculatorItemAdapter
            
            itemBinding.inputLayout.setBackgroundTintColor(
                ThemeWrapper.sportColors.surfaceTone12b
            )
            
            // Labels rows from 1: the row at adapter position 0 shows "1", and position 4 shows
            // "5".
            itemBinding.label.text =
                String.format(Locale.getDefault(), "%d", absoluteAdapterPosition + 1)
            // The field starts with the item's amount as formatted by formatBalance; parsed edits
            // come back through CalculatorTextWatcher.
            itemBinding.amountInput.setText(data.amount.formatBalance())
            itemBinding.amountInput.addTextChangedListener(
                CalculatorTextWatcher(data, itemAdapter)
            )

            tintCheckBox(itemBinding.checkBoxOne)
            tintCheckBox(itemBinding.checkBoxTwo)
            tintCheckBox(itemBinding.checkBoxAll)
            
            // Exactly one box is checked, the one matching the item's current outcome.
            when (data.outcome) {
                Outcome.CORRECT -> {
                    itemBinding.checkBoxOne.isChecked = true
                    itemBinding.checkBoxTwo.isChecked = false
                    itemBinding.checkBoxAll.isChecked = false
                }
                Outcome.INCORRECT -> {
                    itemBinding.checkBoxOne.isChecked = false
                    itemBinding.checkBoxTwo.isChecked = true
                    itemBinding.checkBoxAll.isChecked = false
                }
                Outcome.VOID -> {
                    itemBinding.checkBoxOne.isChecked = false
                    itemBinding.checkBoxTwo.isChecked = false
                    itemBinding.checkBoxAll.isChecked = true
                }
            }
            
            // Each box has its own handler; together they keep one box checked and update the
            // item's outcome before calling onChange.
            itemBinding.checkBoxOne.setOnCheckedChangeListener { buttonView, isChecked ->
                onCorrectChecked(data, itemBinding, itemAdapter, buttonView, isChecked)
            }
            
            itemBinding.checkBoxTwo.setOnCheckedChangeListener { buttonView, isChecked ->
                onIncorrectChecked(data, itemBinding, itemAdapter, buttonView, isChecked)
            }
            
            itemBinding.checkBoxAll.setOnCheckedChangeListener { buttonView, isChecked ->
                onVoidChecked(data, itemBinding, itemAdapter, buttonView, isChecked)
            }
        }
        
        private fun tintCheckBox(box: MaterialCheckBox) {
            val states = getCheckedStates()
            box.buttonTintList = createColorStateList(
                states,
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
            // The icon tint uses textOnAccent for both states, so only the box tint differs
            // between checked and unchecked.
            box.buttonIconTintList = createColorStateList(
                states,
                ThemeWrapper.sportColors.textOnAccent,
                ThemeWrapper.sportColors.textOnAccent
            )
        }
        
        // The current outcome's box cannot be unchecked; checking another box switches the outcome.
        private fun onCorrectChecked(
            item: CalculatorItem,
            itemBinding: SystemCalculatorItemBinding,
            itemAdapter: CalculatorItemAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Tapping the box of the outcome already chosen would uncheck it, so it is forced back
            // to checked; that re-check fires this handler again, which finds the same outcome and
            // returns without calling onChange.
            if (item.outcome == Outcome.CORRECT) {
                buttonView.isChecked = true
                return
            }
            
            // Example: the outcome is INCORRECT and the user checks box one. The outcome becomes
            // CORRECT and box two is cleared; its handler sees isChecked false and an outcome that
            // is no longer INCORRECT, so it does nothing. Box one is already checked, so setting
            // it again fires nothing, and onChange runs once.
            if (isChecked) {
                item.outcome = Outcome.CORRECT
                itemBinding.checkBoxOne.isChecked = true
                itemBinding.checkBoxTwo.isChecked = false
                itemBinding.checkBoxAll.isChecked = false
                itemAdapter.calculatorItemChangeListener.onChange()
            }
        }
        
        private fun onIncorrectChecked(
            item: CalculatorItem,
            itemBinding: SystemCalculatorItemBinding,
            itemAdapter: CalculatorItemAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Same rules as onCorrectChecked, applied to box two and INCORRECT.
            if (item.outcome == Outcome.INCORRECT) {
                buttonView.isChecked = true
                return
            }
            
            if (isChecked) {
                item.outcome = Outcome.INCORRECT
                itemBinding.checkBoxOne.isChecked = false
                itemBinding.checkBoxTwo.isChecked = true
                itemBinding.checkBoxAll.isChecked = false
                itemAdapter.calculatorItemChangeListener.onChange()
            }
        }
        
        private fun onVoidChecked(
            item: CalculatorItem,
            itemBinding: SystemCalculatorItemBinding,
            itemAdapter: CalculatorItemAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Same rules as onCorrectChecked, applied to the third box and VOID.
            if (item.outcome == Outcome.VOID) {
                buttonView.isChecked = true
                return
            }
            
            if (isChecked) {
                item.outcome = Outcome.VOID
                itemBinding.checkBoxOne.isChecked = false
                itemBinding.checkBoxTwo.isChecked = false
                itemBinding.checkBoxAll.isChecked = true
                itemAdapter.calculatorItemChangeListener.onChange()
            }
        }
    }

    /**
     * Tied to one item; each edit of that row's amount field updates this item's amount.
     */
    private class CalculatorTextWatcher(
        private val data: CalculatorItem,
        private val adapter: CalculatorItemAdapter
    ) : TextWatcher {
        
        override fun onTextChanged(
            s: CharSequence?, 
            start: Int, 
            before: Int, 
            count: Int
        ) {}
        
        override fun beforeTextChanged(
            s: CharSequence?, 
            start: Int, 
            count: Int, 
            after: Int
        ) {}
        
        override fun afterTextChanged(s: Editable?) {
            // Blank text, or text that fails matchesNumberPattern, leaves the previous amount in
            // place and skips onChange; for example, clearing the field keeps the old value in the
            // item.
            if (s != null && 
                !s.isNullOrBlank() && 
                s.toString().matchesNumberPattern()) {
                data.amount = s.toString().toDouble()
                adapter.calculatorItemChangeListener.onChange()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, 
        viewType: Int
    ): CalculatorItemViewHolder {
        val binding = SystemCalculatorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalculatorItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CalculatorItemViewHolder, 
        position: Int
    ) {
        items?.get(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Reports one row per list entry, and the result of orZero when no list has been set yet.
     */
    override fun getItemCount(): Int = items?.size.orZero()
    
    fun setItems(data: List<CalculatorItem>) {
        items = data
        // Rebinds every row from the new list, because no finer change information is given.
        notifyDataSetChanged()
    }
}
