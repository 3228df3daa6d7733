/*
 * Fills the current user's leaderboard card (id label, rank, points and a prize button) from the
 * leaderboard LiveData of a view model shared through the grandparent fragment. onViewCreated
 * registers the observer, and each emission runs onLeaderboardLoaded, which reads the daily player
 * when period is 1 and the monthly player otherwise. A positive reward turns the prize card into
 * an accent-coloured button whose click handler formats the amount and opens PrizeDialog.
 * Otherwise bindPrizeState shows the no-prize look.
 */
package app.mivolia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.CurrencySymbols
import app.databinding.TournamentLeaderboardUserCardBinding
import app.fragments2.PrizeDialog
import app.theme.ThemeWrapper
import app.util4.formatFlooredWithDecimals
import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import java.util.Locale

/**
 * MivoLiaTabsAdapter also uses period as this tab's identity, reading it through getPeriod.
 */
class MivoLiaTabFragment(private val period: Int) : HiltBaseMivoLiaTabFragment<TournamentLeaderboardUserCardBinding>() {

   private val viewModel: MivoLiaDetailsViewModel by viewModels({requireGrandParentFragment()})

    private fun onLeaderboardLoaded(
        viewBinding: TournamentLeaderboardUserCardBinding,
        it: MivoLiaLeaderboardResponse?
    ) {
        // generateData runs on the response before any of its player fields are read below.
        it?.generateData()
        // The id label is set only when the view model already holds a user; otherwise the
        // previous text stays.
        viewModel.userSharedObservable.value?.let { user ->
            viewBinding.placeText.text = String.format(
                Locale.getDefault(),
                "%s - %d",
                TranslationsPrefService.sportTranslations.tournamentMe,
                user.id
            )
        }
        // Period 1 selects the daily player and title; any other value falls through to the
        // monthly ones.
        if (period == 1) {
            it?.dailyUserPlayer?.let {
                viewBinding.rankText.text = "" + it.place
            }
            viewBinding.nameText.text = TranslationsPrefService.sportTranslations.tournamentDailySgm ?: ""

            if (it?.dailyUserPlayer != null) {
                val reward = it.dailyUserPlayer?.amount ?: 0.0
                // A missing amount counts as 0.0, so only a strictly positive reward makes the
                // card clickable.
                if (reward > 0.0) {
                    bindPrizeState(viewBinding, true)
                    viewBinding.prizeCard.setOnClickListener { view ->
                        onDailyCardClick(it, viewBinding, view)
                    }
                } else {
                    bindPrizeState(viewBinding, false)
                }

                it.dailyUserPlayer?.mivoLiaPoints?.let { points ->
                    viewBinding.pointsText.text = points
                }
            } else {
                // With no daily player, the card gets the no-prize background and text directly,
                // and its text colour is left unchanged.
                viewBinding.prizeCard.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
                viewBinding.prizeText.text = TranslationsPrefService.sportTranslations.tournamentNoPrize ?: ""
            }

        } else {
           it?.monthlyUserPlayer?.let {
                viewBinding.rankText.text = "" + it.place
            }
            viewBinding.nameText.text = TranslationsPrefService.sportTranslations.mivoliaFinalSgm ?: ""

            if (it?.monthlyUserPlayer != null) {
                val reward = it.monthlyUserPlayer?.amount ?: 0.0
                if (reward > 0.0) {
                    bindPrizeState(viewBinding, true)
                    viewBinding.prizeCard.setOnClickListener { view ->
                        onMonthlyCardClick(it, view)
                    }

                } else {
                    bindPrizeState(viewBinding, false)
                }
                it.monthlyUserPlayer?.mivoLiaPoints?.let { points ->
                    viewBinding.pointsText.text = points
                }
            } else {
                bindPrizeState(viewBinding, false)
            }

        }
    }

    /**
     * Both states set background, text and text colour, so switching between emissions fully
     * repaints the prize card.
     */
    private fun bindPrizeState(viewBinding: TournamentLeaderboardUserCardBinding, hasPrize: Boolean) {
        if (hasPrize) {
            viewBinding.prizeCard.setCardBackgroundColor(ThemeWrapper.sportColors.accentTone8)
            viewBinding.prizeText.text = TranslationsPrefService.sportTranslations.tournamentShowPrize ?: ""
            viewBinding.prizeText.setTextColor(ThemeWrapper.sportColors.accentColor)
            return
        }

        viewBinding.prizeText.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
        viewBinding.prizeCard.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
        viewBinding.prizeText.text = TranslationsPrefService.sportTranslations.tournamentNoPrize ?: ""
    }

    private fun onMonthlyCardClick(it: MivoLiaLeaderboardResponse, view: View) {
        // prize type
        val prizeType = it.monthlyUserPlayer?.prizeTypeValue?.toInt()
        val giftName = it.monthlyUserPlayer?.giftName

        // Without a prize type or a gift name, the tap does nothing.
        if (prizeType == null || giftName == null) return

        // prize amount, split between the winners
        val numberOfWinners = it.monthlyUserPlayer?.winners?.size ?: 1
        val totalPrizeAmount = it.monthlyUserPlayer?.amount
        // For example, a total of 300.0 with 3 winners shows 100.0, while a single winner sees the
        // full 300.0.
        val amount = if (numberOfWinners > 1) {
            totalPrizeAmount?.let { total -> total / numberOfWinners }

        } else {
            totalPrizeAmount
        }

        // with several winners, prize type 2 is shown as prize type 1
        val finalPrizeType = if (prizeType == 2 && numberOfWinners > 1) {
            1

        } else {
            prizeType
        }

        // The amount is formatted by formatFlooredWithDecimals with Config.currencyRounding and
        // the currency code for the server URL; a null amount gives an empty string.
        val amountText = amount?.let { drawValue ->
            drawValue.formatFlooredWithDecimals(
                CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl()),
                Config.currencyRounding,
            )
        } ?: ""

        showPrizeDialog(amountText, finalPrizeType, giftName)
    }

    private fun onDailyCardClick(
        it: MivoLiaLeaderboardResponse,
        viewBinding: TournamentLeaderboardUserCardBinding,
        view: View
    ) {
        val context = viewBinding.root.context
        val amount =
            it.dailyUserPlayer?.amount?.let { value -> CurrencyFormatter.formatCurrency(value) }
        // Unlike the monthly path, the daily amount is not divided among winners, and it is
        // formatted before the null checks below.
        val amountText = context.getString(
            R.string.currency_text,
            amount,
            CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
        )
        val prizeType = it.dailyUserPlayer?.prizeTypeValue?.toInt()
        val giftName = it.dailyUserPlayer?.giftName

        if (prizeType == null || giftName == null) return

        showPrizeDialog(amountText, prizeType, giftName)
    }

    private fun showPrizeDialog(
        amount: String,
        prizeType: Int,
        giftName: String
    ) {
        // A new dialog is built on each tap and shown through childFragmentManager, so it is
        // attached to this fragment.
        PrizeDialog
            .newInstance()
            .apply {
                setPrizeDetails(amount, giftName, prizeType)
                isCancelable = true
            }
            .show(childFragmentManager)
    }

    private fun requireGrandParentFragment(): Fragment {
        // Throws IllegalStateException unless this fragment is nested two fragment levels deep.
        return requireParentFragment().requireParentFragment()
    }

    fun getPeriod(): Int = period

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewBinding = TournamentLeaderboardUserCardBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? TournamentLeaderboardUserCardBinding)?.let { viewBinding ->
            viewModel.leaderboard.observe(viewLifecycleOwner) {
                onLeaderboardLoaded(viewBinding, it)
            }
        }
    }
}
