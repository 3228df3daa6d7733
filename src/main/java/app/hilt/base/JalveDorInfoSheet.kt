package app.hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CurrencySymbols
import app.databinding.BottomSheetTaxBinding
import com.selvetia.data.configs.Config

/**
 * The bet slip's tax information sheet: a title, a description and the configured tax rules, each
 * rule's amounts in the player's currency.
 */
class JalveDorInfoSheet : HiltBottomSheetFragment() {

    fun showSheet(fragmentManager: FragmentManager) {
        show(fragmentManager, JalveDorInfoSheet::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetTaxBinding.inflate(inflater, container, false)
        binding.taxList.layoutManager = LinearLayoutManager(requireContext())
        binding.taxList.adapter =
            TaxRulesAdapter(Config.taxRuleListForJalveDor, CurrencySymbols.getCurrencyCode())
        return binding.root
    }
}
