/*
 * Fills the current user's tournament card for either the daily or the monthly tournament and
 * opens a prize dialog when the card is tapped. The details view model is shared with the fragment
 * two levels up, and every emission of its live data goes through bindTournamentData. That method
 * picks the daily or monthly fields by period, colours the card, and sets a click listener only
 * when the user has an entry. A tap computes the user's share of the fund, formats it with the
 * currency for the configured server, and hands it to PrizeDialog.
 */
package app.fragments2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.CurrencySymbols
import app.databinding.TournamentLeaderboardUserCardBinding
import app.theme.ThemeWrapper.sportColors
import app.util4.formatFlooredWithUnit
import app.util4.formatIntWithUnit
import app.util4.formatOptionalDecimals
import com.selvetia.app.application.sporttournament.details.TournamentDetailsViewModel
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale

class TournamentPrizeFragment(
    val period: MivoLiaPeriod
) : ResultsBaseFragment<TournamentLeaderboardUserCardBinding>() {

    private val viewModel: TournamentDetailsViewModel by viewModels(ownerProducer = { ownerFragment })

    private fun bindTournamentData(binding: TournamentLeaderboardUserCardBinding, data: SportTournamentMainCurrentData){
        // The user id is shown as a Long, so any fractional part is dropped; with no id the place
        // text is left unchanged.
        viewModel.userTotoId?.let {
            binding.placeText.text = String.format(
                Locale.getDefault(),
                "%s - %s", TranslationsPrefService.sportTranslations.tournamentMe, it.toLong()
            )
        }

        // DAILY uses the daily fields; every other period value falls through to the monthly
        // fields.
        if(period == MivoLiaPeriod.DAILY) {

            data.dailyUserPlayer?.let {
                binding.pointsText.text = it.place.toString()
            }

            binding.nameText.text = TranslationsPrefService.sportTranslations.tournamentDailySgm

            // With no daily entry the card is greyed and shows the no-prize text, but no click
            // listener is set in this branch.
            if (data.dailyUserPlayer != null) {
                binding.prizeCard.setCardBackgroundColor(sportColors.primary)
                binding.prizeText.text =
                    TranslationsPrefService.sportTranslations.tournamentShowPrize

                binding.prizeCard.setOnClickListener {
                    showDailyPrize(data, it)
                }

                data.dailyUserPlayer?.balance?.let {
                    binding.rankText.text = it.formatOptionalDecimals()
                }
            } else {
                binding.prizeCard.setCardBackgroundColor(sportColors.textTint)
                binding.prizeText.text = TranslationsPrefService.sportTranslations.tournamentNoPrize
            }
        }else{

            data.monthlyUserPlayer?.let {
                binding.pointsText.text = it.place.toString()
            }

            binding.nameText.text = TranslationsPrefService.sportTranslations.tournamentMonthlySgm

            if (data.monthlyUserPlayer != null) {
                binding.prizeCard.setCardBackgroundColor(sportColors.primary)
                binding.prizeText.text =
                    TranslationsPrefService.sportTranslations.tournamentShowPrize

                binding.prizeCard.setOnClickListener {
                    showMonthlyPrize(data,it)
                }

                data.monthlyUserPlayer?.balance?.let {
                    binding.rankText.text = it.formatOptionalDecimals()
                }
            } else {
                binding.prizeCard.setCardBackgroundColor(sportColors.textTint)
                binding.prizeText.text = TranslationsPrefService.sportTranslations.tournamentNoPrize
            }
        }
    }

    private fun showMonthlyPrize(data: SportTournamentMainCurrentData?, it: View) {
        if (data != null) {
            // The share is fund times percent over 100, so a fund of 1000 at 5 percent gives 50. A
            // missing fund or percent counts as 1.0, so a missing fund at 5 percent gives 0.05.
            val amount = formatPrizeAmount( (data.sportTournamentInfo?.monthlyFund
                    ?: 1.0) * (data.monthlyUserPlayer?.percent ?: 1.0) / 100)

            // The dialog opens only when both the prize type and the gift name are present;
            // otherwise the tap does nothing.
            data.monthlyUserPlayer?.prizeType?.toInt()?.let { prizeType ->
                data.monthlyUserPlayer?.giftName?.let { prize ->
                    showPrizeDialog(amount, prizeType, prize)
                }
            }
        }
    }

    private fun showDailyPrize(data: SportTournamentMainCurrentData?, it: View) {
        if (data != null) {
            val amount = formatPrizeAmount( (data.sportTournamentInfo?.dailyFund
                    ?: 1.0) * (data.dailyUserPlayer?.percent ?: 1.0) / 100)

            data.dailyUserPlayer?.prizeType?.toInt()?.let { prizeType ->
                data.dailyUserPlayer?.giftName?.let { prize ->
                    showPrizeDialog(amount, prizeType, prize)
                }
            }
        }
    }


    private fun showPrizeDialog(
        amount: String,
        type: Int,
        prize: String
    ) {
        PrizeDialog.newInstance().apply {
            setPrizeDetails(
                amount = amount,
                prize = prize,
                type = type
            )
            // The dialog is cancelable and is shown through the child fragment manager, so it
            // belongs to this fragment.
            isCancelable = true
        }.show(childFragmentManager)
    }

    // The view model is shared with the grandparent fragment.
    private val ownerFragment: Fragment
        get() = requireParentFragment().requireParentFragment()

    @SuppressLint("DefaultLocale")
    private fun formatPrizeAmount(amount: Double): String {
        // Exactly zero is formatted as the integer 0; any other amount is floored. Both use the
        // currency code derived from the server URL.
        if (amount == 0.0){
            return 0.formatIntWithUnit(CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl()))
        }
        return amount.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl()))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TournamentLeaderboardUserCardBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
            this.binding = binding
            return binding.root
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as TournamentLeaderboardUserCardBinding?)?.let { b ->
            viewModel.liveData.observe(viewLifecycleOwner) {
                bindTournamentData(b,it)
            }
        }
    }
}
