/*
 * The caller hands the variants, the current choice and two callbacks to show. show keeps them in
 * fields and adds the sheet under its class's simple name. The adapter is built from those fields
 * in onCreateView, so nothing reaches the list unless show ran first. After a system recreation
 * the fields hold their defaults: no variants and no-op callbacks. A tap reports the variant
 * before dismissing, so onDismiss comes after onVariantSelected.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JalveDorSystemVariantChooseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the system bet variants. A tap hands the variant to onVariantSelected and
 * closes the sheet; every close calls onDismiss.
 */
class JalveDorSystemVariantBottomSheetFragment : BottomSheetDialogFragment() {

    private var variants: List<SystemTypeConfig> = emptyList()
    private var selectedItem: SystemTypeConfig? = null
    private var selectionListener: (SystemTypeConfig) -> Unit = {}
    private var dismissListener: () -> Unit = {}

    fun show(
        fragmentManager: FragmentManager,
        variants: List<SystemTypeConfig>,
        selectedItem: SystemTypeConfig?,
        onVariantSelected: (SystemTypeConfig) -> Unit,
        onDismiss: () -> Unit,
    ) {
        this.variants = variants
        this.selectedItem = selectedItem
        selectionListener = onVariantSelected
        dismissListener = onDismiss
        // The simple name serves only as the fragment tag; two sheets shown at once would share
        // it.
        show(fragmentManager, JalveDorSystemVariantBottomSheetFragment::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = JalveDorSystemVariantChooseBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ChooseSystemTypeAdapter(variants, selectedItem) { variant ->
            selectionListener(variant)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a swipe down or back press, after the dialog itself
        // has closed.
        dismissListener()
    }
}
