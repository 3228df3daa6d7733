/*
 * Marker for operations usable on user-location rules: In and NotIn.
 */
package com.selvetia.casino.domain.enums.rules

sealed interface ForUserLocation
