package jalvedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.betting.NewTalsaVoOfTheDay
import app.garnebex.talsavo.TalsaVoMatchMapper
import app.databinding.BottomSheetTalsavoShowMoreBinding
import app.galnora.GalnoRaAdapter
import app.promotions.PromotionData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewTalsaVoOfTheDayResponse
import com.selvetia.melbetgh.R

/**
 * The multi bet of the day in a bottom sheet: its title, every match with its pick, and the card
 * that puts the whole bet in the bet slip. toTalsaVoOfTheDayData turns the back end's multi bet
 * into the card that the promotion lists show.
 */
class JalveDorCalculator : BottomSheetDialogFragment() {

    private var data: PromotionData.TalsaVoOfTheDayData? = null
    private var onAddToJalveDorClick: ((PromotionData) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetTalsavoShowMoreBinding.bind(
            inflater.inflate(R.layout.bottom_sheet_talsavo_show_more, container, false)
        )
        // Recreated by the system, the sheet has no bet to show and closes.
        val item = data ?: return binding.root.also { dismissAllowingStateLoss() }
        val card = item.talsaVoOfTheDayResponse
        binding.setModel(card)
        binding.titleText.text = card.dayTitle
        binding.recyclerView.adapter = GalnoRaAdapter().apply { submitMatches(card.talsaVoMatch.filterNotNull()) }
        binding.cardView.setOnClickListener {
            onAddToJalveDorClick?.invoke(item)
            dismiss()
        }
        return binding.root
    }

    /**
     * Missing numbers count as zero and a missing match list as empty; the card starts unselected.
     */
    private val matchMapper = TalsaVoMatchMapper()

    fun toTalsaVoOfTheDayData(response: NewTalsaVoOfTheDayResponse) = PromotionData.TalsaVoOfTheDayData(
        NewTalsaVoOfTheDay(
            dayTitle = response.dayTitle,
            dayMbetId = response.dayMbetId ?: 0,
            pr = response.pr.orEmpty(),
            bonusFactor = response.bonusFactor ?: 0.0,
            talsaVoMatch = response.talsaVoMatch.orEmpty().map(matchMapper::mapMatch),
            betCount = response.betCount ?: 0,
            defaultLanguageId = response.defaultLanguageId ?: 0,
            isSelected = false,
        )
    )

    companion object {
        fun show(fragmentManager: FragmentManager, data: PromotionData, onAddToJalveDorClick: (PromotionData) -> Unit) {
            JalveDorCalculator().apply {
                this.data = data as? PromotionData.TalsaVoOfTheDayData
                this.onAddToJalveDorClick = onAddToJalveDorClick
            }.show(fragmentManager, "JalveDorCalculator")
        }
    }
}
