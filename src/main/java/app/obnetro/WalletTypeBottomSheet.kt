/*
 * A bottom sheet that lists wallet balance types and lets the user pick one. Once the view exists,
 * it observes the view model's wallet balance list and builds a new adapter on each emission.
 * Tapping an item stores the chosen type through the view model's jalveDorManager and closes the
 * sheet. The sheet is opened through showIfAllowed, which does nothing unless
 * Config.canChooseBetType is true.
 */
package app.obnetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.betslipnew.wallettype.JalveDorWalletViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.UserShared
import com.selvetia.melbetgh.R
import app.databinding.WalletTypeChooserBinding
import app.theme.ThemeWrapper

class WalletTypeBottomSheet : HiltBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private var binding: WalletTypeChooserBinding? = null
    private fun getBinding() = binding!!

    /**
     * The view model is scoped to this fragment, so each new sheet instance gets its own.
     */
    private val viewModel by viewModels<JalveDorWalletViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WalletTypeChooserBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(getBinding()) {
        cardView.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
        walletTypeRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false,
        )

        // Balance, selected type and currency are read once per list emission. A change to only
        // one of them does not refresh the list. Currency falls back to GHS when the shared user
        // value is not a UserShared.
        viewModel.walletBalance.observe(viewLifecycleOwner) { list ->
            walletTypeRecycler.adapter = SportBalanceAdapter(
                items = list,
                balance = viewModel.sportBalance.value,
                selected = viewModel.jalveDorManager.getWalletTypeFlow().value,
                currency = (viewModel.userSharedObservable.value as? UserShared)
                    ?.currencyShortName ?: "GHS",
                onItemClick = ::onWalletTypeSelected,
            )
        }
    }

    private fun onWalletTypeSelected(
        walletType: BalanceType,
    ) {
        // The sheet is dismissed right after storing the type, so each opening accepts one
        // selection.
        viewModel.jalveDorManager.setWalletType(walletType)
        dismiss()
    }

    fun showIfAllowed(
        fragmentManager: FragmentManager,
    ) {
        // When the flag is false, nothing is shown and no transaction is committed.
        if (Config.canChooseBetType) {
            // The transaction first removes this fragment, then show adds it back under the class
            // name as tag and commits.
            show(
                fragmentManager.beginTransaction()
                    .remove(this),
                WalletTypeBottomSheet::class.java.simpleName,
            )
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
