/*
 * Pairs a stake factor, 0.0 by default though nullable, with an isAdded flag.
 */
package com.selvetia.data.response

data class ChequeRedactOpenMode(
    val selectedStakeFactor: Double? = 0.0,
    val isAdded: Boolean = false
)
