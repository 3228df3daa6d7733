/*
 * Picks and orders the home screen sections from integer resources; each entry also carries a
 * spacing dimension resource.
 */
package com.selvetia.app.application.home.view

import android.content.Context
import com.selvetia.melbetgh.R
import app.util4.isPositiveInt

/**
 * Enum used for ordering the UI of the Home Screen
 * */
enum class HomeOrderingEnum(val orderResId: Int, val spacingResId: Int) {

    HOME_STORIES(R.integer.stories_view, R.dimen.zero_dp),

    HOME_BANNER(R.integer.home_banner, R.dimen.zero_dp),

    HOME_JACK_POT(R.integer.home_jack_pot, R.dimen._12dp),

    HOME_RECOMMENDED_LEAGUES(R.integer.home_recommended_leagues, R.dimen._20dp);

    companion object {
        fun getOrderedList(context: Context): List<HomeOrderingEnum> {
            // Entries whose order value fails isPositiveInt are dropped, and the rest sort
            // ascending, with ties keeping declaration order; for example, banner 1, stories 2 and
            // leagues 3 give banner, stories, leagues.
            return entries.filter { enum ->
                context.resources.getInteger(enum.orderResId).isPositiveInt()
            }.sortedBy { enum ->
                context.resources.getInteger(enum.orderResId)
            }
        }
    }
}
