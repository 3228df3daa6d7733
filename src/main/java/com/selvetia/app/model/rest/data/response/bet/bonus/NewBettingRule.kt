/*
 * Holds one betting rule's odd counts and factor; only isSkipped can change after construction.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

data class NewBettingRule(
    val oddCount: Int = 0,
    val oddNextCount: Int = 0,
    val oddFactor: Double = 0.0,
    val oddIncorrectMax: Int = 0,
    var isSkipped: Boolean = false
)
