/*
 * Models one group-stage match whose scores, status text and match time are held in Compose
 * mutable state, so UI that reads them recomposes when they change. Its type moves between
 * PreMatch, Live and Finished as updateFromMatch or updateFromEvent runs. Several state-changing
 * methods end with publish, which sets self again under a never-equal policy, so observers of
 * getSelf are notified even though the reference is the same. Editability is first set at init
 * from pre-match status, category and lock, and is pushed to every stake. setLocked later
 * recomputes it from the lock alone.
 */
package groupstage

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import app.betting2.BetOutcome
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStageMatchType
import com.selvetia.app.model.websocket.data.response.Match
import java.util.Locale

data class GroupStageEvent(
    val gameId: Int = 0,
    var homeCountryName: String? = null,
    var awayCountryName: String? = null,
    val startTime: String? = null,
    val startDate: String? = null,
    private var type: GroupStageMatchType = GroupStageMatchType.PreMatch,
    val stakes: MutableList<GroupStageStake2> = ArrayList(3)
) {

    // holds this event; set again after every change to notify observers (an equal event is a change too)
    private val self = mutableStateOf<GroupStageEvent?>(this, neverEqualPolicy())

    private val matchTime = mutableStateOf<Int?>(null)
    /**
     * This is a plain field, not Compose state, so a change reaches observers only through the
     * publish in setLocked.
     */
    private var locked: Boolean = false
    private val homeScore = mutableStateOf<String?>(null)
    private val awayScore = mutableStateOf<String?>(null)
    private val statusText = mutableStateOf<String>("")
    private var editable = false
    private var selectedStake: GroupStageStake2? = null


    /**
     * Runs after the property initializers above, so locked is always false here and editable
     * depends only on the match being pre-match with category Other.
     */
    init {
        editable = isPreMatch && !hasCategory() && !locked
        propagateEditable(editable)
    }

    private fun propagateEditable(e: Boolean) {
        stakes.forEach { it.setOther(e) }
        self.value = this
    }

    private fun hasCategory() : Boolean {
        return category != BetOutcome.Other
    }



    private fun isFinished() : Boolean {
        return type == GroupStageMatchType.Finished
    }



    // check if this event is finished and its category is not Other
    fun isFinalized() : Boolean {
        return isFinished() && hasCategory()
    }

    // check if this event is locked and its category is Other
    fun isLockedNoResult() : Boolean {
        return locked && !hasCategory()
    }

    fun hasSelectedStake() : Boolean {
        return selectedStake != null
    }

    val isLive : Boolean
        get() = type == GroupStageMatchType.Live
    val isPreMatch : Boolean
        get() = type == GroupStageMatchType.PreMatch

    // get category to which this match currently belongs
    val category: BetOutcome? get() {
        // if user has selected any stake return its category
        stakes.firstOrNull { it.stakeId == selectedStake?.stakeId }?.outcome?.let { return it }
        // otherwise return category of first stake or Other
        return stakes.firstOrNull()?.outcome ?: BetOutcome.Other
    }


    fun updateFromEvent(match: UpdateEvent) {
        Log.i("group stage update --->", match.toString() + " created" + match.isCreated)
        // isCreated maps to Live and anything else to Finished; scores and match time are left
        // unchanged.
        type = if (match.isCreated) GroupStageMatchType.Live else GroupStageMatchType.Finished
        publish()
    }

    // update info of this event from match data
    fun updateFromMatch(match: Match) {
        Log.i("group stage update ---> " + gameId, match.toString())
        val matchTime = match.matchTime
        val addedTime = match.addedTime
        // Since && binds tighter than ||, a non-negative match time or the live-now flag makes the
        // match live. A match time of 0 therefore counts as live but is left out of matchTimeFmt,
        // which needs a value above 0.
        val live = matchTime != null && matchTime >= 0 || match.isLiveNow
        val statusTxt = match.matchTimeComment
        val addedTextFmt =
            if (addedTime > 0) String.format(Locale.getDefault(), "+%d", addedTime) else ""
        // For example, matchTime 45 and addedTime 2 give "45'+2". A null or zero match time gives
        // an empty string even when added time is set.
        val matchTimeFmt = if (matchTime != null && matchTime > 0) String.format(
            Locale.getDefault(),
            "%d'",
            matchTime
        ) + addedTextFmt else ""
        // update properties
        setMatchTime(matchTime)
        setHomeScore(match.homeTeamScore)
        setAwayScore(match.awayTeamScore)
        // The status is blank unless the match is live and has a non-empty comment; otherwise it
        // is the comment, a space and the formatted time.
        setStatusText(if (statusTxt == null || statusTxt.isEmpty() || !live) "" else "$statusTxt $matchTimeFmt")
        // A match that is not live falls back to PreMatch here and never to Finished; only
        // updateFromEvent sets Finished.
        type = if (live) GroupStageMatchType.Live else GroupStageMatchType.PreMatch
        publish()
    }



    override fun toString(): String {
        return "GroupStageEvent(gameId=$gameId, homeCountryName=$homeCountryName, awayCountryName=$awayCountryName, startTime=$startTime, startDate=$startDate, type=$type, stakes=$stakes)"
    }

    fun getHomeScore() : String? { return homeScore.value }
    fun getAwayScore() : String? { return awayScore.value }
    fun getSelf() : GroupStageEvent? { return self.value }
    fun isEditable() : Boolean { return editable }
    fun getStatusText() : String { return statusText.value }


    fun setStatusText(s: String) {
        statusText.value = s
    }

    fun setLocked(l: Boolean) {
        locked = l
        // Here editability depends on the lock alone, not on type or category as it does in init.
        editable = !locked
        propagateEditable(editable)
        publish()
    }


    fun setSelectedStake(stake: GroupStageStake2?) {
        this.selectedStake = stake
        // Only the new stake is marked selected; passing null just clears the reference.
        stake?.let { it.setSelected(true) }
        publish()
    }

    /**
     * These setters write Compose state directly and do not call publish, so by themselves they do
     * not notify observers of getSelf.
     */
    fun setHomeScore(s: String?) {
        this.homeScore.value = s
    }

    fun setAwayScore(s: String?) {
        this.awayScore.value = s
    }

    fun setMatchTime(matchTime: Int?) {
        this.matchTime.value = matchTime
    }

    /**
     * Callers invoke this after their other updates, so observers of self see the event with all
     * fields already changed.
     */
    private fun publish() {
        self.value = this
    }

}
