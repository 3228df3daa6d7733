package app.bettype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.databinding.JalveDorTypeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvetia.app.application.betslipnew.enums.JalveDorType

/**
 * Bottom sheet for choosing between the regular bet slip and the auto-bet slip. The current type
 * is checked; a tap on a card hands its type to onSelected and closes the sheet.
 */
class BetTypeSelectorSheet : BottomSheetDialogFragment() {

    private var currentType: JalveDorType = JalveDorType.BETS
    private var onSelected: (JalveDorType) -> Unit = {}

    fun showSheet(fm: FragmentManager, currentType: JalveDorType, onSelected: (JalveDorType) -> Unit) {
        this.currentType = currentType
        this.onSelected = onSelected
        show(fm, BetTypeSelectorSheet::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = JalveDorTypeBottomSheetBinding.inflate(inflater, container, false)
        binding.autoBetTypeStatusIcon.isVisible = currentType == JalveDorType.BETS
        binding.autoBetStatusIcon.isVisible = currentType == JalveDorType.AUTO_BET
        binding.autoBetTypeCardView.setOnClickListener { select(JalveDorType.BETS) }
        binding.autoBetRoot.setOnClickListener { select(JalveDorType.AUTO_BET) }
        return binding.root
    }

    private fun select(type: JalveDorType) {
        onSelected(type)
        dismiss()
    }
}
