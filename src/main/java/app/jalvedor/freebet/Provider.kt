/*
 * The show helper builds the sheet, stores the callback, the current selection and the bonus list
 * on it, then shows it. onCreateView reads those three fields to build the list adapter, so they
 * must be set before the view is created.
 */
package app.jalvedor.freebet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FreebetsAvailableSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvetia.app.model.rest.data.response.bet.bonus.ChooseFreeBetBonusAdapter
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem

/**
 * Bottom sheet listing the free bet bonuses available to a bet slip selection. Tapping a bonus
 * hands it to onApply and closes the sheet; the selected bonus is outlined.
 */
class Provider : BottomSheetDialogFragment() {

    /**
     * Set only by show; the empty default gives an empty list.
     */
    private var freeBetBonusList: List<FreeBetBonusItem> = emptyList()
    private var selectedItem: FreeBetBonusItem? = null
    private var onApply: ((FreeBetBonusItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FreebetsAvailableSheetBinding.inflate(inflater, container, false)
        binding.freebetsList.layoutManager = LinearLayoutManager(requireContext())
        // A tap calls onApply if one is set, then dismisses the sheet even when no callback was
        // set.
        binding.freebetsList.adapter = ChooseFreeBetBonusAdapter(freeBetBonusList, selectedItem) { item ->
            onApply?.invoke(item)
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager,
            onApply: (FreeBetBonusItem) -> Unit,
            selectedItem: FreeBetBonusItem?,
            freeBetBonusList: List<FreeBetBonusItem>,
        ) {
            // also assigns the fields before show is called, so they are in place when
            // onCreateView runs; the class's simple name is the fragment tag.
            Provider().also {
                it.onApply = onApply
                it.selectedItem = selectedItem
                it.freeBetBonusList = freeBetBonusList
            }.show(childFragmentManager, Provider::class.java.simpleName)
        }
    }
}
