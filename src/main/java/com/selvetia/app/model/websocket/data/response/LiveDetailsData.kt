/*
 * Observable holder for a live match's header state, where each custom setter stores its value and
 * notifies data-binding observers by field id so bound views refresh. The current minute is set
 * only through setCurrentMinute, which joins it to the match's time comment. Score is derived on
 * each read from scoreList.
 */
package com.selvetia.app.model.websocket.data.response

import androidx.databinding.BaseObservable
import java.util.Locale

data class LiveDetailsData(var sportId: Int = 0) : BaseObservable() {
    var match: Match? = null
        set(value) {
            field = value
            notifyPropertyChanged(142)
        }

    var homeCompetitorName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(97)
        }

    var awayCompetitorName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    var homeColor: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(96)
        }

    var awayColor: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    var matchStartTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(148)
        }

    var comments: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    var currentMinute: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    // Builds "<match time comment> <minute>'" and drops the minute when it is null or zero
    fun setCurrentMinute(currMin: Int?) {
        // For currMin = 67 this gives "67'"; for 0 or null it gives an empty string.
        val match = currMin?.let {
            if (currMin != 0) "$currMin'" else ""
        } ?: ""
        // Trimming drops the joining space when either part is empty, e.g. a null match with
        // minute 67 gives "67'".
        val matchTimeComment = (this.match?.matchTimeComment ?: "").plus(" ".plus(match))
        this.currentMinute = matchTimeComment.trim()
    }

    var scoreList: List<Score>? = null
        set(value) {
            field = value
            notifyPropertyChanged(198)
            // notifyChange marks every property as changed, so the derived score, which has no
            // setter, is re-read too.
            notifyChange()
        }

    /**
     * Only the first Score in the list is shown.
     */
    val score: String
        get() = String.format(
            Locale.getDefault(),
            "%s - %s",
            scoreList?.firstOrNull()?.homeScore,
            scoreList?.firstOrNull()?.awayScore
        )
}
