/*
 * Marker for operations usable on page URL rules, like Contains.
 */
package com.selvetia.casino.domain.enums.rules

sealed interface ForPageUrl
