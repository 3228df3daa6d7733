/*
 * show stores the rows, the current choice and both callbacks in fields, then shows the sheet with
 * the class's simple name as its tag. onCreateView builds the list from those fields, so show must
 * run before the view is created. A sheet the system recreates without show starts with an empty
 * list and callbacks that do nothing. A row tap runs the selection callback first and then
 * dismisses, so the dismiss callback always follows a pick.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomSheetBonusChooseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the bonus rules that apply to the multi bet. A tap hands the rule to
 * onBonusSelected and closes the sheet; every close calls onDismissed.
 */
class BonusBottomSheetFragment : BottomSheetDialogFragment() {

    private var items: List<NewBonusRuleItem> = emptyList()
    private var selectedBonus: NewBonusRuleItem? = null
    private var selectionListener: (NewBonusRuleItem) -> Unit = {}
    private var dismissListener: () -> Unit = {}

    fun show(
        fragmentManager: FragmentManager,
        items: List<NewBonusRuleItem>,
        selectedBonus: NewBonusRuleItem?,
        onBonusSelected: (NewBonusRuleItem) -> Unit,
        onDismissed: () -> Unit,
    ) {
        this.items = items
        this.selectedBonus = selectedBonus
        selectionListener = onBonusSelected
        dismissListener = onDismissed
        show(fragmentManager, BonusBottomSheetFragment::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetBonusChooseBinding.inflate(inflater, container, false)
        binding.bonusRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.bonusRecycle.adapter = BonusChooseAdapter(items, selectedBonus) { bonus ->
            selectionListener(bonus)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super runs first so the dialog is closed before the callback runs; it fires for a pick
        // and for any other close alike.
        dismissListener()
    }
}
