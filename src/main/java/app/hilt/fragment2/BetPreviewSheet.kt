/*
 * Shows a bottom sheet that confirms placed bets. The static show builds the sheet, passes in the
 * previews, the flag and the callback, then shows it. Once the view exists, setupViews styles the
 * cards, picks a message, plays the animation and fills the list. Both buttons dismiss the sheet.
 * onDestroy clears the view model's manager unless the second button set keepSelectionClicked, and
 * onStart forces the sheet open to full height.
 */
package app.hilt.fragment2

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.jalvedor.balance.BalanceType
import app.jalvedor.preview.BetPreviewAdapter
import app.pelladex.JalveDorData
import app.betting.stake.dpToPxFloat
import app.databinding.BetPreviewBottomSheetBinding
import app.hilt.BetShareBottomSheet
import app.theme.ThemeWrapper
import app.theme.withAlphaPercent
import app.util4.activity
import obnetro.getJalveDorSummaryItem
import com.google.android.material.R
import com.selvetia.app.application.betpreview.ui.BetPreviewViewModel
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewModel
import com.selvetia.app.model.enums.BetCouponType
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BetPreviewSheet : HiltBaseFragment<BetPreviewBottomSheetBinding>() {

    private val viewModel by viewModels<BetPreviewViewModel>()

    private var betPreviews: List<BetPreviewModel> = emptyList()
    /**
     * Copied from the keepSelection argument of show; when true, setupViews hides secondCard.
     */
    private var hideKeepSelection: Boolean = false
    /**
     * Only the secondCard click sets this, and onDestroy reads it to decide whether to clear.
     */
    private var keepSelectionClicked: Boolean = false

    /**
     * A sheet built without the show factory, such as one the fragment manager recreates, leaves
     * this unset, so the click handler checks isInitialized first.
     */
    lateinit var openMyBets: () -> Unit

    companion object Factory {

        fun show(
            supportFragmentManager: FragmentManager,
            betPreviewInfo: List<BetPreviewModel>,
            keepSelection: Boolean = false,
            openMyBets: () -> Unit
        ) {
            val sheet = BetPreviewSheet()
            // These fields are assigned before show, so setupViews reads them once the view is
            // created.
            sheet.hideKeepSelection = keepSelection
            sheet.betPreviews = betPreviewInfo
            sheet.openMyBets = openMyBets
            // The sheet is shown on this transaction under its class name as the tag.
            sheet.show(
                supportFragmentManager
                    .beginTransaction()
                    .remove(
                        sheet
                    ),
                BetPreviewSheet::class.java.name
            )
        }
    }

    private val adapter by lazy {
        // Each item click in the adapter opens the share sheet for the first preview. The adapter
        // is lazy, so it is first built in setupViews.
        BetPreviewAdapter { showBetPlacedDialog() }
    }

    private fun setupViews() {

        val primaryColor = ThemeWrapper
            .sportColors
            .primary

        val textColor = ThemeWrapper
            .sportColors
            .textColor

        // Both gradient stops use the same colour, so the result is a flat tinted fill with 8dp
        // rounded corners.
        val colors = intArrayOf(primaryColor.withAlphaPercent(40), primaryColor.withAlphaPercent(40))
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadius = 8.dpToPxFloat()

        binding?.apply {
            messageText.setTextColor(textColor)
            thirdCard.background = drawable

            recyclerView.adapter = adapter
            firstCard.setOnClickListener {
                // Clears the selections before closing. onDestroy clears them again, because
                // keepSelectionClicked is still false here.
                viewModel.jalveDorManager.clearAll()
                dismiss()
                if (::openMyBets.isInitialized) openMyBets.invoke()
            }

            secondCard.visibility = if (!hideKeepSelection) View.VISIBLE else View.GONE
            secondCard.setOnClickListener {
                // This is set before dismiss so that onDestroy, which runs later, keeps the
                // selections.
                keepSelectionClicked = true
                dismiss()
                val activity = context.activity
                // Tab switching happens only when the host activity implements JalveDorData.
                if (activity is JalveDorData) {
                    activity.selectTab(3)
                }
            }

            // A bonus coupon type takes priority. Otherwise the text follows the wallet type of
            // the last stake of the first preview. With an empty list, firstOrNull gives null, the
            // comparison is false, and when(null) reaches else, so the plain placed message is
            // shown.
            if (betPreviews.firstOrNull()?.betCouponType == BetCouponType.BONUS.value) {
                messageText.text = TranslationsPrefService.sportTranslations.jalvedorBetPlacedFromZenleRel
            } else {
                when (betPreviews.firstOrNull()?.betPreviewStake?.lastOrNull()?.walletType) {
                    BalanceType.Real -> {
                        messageText.text = TranslationsPrefService.sportTranslations.jalvedorBetPlaced
                    }

                    BalanceType.Tournament -> {
                        messageText.text = TranslationsPrefService.sportTranslations.jalvedorBetPlacedFromTournamentWallet
                    }

                    BalanceType.Bonus -> {
                        messageText.text = TranslationsPrefService.sportTranslations.jalvedorBetPlacedFromZenleRel
                    }

                    else -> {
                        messageText.text = TranslationsPrefService.sportTranslations.jalvedorBetPlaced
                    }
                }
            }
            animationView.apply {
                // Only frames 0 to 79 of the animation are played.
                setMinAndMaxFrame(0, 79)
                playAnimation()
            }
        }
        // This sits outside binding?.apply, so the list is submitted even when the binding is
        // null.
        adapter.submitList(betPreviews)
    }

    private fun showBetPlacedDialog() {
        // The child fragment manager is used, so the share sheet is owned by this sheet.
        BetShareBottomSheet.show(
            childFragmentManager,
            betPreviews.first().getJalveDorSummaryItem()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = BetPreviewBottomSheetBinding.inflate(layoutInflater, container, false)
        // Stores the binding in the base class field that setupViews reads.
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!keepSelectionClicked) {
            viewModel.jalveDorManager.clearAll()
        }
    }

    override fun onStart() {
        super.onStart()
        // This relies on the dialog being a BottomSheetDialog. The sheet view is looked up by the
        // Material library's design_bottom_sheet id.
        val sheetDialog = dialog as BottomSheetDialog
        val sheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val sheetBehavior =
            if (sheet != null) BottomSheetBehavior.from(sheet) else null
        if (sheetBehavior != null) {
            // Expanding the sheet here opens it fully instead of at its peek height.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Both callback methods are empty, so registering it changes no behaviour.
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs only after onCreateView has set the binding.
        setupViews()
    }

}
