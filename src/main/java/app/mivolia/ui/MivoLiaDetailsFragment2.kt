/*
 * Shows a tournament's prize and entry conditions inside a parent fragment and shares its view
 * model with that parent. onViewCreated asks the view model to load details for the id given to
 * the constructor, and each observed result goes to setTournament. setTournament fills the daily
 * and final prize cards and the condition tiles, then shows one of two lists. If the first sport
 * entry has no championships, the sports list appears, and taps are passed on by position to the
 * sport listener. Otherwise the leagues list appears, and taps go to the league listener.
 */
package app.mivolia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CurrencySymbols
import app.databinding.MivoLiaConditionsFragmentBinding
import app.format.convertIsoToShortDate
import app.util4.fillPlaceholders
import app.util4.formatUpToTwoDecimals
import mivolia.BetType2
import mivolia.PrizeScope
import mivolia.ScoringMetric
import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportDataResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportLeagues
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import java.util.Locale

class MivoLiaDetailsFragment2 : HiltBaseMivoLiaDetailsFragment2<MivoLiaConditionsFragmentBinding> {

    // The view model is shared with the parent fragment
    private val viewModel: MivoLiaDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Compared with TournamentState.FINISHED.code to choose between the "ended at" and "ends at"
     * wording.
     */
    private val tournamentId: Int
    /**
     * Set once in the constructor and read only in setTournament. Any value other than the
     * finished code gives the "ends at" wording for both cards.
     */
    private val tournamentStatus: Int
    /**
     * Receives the tapped row's adapter position. The sports adapter reads it at tap time, so it
     * can be set or replaced after the list is shown.
     */
    private var sportClickListener: ((Int) -> Unit)? = null

    /**
     * Copied into TournamentAdapter when the leagues list is built. A listener set later does not
     * reach an adapter that already exists.
     */
    private var leagueClickListener: ((MivoLiaTournamentDetailsSportLeagues) -> Unit)? = null

    fun setSportClickListener(listener: ((Int) -> Unit)?) {
        sportClickListener = listener
    }

    fun setLeagueClickListener(listener: ((MivoLiaTournamentDetailsSportLeagues) -> Unit)?) {
        leagueClickListener = listener
    }

    /**
     * Builds a new adapter and layout manager on every call, so each details emission replaces the
     * previous list. It does nothing while binding is null.
     */
    private fun showSports(mivoLiaList: List<MivoLiaTournamentDetailsSportDataResponse>) {
        binding?.let { binding ->
            val adapter = MivoLiaTournamentAdapter(mivoLiaList)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            with(binding.conditionsList) {
                visibility = View.VISIBLE
                layoutManager = linearLayoutManager
                setNestedScrollingEnabled(false)

                // The lambda looks up sportClickListener only when a row is tapped, not when the
                // adapter is created.
                adapter.onItemClickListener = { position ->
                    sportClickListener?.invoke(position)
                }

                setAdapter(adapter)
                setHasFixedSize(true)
            }
        }
    }

    /**
     * The leagues adapter gets the whole sport list, the same input the sports adapter gets, and
     * not just the first entry's championships.
     */
    private fun showLeagues(mivoLiaList: List<MivoLiaTournamentDetailsSportDataResponse>) {
        binding?.let { binding ->
            val adapter = TournamentAdapter(mivoLiaList)
            adapter.onItemClickListener = leagueClickListener
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            with(binding.rulesList) {
                visibility = View.VISIBLE
                setNestedScrollingEnabled(false)
                setLayoutManager(linearLayoutManager)
                setAdapter(adapter)
                setHasFixedSize(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated before super.onCreateView, but it is stored only after that call
        // returns. The result of super is ignored, and the inflated root is returned.
        val inflated = MivoLiaConditionsFragmentBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested each time a view is created. The observer is tied to the view
        // lifecycle, so LiveData removes it when the view is destroyed.
        viewModel.loadTournamentDetails(tournamentId)
        viewModel.tournamentDetails.observe(viewLifecycleOwner) { this.setTournament(it) }
    }

    private fun setTournament(mivoLiaDetails: MivoLiaTournamentDetailsResponse?) {
        // A null emission is ignored, so the views keep whatever the previous emission set.
        if (mivoLiaDetails == null) return

        binding?.let { binding ->
            binding.cardView.visibility = if ((mivoLiaDetails.winningData?.dailyWinning?.winningCount ?: 0) > 0) View.VISIBLE else View.GONE
            binding.secondaryCard.visibility = if ((mivoLiaDetails.winningData?.finalWinning?.winningCount ?: 0) > 0) View.VISIBLE else View.GONE
            // Builds text such as "<daily prize> (<first> 3)" from the daily winning count.
            binding.subtitleText.text = TranslationsPrefService.sportTranslations.tournamentDailyPrize + " (" + TranslationsPrefService.sportTranslations.tournamentFirst + " " + mivoLiaDetails.winningData?.dailyWinning?.winningCount + ")"
            val textTitle = if (tournamentStatus == TournamentState.FINISHED.code) {
                TranslationsPrefService.sportTranslations.tournamentEndedAt
            } else {
                TranslationsPrefService.sportTranslations.tournamentEndsAt
            }

            // The daily end time goes through DateTimeUtils.formatIsoTimeLocal. The final end date
            // below uses convertIsoToShortDate, so the two cards format their dates differently.
            binding.titleText.text = String.format("%s %s", textTitle, DateTimeUtils.formatIsoTimeLocal(mivoLiaDetails.winningData?.dailyWinning?.endDate))
            binding.valueText.text = TranslationsPrefService.sportTranslations.mivoLiaFinalPrize.fillPlaceholders(mivoLiaDetails.winningData?.finalWinning?.winningCount)
            binding.prizeView.showPrizes(funds = mivoLiaDetails.winningData?.dailyWinning?.fund(), gifts = mivoLiaDetails.winningData?.dailyWinning?.prizes)
            binding.secondaryPrizeView.showPrizes(funds = mivoLiaDetails.winningData?.finalWinning?.fund(), gifts = mivoLiaDetails.winningData?.finalWinning?.prizes)
            binding.labelText.text = String.format("%s %s", textTitle, convertIsoToShortDate(mivoLiaDetails.winningData?.finalWinning?.endDate))
            val mivoLiaTournamentDetailsInfoResponse = mivoLiaDetails.info
            // When info is null, the condition tiles keep their previous text.
            mivoLiaTournamentDetailsInfoResponse?.let { info ->
                with(binding) {
                    // The minimum-bet tile and the amount-per-point tile each pair a formatted
                    // amount footer with the currency code as subtitle.
                    prizeThird.setFooter(info.minBetAmount.formatUpToTwoDecimals())
                    prizeThird.setSubtitle(CurrencySymbols.getCurrencyCode())
                    prizeFirst.setFooter(info.betAmountForPoint.formatUpToTwoDecimals())
                    prizeFirst.setSubtitle(CurrencySymbols.getCurrencyCode())
                    // Only PrizeScope.EACH's code gives the "each" subtitle. Every other odd type
                    // shows the total wording.
                    if (info.getOddType() == PrizeScope.EACH.code) {
                        prizeFourth.setSubtitle(TranslationsPrefService.sportTranslations.mivoLiaEach)
                    } else {
                        prizeFourth.setSubtitle(TranslationsPrefService.sportTranslations.mivoLiaTotal)
                    }

                    // A bet type that matches none of the three codes leaves prizeSecond's footer
                    // as it was.
                    if (info.getBetType() == BetType2.SINGLE.code) {
                        prizeSecond.setFooter(TranslationsPrefService.sportTranslations.jalvedorSingle)
                    } else if (info.getBetType() == BetType2.EXPRESS.code) {
                        prizeSecond.setFooter(TranslationsPrefService.sportTranslations.jalvedorMulti)
                    } else if (info.getBetType() == BetType2.SINGLE_OR_EXPRESS.code) {
                        prizeSecond.setFooter(TranslationsPrefService.sportTranslations.mivoliaSingleOrExpress)
                    }

                    // The subtitle is written only for 2 or more conditions; for example, 3 gives
                    // "<greater-or-equal text> 3". Below 2 the subtitle is not reset.
                    // Locale.ENGLISH fixes how the number is formatted.
                    if (info.getConditions() >= 2) {
                        val subtitle = String.format(Locale.ENGLISH, "%s %d", context?.getString(R.string.greater_than_or_equal_to), info.getConditions())
                        prizeSecond.setSubtitle(subtitle)
                    }

                    prizeFifth.let {
                        // A tax type that matches none of the three scoring metrics leaves
                        // prizeFifth's footer unchanged.
                        if (info.getTaxType() == ScoringMetric.BET_AMOUNT.code) {
                            it.setFooter(TranslationsPrefService.sportTranslations.jalvedorBetAmount)
                        } else if (info.getTaxType() == ScoringMetric.GROSS_WIN.code) {
                            it.setFooter(TranslationsPrefService.sportTranslations.mivoliaGrossWin)
                        } else if (info.getTaxType() == ScoringMetric.PURE_WIN.code) {
                            it.setFooter(TranslationsPrefService.sportTranslations.mivoliaPureWin)
                        }

                    }
                    // The minimum coefficient is shown exactly as its toString gives it, with no
                    // decimal formatting.
                    prizeFourth.setFooter(info.getMinCoefficient().toString())
                }
            }

            val mivoLiaSportDataResponseList = mivoLiaDetails.mivoLiaSportData
            // return@let leaves only the binding block. With no sport data, neither list is
            // touched and each keeps its earlier state.
            if (mivoLiaSportDataResponseList.isNullOrEmpty()) return@let
            // Only the first sport entry's championships decide which list is shown.
            val championshipListResponses = mivoLiaSportDataResponseList[0].championshipList
            if (championshipListResponses == null || championshipListResponses.isEmpty()) {
                // The sports list gets the header text. The leagues branch hides that header.
                binding.footerText.text = TranslationsPrefService.sportTranslations.sportsPageTitle
                binding.footerText.visibility = View.VISIBLE
                showSports(mivoLiaSportDataResponseList)
            } else {
                binding.footerText.visibility = View.GONE
                showLeagues(mivoLiaSportDataResponseList)
            }
        }
    }

    constructor(tournamentId: Int, tournamentStatus: Int) : super() {
        this.tournamentId = tournamentId
        this.tournamentStatus = tournamentStatus
    }
}
