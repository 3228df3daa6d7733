/*
 * Shows up to four quick-stake buttons and reports the amount behind whichever one is tapped.
 * setFavoriteBetData stores the list and fills the labels, setClick wires the buttons, and
 * setMaxButtonState relabels the fourth button. The click handlers read favoriteBets at tap time,
 * so setClick can be called before or after the data arrives.
 */
package com.selvetia.app.application.betslipnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.jalvedor.model.BetAmountViewModel
import maxbutton.MaxButtonState
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.FavoriteAmountsBinding
import app.fenvimex.FeatureFlags

class JalveDorFavoriteAmountsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        FavoriteAmountsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced by setFavoriteBetData and read by every click handler on each tap.
     */
    var favoriteBets: List<BetAmountViewModel> = listOf()

    fun setClick(onFavoriteClick: (favoriteBet: Double?) -> Unit) {
        with(binding) {
            amountOne.setOnClickListener {
                // getOrNull returns null for a missing index, so with two favorites a tap on
                // amountThree passes null.
                onFavoriteClick(favoriteBets.getOrNull(0)?.amount)
            }
            amountTwo.setOnClickListener {
                onFavoriteClick(favoriteBets.getOrNull(1)?.amount)
            }
            amountThree.setOnClickListener {
                onFavoriteClick(favoriteBets.getOrNull(2)?.amount)
            }
            // The fourth button is the max / all-in button and carries no amount
            amountFour.setOnClickListener {
                onFavoriteClick(null)
            }
        }
    }


    fun setMaxButtonState(maxButtonState: MaxButtonState) {
        // Below four favorites the fourth button keeps its current text and visibility.
        if (favoriteBets.size < 4) return
        binding.amountFour.text = when (maxButtonState) {
            MaxButtonState.NONE -> ""
            MaxButtonState.MAX -> TranslationsPrefService.sportTranslations.jalvedorMax
            MaxButtonState.ALL_IN -> TranslationsPrefService.sportTranslations.jalvedorAllIn
        }

        binding.amountFour.isVisible = maxButtonState != MaxButtonState.NONE
    }


    fun setFavoriteBetData(favoriteBets: List<BetAmountViewModel>) {
        this.favoriteBets = favoriteBets
        with(binding) {
            // The view is hidden only for an empty list; with one to three entries it stays
            // visible, but the early return skips the label updates.
            root.isVisible = favoriteBets.isNotEmpty()
            if (favoriteBets.size < 4) return
            binding.amountOne.text = favoriteBets.getOrNull(0)?.signedAmount
            binding.amountTwo.text = favoriteBets.getOrNull(1)?.signedAmount
            binding.amountThree.text = favoriteBets.getOrNull(2)?.signedAmount
            // The fourth button shows inputValue, not signedAmount, and is visible only when both
            // Config.showMaxButton and FeatureFlags.m1spotTvRestructure are true.
            binding.amountFour.text = favoriteBets.getOrNull(3)?.inputValue
            binding.amountFour.isVisible = (Config.showMaxButton && FeatureFlags.m1spotTvRestructure)
        }
    }

}
