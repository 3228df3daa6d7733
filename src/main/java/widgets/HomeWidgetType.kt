package widgets

import com.selvetia.melbetgh.R

/**
 * The sport widgets of the home page that the partner's homePageWidgetsOrdering names by id, below
 * the HomeOrderingEnum sections. topMarginRes is the space above each widget.
 */
enum class HomeWidgetType(val id: Int, val topMarginRes: Int) {
    HOME_TOP_LIVE(1, R.dimen._12dp),
    HOME_TOP_PRE_MATCH(2, R.dimen._12dp),
    HOME_EXPERT(3, R.dimen._12dp),
    SUPER_PROMOTION(4, R.dimen._20dp),
    HOME_ODDS_BOOTS(5, R.dimen._20dp);

    companion object {
        @JvmStatic
        fun fromId(id: Int?): HomeWidgetType? = entries.firstOrNull { it.id == id }

        /**
         * The order when the partner gives none: live, pre-match, expert. A new list each call, as
         * the home page appends to it.
         */
        @JvmStatic
        fun getDefaultOrdering(): MutableList<Int> =
            mutableListOf(HOME_TOP_LIVE.id, HOME_TOP_PRE_MATCH.id, HOME_EXPERT.id)

        /**
         * The TotoAM builds put the pre-match widget first.
         */
        @JvmStatic
        fun getTotoAmOrdering(): MutableList<Int> =
            mutableListOf(HOME_TOP_PRE_MATCH.id, HOME_TOP_LIVE.id, HOME_EXPERT.id)
    }
}
