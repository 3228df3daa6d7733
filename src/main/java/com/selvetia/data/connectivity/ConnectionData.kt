/*
 * Pairs network presence with whether it differs from the previously seen state.
 */
package com.selvetia.data.connectivity

data class ConnectionData(val hasNetwork: Boolean, val hasChange: Boolean)
