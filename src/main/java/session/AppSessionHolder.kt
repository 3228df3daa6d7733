package session

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.bet.variants.SystemCalculatorBetData
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoParams
import com.selvetia.app.application.details.sections.livetv.LiveTvPlayerParams
import com.selvetia.app.model.NotificationData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.PeriodData
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.model.websocket.data.response.Tournament

/**
 * Values that one screen hands to the next during the app session, such as the system bet that
 * the system calculator opens with.
 */
class AppSessionHolder private constructor() {

    var systemCalculatorBetData: SystemCalculatorBetData? = null

    /** The match that the match details screen shows, for its live info and live TV parts. */
    var match: Match? = null

    /** What the live info picture-in-picture activity opens with. */
    var liveInfoParams: LiveInfoParams? = null

    /** What the live TV picture-in-picture activity plays. */
    var liveTvParams: LiveTvPlayerParams? = null

    /** The ids of the last push notification received. */
    var notificationData: NotificationData? = null

    /** Tournaments held for the championship lists, which deselect them when they show again. */
    var selectedTournaments: List<Tournament>? = null

    /** The sport tournament whose details page the tournaments page opens. */
    var selectedTournament: com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo? = null

    /** The bet slip's stake when it holds a single bet, for the single-bet dialog. */
    var selectedStake: Stake? = null

    /** The last favourite change of a match: (favourite now, match id). */
    val favoriteLiveData = MutableLiveData<Pair<Boolean, Int?>>()

    /** Publishes a favourite change; callable from any thread. */
    fun post(change: Pair<Boolean, Int?>) {
        favoriteLiveData.postValue(change)
    }

    /** The period pages of the match details screen, by period id. */
    private val periods = HashMap<Int, PeriodData>()

    fun putPeriod(periodData: PeriodData, periodId: Int) {
        periods[periodId] = periodData
    }

    fun getPeriodData(periodId: Int): PeriodData? = periods[periodId]

    /** Null drops every held period. */
    fun setPeriodData(periodData: PeriodData?) {
        if (periodData == null) periods.clear() else periods[periodData.periodId] = periodData
    }

    companion object {
        private val instance = AppSessionHolder()

        @JvmStatic
        fun getInstance(): AppSessionHolder = instance
    }
}
