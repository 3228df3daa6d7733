/*
 * Shows the system variants in a RecyclerView inside a bottom sheet. The list, the selected index
 * and both callbacks are stored by showPicker before the sheet is shown, and onCreateView later
 * builds the adapter from them.
 */
package calculator

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bet.variants.CalculatorVariantAdapter
import app.bet.variants.VariantData
import app.databinding.JalveDorSystemVariantChooseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the system variants; a tap hands the variant's index to onSelected and
 * closes the sheet, and every close calls onDismissed.
 */
class VariantPickerDialog : BottomSheetDialogFragment() {

    /**
     * These defaults (an empty list, index 0 and no-op callbacks) are what the sheet uses if it is
     * shown without going through showPicker.
     */
    private var variants: List<VariantData> = emptyList()
    private var selectedIndex = 0
    private var onSelected: (Int) -> Unit = {}
    private var onDismissed: () -> Unit = {}

    fun showPicker(
        fragmentManager: FragmentManager,
        variants: List<VariantData>,
        selectedIndex: Int,
        onSelected: (Int) -> Unit,
        onDismissed: () -> Unit
    ) {
        // The values are stored before show() is called, because onCreateView reads them only once
        // the fragment is added.
        this.variants = variants
        this.selectedIndex = selectedIndex
        this.onSelected = onSelected
        this.onDismissed = onDismissed
        show(fragmentManager, VariantPickerDialog::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = JalveDorSystemVariantChooseBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the list and the preselected index; the tap callback receives the
        // adapter position.
        binding.recyclerView.adapter = CalculatorVariantAdapter(variants, selectedIndex) { position ->
            if (position != RecyclerView.NO_POSITION) {
                onSelected(position)
            }
            // dismiss() leads to onDismiss below, so a tap calls onSelected first and onDismissed
            // after it.
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismissed runs after super, on every close, whether by a selection or by any other
        // dismissal.
        onDismissed()
    }
}
