/*
 * Pairs an integer id with a Double odd value, with no further behaviour.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

data class TalsaVoOfTheDay(
    val id: Int,
    val odd: Double
)
