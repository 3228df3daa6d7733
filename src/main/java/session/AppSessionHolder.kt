package session

import app.bet.variants.SystemCalculatorBetData
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoParams
import com.selvetia.app.application.details.sections.livetv.LiveTvPlayerParams
import com.selvetia.app.model.websocket.data.response.Match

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

    companion object {
        private val instance = AppSessionHolder()

        @JvmStatic
        fun getInstance(): AppSessionHolder = instance
    }
}
