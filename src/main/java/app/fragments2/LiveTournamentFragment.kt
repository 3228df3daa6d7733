/*
 * Shows a tournament's prize conditions: daily and monthly cards with place counts, end dates and
 * prizes, plus shortcut cards that open the live or sport sections. The view model comes from the
 * parent fragment's store, so this page shares its data with the parent screen. onCreateView
 * inflates the binding and stores it in the base class's binding. onViewCreated then sets the
 * shortcut cards once and observes liveData, and every emission rebinds the tournament info.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.fragment.BaseViewModelFragment
import app.databinding.FragmentNewTournamentConditionsBinding
import app.match.mode.MatchMode
import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.casino.AppNavigationListener
import com.selvetia.app.application.sporttournament.details.TournamentDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import session.AppSessionHolder

class LiveTournamentFragment(private val tournamentType: TournamentState) : BaseViewModelFragment() {

    /**
     * Lazy, so requireParentFragment runs only on first use, after the fragment is attached. NONE
     * skips locking, so this must be read from one thread.
     */
    private val parentOwner = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * The store is always the parent's. The creation extras and the factory come from the parent
     * when it offers defaults; otherwise empty extras and this fragment's own factory are used.
     */
    private val viewModelDelegate: Lazy<TournamentDetailsViewModel> = createViewModelLazy(
        TournamentDetailsViewModel::class,
        { parentOwner.value.viewModelStore },
        {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    private val viewModel: TournamentDetailsViewModel
        get() = viewModelDelegate.value

    private fun FragmentNewTournamentConditionsBinding.bindCardVisibility() {
        val info = AppSessionHolder.getInstance().getTournamentInfo().value
        // A missing tournament info gives a null status, which falls into the else branch and
        // shows both cards.
        val status = info?.getTournamentRedirectType()
        // Each branch only turns views on. For LIVE the upcoming card keeps whatever visibility
        // the layout gave it.
        when (status) {
            MatchMode.LIVE.code -> {
                goToLiveCard.visibility = View.VISIBLE
            }

            MatchMode.PRE_MATCH.code -> {
                goToUpcomingCard.visibility = View.VISIBLE
            }

            else -> {
                goToUpcomingCard.visibility = View.VISIBLE
                goToLiveCard.visibility = View.VISIBLE
            }
        }
        // End date labels are always visible
        monthlyEndDate.visibility = View.VISIBLE
        dailyEndDate.visibility = View.VISIBLE
        // listeners only for the current tournament with an empty jalvedor
        if (viewModel.state == TournamentState.CURRENT && viewModel.isJalveDorEmpty()) {
            // Outside the current tournament with an empty balance, no listener is set here, so
            // the visible cards do not navigate from this code.
            goToUpcomingCard.setOnClickListener { openUpcomingCard(it) }
            goToLiveCard.setOnClickListener { openLiveCard(it) }
        }
    }

    private fun openUpcomingCard(v: View) {
        // The socket tab and the balance type are changed before navigation. If the activity is
        // not an AppNavigationListener, these changes still happen but no navigation follows.
        SocketDataManager.getInstance().setPrimaryTab(8)
        viewModel.jalveDorManager.setBalanceType(BalanceType.Tournament)
        val activity = activity
        if (activity is AppNavigationListener)
            activity.navigateTo(R.id.sport)
    }

    private fun openLiveCard(v: View) {
        // Unlike the upcoming card, this only navigates and changes no tab or balance state.
        val activity = activity
        if (activity is AppNavigationListener)
            activity.navigateTo(R.id.live)
    }

    private fun FragmentNewTournamentConditionsBinding.bindTournamentInfo(data: SportTournamentMainCurrentData) {
        // With no info the method returns early, and the views keep their previous values.
        val info = data.sportTournamentInfo ?: return
        // A place count of zero or less hides that card.
        dailyCard.visibility =if (info.dailyPricePlaceCount > 0) View.VISIBLE else View.GONE
        monthlyCard.visibility =if (info.monthlyPricePlaceCount > 0) View.VISIBLE else View.GONE
        val title = TranslationsPrefService.sportTranslations.tournamentDailyPrize
        val index = TranslationsPrefService.sportTranslations.tournamentFirst
        val places = info.dailyPricePlaceCount
        // For example, the translations "Daily prize" and "First" with 3 places give "Daily prize
        // (First 3)".
        subtitleText.text = "$title ($index $places)"
        val monthlyPrize = TranslationsPrefService.sportTranslations.tournamentMonthlyPrize
        val monthlyPlaces = info.monthlyPricePlaceCount
        thirdValue.text = "$monthlyPrize ($index $monthlyPlaces)"

        // The label follows the constructor's tournamentType, not viewModel.state.
        val ends =
            if (tournamentType == TournamentState.FINISHED) TranslationsPrefService.sportTranslations.tournamentEndedAt
            else TranslationsPrefService.sportTranslations.tournamentEndsAt
        // The daily label formats endDate as a local time, while the monthly label formats the
        // same endDate through formatIsoDateTime.
        dailyEndDate.text = String.format(
            "%s %s",
            ends,
            DateTimeUtils.formatIsoTimeLocal(info.endDate)
        )
        // The first parameter keeps its default value
        prizeView.bindPrizes(fund = info.dailyFund, gifts = info.mDailyGifts, isCompact = false, isVertical = true)
        lastPrizeView.bindPrizes(fund = info.monthlyFund, gifts = info.mMonthlyGifts, isCompact = false, isVertical = true)
        monthlyEndDate.text = String.format(
            "%s %s", ends,
            DateTimeUtils.formatIsoDateTime(info.endDate, false)
        )
    }


    private fun onTournamentDataChanged(data: SportTournamentMainCurrentData) {
        // Updates that arrive while no binding is set are dropped.
        val binding = binding as FragmentNewTournamentConditionsBinding? ?: return
        binding.bindTournamentInfo(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val newBinding = FragmentNewTournamentConditionsBinding.inflate(inflater, container, false)
        // The view returned by super is ignored, so the root is always the newly inflated one.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentNewTournamentConditionsBinding?)?.bindCardVisibility()
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so
        // onTournamentDataChanged never outlives its binding's view.
        viewModel.liveData.observe(viewLifecycleOwner, ::onTournamentDataChanged)
    }
}
