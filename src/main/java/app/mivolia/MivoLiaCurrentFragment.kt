/*
 * Shows one current tournament and its leaderboard, from the constructor argument or from a later
 * updateTournamentData call. onViewCreated copies the tournament into the tournament field, wires
 * both cards to navigate to details, binds through bindTournament and then observes the toggle.
 * bindTournament sets the period switch, the texts and the join button, and picks the daily or
 * final leaderboard. The toggle's value and the view model's joined flow feed back into the
 * screen: the first chooses which leaderboard is bound, the second writes joined state into the
 * stored tournament and the join button.
 */
package app.mivolia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentMivoLiaCurrentBinding
import com.selvetia.app.application.mivolia.MivoLiaCurrentFragmentViewModel
import com.selvetia.app.application.mivolia.MivoLiaFragmentDirections
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MivoLiaCurrentFragment(private var mivoLiaTournamentResponse: MivoLiaTournamentWithLeaderboard) : HiltBaseMivoLiaCurrentFragment<FragmentMivoLiaCurrentBinding>() {

    private val viewModel: MivoLiaCurrentFragmentViewModel by viewModels()

    private var tournament: MivoLiaTournamentResponse? = null
    /**
     * Overwritten by updatePeriodSwitch on every bind before it is read.
     */
    private var period = 3
    /**
     * When false, which happens for DAILY and FINAL periods, onUserJoinedChanged ignores toggle
     * emissions.
     */
    private var showPeriodSwitch = true
    /**
     * Starts true, so a DAILY_AND_FINAL tournament shows the daily leaderboard until the toggle
     * emits.
     */
    private var userJoined = true

    private fun bindTournament(data: MivoLiaTournamentWithLeaderboard) {
        (binding as FragmentMivoLiaCurrentBinding?)?.apply {
            // Nothing is bound while the tournament field is null; onViewCreated and
            // updateTournamentData set it before calling here.
            tournament?.let { tnm ->
                toggle.setTabTexts(
                    TranslationsPrefService.sportTranslations.tournamentDailySgm,
                    TranslationsPrefService.sportTranslations.mivoliaFinalSgm
                )
                // Runs before the leaderboard choice so that showPeriodSwitch already matches this
                // period when the toggle next emits.
                updatePeriodSwitch(data = tnm)
                prizeCard.visibility = View.VISIBLE

                titleText.text = formatDateRange(tnm)
                infoText.text = tnm.name

                joinButton.setupButton(tnm.isAutoJoinEnabled, tnm.isUserJoined, tnm.id) { tournamentId ->
                    viewModel.joinTournament(tournamentId)
                }

                // For DAILY_AND_FINAL the last toggle value kept in userJoined picks the board;
                // otherwise DAILY gives the daily board and any other period gives the final
                // board.
                if (tnm.period == MivoLiaPeriod.DAILY_AND_FINAL.period) {
                    bindLeaderboard(isCurrentUserDailyLeader = userJoined)
                } else {
                    bindLeaderboard(isCurrentUserDailyLeader = tnm.period == MivoLiaPeriod.DAILY.period)
                }

                // The view model's joined flow, collected in onViewCreated, carries this value
                // back to the tournament object and the join button.
                viewModel.setJoined(tnm.isUserJoined)
            }
        }
    }

    private fun formatDateRange(tournament: MivoLiaTournamentResponse): String {
        val startDate = DateTimeUtils.formatIsoDayMonth(tournament.startDate, false)
        val endDate = DateTimeUtils.formatIsoDayMonth(tournament.endDate, false)
        return "$startDate - $endDate"
    }

    /**
     * Reads the tournament from mivoLiaTournamentResponse, not from the tournament field, and
     * passes it as navigation arguments with the CURRENT state code; if findNavController returns
     * null, no navigation happens.
     */
    private fun navigateToDetails(isUserLoggedIn: Boolean) {
        mivoLiaTournamentResponse.tournament.let { safeData ->
            val action = MivoLiaFragmentDirections.actionToMivoLiaDetailsFragment(
                safeData.period,
                isUserLoggedIn,
                TournamentState.CURRENT.code,
                safeData.name,
                safeData.id,
                safeData.isUserJoined,
                safeData.isAutoJoinEnabled
            )
            requireView().findNavController()?.navigate(action)
        }
    }

    private fun onTournamentClick(view: View) {
        // A null tournament passes false.
        navigateToDetails(isUserLoggedIn = tournament?.isUserJoined ?: false)
    }

    private fun onCurrentPeriodClick(view: View) {
        // Leads to the same destination and arguments as onTournamentClick.
        navigateToDetails(isUserLoggedIn = tournament?.isUserJoined ?: false)
    }

    private fun onUserJoinedChanged(isUserJoined: Boolean) {
        // Returns before storing, so userJoined keeps its earlier value while the period is DAILY
        // or FINAL.
        if (!showPeriodSwitch)
            return

        userJoined = isUserJoined
        bindLeaderboard(isCurrentUserDailyLeader = isUserJoined)
    }

    /**
     * Example: DAILY hides the toggle with INVISIBLE, so it keeps its space, and shows the info
     * card with the daily title. DAILY_AND_FINAL shows the toggle and removes the info card with
     * GONE.
     */
    private fun FragmentMivoLiaCurrentBinding.updatePeriodSwitch(data: MivoLiaTournamentResponse) {
        period = data.period

        if (period == MivoLiaPeriod.DAILY.period || period == MivoLiaPeriod.FINAL.period) {
            showPeriodSwitch = false
            toggle.visibility = View.INVISIBLE
            infoCard.visibility = View.VISIBLE
            infoTitle.text = if (period == MivoLiaPeriod.DAILY.period) {
                TranslationsPrefService.sportTranslations.tournamentDailySgm
            } else {
                TranslationsPrefService.sportTranslations.mivoliaFinalSgm
            }
        } else {
            showPeriodSwitch = true
            toggle.visibility = View.VISIBLE
            infoCard.visibility = View.GONE
        }
    }

    private fun bindDailyLeaderboard(data: MivoLiaLeaderboardResponse) {
        (binding as FragmentMivoLiaCurrentBinding?)?.apply {
            firstPlaceView.bindData(isDaily = true, data = data, isFirstPlayer = true)
            secondPlaceView.bindData(isDaily = true, data = data, isFirstPlayer = false)
            // Null prizes give a prize count of 0, and a missing daily user player gives place 0.
            prizeView.showPrizesWithPlace(
                prizeCount = data.dailyLeaderPrizes?.size ?: 0,
                funds = data.dailyPrizeFund,
                gifts = data.dailyLeaderPrizes,
                userPlace = data.dailyUserPlayer?.place ?: 0
            )
        }
    }

    private fun bindFinalLeaderboard(data: MivoLiaLeaderboardResponse) {
        (binding as FragmentMivoLiaCurrentBinding?)?.apply {
            firstPlaceView.bindData(isDaily = false, data = data, isFirstPlayer = true)
            secondPlaceView.bindData(isDaily = false, data = data, isFirstPlayer = false)
            // The user's place comes from monthlyUserPlayer, while the prizes and fund are the
            // final ones.
            prizeView.showPrizesWithPlace(
                prizeCount = data.finalLeaderPrizes?.size ?: 0,
                funds = data.finalPrizeFund,
                gifts = data.finalLeaderPrizes,
                userPlace = data.monthlyUserPlayer?.place ?: 0
            )
        }
    }

    private fun bindLeaderboard(isCurrentUserDailyLeader: Boolean) {
        // Always reads the leaderboard from the stored response, so updateTournamentData must
        // assign that field before binding.
        mivoLiaTournamentResponse.leaderboard.let { safeLeaderboard ->
            if (isCurrentUserDailyLeader) {
                bindDailyLeaderboard(safeLeaderboard)
            } else {
                bindFinalLeaderboard(safeLeaderboard)
            }
        }
    }

    /**
     * Updates the tournament data and refreshes the UI.
     */
    fun updateTournamentData(newTournamentData: MivoLiaTournamentWithLeaderboard) {
        // The data is stored even without a view, and onViewCreated binds from
        // mivoLiaTournamentResponse once the view exists.
        this.mivoLiaTournamentResponse = newTournamentData
        // Keeps the tournament field in step so bindTournament reads the new tournament, not the
        // old one.
        this.tournament = newTournamentData.tournament

        // Update the UI if the binding exists
        if (binding != null) {
            bindTournament(newTournamentData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentMivoLiaCurrentBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        // Stored so that later calls can reach the views through the binding cast.
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tournament = mivoLiaTournamentResponse.tournament

        (binding as FragmentMivoLiaCurrentBinding?)?.apply {
            placeCard.setOnClickListener(this@MivoLiaCurrentFragment::onTournamentClick)
            prizeCard.setOnClickListener(this@MivoLiaCurrentFragment::onCurrentPeriodClick)

            bindTournament(mivoLiaTournamentResponse)

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            toggle.selectedData.observe(viewLifecycleOwner, this@MivoLiaCurrentFragment::onUserJoinedChanged)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest writes into the shared tournament object, so a later
                // navigateToDetails passes the updated isUserJoined.
                viewModel.getJoinedFlow().collectLatest { joined ->
                    mivoLiaTournamentResponse.tournament.isUserJoined = joined
                    (binding as FragmentMivoLiaCurrentBinding?)?.joinButton?.updateJoinState(joined)
                }
            }
        }
    }
}
